/*
 * Abstract binding for a layout built on a ConstraintLayout with guidelines, a RecyclerView, a
 * poster ImageView and a ProgressBar; its constructor takes all of these in a fixed order and
 * keeps only the root ConstraintLayout as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GuidedLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A subclass must pass the root ConstraintLayout as the fourth argument, right after
     * localFieldCount, because that position alone fills rootLayout.
     */
    public GuidedLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, LinearLayout controlButtons, ProgressBar progressSpinner, ImageView posterImg, RecyclerView detailList, TextView placeholderText, Guideline ratingGuideline, Guideline voteGuideline, Guideline centerGuideline, Guideline guideline1, Guideline seasonsGuideline, Guideline guideline3) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
