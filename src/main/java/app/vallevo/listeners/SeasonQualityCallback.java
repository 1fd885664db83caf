/*
 * Takes the qualities a resolver found for a series episode and passes one URL on to the adapter's
 * download options dialog. With a single quality, the first entry goes straight through. With
 * several, a cancelable list dialog lets the user pick. A resolver error shows a short toast.
 */
package app.vallevo.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;

import java.util.ArrayList;
import java.util.List;

import app.extractor.DialogBuilder;
import quality.QualityOption;
import stream.StreamItem;
import streams.StreamLink;

/**
 * Gets the qualities resolved from a series episode's embedded download link: the chosen (or
 * only) one goes to the download options (download manager app or its install link).
 */
public class SeasonQualityCallback implements DialogBuilder.QualityCallback {
    public final SeasonAdapter owner;
    public final StreamItem streamItem;
    public final List<StreamLink> links;
    public final int position;

    public SeasonQualityCallback(SeasonAdapter owner, StreamItem streamItem, List<StreamLink> links, int position) {
        this.owner = owner;
        this.streamItem = streamItem;
        this.links = links;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (!multipleQualities) {
            // The flag, not the list size, decides this branch, and entries after the first are
            // ignored.
            owner.showDownloadOptionsDialog(streamItem, qualities.get(0).url);
            return;
        }
        // Labels keep the list's order, so the tapped index picks the matching URL: choosing the
        // second of [720p, 1080p] hands on the 1080p URL.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).quality;
        }
        new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme)
                .setTitle(owner.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> owner.showDownloadOptionsDialog(streamItem, qualities.get(which).url))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
