package app.ads2;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import java.util.Objects;

import playlist.Playlist;
import adtracking.AdTracker;
import adtracking.TrackingHelper;
import app.media.MediaIntentBuilder;
import session.AdSession;
import session.PlayerState;
import adstate.AdEvent;
import adstate.AdState;
import core.AdEventListener;
import core.AdHost;
import adstates.EndedAdState;
import adstates.InitialAdState;
import adstates.VpaidAdState;
import adconfig.AdConfig;

/**
 * Base implementation of {@link AdHost} handling common functionality of different ad types
 */
public abstract class AdPlaybackController implements AdHost, AdCallbacks {

    public final AdConfig adConfig;
    public PlayerState playerState;
    public AdEventListener adEventListener;
    public AdSession adSession;
    public AdState adState = null;
    public Playlist playlist;
    public boolean stateInitialized = false;
    public Lifecycle lifecycle;
    public AdTracker adTracker;
    public TrackingHelper trackingHelper;
    public MediaIntentBuilder adMediaSource;

    public AdPlaybackController(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public void advanceAd() {
        // Item 0 is treated as the current ad and is dropped before the next one is chosen.
        // Calling advanceAd twice for one ad therefore skips an ad.
        if (playlist != null && playlist.items != null && !playlist.items.isEmpty()) {
            // Remove the current ad from the playlist
            playlist.items.remove(0);
        }

        // Checked again after the removal: an empty or missing list means the chain is finished.
        if (playlist != null && playlist.items != null && !playlist.items.isEmpty()) {
            // There is still next chained ads from the current ad
            // if current ad is vpaid, go to vpaid state
            if (playlist.getCurrentAd().vpaid) {
                transitionTo(AdEvent.VPAID_MANIFEST);
            } else {
                transitionTo(AdEvent.NEXT_AD);
            }
        } else if (adState != null && adState instanceof VpaidAdState) {
            // A VPAID state gets its own finish event, so VPAID teardown can differ from a normal
            // ad end.
            transitionTo(AdEvent.VPAID_FINISH);
        } else {
            transitionTo(AdEvent.AD_FINISH);
        }
    }

    @Override
    public void transitionTo(AdEvent event) {

        // With no lifecycle attached, events are always processed. Otherwise they are dropped
        // until the owner is at least CREATED.
        if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {

            AdState newState;

            if (adState != null) {
                newState = adState.next(event, adConfig);
            } else {
                // The first event only starts the machine in InitialAdState. That event is never
                // passed to next().
                stateInitialized = true;
                newState = adConfig.get(InitialAdState.class);
            }

            // A null next state moves to EndedAdState once. A further null while already ended
            // returns early, so enter() is not repeated.
            if (newState != null) {
                adState = newState;
            } else if (!(adState instanceof EndedAdState)) {
                adState = adConfig.get(EndedAdState.class);
            } else {
                return;
            }

            if (playerState != null) {
                Player player = playerState.player;
                // The position is saved only when the player is not idle. Negative positions are
                // clamped to 0, and unseekable items store C.TIME_UNSET.
                if (player != null && player.getPlaybackState() != Player.STATE_IDLE) {
                    PlayerState state = playerState;
                    player.getCurrentMediaItemIndex();
                    state.lastPosition = player.isCurrentMediaItemSeekable() ? Math.max(0, player.getCurrentPosition()) : C.TIME_UNSET;
                }
            }

            // Runs after the snapshot, so lastPosition already reflects this transition when the
            // new state is entered.
            adState.enter(this);

        }

    }

    @Override
    public void updateTracking(long position) {
        if (adTracker != null) {
            Objects.requireNonNull(adTracker);
        }
    }
}
