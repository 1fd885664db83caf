/*
 * Handles the popup menu of an episode row. Choosing the report item builds a report dialog
 * anchored to the bottom of the window. The dialog shows the series, season and episode line and
 * the poster, and its close and send buttons are wired to other listeners. Every menu item,
 * including unknown ones, is reported as handled.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.fenlanex.R;

import java.util.Objects;

import stream.StreamItem;
import app.util.PlayerUtils;

public final class ReportMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final StreamItem streamItem;
    /**
     * Gives access to the outer screen's context, series name, season number and media.
     */
    public final Analytics.AdHolder adHolder;
    public ReportMenuItemListener(Analytics.AdHolder adHolder, StreamItem streamItem, int action) {
        this.adHolder = adHolder;
        this.streamItem = streamItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Analytics.AdHolder adHolder = this.adHolder;
        StreamItem streamItem = this.streamItem;
        // Throws NullPointerException early if the holder is null.
        Objects.requireNonNull(adHolder);
        switch (menuItem.getItemId()) {
            case R.id.report_menu:
                Dialog dialog = new Dialog(adHolder.outer.context);
                WindowManager.LayoutParams windowParamsHelper = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_report, false));
                android.support.v4.media.a_2.e(dialog, windowParamsHelper);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // window from the bottom edge.
                windowParamsHelper.gravity = 80;
                windowParamsHelper.width = -1;
                windowParamsHelper.height = -1;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                TextView textView = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                // For example, series "X", season 2 and episode 5 produce "X :  Temporada 2
                // Episódio 5", with two spaces after the colon.
                String str = adHolder.outer.serieName + " :  Temporada " + adHolder.outer.seasonNumber + " Episódio " + streamItem.getEpisodeNumber();
                textView.setText(str);
                Analytics analytics = adHolder.outer;
                PlayerUtils.loadImage(analytics.context, imageView, analytics.media.getPosterPath());
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 0));
                // The send button gets the text field, the title line and the dialog so it can
                // read the report text and close the dialog.
                dialog.findViewById(R.id.view_report).setOnClickListener(new DialogChoiceClickListener(adHolder, editText, str, dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(windowParamsHelper);
                UiHelpers.showDialogWithClick(dialog, 0, dialog.findViewById(R.id.bt_close), windowParamsHelper);
            // The report case falls through here, so both paths return true to mark the click as
            // consumed.
            default:
                return true;
        }
    }
}
