/*
 * Long-press listener on list cards that shows a short toast with an identifier. The kind code
 * decides which types the holder and item are read as.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;

public final class LongClickToastListener implements View.OnLongClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public LongClickToastListener(RecyclerView.ViewHolder item, Media media, int kind) {
        this.kind = kind;
        holder = item;
        this.item = media;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            // Kind 0 treats the holder as a HistoryAdapter.MovieCardHolder and the item as Media,
            // showing its media id.
            case 0 -> {
                HistoryAdapter.MovieCardHolder cardHolder = (HistoryAdapter.MovieCardHolder) holder;
                Media media = (Media) item;
                Toast.makeText(cardHolder.adapter.context, "" + media.getMediaId(), Toast.LENGTH_SHORT).show();
            }
            // Any other kind treats the holder as the options package's HistoryViewHolder and the
            // item as a History, showing its id. Objects of other types throw ClassCastException.
            default -> {
                app.player.options.HistoryAdapter.HistoryViewHolder historyHolder = (app.player.options.HistoryAdapter.HistoryViewHolder) holder;
                History history = (History) item;
                Toast.makeText(historyHolder.adapter.context, "" + history.getId(), Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false reports the long press as unconsumed.
        return false;
    }
}
