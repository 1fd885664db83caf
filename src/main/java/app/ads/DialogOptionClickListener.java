/*
 * Click handler for the external-player options of a stream dialog, such as the one
 * MediaOptionClickListener builds with kind 1. Kind 0 sends a video link through openInMxPlayer,
 * and any other kind sends a stream link through openVlc. Both paths hide the dialog afterwards.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenlanex.data.local.entity.Media;

import app.ads.groups.MediaSourceGroup;
import app.ads.sources.MediaSource;
import app.ads.sources.StreamSource;
import app.ads.util.StreamUtils;
import app.ads.videos.VideoLink;
import settings.ActivityContext;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final Media media;
    public final int position;
    public final Dialog dialog;
    public final int kind;
    public final FeaturedAdapter.AdsListener holder;


    public DialogOptionClickListener(FeaturedAdapter.AdsListener holder, Media media, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:

                FeaturedAdapter.AdsListener viewHolder2 = holder;
                Media localMedia = media;
                int localPos = position;
                Dialog localDlg = dialog;
                Context context = viewHolder2.adapter.context;
                // Kind 0 takes the link from getVideos() at position rather than from the source
                // groups, so position must fall within the video list.
                String link = ((VideoLink) localMedia.getVideos().get(localPos)).getLink();
                ActivityContext activityContext = viewHolder2.adapter.activityContext;
                VideoLink video = (VideoLink) localMedia.getVideos().get(localPos);
                // The whole Media, not a single source, is passed along with the adapter's
                // activityContext.
                StreamUtils.openInMxPlayer(context, link, localMedia, activityContext);

                localDlg.hide();
                break;


            default:
                FeaturedAdapter.AdsListener viewHolder = holder;
                Media localMedia2 = media;
                int localPos2 = position;
                Dialog localDlg2 = dialog;
                // The default kind reads the stream at position within the first source of the
                // first source group, and also hands that source to openVlc.
                StreamUtils.openVlc(viewHolder.adapter.context, ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia2.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(localPos2)).getLink(), (MediaSource) ((MediaSourceGroup) localMedia2.getSourceGroups().get(0)).getSources().get(0), viewHolder.adapter.activityContext);

                // hide() rather than dismiss() keeps the dialog object intact, so the same dialog
                // could be shown again.
                localDlg2.hide();
                break;
        }


    }
}
