/*
 * Responds to a season picked in the player's season spinner by rebuilding the horizontal episode
 * strip for that season. The chosen position is saved on the player so the season observer can
 * restore it, and the controller is shown. A new EpisodeAdapter is then created with the media id
 * and the season's number, name and key, and filled with the season's episodes.
 */
package app.player.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.ads.callbacks.EpisodeAdapter;
import seasons.EpisodeItem;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;

public class SeasonSelectionListener
implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public SeasonSelectionListener(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
        this.player = easyPlexMainPlayer;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int n, long l) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // Stored in retryCount, which the season observer passes back to setSelection on its next
        // emission.
        easyPlexMainPlayer.retryCount = n;
        // Shows the player controls with a timeout of 5000 while the user browses episodes.
        PlayerUtils.showController(easyPlexMainPlayer, true, 5000);
        EpisodeItem season = (EpisodeItem) adapterView.getItemAtPosition(n);
        String string = String.valueOf(season.getNumber());
        String string1 = season.getName();
        String string2 = String.valueOf(this.media.getId());
        String string3 = season.getMediaKey();
        this.player.binding.episodeName.setText(season.getName());
        this.player.binding.episodesRecycler.setHasFixedSize(true);
        this.player.binding.episodesRecycler.setNestedScrollingEnabled(false);
        // Orientation 0 is horizontal, with the layout not reversed.
        this.player.binding.episodesRecycler.setLayoutManager(new LinearLayoutManager(this.player, 0, false));
        // Runs before a new decoration is added, since every selection adds one to the same
        // recycler.
        SpacingItemDecoration.removeFrom(this.player.binding.episodesRecycler);
        this.player.binding.episodesRecycler.addItemDecoration(new SpacingItemDecoration(3, PlayerUtils.getDimen(this.player, 0), true));
        this.player.binding.episodesRecycler.setItemViewCacheSize(8);
        EasyPlexMainPlayer current = this.player;
        current.episodeAdapter = new EpisodeAdapter(string2, string3, string, string1, current.listener, current.authManager, current.settingsManager, current.userSession, current.preferences, current.repository, current);
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll state until the adapter has
        // items.
        this.player.episodeAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        EpisodeAdapter adapter = this.player.episodeAdapter;
        // The episodes are assigned after construction and announced with notifyDataSetChanged
        // before the adapter replaces the old one on the recycler.
        adapter.episodes = season.getEpisodes();
        adapter.notifyDataSetChanged();
        this.player.binding.episodesRecycler.setAdapter(this.player.episodeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
