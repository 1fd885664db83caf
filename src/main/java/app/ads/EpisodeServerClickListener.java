/*
 * Handles a tap on one server in an episode's link list: item indexes links, whose entries must be
 * QualityOption. With a connected cast session, the episode is cast with that option's URL.
 * Otherwise a bottom sheet offers four players, each wired with the same callback, links, item,
 * episode and dialog, and the sheet is shown before its layout params are applied.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.c_2;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import quality.QualityOption;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.UiHelpers;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.EpisodeClickListener2;

public final class EpisodeServerClickListener implements DialogInterface.OnClickListener {

    public final QualitySelectionCallback owner;
    public final LatestEpisodes episode;
    public final ArrayList links;


    public EpisodeServerClickListener(QualitySelectionCallback owner, LatestEpisodes episode, ArrayList links) {
        this.owner = owner;
        this.episode = episode;
        this.links = links;
    }

    @Override
    public final void onClick(DialogInterface iface, int item) {
        final QualitySelectionCallback callback = this.owner;
        final LatestEpisodes episode1 = this.episode;
        final ArrayList l = this.links;
        // The cast state is read at tap time, so connecting or disconnecting between taps changes
        // which path is taken.
        Session castSession = c_2.a(callback.listener.owner.context);

        // A null session and a disconnected one both take the local-player path.
        if (castSession != null && castSession.isConnected()) {
            // the cast session has an active connection
            EpisodesAdapter.QualityResultListener.castEpisode(callback.listener, episode1, ((QualityOption) l.get(item)).url);
        } else {
            // theres no connection from Cast devices, so we try to find other alternatives to play the contenu
            final Dialog dialog = new Dialog(callback.listener.owner.context);
            WindowManager.LayoutParams wlp = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.a_2.e(dialog, wlp);
            // Bottom gravity with match-parent width and height anchors the sheet to the bottom
            // edge at full size.
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlcLayout,mxPlayerLayout,easyPlexPlayerLayout,webCastLayout;
            vlcLayout = dialog.findViewById(R.id.vlc);
            mxPlayerLayout = dialog.findViewById(R.id.mxPlayer);
            easyPlexPlayerLayout = dialog.findViewById(R.id.easyplexPlayer);
            webCastLayout = dialog.findViewById(R.id.webCast);

            // The trailing ids select branches inside each listener; the web cast button uses
            // DialogActionClickListener3 with id 0, which starts the episode stream with the
            // owner's language and hides this dialog.
            vlcLayout.setOnClickListener(new DialogActionClickListener1(callback,l, item, episode1,dialog,0));
            mxPlayerLayout.setOnClickListener(new EpisodeClickListener2( callback ,l, item, episode1,dialog,1));
            webCastLayout.setOnClickListener(new DialogActionClickListener3(callback ,l, item, episode1,dialog,0));

            easyPlexPlayerLayout.setOnClickListener(new DialogActionListener( callback , episode1,  l,  item,dialog,1));

            dialog.show();
            dialog.getWindow().setAttributes(wlp);
            UiHelpers.showDialogWithClick(dialog, 1, dialog.findViewById(R.id.bt_close),wlp);

        }

    }
}
