/*
 * Fills the cast queue screen's rows from CastQueueManager, which syncs with the connected session
 * on each read, so counts and items follow the remote queue. The item playing now shows only its
 * play-pause control, and the others show only their upcoming controls. Every clickable view gets
 * a fresh click listener tied to this adapter.
 */
package cast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;

import app.clicks.PlayerAndNavClickListener;

/**
 * The list of the cast queue. Its rows hand their clicks to itemListener (PlayerAndNavClickListener
 * kind 5 plays, jumps to or removes the item); each clickable view carries its item under the tag
 * R.string.queue_tag_item.
 */
public class CastQueueAdapter extends RecyclerView.Adapter<CastQueueAdapter.QueueViewHolder> {

    /** Takes the clicks of the queue's rows. */
    public interface ItemListener {
    }

    /** The queue screen's listener, which takes the row clicks too. */
    public interface Listener extends ItemListener {
    }

    /**
     * Not final, so the listener can be replaced after construction.
     */
    public ItemListener itemListener;
    public final CastQueueManager queueManager;

    public CastQueueAdapter(CastQueueManager queueManager, ItemListener itemListener) {
        this.queueManager = queueManager;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public QueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QueueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cast_queue_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QueueViewHolder holder, int position) {
        // The item is read by position, and the manager refreshes from the session on this call
        // too.
        MediaQueueItem item = queueManager.getItemAt(position);
        MediaMetadata metadata = item.getMedia().getMetadata();
        // Without metadata or a title, the row shows the media's content id.
        String title = metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : null;
        holder.title.setText(title != null ? title : item.getMedia().getContentId());
        // Compared by queue item id. When no session is connected, the manager's current id is
        // INVALID_ITEM_ID.
        boolean current = item.getItemId() == queueManager.getCurrentItemId();
        holder.playPause.setVisibility(current ? View.VISIBLE : View.GONE);
        holder.playUpcoming.setVisibility(current ? View.GONE : View.VISIBLE);
        holder.stopUpcoming.setVisibility(current ? View.GONE : View.VISIBLE);
        // The tag lets the shared click listener find which queue item a tapped view belongs to.
        for (View view : new View[] {holder.itemView, holder.playPause, holder.playUpcoming, holder.stopUpcoming}) {
            view.setTag(R.string.queue_tag_item, item);
            view.setOnClickListener(new PlayerAndNavClickListener(this, 5));
        }
    }

    @Override
    public int getItemCount() {
        // Each count also refreshes the manager, so it reflects the session's queue, or the last
        // one kept once the session has ended.
        return queueManager.getCount();
    }

    public static class QueueViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View playPause;
        public final View playUpcoming;
        public final View stopUpcoming;

        public QueueViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textView1);
            playPause = itemView.findViewById(R.id.play_pause);
            playUpcoming = itemView.findViewById(R.id.play_upcoming);
            stopUpcoming = itemView.findViewById(R.id.stop_upcoming);
        }
    }
}
