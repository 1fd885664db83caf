/*
 * Item listener for the quality list built by QualitySelectionCallback: the tapped index selects a
 * QualityOption whose URL goes, with the stream item, to the adapter's download-options dialog.
 */
package app.vallevo.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import quality.QualityOption;
import stream.StreamItem;
import streams.StreamLink;

public final class QualityDialogListener implements DialogInterface.OnClickListener {
    public final QualitySelectionCallback callback;
    public final StreamItem item;
    public final ArrayList qualities;
    public final List links;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SeasonAdapter adapter = callback.owner;
        // which is the row index in the dialog, matching the order in which the quality labels
        // were built.
        String url = ((QualityOption) qualities.get(which)).url;
        StreamLink link = (StreamLink) links.get(position);
        adapter.showDownloadOptionsDialog(item, url);
    }

    public QualityDialogListener(QualitySelectionCallback callback, StreamItem item, ArrayList qualities, List links, int position) {
        this.callback = callback;
        this.item = item;
        this.qualities = qualities;
        this.links = links;
        this.position = position;
    }
}
