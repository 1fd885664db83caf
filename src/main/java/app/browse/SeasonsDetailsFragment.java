/*
 * Builds the movies-by-genre page. It inflates the genre layout, gets the genres view model and
 * asks it to load genres; once they arrive, it fills the spinner and attaches the listener for
 * picks. An empty genre list shows the no-movies layout instead.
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

import app.databinding.GenreFilterBinding;
import app.ui.listeners.ClickActionListener;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.GenresViewModel;

/**
 * The browse page of movies by genre: the genres are loaded into the spinner, and a pick
 * (GenreSpinnerListener) shows that genre's paged titles.
 */
public class SeasonsDetailsFragment extends Fragment implements Injectable {

    /**
     * Read in onCreateView to build the view model, so it has to be set before the view is
     * created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public GenresViewModel viewModel;
    public GenresAdapter adapter;
    public GenreFilterBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_genres, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        adapter = new GenresAdapter(requireActivity(), 0);
        binding.noMoviesLayout.setVisibility(View.GONE);
        binding.filterButton.setOnClickListener(new ClickDispatcher(this, 0));
        binding.allGenresFilterButton.setOnClickListener(new ClickActionListener(this, 3));
        viewModel.loadGenres();
        // The observer is bound to the view's lifecycle, so it stops before onDestroyView clears
        // binding.
        viewModel.genres.observe(getViewLifecycleOwner(), genres -> {
            if (genres.getGenres().isEmpty()) {
                binding.noMoviesLayout.setVisibility(View.VISIBLE);
                return;
            }
            binding.planetsSpinner.setItem(genres.getGenres());
            // The listener is attached only after the items are set, and only when there are
            // genres.
            binding.planetsSpinner.setOnItemSelectedListener(new GenreSpinnerListener(this));
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the grid release it before the binding is dropped.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }
}
