/*
 * Shows the favourites in a three-column grid, read from one of two LiveData sources. loadItems
 * chooses: with online mode 1 and an account id it fetches through LoginViewModel, otherwise it
 * observes the view model's favourites and hands them to a new AnimeAdapter through
 * LiveDataDispatcher. onCreateView builds the binding, view models and adapter and then calls
 * loadItems; onResume and onVisibilityChanged call it again. Observers are tied to the view
 * lifecycle, so loadItems needs the view to exist.
 */
package app.favorites;

import app.ui.listeners.StringUtils;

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
import com.fenlanex.ui.viewmodels.MoviesListViewModel;

import org.jetbrains.annotations.NotNull;

import app.databinding.EpisodesListBinding;
import app.ui.listeners.ViewObserver;
import repository.CastHelper;
import repository.MediaRepository;
import settings.ActivityContext;
import app.settings.AdPolicy;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;

public class MoviesFavouritesFragment extends Fragment implements Injectable, RefreshListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * These fields are read by onCreateView and loadItems and must be set before the view is
     * created.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public CastHelper favouritesRepository;

    public MediaRepository streamingRepository;

    public ActivityContext prefs;

    public AdPolicy accountStore;

    public EpisodesListBinding binding;

    public LoginViewModel loginViewModel;
    public MoviesListViewModel moviesViewModel;
    /**
     * Notified on resume, but the offline branch of loadItems attaches a separate AnimeAdapter to
     * the recycler.
     */
    public MediaListAdapter adapter;

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            loadItems();
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadItems() {
        // Observers from an earlier load are dropped so each load leaves exactly one in place.
        loginViewModel.data.removeObservers(getViewLifecycleOwner());
        moviesViewModel.favoriteItems.removeObservers(getViewLifecycleOwner());
        if (prefs.getSettings().getOnlineMode() == 1 && accountStore.getAccount().getId() != null) {
            loginViewModel.fetchData();
            // Each call registers a fresh observer in place of the previous one. LiveData drops it
            // when the view lifecycle is destroyed.
            loginViewModel.data.observe(getViewLifecycleOwner(), new ViewObserver(this, 6));
        } else {
            // A fresh adapter on each call; it reaches the recycler only when the dispatcher
            // receives a value.
            AnimeAdapter adapterAll = new AnimeAdapter(favouritesRepository);
            moviesViewModel.favoriteItems.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, adapterAll, 0));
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

        // Both view models are scoped to this fragment, so they and their LiveData outlive a
        // re-created view.
        moviesViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);

        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        adapter = new MediaListAdapter(favouritesRepository, streamingRepository, this);

        // Observers get values only once the view lifecycle is started, so the layout manager
        // below is set before any list arrives.
        loadItems();

        // Three columns with zero-dp spacing.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, PlayerUtils.dpToPx(requireActivity(), 0), true));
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

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the load on every resume, replacing the previous observer each time.
        loadItems();
        adapter.notifyDataSetChanged();
    }
}
