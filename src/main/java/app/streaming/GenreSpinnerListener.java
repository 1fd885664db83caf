/*
 * Reacts to a genre being chosen in the fragment's spinner. It hides the spinner, shows the
 * content area and shows the genre name. It then writes the genre id into the view model and
 * observes a `switchMap` over that id, so results for the chosen genre reach a `ResultObserver`.
 * State from the previous selection is dropped first, so only one observation stays active.
 */
package app.streaming;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.fenlanex.data.model.genres.Genre;

import app.player.listeners.StreamingLoaderFactory;

import app.ui.listeners.ResultObserver;

public class GenreSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final StreamingFragment fragment;

    private LiveData repos;
    private ResultObserver resultObserver;

    public GenreSpinnerListener(final StreamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView,
                               final View view,
                               final int position,
                               final long id) {
        fragment.binding.genreSpinner.setVisibility(View.GONE);
        fragment.binding.contentLayout.setVisibility(View.VISIBLE);

        Genre genre =
                (Genre) adapterView.getItemAtPosition(position);
        final int genre_id = genre.getId();
        final String genre_name_str = genre.getName();
        fragment.binding.selectedGenre.setText(genre_name_str);

        // Without this removal each selection would add another live observer, and results for
        // older genres would keep arriving.
        if (repos != null) {
            repos.removeObserver(resultObserver);
        }

        // The id is stored as text, so genre id 28 becomes "28". It is set before the `switchMap`
        // is built, so the new observer sees a value right away.
        fragment.viewModel.genreId.setValue(String.valueOf(genre_id));

        // Observe the results
        repos = Transformations
                .switchMap(fragment.viewModel.genreId, new StreamingLoaderFactory(fragment.viewModel, 1));

        resultObserver = new ResultObserver(this, genre_name_str, 2);
        // Tied to the view lifecycle, so delivery stops when the fragment's view is destroyed.
        repos.observe(
                fragment.getViewLifecycleOwner(),
                resultObserver);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {

    }
}
