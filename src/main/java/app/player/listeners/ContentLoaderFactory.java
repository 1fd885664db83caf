package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.GenresViewModel;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;
import com.fenlanex.ui.viewmodels.NetworksViewModel;

import app.paging.MediaDataSourceFactory;
import data.genres.GenresRequest;
import data.movies.RelatedMoviesRequest;
import data.remote.ActivityContext;
import data.repository.HistoryRepository;

import java.util.concurrent.Executor;

/**
 * Builds a paged loader for a query string. Kind picks the owner type: 0 is EasyPlexMainPlayer, 1
 * is GenresViewModel, 2 is MovieDetailViewModel, and any other kind is NetworksViewModel.
 */
public final class ContentLoaderFactory implements q.a_2 {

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
                // The argument must be a String and the owner must match kind, or a
                // ClassCastException is thrown.
                String str = (String) obj;

                ActivityContext activityContext = player.repository.activityContext;
                GenresRequest requestType = new GenresRequest(str, activityContext);

                // Kind 0 takes its config from the player's bufferLoadControl. The other kinds use
                // their view model's pagingConfig.
                x3.z_2.b_2 config = player.bufferLoadControl;
                y6.c_2.o(config, "config");
                hk.l1_2 scope = hk.l1_2.a;
                Executor executor2 = o.a_2.d;
                hk.x0_2 executorMarker = null;
                if (executor2 instanceof hk.x0_2) {
                    executorMarker = (hk.x0_2) executor2;
                }
                // This adapter over o.a_2.d backs both the data source and its paged wrapper, and
                // it is passed again as the last argument.
                hk.k1_2 executorAdapter = new hk.k1_2(executor2);

                x3.e_2 dataSource = new x3.e_2(executorAdapter, (x3.d_2.b_2) requestType);
                x3.i0_2 pagedDataSource = new x3.i0_2<>(executorAdapter, dataSource);
                Executor executor4 = o.a_2.c;
                hk.x0_2 executorMarker2 = null;
                if (executor4 instanceof hk.x0_2) {
                    executorMarker2 = (hk.x0_2) executor4;
                }
                // The adapter over o.a_2.c only fills the fifth constructor argument. Swapping the
                // two adapters changes which executor each role runs on.
                hk.k1_2 executorAdapter2 = new hk.k1_2(executor4);
                return new x3.o_2<>(scope, null, config, pagedDataSource, executorAdapter2, executorAdapter);
            }
            case 1: {

                GenresViewModel genresViewModel = (GenresViewModel) this.owner;
                String str2 = (String) obj;

                ActivityContext activityContext2 = genresViewModel.repository.activityContext;
                // Kinds 0 and 1 both use GenresRequest and differ only in where the repository and
                // config come from.
                GenresRequest resultInfo = new GenresRequest(str2, activityContext2);

                x3.z_2.b_2 config2 = genresViewModel.pagingConfig;
                y6.c_2.o(config2, "config");
                hk.l1_2 scope2 = hk.l1_2.a;
                Executor executor7 = o.a_2.d;
                hk.x0_2 executorMarker3 = null;
                if (executor7 instanceof hk.x0_2) {
                    executorMarker3 = (hk.x0_2) executor7;
                }
                hk.k1_2 executorAdapter3 = new hk.k1_2(executor7);

                x3.e_2 dataSource2 = new x3.e_2(executorAdapter3, (x3.d_2.b_2) resultInfo);
                x3.i0_2 pagedDataSource2 = new x3.i0_2<>(executorAdapter3, dataSource2);
                Executor executor9 = o.a_2.c;
                hk.x0_2 executorMarker4 = null;
                if (executor9 instanceof hk.x0_2) {
                    executorMarker4 = (hk.x0_2) executor9;
                }
                hk.k1_2 executorAdapter4 = new hk.k1_2(executor9);
                return new x3.o_2<>(scope2, null, config2, pagedDataSource2, executorAdapter4, executorAdapter3);
            }
            case 2: {

                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) this.owner;
                String str4 = (String) obj;

                HistoryRepository repository = movieDetailViewModel.repository;
                androidx.lifecycle.g0_2<String> key = movieDetailViewModel.relatedKey;
                ActivityContext activityContext4 = repository.activityContext;

                // Unlike the other kinds, this request also gets the view model's relatedKey.
                RelatedMoviesRequest relatedPosterRequest = new RelatedMoviesRequest(str4, activityContext4, key);

                x3.z_2.b_2 config4 = movieDetailViewModel.pagingConfig;
                y6.c_2.o(config4, "config");
                hk.l1_2 scope4 = hk.l1_2.a;
                Executor executor17 = o.a_2.d;
                hk.x0_2 executorMarker7 = null;
                if (executor17 instanceof hk.x0_2) {
                    executorMarker7 = (hk.x0_2) executor17;
                }
                hk.k1_2 executorAdapter7 = new hk.k1_2(executor17);

                x3.e_2 dataSource3 = new x3.e_2(executorAdapter7, (x3.d_2.b_2) relatedPosterRequest);
                x3.i0_2 pagedDataSource3 = new x3.i0_2<>(executorAdapter7, dataSource3);
                Executor executor19 = o.a_2.c;
                hk.x0_2 executorMarker8 = null;
                if (executor19 instanceof hk.x0_2) {
                    executorMarker8 = (hk.x0_2) executor19;
                }
                hk.k1_2 executorAdapter8 = new hk.k1_2(executor19);
                return new x3.o_2<>(scope4, null, config4, pagedDataSource3, executorAdapter8, executorAdapter7);
            }
            default: {

                NetworksViewModel networksViewModel = (NetworksViewModel) this.owner;
                String str6 = (String) obj;

                ActivityContext activityContext5 = networksViewModel.repository.activityContext;
                // Any kind above 2 falls through to this networks branch.
                MediaDataSourceFactory movieDataSourceFactory = new MediaDataSourceFactory(str6, activityContext5);

                x3.z_2.b_2 config6 = networksViewModel.pagingConfig;
                y6.c_2.o(config6, "config");
                hk.l1_2 scope6 = hk.l1_2.a;
                Executor executor26 = o.a_2.d;
                hk.x0_2 executorMarker10 = null;
                if (executor26 instanceof hk.x0_2) {
                    executorMarker10 = (hk.x0_2) executor26;
                }
                hk.k1_2 executorAdapter10 = new hk.k1_2(executor26);

                x3.e_2 dataSource4 = new x3.e_2(executorAdapter10, (x3.d_2.b_2) movieDataSourceFactory);
                x3.i0_2 pagedDataSource4 = new x3.i0_2<>(executorAdapter10, dataSource4);
                Executor executor28 = o.a_2.c;
                hk.x0_2 executorMarker11 = null;
                if (executor28 instanceof hk.x0_2) {
                    executorMarker11 = (hk.x0_2) executor28;
                }
                hk.k1_2 executorAdapter11 = new hk.k1_2(executor28);
                return new x3.o_2<>(scope6, null, config6, pagedDataSource4, executorAdapter11, executorAdapter10);
            }
        }

    }
}
