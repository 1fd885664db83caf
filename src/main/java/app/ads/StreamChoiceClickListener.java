/*
 * Handles a pick in a quality list dialog for a media item and starts playback of the chosen
 * entry. The constructor used fixes one of two modes. Mode 0 belongs to a details host and may
 * cast, show the player sheet or launch the built-in player; mode 1 belongs to an ads host and
 * builds a media model and launches the player straight away. In both modes, the index the dialog
 * reports selects the QualityOption from sources, and stream and DRM data come from the media's
 * first source group and first source. The built model is stored on the owning object before the
 * intent carries it.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.paypal.pyplcheckout.utils.c_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.media.MediaIntentBuilder;
import quality.QualityOption;
import app.ads.groups.MediaSourceGroup;
import app.ads.sources.MediaSource;
import app.ads.sources.StreamSource;
import app.ui.listeners.DetailsDismissClickListener;

import java.util.ArrayList;
import java.util.Objects;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    public final Object host;
    /**
     * Typed Object because it holds a CastSession in mode 0 and a String stream token in mode 1.
     */
    public final Object castSession;
    public final Media media;
    /**
     * List of QualityOption entries; the dialog's index picks one in either mode.
     */
    public final ArrayList sources;
    /**
     * In mode 0 this is an index into the first source's streams; in mode 1 it is the episode id
     * handed to the media model.
     */
    public final int episodeIndex;
    public final String streamKey;
    public final String episodeTitle;
    public final String streamPath;
    public final Integer quality;
    public final String server;
    public final String language;
    public final String subtitleUrl;
    public final String referer;
    public final String userAgent;
    public final String cookie;
    public final String token;
    public final Integer width;
    public final Integer height;
    /**
     * Display ratio passed through unchanged to the media model or to the sheet's easyplex row.
     */
    public final float ratio;
    /**
     * Set to 0 or 1 by the constructor; onClick sends any value other than 0 to the ads branch.
     */
    public final int mode;

    /**
     * Mode 0 constructor; a null castSession is treated in onClick like a disconnected one.
     */
    public StreamChoiceClickListener(
            SourceQualityCallback2 host,
            CastSession castSession,
            Media media,
            ArrayList sources,
            int episodeIndex,
            String streamKey,
            String episodeTitle,
            String streamPath,
            Integer quality,
            String server,
            String language,
            String subtitleUrl,
            String referer,
            String userAgent,
            String cookie,
            String token,
            Integer width,
            Integer height,
            float ratio) {
        this.mode = 0;
        this.host = host;
        this.castSession = castSession;
        this.media = media;
        this.sources = sources;
        this.episodeIndex = episodeIndex;
        this.streamKey = streamKey;
        this.episodeTitle = episodeTitle;
        this.streamPath = streamPath;
        this.quality = quality;
        this.server = server;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.referer = referer;
        this.userAgent = userAgent;
        this.cookie = cookie;
        this.token = token;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    /**
     * Mode 1 constructor: episodeId is stored in episodeIndex and streamToken in castSession, so
     * those shared fields change meaning with the mode.
     */
    public StreamChoiceClickListener(
            FeaturedAdapter.AdsListener.AdsHostContext adsHostContext,
            Media media,
            String streamKey,
            String episodeTitle,
            String streamPath,
            ArrayList sources,
            String server,
            Integer quality,
            String language,
            String subtitleUrl,
            String referer,
            String userAgent,
            String cookie,
            String token,
            int episodeId,
            String streamToken,
            Integer width,
            Integer height,
            float ratio) {
        this.mode = 1;
        this.host = adsHostContext;
        this.media = media;
        this.streamKey = streamKey;
        this.episodeTitle = episodeTitle;
        this.streamPath = streamPath;
        this.sources = sources;
        this.server = server;
        this.quality = quality;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.referer = referer;
        this.userAgent = userAgent;
        this.cookie = cookie;
        this.token = token;
        this.episodeIndex = episodeId;
        this.castSession = streamToken;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        switch (this.mode) {
            case 0: {
                SourceQualityCallback2 host = (SourceQualityCallback2) this.host;
                CastSession castSession = (CastSession) this.castSession;
                Media media = this.media;
                ArrayList sources = this.sources;
                int episodeIndex = this.episodeIndex;
                String streamKey = this.streamKey;
                String episodeTitle = this.episodeTitle;
                String streamPath = this.streamPath;
                Integer quality = this.quality;
                String server = this.server;
                String language = this.language;
                String subtitleUrl = this.subtitleUrl;
                String referer = this.referer;
                String userAgent = this.userAgent;
                String cookie = this.cookie;
                String token = this.token;
                Integer width = this.width;
                Integer height = this.height;
                float ratio = this.ratio;

                // Throws NullPointerException at once when the host is null, before any of its
                // fields are read.
                Objects.requireNonNull(host);
                // A connected Cast session takes priority: the picked quality's url is cast
                // together with the first source of the first group.
                if (castSession != null && castSession.isConnected()) {
                    host.owner.castEpisode(
                            (MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0),
                            castSession,
                            ((QualityOption) sources.get(index)).url,
                            media
                    );
                } else if (host.owner.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                    // Reached when no session is connected and the settings' player chooser equals
                    // 1: a bottom sheet offers four players instead of starting one directly.
                    Dialog dialog = new Dialog(host.owner.owner.context);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and the transparent ColorDrawable(0)
                    // leaves only the layout's own background visible.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the
                    // sheet fills the window from the bottom.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;

                    LinearLayout llVlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout llMxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout llEasyPlex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout llWebCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                    // The picked index goes to each row listener together with the sources, the
                    // media and the dialog.
                    llVlc.setOnClickListener(new c_2(host, sources, index, media, dialog, 3));
                    llMxPlayer.setOnClickListener(new OptionClickListener(host, sources, index, media, dialog, 2));
                    llWebCast.setOnClickListener(new DialogOptionClickListener3(host, sources, index, media, dialog, 3));
                    // The easyplex row also receives all the stream metadata this branch would
                    // otherwise give MediaIntentBuilder.
                    llEasyPlex.setOnClickListener(new PlayMediaClickListener(
                            host, media, episodeIndex, streamKey, episodeTitle, sources, index, streamPath,
                            quality, server, language, subtitleUrl, referer, userAgent, cookie, token,
                            width, height, ratio, dialog));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);

                    // Because setCancelable(false) stops back presses from closing the sheet, this
                    // button's listener is wired to dismiss it.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog, 3));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Otherwise the built-in player starts directly. Server, stream id and DRM
                    // fields come from stream episodeIndex of the first source of the first group,
                    // and the url comes from the picked quality; for example, tapping entry 2
                    // plays sources.get(2).url.
                    host.owner.owner.mediaModel = MediaIntentBuilder.create(
                            media.getId(), null,
                            ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(episodeIndex)).getServer(),
                            streamKey, episodeTitle,
                            ((QualityOption) sources.get(index)).url,
                            streamPath, null, quality, server, language, subtitleUrl, referer,
                            userAgent, null, cookie, media.getBackdropPath(),
                            ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(episodeIndex)).getStreamId(),
                            null, null, token, width, height,
                            host.owner.owner.playerExtra, media.getPosterPath(), ratio,
                            ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(episodeIndex)).getDrmType(),
                            ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(episodeIndex)).getDrmUuid(),
                            ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(episodeIndex)).getDrmLicense()
                    );

                    // The model is kept on the owner and also put in the intent under
                    // easyplex_media_key, with the media under movie.
                    Intent intent = new Intent(host.owner.owner.context, EasyPlexMainPlayer.class);
                    intent.putExtra("easyplex_media_key", host.owner.owner.mediaModel);
                    intent.putExtra("movie", media);
                    host.owner.owner.context.startActivity(intent);
                }
                break;
            }

            default: {
                // Mode 1 never casts or offers a player choice: it builds the model at once.
                FeaturedAdapter.AdsListener.AdsHostContext adsHostContext = (FeaturedAdapter.AdsListener.AdsHostContext) this.host;
                Media media = this.media;
                String streamKey = this.streamKey;
                String episodeTitle = this.episodeTitle;
                String streamPath = this.streamPath;
                ArrayList sources = this.sources;
                String server = this.server;
                Integer quality = this.quality;
                String language = this.language;
                String subtitleUrl = this.subtitleUrl;
                String referer = this.referer;
                String userAgent = this.userAgent;
                String cookie = this.cookie;
                String token = this.token;
                int episodeId = this.episodeIndex;
                String streamToken = (String) this.castSession;
                Integer width = this.width;
                Integer height = this.height;
                float ratio = this.ratio;

                // Arguments are in a different order from mode 0; for example, mode 0 passes the
                // stream's server third where this passes streamKey. Check each position against
                // MediaIntentBuilder.create before editing. DRM fields here come from stream 0 of
                // the first source, not from an indexed stream.
                adsHostContext.parent.owner.mediaModel = MediaIntentBuilder.create(
                        media.getId(),
                        null,
                        streamKey,
                        episodeTitle,
                        streamPath,
                        ((QualityOption) sources.get(index)).url,
                        server,
                        null,
                        quality,
                        language,
                        subtitleUrl,
                        referer,
                        userAgent,
                        cookie,
                        null,
                        token,
                        media.getBackdropPath(),
                        episodeId,
                        null,
                        null,
                        streamToken,
                        width,
                        height,
                        adsHostContext.parent.owner.playerExtra,
                        media.getPosterPath(),
                        ratio,
                        ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(0)).getDrmType(),
                        ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(0)).getDrmUuid(),
                        ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(0)).getDrmLicense());

                // Launches the same way as mode 0: the model under easyplex_media_key and the
                // media under movie.
                Intent intent = new Intent(adsHostContext.parent.owner.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", adsHostContext.parent.owner.mediaModel);
                intent.putExtra("movie", media);
                adsHostContext.parent.owner.context.startActivity(intent);
                break;
            }
        }
    }
}
