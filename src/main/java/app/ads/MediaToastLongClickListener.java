package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

/**
 * Long-press handler that toasts the media title, or the name where a title is missing. The
 * holder must be a MediaListAdapter2.MediaViewHolder. The constructor's type argument has no
 * effect.
 */
public final class MediaToastLongClickListener implements View.OnLongClickListener {
    public final Object holder;
    public final Media media;

    public MediaToastLongClickListener(RecyclerView.ViewHolder holder, Media media, int type) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaListAdapter2.MediaViewHolder viewHolder = (MediaListAdapter2.MediaViewHolder) holder;
        Toast.makeText(viewHolder.owner.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
        // false reports the long press as not consumed.
        return false;
    }
}
