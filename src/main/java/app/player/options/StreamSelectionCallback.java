/*
 * Receives the loaded qualities for a history item and decides how to present them. Legacy sources
 * get a titled list dialog whose rows lead to QualityDialogClickListener. Other sources either
 * cast the first quality when a cast session is connected, or open the bottom stream dialog with
 * four player options. Host context, session, media, playback position and history are captured at
 * construction and passed on to every listener created.
 */
package app.player.options;

import app.ui.listeners.AdChooserClickListener;
import app.ui.listeners.ItemActionClickListener2;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.UiHelpers;
import quality.QualityOption;
import app.extractor.DialogBuilder;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;

import java.util.ArrayList;

public class StreamSelectionCallback implements DialogBuilder.QualityCallback {

    public StreamSelectionCallback(HistoryAdapter.HistoryViewHolder.HistoryRowHost callback, CastSession session, Media media, int position, History history) {
        this.holder = callback;
        this.session = session;
        this.media = media;
        this.position = position;
        this.history = history;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isLegacySource) {
        // Legacy sources let the user pick a quality first; the player choice comes after, in
        // QualityDialogClickListener.
        if (isLegacySource) {
            int i = 0;
            if (qualities != null) {
                // Labels are filled in list order, so a row index is also an index into qualities.
                CharSequence[] strings = new CharSequence[qualities.size()];
                for (; i < qualities.size(); i++) {
                    strings[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.holder.presenter.host.context, R.style.MyAlertDialogTheme);
                dialog.setTitle(this.holder.presenter.host.context.getString(R.string.select_qualities));
                dialog.setCancelable(true);
                CastSession session = this.session;
                Media media = this.media;
                int position = this.position;
                History history = this.history;
                // Passing this callback lets the row listener reach the host and build the player
                // dialog with the same captured state.
                QualityDialogClickListener onClickListener = new QualityDialogClickListener(this, session, qualities, media, position, history);
                dialog.setItems(strings, onClickListener);
                dialog.show();
                return;
            }
            // A null list in the legacy branch only shows a toast, and no dialog opens.
            Toast.makeText(this.holder.presenter.host.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        CastSession session2 = this.session;
        // For non-legacy sources, a null session or a disconnected one falls through to the player
        // dialog.
        if (session2 != null && session2.isConnected()) {
            // When connected to Chromecast, play the first quality of the list
            HistoryAdapter.HistoryViewHolder.startCast(this.holder.presenter, session2, qualities.get(0).url, this.media);
            return;
        }
        Dialog dialog2 = new Dialog(this.holder.presenter.host.context);
        // The window is set up through helpers with the dialog_bottom_stream layout before the
        // option views are looked up.
        WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(dialog2, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.a_2.e(dialog2, params);
        // Anchors the window to the bottom and makes it fill both width and height.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        LinearLayout vlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
        LinearLayout mxPlayer = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
        LinearLayout easyplexPlayer = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
        LinearLayout webCast = (LinearLayout) dialog2.findViewById(R.id.webCast);
        Media media2 = this.media;
        int position2 = this.position;
        History history2 = this.history;
        // Each option gets this callback, the full quality list, media, playback position and the
        // dialog; the first two listeners also take the constants 6 and 5.
        vlc.setOnClickListener(new ItemActionClickListener2(this, qualities, media2, position2, dialog2, 6));
        mxPlayer.setOnClickListener(new AdChooserClickListener(this, qualities, media2, position2, dialog2, 5));
        webCast.setOnClickListener(new com.paypal.pyplcheckout.utils.c_2(this, qualities, media2, position2, dialog2));
        // Only this option receives history, and it always plays the first quality.
        easyplexPlayer.setOnClickListener(new DefaultQualityClickListener(this, media2, position2, history2, qualities, dialog2));
        dialog2.show();
        dialog2.getWindow().setAttributes(params);
        // The close button and the layout params are handed to the helper together with the
        // constant 11.
        UiHelpers.showDialogWithClick(dialog2, 11, dialog2.findViewById(R.id.bt_close), params);


    }

    @Override
    public void onError() {
        // Load failures show only a short generic toast; no dialog opens.
        Toast.makeText(this.holder.presenter.host.context, "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Other classes in this package reach the presenter and host context through this field.
     */
    public final HistoryAdapter.HistoryViewHolder.HistoryRowHost holder;
    public final CastSession session;
    public final Media media;

    public final int position;
    public final History history;
}
