package adstates;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import adconfig.AdConfig;
import app.ads2.AdPlaybackController;
import playerevents.PlaybackState;
import playerevents.PlayerEvent;

/**
 * The playlist's ad (the controller's adMediaSource) plays from the kept position while the content
 * waits behind it in the player's list; a tap on it shows where it leads in the description web view
 * (the player screen does that and the way back). A seek while the ad plays sets where the content
 * starts. When the ad ends the player goes on to the content from there and the ad is done.
 */
public class WebAdState implements PlaybackState {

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
            // A seek while the ad plays (the saved position's look-up answering) is where the content
            // starts; the ad goes back to where it was. That seek back (this listener's, or one left from
            // an earlier apply) lands on backTo and is not taken for one.
            long contentStart;
            long backTo = C.TIME_UNSET;

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK && newPosition.mediaItemIndex == 0
                        && newPosition.positionMs != backTo) {
                    contentStart = newPosition.positionMs;
                    player.seekTo(backTo = oldPosition.positionMs);
                }
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                // Once per ad: a listener left from an earlier apply finds the ad already done.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    player.removeListener(this);
                    if (controller.state instanceof WebAdState) {
                        player.removeMediaItem(0);
                        player.seekTo(contentStart);
                        controller.advanceAd();
                    }
                }
            }
        });
    }
}
