/*
 * Does one of two jobs, chosen by the kind given at construction. Kind 0 fills the media recycler
 * from a media's items using a MediaListAdapter. Any other kind applies a saved resume point to
 * playback. The resume rules match the resume branch of PlayerObserver: the stored position is
 * used only for the current item on this device and only when it is not negative. Any other resume
 * seeks to the start, and a null resume does nothing.
 */
package app.player.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;

import java.util.Objects;

import app.ads.callbacks.MediaListAdapter;
import player.CastMediaProvider;
import app.util.PlayerUtils;

public final class ResumeSeekObserver implements Observer {
    // Selects which of the player's data sources this observer handles
    public final int kind;
    public final EasyPlexMainPlayer player;

    public ResumeSeekObserver(EasyPlexMainPlayer easyPlexMainPlayer, int n) {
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
                easyPlexMainPlayer.binding.mediaRecycler.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.mediaRecycler.setHasFixedSize(true);
                MediaListAdapter adapter = new MediaListAdapter();
                easyPlexMainPlayer.mediaListAdapter = adapter;
                // Fields are assigned directly, then the adapter is notified and stored on the
                // player before the recycler takes it.
                adapter.items = media.getItems();
                adapter.imageLoader = easyPlexMainPlayer.settingsManager;
                adapter.context = easyPlexMainPlayer;
                adapter.notifyDataSetChanged();
                adapter.callback = easyPlexMainPlayer.listener;
                easyPlexMainPlayer.binding.mediaRecycler.setAdapter(easyPlexMainPlayer.mediaListAdapter);
                return;
            }
            default: {
                EasyPlexPlayerActivity easyPlexPlayerActivity = this.player;
                Resume resume = (Resume) object;
                int n = EasyPlexMainPlayer.requestCode;
                Objects.requireNonNull(easyPlexPlayerActivity);
                if (resume != null) {
                    if (resume.getMediaId() != null) {
                        // The device check compares this device's id with the one saved in the
                        // resume record, so a position saved on another device starts playback
                        // from 0.
                        if (resume.getMediaId().equals(((CastMediaProvider) easyPlexPlayerActivity.getCastProvider()).getCurrentId()) && PlayerUtils.getDeviceId(easyPlexPlayerActivity).equals(resume.getDeviceId())) {
                            if (resume.getPosition() < 0) {
                                easyPlexPlayerActivity.player.seekTo(0L);
                            } else {
                                // seekContent is a method of the player activity, called only with
                                // a non-negative stored position.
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
        }
    }
}
