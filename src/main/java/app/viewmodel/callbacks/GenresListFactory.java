package app.viewmodel.callbacks;

import com.fenlanex.ui.viewmodels.GenresViewModel;

import api.ActivityContext;
import genres.GenreMediaRequest;
import hk.k1_2;
import hk.l1_2;
import hk.x0_2;

import java.util.concurrent.Executor;

import x3.i0_2;
import x3.z_2;

/**
 * Maps a query string to a paged list. Each call builds a new GenreMediaRequest, so every query
 * gets its own data source.
 */
public final class GenresListFactory implements q.a_2 {
    public final GenresViewModel viewModel;

    public GenresListFactory(GenresViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        GenresViewModel viewModel = this.viewModel;
        // A non-String input throws ClassCastException.
        String query = (String) input;
        ActivityContext context = viewModel.repository.genresContext;
        GenreMediaRequest dataSourceFactory = new GenreMediaRequest(query, context);
        z_2.b_2 config = viewModel.pagedListConfig;
        y6.c_2.o(config, "config");
        l1_2 scope = l1_2.a;
        Executor fetchExecutor = o.a_2.d;
        if (fetchExecutor instanceof x0_2) {
            x0_2 dispatcherExecutor = (x0_2) fetchExecutor;
        }
        // Fetch and notify work get separate dispatchers. The fetch dispatcher is shared by the
        // source factory and the paging source factory.
        k1_2 fetchDispatcher = new k1_2(fetchExecutor);
        x3.e_2 sourceFactory = new x3.e_2(fetchDispatcher, (x3.d_2.b_2) dataSourceFactory);
        i0_2 pagingSourceFactory = new i0_2<>(fetchDispatcher, sourceFactory);
        Executor notifyExecutor = o.a_2.c;
        if (notifyExecutor instanceof x0_2) {
            x0_2 dispatcherExecutor = (x0_2) notifyExecutor;
        }
        k1_2 notifyDispatcher = new k1_2(notifyExecutor);
        return new x3.o_2<>(scope, null, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
    }
}
