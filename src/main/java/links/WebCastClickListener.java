package links;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.ui.streaming.StreamingetailsActivity;

import app.util.PlayerUtils;

/**
 * The app's click dispatcher (target, payload, dialog, kind) for the web video caster row of a
 * player sheet. Kind 5: the single link of a live stream goes to the web caster, then the sheet
 * hides.
 */
public final class WebCastClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Dialog dialog;

    public WebCastClickListener(Object target, Object payload, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StreamingetailsActivity activity = (StreamingetailsActivity) target;
        PlayerUtils.startWebCast(activity, (String) payload, activity.currentMedia, activity.settingsProvider);
        dialog.hide();
    }
}
