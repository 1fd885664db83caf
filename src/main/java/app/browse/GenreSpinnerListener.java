/*
 * Handles a genre picked in the seasons page's spinner. It swaps the spinner for the filter
 * button, shows the genre's name, writes the genre id to the view model's category, and rebuilds
 * the observed title source from that category.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.player.listeners.ContentLoaderFactory;
import app.ui.listeners.LiveDataObserver;

import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.viewmodels.GenresViewModel;

public class GenreSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SeasonsDetailsFragment fragment;

    private LiveData<?> movies;

    public GenreSpinnerListener(SeasonsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.binding.planetsSpinner.setVisibility(View.GONE);
        fragment.binding.filterButton.setVisibility(View.VISIBLE);
        Genre item = (Genre) adapterView.getItemAtPosition(i);
        // The id goes into category as a decimal string, so genre 28 is stored as "28".
        int genreId = item.getId();
        String genreName = item.getName();
        fragment.binding.selectedGenreText.setText(genreName);
        fragment.viewModel.category.setValue(String.valueOf(genreId));
        GenresViewModel viewModel = fragment.viewModel;
        // Each selection creates and observes another switchMap over category, in place of the
        // earlier one.
        if (movies != null) {
            // Observers are removed only for the view lifecycle owner, which is the owner the
            // previous source was observed with below.
            movies.removeObservers(fragment.getViewLifecycleOwner());
        }
        // ContentLoaderFactory kind 1 maps each category value to a new source, and switchMap
        // drops the previous source whenever category changes.
        movies = Transformations.switchMap(viewModel.category, new ContentLoaderFactory(viewModel, 1));
        movies.observe(fragment.getViewLifecycleOwner(), new LiveDataObserver(this,3));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }



}
