/*
 * Either of two view sets can back this base binding. One constructor takes a poster-style item
 * with a frame and a constraint container. The other takes the comment dialog's views. In both
 * cases only two Object fields keep anything, so a caller must cast them to the concrete type it
 * expects.
 */
package app.databinding;

import android.view.View;

public abstract class CommentBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This field is not final and only the first constructor assigns it; after the second
     * constructor it stays null.
     */
    public Object frameContainer;

    public final Object container;

    /**
     * Only frameContainer and container are kept; the image, text and rating views are accepted
     * but not stored.
     */
    public CommentBaseBinding(Object bindingComponent, android.view.View root, int _localFieldCount
        , android.widget.FrameLayout frameContainer
        , com.fenlanex.util.GridItemImageView posterImage
        , android.widget.TextView titleTextView
        , android.widget.TextView genresTextView
        , android.widget.TextView releaseDateTextView
        , android.widget.RatingBar movieRatingView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView descTextView
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.container = container;
    }

    public CommentBaseBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 com.google.android.material.floatingactionbutton.FloatingActionButton addCommentBtn,
                                 android.widget.ImageView btClose,
                                 android.widget.EditText commentMessage,
                                 android.widget.TextView commentTotal,
                                 android.widget.ImageView imageViewDialogCommentEmpty,
                                 android.widget.LinearLayout noCommentFound,
                                 android.widget.RelativeLayout relativeLayoutDialogBack,
                                 androidx.recyclerview.widget.RecyclerView rvComments
    ) {
        super(bindingComponent, root, localFieldCount);
        // The dialog's RelativeLayout becomes container, and the other seven views are dropped.
        this.container = relativeLayoutDialogBack;
    }
}
