/*
 * Click listener for a latest-episodes dialog row. Code 0 opens the settings screen, and any other
 * code opens a store listing through an ACTION_VIEW intent. Both paths then dismiss the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlanex.ui.settings.SettingsActivity;

public final class DialogOptionClickListener2 implements View.OnClickListener {

    public final LatestEpisodesAdapter.EpisodeAdListener holder;
    public final Dialog dialog;
    public final int action;

    public DialogOptionClickListener2(LatestEpisodesAdapter.EpisodeAdListener holder,
                                        Dialog dialog, int action) {
        this.holder = holder;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                holder.host.context.startActivity(
                        new Intent(holder.host.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            default:
                // Relies on some installed app handling this ACTION_VIEW URI; otherwise
                // startActivity throws ActivityNotFoundException and the dialog is not dismissed.
                holder.host.context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details"
                                + "?id=org.videolan.vlc")));
                dialog.dismiss();
                break;
        }
    }
}
