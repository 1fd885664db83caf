/*
 * Runs on the main looper after a delay set by SubtitleDownloadClickListener, by which time the
 * downloaded archive is expected to have been unpacked to 1.srt. It copies the current source's
 * details from the player's CastMediaProvider into a new MediaIntentBuilder, and that builder also
 * gets the subtitle file's URI. It stores the result as currentMedia, restarts playback with it
 * and records the chosen language as the subtitle name.
 */
package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import data.subtitles.SubtitleDetails;
import player.CastMediaProvider;
import app.media.MediaIntentBuilder;
import helpers.DialogPositioner;
import app.util.PagingHelper;

import java.util.List;
import java.util.Objects;

public final class SrtSubtitleApplier implements Runnable {
    /**
     * Gives access to the player activity whose provider, currentMedia and playback this runnable
     * updates.
     */
    public final PlayerSubtitleToastObserver host;
    /**
     * The subtitle search results shown in the dialog; position selects the entry whose language
     * name is applied.
     */
    public final List subtitles;
    public final int position;

    @Override // java.lang.Runnable
    public final void run() {
        PlayerSubtitleToastObserver host = this.host;
        List subtitles = this.subtitles;
        int position = this.position;
        Objects.requireNonNull(host);
        // The URI begins with a fixed external-storage prefix and is completed by buildPath with
        // the player, "/files/data/" and "1.srt". It has to name the same 1.srt that
        // SubtitleDownloadCallback extracts into the player's external files directory.
        StringBuilder builder = new StringBuilder().append("file:///storage/emulated/0/Android/data/");
        String uri = DialogPositioner.buildPath(host.player, builder, "/files/data/", "1.srt");
        // position is the tapped dialog row, so it must still be a valid index into this list.
        String languageName = ((SubtitleDetails) subtitles.get(position)).getLanguageName();
        String mediaId = ((CastMediaProvider) host.player.getMediaProvider()).getMediaId();
        String qualityFromName = ((CastMediaProvider) host.player.getMediaProvider()).getQuality();
        String menuYear = ((CastMediaProvider) host.player.getMediaProvider()).getYear();
        // String.valueOf turns a null cover or stream URL into the text "null" rather than
        // throwing.
        String coverUrl = String.valueOf(((CastMediaProvider) host.player.getMediaProvider()).getCoverUrl());
        String mediaName = ((CastMediaProvider) host.player.getMediaProvider()).getMediaName();
        String streamUrl = String.valueOf(((CastMediaProvider) host.player.getMediaProvider()).getStreamUrl());
        EasyPlexMainPlayer easyPlexMainPlayer = host.player;
        // Every field except the subtitle comes from the provider's current state, so the restart
        // keeps the same stream, ids, HLS flag, episode and season indices, genre and DRM data.
        // The subtitle slot receives the converted file URI and the format argument "srt".
        easyPlexMainPlayer.currentMedia = MediaIntentBuilder.create(mediaId, languageName, menuYear, qualityFromName, mediaName, streamUrl, coverUrl, PagingHelper.toUri(uri, easyPlexMainPlayer), null, null, null, null, null, null, null, null, ((CastMediaProvider) host.player.getMediaProvider()).getPremium(), ((CastMediaProvider) host.player.getMediaProvider()).hls.get(), "srt", ((CastMediaProvider) host.player.getMediaProvider()).getExternalId(), ((CastMediaProvider) host.player.getMediaProvider()).getPosterPath(), ((CastMediaProvider) host.player.getMediaProvider()).episodeIndex.get(), ((CastMediaProvider) host.player.getMediaProvider()).seasonIndex.get(), ((CastMediaProvider) host.player.getMediaProvider()).getGenre(), null, 0.0f, ((CastMediaProvider) host.player.getMediaProvider()).getDrmUuid(), ((CastMediaProvider) host.player.getMediaProvider()).getDrmLicense(), ((CastMediaProvider) host.player.getMediaProvider()).getDrm());
        EasyPlexMainPlayer easyPlexMainPlayer2 = host.player;
        // Playback restarts with the new source before the subtitle name is written.
        easyPlexMainPlayer2.startSimplePlayback(easyPlexMainPlayer2.currentMedia);
        // Throws NullPointerException when the provider has no subtitle tracker, before
        // setSubtitleName runs.
        Objects.requireNonNull(((CastMediaProvider) host.player.getMediaProvider()).subtitleTracker);
        ((CastMediaProvider) host.player.getMediaProvider()).setSubtitleName(languageName);
    }

    /**
     * Only captures the observer, the list and the index; nothing is read until run.
     */
    public SrtSubtitleApplier(PlayerSubtitleToastObserver host, List subtitles, int position) {
        this.host = host;
        this.subtitles = subtitles;
        this.position = position;
    }
}
