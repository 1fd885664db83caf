/*
 * Handles a tap on one row of the quality list dialog. If a connected cast session exists, it
 * casts the chosen quality's URL straight away. Otherwise it builds a bottom stream dialog with
 * four player options, each wired to a listener that carries the same quality index and the dialog
 * so it can close it. All state comes from the fields captured when the list dialog was built.
 */
package app.player.options;

import app.vallevo.listeners.SourceClickListener;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.MiscUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import quality.QualityOption;

import java.util.ArrayList;
import java.util.Objects;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i is the tapped row, and the rows were built from the qualities list in the same order,
        // so it indexes that list directly.
        int position = i;
        StreamSelectionCallback callback = this.owner;
        CastSession session = this.castSession;
        ArrayList qualities = this.qualities;
        Media media = this.media;
        int playbackPosition = this.position;
        History history = this.history;
        // Fails with NullPointerException before any UI work if no callback was supplied, since
        // every later step reaches the host through it.
        Objects.requireNonNull(callback);
        if (session != null && session.isConnected()) { // don't show dialog when the user is connected to cast
            // The player dialog is skipped entirely, and the method returns once casting has
            // started.
            HistoryAdapter.HistoryViewHolder.startCast(callback.holder.presenter, session, ((QualityOption) qualities.get(position)).url, media);
            return;
        }
        // The dialog needs a context, which comes from the presenter's host.
        Dialog dialog = new Dialog(callback.holder.presenter.host.context);
        WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.a_2.e(dialog, params);
        // Anchors the window to the bottom of the screen and makes it fill both width and height.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
        LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
        LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
        // Each option listener receives the same quality index, so whichever player is chosen
        // plays the quality tapped in the list.
        vlc.setOnClickListener(new VlcOptionListener(callback, qualities, position, media, playbackPosition, dialog));
        mxPlayer.setOnClickListener(new SourceClickListener(callback, qualities, position, media, playbackPosition, dialog));
        webCast.setOnClickListener(new WebCastOptionListener(callback, qualities, position, media, playbackPosition, dialog));
        // This listener takes history and dismisses the dialog, while the other three take the
        // dialog only to close it in their own way.
        easyplexPlayer.setOnClickListener(new EasyPlexOptionListener(callback, media, playbackPosition, history, qualities, position, dialog));

        dialog.show();
        // The layout params are applied after show(), once the window is on screen; the
        // show-and-apply pair runs again after the close button is wired below.
        Objects.requireNonNull(dialog.getWindow()).setAttributes(params);
        // The close button gets a listener built with this dialog and the constant 8.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 8));
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setAttributes(params);
    }


    public QualityDialogClickListener(StreamSelectionCallback callback, CastSession session, ArrayList qualities, Media media, int position, History history) {
        this.owner = callback;
        this.castSession = session;
        this.qualities = qualities;
        this.media = media;
        this.position = position;
        this.history = history;
    }

    /**
     * Gives access to holder.presenter, through which the host context and the static start
     * helpers are reached.
     */
    public final StreamSelectionCallback owner;
    public final CastSession castSession;
    public final ArrayList qualities;

    public final Media media;
    public final int position;
    public final History history;
}
