/*
 * Sets up the genres page: a sort spinner with five fixed choices, a filter button, an all-genres
 * button and a networks grid, all through the layout_genres binding. It requests genres and
 * networks from GenresViewModel and registers observers tied to the view lifecycle to receive
 * them. In right-to-left locales the two buttons are mirrored and get their own backgrounds. When
 * the view is destroyed, the list adapter, child views, spinner selection and binding are cleared.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.ActionClickHandler;
import app.databinding.GenreFilterBinding;
import app.ui.listeners.ClickActionListener;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.GenresViewModel;

import java.util.ArrayList;
import java.util.List;

import repository.HistoryRepository;
import java.util.Locale;

import javax.inject.Inject;

import app.util.PlayerUtils;

public class GenresFragment extends androidx.fragment.app.Fragment implements Injectable {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Scoped to this fragment through the injected factory, so it outlives the fragment's view but
     * not the fragment.
     */
    public GenresViewModel viewModel;
    /**
     * The labels in spinner order: index 0 is all genres, then latest added, by rating, by year
     * and by views.
     */
    public List<String> sortOptions;
    /**
     * Same instance as liveData; both names reach one adapter.
     */
    public GenresAdapter adapter;
    public GenreFilterBinding binding;
    // The networks grid of this page (RoutingObserver kind 1) hands this repository to its adapter.
    public HistoryRepository repository;
    // The page observers (ViewObserver kinds 2 to 4) hand the sorted pages to the adapter under this name.
    public GenresAdapter liveData;
    // The networks grid of this page (RoutingObserver kind 1); a tap lists the network's titles.
    public NetworksAdapter networksAdapter;

    public static final int INITIAL_INDEX = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_genres, container, false);
        // Relies on viewModelFactory having been injected before the view is created.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        // The 2 is passed through to the adapter's item animation.
        adapter  = new GenresAdapter(requireActivity(), 2);
        liveData = adapter;
        sortOptions = new ArrayList<>();
        sortOptions.add(getString(R.string.all_genres));
        sortOptions.add(getString(R.string.latest_added));
        sortOptions.add(getString(R.string.by_rating));
        sortOptions.add(getString(R.string.by_year));
        sortOptions.add(getString(R.string.by_views));
        binding.allGenresFilterButton.setOnClickListener(new ClickActionListener(this, 2));
        binding.noMoviesLayout.setVisibility(View.GONE);
        binding.sortSpinner.setItem(sortOptions);
        // The spinner starts on the first option, all genres, before the selection listener is
        // attached.
        binding.sortSpinner.setSelection(INITIAL_INDEX);
        binding.sortSpinner.setOnItemSelectedListener(new SeasonFragment(this));
        binding.filterButton.setOnClickListener(new ActionClickHandler(this, 5));
        // Each load is requested before its LiveData is observed; LiveData keeps its latest value,
        // so the observer still gets a result that was set earlier.
        viewModel.loadGenres();
        viewModel.genres.observe(getViewLifecycleOwner(), new ui.listeners.LiveDataObserver(this, 1));
        // The adapter is built before networks are observed and gets repository as it stands at
        // this point.
        networksAdapter = new NetworksAdapter(requireActivity(), repository);
        viewModel.loadNetworks();
        viewModel.networks.observe(getViewLifecycleOwner(), new app.ui.click.RoutingObserver(this, 1));
        // checking if the locale is right to left
        Locale locale = Locale.getDefault();
        // PlayerUtils.isRtl decides from the default locale, and only then are the buttons'
        // direction and backgrounds changed; left-to-right locales keep the layout's own.
        if (PlayerUtils.isRtl(locale)) {
            binding.filterButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.filterButton.setBackgroundResource(R.drawable.bg_episodes_rtl);
            binding.allGenresFilterButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.allGenresFilterButton.setBackgroundResource(R.drawable.bg_episodes);
        }
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter while binding is still set keeps the RecyclerView from holding it
        // past the view's life.
        binding.recyclerView.setAdapter(null);
        binding.rootLayout.removeAllViews();
        // The selection is reset to -1 before the binding is dropped.
        binding.planetsSpinner.setSelection(-1);
        binding = null;
    }


}
