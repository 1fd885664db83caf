package app.widget;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A message shown at the bottom of the screen, with an optional OK action. */
public class MessageBar {
    public final Snackbar snackbar;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** A bar with text over the activity's content; duration is a Snackbar length. */
    public static MessageBar make(Activity activity, String text, int duration) {
        return new MessageBar(Snackbar.make(activity.findViewById(android.R.id.content), text, duration));
    }

    /** Adds an OK button that runs listener and closes the bar. */
    public MessageBar setAction(View.OnClickListener listener) {
        snackbar.setAction(android.R.string.ok, listener);
        return this;
    }
}
