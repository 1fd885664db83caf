/*
 * Receives the qualities resolved for one stream. When several are flagged, it shows a dialog of
 * their labels and passes the pick to OptionPickListener. Otherwise it plays the first quality
 * through the host. item, links and index identify the stream and link, and are handed unchanged
 * to the dialog listener.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;

import java.util.ArrayList;
import java.util.List;

import app.extractor.DialogBuilder;
import quality.QualityOption;
import stream.StreamItem;
import streams.StreamLink;

public class QualityPickerCallback implements DialogBuilder.QualityCallback {
public final int index;
public final Analytics host;
public final StreamItem item;
public final List links;
public QualityPickerCallback(Analytics host, StreamItem item, List links, int index) {
this.host = host;
this.item = item;
this.links = links;
this.index = index;
}

@Override
public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // The flag, not the list size, picks the path. The null check exists only on the dialog
        // path, so the direct path throws on a null or empty list.
        if (multipleQualities) {
        if (qualities != null) {
        CharSequence[] labels = new CharSequence[qualities.size()];

        for(int i = 0; i < qualities.size(); ++i) {
        // Labels follow list order, so the position picked in the dialog equals the index into
        // qualities.
        labels[i] = qualities.get(i).quality;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.context, R.style.MyAlertDialogTheme);

        String title = this.host.context.getString(R.string.select_qualities);
  StreamItem selectedItem = this.item;
  List streamLinks = this.links;
  int position = this.index;
  OptionPickListener listener = new OptionPickListener(this, selectedItem, qualities, streamLinks, position);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setItems(labels, listener);
        builder.show();
        } else {
        Toast.makeText(this.host.context, "NULL", Toast.LENGTH_SHORT).show();
        }
        } else {
        // The link is read from links at index, so index must be within the bounds of links.
        this.host.playStream(this.item, qualities.get(0).url, (StreamLink) this.links.get(this.index));
        }

        }

@Override
public void onError() {
        Toast.makeText(this.host.context, "Error", Toast.LENGTH_SHORT).show();
        }

/** The quality dialog's listener plays the picked quality through this callback, as the single-quality path does. */
public final QualityPickerCallback picker = this;

/**
 * Casts back to the stream types, so arguments that are not a StreamItem and a StreamLink throw
 * ClassCastException.
 */
public void play(episodes.EpisodeItem item, String url, episodes.EpisodeSource link) {
        this.host.playStream((StreamItem) item, url, (StreamLink) link);
        }

}
