/*
 * Routes a tap on a dialog row; which is the index of the tapped row, and the type given at
 * construction picks the branch. Types 0 and 1 treat host as a details or notification launch
 * screen and payload as a Media. They send the tapped video's link to an embed screen, to a host
 * resolver through DialogBuilder, to a connected cast session, or to the host's stream dialog. Any
 * other type treats host as the main player and payload as a list of labels. It hands the current
 * video to an external cast app or opens that app's store page. host and payload are plain
 * Objects, so a payload that doesn't fit the type fails with ClassCastException only when a row is
 * tapped.
 */
package ads.callbacks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.extractor.DialogBuilder;
import player.CastMediaProvider;
import app.model.MediaItem2;
import app.util.AppConstants;
import app.util.PlayerUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the details screen branch, 1 the notification launch screen, and any other value
     * the player's cast menu.
     */
    public final int type;
    public final Object host;
    /**
     * A Media for types 0 and 1, where which indexes its video list; for other types an ArrayList
     * of row labels indexed by which.
     */
    public final Object payload;

    public DialogClickListener(FragmentActivity host, Object payload, int type) {
        this.type = type;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                MovieDetailsActivity mediaDetailsActivity = (MovieDetailsActivity) host;
                Media media = (Media) payload;
                Objects.requireNonNull(mediaDetailsActivity);
                // Header and user agent go into static AppConstants fields. They are only
                // overwritten when the tapped video has a non-empty value, so an empty value
                // leaves the one set by an earlier selection.
                if (media.getVideos().get(which).getHeader() != null && !media.getVideos().get(which).getHeader().isEmpty()) {
                    AppConstants.currentHeader = media.getVideos().get(which).getHeader();
                }
                if (media.getVideos().get(which).getUserAgent() != null && !media.getVideos().get(which).getUserAgent().isEmpty()) {
                    AppConstants.currentUserAgent = media.getVideos().get(which).getUserAgent();
                }
                // The embed check comes first. A video with embed 1 and supportedHosts 1 opens the
                // embed screen, with its link passed as the "link" extra.
                if (media.getVideos().get(which).getEmbed() == 1) {
                    String x = media.getVideos().get(which).getLink();
                    Intent intent = new Intent(mediaDetailsActivity, EmbedActivity.class);
                    intent.putExtra("link", x);
                    mediaDetailsActivity.startActivity(intent);

                } else if (media.getVideos().get(which).getSupportedHosts() == 1) {
                    MediaItem2 mediaItemDownload = (media.getVideos().get(which));
                    DialogBuilder dialogBuilder = new DialogBuilder(mediaDetailsActivity);
                    // apiKey and baseUrl are static on DialogBuilder, so they apply to every
                    // builder; the key is only replaced when settings hold a non-empty one.
                    if (mediaDetailsActivity.appConfig.getSettings().getHostsApiKey() != null && !mediaDetailsActivity.appConfig.getSettings().getHostsApiKey().isEmpty()) {
                        DialogBuilder.apiKey = mediaDetailsActivity.appConfig.getSettings().getHostsApiKey();
                    }
                    DialogBuilder.baseUrl = AppConstants.BASE_URL;
                    // The listener is set before resolve runs on the tapped link; it receives the
                    // details screen, the media and the row index.
                    dialogBuilder.listener = new QualitySelectionCallback2(mediaDetailsActivity, media, which);
                    dialogBuilder.resolve(mediaItemDownload.getLink());

                } else {
                    // Casting needs a session that exists and is connected; otherwise the stream
                    // dialog gets the media, the row index, the link and the video item.
                    if (mediaDetailsActivity.castSession != null && (mediaDetailsActivity.castSession.isConnected())) {
                        PlayerUtils.startCasting(mediaDetailsActivity, media, media.getVideos().get(which).getQuality(), media.getVideos().get(which).getLink(), null);
                    } else
                        mediaDetailsActivity.showStreamDialog(media, which, media.getVideos().get(which).getLink(), media.getVideos().get(which));
                }
                break;
            case 1:
                // Same routing as case 0, but the notification launch screen closes itself after
                // starting the embed step.
                MovieNotificationLaunchActivity streamLinksActivity = (MovieNotificationLaunchActivity) host;
                Media movies = (Media) payload;
                Objects.requireNonNull(streamLinksActivity);
                // Unlike type 0, this branch does not copy the video's header or user agent into
                // AppConstants.
                if (movies.getVideos().get(which).getEmbed() == 1) {
                    String x = (movies.getVideos().get(which)).getLink();
                    Intent intent = new Intent(streamLinksActivity, EmbedActivity.class);
                    intent.putExtra("link", x);
                    streamLinksActivity.startActivity(intent);
                    streamLinksActivity.finish();
                } else if (movies.getVideos().get(which).getSupportedHosts() == 1) {
                    DialogBuilder dialogBuilder = new DialogBuilder(streamLinksActivity);
                    // Settings come from settingsManager here, and the resolver result goes to
                    // QualitySelectionCallback rather than QualitySelectionCallback2.
                    if (streamLinksActivity.settingsManager.getSettings().getHostsApiKey() != null && !streamLinksActivity.settingsManager.getSettings().getHostsApiKey().isEmpty()) {
                        DialogBuilder.apiKey = streamLinksActivity.settingsManager.getSettings().getHostsApiKey();
                    }
                    DialogBuilder.baseUrl = AppConstants.BASE_URL;
                    dialogBuilder.listener = new QualitySelectionCallback(streamLinksActivity, movies, which);
                    dialogBuilder.resolve(movies.getVideos().get(which).getLink());
                } else {
                    if (streamLinksActivity.castSession != null && (streamLinksActivity.castSession.isConnected())) {
                        // The binding's cast anchor view is passed to startCasting, where type 0
                        // passes null.
                        PlayerUtils.startCasting(streamLinksActivity, movies, movies.getVideos().get(which).getQuality(), movies.getVideos().get(which).getLink(), streamLinksActivity.binding.castAnchor);
                    } else {
                        streamLinksActivity.showStreamDialog(movies, which, movies.getVideos().get(which).getLink(), movies.getVideos().get(which));
                    }
                }
                break;
            default:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
                // Labels are compared with equals against the fixed strings below, so a row whose
                // label matches none of them does nothing.
                ArrayList payer = (ArrayList) payload;

                Objects.requireNonNull(easyPlexMainPlayer);
                if ("VLC Cast".equals(payer.get(which))) {
                    // String.valueOf turns a null mediaUrl into the text "null" instead of
                    // throwing.
                    String videoURL = String.valueOf(easyPlexMainPlayer.getPresenter().media.mediaUrl);
                    Intent v = new Intent(Intent.ACTION_VIEW);
                    v.setDataAndType(Uri.parse(videoURL), "video/*");
                    v.setPackage("org.videolan.vlc");
                    v.putExtra("title", easyPlexMainPlayer.getPresenter().media.mediaName);
                    v.putExtra("poster", easyPlexMainPlayer.getPresenter().media.posterPath);
                    Bundle headers = new Bundle();
                    headers.putString("User-Agent", easyPlexMainPlayer.settingsManager.getSettings().getUserAgent());
                    v.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                    v.putExtra("headers", headers);
                    v.putExtra("secure_uri", true);
                    // If the app is not installed, startActivity throws ActivityNotFoundException
                    // and that package's store page is opened instead; the dialog is dismissed
                    // only when the launch succeeds.
                    try {
                        easyPlexMainPlayer.startActivity(v);
                        dialogInterface.dismiss();
                    } catch (ActivityNotFoundException e) {
                        Intent ii = new Intent(Intent.ACTION_VIEW);
                        ii.setData(Uri.parse("market://details?id=" + "org.videolan.vlc"));
                        easyPlexMainPlayer.startActivity(ii);
                    }
                } else if ("Local Cast".equals(payer.get(which))) {
                    // This variant takes URL, title and poster from the player controller cast to
                    // CastMediaProvider, not from the presenter's media.
                    String videoURL = String.valueOf(((CastMediaProvider) easyPlexMainPlayer.getPlayerController()).getVideoUrl());
                    Intent k = new Intent(Intent.ACTION_VIEW);
                    k.setDataAndType(Uri.parse(videoURL), "video/*");
                    k.setPackage("de.stefanpledl.localcast");
                    k.putExtra("title", ((CastMediaProvider) easyPlexMainPlayer.getPlayerController()).getTitle());
                    k.putExtra("poster", ((CastMediaProvider) easyPlexMainPlayer.getPlayerController()).getPoster());
                    Bundle headers = new Bundle();
                    headers.putString("User-Agent", easyPlexMainPlayer.settingsManager.getSettings().getUserAgent());
                    k.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                    k.putExtra("headers", headers);
                    k.putExtra("secure_uri", true);
                    try {
                        easyPlexMainPlayer.startActivity(k);
                        dialogInterface.dismiss();
                    } catch (ActivityNotFoundException e) {
                        Intent kp = new Intent(Intent.ACTION_VIEW);
                        kp.setData(Uri.parse("market://details?id=" + "de.stefanpledl.localcast"));
                        easyPlexMainPlayer.startActivity(kp);
                    }
                } else if ("Web Video Cast".equals(payer.get(which))) {
                    String videoURL = String.valueOf(((CastMediaProvider) easyPlexMainPlayer.getPlayerController()).getVideoUrl());
                    Intent b = new Intent(Intent.ACTION_VIEW);
                    b.setDataAndType(Uri.parse(videoURL), "video/*");
                    b.setPackage("com.instantbits.cast.webvideo");
                    b.putExtra("title", ((CastMediaProvider) easyPlexMainPlayer.getPlayerController()).getTitle());
                    b.putExtra("poster", ((CastMediaProvider) easyPlexMainPlayer.getPlayerController()).getPoster());
                    Bundle headers = new Bundle();
                    // This variant also sends the app name as a Referer header, and it does not
                    // dismiss the dialog after the launch.
                    headers.putString("Referer", easyPlexMainPlayer.settingsManager.getSettings().getAppName());
                    headers.putString("User-Agent", easyPlexMainPlayer.settingsManager.getSettings().getUserAgent());
                    b.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                    b.putExtra("headers", headers);
                    b.putExtra("secure_uri", true);
                    try {
                        easyPlexMainPlayer.startActivity(b);
                    } catch (ActivityNotFoundException e) {
                        Intent ii = new Intent(Intent.ACTION_VIEW);
                        ii.setData(Uri.parse("market://details?id=" + "com.instantbits.cast.webvideo"));
                        easyPlexMainPlayer.startActivity(ii);
                    }
                } else if ("Instalar Web Video Cast".equals(payer.get(which))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + "com.instantbits.cast.webvideo"));
                    easyPlexMainPlayer.startActivity(intent);
                } else if ("Instalar Local Cast".equals(payer.get(which))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + "de.stefanpledl.localcast"));
                    easyPlexMainPlayer.startActivity(intent);
                } else if ("Instalar VLC".equals(payer.get(which))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + "org.videolan.vlc"));
                    easyPlexMainPlayer.startActivity(intent);
                }
                break;

        }

    }
}
