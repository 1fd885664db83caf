/*
 * Shows the user's favourite movies in a three-column grid, choosing on each load between the
 * signed-in user's remote favourites and the locally stored ones. onCreateView gets the view
 * models and the adapter before the first load. Loads repeat on resume and when
 * onVisibilityChanged receives true. The movie view model is scoped to the activity, so it is
 * shared with that activity's other fragments, while the login view model belongs to this
 * fragment.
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

import app.browse.ObserverDispatcher;
import app.databinding.EpisodesListBinding;
import settings.ActivityContext;
import app.settings.AdPolicy;
import repository.HistoryRepository;
import repository.MediaRepository;
import ui.listeners.LiveDataObserver;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.MoviesListViewModel;

import org.jetbrains.annotations.NotNull;

public class FavouriteMoviesFragment extends Fragment implements Injectable, RefreshListener {
    public MediaAdapter adapter;
    public EpisodesListBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public AdPolicy sessionManager;

    public MediaRepository watchlistRepository;
    public HistoryRepository historyRepository;
    public ActivityContext favouritesCache;
    public LoginViewModel loginViewModel;
    public MoviesListViewModel moviesViewModel;

    @Override
    public void onVisibilityChanged(boolean isHidden) {
        // Only a true value triggers a reload; false does nothing.
        if (isHidden) {
            loadData();
        }
    }

    public final void loadData() {
        // Remote favourites need both the status flag 1 and a non-null access token. If either is
        // missing, for example a signed-out user with a null token, the code falls back to the
        // local list.
        if (favouritesCache.getSettings().getUserFavoritesStatus() == 1 && sessionManager.getAuthData().getAccessToken() != null) {
            // The fetch starts before observing. The new observer still receives the latest value
            // once the view lifecycle is active.
            loginViewModel.fetchUserFavoriteMovies();
            // Each loadData call replaces the observer tied to the view lifecycle. Calls from
            // onCreateView, onResume and visibility changes all replace it.
            loginViewModel.userFavoriteMovies.removeObservers(getViewLifecycleOwner());
            loginViewModel.userFavoriteMovies.observe(getViewLifecycleOwner(),new ObserverDispatcher(this,3));

        } else{
            // Only this branch's LiveData has its observers removed here. An observer added to the
            // other branch by an earlier call stays until the view is destroyed.
            moviesViewModel.favoriteMovies.removeObservers(getViewLifecycleOwner());
            moviesViewModel.favoriteMovies.observe(getViewLifecycleOwner(),new LiveDataObserver(this,2));
        }
    }


    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, container, false);
        moviesViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MoviesListViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The view models and the adapter must exist before loadData below reads them.
        adapter = new MediaAdapter(historyRepository, favouritesCache, watchlistRepository,sessionManager);

        loadData();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, PlayerUtils.dpToPx(requireActivity(), 0), true));
        binding.recyclerView.setHasFixedSize(true);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
        binding = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}
