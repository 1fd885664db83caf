/*
 * Quality callback behind an episode row's play action, deciding how a resolved stream is watched.
 * If the extractor asks for a choice, it shows a list of quality names handled by
 * CastDialogClickListener. Otherwise, with a connected cast session it queues the first URL for
 * casting, and without one it builds a bottom dialog of player options. Each option row is shown
 * or swapped for an install row depending on whether the matching package is installed, and every
 * row listener receives this callback so it can reach the holder and its host.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.fenlanex.R;

import java.util.ArrayList;

import app.ads.DialogActionClickListener3;
import app.chooser.LinkClickListener;
import quality.QualityOption;
import app.extractor.DialogBuilder;
import stream.StreamItem;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.MenuActionClickListener;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.UiHelpers;
import app.util.PlayerUtils;

public class StreamSelectionCallback implements DialogBuilder.QualityCallback {

    /**
     * Row holder whose host supplies the context and settings used here and by the option
     * listeners.
     */
    public final SeasonAdapter.EpisodeViewHolder outer;
    public final StreamItem streamItem;
    public final int position;
    /**
     * May be null; it is checked before use on the direct path.
     */
    public final CastSession castSession;


    public StreamSelectionCallback(SeasonAdapter.EpisodeViewHolder outer, StreamItem streamItem, int position, CastSession castSession) {
        this.outer = outer;
        this.streamItem = streamItem;
        this.position = position;
        this.castSession = castSession;
    }


    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> streams, boolean requireSelection) {
        if (requireSelection) {
            if (streams != null) {
                // Labels keep the order of streams so that the selected row index maps back to the
                // same QualityOption.
                CharSequence[] sequence = new CharSequence[streams.size()];
                for (int i = 0; i < streams.size(); i++) {
                    sequence[i] = streams.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(outer.host.context, R.style.MyAlertDialogTheme);
                builder.setTitle(outer.host.context.getString(R.string.select_qualities));

                builder.setCancelable(true);
                CastDialogClickListener castDialogClickListener = new CastDialogClickListener(this, streamItem, streams, position);

                builder.setItems(sequence, castDialogClickListener);
                builder.show();
            } else {
                Toast.makeText(outer.host.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only a session that is both non-null and connected takes the cast path; a
            // disconnected session falls through to the local-player dialog.
            Session session = castSession;
            if (session != null && session.isConnected()) {
                // Casts streams.get(0), so the list must be non-empty here.
                outer.showQueuePopup2(streamItem, castSession, streams.get(0).url);
            } else {
                final Dialog bottomDialog = new Dialog(outer.host.context);
                // Layout params come from the dialog window that MiscUtils sets up with
                // dialog_bottom_stream; the lines below override gravity and size.
                final WindowManager.LayoutParams bottomLp = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(bottomDialog, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.a_2.e(bottomDialog, bottomLp);
                // Bottom gravity with MATCH_PARENT width and height makes the sheet fill the
                // screen, anchored to the bottom edge.
                bottomLp.gravity = Gravity.BOTTOM;
                bottomLp.width = WindowManager.LayoutParams.MATCH_PARENT;
                bottomLp.height = WindowManager.LayoutParams.MATCH_PARENT;

                // All rows come from dialog_bottom_stream; findViewById returns null for an id the
                // layout lacks, which would fail at the setVisibility calls below.
                LinearLayout vlc = bottomDialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = bottomDialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplex = bottomDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = bottomDialog.findViewById(R.id.webCast);
                LinearLayout localcast = bottomDialog.findViewById(R.id.localcast);

                // Install rows are made visible below only when the matching player package is
                // missing.
                LinearLayout installVlc = bottomDialog.findViewById(R.id.installVLC);
                LinearLayout installMxPlayer = bottomDialog.findViewById(R.id.installMXPLAYER);
                LinearLayout installWebCast = bottomDialog.findViewById(R.id.installWebVCast);
                LinearLayout installLocalC = bottomDialog.findViewById(R.id.installLC);

                // Two package names are checked for one option, so either edition enables the
                // mxPlayer row.
                boolean mxInstalled = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.ad", outer.host.context.getPackageManager());
                boolean mxProInstalled = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.pro", outer.host.context.getPackageManager());
                boolean vlcInstalled = PlayerUtils.isPackageInstalled("org.videolan.vlc", outer.host.context.getPackageManager());
                boolean webCastInstalled = PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", outer.host.context.getPackageManager());
                boolean localCInstalled = PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", outer.host.context.getPackageManager());

                // Installed: show the row and give it the streams; missing: hide the row and show
                // the install row with its own listener.
                if (vlcInstalled) {
                    vlc.setVisibility(View.VISIBLE);
                    vlc.setOnClickListener(new OptionClickListener(this, streams, streamItem, bottomDialog));
                } else {
                    installVlc.setVisibility(View.VISIBLE);
                    vlc.setVisibility(View.GONE);
                    installVlc.setOnClickListener(new InstallVlcClickListener(this, bottomDialog, 0));
                }

                // Non-short-circuit OR; both flags are already computed, so it behaves like ||.
                if (mxInstalled | mxProInstalled) {
                    mxPlayer.setVisibility(View.VISIBLE);
                    mxPlayer.setOnClickListener(new LinkClickListener(this, streams, streamItem, bottomDialog, 3));
                } else {
                    installMxPlayer.setVisibility(View.VISIBLE);
                    mxPlayer.setVisibility(View.GONE);
                    installMxPlayer.setOnClickListener(new InstallMxPlayerClickListener(this, bottomDialog, 0));
                }

                if (webCastInstalled) {
                    webCast.setVisibility(View.VISIBLE);
                    webCast.setOnClickListener(new DialogChoiceClickListener(this, streams, streamItem, bottomDialog, 5));
                } else {
                    installWebCast.setVisibility(View.VISIBLE);
                    webCast.setVisibility(View.GONE);
                    installWebCast.setOnClickListener(new WatchAdsClickListener(this, bottomDialog, 0));
                }

                // When the package is missing, the install row is shown but the localcast row's
                // visibility is left as the layout defines it.
                if (localCInstalled) {
                    localcast.setVisibility(View.VISIBLE);
                    localcast.setOnClickListener(new ActionClickListener3(this, streams, streamItem, bottomDialog, 4));
                } else {
                    installLocalC.setVisibility(View.VISIBLE);
                    installLocalC.setOnClickListener(new MenuActionClickListener(this, bottomDialog, 12));
                }

                // The easyplex row has no package check and is always wired, receiving position as
                // well as the stream list.
                easyplex.setOnClickListener(new DialogActionClickListener3(this, streamItem, position, streams, bottomDialog));

                // Attributes are applied after show(), and the close button is then wired through
                // UiHelpers with the same params.
                bottomDialog.show();
                bottomDialog.getWindow().setAttributes(bottomLp);
                UiHelpers.showDialogWithClick(bottomDialog, 6, bottomDialog.findViewById(R.id.bt_close), bottomLp);
            }
        }
    }


    @Override
    public void onError() {
        Toast.makeText(outer.host.context, "Error", Toast.LENGTH_SHORT).show();
    }


}
