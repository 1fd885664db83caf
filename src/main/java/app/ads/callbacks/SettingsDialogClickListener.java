/*
 * Opens SettingsActivity from a dialog button and then dismisses that dialog. Case 0 and the
 * default case do the same thing, so every actionId behaves alike.
 */
package app.ads.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlanex.ui.settings.SettingsActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final Context context;
    public final Dialog dialog;

    public SettingsDialogClickListener(Context context, Dialog dialog, int i) {
        this.actionId = i;
        this.context = context;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.actionId) {
            case 0:
                Context context = this.context;
                Dialog dialog = this.dialog;
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws, so the context passed in must be an Activity.
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                return;
            default:
                Context context2 = this.context;
                Dialog dialog2 = this.dialog;
                int viewType = EpisodeAdapter.EpisodeViewHolder.viewType;
                context2.startActivity(new Intent(context2, SettingsActivity.class));
                dialog2.dismiss();
                return;
        }
    }
}
