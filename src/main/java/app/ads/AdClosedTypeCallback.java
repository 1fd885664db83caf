/*
 * Runs when an Appnext ad closes and opens the stored media through the host listener. The type
 * string given at construction chooses which screen opens.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.Media;

import app.ui.listeners.StringUtils;

public final class AdClosedTypeCallback implements OnAdClosed {
    public final FeaturedAdapter.AdsListener host;
    public final String type;
    public final Media media;

    public AdClosedTypeCallback(FeaturedAdapter.AdsListener host, String type, Media media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public final void onAdClosed() {
        // The type must be exactly "movie", "serie", "anime" or "streaming". For example, "serie"
        // calls openSerie, while "tv" throws IllegalStateException and a null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case "movie" -> host.openMovie(media);
            case "serie" -> host.openSerie(media);
            case "anime" -> host.openAnime(media);
            case "streaming" -> host.openStreaming(media);
            default -> throw new IllegalStateException(StringUtils.concat("Unexpected value: ", type));
        }
    }
}
