/*
 * Holds typed references to the views of a main content screen, which a subclass constructor fills
 * by position. Most fields take the parameter of the same name. Ten of the forty-six view
 * parameters are accepted but not stored, so this binding cannot reach those views. Where two
 * parameters share a name stem, the field takes one specific member of the pair, so any added or
 * reordered parameters must keep each pair in place.
 */
package app.databinding;

import android.view.View;

public abstract class MainContentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout leftFrame;
    public final android.widget.FrameLayout rightFrame;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.widget.ImageView logoImage;
    public final com.appnext.banners.BannerView bannerView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.FrameLayout mainFrame;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    public final android.widget.ImageView posterImage;
    public final android.widget.FrameLayout overlayFrame;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
    public final android.widget.ImageView iconImage;
    /**
     * Takes footerLayout; footerLayoutHolder, passed just before it, is dropped.
     */
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.FrameLayout progressFrame;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView errorText;
    public final com.chivorn.smartmaterialspinner.SmartMaterialSpinner categorySpinner;
    public final android.widget.ProgressBar loadingBar;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    /**
     * listView takes listView, and the other RecyclerView parameter, recyclerViewTwo, is dropped.
     */
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.TextView countText;
    public final android.widget.ProgressBar progressBar;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    /**
     * Takes dateText, the later of the two date TextViews; dateTextTwo, passed before it, is
     * dropped.
     */
    public final android.widget.TextView dateText;
    public final android.widget.TextView genreText;
    public final android.widget.TextView plotText;
    public final android.widget.LinearLayout actionsLayout;
    public final android.widget.TextView priceText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.TextView extraTextOne;
    public final android.widget.TextView extraTextTwo;

    /**
     * The dropped parameters are mainLayout, bannerView, titleTextTwo, footerLayoutHolder,
     * commentLayout, recyclerViewTwo, dateTextTwo, coordinatorLayout, bannerViewThree and
     * relativeLayout. Several pairs share a type, such as dateTextTwo and dateText, or
     * headerLayout and detailsLayout. A subclass that swaps such a pair still compiles and fills
     * the wrong field.
     */
    public MainContentBinding(Object bindingComponent, View root, int _localFieldCount, android.widget.LinearLayout mainLayout, android.widget.FrameLayout leftFrame, android.widget.FrameLayout rightFrame, com.google.android.material.appbar.AppBarLayout appBar, com.appodeal.ads.BannerView bannerView, android.widget.TextView title, android.widget.TextView subtitle, android.widget.ImageView logoImage, com.appnext.banners.BannerView bannerViewTwo, android.widget.LinearLayout contentLayout, android.widget.FrameLayout mainFrame, androidx.constraintlayout.widget.ConstraintLayout constraintContainer, android.widget.TextView titleTextTwo, android.widget.ImageView posterImage, android.widget.FrameLayout overlayFrame, com.google.android.material.floatingactionbutton.FloatingActionButton fabButton, android.widget.ImageView iconImage, android.widget.LinearLayout footerLayoutHolder, android.widget.LinearLayout footerLayout, android.widget.FrameLayout progressFrame, android.widget.TextView emptyText, android.widget.TextView errorText, com.chivorn.smartmaterialspinner.SmartMaterialSpinner categorySpinner, android.widget.ProgressBar loadingBar, androidx.appcompat.widget.AppCompatRatingBar ratingBar, androidx.recyclerview.widget.RecyclerView listView, android.widget.LinearLayout commentLayout, android.widget.LinearLayout headerLayout, android.widget.LinearLayout detailsLayout, android.widget.TextView countText, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerViewTwo, androidx.core.widget.NestedScrollView scrollContainer, android.widget.TextView dateTextTwo, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.TextView dateText, android.widget.TextView genreText, android.widget.TextView plotText, android.widget.LinearLayout actionsLayout, com.startapp.sdk.ads.banner.Banner bannerViewThree, android.widget.TextView priceText, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout bottomLayout, android.widget.RelativeLayout relativeLayout, android.widget.TextView extraTextOne, android.widget.TextView extraTextTwo) {
        super(bindingComponent, root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.appBar = appBar;
        // title keeps the first title TextView; titleTextTwo, later in the list, is dropped.
        this.title = title;
        this.subtitle = subtitle;
        this.logoImage = logoImage;
        // Stores bannerViewTwo under the name bannerView. The parameter named bannerView has a
        // different type and is not stored.
        this.bannerView = bannerViewTwo;
        this.contentLayout = contentLayout;
        this.mainFrame = mainFrame;
        this.constraintContainer = constraintContainer;
        // posterImage and iconImage are separate ImageViews, and logoImage, passed earlier, is a
        // third.
        this.posterImage = posterImage;
        this.overlayFrame = overlayFrame;
        this.fabButton = fabButton;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        // progressFrame is a FrameLayout, separate from the two ProgressBars.
        this.progressFrame = progressFrame;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.categorySpinner = categorySpinner;
        this.loadingBar = loadingBar;
        this.ratingBar = ratingBar;
        this.listView = listView;
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
        this.countText = countText;
        // progressBar and loadingBar are separate ProgressBars, and loadingBar comes first in the
        // parameter list.
        this.progressBar = progressBar;
        this.scrollContainer = scrollContainer;
        this.dateText = dateText;
        this.genreText = genreText;
        this.plotText = plotText;
        this.actionsLayout = actionsLayout;
        this.priceText = priceText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        // extraTextOne and extraTextTwo are the last two parameters and are stored in order;
        // relativeLayout, just before them, is dropped.
        this.extraTextOne = extraTextOne;
        this.extraTextTwo = extraTextTwo;
    }
}
