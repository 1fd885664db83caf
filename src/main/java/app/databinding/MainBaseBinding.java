/*
 * Base for the main screen binding: the constructor receives the screen's views in a fixed order
 * and keeps the fragment container, the bottom navigation view and four FrameLayout containers as
 * final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout vungleBannerContainerInterstitialAd;
    public final FrameLayout adViewContainer;
    public final FrameLayout bannerContainerIronInterstitialAd;
    public final FrameLayout fragmentContainer;
    public final FrameLayout maxAdView;
    public final BottomNavigationView navigation;

    /**
     * Arguments are positional. Five are FrameLayout, so swapping any two of them still compiles
     * and silently stores the wrong container in a field.
     */
    public MainBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout vungleBannerContainerInterstitialAd
, FrameLayout adViewContainer
, AppBarLayout appBarLayout
, LinearLayout bannerContainer
, FrameLayout bannerContainerIronInterstitialAd
, FrameLayout fragmentContainer
, FrameLayout maxAdView
, BottomNavigationView navigation
, RelativeLayout unityBannerViewContainer
, ViewPager viewPager
    ) {
        // Must run first; each final field below is then assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.vungleBannerContainerInterstitialAd = vungleBannerContainerInterstitialAd;
        this.adViewContainer = adViewContainer;
          this.bannerContainerIronInterstitialAd = bannerContainerIronInterstitialAd;
        this.fragmentContainer = fragmentContainer;
        this.maxAdView = maxAdView;
        this.navigation = navigation;
                    }
}
