package detail;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import app.browse.ObserverDispatcher;
import app.ui.click.ClickRouter;
import app.util.PlayerUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Binds a loaded live stream to its details screen: its name, overview and poster show, the
 * favourite icon shows whether it is a favourite (online through ObserverDispatcher kind 5, else
 * from the local watchlist), play goes through the Wi-Fi guard and the premium gate
 * (ActionClickListener kind 14), the favourite icon toggles the watchlist (ClickRouter kind 15) and
 * the action button reports a problem.
 */
public final class SerieDetailsAdapter implements Observer<Media> {

    public final StreamingetailsActivity activity;
    public final int kind;

    public SerieDetailsAdapter(StreamingetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Media media) {
        activity.currentMedia = media;
        activity.stream = new Stream(media.getId(), media.getId(), media.getPosterPath(), media.getName(), media.getBackdropPath(), "");
        activity.binding.loader.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.mediaInfoLayout.setVisibility(View.VISIBLE);
        activity.binding.textMovieTitle.setText(media.getName());
        activity.binding.textOverviewLabel.setText(media.getOverview());
        PlayerUtils.loadPoster(activity, activity.binding.imageMoviePoster, media.getPosterPath());
        if (activity.settingsProvider.getSettings().getOnlineFavorites() == 1 && activity.adGate.getToken().getAccessToken() != null) {
            activity.detailViewModel.disposables.add(activity.subscriptionState.apiService.isStreamingFavorite(media.getId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverDispatcher(activity, 5)::onChanged, t -> Timber.d("In onError()%s", t.getMessage())));
        } else if (activity.adsController.isInWatchlist(Integer.parseInt(media.getId()))) {
            activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
        }
        activity.binding.playButton.setOnClickListener(new app.ui.click.ActionClickListener(activity, media, 14));
        activity.binding.favoriteIcon.setOnClickListener(new ClickRouter(activity, media, 15));
        activity.binding.actionButton.setOnClickListener(new app.chooser.ActionClickListener(activity, media, 14));
    }
}
