/*
 * Connects the inflated detail layout to MovieDetailBinding3. A static table gives each of 25 view
 * ids a slot, and mapBindings fills a 26-slot array with those views plus the root at slot 0. The
 * constructor casts each slot to its widget type in the base constructor's order. No variables or
 * observables are bound, so invalidateAll, hasPendingBindings and executeBindings only raise, test
 * and clear one dirty bit.
 */
package app.databinding;

import android.view.View;

public class MovieDetailBindingImpl2 extends MovieDetailBinding3 {

    /**
     * Slots run from 1 to 25 with no gaps; for example, text_movie_title maps to 8, so bindings[8]
     * becomes movieTitle. Adding a view means adding a new slot here and raising the count given
     * to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlanex.R.id.myCoordinatorLayout, 1);
        sViewsWithIds.put(com.fenlanex.R.id.image_movie_poster, 2);
        sViewsWithIds.put(com.fenlanex.R.id.item_detail_container, 3);
        sViewsWithIds.put(com.fenlanex.R.id.resumeLinear, 4);
        sViewsWithIds.put(com.fenlanex.R.id.epResumeTitle, 5);
        sViewsWithIds.put(com.fenlanex.R.id.timeRemaning, 6);
        sViewsWithIds.put(com.fenlanex.R.id.movie_premuim, 7);
        sViewsWithIds.put(com.fenlanex.R.id.text_movie_title, 8);
        sViewsWithIds.put(com.fenlanex.R.id.view_movie_views, 9);
        sViewsWithIds.put(com.fenlanex.R.id.actor_type, 10);
        sViewsWithIds.put(com.fenlanex.R.id.birthday, 11);
        sViewsWithIds.put(com.fenlanex.R.id.text_overview_label, 12);
        sViewsWithIds.put(com.fenlanex.R.id.twitter, 13);
        sViewsWithIds.put(com.fenlanex.R.id.facebook, 14);
        sViewsWithIds.put(com.fenlanex.R.id.instagram, 15);
        sViewsWithIds.put(com.fenlanex.R.id.filmographieTotal, 16);
        sViewsWithIds.put(com.fenlanex.R.id.recyclerViewCastMovieDetail, 17);
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 18);
        sViewsWithIds.put(com.fenlanex.R.id.ad_view_container, 19);
        sViewsWithIds.put(com.fenlanex.R.id.bannerContainerIron, 20);
        sViewsWithIds.put(com.fenlanex.R.id.banner_container, 21);
        sViewsWithIds.put(com.fenlanex.R.id.startAppBanner, 22);
        sViewsWithIds.put(com.fenlanex.R.id.unity_banner_view_container, 23);
        sViewsWithIds.put(com.fenlanex.R.id.appodealBannerView, 24);
        sViewsWithIds.put(com.fenlanex.R.id.bottom_sheet, 25);
    }

    public MovieDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 covers slot 0 plus the 25 ids; the count must exceed the highest slot, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private MovieDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 0 observable fields. Each cast throws a ClassCastException if the view at that
        // id is of another type, so changing a widget type in the layout requires changing its
        // cast here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            , (com.appodeal.ads.BannerView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (com.startapp.sdk.ads.banner.Banner) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(com.fenlanex.R.id.dataBinding, this);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
