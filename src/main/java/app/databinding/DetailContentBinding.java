/*
 * Holds typed references to the views of a title detail screen, which a subclass constructor
 * passes in by position. The constructor only copies arguments into final fields; it inflates
 * nothing and sets no listeners. Several fields point at the same view object, so a visibility
 * change or click handler set through one name shows through every other name for that view. Four
 * parameters are accepted and dropped, so this class cannot reach those views.
 */
package app.databinding;

import android.view.View;

/**
 * Stores 42 of the 47 view arguments, many under a name other than the parameter's. When tracing a
 * view, go by the assignments below rather than by matching names.
 */
public abstract class DetailContentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout bodyFrame;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.appnext.banners.BannerView appnextBanner;
    public final com.appodeal.ads.BannerView bannerView;
    public final android.widget.TextView textSubtitle;
    public final android.widget.TextView subtitleLayout;
    public final android.widget.LinearLayout resumeContainer;
    public final android.widget.FrameLayout frameOne;
    public final android.widget.FrameLayout frameTwo;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    public final android.widget.FrameLayout maxBannerContainer;
    public final android.widget.ProgressBar bottomProgress;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView textGenres;
    public final android.widget.TextView premiumBadge;
    public final android.widget.FrameLayout overlayFrame;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
    public final android.widget.TextView remainingText;
    public final android.widget.ImageView favoriteIcon;
    public final android.widget.ImageView imageMoviePoster;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.widget.LinearLayout bannerContainer;
    public final android.widget.LinearLayout downloadIcon;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView resumeTitle;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.LinearLayout playButton;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView genreText;
    public final android.widget.FrameLayout topLayout;
    public final android.widget.LinearLayout shareIcon;
    public final android.widget.TextView priceText;
    public final android.widget.TextView textMovieTitle;
    public final android.widget.TextView textOverview;
    public final android.widget.LinearLayout resumeButton;
    public final android.widget.LinearLayout reportIcon;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView textRating;
    public final android.widget.TextView textViews;

    public final android.widget.LinearLayout trailerButton;
    public final android.widget.RelativeLayout unityBannerContainer;
    public final android.widget.LinearLayout resumeLabel;
    // second names some callers use for the same views
    public final android.widget.ImageView favoriteButton;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView posterImage;
    public final android.widget.LinearLayout actionButton;
    public final android.widget.FrameLayout adsLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView titleView;
    public final com.google.android.material.appbar.AppBarLayout headerView;
    public final androidx.recyclerview.widget.RecyclerView relatedList;
    /**
     * Each field is assigned once, here, so this constructor is the only place these views are
     * set. Arguments of the same type can be swapped at a call site without a compile error, and
     * that would silently cross two fields.
     */
    public DetailContentBinding(Object bindingComponent, View root, int _localFieldCount, android.widget.LinearLayout backLayout, android.widget.LinearLayout backLayoutTwo, android.widget.FrameLayout bodyFrame, android.widget.FrameLayout frameFour, android.widget.RelativeLayout childTopLayout, com.google.android.material.appbar.AppBarLayout appBar, com.appodeal.ads.BannerView bannerView, android.widget.TextView castText, android.widget.TextView castTextUpper, android.widget.ImageView appbarImage, com.appnext.banners.BannerView bannerViewTwo, android.widget.LinearLayout buttonLayout, android.widget.FrameLayout frameOne, android.widget.FrameLayout frameTwo, androidx.constraintlayout.widget.ConstraintLayout constraintContainer, android.widget.LinearLayout infoLayout, android.widget.TextView ratingText, android.widget.ImageView shareImage, android.widget.FrameLayout frameThree, com.google.android.material.floatingactionbutton.FloatingActionButton startFab, android.widget.ImageView iconImage, androidx.core.widget.NestedScrollView scrollContainer, android.widget.FrameLayout progressFrame, android.widget.TextView durationText, android.widget.TextView durationTextTwo, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.ProgressBar loadingBar, androidx.appcompat.widget.AppCompatRatingBar ratingBarTwo, android.widget.LinearLayout outerLayout, android.widget.LinearLayout recommendedLayout, android.widget.LinearLayout extraLayout, android.widget.LinearLayout extraLayoutTwo, android.widget.LinearLayout innerLayout, android.widget.ProgressBar topProgress, android.widget.ProgressBar bottomProgress, androidx.recyclerview.widget.RecyclerView recyclerViewThree, android.widget.TextView genreText, android.widget.LinearLayout actionsLayout, com.startapp.sdk.ads.banner.Banner bannerViewThree, android.widget.TextView priceText, android.widget.TextView infoText, android.widget.TextView dateText, android.widget.TextView extraTextFour, androidx.appcompat.widget.Toolbar toolbar, android.widget.RelativeLayout relativeLayout, android.widget.TextView extraTextFive, android.widget.TextView extraTextSix) {
        super(bindingComponent, root, _localFieldCount);
        this.bodyFrame = bodyFrame;
        this.appBar = appBar;
        // appnextBanner takes bannerViewTwo and bannerView takes bannerView. The two have
        // different banner classes, so the compiler enforces this pairing by type, not by name.
        this.appnextBanner = bannerViewTwo;
        this.bannerView = bannerView;
        this.textSubtitle = castText;
        this.subtitleLayout = castTextUpper;
        // resumeContainer and resumeButton take extraLayout and extraLayoutTwo, while resumeLabel
        // further down takes innerLayout.
        this.resumeContainer = extraLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.constraintContainer = constraintContainer;
        // maxBannerContainer is a FrameLayout taken from progressFrame; this class has no field
        // named progressFrame.
        this.maxBannerContainer = progressFrame;
        this.bottomProgress = bottomProgress;
        // appbarImage is stored three times: as backButton here, and as closeButton and
        // posterImage below. All three names refer to one ImageView.
        this.backButton = appbarImage;
        // textGenres and premiumBadge come from durationText and durationTextTwo in that order, so
        // textGenres is the earlier of the two parameters.
        this.textGenres = durationText;
        this.premiumBadge = durationTextTwo;
        this.overlayFrame = frameThree;
        this.fabButton = startFab;
        // remainingText takes extraTextFour, and textRating and textViews take extraTextFive and
        // extraTextSix.
        this.remainingText = extraTextFour;
        // favoriteIcon holds shareImage, and favoriteButton below holds the same view.
        this.favoriteIcon = shareImage;
        this.imageMoviePoster = iconImage;
        this.scrollContainer = scrollContainer;
        // bannerContainer and downloadIcon take buttonLayout and infoLayout; shareIcon, further
        // down, takes actionsLayout.
        this.bannerContainer = buttonLayout;
        this.downloadIcon = infoLayout;
        this.ratingBar = ratingBarTwo;
        // resumeTitle is a TextView taken from ratingText. textRating below is a different view,
        // extraTextFive.
        this.resumeTitle = ratingText;
        this.loadingBar = loadingBar;
        // playButton and actionButton both hold backLayout, while trailerButton takes
        // backLayoutTwo.
        this.playButton = backLayout;
        // progressBar holds topProgress, the earlier of the two ProgressBar parameters that follow
        // innerLayout; loadingBar is a third, separate ProgressBar.
        this.progressBar = topProgress;
        this.genreText = genreText;
        // topLayout and adsLayout both hold frameFour.
        this.topLayout = frameFour;
        this.shareIcon = actionsLayout;
        this.priceText = priceText;
        // textMovieTitle takes infoText and textOverview takes dateText, the two TextViews passed
        // just after priceText.
        this.textMovieTitle = infoText;
        this.textOverview = dateText;
        this.resumeButton = extraLayoutTwo;
        // reportIcon holds recommendedLayout. childTopLayout, coordinatorLayout, outerLayout
        // and bannerViewThree are not stored.
        this.reportIcon = recommendedLayout;
        this.toolbar = toolbar;
        this.textRating = extraTextFive;
        this.textViews = extraTextSix;
        this.trailerButton = backLayoutTwo;
        // unityBannerContainer holds relativeLayout, the RelativeLayout passed near the end of the
        // list. It does not hold childTopLayout, which is dropped.
        this.unityBannerContainer = relativeLayout;
        this.resumeLabel = innerLayout;
        // the VPN checks click the back button before they close the screen
        this.favoriteButton = shareImage;
        this.closeButton = appbarImage;
        this.posterImage = appbarImage;
        // the resume button clicks the play button
        this.actionButton = backLayout;
        this.adsLayout = frameFour;
        // scrollView and scrollContainer are the same NestedScrollView.
        this.scrollView = scrollContainer;
        // titleView is the genreText view, not infoText, which textMovieTitle holds.
        this.titleView = genreText;
        this.headerView = appBar;
        // rv_mylike: the related titles
        this.relatedList = recyclerViewThree;
    }
}
