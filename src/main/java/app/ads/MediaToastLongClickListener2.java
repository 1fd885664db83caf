/*
 * Long-press listener that toasts one media field, reaching the adapter's context through a holder
 * type chosen by the kind code.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

public final class MediaToastLongClickListener2 implements View.OnLongClickListener {
    public final int kind;
    public final Object holder;
    public final Media media;

    public MediaToastLongClickListener2(RecyclerView.ViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            // Kind 0 expects a HistoryAdapter.MovieCardHolder and shows the media title.
            case 0 -> {
                HistoryAdapter.MovieCardHolder cardHolder = (HistoryAdapter.MovieCardHolder) holder;
                Toast.makeText(cardHolder.adapter.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
            }
            // Any other kind expects a MediaAdapter.ViewHolder and shows the media id instead. A
            // holder of another type throws ClassCastException.
            default -> {
                MediaAdapter.ViewHolder viewHolder = (MediaAdapter.ViewHolder) holder;
                Toast.makeText(viewHolder.adapter.context, "" + media.getMediaId(), Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
