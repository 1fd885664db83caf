package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.AnimeViewModel;

import java.util.Iterator;

import app.databinding.SpinnerListBinding;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import seasons.EpisodeItem;
import repository.HistoryRepository;
import app.viewmodel.callbacks.AnimeSourceFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Transformations;

/**
 * Lists the episodes of one season of the Media passed under "serieDetail", and a spinner picks
 * the season.
 */
public class EpisodesFragment extends Fragment implements Injectable {
    public String genreName;
    public ViewModelProvider.Factory viewModelFactory;
    public AnimeViewModel viewModel;
    public Analytics episodesAdapter;
    public SpinnerListBinding binding;
    public AdPolicy mediaRepository;
    public SharedPreferences preferences;
    public HistoryRepository apiService;
    public AdConfigProvider settingsStore;
    public ActivityContext sessionStore;


    /**
     * Inner class, so LiveDataObserver type 0 can reach this fragment's adapter through
     * getFragment.
     */
    public class EpisodeSpinnerListener implements AdapterView.OnItemSelectedListener {
        public final Media media;

        public EpisodeSpinnerListener(Media media) {
            this.media = media;
        }

        public EpisodesFragment getFragment() {
            return EpisodesFragment.this;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Spinner items must be EpisodeItem seasons, and the season id (which the season
            // request takes) becomes the selected season value.
            EpisodeItem clickedItem = (EpisodeItem) parent.getItemAtPosition(position);
            String number = String.valueOf(clickedItem.getNumber());
            String season = clickedItem.getName();
            String air_date = clickedItem.getAirDate();
            viewModel.selectedSeason.setValue(clickedItem.getId());
            // Each selection builds a new adapter before attaching the observer that fills it, so
            // pages always land in the adapter for the current season.
            episodesAdapter = new Analytics(media.getId(), air_date, number, season, preferences, settingsStore, sessionStore, apiService, media.getTitle(), media.getAccessLevel(), mediaRepository, requireActivity(), media.getExternalId(), media, genreName, media.getPosterPath(), 2);
            AnimeViewModel animeViewModel = viewModel;
            Transformations.switchMap(animeViewModel.selectedSeason, new AnimeSourceFactory(animeViewModel))
                    .observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
            binding.recyclerView.setAdapter(episodesAdapter);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (SpinnerListBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.layout_episodes_fragment, viewGroup, false);
        // Reuse the stored view model for this key or create and store a new one
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setItemViewCacheSize(4);
        Media media = (Media) requireArguments().getParcelable("serieDetail");
        // Only the last genre's name is kept. Media with no genres leaves genreName unchanged.
        for (Genre next : media.getGenres()) {
            this.genreName = next.getName();
        }

        // With null or empty seasons the view is returned without a spinner listener, so the
        // recycler view never gets an adapter.
        if (media.getSeasons() == null || media.getSeasons().isEmpty()) {
            return binding.getRoot();
        }

        // Iterator.remove deletes entries while looping, whereas removing through the list inside
        // a for-each would throw ConcurrentModificationException. This changes the Media's own
        // season list, and a season with a null name throws.
        Iterator<EpisodeItem> itr = media.getSeasons().iterator();
        while (itr.hasNext()) {
            if (itr.next().getName().equals("Specials")) {
                itr.remove();
            }
        }

        binding.spinner.setItem(media.getSeasons());
        binding.spinner.setSelection(0);
        binding.spinner.setOnItemSelectedListener(new EpisodeSpinnerListener(media));
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super. Once binding is null, any later callback that touches binding throws.
        binding.recyclerView.setAdapter(null);
        binding.containerFrame.removeAllViews();
        binding = null;
    }
}
