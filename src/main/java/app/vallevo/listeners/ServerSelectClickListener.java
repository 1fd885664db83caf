/*
 * Handles the pick in a server list of QualityOption entries. If the presenter's activity has a
 * connected cast session, the chosen option's link goes straight to castStream. Otherwise it
 * builds a bottom sheet of player rows and gives each row a listener carrying the same list and
 * chosen index, so every row plays the picked option. The built-in player row uses
 * PlaybackLinkClickListener, which opens the link with the stored History, HomeData and Media.
 */
package app.vallevo.listeners;

import app.ui.listeners.EpisodeClickListener2;
import app.ads.DialogActionClickListener3;
import app.ads.DialogActionClickListener4;
import app.ui.listeners.UiHelpers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoQualityCallback;

import app.ui.listeners.MiscUtils;

import app.home.model.HomeData;
import quality.QualityOption;

import java.util.ArrayList;

public final class ServerSelectClickListener implements DialogInterface.OnClickListener {
    public final ValleVoQualityCallback owner;
    public final HomeData details;
    public final ArrayList items;
    public final History history;
    public final Media media;

    public ServerSelectClickListener(ValleVoQualityCallback valleVoListener, HomeData homeData, ArrayList list, History history, Media media1) {
        owner = valleVoListener;
        details = homeData;
        items = list;
        this.history = history;
        media = media1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ValleVoQualityCallback valleVoListener = owner;
        HomeData homeData = details;
        ArrayList list = items;
        History history = this.history;
        Media media = this.media;
        // Read on each click rather than stored, so a session connected after the list was built
        // is still used.
        Session castSession = valleVoListener.presenter.outer.castSession;

        if (castSession != null && castSession.isConnected()) {

            // Only the picked option's link is cast; no sheet is built on this path.
            valleVoListener.presenter.castStream(homeData, ((QualityOption) list.get(which)).link);
        } else {
            // A new dialog is built on every click; its layout id goes to
            // MiscUtils.createDialogWindow, and the row lookups below depend on that content.
            Dialog dialog = new Dialog(valleVoListener.presenter.outer);
            WindowManager.LayoutParams layoutParams = androidx.appcompat.widget.c_2.b(0,
                MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.a_2.e(dialog, layoutParams);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet covers the screen.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;

            LinearLayout vlcPlayer = (LinearLayout)dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webcast = (LinearLayout)dialog.findViewById(R.id.webCast);
           // All four rows are wired here, webCast included, and each gets the same list and which
           // so that they all act on the one option.
           webcast.setOnClickListener(new DialogActionClickListener4(valleVoListener, homeData, 
               list, which, dialog, 4));
           vlcPlayer.setOnClickListener(new EpisodeClickListener2(valleVoListener, 
               homeData, list, which, dialog));
           mxPlayer.setOnClickListener(new DialogActionClickListener3(valleVoListener, 
               homeData, list, which, dialog));
            easyplexPlayer.setOnClickListener(new PlaybackLinkClickListener(valleVoListener,
                 list, which, history, homeData, media, dialog ));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            // showDialogWithClick receives the close button and the same layout parameters that
            // were applied just above.
            UiHelpers.showDialogWithClick(dialog, 8, dialog.findViewById(R.id.bt_close), layoutParams);
        }
    }
}
