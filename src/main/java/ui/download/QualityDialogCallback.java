/*
 * Handles the result of a quality lookup for a DownloadViewHolder's item. When a choice is
 * offered, the labels are listed in an AlertDialog whose selection goes to DialogClickListener2.
 * Otherwise the first entry's URL opens the external download-options dialog. A null list or a
 * failed lookup only shows a short toast.
 */
package ui.download;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.extractor.DialogBuilder;
import quality.QualityOption;
import app.model.MediaItem2;
import app.ui.listeners.DialogClickListener2;

import com.fenlanex.R;

import java.util.ArrayList;

public class QualityDialogCallback implements DialogBuilder.QualityCallback {
    public final DownloadAdapter.DownloadViewHolder viewHolder;
    public final MediaItem2 item;

    public QualityDialogCallback(DownloadAdapter.DownloadViewHolder viewHolder, MediaItem2 item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> arrayList, boolean bl) {
        // When bl is false there is no picker and index 0 is used directly, so the list must then
        // be non-null and non-empty.
        if (bl) {
            ArrayList<QualityOption> qualities = arrayList;
            if (qualities != null) {
                // Labels keep list order, so position i in the dialog corresponds to
                // qualities.get(i), e.g. the third row is qualities.get(2).
                CharSequence[] charSequence = new CharSequence[qualities.size()];
                int i = 0;
                while (i < qualities.size()) {
                    charSequence[i] = qualities.get(i).label;
                    ++i;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.viewHolder.outerAdapter().context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.viewHolder.outerAdapter().context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                final MediaItem2 item = this.item;
                // The listener gets this callback, the item and the whole list, so it can reach
                // the holder and the chosen option.
                DialogClickListener2 dialogClickListener2 = new DialogClickListener2(this, item, qualities, 1);
                builder.setItems(charSequence, dialogClickListener2);
                builder.show();
            } else {
                Toast.makeText(this.viewHolder.outerAdapter().context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            DownloadAdapter.DownloadViewHolder.showDownloadOptions(this.viewHolder, item, arrayList.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this.viewHolder.outerAdapter().context, "Error", Toast.LENGTH_SHORT).show();
    }
}
