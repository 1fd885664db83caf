/*
 * Long-press handler for media cards that shows the media title in a short toast, taking the
 * context from whichever adapter owns the view holder.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

public final class MediaInfoLongClickListener implements View.OnLongClickListener {
    public final int type;
    /**
     * Stored as Object because it holds holders from two unrelated adapters; onLongClick casts it
     * by type.
     */
    public final Object holder;
    public final Media media;

    public MediaInfoLongClickListener(RecyclerView.ViewHolder holder, Media media, int type) {
        this.type = type;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        // type 1 expects a MediaListAdapter2.MediaViewHolder. Any other value expects a
        // MediaAdapter2.MediaViewHolder. A mismatch throws ClassCastException.
        switch (type) {
            case 1:
                {
                    MediaListAdapter2.MediaViewHolder viewHolder = (MediaListAdapter2.MediaViewHolder) holder;
                    // Concatenating with an empty string turns a null title into the text "null"
                    // instead of throwing.
                    Toast.makeText(viewHolder.owner.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                    // Returning false leaves the long press unconsumed, so other long-press
                    // handling can still run.
                    return false;
                }
            default:
                {
                    MediaAdapter2.MediaViewHolder viewHolder = (MediaAdapter2.MediaViewHolder) holder;
                    Toast.makeText(viewHolder.outer.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                    return false;
                }
        }
    }
}
