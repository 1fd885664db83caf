/*
 * Deferred navigation for when an Appnext ad closes: the constructor captures the handler, content
 * type, episodes and position, and onAdClosed later routes to the handler's series or plain
 * episode opener.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.model.episode.LatestEpisodes;

public final class AdClosedListener implements OnAdClosed {

    public final LatestEpisodes episodes;
    public final String contentType;
    public final EpisodeListAdapter.EpisodeOptionsHandler presenter;
    public final int position;

    public AdClosedListener(EpisodeListAdapter.EpisodeOptionsHandler presenter, String contentType, LatestEpisodes episodes, int position) {
        this.presenter = presenter;
        this.contentType = contentType;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    public final void onAdClosed() {

        EpisodeListAdapter.EpisodeOptionsHandler viewHolder = presenter;

        String localContentType = contentType;

        LatestEpisodes localEpisodes = episodes;


        // contentType must not be null, since equals is called on it. Only the exact string
        // "serie" takes the series path, which also passes position. Any other value opens the
        // episode without a position.
        if (localContentType.equals("serie")) {
            viewHolder.openSerieEpisode(localEpisodes, position);
        } else {
            viewHolder.openEpisode(localEpisodes);

        }
    }
}
