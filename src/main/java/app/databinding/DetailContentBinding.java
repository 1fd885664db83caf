package app.databinding;

import android.view.View;

/**
 * Stores 39 of the 47 view arguments, many under a name other than the parameter's. When tracing a
 * view, go by the assignments below rather than by matching names.
 */
public abstract class DetailContentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout bodyFrame;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.appnext.banners.BannerView appnextBanner;
    public final com.appodeal.ads.BannerView bannerView;
    public final android.widget.TextView castText;
    public final android.widget.TextView castTextUpper;
    public final android.widget.LinearLayout extraLayout;
    public final android.widget.FrameLayout frameOne;
    public final android.widget.FrameLayout frameTwo;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    public final android.widget.FrameLayout progressFrame;
    public final android.widget.ProgressBar bottomProgress;
    public final android.widget.ImageView appbarImage;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout overlayFrame;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
    public final android.widget.TextView likeText;
    public final android.widget.ImageView shareImage;
    public final android.widget.ImageView iconImage;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.widget.LinearLayout buttonLayout;
    public final android.widget.LinearLayout infoLayout;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView ratingText;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.ProgressBar topProgress;
    public final android.widget.TextView genreText;
    public final android.widget.FrameLayout topLayout;
    public final android.widget.LinearLayout actionsLayout;
    public final android.widget.TextView priceText;
    public final android.widget.TextView infoText;
    public final android.widget.TextView dateText;
    public final android.widget.LinearLayout extraLayoutTwo;
    public final android.widget.LinearLayout linearLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView extraTextOne;
    public final android.widget.TextView extraTextTwo;

    public DetailContentBinding(Object bindingComponent, View root, int _localFieldCount, android.widget.LinearLayout backLayout, android.widget.LinearLayout backLayoutTwo, android.widget.FrameLayout bodyFrame, android.widget.FrameLayout frameFour, android.widget.RelativeLayout childTopLayout, com.google.android.material.appbar.AppBarLayout appBar, com.appodeal.ads.BannerView bannerView, android.widget.TextView castText, android.widget.TextView castTextUpper, android.widget.ImageView appbarImage, com.appnext.banners.BannerView bannerViewTwo, android.widget.LinearLayout buttonLayout, android.widget.FrameLayout frameOne, android.widget.FrameLayout frameTwo, androidx.constraintlayout.widget.ConstraintLayout constraintContainer, android.widget.LinearLayout infoLayout, android.widget.TextView ratingText, android.widget.ImageView shareImage, android.widget.FrameLayout frameThree, com.google.android.material.floatingactionbutton.FloatingActionButton startFab, android.widget.ImageView iconImage, androidx.core.widget.NestedScrollView scrollContainer, android.widget.FrameLayout progressFrame, android.widget.TextView durationText, android.widget.TextView durationTextTwo, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.ProgressBar loadingBar, androidx.appcompat.widget.AppCompatRatingBar ratingBarTwo, android.widget.LinearLayout outerLayout, android.widget.LinearLayout recommendedLayout, android.widget.LinearLayout extraLayout, android.widget.LinearLayout extraLayoutTwo, android.widget.LinearLayout innerLayout, android.widget.ProgressBar topProgress, android.widget.ProgressBar bottomProgress, androidx.recyclerview.widget.RecyclerView recyclerViewThree, android.widget.TextView genreText, android.widget.LinearLayout actionsLayout, com.startapp.sdk.ads.banner.Banner bannerViewThree, android.widget.TextView priceText, android.widget.TextView infoText, android.widget.TextView dateText, android.widget.TextView extraTextFour, androidx.appcompat.widget.Toolbar toolbar, android.widget.RelativeLayout relativeLayout, android.widget.TextView extraTextFive, android.widget.TextView extraTextSix) {
        super(bindingComponent, root, _localFieldCount);
        this.bodyFrame = bodyFrame;
        this.appBar = appBar;
        // Two banner fields of different types: appnextBanner takes bannerViewTwo, while
        // bannerView keeps the appodeal banner of the same name.
        this.appnextBanner = bannerViewTwo;
        this.bannerView = bannerView;
        this.castText = castText;
        this.castTextUpper = castTextUpper;
        this.extraLayout = extraLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.constraintContainer = constraintContainer;
        this.progressFrame = progressFrame;
        this.bottomProgress = bottomProgress;
        this.appbarImage = appbarImage;
        // subtitleText and titleText come from durationText and durationTextTwo in that order, so
        // subtitleText is the earlier of the two parameters.
        this.subtitleText = durationText;
        this.titleText = durationTextTwo;
        // overlayFrame takes frameThree and topLayout takes frameFour, while frameOne and frameTwo
        // keep their own names.
        this.overlayFrame = frameThree;
        this.fabButton = startFab;
        // likeText takes extraTextFour, and extraTextOne and extraTextTwo take extraTextFive and
        // extraTextSix.
        this.likeText = extraTextFour;
        this.shareImage = shareImage;
        this.iconImage = iconImage;
        this.scrollContainer = scrollContainer;
        this.buttonLayout = buttonLayout;
        this.infoLayout = infoLayout;
        this.ratingBar = ratingBarTwo;
        this.ratingText = ratingText;
        this.loadingBar = loadingBar;
        this.leftLayout = backLayout;
        this.topProgress = topProgress;
        this.genreText = genreText;
        this.topLayout = frameFour;
        this.actionsLayout = actionsLayout;
        this.priceText = priceText;
        this.infoText = infoText;
        this.dateText = dateText;
        this.extraLayoutTwo = extraLayoutTwo;
        // linearLayout holds recommendedLayout. outerLayout, innerLayout and recyclerViewThree are
        // not stored.
        this.linearLayout = recommendedLayout;
        this.toolbar = toolbar;
        this.extraTextOne = extraTextFive;
        this.extraTextTwo = extraTextSix;
    }
}
