/*
 * Plays a stream link chosen by position from a dialog row, then hides the dialog. The action code
 * set at construction decides how holder and payload are cast and where the link comes from. Codes
 * 0 and 1 expect an adapter ads listener with a Media payload, and any other code expects a
 * history row host with a HomeData payload.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;

import app.home.model.HomeData;

import app.ads.sources.MediaSource;
import app.ads.sources.StreamSource;

import app.player.options.HistoryAdapter.HistoryViewHolder.HistoryRowHost;

import app.util.PlayerUtils;

import app.ads.groups.MediaSourceGroup;

public final class DialogActionClickListener2 implements View.OnClickListener {

    public final Object holder;
    public final Object payload;
    public final int position;
    public final Dialog dialog;
    public final int action;

    public DialogActionClickListener2(Object holder, Object payload, int position,
                                      Dialog dialog, int action) {
        this.holder = holder;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // A wrong holder or payload type for the chosen code throws ClassCastException, and a
        // position past the list end throws IndexOutOfBoundsException before the dialog is hidden.
        switch (action) {
            case 0:
                FeaturedAdapter.AdsListener adsListener = (FeaturedAdapter.AdsListener) holder;
                // Code 0 indexes the media's own item list directly.
                Media media = (Media) payload;
                PlayerUtils.playMediaLink(adsListener.host.context,
                        media.getMediaItems().get(position).getLink(),
                        media, adsListener.host.activityContext);
                // hide() leaves the dialog attached rather than dismissing it, unlike the settings
                // listener which dismisses.
                dialog.hide();
                break;
            case 1:
                FeaturedAdapter.AdsListener adsListener2 = (FeaturedAdapter.AdsListener) holder;
                // Code 1 always reads the first source of the first group; position only picks the
                // stream inside that source.
                MediaSourceGroup mediaGroup2 = ((Media) payload).getSourceGroups().get(0);
                MediaSource mediaSource1 = mediaGroup2.getSources().get(0);
                StreamSource streamSource = mediaSource1.getStreams().get(position);
                PlayerUtils.playSourceLink(adsListener2.host.context,
                        streamSource.getLink(),
                        mediaSource1, adsListener2.host.activityContext);
                dialog.hide();
                break;
            default:
                // The history host is reached one level deeper, through host.host, to get its
                // context and activity context.
                HistoryRowHost historyRowHost = (HistoryRowHost) holder;
                MediaSource mediaSource = ((HomeData) payload).getSources().get(0);
                StreamSource streamSource2 = mediaSource.getStreams().get(position);
                PlayerUtils.openSourceLink(historyRowHost.host.host.context, streamSource2.getLink(), mediaSource, historyRowHost.host.host.activityContext);
                dialog.hide();
                break;
        }
    }
}
