/*
 * Holds sixteen views of a rated item layout, which a subclass passes in by position. Every
 * parameter is stored, but nine go into fields with different names. To trace a view, follow the
 * assignments rather than the names.
 */
package app.databinding;

import android.view.View;

public abstract class RatingItemBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.ImageView badgeImage;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView starImage;
    public final android.widget.ImageView thumbImage;
    public final android.widget.FrameLayout badgeFrame;
    public final android.widget.FrameLayout imageFrame;
    public final android.widget.FrameLayout ratingFrame;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.TextView dateText;
    public final android.widget.TextView genreText;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView plotText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    /**
     * Four ImageViews arrive as backgroundCover, posterImageTwo, iconImage and imageView, and
     * become starImage, coverImage, thumbImage and badgeImage. They all share one type, so
     * swapping two at a call site compiles and crosses them.
     */
    public RatingItemBinding(Object bindingComponent, View root, int _localFieldCount, android.widget.FrameLayout backgroundFrame, android.widget.ImageView backgroundCover, android.widget.FrameLayout frameContainer, android.widget.ImageView posterImageTwo, android.widget.LinearLayout contentLayout, android.widget.ImageView iconImage, android.widget.ImageView imageView, android.widget.FrameLayout frameOne, android.widget.ProgressBar loadingBar, android.widget.RatingBar ratingBar, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView releaseText, android.widget.TextView genreText, android.widget.TextView plotText) {
        super(bindingComponent, root, _localFieldCount);
        // The three FrameLayouts map backgroundFrame to ratingFrame, frameContainer to imageFrame
        // and frameOne to badgeFrame.
        this.ratingFrame = backgroundFrame;
        this.starImage = backgroundCover;
        this.imageFrame = frameContainer;
        this.coverImage = posterImageTwo;
        this.infoLayout = contentLayout;
        this.thumbImage = iconImage;
        this.badgeImage = imageView;
        this.badgeFrame = frameOne;
        this.loadingBar = loadingBar;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        // dateText takes releaseText, which sits between priceText and genreText in the parameter
        // list.
        this.dateText = releaseText;
        this.genreText = genreText;
        this.plotText = plotText;
    }
}
