/*
 * Concrete binding for a series detail screen. The public constructor has
 * ViewDataBinding.mapBindings collect 46 views from the root into an array, with slots 1 to 45
 * assigned by SERIE_VIEW_IDS and slot 0 cast to ConstraintLayout, and the private constructor
 * casts them into the fields of MainContentBinding in that class's parameter order. mDirtyFlags,
 * guarded by the instance lock, is set to 1 by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings. setVariable and onFieldChange store and watch nothing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlanex.R;
import com.startapp.sdk.ads.banner.Banner;

/**
 * The superclass parameter order fixes which slot each inherited field receives, so the casts
 * below must follow it exactly.
 */
public class SerieDetailBindingImpl extends MainContentBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray SERIE_VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 1 before
     * construction returns.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps each layout view id to its array slot; every slot must be below 46, the array size
        // the public constructor passes, and slot 0 is never listed here.
        SERIE_VIEW_IDS.put(R.id.appbar, 1);
        SERIE_VIEW_IDS.put(R.id.toolbar, 2);
        SERIE_VIEW_IDS.put(R.id.backbutton, 3);
        SERIE_VIEW_IDS.put(R.id.serie_name, 4);
        SERIE_VIEW_IDS.put(R.id.serieCoordinator, 5);
        SERIE_VIEW_IDS.put(R.id.image_movie_poster, 6);
        SERIE_VIEW_IDS.put(R.id.floating_comment_icon, 7);
        // This id comes from a library's R class; the view carrying it fills slot 8, which the
        // constructor casts to NestedScrollView.
        SERIE_VIEW_IDS.put(com.appnext.R.id.scrollView, 8);
        SERIE_VIEW_IDS.put(R.id.serieTitle, 9);
        SERIE_VIEW_IDS.put(R.id.rating_bar, 10);
        SERIE_VIEW_IDS.put(R.id.view_movie_views, 11);
        SERIE_VIEW_IDS.put(R.id.mrelease, 12);
        SERIE_VIEW_IDS.put(R.id.view_movie_rating, 13);
        SERIE_VIEW_IDS.put(R.id.dot_genre, 14);
        SERIE_VIEW_IDS.put(R.id.mgenres, 15);
        SERIE_VIEW_IDS.put(R.id.serieAviso, 16);
        SERIE_VIEW_IDS.put(R.id.RecycleViewTrailerLayout, 17);
        SERIE_VIEW_IDS.put(R.id.resumePlay, 18);
        SERIE_VIEW_IDS.put(R.id.topResume, 19);
        SERIE_VIEW_IDS.put(R.id.resumePlayTitle, 20);
        SERIE_VIEW_IDS.put(R.id.resume_progress_bar, 21);
        SERIE_VIEW_IDS.put(R.id.linear_resume_progress_bar, 22);
        SERIE_VIEW_IDS.put(R.id.timeRemaning, 23);
        SERIE_VIEW_IDS.put(R.id.serieOverview, 24);
        SERIE_VIEW_IDS.put(R.id.avisopainel2, 25);
        SERIE_VIEW_IDS.put(R.id.avisopainel, 26);
        SERIE_VIEW_IDS.put(R.id.fl_adplaceholder, 27);
        SERIE_VIEW_IDS.put(R.id.linearAddFavorite, 28);
        SERIE_VIEW_IDS.put(R.id.favoriteIcon, 29);
        SERIE_VIEW_IDS.put(R.id.report, 30);
        SERIE_VIEW_IDS.put(R.id.shareIcon, 31);
        SERIE_VIEW_IDS.put(R.id.planets_spinner, 32);
        SERIE_VIEW_IDS.put(R.id.recycler_view_episodes, 33);
        SERIE_VIEW_IDS.put(R.id.rv_mylike, 34);
        SERIE_VIEW_IDS.put(R.id.bannerContainerIron, 35);
        SERIE_VIEW_IDS.put(R.id.related_not_found, 36);
        // Also a library id; slot 37 is cast to ProgressBar.
        SERIE_VIEW_IDS.put(com.facebook.R.id.progress_bar, 37);
        SERIE_VIEW_IDS.put(R.id.maxAdView, 38);
        SERIE_VIEW_IDS.put(R.id.ad_view_container, 39);
        SERIE_VIEW_IDS.put(R.id.banner_container, 40);
        SERIE_VIEW_IDS.put(R.id.unity_banner_view_container, 41);
        SERIE_VIEW_IDS.put(R.id.VungleBannerContainerIron, 42);
        SERIE_VIEW_IDS.put(R.id.startAppBanner, 43);
        SERIE_VIEW_IDS.put(R.id.appodealBannerView, 44);
        // Slot 45 is the highest, which is why mapBindings is asked for 46 slots.
        SERIE_VIEW_IDS.put(R.id.bannerAppNext, 45);
    }

    /**
     * bindingComponent may be null; it is passed on unchanged to mapBindings and to the
     * superclass.
     */
    public SerieDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument describes no included layouts; a view not found in the tree leaves its
        // slot null, and the casts pass that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, null, SERIE_VIEW_IDS));
    }

    /**
     * Private so the array always comes from mapBindings with the matching size.
     */
    private SerieDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view's real type throws ClassCastException here;
        // localFieldCount is 0, so no observable fields are registered. Order follows the
        // superclass: slot 17 goes first and slot 0 twelfth.
        super(bindingComponent, root, 0, (LinearLayout) bindings[17], (FrameLayout) bindings[42], (FrameLayout) bindings[39], (AppBarLayout) bindings[1], (BannerView) bindings[44], (TextView) bindings[26], (TextView) bindings[25], (ImageView) bindings[3], (com.appnext.banners.BannerView) bindings[45], (LinearLayout) bindings[40], (FrameLayout) bindings[35], (ConstraintLayout) bindings[0], (TextView) bindings[14], (ImageView) bindings[29], (FrameLayout) bindings[27], (FloatingActionButton) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[28], (LinearLayout) bindings[22], (FrameLayout) bindings[38], (TextView) bindings[15], (TextView) bindings[12], (SmartMaterialSpinner) bindings[32], (ProgressBar) bindings[37], (AppCompatRatingBar) bindings[10], (RecyclerView) bindings[33], (LinearLayout) bindings[36], (LinearLayout) bindings[30], (LinearLayout) bindings[18], (TextView) bindings[20], (ProgressBar) bindings[21], (RecyclerView) bindings[34], (NestedScrollView) bindings[8], (TextView) bindings[16], (CoordinatorLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[24], (TextView) bindings[9], (LinearLayout) bindings[31], (Banner) bindings[43], (TextView) bindings[23], (Toolbar) bindings[2], (LinearLayout) bindings[19], (RelativeLayout) bindings[41], (TextView) bindings[13], (TextView) bindings[11]);
        // Drops the tag on the container view after mapping.
        this.constraintContainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so DataBindingUtil.getBinding can
        // return it.
        root.setTag(R.id.dataBinding, this);
        // Must run last, after every field is assigned, because it schedules a rebind.
        invalidateAll();
    }

    /**
     * Marks the one dirty state and asks the framework for a rebind.
     */
    @Override
    public void invalidateAll() {
        // The flag is only read or written inside synchronized(this), so all three methods see a
        // consistent value across threads.
        synchronized (this) {
            // For example, after construction hasPendingBindings returns true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        // Called after the synchronized block, so scheduling happens without holding the monitor.
        this.requestRebind();
    }

    /**
     * Only clears the flag; no view is changed, since no variables are held.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // From here hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Nonzero means pending: 1 after invalidateAll, 0 after executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * With localFieldCount 0 nothing is observed, so no change ever calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value and stores nothing.
        return true;
    }
}
