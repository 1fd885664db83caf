/*
 * Receives the qualities that an extractor produced for one episode and decides how to play them.
 * In list mode, the labels appear in an alert dialog whose row clicks go to
 * CastChooserClickListener. Otherwise the first quality is cast when a session is connected, or a
 * bottom dialog of player buttons is shown, each button's listener getting the qualities, the
 * source and the dialog. Errors only show a short toast.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;

import java.util.ArrayList;

import app.extractor.DialogBuilder;

/**
 * Handles extracted stream qualities: shows a quality list, casts to an active session,
 * or offers external players.
 */
public class QualityPickerListener implements DialogBuilder.QualityCallback {

    /**
     * Supplies the Analytics context and the cast helper that every branch uses.
     */
    public final Analytics.AdHolder outer;
    public final episodes.EpisodeItem source;
    /**
     * Position of the chosen source, passed on to the list and player listeners.
     */
    public final int index;

    public QualityPickerListener(Analytics.AdHolder outer, episodes.EpisodeItem source, int index) {
        this.outer = outer;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<quality.QualityOption> qualities, boolean showQualityList) {
        // When true, the qualities are listed for the user to pick. When false,
        // qualities.get(0) goes to a cast session or an external player.
        if (showQualityList) {
            // A null list in list mode shows a "NULL" toast and returns.
            if (qualities == null) {
                Toast.makeText(outer.analytics.context, "NULL", Toast.LENGTH_SHORT).show();
                return;
            }

            // Labels are built in list order, so a row index in the dialog equals an index into
            // qualities.
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    outer.analytics.context,
                    R.style.MyAlertDialogTheme
            );
            builder.setTitle(outer.analytics.context.getString(R.string.select_qualities));

            builder.setCancelable(true);
            // The source is cast to stream.StreamItem here, so an EpisodeItem of any other type
            // throws ClassCastException.
            builder.setItems(labels, new CastChooserClickListener(this, (stream.StreamItem) source, qualities, index));

            builder.show();
            return;
        }

        // Check for active cast session
        CastSession session = android.support.v4.media.c_2.a(outer.analytics.context);
        // A connected cast session takes priority over the player dialog. The first quality is
        // cast.
        if (session != null && session.isConnected()) {
            // Outside list mode, qualities must hold at least one entry, or get(0) throws.
            outer.castEpisode(source, session, qualities.get(0).url);
            return;
        }

        // Show external player chooser dialog
        Dialog playerDialog = new Dialog(outer.analytics.context);
        WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0,
                MiscUtils.createDialogWindow(playerDialog, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.a_2.e(playerDialog, lp);
        // Bottom gravity, with width and height matching the parent.
        lp.gravity = 80;
        lp.width = -1;
        lp.height = -1;

        LinearLayout btnVlc = playerDialog.findViewById(R.id.vlc);
        LinearLayout btnMx = playerDialog.findViewById(R.id.mxPlayer);
        LinearLayout btnEasy = playerDialog.findViewById(R.id.easyplexPlayer);
        LinearLayout btnWebCast = playerDialog.findViewById(R.id.webCast);

        // Each button's listener gets the same qualities and dialog; the trailing int selects that
        // listener's behaviour.
        btnVlc.setOnClickListener(new DialogChoiceClickListener(this, qualities, source, playerDialog, 1));
        btnMx.setOnClickListener(new StreamOptionClickListener(this, qualities, source, playerDialog, 0));
        btnWebCast.setOnClickListener(new ActionClickListener3(this, qualities, source, playerDialog, 0));
        btnEasy.setOnClickListener(new EpisodeClickListener2(this, source, index, qualities, playerDialog, 0));

        playerDialog.show();
        playerDialog.getWindow().setAttributes(lp);

        DialogHelpers.showDialogWithClick(playerDialog, 1, playerDialog.findViewById(R.id.bt_close), lp);
    }

    @Override
    public void onError() {
        // An extraction failure only shows a generic toast; nothing is retried.
        Toast.makeText(outer.analytics.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
