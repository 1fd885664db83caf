/*
 * Handles a pick in the genres page's genre spinner. The genre's name and id go into the page, the
 * grid is pointed at the page's adapter, and a switchMap over the category value is observed for
 * the genre's paged titles.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.click.RoutingObserver;
import app.viewmodel.callbacks.GenresPagingFactory;

import com.fenlanex.data.model.genres.Genre;

/**
 * The genre spinner of the genres page: a pick shows that genre's paged titles.
 */
public class SeasonsCastFragment implements AdapterView.OnItemSelectedListener {

    public final GenresFragment fragment;
    public final GenresFragment holder;
    public final GenresFragment parentFragment;
    public GenresAdapter adapter;

    public SeasonsCastFragment(GenresFragment fragment) {
        this.fragment = fragment;
        this.holder = fragment;
        this.parentFragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Genre genre = (Genre) parent.getItemAtPosition(position);
        fragment.binding.selectedGenreText.setText(genre.getName());
        // Set before the switchMap is observed, so the observer's first value is built for this
        // genre.
        fragment.viewModel.category.setValue(String.valueOf(genre.getId()));
        adapter = fragment.adapter;
        fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
        fragment.binding.recyclerView.setAdapter(adapter);
        // GenresPagingFactory turns each category value into the LiveData to follow.
        // RoutingObserver kind 2 receives its values until the view is destroyed.
        Transformations.switchMap(fragment.viewModel.category, new GenresPagingFactory(fragment.viewModel))
                .observe(fragment.getViewLifecycleOwner(), new RoutingObserver(this, 2));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
