/*
 * Drives ad playback as a state machine: each PlayerEvent is passed to the current PlaybackState's
 * next(), and the state that results then has apply() run against this controller. advanceAd drops
 * the head item of the playlist and chooses an event from what remains, so a chained ad, a chained
 * VPAID ad and the end of the ad break each lead to a different transition. Before a state is
 * applied, handleEvent stores a resume position from the live player on the host's
 * PositionTracker. The public fields are the shared context that states read and write through
 * apply(this).
 */
package app.ads2;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import java.util.Objects;

import playlist.Playlist;
import trackers.MediaTracker;
import trackers.MediaLoader;
import app.media.MediaIntentBuilder;
import eventsources.EventSource;
import playback.PositionTracker;
import playerevents.PlayerEvent;
import playerevents.PlaybackState;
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
    public PositionTracker host;
    public AdEventListener listener;
    public EventSource eventSource;
    /**
     * Stays null until the first handleEvent call, which takes InitialAdState from adConfig
     * instead of calling next().
     */
    public PlaybackState state = null;
    public Playlist playlist;
    public boolean resumed = false;
    public Lifecycle lifecycle;
    public MediaTracker mediaTracker;
    public MediaLoader mediaLoader;
    public MediaIntentBuilder media;
    public MediaIntentBuilder adMediaSource;

    public AdPlaybackController(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public void advanceAd() {
        // The head item is taken to be the ad that just played, so removing it makes
        // getCurrentAd() point at the next chained ad, if there is one.
        if (playlist != null && playlist.items != null && !playlist.items.isEmpty()) {
            // Remove the current ad from the playlist
            playlist.items.remove(0);
        }

        if (playlist != null && playlist.items != null && !playlist.items.isEmpty()) {
            // There is still next chained ads from the current ad
            // if current ad is vpaid, go to vpaid state
            if (playlist.getCurrentAd().vpaid) {
                handleEvent(PlayerEvent.VPAID_MANIFEST);
            } else {
                handleEvent(PlayerEvent.NEXT_AD);
            }
        } else if (state != null && state instanceof VpaidAdState) {
            handleEvent(PlayerEvent.VPAID_FINISH);
        } else {
            handleEvent(PlayerEvent.AD_FINISH);
        }
    }

    @Override
    public void handleEvent(PlayerEvent event) {

        // Events are dropped once the lifecycle falls below CREATED, which means it is destroyed;
        // with no lifecycle attached, every event is handled.
        if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {

            PlaybackState newState;

            if (state != null) {
                newState = state.next(event, adConfig);
            } else {
                resumed = true;
                newState = adConfig.get(InitialAdState.class);
            }

            // A null next state moves to EndedAdState once. A further null while already ended
            // returns early, so apply() is not repeated.
            if (newState != null) {
                state = newState;
            } else if (!(state instanceof EndedAdState)) {
                state = adConfig.get(EndedAdState.class);
            } else {
                return;
            }

            if (host != null) {
                Player player = host.player;
                if (player != null && player.getPlaybackState() != Player.STATE_IDLE) {
                    PositionTracker tracker = host;
                    player.getCurrentMediaItemIndex();
                    // An unseekable item stores C.TIME_UNSET, and a seekable one is clamped at 0,
                    // so a position of -5 is saved as 0; an idle player leaves the old value in
                    // place.
                    tracker.resumePosition = player.isCurrentMediaItemSeekable() ? Math.max(0, player.getCurrentPosition()) : C.TIME_UNSET;
                }
            }

            // apply() runs only after the state field and the resume position are updated, so the
            // new state sees both.
            state.apply(this);

        }

    }

    @Override
    public void updateTracking(long position) {
        if (mediaTracker != null) {
            Objects.requireNonNull(mediaTracker);
        }
    }
}
