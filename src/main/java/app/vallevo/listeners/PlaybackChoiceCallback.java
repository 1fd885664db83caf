/*
 * Quality callback for downloading one stream link. When the extractor reports qualities and asks
 * for a choice, it shows a titled list whose picks go to SourceQualityClickListener; otherwise it
 * starts the download at once with the first quality. Both paths end in owner.startDownload with
 * links.get(position).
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

public class PlaybackChoiceCallback implements DialogBuilder.QualityCallback {

    public final SeasonAdapter owner;
    public final StreamItem streamItem;
    public final List<StreamLink> links;
    public final int position;


    public PlaybackChoiceCallback(SeasonAdapter owner, StreamItem streamItem, List<StreamLink> links, int position) {
        this.owner = owner;
        this.streamItem = streamItem;
        this.links = links;
        this.position = position;
    }


    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> sources, boolean needsPicker) {
        if (needsPicker) {
            if (sources != null) {
                // Labels are the quality strings in list order, so the dialog's index which maps
                // straight back to sources.get(which).
                CharSequence[] cs = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    cs[i] = sources.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                SourceQualityClickListener listener = new SourceQualityClickListener(this, streamItem, sources, links, position);
                builder.setItems(cs, listener);
                builder.show();
            } else {
                // A null list with needsPicker set only shows a short toast and starts nothing.
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Requires sources non-null with at least one entry, and position within links; for
            // example, position 2 needs links.size() of 3 or more.
            owner.startDownload(streamItem, sources.get(0).url, links.get(position));
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }


}
