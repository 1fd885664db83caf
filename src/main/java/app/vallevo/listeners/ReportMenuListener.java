/*
 * Handles the overflow menu of an episode row. Choosing the report item builds a bottom dialog
 * filled with the series title and poster. A close button is wired to dismiss the dialog, and a
 * send button passes the typed text and title to ActionClickListener3.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.ui.click.ObserverUtils;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.DialogDismissSwitchListener;
import app.ui.listeners.MiscUtils;

import com.fenlanex.R;

import stream.StreamItem;
import app.util.PlayerUtils;

public final class ReportMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SeasonAdapter.EpisodeViewHolder host;
    public final StreamItem episode;
    /**
     * The position argument is accepted but not stored.
     */
    public ReportMenuListener(SeasonAdapter.EpisodeViewHolder host, StreamItem episode, int position) {
        this.host = host;
        this.episode = episode;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        SeasonAdapter.EpisodeViewHolder host = this.host;
        StreamItem episode = this.episode;
        // Only the report item opens the dialog, yet the method returns true for every item, so
        // all menu clicks count as handled.
        if (it.getItemId() == R.id.report_menu) {
            // The dialog is built on the adapter's context, so it belongs to the screen that hosts
            // the episode list.
            Dialog dialog = new Dialog(host.adapter.context);
            WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0,
                    MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_report, false));
            android.support.v4.media.a_2.e(dialog, lp);
            lp.gravity = 80;
            // -1 is MATCH_PARENT for both dimensions, and gravity 80 above is Gravity.BOTTOM.
            lp.width = -1;
            lp.height = -1;

            EditText et_post = (EditText)dialog.findViewById(R.id.et_post);
            TextView mtit = (TextView)dialog.findViewById(R.id.movietitle);
            ImageView myimg = (ImageView)dialog.findViewById(R.id.image_movie_poster);
            // With seriesSlug A, seriesName B and episode 5, the text becomes "A :  Temporada B
            // Episódio 5". The same string is sent with the report.
            String _title = host.adapter.seriesSlug +" :" +  "  " + "Temporada" + " " + host.adapter.seriesName + " Episódio " + episode.getEpisodeNumber();
            mtit.setText(_title);
            PlayerUtils.loadImage(host.adapter.context, myimg, host.adapter.media.getPosterPath());
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissSwitchListener(dialog, 12));
            // Variant 3 of ActionClickListener3 gets the holder, the input field, the title and
            // the dialog, so it can read the text and close the dialog.
            dialog.findViewById(R.id.view_report).setOnClickListener(new ActionClickListener3(host, et_post, _title, dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            // The close button and the same layout params are passed along after the window
            // attributes are set.
            ObserverUtils.showDialogWithClick(dialog, 8, dialog.findViewById(R.id.bt_close), lp);
        }

        return true;
    }
}
