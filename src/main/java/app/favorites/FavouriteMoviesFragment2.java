/*
 * Shows the user's favorite items in a three-column grid and ties that grid to one of two LiveData
 * sources. When favorites sync is on and the current user has an access token, the favorites come
 * from the login view model. Otherwise the movies view model's list feeds ChangeObserver kind 0,
 * which fills the adapter. observeMovies picks the source again on view creation, on resume and
 * when the fragment becomes visible, so a change in settings or login takes effect at the next of
 * those events.
 */
package app.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.MoviesListViewModel;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import app.databinding.EpisodesListBinding;
import ui.listeners.LiveDataObserver;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;
import repository.HistoryRepository;
import repository.MediaRepository;
import app.settings.AdPolicy;
import settings.ActivityContext;

public class FavouriteMoviesFragment2 extends Fragment implements Injectable, RefreshListener {
    @Inject
    public HistoryRepository repository;
    @Inject
    public MediaRepository watchlistRepository;
    @Inject
    public AdPolicy session;
    @Inject
    public ActivityContext settings;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * ChangeObserver fills this with items and a context and also attaches it to the grid.
     */
    public SeriesAdapter adapter;
    public WatchlistAdapter watchlistAdapter;
    public EpisodesListBinding binding;
    public MoviesListViewModel moviesViewModel;
    public LoginViewModel loginViewModel;

    @Override
    public void onVisibilityChanged(boolean z) {
        if (z) {
            observeMovies();
        }
    }

    /**
     * Called from onCreateView, onResume and whenever visibility turns on. Each call replaces
     * the view's earlier observers with one observer on the chosen LiveData.
     */
    public final void observeMovies() {

            // Both sources are cleared, not just the one about to be observed, so an old source is
            // dropped when the choice switches.
            loginViewModel.userFavorites.removeObservers(getViewLifecycleOwner());
            moviesViewModel.favoritesList.removeObservers(getViewLifecycleOwner());
            // A null current user would throw here, while a user with no token takes the local
            // branch.
            if (settings.getSettings().getSyncFavorites() == 1 && session.getCurrentUser().getAccessToken() != null) {
                // The load is requested on every call, so each resume and each visibility change
                // asks for the favorites again.
                loginViewModel.loadUserFavorites();
                loginViewModel.userFavorites.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 3));
            } else {
                moviesViewModel.favoritesList.observe(getViewLifecycleOwner(), new ChangeObserver(this, 0));
            }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, container, false);

        // Both view models come from the fragment's own store, so they live as long as the
        // fragment, not as long as its view.
        this.moviesViewModel = new ViewModelProvider(getViewModelStore(), this.viewModelFactory).get(MoviesListViewModel.class);

        this.loginViewModel = new ViewModelProvider(getViewModelStore(), this.viewModelFactory).get(LoginViewModel.class);

        // The adapters are created before observeMovies because ChangeObserver uses the adapter as
        // soon as a value arrives.
        this.adapter = new SeriesAdapter(this.repository);
        this.watchlistAdapter = new WatchlistAdapter(this.repository, this.watchlistRepository, this);
        observeMovies();
        // The three columns here must match the span count given to the spacing decoration below.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, PlayerUtils.dpToPx(requireActivity(), 0), true));
        this.binding.recyclerView.setHasFixedSize(true);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and dropping the binding releases the old view. observeMovies must
        // not run between here and the next onCreateView, because ChangeObserver reads the
        // binding.
        this.binding.recyclerView.setAdapter(null);
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        observeMovies();
    }
}
