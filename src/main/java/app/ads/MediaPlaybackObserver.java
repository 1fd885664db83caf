/*
 * RxJava observer that decides what happens when a Media arrives. It first checks that the media
 * has something playable, then applies one access ladder. The ladder uses the premium flag, the
 * ad-unlock setting and EpisodeHelpers.getCount over the adapter's episodes, and ends by opening
 * the media, launching a stream or showing a toast. Errors also end in the no-stream toast.
 */
package app.ads;

import com.fenlanex.data.local.entity.Media;

import app.ads.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.ui.listeners.EpisodeHelpers;

public class MediaPlaybackObserver implements Observer {
    public final FeaturedAdapter.AdsListener holder;

    public MediaPlaybackObserver(FeaturedAdapter.AdsListener holder) {
        this.holder = holder;
    }


    @Override
    public void onNext(Object item) {

        Media localMedia = ((Media) item);

        // Video-source mode 1 requires a non-empty getVideos(), and any other mode requires a
        // non-empty getLinks(). The ladder below is the same in both branches.
        if (holder.adapter.activityContext.getSettings().getVideoSourceMode() == 1) {
            if (((Media) item).getVideos() != null && !((Media) item).getVideos().isEmpty()) {
                // The first matching rule wins. Example: ad-unlock 1, premium 0 and count 1 fail
                // rules one to three and open the media by rule four. Premium 1 with count 0
                // matches no rule and shows the premium toast.
                if (((Media) item).getPremium() == 1 && EpisodeHelpers.getCount(holder.adapter.episodes) == 1) {
                    // The adapter's scheduler is cancelled only on this path, before the media
                    // opens.
                    holder.adapter.scheduler.cancel();
                    holder.openMedia(localMedia);
                } else if (holder.adapter.activityContext.getSettings().getAdUnlock() == 1 && ((Media) item).getPremium() != 1 && EpisodeHelpers.getCount(holder.adapter.episodes) == 0) {
                    // Ad-unlock on, a non-premium item and a count of 0 go through launchStream
                    // with the "streaming" tag instead of opening directly.
                    holder.launchStream(localMedia, "streaming");
                } else if (holder.adapter.activityContext.getSettings().getAdUnlock() == 0 && ((Media) item).getPremium() == 0) {
                    holder.openMedia(localMedia);
                } else if (EpisodeHelpers.getCount(holder.adapter.episodes) == 1 && ((Media) item).getPremium() == 0) {
                    holder.openMedia(localMedia);
                } else {
                    ToastUtils.showPremiumRequired(holder.adapter.context);
                }

            } else {
                ToastUtils.showNoStreamAvailable(holder.adapter.context);
            }

        } else {

            if (((Media) item).getLinks() != null && !((Media) item).getLinks().isEmpty()) {
                if (((Media) item).getPremium() == 1 && EpisodeHelpers.getCount(holder.adapter.episodes) == 1) {
                    holder.adapter.scheduler.cancel();
                    holder.openMedia(localMedia);
                } else if (holder.adapter.activityContext.getSettings().getAdUnlock() == 1 && ((Media) item).getPremium() != 1 && EpisodeHelpers.getCount(holder.adapter.episodes) == 0) {
                    holder.launchStream(localMedia, "streaming");
                } else if (holder.adapter.activityContext.getSettings().getAdUnlock() == 0 && ((Media) item).getPremium() == 0) {
                    holder.openMedia(localMedia);
                } else if (EpisodeHelpers.getCount(holder.adapter.episodes) == 1 && ((Media) item).getPremium() == 0) {
                    holder.openMedia(localMedia);
                } else {
                    ToastUtils.showPremiumRequired(holder.adapter.context);
                }

            } else {
                ToastUtils.showNoStreamAvailable(holder.adapter.context);
            }
        }

    }

    @Override
    public void onSubscribe(Disposable subscription) {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showNoStreamAvailable(holder.adapter.context);
    }

    @Override
    public void onComplete() {

    }
}
