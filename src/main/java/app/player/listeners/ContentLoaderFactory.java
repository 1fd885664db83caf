/*
 * Maps a string key to a LiveData of paged results and is used as a transformation function. The
 * kind set at construction decides which owner type is expected and which request is built as the
 * paging source factory. Each branch reads the owner's repository activity context and paging
 * config, wraps a request made from the key and that context in a LivePagedListBuilder, and
 * returns the built LiveData. The owner is cast with no type check, so an owner that does not
 * match the kind throws ClassCastException on the first apply.
 */
package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.GenresViewModel;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;
import com.fenlanex.ui.viewmodels.NetworksViewModel;

import app.paging.MediaDataSourceFactory;
import data.genres.GenresRequest;
import data.movies.RelatedMoviesRequest;
import settings.ActivityContext;
import repository.HistoryRepository;

import java.util.concurrent.Executor;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class ContentLoaderFactory implements Function {

    /**
     * 0 expects the main player activity, 1 a genres view model, 2 a movie detail view model, and
     * any other value a networks view model.
     */
    public final int kind;
    public final Object owner;

    public ContentLoaderFactory(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {

            case 0: {

                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.owner;
                // The input must be a String key; any other type throws ClassCastException here.
                String str = (String) obj;

                ActivityContext activityContext = player.repository.activityContext;
                GenresRequest requestType = new GenresRequest(str, activityContext);

                PagedList.Config config = player.bufferLoadControl;
                // The request is cast to DataSource.Factory for the builder, and each apply builds
                // a new LiveData for the new key.
                return new LivePagedListBuilder<>((DataSource.Factory) requestType, config).build();
            }
            case 1: {

                GenresViewModel genresViewModel = (GenresViewModel) this.owner;
                String str2 = (String) obj;

                ActivityContext activityContext2 = genresViewModel.repository.activityContext;
                GenresRequest resultInfo = new GenresRequest(str2, activityContext2);

                PagedList.Config config2 = genresViewModel.pagingConfig;
                return new LivePagedListBuilder<>((DataSource.Factory) resultInfo, config2).build();
            }
            case 2: {

                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) this.owner;
                String str4 = (String) obj;

                HistoryRepository repository = movieDetailViewModel.repository;
                // Only this branch also passes the view model's relatedKey holder into the
                // request; the others pass just the key and the context.
                MutableLiveData<String> key = movieDetailViewModel.relatedKey;
                ActivityContext activityContext4 = repository.activityContext;

                RelatedMoviesRequest relatedPosterRequest = new RelatedMoviesRequest(str4, activityContext4, key);

                PagedList.Config config4 = movieDetailViewModel.pagingConfig;
                return new LivePagedListBuilder<>((DataSource.Factory) relatedPosterRequest, config4).build();
            }
            // Any kind other than 0, 1 or 2 lands here, so an unknown kind is treated as a
            // networks view model.
            default: {

                NetworksViewModel networksViewModel = (NetworksViewModel) this.owner;
                String str6 = (String) obj;

                ActivityContext activityContext5 = networksViewModel.repository.activityContext;
                MediaDataSourceFactory movieDataSourceFactory = new MediaDataSourceFactory(str6, activityContext5);

                PagedList.Config config6 = networksViewModel.pagingConfig;
                return new LivePagedListBuilder<>((DataSource.Factory) movieDataSourceFactory, config6).build();
            }
        }

    }
}
