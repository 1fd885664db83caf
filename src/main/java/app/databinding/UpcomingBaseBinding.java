/*
 * Holds the view references for the upcoming-titles screen in public final fields, assigned once
 * from a subclass constructor. The component, root and observable count are passed on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.relex.circleindicator.CircleIndicator2;

public abstract class UpcomingBaseBinding extends ViewDataBinding
{

    public final CircleIndicator2 indicator;
    public final ImageView logoImageTop;
    public final LinearLayout noResultsLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerViewUpcoming;
    public final Toolbar toolbar;

    /**
     * A subclass must pass views in this signature's order. The fourth view argument, named
     * splashImg, is the one stored as logoImageTop.
     */
    public UpcomingBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLyt, ConstraintLayout rootLyt, CircleIndicator2 indcr, ImageView splashImg, LinearLayout noRsltsLyt, ProgressBar pb, RecyclerView recyclerVU, Toolbar tlbr, Guideline guidelineB, Guideline guidelineL, Guideline guidelineR, Guideline guidelineSl, Guideline guidelineSr, Guideline guidelineT)
    {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLyt;
        this.indicator = indcr;
        this.logoImageTop = splashImg;
        this.noResultsLayout = noRsltsLyt;
        this.progressBar = pb;
        this.recyclerViewUpcoming = recyclerVU;
        this.toolbar = tlbr;
    }
}
