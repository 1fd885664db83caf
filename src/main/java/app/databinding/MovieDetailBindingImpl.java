/*
 * Concrete binding for a movie detail screen. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated view tree into a 47-slot array, with slots 1 to 46
 * assigned through DETAIL_VIEW_IDS and slot 0 cast to ConstraintLayout, and the private
 * constructor casts every slot into the typed fields of DetailContentBinding. One long,
 * mDirtyFlagsDetail, guarded by the instance lock, tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it. setVariable and
 * onFieldChange store and watch nothing.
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

import com.appodeal.ads.BannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlanex.R;
import com.startapp.sdk.ads.banner.Banner;

/**
 * The superclass constructor's parameter order decides which array slot lands in each inherited
 * field, so the long cast list below must follow that order.
 */
public class MovieDetailBindingImpl extends DetailContentBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray DETAIL_VIEW_IDS = new SparseIntArray();

    /**
     * All bits are set at first. The call to invalidateAll() at the end of the constructor turns this into 1.
     */
    public long mDirtyFlagsDetail = -1L;

    static {
        // Each entry maps a layout view id to its slot in the bindings array; every slot number
        // must stay below 47, the array size the public constructor asks for, and slot 0 is never
        // listed here.
        DETAIL_VIEW_IDS.put(R.id.appbar, 1);
        DETAIL_VIEW_IDS.put(R.id.toolbar, 2);
        DETAIL_VIEW_IDS.put(R.id.backbutton, 3);
        DETAIL_VIEW_IDS.put(R.id.serie_name, 4);
        DETAIL_VIEW_IDS.put(R.id.myCoordinatorLayout, 5);
        DETAIL_VIEW_IDS.put(R.id.image_movie_poster, 6);
        DETAIL_VIEW_IDS.put(R.id.floating_comment_icon, 7);
        DETAIL_VIEW_IDS.put(R.id.item_detail_container, 8);
        DETAIL_VIEW_IDS.put(R.id.resumeProgressCheck, 9);
        DETAIL_VIEW_IDS.put(R.id.movie_premuim, 10);
        DETAIL_VIEW_IDS.put(R.id.text_movie_title, 11);
        DETAIL_VIEW_IDS.put(R.id.rating_bar, 12);
        DETAIL_VIEW_IDS.put(R.id.view_movie_views, 13);
        DETAIL_VIEW_IDS.put(R.id.textMovieRelease, 14);
        DETAIL_VIEW_IDS.put(R.id.view_movie_rating, 15);
        DETAIL_VIEW_IDS.put(R.id.mgenres, 16);
        DETAIL_VIEW_IDS.put(R.id.text_overview_label, 17);
        DETAIL_VIEW_IDS.put(R.id.avisopainel2, 18);
        DETAIL_VIEW_IDS.put(R.id.avisopainel, 19);
        DETAIL_VIEW_IDS.put(R.id.RecycleViewTrailerLayout, 20);
        DETAIL_VIEW_IDS.put(R.id.resumePlay, 21);
        DETAIL_VIEW_IDS.put(R.id.PlayButtonIcon, 22);
        DETAIL_VIEW_IDS.put(R.id.download_movie, 23);
        DETAIL_VIEW_IDS.put(R.id.resumeLinear, 24);
        DETAIL_VIEW_IDS.put(R.id.resumePlayProgress, 25);
        DETAIL_VIEW_IDS.put(R.id.epResumeTitle, 26);
        DETAIL_VIEW_IDS.put(R.id.resume_progress_bar, 27);
        DETAIL_VIEW_IDS.put(R.id.timeRemaning, 28);
        DETAIL_VIEW_IDS.put(R.id.fl_adplaceholder, 29);
        DETAIL_VIEW_IDS.put(R.id.favoriteIcon, 30);
        DETAIL_VIEW_IDS.put(R.id.report, 31);
        DETAIL_VIEW_IDS.put(R.id.shareIcon, 32);
        DETAIL_VIEW_IDS.put(R.id.rv_mylike, 33);
        DETAIL_VIEW_IDS.put(R.id.related_not_found, 34);
        // This id comes from a library's R class rather than the app's; the view carrying it fills
        // slot 35, which the constructor casts to ProgressBar.
        DETAIL_VIEW_IDS.put(com.facebook.R.id.progress_bar, 35);
        DETAIL_VIEW_IDS.put(R.id.maxAdView, 36);
        DETAIL_VIEW_IDS.put(R.id.ad_view_container, 37);
        DETAIL_VIEW_IDS.put(R.id.adcolony_ad_container, 38);
        DETAIL_VIEW_IDS.put(R.id.VungleBannerContainerIron, 39);
        DETAIL_VIEW_IDS.put(R.id.bannerContainerIron, 40);
        DETAIL_VIEW_IDS.put(R.id.banner_container, 41);
        DETAIL_VIEW_IDS.put(R.id.startAppBanner, 42);
        DETAIL_VIEW_IDS.put(R.id.unity_banner_view_container, 43);
        DETAIL_VIEW_IDS.put(R.id.appodealBannerView, 44);
        DETAIL_VIEW_IDS.put(R.id.bannerAppNext, 45);
        // Slot 46 is the highest, which is why mapBindings is asked for 47 slots.
        DETAIL_VIEW_IDS.put(R.id.bottom_sheet, 46);
    }

    /**
     * Runs when the layout is bound to an inflated root; the array is built once and then handed
     * to the private constructor.
     */
    public MovieDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The null argument describes no included layouts; a slot whose view is not found in the
        // tree stays null and is passed on as null by the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, null, DETAIL_VIEW_IDS));
    }

    /**
     * Private so the array always comes from mapBindings with the matching size.
     */
    private MovieDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout or a ClassCastException is
        // thrown here; localFieldCount is 0, so no observable fields are registered. The order
        // follows the superclass, not slot numbers: slot 22 goes first and slot 0 fifteenth.
        super(bindingComponent, root, 0, (LinearLayout) bindings[22], (LinearLayout) bindings[20], (FrameLayout) bindings[39], (FrameLayout) bindings[37], (RelativeLayout) bindings[38], (AppBarLayout) bindings[1], (BannerView) bindings[44], (TextView) bindings[19], (TextView) bindings[18], (ImageView) bindings[3], (com.appnext.banners.BannerView) bindings[45], (LinearLayout) bindings[41], (FrameLayout) bindings[40], (FrameLayout) bindings[46], (ConstraintLayout) bindings[0], (LinearLayout) bindings[23], (TextView) bindings[26], (ImageView) bindings[30], (FrameLayout) bindings[29], (FloatingActionButton) bindings[7], (ImageView) bindings[6], (NestedScrollView) bindings[8], (FrameLayout) bindings[36], (TextView) bindings[16], (TextView) bindings[10], (CoordinatorLayout) bindings[5], (ProgressBar) bindings[35], (AppCompatRatingBar) bindings[12], (LinearLayout) bindings[34], (LinearLayout) bindings[31], (LinearLayout) bindings[24], (LinearLayout) bindings[21], (LinearLayout) bindings[25], (ProgressBar) bindings[27], (ProgressBar) bindings[9], (RecyclerView) bindings[33], (TextView) bindings[4], (LinearLayout) bindings[32], (Banner) bindings[42], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[28], (Toolbar) bindings[2], (RelativeLayout) bindings[43], (TextView) bindings[15], (TextView) bindings[13]);
        // Drops the tag on the container view after mapping.
        this.constraintContainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks for it.
        root.setTag(R.id.dataBinding, this);
        // Must come last, after every field is set, because it schedules a rebind through
        // requestRebind.
        invalidateAll();
    }

    /**
     * Marks the single dirty state and asks the framework to run executeBindings later.
     */
    @Override
    public void invalidateAll() {
        // The flag is read and written only inside synchronized(this), so the three methods that
        // touch it see a consistent value from any thread.
        synchronized (this) {
            // For example, right after construction the flag is 1 and hasPendingBindings returns
            // true until executeBindings runs.
            this.mDirtyFlagsDetail = 1L;
        }
        // Called after the synchronized block ends, so scheduling does not hold the monitor.
        this.requestRebind();
    }

    /**
     * Only resets the flag; no view is updated, since the binding holds no variables to copy into
     * views.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // From here hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlagsDetail = 0L;
        }
    }

    /**
     * Nonzero means pending: 1 after invalidateAll, 0 after executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlagsDetail != 0L;
        }
    }

    /**
     * With localFieldCount 0 nothing is observed, so no field change can call for a rebind.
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
