package com.fenlanex.ui.player.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;
import java.util.UUID;

import app.media.MediaIntentBuilder;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import databindings.PlayerActivityBinding;
import player.CastMediaProvider;
import settings.ActivityContext;

/**
 * Base of the built-in player. It holds what the player screen and its listeners share: the
 * ExoPlayer, its track selector, the screen binding, the controls' state (the presenter) and the
 * injected settings, user store and preferences. The media to play comes in the intent extra
 * "easyplex_media_key".
 *
 * <p>Its lifecycle: onCreate binds the screen; onStart builds the player and calls
 * {@link #onAttachPlayer()}, adds the view of {@link #createControllerView()} over the video, and
 * calls {@link #onPlayerBound()}; onStop calls {@link #onPlayerReleased()} while the player still
 * holds its position, then releases it.
 */
public abstract class EasyPlexPlayerActivity extends AppCompatActivity implements AdsLoader.EventListener {

    // Read by the listeners as EasyPlexMainPlayer.X; they carry no meaning of their own.
    public static final int requestCode = 0;
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int PLAYER_STATE = 0;
    public static final int FLAGS = 0;
    public static int currentPosition;

    public ExoPlayer player;
    public DefaultTrackSelector trackSelector;
    public PlayerActivityBinding binding;
    public CastMediaProvider presenter;
    public MediaIntentBuilder initialMedia;
    public ImaAdsLoader imaAdsLoader;
    public View controllerView;
    public Dialog restartDialog;
    public boolean adMode;

    // Set by the injector.
    public ActivityContext settingsManager;
    public AdConfigProvider authManager;
    public AdPolicy userSession;
    public SharedPreferences preferences;
    public String purchaseKey;
    public String emptyValue;
    public String layoutMode;
    public boolean showSettings;
    public ViewModelProvider.Factory viewModelFactory;
    public PlayerViewModel viewModel;

    /** The view shown over the video, or null when the screen is closing. */
    public abstract View createControllerView();

    /** Runs once the player is bound to its view and controls. */
    public abstract void onPlayerBound();

    /** Plays this media from its start (or its saved position). */
    public abstract void startPlayback(MediaIntentBuilder source);

    /** Plays this media; the listeners that hand the player a built media call it so. */
    public void playMedia(MediaIntentBuilder media) {
        startPlayback(media);
    }

    public void playLink(MediaIntentBuilder media) {
        startPlayback(media);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialMedia = (MediaIntentBuilder) getIntent().getSerializableExtra("easyplex_media_key");
        if (presenter == null) {
            presenter = new CastMediaProvider();
        }
        presenter.setMedia(initialMedia);
        binding = PlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (player == null) {
            initializePlayer();
        }
    }

    /** Back from the background the player resumes where it was; the restart dialog offers the beginning. */
    @Override
    public void onRestart() {
        super.onRestart();
        if (restartDialog != null) {
            restartDialog.show();
        }
    }

    @Override
    public void onStop() {
        releasePlayer();
        super.onStop();
    }

    public void initializePlayer() {
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        binding.playerView.setUseController(false);
        binding.playerView.setPlayer(player);
        onAttachPlayer();
        controllerView = createControllerView();
        if (controllerView != null) {
            binding.playerView.addView(controllerView);
        }
        onPlayerBound();
    }

    public void releasePlayer() {
        if (player != null) {
            onPlayerReleased();
            // Back from the background, the player goes on with the media it last built a source for.
            initialMedia = presenter.media;
            player.release();
            player = null;
            trackSelector = null;
            if (controllerView != null) {
                binding.playerView.removeView(controllerView);
                controllerView = null;
            }
        }
    }

    /** Runs after the player is built, before the controls are bound. */
    public void onAttachPlayer() {
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(player);
        }
    }

    /** Runs while the player still holds the media, before it is released. */
    public void onPlayerReleased() {
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(null);
        }
    }

    /**
     * The ExoPlayer source for the media, with its subtitle when it has one and its DRM licence
     * when drm is 1. HLS links (hls 1) are read as HLS whatever their name. The presenter then
     * shows this media.
     */
    public MediaSource buildMediaSource(MediaIntentBuilder media) {
        presenter.setMedia(media);
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(media.mediaUrl));
        if (media.hls == 1) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        if (media.subtitleUrl != null && !media.subtitleUrl.isEmpty() && !"null".equals(media.subtitleUrl)) {
            item.setSubtitleConfigurations(Collections.singletonList(
                    new MediaItem.SubtitleConfiguration.Builder(Uri.parse(media.subtitleUrl))
                            .setMimeType(subtitleMimeType(media.subtitleType))
                            .setLanguage(media.subtitleName)
                            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()));
        }
        if (media.drm == 1 && media.drmLicenseUri != null) {
            UUID scheme = media.drmUuid != null && media.drmUuid.toLowerCase().contains("clearkey")
                    ? C.CLEARKEY_UUID : C.WIDEVINE_UUID;
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(scheme)
                    .setLicenseUri(media.drmLicenseUri).build());
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (settingsManager != null && settingsManager.getSettings().getUserAgent() != null) {
            http.setUserAgent(settingsManager.getSettings().getUserAgent());
        }
        return new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, http)).createMediaSource(item.build());
    }

    static String subtitleMimeType(String type) {
        if ("vtt".equals(type)) {
            return MimeTypes.TEXT_VTT;
        }
        if ("ssa".equals(type) || "ass".equals(type)) {
            return MimeTypes.TEXT_SSA;
        }
        return MimeTypes.APPLICATION_SUBRIP;
    }

    /** Closes (true) or opens the list of other links shown over the player. */
    public void setLinksClosed(boolean closed) {
        binding.mediaLayout.setVisibility(closed ? View.GONE : View.VISIBLE);
    }

    /** Shows (true) or hides the player's controls. */
    public void setNavigationVisible(boolean visible) {
        presenter.controlsHiddenState.set(!visible);
    }

    /** While an ad shows, the content waits. */
    public void setAdMode(boolean adMode) {
        this.adMode = adMode;
        if (player != null) {
            player.setPlayWhenReady(!adMode);
        }
    }

    /** The controls' state. The callers name it in several ways. */
    public CastMediaProvider getPresenter() {
        return presenter;
    }

    public CastMediaProvider getCastProvider() {
        return presenter;
    }

    public CastMediaProvider getPlayerModel() {
        return presenter;
    }

    public CastMediaProvider getPlayerController() {
        return presenter;
    }

    public CastMediaProvider getMediaProvider() {
        return presenter;
    }

    public CastMediaProvider getControls() {
        return presenter;
    }

    public CastMediaProvider p() {
        return presenter;
    }

    /** A subtitle archive the player unzips into its files folder. */
    public static class PlayerSubtitleTask {
        public final EasyPlexPlayerActivity player;
        public final EasyPlexPlayerActivity activity;
        /** The player again, under the name the zip download callbacks read. */
        public final EasyPlexPlayerActivity this$0;

        public PlayerSubtitleTask(EasyPlexPlayerActivity player) {
            this.player = player;
            this.activity = player;
            this.this$0 = player;
        }
    }
}
