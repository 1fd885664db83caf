/*
 * Abstract holder for an episode row's views. The subclass constructor fills the fields once,
 * after ViewDataBinding has been set up with the binding component, root and observed-field count,
 * so screen code reads the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EpisodeItemBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Container for the row's content; the subclass fills it from slot 1.
     */
    public final RelativeLayout episodeLayout;

    public final ImageView episodeCover;

    public final TextView episodeNumber;

    public final TextView episodeOverview;

    public final TextView episodeTitle;

    public final ProgressBar resumeProgressBar;

    public final TextView timeRemainingText;

    static {
      DEFAULT_VALUE = 0;
    }

    /**
     * The subclass passes the views in exactly this order, each cast from its bindings slot.
     * Several arguments are TextViews, so a swapped order would compile but fill the wrong field.
     */
    public EpisodeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView PlayButtonIcon, RelativeLayout episodeLayout, ImageView episodeCover, TextView episodeNumber,
        TextView episodeOverview, TextView episodeTitle, LinearLayout mPlay, ProgressBar resumeProgressBar,
        TextView timeRemainingText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.episodeLayout = episodeLayout;
      this.episodeCover = episodeCover;
      this.episodeNumber = episodeNumber;
      this.episodeOverview = episodeOverview;
      this.episodeTitle = episodeTitle;
      this.resumeProgressBar = resumeProgressBar;
      this.timeRemainingText = timeRemainingText;
    }

}
