/*
 * Quality callback that leads to the adapter's download-options dialog for one stream item. With
 * requireSelection set it lists the quality names and lets QualityDialogListener forward the
 * chosen URL; otherwise it uses the first quality directly. An error or a null list each shows a
 * short toast.
 */
package app.vallevo.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;

import java.util.ArrayList;
import java.util.List;

import quality.QualityOption;
import app.extractor.DialogBuilder;
import stream.StreamItem;
import streams.StreamLink;

public class QualitySelectionCallback implements DialogBuilder.QualityCallback {

    public final SeasonAdapter owner;
    public final StreamItem streamItem;
    public final List<StreamLink> links;
    public final int position;


    public QualitySelectionCallback(SeasonAdapter owner, StreamItem streamItem, List<StreamLink> links, int position) {
        this.owner = owner;
        this.streamItem = streamItem;
        this.links = links;
        this.position = position;
    }


    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> streams, boolean requireSelection) {
        if (requireSelection) {
            if (streams != null) {
                // One label per QualityOption in the same order, so the chosen row index is valid
                // for streams.
                CharSequence[] sequence = new CharSequence[streams.size()];
                for (int i = 0; i < streams.size(); i++) {
                    sequence[i] = streams.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));

                // Cancelable, so back or an outside tap closes the list without opening the
                // download dialog.
                builder.setCancelable(true);
                QualityDialogListener qualityDialogListener = new QualityDialogListener(this, streamItem, streams, links, position);

                builder.setItems(sequence, qualityDialogListener);
                builder.show();
            } else {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Requires streams non-null and non-empty when no selection is asked for.
            String url = streams.get(0).url;
            // links.get(position) throws if position is outside links, even on this direct path.
            StreamLink link = links.get(position);
            owner.showDownloadOptionsDialog(streamItem, url);
        }
    }


    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }


}
