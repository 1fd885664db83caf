/*
 * Extracted qualities for a stream link come in here. When the result is flagged as multiple, the
 * user picks one from a list dialog; otherwise the first option's URL plays at once through the
 * owning Analytics object. Extraction failures show a short toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import stream.StreamItem;
import streams.StreamLink;
import app.extractor.DialogBuilder;
import quality.QualityOption;

import com.fenlanex.R;

import java.util.ArrayList;
import java.util.List;

public class QualitySelectionCallback implements DialogBuilder.QualityCallback {
    public final Analytics owner;
    public final StreamItem source;
    public final List items;
    public final int index;

    public QualitySelectionCallback(Analytics owner, StreamItem source, List items, int index) {
        this.owner = owner;
        this.source = source;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean multiple) {
        // When the multiple flag is false, the first option is used directly, so a null or empty
        // list on that path throws.
        if (multiple) {
            if (qualityOptions != null) {
                // Labels are copied in list order, so the position the user taps lines up with the
                // same position in qualityOptions, which goes to the dispatcher.
                CharSequence[] charSequenceArr = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    charSequenceArr[i] = qualityOptions.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                StreamItem streamItem = source;
                List list = items;
                int i2 = index;
                // Dispatcher kind 0 receives this callback, the source item, the options, the link
                // list and the index.
                DialogClickDispatcher dialogClickDispatcher = new DialogClickDispatcher(this, streamItem, qualityOptions, list, i2, 0);
                builder.setItems(charSequenceArr, dialogClickDispatcher);
                builder.show();
                return;
            }
            Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();

        } else {
            Analytics analytics = owner;
            StreamItem streamItem2 = source;
            String str = qualityOptions.get(0).url;
            StreamLink streamLink = (StreamLink) items.get(index);
            // The source item plays with the first option's URL.
            analytics.startStream(streamItem2, str);
        }
    }

    @Override
    public void onError() {
        // Any extraction failure shows a short generic toast, and nothing is retried.
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
