/*
 * Quality-load callback for a history row that lets the user choose how to play the resolved
 * streams. When only one quality is reported, it opens a bottom dialog of player choices; each
 * choice is wired to a click listener that receives this callback, the qualities, the source and
 * the dialog. With several qualities, it lists their labels and hands the choice to
 * QualityItemClickListener along with the history entry and index.
 */
package app.player.options;

import app.chooser.DownloadOptionClickListener;
import app.chooser.LinkClickListener;
import app.chooser.PlaybackChoiceClickListener;
import app.ui.listeners.UiHelpers;
import app.extractor.DialogBuilder;
import app.ui.listeners.MiscUtils;
import app.home.model.HomeData;
import quality.QualityOption;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;

import java.util.ArrayList;

public class QualitySelectionCallback implements DialogBuilder.QualityCallback {
    public final HistoryAdapter.HistoryViewHolder.HistoryRowHost parent;
    public final HomeData source;
    public final History history;
    public final int index;

    public QualitySelectionCallback(HistoryAdapter.HistoryViewHolder.HistoryRowHost dialogContext, HomeData source, History history, int index) {
        this.parent = dialogContext;
        this.source = source;
        this.history = history;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // The single-quality case is checked first, so the player dialog is built even when
        // qualities is null, and the null list is handed to the listeners.
        if (!multipleQualities) {
            Dialog dialog = new Dialog(parent.parent.host.activity);
            WindowManager.LayoutParams layoutParams = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.a_2.e(dialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            LinearLayout vlcLayout = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayerLayout = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexLayout = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastLayout = dialog.findViewById(R.id.webCast);
            // The trailing numbers are passed to the listeners as given; WatchAdsClickListener
            // instead carries the history entry and index.
            vlcLayout.setOnClickListener(new PlaybackChoiceClickListener(this, qualities, source, dialog, 3));
            mxPlayerLayout.setOnClickListener(new LinkClickListener(this, qualities, source, dialog, 5));
            webCastLayout.setOnClickListener(new DownloadOptionClickListener(this, qualities, source, dialog, 8));
            easyplexLayout.setOnClickListener(new WatchAdsClickListener(this, source, history, index, qualities, dialog));
            dialog.show();
            // The layout parameters, with bottom gravity and full width and height, are applied to
            // the window only after it is shown.
            dialog.getWindow().setAttributes(layoutParams);
            UiHelpers.showDialogWithClick(dialog, 14, dialog.findViewById(R.id.bt_close), layoutParams);
        } else if (qualities != null) {
            // Example: three options labelled 360p, 720p and 1080p become three list rows in the
            // same order, so the clicked row index matches the position in qualities.
            CharSequence[] items = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                items[i] = qualities.get(i).label;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(parent.parent.host.activity, R.style.MyAlertDialogTheme);
            builder.setTitle(parent.parent.host.activity.getString(R.string.select_qualities));
            builder.setCancelable(true);
            QualityItemClickListener qualityItemClickListener = new QualityItemClickListener(this, qualities, source, history, index);
            builder.setItems(items, qualityItemClickListener);
            builder.show();
        } else {
            // Only reached when several qualities were reported but the list is null.
            Toast.makeText(parent.parent.host.activity, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(parent.parent.host.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
