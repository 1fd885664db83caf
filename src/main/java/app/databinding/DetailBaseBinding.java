/*
 * Holds the views of the upcoming-titles screen as final fields set once in the constructor. This
 * class looks nothing up; a subclass finds each view and passes it in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tubitv.ui.TubiLoadingView;

/** Views of the upcoming_titles_overview screen (MovieDetailBinding2 fills them). */
public abstract class DetailBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageView logoImageTop;
    public final LinearLayout lytProgress;
    public final TextView mReleaseDate;
    public final ImageView movieImage;
    public final TextView movietitle;
    public final TextView mplot;
    public final TextView mtv;
    public final TubiLoadingView progressBar;
    public final Toolbar toolbar;

    /**
     * Several parameters share a type, such as the three TextViews after lytProgress and the two
     * trailing ones, so passing them in the wrong order would compile and silently swap views.
     */
    public DetailBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
            ImageView logoImageTop, LinearLayout lytProgress, TextView mReleaseDate, ImageView movieImage,
            TextView movietitle, TextView mplot, TextView mtv, TubiLoadingView progressBar, Toolbar toolbar) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.logoImageTop = logoImageTop;
        this.lytProgress = lytProgress;
        this.mReleaseDate = mReleaseDate;
        this.movieImage = movieImage;
        this.movietitle = movietitle;
        this.mplot = mplot;
        this.mtv = mtv;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
