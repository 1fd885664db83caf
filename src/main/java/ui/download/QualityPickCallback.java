/*
 * Handles the result of a quality lookup for a DownloadViewHolder's item and leads to the in-app
 * download path. When a choice is offered, the labels are listed in an AlertDialog whose selection
 * goes to PlaybackChoiceListener. Otherwise the first entry's URL goes straight to the holder's
 * addDownload. A null list or a failed lookup only shows a short toast.
 */
package ui.download;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.PlaybackChoiceListener;
import app.extractor.DialogBuilder;
import quality.QualityOption;
import app.model.MediaItem2;

import com.fenlanex.R;

import java.util.ArrayList;

public class QualityPickCallback implements DialogBuilder.QualityCallback {
    public final DownloadAdapter.DownloadViewHolder viewHolder;
    public final MediaItem2 item;

    public QualityPickCallback(DownloadAdapter.DownloadViewHolder viewHolder, MediaItem2 item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> arrayList, boolean bl) {
        // When bl is false, index 0 is read without a check, so the list must then be non-null and
        // non-empty.
        if (bl) {
            ArrayList<QualityOption> qualities = arrayList;
            if (qualities != null) {
                // The array is filled in list order, so the dialog's row i matches
                // qualities.get(i).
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
                PlaybackChoiceListener dialogClickListener2 = new PlaybackChoiceListener(this, item, qualities);
                builder.setItems(charSequence, dialogClickListener2);
                builder.show();
            } else {
                Toast.makeText(this.viewHolder.outerAdapter().context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Skips the picker and starts addDownload directly, which needs the adapter's context
            // and media to be set.
            this.viewHolder.addDownload(this.item, arrayList.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this.viewHolder.outerAdapter().context, "Error", Toast.LENGTH_SHORT).show();
    }
}
