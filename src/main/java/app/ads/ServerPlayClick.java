/*
 * Hands one stream of a Media entity to StreamUtils.playStreamItem instead of building a player
 * intent: it passes the link of the stream at position in the first source of the first source
 * group, that source itself, and the owner's context and activity, then hides the dialog.
 */
package app.ads;

import app.ads.FeaturedAdapter.AdsListener;
import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;

import app.ads.util.StreamUtils;

public final class ServerPlayClick implements View.OnClickListener {
    public final AdsListener holder;
    public final Media media;
    public final int position;
    public final Dialog dialog;

    public ServerPlayClick(AdsListener holder, Media media, int position, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AdsListener h = this.holder;
        Media m = this.media;
        int pos = this.position;
        Dialog dlg = this.dialog;

        StreamUtils.playStreamItem(
                h.owner.context,
                m.getSourceGroups().get(0).getSources().get(0).getStreams().get(pos).getLink(),
                m.getSourceGroups().get(0).getSources().get(0),
                h.owner.activity);

        dlg.hide();
    }
}
