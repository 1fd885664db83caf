/*
 * Long-press handler that toasts the pressed media's name. The int from construction only picks
 * which adapter's holder class supplies the context: type 0 casts to a MediaListAdapter holder,
 * any other value to a MediaAdapter holder, and both branches show getName.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

public final class MediaTitleLongClickListener implements View.OnLongClickListener {
    public final Object holder;
    public final Media media;
    public final int type;

    /**
     * A holder of the wrong class for the given type makes the cast in onLongClick throw
     * ClassCastException.
     */
    public MediaTitleLongClickListener(RecyclerView.ViewHolder viewHolder, Media media, int i) {
        this.type = i;
        this.holder = viewHolder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
            MediaListAdapter.MediaViewHolder mediaViewHolder = (MediaListAdapter.MediaViewHolder) this.holder;
            Media media = this.media;
            Toast.makeText(
                    mediaViewHolder.adapter.context,
                    "" + media.getName(),
                    Toast.LENGTH_SHORT).show();
            // Returning false reports the long press as not consumed.
            return false;
            default:
                MediaAdapter.ViewHolder viewHolder = (MediaAdapter.ViewHolder) this.holder;
                Media media2 = this.media;
                Toast.makeText(
                        viewHolder.adapter.context,
                        "" + media2.getName(),
                        Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
