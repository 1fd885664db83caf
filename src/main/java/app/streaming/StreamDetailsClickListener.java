/*
 * Click handler that captures everything it needs at construction. On click it asks the details
 * activity to start the player with that media, label and item, then hides the dialog.
 */
package app.streaming;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import app.model.MediaItem2;

/**
 * Click listener that hands the media, label and item to the details activity, then hides the dialog.
 */
public final class StreamDetailsClickListener implements View.OnClickListener {

    public final StreamingetailsActivity activity;

    public final Media media;

    public final String label;

    public final MediaItem2 callback;

    public final Dialog dialog;

    public StreamDetailsClickListener(StreamingetailsActivity activity, Media media,
                                      String label,
                                      MediaItem2 callback, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.label = label;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The player is started before the dialog is hidden. `hide()` only hides the dialog and
        // does not dismiss it.
        activity.startPlayerWithSettings(media, label, callback);
        dialog.hide();
    }
}
