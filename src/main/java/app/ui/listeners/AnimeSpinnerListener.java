package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.viewmodels.AnimeViewModel;

import seasons.EpisodeItem;
import app.viewmodel.callbacks.AnimeSourceFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * A listener for item selection on an anime spinner.
 */
public class AnimeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AnimeDetailsActivity activity;

    public final Media media;

    private LiveData episodePages;

    public AnimeSpinnerListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    /**
     * Rebuilds the episode adapter for the selected item and starts observing its pages.
     *
     * @param parent The AdapterView where the selection happened.
     * @param view The view within the AdapterView that was clicked.
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that is selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EpisodeItem episodeItem = (EpisodeItem) parent.getItemAtPosition(position);
        String number = String.valueOf(episodeItem.getNumber());
        String name = episodeItem.getName();
        String itemId = episodeItem.getId();
        // Publishes the season's id, which the season route takes. The LiveData derived from
        // message below uses this value.
        activity.viewModel.message.setValue(itemId);
        // A fresh adapter replaces the previous one on every selection. The page observer reads
        // activity.analytics when a page arrives, and an active owner can deliver at once, so this
        // must be assigned before observing and before the list gets the adapter.
        activity.analytics = new Analytics(
                        media.getId(),
                        itemId,
                        number,
                        name,
                        activity.preferences,
                        activity.adConfigProvider,
                        activity.activityContext,
                        activity.historyRepository,
                        media.getName(),
                        media.getAccessType(),
                        activity.adPolicy,
                        activity,
                        media.getImage(),
                        media,
                        activity.mediaGenre,
                        media.getCover(),
                        2);
        AnimeViewModel viewModel = activity.viewModel;
        if (episodePages != null) {
            episodePages.removeObservers(activity);
        }
        episodePages = Transformations.switchMap(viewModel.message, new AnimeSourceFactory(viewModel));
        episodePages.observe(activity, new ViewObserver(this, 0));
        activity.binding.episodeList.setAdapter(activity.analytics);
        // Marks the episodes as loaded before the loading state is refreshed.
        activity.loaded = true;
        activity.updateLoadingState();
    }

    /**
     * Does nothing.
     *
     * @param parent The AdapterView that now contains no selected item.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No selection made
    }
}
