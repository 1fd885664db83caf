/*
 * Handles a pick in the series genre spinner. It writes the genre's name and id into the page,
 * points the grid at the page's adapter, and observes the genre's paged titles through a switchMap
 * over the category value.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.GridLayoutManager;

import app.viewmodel.callbacks.GenresListFactory;

import com.fenlanex.data.model.genres.Genre;

/**
 * The genre spinner of the series-by-genre page: a pick shows that genre's paged titles
 * (ObserverDispatcher kind 0 hands them to the page's adapter).
 */
public class GenreSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SettingsHolder fragment;

    public GenreSelectedListener(SettingsHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Genre genre = (Genre) parent.getItemAtPosition(position);
        fragment.binding.selectedGenreText.setText(genre.getName());
        // The id becomes the category value that the switchMap follows. Because it is set before
        // the observer starts, the observer's first value is built for this genre.
        fragment.viewModel.category.setValue(String.valueOf(genre.getId()));
        fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
        fragment.binding.recyclerView.setAdapter(fragment.adapter);
        Transformations.switchMap(fragment.viewModel.category, new GenresListFactory(fragment.viewModel))
                .observe(fragment.getViewLifecycleOwner(), new ObserverDispatcher(this, 0));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
