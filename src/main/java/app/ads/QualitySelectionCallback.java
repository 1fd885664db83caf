/*
 * Receives the result of resolving an episode's page into quality options and turns it into UI.
 * When noOptions is true, it lists the quality labels in a dialog to choose from. Otherwise, it
 * checks for a connected Cast session and either casts the first quality at once or opens the
 * bottom player sheet, giving each of its four rows its own click listener. A failed resolve shows
 * a short error toast.
 */
package app.ads;

import android.app.Dialog;
import android.support.v4.media.c_2;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.Session;
import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import app.chooser.DownloadOptionClickListener;
import app.chooser.LinkClickListener;
import app.chooser.PlaybackChoiceClickListener;
import app.ui.listeners.UiHelpers;
import app.extractor.DialogBuilder;
import quality.QualityOption;
import streams.StreamLink;
import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.MiscUtils;

import java.util.ArrayList;

public class QualitySelectionCallback implements DialogBuilder.QualityCallback {

    public final EpisodesAdapter.QualityResultListener listener;
    public final LatestEpisodes episodes;
    /** The episode's stream whose page is resolved: its server, HLS and DRM go with the pick. */
    public final StreamLink stream;


    public QualitySelectionCallback(EpisodesAdapter.QualityResultListener listener, LatestEpisodes episodes, StreamLink stream) {
        this.listener = listener;
        this.episodes = episodes;
        this.stream = stream;

    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean noOptions) {
        // With noOptions set, the labels are listed for choosing; when clear, the list goes
        // straight to casting or the player sheet.
        if (noOptions) {
            if (qualities != null){
                // Labels are copied in list order, so the index the dialog reports to
                // EpisodeServerClickListener points at the same entry in qualities.
                CharSequence[] strQualities = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    strQualities[i] = qualities.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(listener.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(listener.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                EpisodeServerClickListener qualityClickListener = new EpisodeServerClickListener(this, episodes, qualities);
                builder.setItems(strQualities, qualityClickListener);
                builder.show();
            } else {
                // A null list with noOptions set only shows a toast; nothing plays.
                Toast.makeText(listener.owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }


        } else {

            Session session = c_2.a(listener.owner.context);
            // Without a session, or with one not connected, the player sheet is shown; only a live
            // session skips it.
            if (session == null || !session.isConnected()) {
                Dialog dialog = new Dialog(listener.owner.context);
                WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0,
                        MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.a_2.e(dialog, params);
                // Gravity.BOTTOM with -1 (MATCH_PARENT) for width and height pins the sheet to the
                // bottom at full size.
                params.gravity = Gravity.BOTTOM;
                params.width = -1;
                params.height = -1;

                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mx_player = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplex = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout web_cast = dialog.findViewById(R.id.webCast);

                // Each row gets its own listener built from this callback, the qualities, the
                // episodes and the dialog; the easyplex row takes episodes before qualities.
                vlc.setOnClickListener(new PlaybackChoiceClickListener(this, qualities, episodes, dialog, 1));
                mx_player.setOnClickListener(new LinkClickListener(this, qualities, episodes, dialog, 2));
                web_cast.setOnClickListener(new DownloadOptionClickListener(this, qualities, episodes, dialog, 1));
                easyplex.setOnClickListener(new DialogChoiceClickListener(this, episodes, qualities, dialog, 2));

                dialog.show();
                // The params are applied after show() so they replace the window's default
                // attributes.
                dialog.getWindow().setAttributes(params);
                UiHelpers.showDialogWithClick(dialog, 3, dialog.findViewById(R.id.bt_close), params);
            } else {
                // A connected session casts the first quality's url without asking; an empty list
                // throws IndexOutOfBoundsException here.
                EpisodesAdapter.QualityResultListener.castEpisode(listener, episodes, qualities.get(0).url);
            }
        }
    }

    @Override
    public void onError() {

        Toast.makeText(listener.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
