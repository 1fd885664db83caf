/*
 * Both branches hide the dialog after a successful launch. The constructor takes a branch value
 * that must match how owner and host will be cast at tap time, because the casts wait until
 * onClick. The external-app path builds an explicit ACTION_VIEW intent with a video MIME type,
 * title and poster extras and a User-Agent header bundle. It opens a store listing if no matching
 * app is installed.
 */
package app.chooser;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import app.util.PlayerUtils;

/**
 * Branch 0 sends a download link to an external app. Any other branch value plays a movie through
 * PlayerUtils.openInMxPlayer. Branch 0 reads owner as a DownloadHandler and host as a Context. The
 * default branch reads owner as a MovieDetailsActivity, and host is not used.
 */
public final class VlcPlayerClickListener implements View.OnClickListener {
    // Selects which captured action onClick runs
    public final int branch;
    public final Object owner;
    /**
     * Passed unchanged as the intent data in branch 0 and to openInMxPlayer in the default branch.
     */
    public final String link;
    /**
     * Declared as Object even though the constructor takes a Media: branch 0 casts it to Download,
     * and the default branch casts it back to Media.
     */
    public final Object media;
    public final Object host;
    public final Dialog dialog;

    public VlcPlayerClickListener(Object owner, String link, Media media, Object host, Dialog dialog, int branch) {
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
                String link = this.link;
                Download media = (Download) this.media;
                Context context = (Context) this.host;
                Dialog dialog = this.dialog;

                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                // setDataAndType is needed because setData and setType each reset the other.
                shareIntent.setDataAndType(Uri.parse(link), "video/*");
                shareIntent.setPackage("org.videolan.vlc");
                shareIntent.putExtra("title", media.getTitle());
                shareIntent.putExtra("poster", media.getPosterPath());
                Bundle b = new Bundle();
                // The User-Agent is read from the handler's settings manager when the row is
                // tapped.
                b.putString("User-Agent", handler.holder.this$0.settingsManager.getSettings().getUserAgent());
                shareIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", b);
                // The same header bundle is attached under two keys, so a receiver that reads
                // either key finds it.
                shareIntent.putExtra("headers", b);
                shareIntent.putExtra("secure_uri", true);
                try {
                    context.startActivity(shareIntent);
                    // The dialog is hidden only after a successful launch; the store fallback
                    // leaves it open.
                    dialog.hide();
                } catch (ActivityNotFoundException notInstalled) {
                    // Player not installed: open its store page
                    shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    context.startActivity(shareIntent);
                }
                return;
            }
            default: {
                MovieDetailsActivity activity = (MovieDetailsActivity) this.owner;
                String passedlink = this.link;
                Media media = (Media) this.media;
                Dialog dialog = this.dialog;
                // activity.appConfig supplies the configuration, read from the activity at tap
                // time rather than captured.
                PlayerUtils.openInMxPlayer(activity, passedlink, media, activity.appConfig);
                dialog.hide();
                return;
            }
        }
    }
}
