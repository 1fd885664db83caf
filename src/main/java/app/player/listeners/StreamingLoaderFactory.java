package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.StreamingGenresViewModel;

import data.genres.GenresRequestA;
import data.remote.ActivityContext;
import data.streaming.StreamingGenresRequest;

import java.util.concurrent.Executor;

/**
 * Builds a paged loader for a query string. Kind 0 reads its config from an EasyPlexMainPlayer,
 * and any other kind from a StreamingGenresViewModel.
 */
public final class StreamingLoaderFactory implements q.a_2 {

    public final int kind;
    public final Object owner;

    public StreamingLoaderFactory(Object obj, int i) {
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
                GenresRequestA genresRequestA = new GenresRequestA(str, activityContext);
                x3.z_2.b_2 config = player.bufferLoadControl;
                y6.c_2.o(config, "config");
                hk.l1_2 scope = hk.l1_2.a;
                Executor executor2 = o.a_2.d;
                hk.x0_2 executorMarker = null;
                if (executor2 instanceof hk.x0_2) {
                    executorMarker = (hk.x0_2) executor2;
                }
                // This adapter over o.a_2.d backs both the data source and its paged wrapper, and
                // it is passed again as the last argument below.
                hk.k1_2 executorAdapter = new hk.k1_2(executor2);

                x3.e_2 dataSource = new x3.e_2(executorAdapter, (x3.d_2.b_2) genresRequestA);
                x3.i0_2 pagedDataSource = new x3.i0_2<>(executorAdapter, dataSource);
                Executor executor4 = o.a_2.c;
                hk.x0_2 executorMarker2 = null;
                if (executor4 instanceof hk.x0_2) {
                    executorMarker2 = (hk.x0_2) executor4;
                }
                // The adapter over o.a_2.c is used only as the fifth constructor argument.
                hk.k1_2 executorAdapter2 = new hk.k1_2(executor4);
                return new x3.o_2<>(scope, null, config, pagedDataSource, executorAdapter2, executorAdapter);
            }
            default: {
                StreamingGenresViewModel streamingGenresViewModel = (StreamingGenresViewModel) this.owner;
                String str2 = (String) obj;

                ActivityContext activityContext2 = streamingGenresViewModel.repository.activityContext;
                StreamingGenresRequest streamingGenresRequest = new StreamingGenresRequest(str2, activityContext2);

                // These are the same steps as kind 0. Only the request class and the config owner
                // differ.
                x3.z_2.b_2 config = streamingGenresViewModel.pagingConfig;
                y6.c_2.o(config, "config");
                hk.l1_2 scope = hk.l1_2.a;
                Executor executor2 = o.a_2.d;
                hk.x0_2 executorMarker = null;
                if (executor2 instanceof hk.x0_2) {
                    executorMarker = (hk.x0_2) executor2;
                }
                hk.k1_2 executorAdapter = new hk.k1_2(executor2);

                x3.e_2 dataSource = new x3.e_2(executorAdapter, (x3.d_2.b_2) streamingGenresRequest);
                x3.i0_2 pagedDataSource = new x3.i0_2<>(executorAdapter, dataSource);
                Executor executor4 = o.a_2.c;
                hk.x0_2 executorMarker2 = null;
                if (executor4 instanceof hk.x0_2) {
                    executorMarker2 = (hk.x0_2) executor4;
                }
                hk.k1_2 executorAdapter2 = new hk.k1_2(executor4);
                return new x3.o_2<>(scope, null, config, pagedDataSource, executorAdapter2, executorAdapter);
            }
        }
    }
}
