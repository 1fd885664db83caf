/*
 * Each scroll change recomputes the toolbar colour from the scroll container's vertical offset.
 * Below 256 px only the alpha of a fixed dark colour rises and the title text is cleared. From 256
 * px on, the full colour is used and the media name is shown.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

/** Fades the anime screen's toolbar in as the page scrolls, showing the title once it is opaque. */
public final class AnimeScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AnimeDetailsActivity activity;
    public final Media media;

    public AnimeScrollListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        int color = Color.parseColor("#E6070707");
        int scrollY = activity.binding.scrollContainer.getScrollY();
        if (scrollY < 256) {
            // Only the alpha is scaled, multiplied before dividing to keep integer precision: the
            // parsed alpha 0xE6 (230) at scrollY 128 gives 230*128/256 = 115, and at scrollY 0 the
            // toolbar is fully transparent.
            color = Color.argb(Color.alpha(color) * scrollY / 256, Color.red(color), Color.green(color), Color.blue(color));
            activity.binding.dateText.setText("");
        } else {
            activity.binding.dateText.setText(media.getName());
        }
        activity.binding.toolbar.setBackgroundColor(color);
    }
}
