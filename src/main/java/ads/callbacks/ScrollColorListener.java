/*
 * Scroll listener that fades in the details header's background as the scroll view moves down. It
 * shows the media title in the header only once the scroll reaches 256.
 */
package ads.callbacks;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MovieDetailsActivity activity;
    public final Media media;

    public ScrollColorListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        final int scrollColor = Color.parseColor("#E6070707");
        // Below 256 the colour's alpha grows with scrollY, up to its own alpha at 256.
        int minScroll = 256;
        int scrollY = activity.binding.scrollView.getScrollY();
        int newColor = scrollColor;
        if (scrollY < minScroll) {
            // fade the header in with the scroll position as alpha
            newColor = (scrollColor & 0xFFFFFF) | ((scrollY * Color.alpha(scrollColor) / minScroll) << 24);
            activity.binding.titleView.setText("");
            activity.binding.titleView.setVisibility(View.GONE);
        } else {
            activity.binding.titleView.setText(media.getTitle());
            activity.binding.titleView.setVisibility(View.VISIBLE);
        }

        activity.binding.headerView.setBackgroundColor(newColor);
    }
}
