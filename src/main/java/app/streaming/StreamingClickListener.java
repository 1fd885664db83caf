package app.streaming;

import android.view.View;

import com.fenlanex.ui.streaming.StreamingetailsActivity;

/** The play button of the live-stream details: the stream goes through the premium gate (handlePlayClick). */
public final class StreamingClickListener implements View.OnClickListener {
    public final int kind;
    public final StreamingetailsActivity activity;
    public final String first;
    public final String second;

    public StreamingClickListener(StreamingetailsActivity activity, String first, String second, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        activity.handlePlayClick(activity.currentMedia);
    }
}
