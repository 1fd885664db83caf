/*
 * Turns a string key into a LiveData of paged results for the player activity. It builds a request
 * from the key and the activity's repository context, then pages it with the activity's buffer
 * config.
 */
package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import data.genres.GenresRequestB;
import settings.ActivityContext;

import java.util.concurrent.Executor;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;

public final class PlayerLoaderFactory implements Function {

    public final EasyPlexMainPlayer player;

    public PlayerLoaderFactory(EasyPlexMainPlayer page) {
        this.player = page;
    }

    @Override
    public final Object apply(Object str) {
        ActivityContext activityContext = player.repository.activityContext;
        // The key must be a String; the request is cast to DataSource.Factory, and every call
        // returns a new LiveData.
        GenresRequestB genresRequestB = new GenresRequestB((String) str, activityContext);

        PagedList.Config config = player.bufferLoadControl;
        return new LivePagedListBuilder<>((DataSource.Factory) genresRequestB, config).build();

    }
}
