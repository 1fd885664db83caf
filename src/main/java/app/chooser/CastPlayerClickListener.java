/*
 * Reacts to a tap in a player-choice dialog by running one of two captured actions, picked by the
 * branch value. Branch 0 hands a download link to one external video app through an explicit
 * ACTION_VIEW intent that carries the title, the poster and a User-Agent header, and falls back
 * when that app is absent. Any other value plays the item in the app through
 * PlayerUtils.launchMedia. Both paths hide the dialog last, and the constructor arguments must
 * match the types the chosen branch casts to.
 */
package app.chooser;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ads.FeaturedAdapter;
import app.model.MediaItem2;

import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.Media;

import app.util.PlayerUtils;

public final class CastPlayerClickListener implements View.OnClickListener {
    // Selects which captured action onClick runs
    public final int branch;
    /**
     * Branch 0 casts this to DownloadHandler and any other branch casts it to
     * FeaturedAdapter.AdsListener; a mismatch throws ClassCastException only when the row is
     * tapped, not at construction.
     */
    public final Object owner;
    public final String link;
    /**
     * Declared as Object even though the constructor takes a Media: branch 0 casts it to Download,
     * and other branches cast it to Media.
     */
    public final Object media;
    /**
     * Branch 0 needs a Context here to start the activity; other branches need a MediaItem2, which
     * they pass on to launchMedia.
     */
    public final Object host;
    public final Dialog dialog;

    public CastPlayerClickListener(Object owner, String link, Media media, Object host, Dialog dialog, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.link = link;
        this.media = media;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.branch) {
            case 0: {
                DownloadHandler handler = (DownloadHandler) this.owner;
                String passedlink = this.link;
                Download media = (Download) this.media;
                Context context = (Context) this.host;
                Dialog dialog = this.dialog;

                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                // Data and type are set in one call because Intent.setData and Intent.setType each
                // clear the other.
                shareIntent.setDataAndType(Uri.parse(passedlink), "video/*");
                shareIntent.setPackage("com.instantbits.cast.webvideo");
                shareIntent.putExtra("title", media.getTitle());
                shareIntent.putExtra("poster", media.getPosterPath());
                Bundle b = new Bundle();
                // The User-Agent is read from the settings at tap time, not when the listener is
                // built.
                b.putString("User-Agent", handler.holder.this$0.settingsManager.getSettings().getUserAgent());
                shareIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", b);
                // The same Bundle goes under both keys, so a receiver that reads either key finds
                // the header.
                shareIntent.putExtra("headers", b);
                shareIntent.putExtra("secure_uri", true);
                try {
                    context.startActivity(shareIntent);
                } catch (ActivityNotFoundException notInstalled) {
                    // Player not installed: open its store page
                    shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    context.startActivity(shareIntent);
                }
                // This sits outside the try, so the dialog is hidden both after a launch and after
                // the store fallback.
                dialog.hide();
                return;
            }
            default: {
                FeaturedAdapter.AdsListener listener = (FeaturedAdapter.AdsListener) this.owner;
                String passedlink = this.link;
                Media media = (Media) this.media;
                MediaItem2 item = (MediaItem2) this.host;
                Dialog dialog = this.dialog;
                PlayerUtils.launchMedia(listener.this$0.context, passedlink, media, item);
                dialog.hide();
                return;
            }
        }
    }
}
