package detail;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import app.ui.click.ClickRouter;

/**
 * Binds a loaded live stream to its details screen: the content shows, play goes through the
 * Wi-Fi guard and the premium gate (ActionClickListener kind 14), the favourite icon toggles the
 * watchlist (ClickRouter kind 15) and the action button reports a problem.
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
        activity.binding.loader.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.mediaInfoLayout.setVisibility(View.VISIBLE);
        activity.binding.playButton.setOnClickListener(new app.ui.click.ActionClickListener(activity, media, 14));
        activity.binding.favoriteIcon.setOnClickListener(new ClickRouter(activity, media, 15));
        activity.binding.actionButton.setOnClickListener(new app.chooser.ActionClickListener(activity, media, 14));
    }
}
