/*
 * Binds the series detail screen. A static map assigns 42 view ids to slots 1 to 42, and
 * mapBindings fills a 43-slot array from the root. The constructor then hands each slot, cast to
 * its view type, to the MovieDetailBinding constructor. The layout has no variables or
 * observables, so the binding cycle tracks one dirty bit. The constructor calls invalidateAll to
 * set it and schedule a pass, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlanex.R;
import com.fenlanex.util.GridItemImageView;

public class SeriesDetailBinding extends MovieDetailBinding
{

    /**
     * Each id must be unique in the layout and map to one slot. Slot 0 is absent, so the root at
     * slot 0 comes from its binding tag.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.appbar, 1);
        viewIdIndexMap.put(R.id.toolbar, 2);
        viewIdIndexMap.put(R.id.backbutton, 3);
        viewIdIndexMap.put(R.id.serie_name, 4);
        viewIdIndexMap.put(R.id.serieCoordinator, 5);

        viewIdIndexMap.put(R.id.image_movie_poster, 6);
        viewIdIndexMap.put(R.id.floating_comment_icon, 7);
        // This id and the progress bar id at slot 36 come from library resource classes, not the
        // app's own R, so the layout must use those same ids for the views to be found.
        viewIdIndexMap.put(com.appnext.R.id.scrollView, 8);
        viewIdIndexMap.put(R.id.serieTitle, 9);
        viewIdIndexMap.put(R.id.rating_bar, 10);
        viewIdIndexMap.put(R.id.view_movie_views, 11);
        viewIdIndexMap.put(R.id.mrelease, 12);
        viewIdIndexMap.put(R.id.view_movie_rating, 13);
        viewIdIndexMap.put(R.id.dot_genre, 14);
        viewIdIndexMap.put(R.id.mgenres, 15);
        viewIdIndexMap.put(R.id.serieAviso, 16);
        viewIdIndexMap.put(R.id.RecycleViewTrailerLayout, 17);
        viewIdIndexMap.put(R.id.resumePlay, 18);

        viewIdIndexMap.put(R.id.topResume, 19);
        viewIdIndexMap.put(R.id.resumePlayTitle, 20);
        viewIdIndexMap.put(R.id.resume_progress_bar, 21);
        viewIdIndexMap.put(R.id.linear_resume_progress_bar, 22);
        viewIdIndexMap.put(R.id.timeRemaning, 23);
        viewIdIndexMap.put(R.id.serieOverview, 24);
        viewIdIndexMap.put(R.id.avisopainel2, 25);
        viewIdIndexMap.put(R.id.avisopainel, 26);
        viewIdIndexMap.put(R.id.fl_adplaceholder, 27);
        viewIdIndexMap.put(R.id.linearAddFavorite, 28);
        viewIdIndexMap.put(R.id.favoriteIcon, 29);
        viewIdIndexMap.put(R.id.report, 30);
        viewIdIndexMap.put(R.id.shareIcon, 31);
        viewIdIndexMap.put(R.id.planets_spinner, 32);
        viewIdIndexMap.put(R.id.recycler_view_episodes, 33);
        viewIdIndexMap.put(R.id.rv_mylike, 34);
        viewIdIndexMap.put(R.id.related_not_found, 35);
        viewIdIndexMap.put(com.facebook.R.id.progress_bar, 36);
        viewIdIndexMap.put(R.id.ad_view_container, 37);
        viewIdIndexMap.put(R.id.maxAdView, 38);
        viewIdIndexMap.put(R.id.banner_container, 39);
        viewIdIndexMap.put(R.id.VungleBannerContainerIron, 40);
        viewIdIndexMap.put(R.id.unity_banner_view_container, 41);
        viewIdIndexMap.put(R.id.bannerContainerIron, 42);



    }

    /**
     * Starts with all bits set and is reset to 0x1 by invalidateAll in the constructor. Afterwards
     * only 0x1 and 0 occur.
     */
    public long dirtyFlags = -1L;

    public SeriesDetailBinding(DataBindingComponent bindingComponent, View root)
    {
        // The array size, 43, must exceed the highest mapped slot, 42, so every mapped view has a
        // place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, viewIdIndexMap));
    }

    private SeriesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the view's real class or a ClassCastException is thrown here; for example, slot 6 must
        // be a GridItemImageView and slot 32 a SmartMaterialSpinner.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[17],
                (FrameLayout) bindings[40],
                (FrameLayout) bindings[37],
                (AppBarLayout) bindings[1],
                (TextView) bindings[26],
                (TextView) bindings[25],
                (ImageView) bindings[3],
                (LinearLayout) bindings[39],
                (FrameLayout) bindings[42],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[14],
                (ImageView) bindings[29],
                (FrameLayout) bindings[27],
                (FloatingActionButton) bindings[7],
                (GridItemImageView) bindings[6],
                (LinearLayout) bindings[28],
                (LinearLayout) bindings[22],
                (FrameLayout) bindings[38],
                (TextView) bindings[15],
                (TextView) bindings[12],
                (SmartMaterialSpinner) bindings[32],
                (ProgressBar) bindings[36],
                (AppCompatRatingBar) bindings[10],
                (RecyclerView) bindings[33],
                (LinearLayout) bindings[35],
                (LinearLayout) bindings[30],
                (LinearLayout) bindings[18],
                (TextView) bindings[20],
                (ProgressBar) bindings[21],
                (RecyclerView) bindings[34],
                (NestedScrollView) bindings[8],
                (TextView) bindings[16],
                (CoordinatorLayout) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[24],
                (TextView) bindings[9],
                (LinearLayout) bindings[31],
                (TextView) bindings[23],
                (Toolbar) bindings[2],
                (LinearLayout) bindings[19],
                (RelativeLayout) bindings[41],
                (TextView) bindings[13],
                (TextView) bindings[11]
        );
        horizontalMovieLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Marks the single dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        // There is nothing to bind, so clearing the bit is all a pass does, and hasPendingBindings
        // then returns false.
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldCount is 0, so no observable is registered and no field change can require a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing, so setting a variable never fails.
        return true;
    }
}
