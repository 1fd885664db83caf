/*
 * Click handler for one option in a playback dialog. kind selects the types that the untyped
 * holder and media fields are cast to; the chosen stream is then launched and the dialog hidden.
 * Kinds 0 and 1 expect a FeaturedAdapter.AdsListener with a Media, and any other kind expects a
 * SeasonAdapter.EpisodeViewHolder with a MediaSource. A mismatched pair throws ClassCastException.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

import app.ads.groups.MediaSourceGroup;
import app.ads.sources.MediaSource;
import app.ads.sources.StreamSource;
import app.ads.util.StreamUtils;
import app.ads.videos.VideoLink;
import app.vallevo.listeners.SeasonAdapter;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object media;
    public final int position;
    public final Dialog dialog;
    public final int kind;


    public DialogActionClickListener(RecyclerView.ViewHolder holder, Object media, int position, Dialog dialog, int kind) {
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

                FeaturedAdapter.AdsListener viewHolder = (FeaturedAdapter.AdsListener) holder;
                Media localMedia = (Media) media;
                int localPos = position;
                Dialog localDlg = dialog;
                // Kind 0 ignores position when picking the link: it always plays the first video's
                // link, so getVideos() must not be empty.
                viewHolder.playWithLink(localMedia, localPos, ((VideoLink) localMedia.getVideos().get(0)).getLink());
                localDlg.hide();
                break;

            case 1:

                FeaturedAdapter.AdsListener viewHolder2 = (FeaturedAdapter.AdsListener) holder;
                Media localMedia2 = (Media) media;
                int localPos2 = position;
                Dialog localDlg2 = dialog;
                // Kind 1 uses position as an index into the streams of the first source in the
                // first source group. Both lists must be non-empty and position must be in range.
                StreamUtils.openWebCast(viewHolder2.adapter.context, ((StreamSource) ((MediaSource) ((MediaSourceGroup) localMedia2.getSourceGroups().get(0)).getSources().get(0)).getStreams().get(localPos2)).getLink(), (MediaSource) ((MediaSourceGroup) localMedia2.getSourceGroups().get(0)).getSources().get(0), viewHolder2.adapter.activityContext);
                localDlg2.hide();

                break;


            default:

                SeasonAdapter.EpisodeViewHolder viewHolder3 = (SeasonAdapter.EpisodeViewHolder) holder;
                MediaSource localMS = (MediaSource) media;
                int localPos3 = position;
                Dialog localDlg3 = dialog;
                // Here media is itself the source, so position indexes its streams directly.
                StreamUtils.openInMxPlayer(viewHolder3.adapter.context, ((StreamSource) localMS.getStreams().get(localPos3)).getLink(), localMS, viewHolder3.adapter.settingsProvider);
                localDlg3.hide();
                break;
        }


    }
}
