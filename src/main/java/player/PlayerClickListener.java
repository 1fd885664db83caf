package player;

import android.app.Activity;
import android.view.View;

/** Kind 0: the close button of the splash screen's warning dialog closes the app. */
public final class PlayerClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public PlayerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finishAffinity();
    }
}
