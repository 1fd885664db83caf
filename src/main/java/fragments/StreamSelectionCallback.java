package fragments;

import android.content.Context;

import settings.ActivityContext;

/** An episode whose chosen quality plays in a video app (ItemActionClickListener2 kind 5). */
public class StreamSelectionCallback {
    public final StreamSelectionCallback session = this, this$0 = this;
    public final Context helper;
    public final ActivityContext settings;

    public StreamSelectionCallback(Context helper, ActivityContext settings) {
        this.helper = helper;
        this.settings = settings;
    }
}
