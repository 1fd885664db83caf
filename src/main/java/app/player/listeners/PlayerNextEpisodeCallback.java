/*
 * Moves to the next episode when an RxJava stream delivers the playlist, and otherwise leaves the
 * player. The move happens only if the cast provider's current position is not the last episode
 * and the current key equals the name of the episode at that position. Any other case, and any
 * stream error, calls onBackPressed.
 */
package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

import app.home.model.HomeData;
import player.CastMediaProvider;
import stream.StreamItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlayerNextEpisodeCallback implements Observer {
    public final EasyPlexMainPlayer player;

    public PlayerNextEpisodeCallback(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public void onError(@NotNull Throwable th) {
        this.player.onBackPressed();
    }

    @Override
    public void onNext(@NotNull Object obj) {
        HomeData homeData = (HomeData) obj;
        // Example: with 5 episodes, position 2 and a matching name, playback routes to index 3. At
        // position 4, the last one, the player backs out.
        if (((CastMediaProvider) this.player.getCastProvider()).position.get() != homeData.getEpisodes().size() - 1
                && ((CastMediaProvider) this.player.getCastProvider()).getCurrentKey().equals(((StreamItem) homeData.getEpisodes().get(((CastMediaProvider) this.player.getCastProvider()).position.get())).getName())) {
            int next = ((CastMediaProvider) this.player.getCastProvider()).position.get() + 1;
            EasyPlexMainPlayer.routeEpisode(this.player, homeData, next);
        } else {
            this.player.onBackPressed();
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }
}
