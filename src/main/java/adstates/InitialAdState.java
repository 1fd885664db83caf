package adstates;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import adconfig.AdConfig;
import app.ads2.AdPlaybackController;
import playback.PositionTracker;
import playerevents.PlaybackState;
import playerevents.PlayerEvent;

/**
 * The content plays. A player that has no source yet (a new one, or one rebuilt after the screen
 * came back) gets the controller's media and goes back to the kept position. An ad still in the
 * controller's playlist plays first (NEXT_AD, WebAdState).
 */
public class InitialAdState implements PlaybackState {

    @Override
    public PlaybackState next(PlayerEvent event, AdConfig config) {
        return event == PlayerEvent.INITIALIZE ? this : event == PlayerEvent.NEXT_AD ? config.get(WebAdState.class) : null;
    }

    @Override
    public void apply(AdPlaybackController controller) {
        if (controller.playlist != null && controller.playlist.getCurrentAd() != null) {
            controller.handleEvent(PlayerEvent.NEXT_AD);
            return;
        }
        PositionTracker host = controller.host;
        ExoPlayer player = host.player;
        if (player.getPlaybackState() == Player.STATE_IDLE && controller.media != null
                && controller.media.mediaSource != null) {
            player.setMediaSource(controller.media.mediaSource, false);
            player.prepare();
            if (host.resumePosition != C.TIME_UNSET) {
                player.seekTo(host.resumePosition);
            }
        }
        player.setPlayWhenReady(true);
    }
}
