/*
 * Routes a stream url to a player. openVideo is the hub that the many one-line play, open, start
 * and stream wrappers call with a fixed target package. A null package sends the item through
 * playVideo into the in-app player, whose media extra is built either from an episode's own fields
 * (episodeOf with videoOf) or from a Media and an optional StreamLink. External launches carry the
 * title from titleOf and the user agent from userAgentOf, which falls back to the shared
 * AppConstants.userAgent. The casting, ad, image, id, formatting and window helpers are
 * independent static calls.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.media.MediaIntentBuilder;
import app.settings.AdConfigProvider;
import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;

/**
 * Helpers of the screens: opening a stream in the app's own player or an external player app (VLC,
 * MX Player, Web Video Caster, LocalCast), casting, images, sizes, times and window setup.
 * The many play and start methods take (context, stream url, the item played, and the settings or
 * stream record it came with); the item gives the title and the settings the user agent.
 * ViewUtils, StreamUtils and MediaTools are the other names callers give it.
 */
public class PlayerUtils {

    public static final int DEFAULT_FLAG = 0;
    public static final int FLAG = 0;

    /** Ads shown since the last opened one, and the load state of the last ad. */
    public static int adCounter;
    public static int adStatus;

    static final String VLC = "org.videolan.vlc";
    static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    static final String MX_PLAYER_PRO = "com.mxtech.videoplayer.pro";
    static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";
    static final String LOCALCAST = "de.stefanpledl.localcast";
    static final String DOWNLOADER = "idm.internet.download.manager";
    static final String DOWNLOADER_PLUS = "idm.internet.download.manager.plus";

    /**
     * Protected, so subclasses can exist; every member is static and needs no instance.
     */
    protected PlayerUtils() {
    }

    // ---- external players -------------------------------------------------------------------

