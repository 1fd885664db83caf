package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

/** A long press on a series card of MediaAdapter2 shows the series' name; the press is not consumed. */
public final class MediaSerieLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Media media;

    public MediaSerieLongClickListener(RecyclerView.ViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View view) {
        MediaAdapter2.MediaViewHolder viewHolder = (MediaAdapter2.MediaViewHolder) holder;
        Toast.makeText(viewHolder.outer.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
