package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import data.genres.GenresRequestB;
import data.remote.ActivityContext;

import java.util.concurrent.Executor;

/**
 * Paged loader factory for the player, built on GenresRequestB with the same steps as kind 0 of
 * ContentLoaderFactory.
 */
public final class PlayerLoaderFactory implements q.a_2 {

    public final EasyPlexMainPlayer player;

    public PlayerLoaderFactory(EasyPlexMainPlayer page) {
        this.player = page;
    }

    @Override
    public final Object apply(Object str) {
        ActivityContext activityContext = player.repository.activityContext;
        // A non-String argument throws ClassCastException.
        GenresRequestB genresRequestB = new GenresRequestB((String) str, activityContext);

        x3.z_2.b_2 config = player.bufferLoadControl;
        y6.c_2.o(config, "config");
        hk.l1_2 scope = hk.l1_2.a;
        Executor executor2 = o.a_2.d;
        hk.x0_2 executorMarker = null;
        if (executor2 instanceof hk.x0_2) {
            executorMarker = (hk.x0_2) executor2;
        }
        hk.k1_2 executorAdapter = new hk.k1_2(executor2);


        x3.e_2 dataSource = new x3.e_2(executorAdapter, (x3.d_2.b_2) genresRequestB);
        x3.i0_2 pagedDataSource = new x3.i0_2<>(executorAdapter, dataSource);
        Executor executor4 = o.a_2.c;
        hk.x0_2 executorMarker2 = null;
        if (executor4 instanceof hk.x0_2) {
            executorMarker2 = (hk.x0_2) executor4;
        }
        // The adapter over o.a_2.c fills the fifth constructor argument. The adapter over o.a_2.d
        // fills the last one and backs both data sources.
        hk.k1_2 executorAdapter2 = new hk.k1_2(executor4);
        return new x3.o_2<>(scope, null, config, pagedDataSource, executorAdapter2, executorAdapter);

    }
}
