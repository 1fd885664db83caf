/*
 * Holds the detail screen's views as final fields for direct use by screen code. The subclass
 * finds every view in the inflated tree and passes them in a fixed order. The constructor
 * initialises ViewDataBinding first and then stores the views it exposes. These include text and
 * image views, the scroll container, a progress bar, a recycler view, a bottom sheet container and
 * frame containers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.startapp.sdk.ads.banner.Banner;

public abstract class MovieDetailBinding3 extends ViewDataBinding {

   public final TextView actorType;

   public final FrameLayout adViewContainer;

   public final FrameLayout bannerContainerIron;

   public final TextView birthdayText;

   public final FrameLayout bottomSheet;

   public final ConstraintLayout rootLayout;

   public final ImageView facebookIcon;

   public final TextView filmographieText;

   public final ImageView posterImage;

   public final ImageView instagramIcon;

   public final NestedScrollView scrollView;

   public final ProgressBar progressBar;

   public final RecyclerView castRecyclerView;

   public final TextView movieTitle;

   public final TextView overviewLabel;

   public final ImageView twitterIcon;

   public final TextView viewsText;

  /**
   * Arguments must arrive in exactly this order. Many share a type (TextView, FrameLayout,
   * ImageView, LinearLayout), so a swap would compile and attach the wrong view to a field without
   * any error.
   */
  public MovieDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actorType, FrameLayout adViewContainer, BannerView appodealBannerView,
      LinearLayout bannerContainer, FrameLayout bannerContainerIron, TextView birthdayText,
      FrameLayout bottomSheet, ConstraintLayout rootLayout, TextView resumeTitleText,
      ImageView facebookIcon, TextView filmographieText, ImageView posterImage,
      ImageView instagramIcon, NestedScrollView scrollView, TextView premiumText,
      CoordinatorLayout coordinatorLayout, ProgressBar progressBar,
      RecyclerView castRecyclerView, LinearLayout resumeLayout, Banner startAppBanner,
      TextView movieTitle, TextView overviewLabel, TextView timeRemainingText, ImageView twitterIcon,
      RelativeLayout unityBannerViewContainer, TextView viewsText) {
    // The base constructor runs before any field is stored, so the view fields are still unset
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.actorType = actorType;
    this.adViewContainer = adViewContainer;
    this.bannerContainerIron = bannerContainerIron;
    this.birthdayText = birthdayText;
    this.bottomSheet = bottomSheet;
    this.rootLayout = rootLayout;
    this.facebookIcon = facebookIcon;
    this.filmographieText = filmographieText;
    this.posterImage = posterImage;
    this.instagramIcon = instagramIcon;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.castRecyclerView = castRecyclerView;
    this.movieTitle = movieTitle;
    this.overviewLabel = overviewLabel;
    this.twitterIcon = twitterIcon;
    this.viewsText = viewsText;
  }

}
