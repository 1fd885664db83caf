/*
 * Handles four kinds of LiveData values for the player, with the kind fixed at construction. Kinds
 * 0 and 1 rebuild the servers list from a stream link and the media recycler from media items, as
 * the sibling observers do. Kind 2 seeks to a saved resume point or to the start. Every other kind
 * takes a playlist and either schedules a countdown to the next episode or, on the last episode,
 * leaves the player. Each branch stores its new adapter or timer on the player, replacing what was
 * there.
 */
package app.player.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;

import java.util.List;
import java.util.Objects;

import app.ads.callbacks.ItemListAdapter;
import app.ads.callbacks.LinkAdapter;
import app.home.model.HomeData;
import data.subtitles.ServerEntry;
import com.fenlanex.data.local.entity.Media;
import player.CastMediaProvider;
import stream.StreamItem;
import streams.StreamLink;
import app.util.PlayerUtils;

public final class PlayerObserver implements Observer {
    // Selects which of the player's data sources this observer handles
    public final int kind;
    public final EasyPlexMainPlayer player;

    public PlayerObserver(EasyPlexMainPlayer easyPlexMainPlayer, int n) {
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
                easyPlexMainPlayer.binding.serversList.setHasFixedSize(true);
                easyPlexMainPlayer.itemListAdapter = new ItemListAdapter();
                easyPlexMainPlayer.itemListAdapter.setItems(servers, easyPlexMainPlayer.listener, easyPlexMainPlayer);
                easyPlexMainPlayer.binding.serversList.setAdapter(easyPlexMainPlayer.itemListAdapter);
                return;
            }
            case 1: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                Media mediaItem = (Media) object;
                int n = EasyPlexMainPlayer.requestCode;
                Objects.requireNonNull(easyPlexMainPlayer);
                List<app.model.MediaItem2> items = mediaItem.getItems();
                easyPlexMainPlayer.binding.mediaRecycler.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.mediaRecycler.setHasFixedSize(true);
                LinkAdapter adapter = new LinkAdapter();
                easyPlexMainPlayer.linkAdapter = adapter;
                adapter.links = items;
                adapter.context = easyPlexMainPlayer;
                adapter.decoder = easyPlexMainPlayer.settingsManager;
                adapter.notifyDataSetChanged();
                adapter.presenter = easyPlexMainPlayer.listener;
                easyPlexMainPlayer.binding.mediaRecycler.setAdapter(easyPlexMainPlayer.linkAdapter);
                return;
            }
            case 2: {
                // The resume branch works through the base player activity type, whose player
                // field does the seeking.
                EasyPlexPlayerActivity easyPlexPlayerActivity = this.player;
                Resume resume = (Resume) object;
                int n = EasyPlexMainPlayer.requestCode;
                Objects.requireNonNull(easyPlexPlayerActivity);
                // A null resume leaves the playback position untouched, and a resume without a
                // media id restarts from 0.
                if (resume != null) {
                    if (resume.getMediaId() != null) {
                        // The stored position is used only when it belongs to the current item and
                        // was saved on this device; otherwise playback seeks to 0.
                        if (resume.getMediaId().equals(((CastMediaProvider) easyPlexPlayerActivity.getCastProvider()).getCurrentId()) && PlayerUtils.getDeviceId(easyPlexPlayerActivity).equals(resume.getDeviceId())) {
                            // A negative stored position also restarts from 0: a stored 120000
                            // goes to seekContent(120000), while -1 goes to seekTo(0).
                            if (resume.getPosition() < 0) {
                                easyPlexPlayerActivity.player.seekTo(0L);
                            } else {
                                this.player.seekContent(resume.getPosition());
                            }
                        } else {
                            easyPlexPlayerActivity.player.seekTo(0L);
                        }
                    } else {
                        easyPlexPlayerActivity.player.seekTo(0L);
                    }
                }
                return;
            }
            default: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                HomeData homeData = (HomeData) object;
                int n = EasyPlexMainPlayer.requestCode;
                // On the last episode there is nothing to count down to, so the player backs out.
                if (((CastMediaProvider) easyPlexMainPlayer.getCastProvider()).position.get() != homeData.getEpisodes().size() - 1) {
                    // The loop does not stop at a match. Every episode whose name equals the
                    // current key starts a timer for the following index, cancelling any earlier
                    // one, and countDownTimer holds the last one started.
                    for (int i = 0; i < homeData.getEpisodes().size(); i++) {
                        // If no episode name matches the current key, no timer starts and the
                        // player stays as it is.
                        if (((CastMediaProvider) easyPlexMainPlayer.getCastProvider()).getCurrentKey().equals(((StreamItem) homeData.getEpisodes().get(i)).getName())) {
                            if (easyPlexMainPlayer.countDownTimer != null) {
                                easyPlexMainPlayer.countDownTimer.cancel();
                            }
                            // The timer's total time is the countdown seconds times 1000, with a
                            // one-second tick, so 10 seconds gives 10000; its target is the
                            // episode after the match.
                            easyPlexMainPlayer.countDownTimer = new NextEpisodeTimer(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getCountdownSeconds() * 1000, 1000L, homeData, i + 1).start();
                        }
                    }
                } else {
                    easyPlexMainPlayer.onBackPressed();
                }
                return;
            }
        }
    }
}
