/*
 * When its row is tapped, opens MX Player's Play Store page through an ACTION_VIEW intent, then
 * closes the sheet's dialog.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The "install MX Player" row of the series player sheet: opens MX Player's store page. */
public final class InstallMxPlayerClickListener implements View.OnClickListener {
    public final StreamSelectionCallback host;
    public final Dialog dialog;
    public final int kind;

    public InstallMxPlayerClickListener(StreamSelectionCallback host, Dialog dialog, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The context comes from the adapter, reached through the host callback's outer reference.
        Context context = host.outer.adapter.context;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.mxtech.videoplayer.ad")));
        // The dialog is closed only after the store intent has been started.
        dialog.dismiss();
    }
}
