/*
 * Starts an ACTION_VIEW intent for the player app's store listing from the adapter's context, then
 * dismisses the sheet.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The "install VLC" row of a latest episode's player sheet: opens VLC's store page. */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final LatestEpisodesAdapter.EpisodeAdListener listener;
    public final Dialog dialog;

    public DialogClickListener(LatestEpisodesAdapter.EpisodeAdListener listener, Dialog dialog, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The link is parsed into a Uri and handed to whatever activity handles viewing it.
        listener.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
        // dismiss removes the sheet, unlike the hide used by the quality rows.
        dialog.dismiss();
    }
}
