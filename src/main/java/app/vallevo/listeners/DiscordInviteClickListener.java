/*
 * Click listener that opens a fixed invite link in whatever app handles ACTION_VIEW, then closes
 * the dialog it was given. The link is launched from the QualityPickerCallback's activity.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DiscordInviteClickListener implements View.OnClickListener {
    public final int variant;
    public final QualityPickerCallback host;
    public final Dialog dialog;

    public DiscordInviteClickListener(QualityPickerCallback callback, Dialog dialog, int variant) {
        this.variant = variant;
        this.host = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 and the default branch run identical code, so every variant value gives the same
        // result.
        switch (this.variant) {
            case 0: {
                QualityPickerCallback host = this.host;
                Dialog dialog = this.dialog;
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // https view intent; in that case the dismiss below is not reached.
                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.example/invite")));
                // The dialog is dismissed only after the intent has been sent.
                dialog.dismiss();
                break;
            }
            default: {
                QualityPickerCallback host = this.host;
                Dialog dialog = this.dialog;
                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.example/invite")));
                dialog.dismiss();
                break;
            }
        }
    }
}
