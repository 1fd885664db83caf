/*
 * Abstract binding for a grid item layout whose constructor takes the layout's whole set of views
 * in a fixed order and keeps two of them as final fields: the outer FrameLayout and the
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.util.GridItemImageView;

public abstract class GridItemBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Arguments are matched by position, not name: containerFrame is the first view argument, and
     * the ConstraintLayout passed as container, the second-to-last, becomes contentLayout.
     */
    public GridItemBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout containerFrame, LinearLayout metaLayout, GridItemImageView posterImage, TextView voteText, TextView premiumText, TextView itemPosition, RatingBar movieRating, ConstraintLayout container, TextView typeText) {
        super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
        this.contentLayout = container;
    }

}
