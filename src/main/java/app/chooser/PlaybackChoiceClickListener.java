/*
 * Dispatches a tap in a playback dialog to one of four actions chosen by the branch value, casting
 * the generic owner, item and extra fields to the types that action expects. Branch 0 opens a
 * download's own link in one external video app through an explicit ACTION_VIEW intent. Branches 1
 * and 3 play the first quality option of a captured list, as an episode or as a stream. Branch 2
 * plays a link with the activity's current media. The three in-app actions hide the dialog after
 * the launch call; branch 0 hides it only when the external app starts.
 */
package app.chooser;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ads.QualitySelectionCallback;
import app.home.model.HomeData;
import app.model.MediaItem2;
import quality.QualityOption;
import stream.StreamItem;

import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;

import app.util.PlayerUtils;

public final class PlaybackChoiceClickListener implements View.OnClickListener {
    // Selects which captured action onClick runs
    public final int branch;
    /**
     * Holds, per branch, a DownloadHandler, an app.ads QualitySelectionCallback, a
     * StreamingetailsActivity, or an app.player.options QualitySelectionCallback; the two callback
     * types share a simple name, so the default branch spells out its package.
     */
    public final Object owner;
    /**
     * Holds a Download for branch 0, an ArrayList of QualityOption for branches 1 and 3, and a
     * String link for branch 2.
     */
    public final Object item;
    /**
     * Holds a Context for branch 0, a LatestEpisodes for 1, a MediaItem2 for 2 and a HomeData
     * otherwise.
     */
    public final Object extra;
    public final Dialog dialog;

    public PlaybackChoiceClickListener(Object owner, Object item, Object extra, Dialog dialog, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.branch) {
            case 0: {
                DownloadHandler handler = (DownloadHandler) this.owner;
                Download media = (Download) this.item;
                Context context = (Context) this.extra;
                Dialog dialog = this.dialog;

                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                // The URI comes from the Download's link field; this class captures no separate
                // link.
                shareIntent.setDataAndType(Uri.parse(media.link), "video/*");
                shareIntent.setPackage("org.videolan.vlc");
                shareIntent.putExtra("title", media.getTitle());
                shareIntent.putExtra("poster", media.getPosterPath());
                Bundle b = new Bundle();
                b.putString("User-Agent", handler.holder.this$0.settingsManager.getSettings().getUserAgent());
                shareIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", b);
                shareIntent.putExtra("headers", b);
                shareIntent.putExtra("secure_uri", true);
                try {
                    context.startActivity(shareIntent);
                    // The dialog is hidden only after a successful launch, not after the store
                    // fallback.
                    dialog.hide();
                } catch (ActivityNotFoundException notInstalled) {
                    // Player not installed: open its store page
                    shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    context.startActivity(shareIntent);
                }
                return;
            }
            case 1: {
                QualitySelectionCallback callback = (QualitySelectionCallback) this.owner;
                ArrayList mediaUrls = (ArrayList) this.item;
                LatestEpisodes tvShow = (LatestEpisodes) this.extra;
                Dialog dialog = this.dialog;
                // Only index 0 is used, so the list must hold at least one QualityOption;
                // ArrayList.get throws IndexOutOfBoundsException on an empty list.
                PlayerUtils.launchEpisode(callback.listener.this$0.context, ((QualityOption) mediaUrls.get(0)).url, tvShow, callback.listener.this$0.settings);
                dialog.hide();
                return;
            }
            case 2: {
                StreamingetailsActivity activity = (StreamingetailsActivity) this.owner;
                String passedlink = (String) this.item;
                MediaItem2 item = (MediaItem2) this.extra;
                Dialog dialog = this.dialog;
                // The media comes from activity.currentMedia at tap time, not from a value
                // captured at construction.
                PlayerUtils.launchMedia(activity, passedlink, activity.currentMedia, item);
                dialog.hide();
                return;
            }
            default: {
                app.player.options.QualitySelectionCallback callback = (app.player.options.QualitySelectionCallback) this.owner;
                ArrayList mediaUrls = (ArrayList) this.item;
                HomeData item = (HomeData) this.extra;
                Dialog dialog = this.dialog;
                // The context and settings are reached through two enclosing levels of the
                // callback's parent. getStreams() must be non-empty and start with a StreamItem,
                // or the get or the cast throws.
                PlayerUtils.launchStream(callback.parent.this$1.this$0.context
                        , ((QualityOption) mediaUrls.get(0)).url, (StreamItem) item.getStreams().get(0),
                        callback.parent.this$1.this$0.settings);
                dialog.hide();
                return;
            }
        }
    }
}
