package adapters;

import android.content.Context;

import app.util.PlayerUtils;
import episodes.EpisodeItem;

/** Episodes whose quality choice (StreamSelectListener, other kinds) plays the picked link in a video app. */
public class EpisodeAdapter {
    public final Context context;

    public EpisodeAdapter(Context context) {
        this.context = context;
    }

    /** One episode row. */
    public class EpisodeViewHolder {

        /** Opens link of the episode in the video app the user picks. */
        public void playLink(EpisodeItem episode, String link, int position) {
            PlayerUtils.playEpisode(context, link, episode, null);
        }

        /** The row's quality choice. */
        public class QualityCallback {
            public final EpisodeViewHolder owner = EpisodeViewHolder.this;
        }
    }
}
