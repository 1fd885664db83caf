package adstates;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import adconfig.AdConfig;
import app.ads2.AdPlaybackController;
import playerevents.PlaybackState;
import playerevents.PlayerEvent;

/**
 * The playlist's ad (the controller's adMediaSource) plays from the kept position while the content
 * waits behind it in the player's list; a tap on it shows where it leads in the description web view
 * (the player screen does that and the way back). The title's saved position, found while the ad
 * plays, is kept in contentStart. When the ad ends the player goes on to the content from there and
 * the ad is done.
 */
public class WebAdState implements PlaybackState {

    /** Where the content starts after the ad: the title's saved position, when it was found while the ad played. */
    public long contentStart;

    @Override
    public PlaybackState next(PlayerEvent event, AdConfig config) {
        return config.get(InitialAdState.class);
    }

    @Override
    public void apply(AdPlaybackController controller) {
        ExoPlayer player = controller.host.player;
        player.setMediaItem(MediaItem.fromUri(controller.adMediaSource.mediaUrl), controller.host.resumePosition);
        player.addMediaSource(controller.media.mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                // Once per ad: a listener left from an earlier apply finds the ad already done.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    player.removeListener(this);
                    toContent(controller);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // An ad that can't be played goes on to the content as at its end.
                player.removeListener(this);
                toContent(controller);
                player.prepare();
            }
        });
    }

    private void toContent(AdPlaybackController controller) {
        ExoPlayer player = controller.host.player;
        if (controller.state instanceof WebAdState) {
            player.removeMediaItem(0);
            player.seekTo(contentStart);
            contentStart = 0;
            controller.advanceAd();
        }
    }
}
