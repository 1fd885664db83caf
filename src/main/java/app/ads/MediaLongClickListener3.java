/*
 * Long-press listener for MediaAdapter3 cards. It hands the row's media, an empty string builder,
 * the adapter's context and a short duration to ReportUtils.showMediaToast.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import app.ui.listeners.BufferUtils;
import app.ui.listeners.ReportUtils;

import com.fenlanex.data.local.entity.Media;

public final class MediaLongClickListener3 implements View.OnLongClickListener {
    public final MediaAdapter3.MediaViewHolder holder;
    public final Media media;

    public MediaLongClickListener3(MediaAdapter3.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View v) {
        ReportUtils.showMediaToast(media, BufferUtils.newBuilderWith(""), holder.adapter.context, Toast.LENGTH_SHORT);
        // Returns false, so the long press is left unconsumed.
        return false;
    }
}
