/*
 * Maps a query string to a LiveData of paged anime results. Each call builds a new SourceRequest
 * data-source factory from the query and the repository's anime context, then wraps it with the
 * view model's shared paging config, so every query gets its own data source.
 */
package app.viewmodel.callbacks;

import com.fenlanex.ui.viewmodels.AnimeViewModel;

import anime.SourceRequest;
import settings.ActivityContext;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

import androidx.arch.core.util.Function;

public final class AnimeSourceFactory implements Function {
    public final AnimeViewModel viewModel;

    public AnimeSourceFactory(AnimeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        AnimeViewModel viewModel = this.viewModel;
        // Input that is not a String fails this cast with ClassCastException.
        String query = (String) input;
        ActivityContext context = viewModel.repository.animeContext;
        SourceRequest dataSourceFactory = new SourceRequest(query, context);
        PagedList.Config config = viewModel.pagingConfig;
        // The cast lets the builder accept SourceRequest as a data-source factory; build() returns
        // LiveData that loads pages according to config.
        return new LivePagedListBuilder<>((DataSource.Factory) dataSourceFactory, config).build();
    }
}
