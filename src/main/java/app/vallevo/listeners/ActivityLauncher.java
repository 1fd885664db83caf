/*
 * Defers an Activity launch as a Runnable: the constructor captures a context, an intent and a
 * variant code, and run() later starts that intent from that context.
 */
package app.vallevo.listeners;

import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher implements Runnable {
    public final int variant;
    public final Context context;
    public final Intent intent;

    @Override
    public final void run() {
        // Every variant value, 0 included, ends in the same startActivity call on the stored
        // context.
        switch (this.variant) {
            case 0: {
                this.context.startActivity(this.intent);
                return;
            }
            default: {
                this.context.startActivity(this.intent);
                return;
            }
        }
    }

    public ActivityLauncher(Context context, Intent intent, int variant) {
        this.variant = variant;
        this.context = context;
        this.intent = intent;
    }
}
