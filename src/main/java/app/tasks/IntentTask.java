package app.tasks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts a prepared intent later (the external download once its countdown ends); without the
 * download manager app its store page opens instead.
 */
public final class IntentTask implements Runnable {
    public final int kind;
    public final Context context;
    public final Intent intent;

    public IntentTask(Context context, Intent intent, int kind) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notInstalled) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=idm.internet.download.manager")));
        }
    }
}
