package app.vallevo.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The "install" rows of the series player and cast sheets: kind 0 opens web video caster's store page, kind 1 LocalCast's. */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final StreamSelectionCallback host;
    public final Dialog dialog;
    public final int kind;

    public WatchAdsClickListener(StreamSelectionCallback host, Dialog dialog, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = host.outer.adapter.context;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + (kind == 0 ? "com.instantbits.cast.webvideo" : "de.stefanpledl.localcast"))));
        dialog.dismiss();
    }
}
