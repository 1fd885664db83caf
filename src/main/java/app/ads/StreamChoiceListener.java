/*
 * Handles the choice of a stream from a list dialog for an episode; the tapped index picks a
 * stream of the first episode in details. Type 0, set by the SourceQualityCallback constructor,
 * copies the stream's header and user agent into AppConstants. It then opens the link in
 * EmbedActivity, extracts qualities through DialogBuilder, casts to a connected session, or shows
 * a bottom dialog of external players. Type 1, set by the EpisodeQualityCallback constructor,
 * follows a shorter embed, extract or direct-play path. Both paths first store a genre name on the
 * host's outer object.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.extractor.DialogBuilder;
import app.ads.sources.MediaSource;
import app.util.AppConstants;
import app.ads.util.StreamUtils;
import app.clicks.ClickHandler;
import app.clicks.OnClickRouter;
import app.home.model.HomeData;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DialogDismissSwitchListener;
import app.ui.listeners.EpisodeClickListener2;
import app.ui.listeners.ItemActionClickListener2;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.paypal.pyplcheckout.utils.c_2;
import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.player.activities.EmbedActivity;

import java.util.Objects;

/**
 * One listener class backs two owner types, and the type field records which one was given.
 */
public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Typed as Object and cast back in onClick according to type.
     */
    public final Object owner;
    public final HomeData details;
    public final LatestEpisodes episode;
    /**
     * Fixed by the constructor to 0 or 1; any value other than 0 goes to the default branch.
     */
    public final int type;

    /**
     * The argument order here puts the episode before details, the reverse of the other
     * constructor.
     */
    public StreamChoiceListener(EpisodeQualityCallback holder, LatestEpisodes episodes, HomeData details1) {
        this.type = 1;
        this.owner = holder;
        this.episode = episodes;
        this.details = details1;
    }

    /**
     * Selects the full path, with header setup, extraction and casting.
     */
    public StreamChoiceListener(SourceQualityCallback holder, HomeData details, LatestEpisodes episodes) {
        this.type = 0;
        this.owner = holder;
        this.details = details;
        this.episode = episodes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        switch (type) {
            case 0: {
                SourceQualityCallback holder = (SourceQualityCallback) this.owner;
                HomeData details = this.details;
                LatestEpisodes episodes = this.episode;
      // A null owner fails here with NullPointerException before any static state is touched.
      Objects
        .requireNonNull(holder);
    // AppConstants.header is static, so it is shared with every later reader; it is copied only
    // when this stream's header is non-null and non-empty, and otherwise keeps the value set by an
    // earlier choice.
    if ((((MediaSource) details
      .getEpisodes()
      .get(
        (int) 0
      ))
      .getStreams()
      .get(
        (int) index
      ))
      .getHeader() !=
      (null) &&
      !(((MediaSource) details
              .getEpisodes()
              .get(
                (int) 0
              ))
              .getStreams()
              .get(
                (int) index
              ))
              .getHeader()
              .isEmpty()) {
                           AppConstants.header =
                            (details
                                    .getEpisodes()
                                    .get(0)
                                    .getStreams()
                                    .get(index))
                                    .getHeader();
    }
                        // Same rule for the user agent: a null or empty value leaves the previous
                        // static value unchanged.
                        if ((details.getEpisodes().get(0).getStreams().get(index)).getUserAgent() != null
                                && !(details.getEpisodes().get(0).getStreams().get(index)).getUserAgent()
                                .isEmpty()) {
                            AppConstants.userAgent =
                                    (details.getEpisodes().get(0).getStreams().get(index))
                                            .getUserAgent();
                        }
                        // Each iteration overwrites genre, so the last genre in the list remains;
                        // an empty list leaves the previous value in place.
                        for (Genre genre : episodes.getGenres()) {
                            holder.host.outer
                                    .genre =
                                    genre.getName();
                        }
                        // The embed flag is checked first, so a stream with embed 1 opens in
                        // EmbedActivity even if its extract flag is also 1, and neither extraction
                        // nor casting is tried.
                        if (details
                                .getEpisodes()
                                .get(0)
                                .getStreams()
                                .get(index)
                                .getEmbed() == 1) {
                            Intent intent =
                                    new Intent(
                                            holder.host.outer
                                                    .activity,
                                            EmbedActivity.class
                                    );
                            // The stream link travels to EmbedActivity under the "link" key.
                            intent.putExtra(
                                    "link",
                                    details
                                            .getEpisodes()
                                            .get(0)
                                            .getStreams()
                                            .get(index)
                                            .getLink()
                            );
                            holder.host.outer
                                    .activity.startActivity(
                                    intent
                            );
                        } else {
                            // extract 1 sends the link through DialogBuilder; any other value
                            // treats the link as playable as-is and goes on to the cast check.
                            int extract =
                                    details.getEpisodes().get(0).getStreams().get(index)
                                            .getExtract();
                            if (extract == 1) {
                                // The callback receives the chosen stream object along with the
                                // episode, so the later quality result stays tied to this stream.
                                QualitySelectionCallback qualitySelectionCallback = new QualitySelectionCallback(holder.host, episodes, details.getEpisodes().get(0).getStreams().get(index));

                                EpisodesAdapter.QualityResultListener qualityResultListener =
                                        holder.host;
                                String link =
                                        details
                                                .getEpisodes()
                                                .get(0)
                                                .getStreams()
                                                .get(index)
                                                .getLink();
     // Throws NullPointerException if the host listener is null, before the builder is created.
     Objects
        .requireNonNull(qualityResultListener);

        DialogBuilder plugin = new DialogBuilder(qualityResultListener.outer
          .activity
            );

        // The callback is assigned before load is called, so it is already set when loading
        // starts.
        plugin.callback = qualitySelectionCallback;
      plugin.load(link);
                            } else {
                                // The Cast context is looked up with the host activity, and its
                                // session manager supplies the current session.
                                SessionManager sessionManager =
                                        CastContext.getSharedInstance(
                                                        holder.host.outer
                                                                .activity
                                                )
                                                .getSessionManager();
                                CastSession session =
                                        sessionManager.getCurrentCastSession();
                                // A session that exists but is not connected is handled the same
                                // as no session.
                                if (session != null &&
                                        session.isConnected()) {
                                    // A connected session receives the stream link directly and no
                                    // picker dialog is shown.
                                    EpisodesAdapter.QualityResultListener.castEpisode(
                                            holder.host, episodes, details.getEpisodes().get(0).getStreams().get(index).getLink()
                                    );
                                } else {
                               final Dialog streamDialog =
                                            new Dialog(
                                                    holder.host.outer
                                                            .activity
                                            );
                                    // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested
                                    // before setContentView, because window features cannot be
                                    // requested after content is set.
                                    streamDialog.requestWindowFeature(1);
                                    streamDialog.setContentView(
                                            R.layout.dialog_bottom_stream
                                    );
                                    // Back presses and outside taps do not close the dialog;
                                    // closing is left to the close button and the row listeners.
                                    streamDialog.setCancelable(false);
                                    // Color value 0 is fully transparent, so only the layout's own
                                    // background is visible.
                                    streamDialog.getWindow()
                                            .setBackgroundDrawable(
                                                    new ColorDrawable(0)
                                            );
                                    // Starts from a copy of the current window attributes and
                                    // overrides only gravity, width and height, so the other
                                    // attributes stay as the window had them.
                                    WindowManager.LayoutParams lp =
                                            new WindowManager.LayoutParams();
                                    lp
                                            .copyFrom(
                                                    streamDialog.getWindow()
                                                            .getAttributes()
                                            );
                                    lp.gravity =
                                            Gravity.BOTTOM;
                                    lp.width =
                                            WindowManager.LayoutParams.MATCH_PARENT;
                                    lp.height =
                                            WindowManager.LayoutParams.MATCH_PARENT;
                                    // If the layout lacks any of these ids the lookup returns
                                    // null, and the later setVisibility or setOnClickListener
                                    // calls throw NullPointerException.
                                    final LinearLayout videoPlayer =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.vlc
                                            );
                                    final LinearLayout mxPlayer =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.mxPlayer
                                            );
                                    final LinearLayout easyplex =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.easyplexPlayer
                                            );
                                    final LinearLayout webplayerApp =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.webCast
                                            );
                                    final LinearLayout webplayerAppCast =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.localcast
                                            );
                                    final LinearLayout dInstallVLC =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.installVLC
                                            );
                                    final LinearLayout dInstallMXPLAYER =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.installMXPLAYER
                                            );
                                    final LinearLayout dInstallWebVCast =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.installWebVCast
                                            );
                                    final LinearLayout dInstallWebLocal =
                                            (LinearLayout) streamDialog.findViewById(
                                                    R.id.installLC
                                            );
                                    // Package presence is checked through the activity's
                                    // PackageManager; the first two names together decide the
                                    // mxPlayer row.
                                    boolean mxInstalled =
                                            StreamUtils.isPackageInstalled(
                                                    "com.mxtech.videoplayer.ad",
                                                    holder.host.outer
                                                            .activity.getPackageManager()
                                            );
                                    boolean mxProInstalled =
                                            StreamUtils.isPackageInstalled(
                                                    "com.mxtech.videoplayer.pro",
                                                    holder.host.outer
                                                            .activity.getPackageManager()
                                            );
                                    boolean vlcInstalled =
                                            StreamUtils.isPackageInstalled(
                                                    "org.videolan.vlc",
                                                    holder.host.outer
                                                            .activity.getPackageManager()
                                            );
                                    boolean webVideoCastInstalled =
                                            StreamUtils.isPackageInstalled(
                                                    "com.instantbits.cast.webvideo",
                                                    holder.host.outer
                                                            .activity.getPackageManager()
                                            );
                                    boolean localCastInstalled =
                                            StreamUtils.isPackageInstalled(
                                                    "de.stefanpledl.localcast",
                                                    holder.host.outer
                                                            .activity.getPackageManager()
                                            );
                                    // Installed: the row is shown and its listener gets details,
                                    // index and the episode. Missing: the row is hidden and the
                                    // install row is shown with an install listener.
                                    if (vlcInstalled) {
                                        videoPlayer.setVisibility(
                                                View.VISIBLE
                                        );
                                        videoPlayer.setOnClickListener(
                                                new EpisodeClickListener2(holder, details, index, episodes, streamDialog, 2)
                                        );
                                    } else {
                                        dInstallVLC.setVisibility(
                                                View.VISIBLE
                                        );
                                        videoPlayer.setVisibility(View.GONE);
                                        dInstallVLC.setOnClickListener(
                                                new OnClickRouter(holder, streamDialog, 2)
                                        );
                                    }
                                    // Either of the two packages is enough to enable this row.
                                    if (mxInstalled | mxProInstalled) {
                                        mxPlayer.setVisibility(
                                                View.VISIBLE
                                        );
                                        mxPlayer.setOnClickListener(
                                                new DialogActionListener(holder, details, index, episodes, streamDialog, 2)
                                        );
                                    } else {
                                        dInstallMXPLAYER.setVisibility(
                                                View.VISIBLE
                                        );
                                        mxPlayer.setVisibility(View.GONE);
                                        dInstallMXPLAYER.setOnClickListener(
                                                new ClickHandler(holder, streamDialog, 3)
                                        );
                                    }
                                    // Same installed-or-install pattern for the webCast row, wired
                                    // with kind 1 for play and kind 3 for install.
                                    if (webVideoCastInstalled) {
                                        webplayerApp.setVisibility(
                                                View.VISIBLE
                                        );
                                        webplayerApp.setOnClickListener(
                                                new ItemActionClickListener2(holder, details, index, episodes, streamDialog, 1)
                                        );
                                    } else {
                                        dInstallWebVCast.setVisibility(
                                                View.VISIBLE
                                        );
                                        webplayerApp.setVisibility(View.GONE);
                                        dInstallWebVCast.setOnClickListener(
                                                new ActionClickListener(holder, streamDialog, 3)
                                        );
                                    }
                                    // When the localcast package is missing, only its install row
                                    // is made visible here.
                                    if (localCastInstalled) {
                                        webplayerAppCast.setVisibility(
                                                View.VISIBLE
                                        );
                                        webplayerAppCast.setOnClickListener(
                                                new c_2(holder, details, index, episodes, streamDialog, 2)
                                        );
                                    } else {
                                        dInstallWebLocal.setVisibility(
                                                View.VISIBLE
                                        );
                                        dInstallWebLocal.setOnClickListener(
                                                new app.chooser.ActionClickListener(holder, streamDialog, 2)
                                        );
                                    }
                                    // Uses the second DialogOptionClickListener3 constructor, so
                                    // episodes becomes payload and details extra; kind 0 then
                                    // plays stream index of the first episode and hides the
                                    // dialog.
                                    easyplex.setOnClickListener(
                                            new DialogOptionClickListener3(holder, episodes, details, index, streamDialog, 0)
                                    );
                                    // The params are applied after show(), so the bottom gravity
                                    // and full size take effect on the shown window.
                                    streamDialog.show();
                                    streamDialog
                                            .getWindow()
                                            .setAttributes(
                                                    lp
                                            );
                                    // bt_close must exist in dialog_bottom_stream, or the listener
                                    // assignment below throws NullPointerException.
                                    View mCloseDialog =
                                            streamDialog.findViewById(
                                                    R.id.bt_close
                                            );
                                    mCloseDialog.setOnClickListener(new DialogDismissSwitchListener(streamDialog, 4));
                                    streamDialog.show();
                                    streamDialog
                                            .getWindow()
                                            .setAttributes(
                                                    lp
                                            );
                                }
                            }
                        }
                return;
            }
            default: {
                // Type 1 path: no header or user agent is copied and no Cast session is checked.
                EpisodeQualityCallback holder = (EpisodeQualityCallback) this.owner;
                LatestEpisodes episodes = this.episode;

                HomeData details = this.details;

      Objects
        .requireNonNull(holder);
    // Same last-genre-wins assignment as in the type 0 branch.
    for (Genre genre : episodes.getGenres()) {
                            holder.host.outer
                                    .genre = genre.getName();
                        }
                        if (details
                                .getEpisodes()
                                .get(0)
                                .getStreams()
                                .get(index)
                                .getEmbed() == 1) {
                            // The embed screen is started from the host's outer context, not from
                            // an activity field.
                            Intent intent =
                                    new Intent(
                                            holder.host.outer
                                                    .context,
                      EmbedActivity.class
                        );
                            intent.putExtra(
                                    "link",
                                    details
                                            .getEpisodes()
                                            .get(0)
                                            .getStreams()
                                            .get(index)
                                            .getLink()
                            );
                            holder.host.outer
                                    .context.startActivity(
                                    intent
                            );
                        } else {
                            int extract =
                                    details.getEpisodes().get(0).getStreams().get(index)
                                            .getExtract();
                            // Extraction path, where QualityPickerListener receives the qualities
                            // loaded for this episode.
                            if (extract == 1) {
                                QualityPickerListener playerCallback =
                      new QualityPickerListener(
                        holder.host,
                        episodes
                          );
                                LatestEpisodesAdapter.EpisodeAdListener handler =
                                        holder.host;

                                Objects.requireNonNull(handler);

                                // DialogBuilder is built with the host's outer context.
                                Context activity =
                                        handler.outer
                                                .context;

          DialogBuilder plugin = new DialogBuilder(activity);
                                // The static player key is replaced only when the settings supply
                                // a non-empty key; otherwise the value set earlier stays.
                                if (handler.outer
                                        .homeData
                                        .getSettings()
                                        .getPlayerKey() !=
                                        null &&
                                        !handler.outer
                                                .homeData
                                                .getSettings()
                                                .getPlayerKey()
                                                .isEmpty()) {
                        DialogBuilder.playerKey =
                                handler.outer
                                        .homeData
                                        .getSettings()
                                        .getPlayerKey();
                }
                                // defaultConfig is reset to AppConstants.DEFAULT_EXTRACTOR_CONFIG
                                // on every extraction through this path.
                                DialogBuilder.defaultConfig =
                                        AppConstants.DEFAULT_EXTRACTOR_CONFIG;
                                // This path loads the episode's own link, not the chosen stream's
                                // link; here index only decides which embed and extract flags
                                // apply.
                                String link =
                                        episodes
                                                .getLink();
          plugin.callback = playerCallback;
        plugin.load(link);
                            } else {
                                // Direct play of the chosen stream's link through the adapter
                                // listener, with no Cast check and no picker dialog.
                                LatestEpisodesAdapter.EpisodeAdListener.playEpisode(
                                        holder.host,
                                        episodes,
                                        details
                                                .getEpisodes()
                                                .get(0)
                                                .getStreams()
                                                .get(index)
                                                .getLink()
                                );
                            }
                        }

                return;
            }
        }
    }
}
