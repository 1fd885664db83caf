/*
 * Turns a query string into a LiveData of paged genre media. Each apply builds a new
 * GenreMediaRequest from the query and the repository's genres context, then passes it with the
 * view model's paging config to LivePagedListBuilder.
 */
package app.viewmodel.callbacks;

import com.fenlanex.ui.viewmodels.GenresViewModel;

import settings.ActivityContext;
import genres.GenreMediaRequest;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

import androidx.arch.core.util.Function;

public final class GenresListFactory implements Function {
    public final GenresViewModel viewModel;

    public GenresListFactory(GenresViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        GenresViewModel viewModel = this.viewModel;
        // Input that is not a String fails this cast with ClassCastException.
        String query = (String) input;
        ActivityContext context = viewModel.repository.genresContext;
        GenreMediaRequest dataSourceFactory = new GenreMediaRequest(query, context);
        PagedList.Config config = viewModel.pagingConfig;
        // A new builder on each call means each query gets its own data source instead of sharing
        // the previous one's pages.
        return new LivePagedListBuilder<>((DataSource.Factory) dataSourceFactory, config).build();
    }
}
