/*
 * Rebuilds the episode list whenever a season is picked in the spinner. It runs the activity's
 * access check first. It then creates a new SeasonAdapter for the selected season, assigns that
 * season's episodes and attaches it to the episode RecyclerView.
 */
package app.vallevo.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import seasons.EpisodeItem;

public class SeasonSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ValleVoActivity activity;
    public final Media media;

    public SeasonSpinnerListener(ValleVoActivity valleVoActivity, Media media) {
        this.activity = valleVoActivity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // seasonSelected is set before verifyAccess runs, so the check sees that a season was
        // picked.
        activity.seasonSelected = true;
        activity.verifyAccess();
        if (!activity.accessGranted) {
            // When accessGranted is false after the check, finishAffinity finishes this activity
            // and the ones below it in the task.
            activity.finishAffinity();
        }
        // The spinner's items must be EpisodeItem; any other item throws ClassCastException.
        EpisodeItem item = (EpisodeItem) parent.getItemAtPosition(pos);
        String season_num = String.valueOf(item.getSeasonNumber());
        String episode_num = item.getEpisodeNumber();
        String slug = item.getSlug();


        // A new LinearLayoutManager is set on each selection, replacing the previous one.
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.recyclerViewEpisodes.setHasFixedSize(true);


        // A new adapter is built for every selection, so the previous season's adapter and its
        // state are dropped.
        activity.episodeAdapter
                = new SeasonAdapter(media.getId(), season_num, media.getPosterPath(), slug, activity.preferences, activity.authManager, activity.settingsProvider, activity.mediaRepository, media.getName(), media.getPremium(), activity.tokenManager, activity, media.getPosterPath(), media, activity.genreName, media.getImdbExternalId());

        // Episodes are assigned before the adapter is attached, so the list first draws with this
        // season's data.
        activity.episodeAdapter.episodes = item.getEpisodes();
        activity.episodeAdapter.notifyDataSetChanged();

        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodeAdapter);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
