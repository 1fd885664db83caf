/*
 * Handles a pick from a Media's stream list. position indexes the streams of the first source in
 * the first source group, and every read below goes through that same chain. The handler copies
 * non-empty request headers into AppConstants and gathers the metadata the players need. It then
 * takes one of three routes: an embed page, the resolver DialogBuilder with a StreamListener, or
 * direct playback through casting, a player-choice dialog or the main player activity. Shared
 * state is written on the adapter (genre, dialogBuilder, mediaIntent) and in static fields of
 * AppConstants and DialogBuilder.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.c_2;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;

import app.ads.groups.MediaSourceGroup;
import app.media.MediaIntentBuilder;
import app.extractor.DialogBuilder;
import app.ads.sources.MediaSource;
import app.ads.sources.StreamSource;
import app.util.AppConstants;
import app.ui.listeners.UiHelpers;
import app.ui.listeners.MiscHelpers;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.ProtoStringUtils;
import app.ui.listeners.StringUtils;

import java.util.Iterator;
import java.util.List;

public final class MediaOptionClickListener implements DialogInterface.OnClickListener {
    public final Media media;
    public final CastSession castSession;

    public final FeaturedAdapter.AdsListener holder;

    public MediaOptionClickListener(FeaturedAdapter.AdsListener holder, Media media, CastSession castSession) {
        this.holder = holder;
        this.media = media;
        this.castSession = castSession;
    }

    /**
     * position is the index of the tapped list item and is used as a stream index.
     * getSourceGroups() and the first group's getSources() must not be empty, and position must be
     * below the stream count; otherwise get throws IndexOutOfBoundsException.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        Media localMedia = media;
        CastSession localCastSession = castSession;
        FeaturedAdapter.AdsListener viewHolder = holder;

        // The header is copied only when it is non-null and non-empty; otherwise
        // AppConstants.primaryHeader keeps whatever an earlier selection stored.
        if (((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getPrimaryHeader() != null && !((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getPrimaryHeader().isEmpty()) {
            AppConstants.primaryHeader = ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getPrimaryHeader();
        }

        // The secondary header follows the same rule and is checked independently.
        if (((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getSecondaryHeader() != null && !((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getSecondaryHeader().isEmpty()) {
            AppConstants.secondaryHeader = ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getSecondaryHeader();
        }

        // mediaType is the group id as text. imdb and previousSeason both hold the first source's
        // id as text, and currentEpisode and v both hold the group's number.
        String mediaType = String.valueOf(((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getGroupId());
        Integer seasonId = StringUtils.extractId((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0));
        String streamLabel = ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getName();
        String previousSeason = String.valueOf(((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getSourceId());
        // currentSeason is fixed at "1" for every stream.
        String currentSeason = "1";
        String currentEpisode = ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getNumber();
        String v = ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getNumber();
        String imdb = String.valueOf(((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getSourceId());
        String backdropUrl = ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getBackdropUrl();
        // getRating() must be a numeric string. "7.5" gives 7.5f, null throws
        // NullPointerException, and "n/a" throws NumberFormatException, which aborts the click
        // before any route runs.
        float rating = Float.parseFloat(((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getRating());
        String description = ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getDescription();
        // The title starts from a builder seeded with "S0", the group number and "E". It then
        // appends the source's number, " : " and the source's name.
        String streamTitle = ProtoStringUtils.buildStringBuilder("S0", currentEpisode, "E")
                .append(((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getNumber())
                .append(" : ")
                .append(((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getName()).toString();
        String logo = media.getPosterPath();
        Integer streamHeight = ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getHeight();
        Integer streamFileSize = ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getFileSize();
        int tvgId = ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getTvgId();
        int bingeWatchingOrder = ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getOrder();
        String streamBandwidth = ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getBandwidth();
        String streamLanguage = ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getLanguage();
        List genres = media.getGenres();
        Iterator iterator = genres.iterator();

        // Each genre overwrites adapter.genre, so the adapter keeps the last genre's name. The
        // main-player route below reads it back for the intent.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            Genre g = (Genre)element;
            viewHolder.adapter.genre = g.getName();
        }

        // The routes are exclusive and checked in order. embed == 1 wins over resolvable == 1, and
        // only a stream with neither flag set to 1 reaches the direct-play branch.
        if (((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getEmbed() == 1) {
            // Embedded streams open in EmbedActivity with just the link; none of the gathered
            // metadata is passed.
            Intent embed_intent = new Intent(holder.adapter.context, EmbedActivity.class);
            embed_intent.putExtra("link", ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getLink());
            holder.adapter.context.startActivity(embed_intent);
        } else if (((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getResolvable() == 1) {
            // A fresh DialogBuilder is stored on the adapter for each resolvable pick.
            viewHolder.adapter.dialogBuilder = new DialogBuilder(viewHolder.adapter.context);
            String launcherValue;
            // The config string is refreshed only when the settings carry a resolver config and
            // MiscHelpers reports a non-empty result. Otherwise DialogBuilder.configString keeps
            // its earlier static value.
            if (viewHolder.adapter.activityContext.getSettings().getResolverConfig() != null && !MiscHelpers.isResultEmpty(viewHolder.adapter.activityContext)) {
                FeaturedAdapter featuredAdapter = viewHolder.adapter;
                DialogBuilder launcher = viewHolder.adapter.dialogBuilder;
                launcherValue = ProtoStringUtils.getConfigString(featuredAdapter.activityContext, launcher);
                DialogBuilder.configString = launcherValue;
            }

            // The static resolver key is set on every resolvable pick, whether or not the config
            // string was refreshed.
            launcherValue = AppConstants.RESOLVER_KEY;
            DialogBuilder.resolverKey = launcherValue;
            DialogBuilder playerLauncher = viewHolder.adapter.dialogBuilder;
            // The listener is attached before load(), so it is in place when the builder reports
            // back. It carries the full metadata set plus the cast session.
            playerLauncher.listener = new StreamListener(holder, localCastSession, localMedia, description, currentSeason, streamTitle, position, backdropUrl, seasonId, currentEpisode, imdb, mediaType, streamLabel, v, previousSeason, tvgId, logo, streamHeight, streamFileSize, rating, streamBandwidth, streamLanguage, bingeWatchingOrder);
            playerLauncher.load(((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getLink());
        } else {
            // A connected cast session takes precedence over any local player; a null session
            // simply skips casting.
            if (localCastSession != null && localCastSession.isConnected()) {
                viewHolder.startCasting((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0), localCastSession, ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getLink(), localMedia);
            } else if (viewHolder.adapter.activityContext.getSettings().getPlayerChooser() == 1) {
                // With player chooser set to 1, a dialog offers four players for this same stream
                // index.
                Dialog dialog = new Dialog(viewHolder.adapter.context);
                Window window = MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false);
                WindowManager.LayoutParams wlp = c_2.b(0, window);
                android.support.v4.media.a_2.e(dialog, wlp);
                // Gravity 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so
                // the dialog sits at the bottom and fills the window.
                wlp.gravity = 80;
                wlp.width = -1;
                wlp.height = -1;
                LinearLayout playerVlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout playerMx = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout playerExo = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout casting = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Each option gets its own listener, and each receives the dialog. Kind 1 selects
                // the source-group stream branch in both DialogOptionClickListener and
                // DialogActionClickListener.
                playerVlc.setOnClickListener(new DialogOptionClickListener(viewHolder, localMedia, position, dialog, 1));
                playerMx.setOnClickListener(new DialogActionClickListener2(viewHolder, localMedia, position, dialog, 1));
                casting.setOnClickListener(new DialogActionClickListener(viewHolder, localMedia, position, dialog, 1));
                playerExo.setOnClickListener(new PlayerLaunchClickListener(holder, localMedia, description, currentSeason, streamTitle, position, backdropUrl, seasonId, currentEpisode, imdb, mediaType, streamLabel, v, previousSeason, tvgId, logo, streamHeight, streamFileSize, rating, dialog));
                dialog.show();
                Window dialogWindow = dialog.getWindow();
                // The layout params prepared above take effect only here, after show().
                dialogWindow.setAttributes(wlp);
                View closeButton = dialog.findViewById(R.id.bt_close);
                UiHelpers.showDialogWithClick(dialog, 5, closeButton, wlp);
            } else {
                FeaturedAdapter.AdsListener decorique = viewHolder;
                // The result is stored on adapter.mediaIntent, so the adapter holds the last one
                // launched. Nulls fill the slots this route has no value for.
                decorique.adapter.mediaIntent = MediaIntentBuilder.create(localMedia.getId(), null, description, currentSeason, streamTitle, ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getLink(), backdropUrl, null, seasonId, currentEpisode, imdb, mediaType, streamLabel, v, null, previousSeason, localMedia.getFeatured(), tvgId, null, localMedia.getExternalId(), logo, streamHeight, streamFileSize, viewHolder.adapter.genre, localMedia.getName(), rating, ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getBandwidth(), ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getLanguage(), ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(position)).getOrder());
                // The main player receives both the prepared media data and the whole Media under
                // "movie".
                Intent exoplayer_intent = new Intent(viewHolder.adapter.context, EasyPlexMainPlayer.class);
                exoplayer_intent.putExtra("easyplex_media_key", viewHolder.adapter.mediaIntent);
                exoplayer_intent.putExtra("movie", localMedia);
                viewHolder.adapter.context.startActivity(exoplayer_intent);
            }
        }

    }
}
