/*
 * Abstract holder for the views of an episode item, kept as public final fields. A subclass such
 * as EpisodeRowBinding maps the inflated layout and passes the views in, and the constructor
 * forwards its first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EpisodeItemBinding extends ViewDataBinding {

    /**
     * DEFAULT_VALUE is a compile-time constant of 0, so its value is copied into any class that
     * reads it when that class is compiled.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The eight views are positional. EpisodeRowBinding supplies them from its mapped slots 2, 6,
     * 1, 8, 4, 7, 3 and 5, in that order.
     */
    public EpisodeItemBinding(Object bindingComponent, View root, int localFieldEdges
            , FrameLayout cardContainer
            , ImageButton downloadButton
            , ConstraintLayout episodeLayout
            , TextView episodeOverview
            , TextView episodeTitle
            , ImageButton miniPlayButton
            , ProgressBar resumeProgressBar
            , TextView timeRemaining
            ) {
        super(bindingComponent, root, localFieldEdges);
        this.cardContainer = cardContainer;
        this.downloadButton = downloadButton;
        this.episodeLayout = episodeLayout;
        this.episodeTitle = episodeTitle;
        this.miniPlayButton = miniPlayButton;
        this.resumeProgressBar = resumeProgressBar;
        this.timeRemaining = timeRemaining;
    }
    public final FrameLayout cardContainer;
    public final ImageButton downloadButton;
    public final ConstraintLayout episodeLayout;
    public final TextView episodeTitle;
    public final ImageButton miniPlayButton;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;
}