    /**
     * Opens url in the app of package, or in the app's own player when package is null.
     * A missing player app opens its store page instead.
     */
    static void openVideo(Context context, String url, Object item, Object extra, String packageName) {
        // A null or empty url stops here with the no-stream dialog before any intent is built, for
        // external and in-app playback alike.
        if (url == null || url.isEmpty()) {
            DialogUtils.showNoStreamAvailable(context);
            return;
        }
        if (packageName == null) {
            // In-app route: item is passed as the item and, through titleOf, as its title, and
            // extra is passed as the stream record, so a StreamLink extra supplies server, HLS and
            // DRM values.
            playVideo(context, item, titleOf(item), url, null, extra);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(packageName);
        String title = titleOf(item);
        // A title extra is added only when titleOf recognises the item's type; any other object,
        // or null, adds none.
        if (title != null) {
            intent.putExtra("title", title);
        }
        // The agent comes from the extra's settings when it is an ActivityContext with settings,
        // else from AppConstants.userAgent, which stays null until a stream picker writes it; null
        // or empty adds no headers.
        String userAgent = userAgentOf(extra);
        if (userAgent != null && !userAgent.isEmpty()) {
            // The agent is sent in two forms, a Bundle keyed by header name and a flat array of
            // alternating names and values, so either extra style can be read by the receiving
            // app.
            Bundle headers = new Bundle();
            headers.putString("User-Agent", userAgent);
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
            intent.putExtra("headers", new String[] {"User-Agent", userAgent});
        }
        intent.putExtra("secure_uri", true);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notInstalled) {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            if (!(context instanceof Activity)) {
                store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(store);
            } catch (ActivityNotFoundException noStore) {
                Toast.makeText(context, "The player app is not installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static String titleOf(Object item) {
        // A String item is returned as is, which is how playUpcoming passes a bare title.
        if (item instanceof String) {
            return (String) item;
        }
        if (item instanceof Media) {
            Media media = (Media) item;
            // A Media prefers getTitle and falls back to getName only when the title is null; an
            // empty title is kept.
            return media.getTitle() != null ? media.getTitle() : media.getName();
        }
        if (item instanceof LatestEpisodes) {
            return ((LatestEpisodes) item).getName();
        }
        if (item instanceof StreamItem) {
            return ((StreamItem) item).getName();
        }
        // Any other type, or a null item, gives null, so no title extra is sent.
        return null;
    }

    static String userAgentOf(Object extra) {
        // Only an ActivityContext whose settings are non-null overrides the shared value; a
        // StreamLink, any other object or null falls back to AppConstants.userAgent.
        if (extra instanceof ActivityContext && ((ActivityContext) extra).getSettings() != null) {
            return ((ActivityContext) extra).getSettings().getUserAgent();
        }
        return AppConstants.userAgent;
    }

    static String mxPlayerPackage(Context context) {
        PackageManager manager = context.getPackageManager();
        // MX_PLAYER_PRO is chosen only when the free package is absent and the pro one is
        // installed; with neither installed it returns MX_PLAYER, so openVideo opens that
        // package's store page. It is checked on each call, so an install made while the app runs
        // is seen.
        return !isPackageInstalled(MX_PLAYER, manager) && isPackageInstalled(MX_PLAYER_PRO, manager) ? MX_PLAYER_PRO : MX_PLAYER;
    }

    public static void openInVlc(Context context, String url, Object item, Object extra) {
        // Each fixed-package wrapper passes its arguments through unchanged; only the target
        // differs, so the url check, headers, title and store fallback are the same for all of
        // them.
        openVideo(context, url, item, extra, VLC);
    }

    public static void streamWithVlc(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void startVlc(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void openInMxPlayer(Context context, String url, Object item, Object extra) {
        // The edition is resolved on every call, so the free package wins whenever both are
        // installed.
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void launchFeaturedMedia(Context context, String url, Object item, Object extra) {
        // Same target choice as openInMxPlayer, through mxPlayerPackage.
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void startWebCast(Context context, String url, Object item, Object extra) {
        // WEB_VIDEO_CASTER wrappers behave like the VLC ones; when that app is missing the user is
        // sent to its store page.
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void openWebCaster(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void openVlc(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void openWebCast(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void castToWeb(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void launchMedia(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void playEpisode(Context context, String url, Object item, Object extra) {
        // Picks the MX edition at call time like openInMxPlayer.
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void openLatestEpisode(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void launchEpisode(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void launchStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void openEpisodeStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, LOCALCAST);
    }

    public static void openStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void openInPlayer(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void openSourceLink(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void playEpisodeExternally(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void playLatestEpisodeExternally(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void playEpisodeLink(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void playFeaturedEpisode(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void playHomeEpisode(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void playLatestEpisodeSource(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void playLatestEpisodeStream(Context context, String url, Object item, Object extra) {
        // Resolves the MX package on each call, like the other mxPlayerPackage wrappers.
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void playMediaLink(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void playMovieStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void playSeasonEpisode(Context context, String url, Object item, Object extra) {
        // Sends the season episode to LOCALCAST with the episode's title when item is a
        // StreamItem.
        openVideo(context, url, item, extra, LOCALCAST);
    }

    public static void playSeriesEpisode(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void playSourceLink(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void playStreamItem(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void playWithOptions(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void startAnimeStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void startEpisodeLink(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void startLatestEpisodeStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void startMovieStream(Context context, String url, Object item, Object extra) {
        // Movie stream through mxPlayerPackage; a Media item gives its title or, failing that, its
        // name.
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void startSerieEpisodeLink(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void startSourceStreamLink(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void startStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void startStreamLink(Context context, String url, Object item, Object extra) {
        // LOCALCAST target, with the same store-page fallback as the other LOCALCAST wrappers.
        openVideo(context, url, item, extra, LOCALCAST);
    }

    public static void streamLatestEpisode(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void streamEpisodeExternally(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void streamMediaExternally(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void streamEpisodeAlternate(Context context, String url, Object item, Object extra) {
        // Alternate episode route to LOCALCAST rather than VLC.
        openVideo(context, url, item, extra, LOCALCAST);
    }

    public static void streamMediaAlternate(Context context, String url, Object item, Object extra) {
        // Alternate media route to the MX package chosen at call time.
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void openMediaItem(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void startEpisodeStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void startEpisodeStreamWithKey(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void startMediaStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void openEpisode(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    public static void playEpisodeStream(Context context, String url, Object item, Object extra) {
        // LOCALCAST again; extra supplies the agent only when it is an ActivityContext with
        // settings.
        openVideo(context, url, item, extra, LOCALCAST);
    }

    public static void playMedia(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void playMediaStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, VLC);
    }

    public static void startSerieStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, mxPlayerPackage(context));
    }

    public static void openMediaSource(Context context, String url, Object item, Object extra) {
        // WEB_VIDEO_CASTER target; the url check still runs first.
        openVideo(context, url, item, extra, WEB_VIDEO_CASTER);
    }

    // These play in the app's own player.

    public static void playLatestEpisode(Context context, String url, Object item, Object extra) {
        // A null package sends each of these in-app wrappers through playVideo, so url becomes the
        // player's stream and extra is read as a possible StreamLink.
        openVideo(context, url, item, extra, null);
    }

    public static void openPlayer(Context context, String url, Object item, Object extra) {
        // In-app player; a non-Activity context gets FLAG_ACTIVITY_NEW_TASK in playVideo.
        openVideo(context, url, item, extra, null);
    }

    public static void playEpisodeFromDetails(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, null);
    }

    public static void playMediaItem(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, null);
    }

    public static void playMovie(Context context, String url, Object item, Object extra) {
        // A Media item here is also placed under the "movie" extra for the player.
        openVideo(context, url, item, extra, null);
    }

    public static void playStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, null);
    }

    public static void startEpisodePlayback(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, null);
    }

    public static void startMediaLink(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, null);
    }

    public static void streamEpisodeSecondary(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, null);
    }

    public static void openMedia(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, null);
    }

    public static void startSourceStream(Context context, String url, Object item, Object extra) {
        openVideo(context, url, item, extra, null);
    }

    public static void playUpcoming(Context context, String url, String title, String poster, Object extra, String link) {
        // url wins over link; when url is null link is used, and when both are null openVideo
        // shows the no-stream dialog. title goes in as the item, so titleOf returns it unchanged.
        openVideo(context, url != null ? url : link, title, extra, null);
    }

    /**
     * Starts the app's player on url: the item under "easyplex_media_key" with the stream's server,
     * HLS and DRM, and a media item itself under "movie". An episode (a latest episode or a season's
     * episode) goes as its serie's or anime's episode (episodeOf); a media as a movie, a live stream
     * or, for a history entry, its media type. The player resumes the saved position of the id.
     */
    public static void playVideo(Context context, Object item, String title, String url, Object movieId, Object stream) {
        // Only a StreamLink stream contributes server, HLS and DRM values; any other stream object
        // leaves them null.
        StreamLink link = stream instanceof StreamLink ? (StreamLink) stream : null;
        Media media = item instanceof Media ? (Media) item : null;
        // A History entry's own mediaType wins when set, else "streaming" for a Media whose type
        // is streaming, else "0". Example: a Media of type "movie" gives "0", and a History with
        // mediaType "1" gives "1".
        String mediaType = media instanceof History && ((History) media).mediaType != null ? ((History) media).mediaType
                : media != null && "streaming".equals(media.getType()) ? "streaming" : "0";
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        // LatestEpisodes and StreamItem items take the episodeOf branch and ignore title and
        // movieId. Everything else goes to the positional create call, where a non-Media item uses
        // movieId as the id and title as the title, with the media-only fields null. Arguments are
        // positional, so moving or inserting one shifts every later field the player reads.
        intent.putExtra("easyplex_media_key", item instanceof LatestEpisodes || item instanceof StreamItem
                ? episodeOf(item, url, link) : MediaIntentBuilder.create(media != null ? media.getId() : movieId, null,
                link != null ? link.getServer() : null, mediaType, media != null ? titleOf(media) : title, url,
                media != null ? media.getBackdropPath() : null, null, null, null, null, null, null, null, null, null,
                media != null ? media.getPremium() : null, link != null ? link.getHls() : null, null,
                media != null ? media.getImdbExternalId() : null, media != null ? media.getPosterPath() : null, null, null,
                null, null, media != null ? media.getVoteAverage() : null, link != null ? link.getDrmUuid() : null,
                link != null ? link.getDrmLicenseUri() : null, link != null ? link.getDrm() : null));
        // For a non-Media item this puts null under "movie".
        intent.putExtra("movie", (Parcelable) media);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The player's media for an episode, from its own fields as the series screen's episode row
     * builds it: its serie or anime, season id and number, episode id, number and name, premium, and
     * the flags of link, or of the episode's video whose link is url when no link is given.
     */
    static MediaIntentBuilder episodeOf(Object item, String url, StreamLink link) {
        if (item instanceof LatestEpisodes) {
            LatestEpisodes episode = (LatestEpisodes) item;
            // A given link wins; otherwise the video whose link equals url, or else the first
            // video, so getVideos must not be empty.
            StreamLink video = link != null ? link : videoOf(episode.getVideos(), url);
            // The type is "anime" only when the episode says so, else "1". The title joins season,
            // episode and name, e.g. season 1, episode 5, "Pilot" gives "S01E5 : Pilot". The index
            // argument is parseInt(episodeNumber) - 1, so "5" becomes 4, and a non-numeric number
            // throws NumberFormatException.
            return MediaIntentBuilder.create(episode.getMediaId(), null, video.getServer(),
                    "anime".equals(episode.getType()) ? "anime" : "1", "S0" + episode.getSeasonNumber() + "E"
                            + episode.getEpisodeNumber() + " : " + episode.getEpisodeName(), url, episode.getStillPath(),
                    null, episode.getEpisodeNumber(), episode.getSeasonId(), episode.getId(), null,
                    episode.getEpisodeName(), episode.getSeasonNumber(),
                    Integer.parseInt(episode.getEpisodeNumber()) - 1, episode.getId(), episode.getPremium(),
                    video.getHls(), null, null, null, video.getEmbed(), null, null, episode.getName(), null,
                    video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm());
        }
        // Anything that is not a LatestEpisodes is cast to StreamItem; playVideo only calls this
        // for those two types.
        StreamItem episode = (StreamItem) item;
        StreamLink video = link != null ? link : videoOf(episode.getVideos(), url);
        // The serie id is the media id, the type is always "1", the premium flag comes from the
        // chosen video rather than the episode, and the same parseInt - 1 index rule applies.
        return MediaIntentBuilder.create(episode.getSerieId(), null, video.getServer(), "1", "S0"
                        + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName(), url,
                episode.getStillPath(), null, episode.getEpisodeNumber(), null, episode.getId(), episode.getOverview(),
                episode.getName(), episode.getSeasonNumber(),
                Integer.parseInt(episode.getEpisodeNumber()) - 1, episode.getId(), video.getPremium(), video.getHls(),
                null, episode.getExternalId(), null, video.getEmbed(), null, null, null, episode.getVoteAverage(),
                video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm());
    }

    /** The video whose link is url, or the first when none is. */
    public static StreamLink videoOf(List<? extends StreamLink> videos, String url) {
        // A linear scan compares each video's link with url using equals; a null url matches
        // nothing, so the first video is returned.
        for (StreamLink video : videos) {
            if (video.getLink() != null && video.getLink().equals(url)) {
                return video;
            }
        }
        // With an empty list, get(0) throws IndexOutOfBoundsException.
        return videos.get(0);
    }

    /** Hands url to the download manager app, or to the app the user picks when it is missing. */
    public static void startExternalDownload(Context context, String url, boolean withTitle, Object media, Object settings,
                                             Object extra, boolean secure) {
        PackageManager manager = context.getPackageManager();
        // DOWNLOADER_PLUS is preferred, then DOWNLOADER; with neither installed the intent stays
        // implicit and the system resolves any app that views the uri.
        String packageName = isPackageInstalled(DOWNLOADER_PLUS, manager) ? DOWNLOADER_PLUS
                : isPackageInstalled(DOWNLOADER, manager) ? DOWNLOADER : null;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // With withTitle, titleOf(media) fills both title and filename; a null result adds
        // neither.
        String title = withTitle ? titleOf(media) : null;
        if (title != null) {
            intent.putExtra("title", title);
            intent.putExtra("filename", title);
        }
        // The agent is read from settings through userAgentOf, so the useragent extra is left out
        // only when settings carries no agent and AppConstants.userAgent is null too.
        String userAgent = userAgentOf(settings);
        if (userAgent != null) {
            intent.putExtra("useragent", userAgent);
        }
        // secure is passed as given, unlike openVideo, which always sends true.
        intent.putExtra("secure_uri", secure);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no app can take the intent, including the implicit case with no viewer
            // app.
            Toast.makeText(context, "No download manager is installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Hands url of the media to Web Video Caster (the movie sheet's Web Video Cast row). */
    public static void startDownload(Context context, String url, Media media, Object settings) {
        // Shares openVideo's empty-url dialog and store-page fallback; settings supplies the agent
        // only when it is an ActivityContext with settings.
        openVideo(context, url, media, settings, WEB_VIDEO_CASTER);
    }

    /** Hands url of the media to LocalCast (the movie sheet's LocalCast row). */
    public static void startLocalCast(Context context, String url, Media media, Object settings) {
        // Same path as startDownload, with LOCALCAST as the target.
        openVideo(context, url, media, settings, LOCALCAST);
    }

    // ---- casting ----------------------------------------------------------------------------

    /** Loads the stream on the connected cast device, titled with the media's title. */
    public static void startCasting(Activity activity, Object media, String subtitle, String url, View anchor) {
        // When the call returns no session, or the session has no remote media client, casting
        // stops with a toast; a null url takes the same path.
        CastSession session = android.support.v4.media.c_2.a(activity);
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        if (client == null || url == null) {
            Toast.makeText(activity, "No cast device is connected", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // The title comes from titleOf, so a media of an unrecognised type is cast with a null
        // title.
        metadata.putString(MediaMetadata.KEY_TITLE, titleOf(media));
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        // STREAM_TYPE_BUFFERED treats the url as finite media rather than a live stream.
        MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
        // Loads a one-item queue starting at index 0 with repeat mode 0 and no custom data;
        // setAutoplay(true) starts playback once the item is loaded.
        client.queueLoad(new MediaQueueItem[] {new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
    }

    public static void castMovie(Activity activity, Object media, Object subtitle, Object url, Object anchor) {
        // String.valueOf on a null Object would give the text "null", so the null checks keep null
        // values null; an anchor that is not a View becomes null.
        startCasting(activity, media, subtitle != null ? String.valueOf(subtitle) : null,
                url != null ? String.valueOf(url) : null, anchor instanceof View ? (View) anchor : null);
    }

    // ---- ads --------------------------------------------------------------------------------

    /** Adds a banner for adUnitId to container and loads it. */
    public static void loadBannerAd(Activity activity, ViewGroup container, String adUnitId) {
        MaxAdView banner = new MaxAdView(adUnitId, activity);
        // The banner is attached to container before loadAd, so it appears there once an ad
        // arrives.
        container.addView(banner);
        banner.loadAd();
    }

    public static void showBanner(Activity activity, ViewGroup container, String adUnitId) {
        loadBannerAd(activity, container, adUnitId);
    }

    /**
     * Shows the interstitial of the network named: IronSource's at placement, or the MAX ad when
     * the network is AppLovin and the ad is loaded.
     */
    public static void showInterstitialAd(Object network, Object placement, boolean ready, MaxInterstitialAd interstitialAd) {
        // The IronSource name match is exact and case-sensitive, while AppLovin matches in any
        // case; String.valueOf turns a null network into "null", which matches neither, so nothing
        // is shown.
        if ("Ironsource".equals(network)) {
            com.ironsource.mediationsdk.IronSource.showInterstitial(placement != null ? String.valueOf(placement) : null);
        } else if ("AppLovin".equalsIgnoreCase(String.valueOf(network)) && ready) {
            // Reached only when ready is true, and interstitialAd must then be non-null.
            interstitialAd.showAd();
        }
    }

    public static void showInterstitial(Object network, Object placement, boolean ready, MaxInterstitialAd interstitialAd) {
        // Same network choice as showInterstitialAd.
        showInterstitialAd(network, placement, ready, interstitialAd);
    }

    /** Preloads the interstitial of the network named by type: IronSource's, or AppLovin's MAX ad of adId. */
    public static void configureAd(Activity activity, Object type, Object adId, Object key) {
        if ("Ironsource".equals(type)) {
            // Same case rules as showInterstitialAd; a null type loads nothing.
            com.ironsource.mediationsdk.IronSource.loadInterstitial();
        } else if ("AppLovin".equalsIgnoreCase(String.valueOf(type)) && adId != null) {
            // adId goes through String.valueOf, so a numeric id also works, and a null id skips
            // the load.
            new MaxInterstitialAd(String.valueOf(adId), activity).loadAd();
        }
    }

    /** Preloads the rewarded ad of the network named by extra: IronSource's, or AppLovin's MAX ad of adUnitId. */
    public static void configurePlayer(Activity activity, Object type, Object extra, Object adUnitId) {
        // Here the network name is read from the third argument, extra, and the unit id from the
        // fourth.
        if ("Ironsource".equals(extra)) {
            com.ironsource.mediationsdk.IronSource.loadRewardedVideo();
        } else if ("AppLovin".equalsIgnoreCase(String.valueOf(extra)) && adUnitId != null) {
            // A null adUnitId skips the load.
            MaxRewardedAd.getInstance(String.valueOf(adUnitId), activity).loadAd();
        }
    }

    // ---- images -----------------------------------------------------------------------------

    public static void loadImage(Context context, ImageView view, String url) {
        // Glide ties the request to the context's lifecycle and replaces any earlier request on
        // the same view.
        Glide.with(context).load(url).into(view);
    }

    public static void loadPoster(Context context, ImageView view, String url) {
        // The poster, cover, media and movie names all run this same Glide load.
        loadImage(context, view, url);
    }

    public static void loadCover(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadMediaImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadMoviePoster(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    /** Shows the app's own icon as its logo. */
    public static void loadImage(Context context, ImageView view) {
        // No network load: the icon comes from the package manager, so the logo is there offline
        // too.
        view.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
    }

    public static void loadLogo(Context context, ImageView view) {
        loadImage(context, view);
    }

    public static void loadAppLogo(Context context, ImageView view) {
        loadImage(context, view);
    }

    public static void loadToolbarLogo(Context context, ImageView view) {
        loadImage(context, view);
    }

    // ---- device, ids, messages --------------------------------------------------------------

    /** This device's id, kept with the resume positions it saves. */
    public static String getDeviceId(Context context) {
        // ANDROID_ID is scoped per app signing key and user on Android 8 and later, and can change
        // after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The signed-in user's id (null for a guest), kept with the resume positions saved on this device. */
    public static Integer getAccountId(Context context) {
        // A new AdConfigProvider is built over the private "Preferences" file on every call, so
        // the latest saved login is read.
        return new AdConfigProvider(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE))
                .getUserData().getId();
    }

    public static String getPrefKey(Context context) {
        // The pref key is the device id itself.
        return getDeviceId(context);
    }

    public static String getUserId(Object owner) {
        // All three owner-key names return idOf.
        return idOf(owner);
    }

    public static String ownerKey(Object owner) {
        return idOf(owner);
    }

    public static String normalize(Object owner) {
        return idOf(owner);
    }

    static String idOf(Object owner) {
        // A Context resolves to the device id; any other owner becomes its text, so 42 gives "42"
        // and null gives "null".
        return owner instanceof Context ? getDeviceId((Context) owner) : String.valueOf(owner);
    }

    public static String getBaseUrl() {
        // Read at call time, so a changed AppConstants.BASE_URL is seen by later callers.
        return AppConstants.BASE_URL;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager manager) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package; flags 0 asks for
            // no extra details.
            manager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName, PackageManager manager) {
        return isPackageInstalled(packageName, manager);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        // A long toast, unlike showToast's short one and unlike DialogUtils.showMessage, which
        // shows an alert.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** True while the device is online, so lists that failed offline can load again. */
    public static boolean shouldReload(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both read as offline, giving false.
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /** Local path of a file uri, or the uri's text for any other uri. */
    public static String getUriPath(Context context, Uri uri) {
        // Only file: uris with a path become absolute file paths; content: and http uris come back
        // as their full text.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath()).getAbsolutePath();
        }
        return uri.toString();
    }

    public static String getPath(Context context, Uri uri) {
        return getUriPath(context, uri);
    }

    // ---- sizes, numbers, times --------------------------------------------------------------

    public static int dpToPx(Context context, int dp) {
        // Rounds dp times density, e.g. 16 dp at density 2.75 gives 44 px and at 1.5 gives 24 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPixels(Context context, int dp) {
        // The toPixels, getSpacing, spacing and getDimen names all return dpToPx.
        return dpToPx(context, dp);
    }

    public static int getSpacing(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int spacing(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getDimen(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static boolean isRtl(Locale locale) {
        // True for locales such as Arabic or Hebrew, whose script runs right to left.
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /** A count in short form: 950, 1.5K, 2.3M. */
    public static String formatViews(int count) {
        // Below 1000 the count is printed whole; negative counts land here too.
        if (count < 1000) {
            return String.valueOf(count);
        }
        // The cut-off is 999,950, not 1,000,000: 999,950 / 1000 = 999.95 would round to "1000.0K",
        // so from there the M form gives "1M". Locale.US keeps the dot so the ".0K" replace works;
        // 2000 gives "2.0K" then "2K", and 1500 gives "1.5K".
        if (count < 999_950) {
            return String.format(Locale.US, "%.1fK", count / 1000.0).replace(".0K", "K");
        }
        // Same trimming for millions: 2,300,000 gives "2.3M" and 5,000,000 gives "5M".
        return String.format(Locale.US, "%.1fM", count / 1_000_000.0).replace(".0M", "M");
    }

    public static String formatCount(int count) {
        return formatViews(count);
    }

    /**
     * A time in milliseconds as h:mm:ss, or m:ss under an hour. With remaining, the text reads as
     * time left ("1:05:00 left").
     */
    public static String formatTime(int millis, boolean remaining) {
        // Negative input clamps to 0 and gives "0:00"; integer division drops the leftover
        // milliseconds.
        long seconds = Math.max(0, millis) / 1000L;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        // Example: 3,905,000 ms is 3905 s, or 1 h 5 min 5 s, so "1:05:05", while 65,000 ms gives
        // "1:05"; minutes are zero-padded only in the hour form.
        String text = hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60)
                : String.format(Locale.US, "%d:%02d", minutes, seconds % 60);
        return remaining ? text + " left" : text;
    }

    public static String getProgressTime(int millis, boolean remaining) {
        return formatTime(millis, remaining);
    }

    public static String formatDuration(int millis, boolean remaining) {
        return formatTime(millis, remaining);
    }

    public static String formatRemaining(int millis, boolean remaining) {
        return formatTime(millis, remaining);
    }

    // ---- window and toolbar -----------------------------------------------------------------

    /** Sets toolbar as the action bar, without the app title (the layouts show a logo). */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, View appBar) {
        // The title can only be turned off after setSupportActionBar installs the toolbar as the
        // bar that getSupportActionBar returns.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public static void setToolbar(AppCompatActivity activity, Toolbar toolbar, View appBar) {
        setupToolbar(activity, toolbar, appBar);
    }

    /** Keeps the app bar visible above the content. */
    public static void setupAppBar(Activity activity, View appBar) {
        appBar.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the screen draw under a transparent status bar; systemUiFlags are added to the
     * layout flags.
     */
    public static void configureWindow(Activity activity, boolean transparent, int systemUiFlags) {
        Window window = activity.getWindow();
        if (transparent) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays the content under the status bar, and the
            // caller's flags are ORed in; with transparent false the window is left unchanged.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | systemUiFlags);
        }
    }

    public static void setStatusBarMode(Activity activity, boolean transparent, int systemUiFlags) {
        // The setStatusBarMode, setupSystemBar and setupSystemBars names all run configureWindow.
        configureWindow(activity, transparent, systemUiFlags);
    }

    public static void setupSystemBar(Activity activity, boolean transparent, int systemUiFlags) {
        configureWindow(activity, transparent, systemUiFlags);
    }

    public static void setupSystemBars(Activity activity, boolean transparent, int systemUiFlags) {
        configureWindow(activity, transparent, systemUiFlags);
    }

    /** Hides the status and navigation bars (full-screen playback); they come back on a swipe. */
    public static void setSystemUiHidden(Activity activity, boolean hidden, int timeoutMs) {
        View decor = activity.getWindow().getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again; hidden false
        // sets SYSTEM_UI_FLAG_VISIBLE (0), which also clears the layout flags that configureWindow
        // set.
        decor.setSystemUiVisibility(hidden
                ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void showController(Activity activity, boolean hidden, int timeoutMs) {
        // Toggles the system bars through setSystemUiHidden.
        setSystemUiHidden(activity, hidden, timeoutMs);
    }

    /** The search screen resizes above the keyboard. */
    public static void prepareWindow(Activity activity) {
        // ADJUST_RESIZE shrinks the window's content area when the keyboard opens, instead of
        // panning it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
