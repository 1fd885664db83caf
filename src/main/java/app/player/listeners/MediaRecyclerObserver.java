/*
 * Fills one of the player's lists whenever a LiveData value arrives, with the list chosen by the
 * kind given at construction. Kind 0 puts the media's servers into the servers list through an
 * ItemListAdapter. Any other kind puts the media's items into the media recycler through a
 * LinkAdapter. Each change builds a fresh layout manager and adapter and stores the adapter on the
 * player, replacing the previous one.
 */
package app.player.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;
import java.util.Objects;

import app.ads.callbacks.ItemListAdapter;
import app.ads.callbacks.LinkAdapter;
import data.subtitles.ServerEntry;

public final class MediaRecyclerObserver implements Observer {
    // Selects which of the player's lists this observer fills
    public final int kind;
    public final EasyPlexMainPlayer player;

    public MediaRecyclerObserver(EasyPlexMainPlayer easyPlexMainPlayer, int n) {
        this.kind = n;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                Media media = (Media) object;
                int n = EasyPlexMainPlayer.requestCode;
                Objects.requireNonNull(easyPlexMainPlayer);
                List<ServerEntry> servers = media.getServers();
                // setHasFixedSize tells RecyclerView that changes to the list's content will not
                // change the size of the list view itself.
                easyPlexMainPlayer.binding.serversList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.serversList.setHasFixedSize(true);
                // The new adapter is stored on the player before it is filled, so the player's
                // field always refers to the adapter currently attached.
                easyPlexMainPlayer.itemListAdapter = new ItemListAdapter();
                easyPlexMainPlayer.itemListAdapter.setItems(servers, easyPlexMainPlayer.listener, easyPlexMainPlayer);
                easyPlexMainPlayer.binding.serversList.setAdapter(easyPlexMainPlayer.itemListAdapter);
                return;
            }
            default: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                Media media = (Media) object;
                int n = EasyPlexMainPlayer.requestCode;
                easyPlexMainPlayer.binding.mediaRecycler.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.mediaRecycler.setHasFixedSize(true);
                LinkAdapter adapter = new LinkAdapter();
                easyPlexMainPlayer.linkAdapter = adapter;
                // The adapter is wired by assigning its fields directly. All of them are set
                // before the adapter is attached to the recycler, though presenter is assigned
                // after notifyDataSetChanged.
                adapter.links = media.getItems();
                adapter.decoder = easyPlexMainPlayer.settingsManager;
                adapter.context = easyPlexMainPlayer;
                adapter.notifyDataSetChanged();
                adapter.presenter = easyPlexMainPlayer.listener;
                easyPlexMainPlayer.binding.mediaRecycler.setAdapter(easyPlexMainPlayer.linkAdapter);
                return;
            }
        }
    }
}
