/*
 * Long-press handler that shows the pressed media in a short toast. The int given at construction
 * picks both the holder class to cast to and the text shown. Type 0 expects a MediaListAdapter
 * holder and shows the title; any other value expects a MediaAdapter holder and shows the name.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final Object holder;
    public final Media media;
    public final int type;

    /**
     * The holder must match the type, or the cast in onLongClick throws ClassCastException.
     */
    public MediaLongClickListener(RecyclerView.ViewHolder viewHolder, Media media, int i) {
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
                    "" + media.getTitle(),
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
