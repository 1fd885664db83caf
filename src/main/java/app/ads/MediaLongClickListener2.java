/*
 * Long-press handler that toasts a media item's label. kind picks which adapter's holder type the
 * untyped holder is cast to, and which label is shown.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

public final class MediaLongClickListener2 implements View.OnLongClickListener {
    public final Object holder;

    public final Media media;
    public final int kind;


    public MediaLongClickListener2(RecyclerView.ViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                MediaListAdapter.MediaViewHolder viewHolder = (MediaListAdapter.MediaViewHolder) holder;
                Media localMedia = media;

                // Kind 0 shows getName(). The "" + concatenation renders a null name as the text
                // "null" rather than throwing.
                Toast.makeText(viewHolder.adapter.context, "" + localMedia.getName(), Toast.LENGTH_SHORT).show();
                break;

            default:

                MediaAdapter2.MediaViewHolder viewHolder2 = (MediaAdapter2.MediaViewHolder) holder;
                Media localMedia2 = media;
                Toast.makeText(viewHolder2.outer.context, "" + localMedia2.getTitle(), Toast.LENGTH_SHORT).show();
                break;
        }

        // Returning false leaves the long press unconsumed, so the view's other handling still
        // runs.
        return false;
    }

}
