/*
 * Shows favourite streaming items in a two-column grid, read from one of two LiveData sources.
 * loadItems picks the source: with online mode 1 and an account id it asks LoginViewModel for the
 * user's favourite streaming and observes its data, otherwise it observes the view model's
 * streaming items. onCreateView creates the view models and two adapters before the first
 * loadItems; onResume and onVisibilityChanged reload and notify listAdapter. Observers are tied to
 * the view lifecycle, so loadItems needs the view to exist.
 */
package app.favorites;

import app.ui.listeners.LiveDataChangeObserver;
import app.ui.listeners.LiveDataObserver;
import app.ui.listeners.StringUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.StreamingDetailViewModel;

import org.jetbrains.annotations.NotNull;

import app.databinding.EpisodesListBinding;
import repository.HistoryRepository;
import repository.MediaRepository;
import settings.ActivityContext;
import app.settings.AdPolicy;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;

public class StreamingFragment extends Fragment implements Injectable, RefreshListener {

    /**
     * Read by onCreateView and loadItems, so these must be set before the view is created.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public HistoryRepository streamingRepository;

    public ActivityContext prefs;

    public AdPolicy accountStore;

    public MediaRepository helperRepository;

    public StreamingDetailViewModel streamingViewModel;
    public LoginViewModel loginViewModel;
    /**
     * Both adapters get the repository and preferences; listAdapter also takes this fragment as
     * its RefreshListener and is the one notified on resume.
     */
    public StreamingHomeAdapter gridAdapter;
    public StreamingAdapter listAdapter;
    public EpisodesListBinding binding;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            loadItems();
            listAdapter.notifyDataSetChanged();
        }
    }

    public final void loadItems() {
        // Only the chosen branch's LiveData has its observers removed; an observer on the other
        // one stays until the view is destroyed.
        if (prefs.getSettings().getOnlineMode() == 1 && accountStore.getAccount().getId() != null) {
            loginViewModel.fetchUserFavoriteStreaming();
            // Each call replaces the observer bound to the view lifecycle.
            loginViewModel.data.removeObservers(getViewLifecycleOwner());
            loginViewModel.data.observe(getViewLifecycleOwner(), new LiveDataChangeObserver(this, 5));
        } else {
            streamingViewModel.streamingItems.removeObservers(getViewLifecycleOwner());
            streamingViewModel.streamingItems.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 6));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (EpisodesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, container, false);

        streamingViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);

        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        gridAdapter = new StreamingHomeAdapter(streamingRepository, prefs);
        listAdapter = new StreamingAdapter(streamingRepository, prefs, this, helperRepository);

        // Values arrive only once the view lifecycle is started, so the layout manager below is
        // set before any list is delivered.
        loadItems();

        // Two columns; the decoration is built with 1 and one dp converted to pixels.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, PlayerUtils.dpToPx(requireActivity(), 1), true));
        binding.recyclerView.setHasFixedSize(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached while the binding is still reachable, before the reference is
        // dropped.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the load on every resume, replacing the observer each time.
        loadItems();
        listAdapter.notifyDataSetChanged();
    }
}
