package queueview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.MultiplexListener;
import cast.CastQueueAdapter;
import cast.CastQueueManager;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * The cast queue: the titles queued on the connected cast device, one row each (cast/CastQueueAdapter),
 * whose clicks come back here through a MultiplexListener.
 */
public class CastQueueItemFragment extends Fragment {

    public CastQueueManager queueManager;
    public CastQueueAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        queueManager = CastQueueManager.getInstance(requireActivity());
        adapter = new CastQueueAdapter(queueManager, new MultiplexListener(this, 0));
        RecyclerView list = new RecyclerView(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);
        return list;
    }

    /** The queue may have changed on the device while the screen was away. */
    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    /** The connected device's media client, or null without a cast session. */
    public RemoteMediaClient getRemoteMediaClient() {
        return queueManager.getRemoteMediaClient();
    }
}
