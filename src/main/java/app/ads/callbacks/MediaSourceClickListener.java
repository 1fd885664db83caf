/*
 * Handles a tap in a stream-source list for a series Media, where the tapped index picks a video
 * of the first episode of the first season. It copies that video's header and user agent into
 * static AppConstants fields, gathers episode and stream details, and records the last genre on
 * the adapter. It then routes by the link flags. Embedded links open EmbedActivity. Links on
 * supported hosts go to a DialogBuilder, whose QualityChoiceCallback later plays a quality. Any
 * other link is wrapped by MediaIntentBuilder and started on the EasyPlexMainPlayer.
 */
package app.ads.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import app.util.AppConstants;
import streams.StreamLink;
import app.extractor.DialogBuilder;
import app.helpers.AppHelpers;
import app.ui.listeners.MiscHelpers;
import app.ui.listeners.StringUtils;
import app.media.MediaIntentBuilder;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;

import java.util.Iterator;
import java.util.Objects;

/**
 * Handles the choice of a stream in the episode source dialog: embedded links open in
 * {@link EmbedActivity}, links from supported hosts are resolved into qualities first,
 * all other links start playing directly.
 */
public final class MediaSourceClickListener implements DialogInterface.OnClickListener {

    /**
     * Adapter whose context, settings, dialogBuilder, mediaGenre and playbackMedia are read and
     * written during the click.
     */
    public final InterstitialAdAdapter adapter;

    public final Media media;

    public MediaSourceClickListener(InterstitialAdAdapter interstitialAdAdapter, Media media) {
        this.adapter = interstitialAdAdapter;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InterstitialAdAdapter owner = this.adapter;
        Media item = this.media;
        // Requires a first season with a first episode whose videos list has an entry at i;
        // otherwise get throws IndexOutOfBoundsException.
        Objects.requireNonNull(owner);
        // The header replaces the global AppConstants value only when it is present and non-empty.
        // Otherwise the value left by an earlier stream stays in effect.
        if (item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getHeader() != null && !item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getHeader().isEmpty()) {
            AppConstants.streamHeader = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getHeader();
        }
        // Same rule for the user agent: null or empty keeps the previous global value.
        if (item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getUserAgent() != null && !item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getUserAgent().isEmpty()) {
            AppConstants.streamUserAgent = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getUserAgent();
        }
        // Season and episode ids are passed on as strings; seasonNumber and currentSeason hold the
        // same value.
        String seasonId = String.valueOf(item.getSeasons().get(0).getId());
        Integer episodeNumber = StringUtils.toEpisodeNumber(item.getSeasons().get(0).getEpisodes().get(0));
        String episodeName = item.getSeasons().get(0).getEpisodes().get(0).getName();
        String episodeId = String.valueOf(item.getSeasons().get(0).getEpisodes().get(0).getId());
        String seasonNumber = item.getSeasons().get(0).getSeasonNumber();
        String currentSeason = item.getSeasons().get(0).getSeasonNumber();
        String currentEpisodeId = String.valueOf(item.getSeasons().get(0).getEpisodes().get(0).getId());
        String stillPath = item.getSeasons().get(0).getEpisodes().get(0).getStillPath();
        // parseFloat throws NumberFormatException for a non-numeric vote average and
        // NullPointerException for null, which aborts the click.
        float voteAverage = Float.parseFloat(item.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
        StreamLink serverLink = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i);
        String server = serverLink.getServer();
        // The display title is built from "S0", the season number, "E", the episode number, " : "
        // and the episode name.
        String title = AppHelpers.startBuilder("S0", seasonNumber, "E").append(item.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ")
                .append(item.getSeasons().get(0).getEpisodes().get(0).getName()).toString();
        StreamLink streamLink = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i);
        String link = streamLink.getLink();
        String posterPath = item.getPosterPath();
        Integer recapStart = item.getSeasons().get(0).getEpisodes().get(0).getRecapStart();
        Integer recapFlag = item.getSeasons().get(0).getEpisodes().get(0).getRecapFlag();
        StreamLink streamLink2 = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i);
        int hls = streamLink2.getHls();
        StreamLink streamLink3 = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i);
        int drm = streamLink3.getDrm();
        StreamLink streamLink4 = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i);
        String drmLicenceUri = streamLink4.getDrmLicenceUri();
        StreamLink streamLink5 = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i);
        String drmUuid = streamLink5.getDrmUuid();
        // Leaves the name of the last genre in owner.mediaGenre; for example, genres Drama then
        // Comedy give Comedy. An empty list keeps the earlier value.
        Iterator<Genre> iterator = item.getGenres().iterator();
        while (iterator.hasNext()) {
            owner.mediaGenre = iterator.next().getName();
        }
        StreamLink selectedLink = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i);
        // embed is checked before supportedHosts, so a link flagged with both opens EmbedActivity.
        if (selectedLink.getEmbed() == 1) {
            // Only the raw link travels, in the "link" extra; none of the episode details reach
            // EmbedActivity.
            Intent intent = new Intent(owner.context, EmbedActivity.class);
            intent.putExtra("link", link);
            owner.context.startActivity(intent);
        } else if (selectedLink.getSupportedHosts() == 1) {
            // The link has to be resolved into its qualities before playing
            owner.dialogBuilder = new DialogBuilder(owner.context);
            // The static DialogBuilder.userAgent is overwritten only when settings hold a user
            // agent and the isResultEmpty check is false. Otherwise the last static value remains.
            if (owner.settingsProvider.getSettings().getUserAgent() != null && !MiscHelpers.isResultEmpty(owner.settingsProvider)) {
                DialogBuilder builder = owner.dialogBuilder;
                DialogBuilder.userAgent = AppHelpers.resolveUserAgent(owner.settingsProvider, builder);
            }
            DialogBuilder dialogBuilder = owner.dialogBuilder;
            String apiKey = AppConstants.extractorApiKey;
            Objects.requireNonNull(dialogBuilder);
            // The API key is also set on a static field, so it applies to every DialogBuilder, not
            // just this one.
            DialogBuilder.apiKey = apiKey;
            DialogBuilder dialogBuilder2 = owner.dialogBuilder;
            // The callback captures all episode details now, because the qualities arrive later
            // and only the callback builds the playback from them.
            QualityChoiceCallback qualityChoiceCallback = new QualityChoiceCallback(owner, item, server, "1", title, stillPath, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, hls, posterPath, recapStart, recapFlag, voteAverage, drmLicenceUri, drmUuid, drm);
            // The callback is assigned before extract, so the result of resolving the link has a
            // receiver.
            dialogBuilder2.callback = qualityChoiceCallback;
            dialogBuilder2.extract(link);
        } else {
            // Direct playback: the built object is kept on the adapter and started on the context,
            // which must be an EasyPlexMainPlayer or the cast fails.
            owner.playbackMedia = MediaIntentBuilder.create(item.getId(), null, server, "1", title, link, stillPath, null, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId, item.getTmdbId(), hls, null, item.getPremium(), posterPath, recapStart, recapFlag, owner.mediaGenre, item.getImdbId(), voteAverage, drmLicenceUri, drmUuid, drm);
            ((EasyPlexMainPlayer) owner.context).startPlayback(owner.playbackMedia);
        }
    }
}
