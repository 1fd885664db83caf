package helpers;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.ui.streaming.StreamingetailsActivity;

import app.util.PlayerUtils;

/**
 * The app's click dispatcher (target, payload, dialog, kind) for the VLC row of a player sheet.
 * Kind 3: the single link of a live stream opens in VLC, then the sheet hides.
 */
public final class ActionUtil implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Dialog dialog;

    public ActionUtil(Object target, Object payload, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StreamingetailsActivity activity = (StreamingetailsActivity) target;
        PlayerUtils.openInVlc(activity, (String) payload, activity.currentMedia, activity.settingsProvider);
        dialog.hide();
    }
}
