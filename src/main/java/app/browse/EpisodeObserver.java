package app.browse;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import app.vallevo.listeners.EpisodeSubscriber;
import app.vallevo.listeners.ResumeProgressObserver;
import app.vallevo.listeners.SeasonAdapter;
import stream.StreamItem;

/**
 * Observer of several screens, chosen by kind. Kind 0 lists a network's paged titles in the
 * dialog's list, kind 1 shows an episode row's resume progress from the local store, and kind 2
 * the resume progress of the series screen's last-watched episode.
 */
public final class EpisodeObserver implements Observer<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public EpisodeObserver(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                NetworksAdapter.ViewHolder holder = (NetworksAdapter.ViewHolder) target;
                RecyclerView recyclerView = (RecyclerView) arg;
                recyclerView.setLayoutManager(new GridLayoutManager(holder.adapter.context, 3));
                recyclerView.setAdapter(holder.adapter.moviesAdapter);
                holder.adapter.moviesAdapter.submitList((PagedList) value);
                return;
            }
            case 1:
                new EpisodeSubscriber((SeasonAdapter.EpisodeViewHolder) target, (StreamItem) arg).onNext(value);
                return;
            default:
                // The local store has no entry for an episode never played here.
                if (value != null) {
                    new ResumeProgressObserver((ValleVoActivity) target, (History) arg).onNext(value);
                }
        }
    }
}
