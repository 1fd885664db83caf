/*
 * Handles a tap on one entry of a quality list, where the tapped position n picks a QualityOption
 * from sources. If a connected Cast session is found for the host's context, that option's URL
 * goes straight to startCast. Otherwise a bottom dialog lists external player rows. For each
 * player the code checks whether its package is installed. An installed player gets a play
 * listener carrying holder, sources, n, episode and the dialog, while a missing one shows an
 * install row instead. holder supplies the context through holder.host.outer.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.c_2;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import quality.QualityOption;
import app.ads.util.StreamUtils;
import app.clicks.ClickHandler;
import app.ui.click.ObserverUtils;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.ItemActionClickListener2;
import app.ui.listeners.MiscUtils;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

/**
 * Holds everything onClick needs, because DialogInterface.OnClickListener itself only receives the
 * dialog and the tapped index.
 */
public final class CastSessionClickListener implements DialogInterface.OnClickListener {
    /**
     * Reached through host.outer for the context and package manager, and passed unchanged to
     * every row listener.
     */
    public final QualitySelectionCallback2 holder;
    public final LatestEpisodes episode;
    /**
     * Must be in the same order as the names shown in the quality dialog, so the dialog position n
     * indexes it directly; an n outside its range makes get throw.
     */
    public final ArrayList<QualityOption> sources;

    /**
     * Keeps the given list reference, so changes made to that list before a click are seen by
     * onClick.
     */
    public CastSessionClickListener(QualitySelectionCallback2 holder, LatestEpisodes episodes, ArrayList<QualityOption> sources) {
        this.holder = holder;
        this.episode = episodes;

        this.sources = sources;

    }

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        CastSession session =
                c_2.a(
                        holder.host.outer.context
                );
        // A null session and a session that exists but is not connected both fall through to the
        // player picker, so casting starts only over a live connection.
        if (session != null &&
                session.isConnected()) {
            LatestEpisodesAdapter.EpisodeAdListener.startCast(
                    holder.host, episode, session, sources.get(n).url
            );
        } else {
            Dialog streamDialog =
                    new Dialog(holder.host.outer.context);
            // The params returned here are then forced to bottom gravity with full width and
            // height before being applied to the window.
            WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0,
                    MiscUtils.createDialogWindow(streamDialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.a_2.e(streamDialog, lp);
            lp.gravity =
                    Gravity.BOTTOM;
            lp.width =
                    WindowManager.LayoutParams.MATCH_PARENT;
            lp.height =
                    WindowManager.LayoutParams.MATCH_PARENT;
            // Every player row and its matching install row come from the dialog_bottom_stream
            // layout; an id missing from that layout leaves null here and the later setVisibility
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
            // Each check looks up one package name through the context's PackageManager; the first
            // two lookups are combined below to drive a single row.
            boolean mxInstalled =
                    StreamUtils.isPackageInstalled(
                            "com.mxtech.videoplayer.ad",
                            holder.host.outer
                                    .context.getPackageManager()
                    );
            boolean mxProInstalled =
                    StreamUtils.isPackageInstalled(
                            "com.mxtech.videoplayer.pro",
                            holder.host.outer
                                    .context.getPackageManager()
                    );
            boolean vlcInstalled =
                    StreamUtils.isPackageInstalled(
                            "org.videolan.vlc",
                            holder.host.outer
                                    .context.getPackageManager()
                    );
            boolean webVideoCastInstalled =
                    StreamUtils.isPackageInstalled(
                            "com.instantbits.cast.webvideo",
                            holder.host.outer
                                    .context.getPackageManager()
                    );
            boolean localCastInstalled =
                    StreamUtils.isPackageInstalled(
                            "de.stefanpledl.localcast",
                            holder.host.outer
                                    .context.getPackageManager()
                    );
            // Installed: the row is shown and plays the selected source. Missing: the row is
            // hidden and the install row is shown with an install listener.
            if (vlcInstalled) {
                videoPlayer.setVisibility(
                        View.VISIBLE
                );
                videoPlayer.setOnClickListener(
                        new DialogActionListener(holder, sources, n, episode, streamDialog, 4)
                );
            } else {
                dInstallVLC.setVisibility(
                        View.VISIBLE
                );
                videoPlayer.setVisibility(View.GONE);
                dInstallVLC.setOnClickListener(
                        new ClickHandler(holder, streamDialog, 7)
                );
            }
            // Either of the two packages checked first is enough to show this row and wire it to
            // play source n.
            if (mxInstalled | mxProInstalled) {
                mxPlayer.setVisibility(
                        View.VISIBLE
                );
                mxPlayer.setOnClickListener(
                        new ItemActionClickListener2(holder, sources, n, episode, streamDialog, 4)
                );
            } else {
                dInstallMXPLAYER.setVisibility(
                        View.VISIBLE
                );
                mxPlayer.setVisibility(View.GONE);
                dInstallMXPLAYER.setOnClickListener(
                        new ActionClickListener(holder, streamDialog, 7)
                );
            }
            // Same installed-or-install pattern for the webCast row, using kind 4 for play and
            // kind 5 for the install listener.
            if (webVideoCastInstalled) {
                webplayerApp.setVisibility(
                        View.VISIBLE
                );
                webplayerApp.setOnClickListener(
                        new com.paypal.pyplcheckout.utils.c_2(holder, sources, n, episode, streamDialog, 4)
                );
            } else {
                dInstallWebVCast.setVisibility(
                        View.VISIBLE
                );
                webplayerApp.setVisibility(View.GONE);
                dInstallWebVCast.setOnClickListener(
                        new app.chooser.ActionClickListener(holder, streamDialog, 5)
                );
            }
            if (localCastInstalled) {
                webplayerAppCast.setVisibility(
                        View.VISIBLE
                );
                // Resolves to the first DialogOptionClickListener3 constructor, so sources land in
                // extra and episode in payload. Kind 4 then opens sources.get(n).url with the
                // episode and the host's homeData and hides the dialog; for example, n = 1 opens
                // the second source.
                webplayerAppCast.setOnClickListener(
                        new DialogOptionClickListener3(holder, sources, n, episode, streamDialog, 4)
                );
            } else {
                dInstallWebLocal.setVisibility(
                        View.VISIBLE
                );
                dInstallWebLocal.setOnClickListener(
                        new app.ui.click.ActionClickListener(holder, streamDialog, 6)
                );
            }
            // The easyplex row has no install check and gets its listener regardless of which
            // packages were found.
            easyplex.setOnClickListener(
                    new EpisodePlayerClickListener(holder, episode, sources, n, streamDialog, 3)
            );
            // The window attributes are applied after show(), so the bottom gravity and full size
            // take effect on the shown window.
            streamDialog.show();
            streamDialog
                    .getWindow()
                    .setAttributes(
                            lp
                    );
            View mCloseDialog =
                    streamDialog.findViewById(
                            R.id.bt_close
                    );

            // The close button, the dialog and the adjusted params are passed together with the
            // value 5.
            ObserverUtils.showDialogWithClick(streamDialog, 5, mCloseDialog, lp);
        }
    }
}
