/*
 * Builds the series-by-genre page. It inflates the genre layout, gets the genres view model,
 * creates an adapter of kind 1 and wires the all-genres button; it then loads the genres and hands
 * them to ObserverDispatcher kind 1 when they arrive.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.ActionClickListener;
import app.databinding.GenreFilterBinding;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.GenresViewModel;

/**
 * The browse page of series by genre: the genres are loaded into the spinner
 * (ObserverDispatcher kind 1), and a pick shows that genre's paged titles.
 */
public class SettingsHolder extends Fragment implements Injectable {

    /**
     * Read in onCreateView, so it must be set before the view is created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public GenresViewModel viewModel;
    public GenresAdapter adapter;
    public GenreFilterBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_genres, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        adapter = new GenresAdapter(requireActivity(), 1);
        binding.noMoviesLayout.setVisibility(View.GONE);
        binding.allGenresFilterButton.setOnClickListener(new ActionClickListener(this, 2));
        viewModel.loadGenres();
        // The observer is bound to the view's lifecycle, so no genres reach it after binding is
        // cleared.
        viewModel.genres.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 1));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The grid drops its adapter before the binding reference is released.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }
}
