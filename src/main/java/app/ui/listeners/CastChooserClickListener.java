/*
 * Handles a choice in a quality list. With a connected cast session it casts the URL of the
 * selected quality. Otherwise it opens a full-screen bottom dialog of four player options, each
 * row wired to its own listener with the same qualities, episode and clicked index. The
 * QualityPickerListener's outer object supplies the context and the startCast method.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;

import java.util.ArrayList;

import quality.QualityOption;
import stream.StreamItem;

public final class CastChooserClickListener implements DialogInterface.OnClickListener{
    public final QualityPickerListener it ;
    public final StreamItem episode ;
    public final ArrayList<QualityOption> qualities ;
    /**
     * Index into qualities used for casting and given to SeasonClickListener; the other row
     * listeners get the dialog's which instead.
     */
    public final int selectedIndex ;

    public CastChooserClickListener(QualityPickerListener qualityPickerListener  ,
                             StreamItem episode_, ArrayList<QualityOption> qualities_list, int selected) {

        this.it = qualityPickerListener ;
        this.episode = episode_ ;
        this.qualities = qualities_list ;
        this.selectedIndex = selected ;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The session is looked up from the host context. A null or disconnected session means no
        // cast device, so the player chooser is shown.
        final CastSession storedSession = android.support.v4.media.c_2.a(it.outer.host.context);
        {
            if (storedSession != null && storedSession.isConnected()) {

                // Casts the quality at selectedIndex, not at which.
                it.outer.startCast(episode,
                        storedSession,  qualities.get(selectedIndex).url);

            } else {

                final Dialog dialogPlayOption = new Dialog(it.outer.host.context);
                final android.view.Window dialogViewSheet = MiscUtils.createDialogWindow(dialogPlayOption, 1,
                        R.layout.dialog_bottom_stream, false);
                final WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0,
                        dialogViewSheet);
                android.support.v4.media.a_2.e(dialogPlayOption, params);

                // These params are changed after being passed on, and they reach the window only
                // through setAttributes after show(), so the bottom gravity and full size take
                // effect.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                final LinearLayout playWithVlC = dialogPlayOption.findViewById(R.id.vlc);
                final LinearLayout playWithMxPlayer = dialogPlayOption.findViewById(R.id.mxPlayer);
                final LinearLayout playWithEasyplex = dialogPlayOption.findViewById(R.id.easyplexPlayer);
                final LinearLayout cast_web = dialogPlayOption.findViewById(R.id.webCast);
                // Three row listeners take the dialog's which as the quality index and a trailing
                // kind 0. The fourth row takes both selectedIndex and which.
                playWithVlC.setOnClickListener(new DialogActionListener(it, qualities,
                        which, episode, dialogPlayOption, 0));
                playWithMxPlayer.setOnClickListener(new DialogActionListener2(it, qualities,
                        which, episode, dialogPlayOption, 0));
                cast_web.setOnClickListener(new ItemActionClickListener2(it, qualities,
                        which, episode, dialogPlayOption, 0));
                playWithEasyplex.setOnClickListener(new SeasonClickListener(it, episode,
                        selectedIndex, qualities, which, dialogPlayOption));
                dialogPlayOption.show();
                // Applied after show(), once the dialog window has been set up.
                dialogPlayOption.getWindow().setAttributes(params);
                ScriptUtils.showDialogWithListener(dialogPlayOption, 1,
                        dialogPlayOption.findViewById(R.id.bt_close), params);
            }
        }
    }
}
