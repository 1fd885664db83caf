/*
 * Handles a tap on one entry of a stream-choice dialog. The action code given at construction
 * picks which owner and data types are expected, and which ViewUtils streaming helper receives the
 * chosen link; the dialog is then hidden. The position is an index into a videos list: the item's
 * own list for EpisodeItem and Media data, and the first episode's list for HomeData. Owner and
 * data are cast per action, so each action code must be paired with the matching owner and data
 * types or a ClassCastException is thrown on click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import episodes.EpisodeItem;
import episodes.EpisodeSource;
import app.player.options.HistoryAdapter.HistoryViewHolder.HistoryRowHost;
import app.home.model.HomeData;
import app.vallevo.listeners.SeasonAdapter;
import settings.ActivityContext;
import app.model.MediaItem2;
import app.utils.ViewUtils;

/**
 * Each instance stands for one dialog entry, and its fields are fixed at construction, so repeated
 * taps on that entry always repeat the same choice.
 */
public final class DialogActionClickListener2 implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0 to 3 have their own cases and any other value falls through
     * to the history-row branch.
     */
    public final int action;
    public final Object owner;
    public final Object data;
    /**
     * Index into the videos list of the chosen item; it is not checked here, so an index past the
     * end of the list throws from get before the dialog is hidden.
     */
    public final int position;
    /**
     * Closed with hide rather than dismiss after the stream call, so the dialog object stays
     * attached to its window and can be shown again.
     */
    public final Dialog dialog;

    public DialogActionClickListener2(Object owner, Object data, int position, Dialog dialog, int action)
    {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                Analytics.AdHolder dialogHolder = (Analytics.AdHolder) owner;
                EpisodeItem episodeItem = (EpisodeItem) data;
                int episodeUrlNumero = position;
                Dialog episodeUrlBox = dialog;
                // The link is taken from the episode's own videos at the tapped index and handed
                // to the alternate stream helper, together with the adapter's outer context and
                // activity context.
                ViewUtils.streamEpisodeAlternate(dialogHolder.outer.context, ((EpisodeSource) episodeItem.getVideos().get(episodeUrlNumero)).getLink(), episodeItem, dialogHolder.outer.activityContext);
                episodeUrlBox.hide();
                return;
            case 1:
                MovieNotificationLaunchActivity movieNotificationLaunchActivity = (MovieNotificationLaunchActivity) owner;
                String movieItem = (String) data;
                int movieUrlNumero = position;
                Dialog movieUrlBox = dialog;
                Media media = movieNotificationLaunchActivity.media;
                ActivityContext activityContext = movieNotificationLaunchActivity.activityContext;
                MediaItem2 mediaItem = (MediaItem2) media.getVideos().get(movieUrlNumero);
                // The string passed in as data goes on as the link, together with the activity's
                // current media and activity context.
                ViewUtils.streamMediaAlternate(movieNotificationLaunchActivity, movieItem, media, activityContext);
                movieUrlBox.hide();
                return;
            case 2:
                SeasonAdapter.EpisodeViewHolder episodeViewHolder = (SeasonAdapter.EpisodeViewHolder) owner;
                EpisodeItem episodeItemHolder = (EpisodeItem) data;
                int episodeNumero = position;
                Dialog dialogEpisodeUrl = dialog;
                // Uses the same lookup as action 0, but routes the link to the external stream
                // helper.
                ViewUtils.streamEpisodeExternally(episodeViewHolder.outer.context, ((EpisodeSource) episodeItemHolder.getVideos().get(episodeNumero)).getLink(), episodeItemHolder, episodeViewHolder.outer.activityContext);
                dialogEpisodeUrl.hide();
                return;
            case 3:
                ValleVoActivity.SeriePresenter serieStreamObserver = (ValleVoActivity.SeriePresenter) owner;
                HomeData homeData = (HomeData) data;
                int urlNumero = position;
                Dialog urlDialog = dialog;
                // One external stream call is made for the first episode, with its link at
                // urlNumero. An empty episode list starts nothing and leaves the dialog
                // shown.
                for (EpisodeItem episode : homeData.getEpisodes()) {
                    ViewUtils.startSerieEpisodeLink(serieStreamObserver.outer, ((EpisodeSource) ((EpisodeItem) homeData.getEpisodes().get(0)).getVideos().get(urlNumero)).getLink(), episode, serieStreamObserver.outer.activityContext);
                    urlDialog.hide();
                    break;
                }
                return;
            default:
                HistoryRowHost historyRowHost = (HistoryRowHost) owner;
                HomeData homeData2 = (HomeData) data;
                int urlNumber = position;
                Dialog dialogUrlBox = dialog;
                // Both the link and the episode passed on come from episode 0 of the HomeData;
                // with position 2, for example, the link is that episode's third video. An empty
                // episode list throws here. The context is reached through two outer levels of the
                // history row host.
                ViewUtils.streamEpisodeSecondary(historyRowHost.outer.outer.context, ((EpisodeSource) ((EpisodeItem) homeData2.getEpisodes().get(0)).getVideos().get(urlNumber)).getLink(),
                        (EpisodeItem) homeData2.getEpisodes().get(0), historyRowHost.outer.outer.activityContext);
                dialogUrlBox.hide();
        }
    }


}
