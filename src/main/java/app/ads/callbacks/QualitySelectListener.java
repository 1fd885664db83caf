/*
 * Receives the qualities resolved for one stream link of an episode. When b asks for a choice, the
 * quality labels are listed in a dialog and the pick is handed to QualityOptionClickListener.
 * Otherwise the first quality's URL plays at once through the episode holder, together with the
 * link at index. Errors only show a short toast.
 */
package app.ads.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;

import java.util.ArrayList;

import quality.QualityOption;
import app.extractor.DialogBuilder;
import stream.StreamItem;
import streams.StreamLink;

/**
 * Quality selection listener.
 */
public class QualitySelectListener implements DialogBuilder.QualityCallback {
    public final Context context;
    public final StreamItem item;
    public final int slot;
    public final int index;
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public QualitySelectListener(EpisodeAdapter.EpisodeViewHolder owner, Context context, StreamItem item, int slot, int index) {
        this.owner = owner;
        this.context = context;
        this.item = item;
        this.slot = slot;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> data, boolean b) {
        // When b is false, data must be non-null and non-empty, or data.get(0) throws.
        if (b) {
            if (data != null) {
                // The labels keep the list order, so a tapped row position matches the same entry
                // in data.
                CharSequence[] numbers = new CharSequence[data.size()];
                for (int i = 0; i < data.size(); i++)
                    numbers[i] = data.get(i).quality;
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                QualityOptionClickListener clickListener = new QualityOptionClickListener(this, item, data, slot, index);
                builder.setItems(numbers, clickListener);
                builder.show();
            } else
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // The link is looked up again on the item by index, so index must lie within
            // item.getLinks().
            owner.startPlayback(item, data.get(0).url, slot, (StreamLink) item.getLinks().get(index));
        }
    }

    @Override
    public void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
