/*
 * Acts on a link chosen from an episode's stream list, where the dialog position which indexes the
 * episode's links. It first copies a non-empty subtitle or referrer URL from that link into static
 * AppConstants fields, then routes the link. Embed links open EmbedActivity. Supported-host links
 * are resolved by a new DialogBuilder on the adapter, whose results go to a
 * StreamSelectionCallback. Other links are queued to a connected cast session or offered in a
 * bottom sheet. The sheet checks which external player packages are installed and shows either a
 * play row or an install row for each.
 */
package app.vallevo.listeners;

import app.ui.listeners.ItemActionClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.DialogActionClickListener2;
import app.ui.listeners.ExternalPlayerClickListener;
import app.ui.listeners.MiscHelpers;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.ProtoStringUtils;
import app.ui.listeners.UiHelpers;
import app.ads.DialogActionClickListener;
import app.clicks.OnClickRouter;
import app.ui.click.ClickRouter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EmbedActivity;

import stream.StreamItem;
import streams.StreamLink;
import app.util.AppConstants;
import app.util.PlayerUtils;
import app.extractor.DialogBuilder;

public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    public final SeasonAdapter.EpisodeViewHolder host;
    public final StreamItem series;
    /**
     * Captured when the listener was built and not read again on click; the supported-host branch
     * obtains its own session instead.
     */
    public final CastSession castSession;
    /**
     * Position of the episode in the season list; only the built-in player row's
     * QualityClickListener receives it.
     */
    public final int episodeIndex;

    public StreamDialogClickListener(SeasonAdapter.EpisodeViewHolder streamwithHolder,StreamItem item,
                                 CastSession castSession, int episodeIndex) {
        this.host = streamwithHolder;
        this.series = item;
        this.castSession = castSession;
        this.episodeIndex = episodeIndex;
    }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            final SeasonAdapter.EpisodeViewHolder parent = host;
            final SeasonAdapter adapter = parent.outer;
            final StreamItem episode = series;
            CastSession castSession = this.castSession;
            final int episodeIndex = this.episodeIndex;
            // The field is set only for a non-null, non-empty value, so a link without a subtitle
            // leaves whatever an earlier choice stored in AppConstants.subtitleUrl.
            if (((StreamLink) episode.getLinks().get(which)).getSubtitleUrl() != null
                    && !((StreamLink) episode.getLinks().get(which)).getSubtitleUrl().isEmpty()) {
                AppConstants.subtitleUrl = ((StreamLink) episode.getLinks().get(which)).getSubtitleUrl();
            }
            // Same rule for the referrer: an empty or null value keeps the previously stored
            // AppConstants.referrerUrl.
            if (((StreamLink) episode.getLinks().get(which)).getReferrerUrl() != null
                    && !((StreamLink) episode.getLinks().get(which)).getReferrerUrl().isEmpty()) {
                AppConstants.referrerUrl = ((StreamLink) episode.getLinks().get(which)).getReferrerUrl();
            }
            // Embed links open EmbedActivity with the URL in the "link" extra and skip both
            // resolving and casting.
            if (((StreamLink) episode.getLinks().get(which)).getKind() == 1) {
                Intent intent = new Intent(adapter.context, EmbedActivity.class);
            intent.putExtra("link", ((StreamLink) episode.getLinks().get(which)).getUrl());
            adapter.context.startActivity(intent);
        } else if (((StreamLink) episode.getLinks().get(which)).getSupportedHosts() == 1) {
                CastSession currentSession = android.support.v4.media.c_2.a(adapter.context);
                // Every resolve replaces the adapter's earlier playbackHelper with a fresh
                // DialogBuilder.
                adapter.playbackHelper = new DialogBuilder(adapter.context);
                // The static config is set only when an account token exists and
                // MiscHelpers.isResultEmpty is false; otherwise any earlier value stays in
                // DialogBuilder.config.
                if (adapter.settingsProvider.getSettings().getAccountToken() != null
                        && !MiscHelpers.isResultEmpty(adapter.settingsProvider)) {
                    DialogBuilder dialogBuilder = adapter.playbackHelper;
                    DialogBuilder.config = ProtoStringUtils.getConfigString(adapter.settingsProvider, dialogBuilder);
                }
                // userAgent is static and is reset from AppConstants before every resolve.
                DialogBuilder.userAgent = AppConstants.userAgent;
                // The callback gets the row, the episode, the link index and the session obtained
                // just above, and is assigned before resolve starts.
                adapter.playbackHelper.callback = new StreamSelectionCallback(parent, episode, which, currentSession);
                adapter.playbackHelper.resolve(((StreamLink) episode.getLinks().get(which)).getUrl());
        } else {
                // With a connected session, the URL goes to the row's showQueuePopup2 and no sheet
                // is built.
                if (castSession != null && castSession.isConnected()) {
                    parent.showQueuePopup2(episode, castSession, ((StreamLink) episode.getLinks().get(which)).getUrl());
                } else {
                    Dialog dialog = new Dialog(adapter.context);
                    WindowManager.LayoutParams layoutParams = androidx.appcompat.widget.c_2.b(0,
                            MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.a_2.e(dialog, layoutParams);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet covers the screen.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlcPlayer = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout wevVideoCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    LinearLayout localCast = (LinearLayout) dialog.findViewById(R.id.localcast);
                    LinearLayout installvlcPlayer = (LinearLayout) dialog.findViewById(R.id.installVLC);
                    LinearLayout installmxPlayer = (LinearLayout) dialog.findViewById(R.id.installMXPLAYER);
                    LinearLayout installwevVideoCast = (LinearLayout) dialog.findViewById(R.id.installWebVCast);
                    LinearLayout installlocalCast = (LinearLayout) dialog.findViewById(R.id.installLC);

                    // Each check asks the package manager about one package id; the two mxtech ids
                    // are checked separately, and either one enables the mxPlayer row.
                    boolean isMxAdInstalled = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.ad", parent.outer.context
                            .getPackageManager());
                    boolean isMxProInstalled = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.pro", parent.outer.context
                            .getPackageManager());
                    boolean isVlcInstalled = PlayerUtils.isPackageInstalled("org.videolan.vlc", parent.outer.context
                            .getPackageManager());
                    boolean isWebCastInstalled = PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", parent.outer.context
                            .getPackageManager());
                    boolean iLocalCastInstalled = PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", parent.outer.context
                            .getPackageManager());

                    // Each external player gets a play action when installed, otherwise an install action
                    if (isVlcInstalled) {
                        vlcPlayer.setVisibility(View.VISIBLE);
                        vlcPlayer.setOnClickListener(new DialogActionClickListener2(parent, episode, which, dialog, 2));
                    } else {
                        installvlcPlayer.setVisibility(View.VISIBLE);
                        vlcPlayer.setVisibility(View.GONE);
                        installvlcPlayer.setOnClickListener(new ItemActionClickListener(parent,
                                dialog, 7));
                    }

                    // An installed package of either of the two mxtech ids gives the play row;
                    // only when both are missing is the install row shown.
                    if (isMxAdInstalled || isMxProInstalled) {
                        mxPlayer.setVisibility(View.VISIBLE);
                        mxPlayer.setOnClickListener(new DialogActionClickListener(parent, episode, which, dialog, 2));
                    } else {
                        installmxPlayer.setVisibility(View.VISIBLE);
                        mxPlayer.setVisibility(View.GONE);
                        installmxPlayer.setOnClickListener(new ClickRouter(parent,
                                dialog, 13));
                    }

                    if (isWebCastInstalled) {
                        wevVideoCast.setVisibility(View.VISIBLE);
                        // Kind 0 of PlayerOptionClickListener passes this link's URL to
                        // PlayerUtils.playWithOptions.
                        wevVideoCast.setOnClickListener(new PlayerOptionClickListener(parent, episode, which, dialog, 0));
                    } else {
                        installwevVideoCast.setVisibility(View.VISIBLE);
                        wevVideoCast.setVisibility(View.GONE);
                        installwevVideoCast.setOnClickListener(new ActionClickListener2(parent,
                                dialog, 12));
                    }

                    // When this package is missing, only the install row's visibility is changed
                    // here, and localCast keeps the visibility from the layout.
                    if (iLocalCastInstalled) {
                        localCast.setVisibility(View.VISIBLE);
                        localCast.setOnClickListener(new ExternalPlayerClickListener(parent, episode, which, dialog, 2));
                    } else {
                        installlocalCast.setVisibility(View.VISIBLE);
                        installlocalCast.setOnClickListener(new OnClickRouter(parent,
                                dialog, 11));
                    }

                    // The built-in player row is wired whatever packages are installed, and is the
                    // only row given both the episode index and the link index.
                    easyplexPlayer
                            .setOnClickListener(new QualityClickListener(parent, episode, episodeIndex, which, dialog));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // showDialogWithClick receives the close button and the same layout parameters
                    // that were applied just above.
                    UiHelpers.showDialogWithClick(dialog, 5, dialog.findViewById(R.id.bt_close), layoutParams);
                }
            }
        }
}
