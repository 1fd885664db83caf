/*
 * Maps a string key to a LiveData of paged genre results for one of two owners, chosen by kind.
 * Kind 0 takes the main player activity and a GenresRequestA source; any other kind takes a
 * streaming genres view model and a StreamingGenresRequest source. Both read the owner's
 * repository context and paging config, and an owner of the wrong type fails with
 * ClassCastException on apply.
 */
package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.StreamingGenresViewModel;

import data.genres.GenresRequestA;
import settings.ActivityContext;
import data.streaming.StreamingGenresRequest;

import java.util.concurrent.Executor;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;

public final class StreamingLoaderFactory implements Function {

    /**
     * 0 means the owner is the player activity; every other value means a streaming genres view
     * model.
     */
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
                // The input must be a String key.
                String str = (String) obj;

                ActivityContext activityContext = player.repository.activityContext;
                GenresRequestA genresRequestA = new GenresRequestA(str, activityContext);
                PagedList.Config config = player.bufferLoadControl;
                // Every apply builds a new LiveData for the new key.
                return new LivePagedListBuilder<>((DataSource.Factory) genresRequestA, config).build();
            }
            default: {
                StreamingGenresViewModel streamingGenresViewModel = (StreamingGenresViewModel) this.owner;
                String str2 = (String) obj;

                ActivityContext activityContext2 = streamingGenresViewModel.repository.activityContext;
                StreamingGenresRequest streamingGenresRequest = new StreamingGenresRequest(str2, activityContext2);

                PagedList.Config config = streamingGenresViewModel.pagingConfig;
                return new LivePagedListBuilder<>((DataSource.Factory) streamingGenresRequest, config).build();
            }
        }
    }
}
