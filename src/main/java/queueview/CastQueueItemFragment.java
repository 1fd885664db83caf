package queueview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cast.CastQueueManager;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** The cast queue: the titles queued on the connected cast device. */
public class CastQueueItemFragment extends Fragment {

    public CastQueueManager queueManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        queueManager = CastQueueManager.getInstance(requireActivity());
        StringBuilder queue = new StringBuilder();
        for (MediaQueueItem item : queueManager.items) {
            queue.append(item.getMedia().getContentId()).append('\n');
        }
        TextView list = new TextView(requireActivity());
        list.setText(queue);
        return list;
    }

    /** The connected device's media client, or null without a cast session. */
    public RemoteMediaClient getRemoteMediaClient() {
        return queueManager.getRemoteMediaClient();
    }
}
