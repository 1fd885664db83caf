/*
 * Updates the player's UI from LiveData emissions, with the kind chosen at construction deciding
 * what each value is. Kind 0 treats it as a stream link and fills the servers list. Kind 1 treats
 * it as media whose seasons feed the season spinner. Any other kind treats it as media whose items
 * fill the media recycler. The season case reselects the player's stored position, and the
 * SeasonSelectionListener it attaches writes that position back on each pick, so the chosen season
 * carries over to the next emission.
 */
package app.player.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ads.callbacks.ItemListAdapter;
import app.ads.callbacks.LinkAdapter;
import data.subtitles.ServerEntry;
import app.model.MediaItem2;
import seasons.EpisodeItem;
import streams.StreamLink;

public final class PlayerDataObserver implements Observer {
    // Selects which of the player's data sources this observer handles
    public final int kind;
    public final EasyPlexMainPlayer player;

    public PlayerDataObserver(EasyPlexMainPlayer easyPlexMainPlayer, int n) {
        this.kind = n;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                StreamLink streamLink = (StreamLink) object;
                int n = EasyPlexMainPlayer.requestCode;
                Objects.requireNonNull(easyPlexMainPlayer);
                List<ServerEntry> servers = streamLink.getServers();
                easyPlexMainPlayer.binding.serversList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                // The servers list is rebuilt from scratch on each emission, with a new adapter
                // stored on the player.
                easyPlexMainPlayer.binding.serversList.setHasFixedSize(true);
                easyPlexMainPlayer.itemListAdapter = new ItemListAdapter();
                easyPlexMainPlayer.itemListAdapter.setItems(servers, easyPlexMainPlayer.listener, easyPlexMainPlayer);
                easyPlexMainPlayer.binding.serversList.setAdapter(easyPlexMainPlayer.itemListAdapter);
                return;
            }
            case 1: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                Media media = (Media) object;
                int n = EasyPlexMainPlayer.requestCode;
                Objects.requireNonNull(easyPlexMainPlayer);
                List<EpisodeItem> seasons = media.getEpisodes();
                // Seasons named exactly "Specials" are dropped. Removing through the iterator lets
                // the list shrink while it is being walked. The match is case-sensitive, and a
                // season with a null name throws.
                Iterator<EpisodeItem> iterator = seasons.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getName().equals("Specials")) {
                        iterator.remove();
                    }
                }
                easyPlexMainPlayer.binding.seasonSpinner.setItem(seasons);
                easyPlexMainPlayer.binding.episodesLayout.setVisibility(View.VISIBLE);
                // Reselects the season position last stored by the selection listener.
                easyPlexMainPlayer.binding.seasonSpinner.setSelection(easyPlexMainPlayer.retryCount);
                // The listener is attached after the selection is set, and it receives this media
                // so it can read its id.
                easyPlexMainPlayer.binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectionListener(easyPlexMainPlayer, media));
                return;
            }
            default: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                Media mediaItem = (Media) object;
                int n = EasyPlexMainPlayer.requestCode;
                Objects.requireNonNull(easyPlexMainPlayer);
                List<MediaItem2> items = mediaItem.getItems();
                easyPlexMainPlayer.binding.mediaRecycler.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.mediaRecycler.setHasFixedSize(true);
                LinkAdapter adapter = new LinkAdapter();
                easyPlexMainPlayer.linkAdapter = adapter;
                // As in the other observers, the new LinkAdapter is wired by field assignment and
                // stored on the player before the recycler takes it.
                adapter.links = items;
                adapter.context = easyPlexMainPlayer;
                adapter.decoder = easyPlexMainPlayer.settingsManager;
                adapter.notifyDataSetChanged();
                adapter.presenter = easyPlexMainPlayer.listener;
                easyPlexMainPlayer.binding.mediaRecycler.setAdapter(easyPlexMainPlayer.linkAdapter);
                return;
            }
        }
    }
}
