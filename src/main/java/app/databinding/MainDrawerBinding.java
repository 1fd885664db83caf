/*
 * Abstract holder for the views of a screen built around a DrawerLayout, exposed as public final
 * fields for direct access. A subclass passes the views in the constructor's fixed order. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores a subset of the views. One field, toolbar, is itself a ToolbarBinding rather than a view,
 * so the toolbar's own views are reached through that binding's fields instead of through this
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import me.relex.circleindicator.CircleIndicator2;

public abstract class MainDrawerBinding extends ViewDataBinding {
/**
 * This field is declared before the constructor while the others follow it. Declaration order does
 * not matter for final fields, which the constructor assigns all the same.
 */
public final ToolbarBinding toolbar;

    /**
     * Parameters must be passed in this exact order. Neighbouring ones share types such as
     * ImageView, LinearLayout and RecyclerView, so a misplaced argument compiles and only shows as
     * the wrong view in a field.
     */
    public MainDrawerBinding(Object bindingComponent, View root, int localFieldEdges
            , AppBarLayout appBarHeader
            , FrameLayout container
            , ImageView img
            , ImageView blur
            , ImageView btnClose
            , RelativeLayout headerLayout
            , ImageView searchIcon
            , DrawerLayout drawer
            , FrameLayout mediaInclude
            , CircleIndicator2 indicator
            , LinearLayout follow
            , LinearLayout followButton
            , ImageView fromNetwork
            , ImageView helpInfo
            , LinearLayout info
            , ImageView ivUser2
            , LinearLayout ivUserNo
            , ImageView ivUserName
            , CoordinatorLayout l4
            , TextView ivUserName2
            , FrameLayout layoutNav
            , ImageView ld
            , NavigationView navigationView
            , TextView premium
            , ProgressBar progress
            , RecyclerView rv
            , Button signintwo
            , Button signintwo2
            , RecyclerView recyclerCatsHome
            , LinearLayout layoutCats
            , RecyclerView recyclerLastMovies
            , RecyclerView recyclerLastTvshow
            , RecyclerView recyclerLastAnime
            , RecyclerView recyclerLastGames
            , RecyclerView recyclerFavs
            , RecyclerView recyclerHistory
            , RecyclerView recyclerDownloads
            , RecyclerView recyclerLatestEpisodes
            , RecyclerView recyclerLatestNews
            , RecyclerView recyclerWatchin
            , NestedScrollView scrollUp
            , SwipeRefreshLayout swipeContainer
            , ToolbarBinding toolbar
            , FrameLayout pbarCounter
            , FrameLayout buttonDown
            ) {
        // The super call must come first, before any final field is assigned. It passes the
        // binding component, root view and local field count to ViewDataBinding.
        super(bindingComponent, root, localFieldEdges);
        this.appBarHeader = appBarHeader;
        this.container = container;
        this.img = img;
        this.headerLayout = headerLayout;
        this.searchIcon = searchIcon;
        // drawer is a DrawerLayout and navigationView a Material NavigationView. Keeping both lets
        // callers open or close the drawer and handle menu items without a lookup.
        this.drawer = drawer;
        this.mediaInclude = mediaInclude;
        this.indicator = indicator;
        this.info = info;
        this.ivUserNo = ivUserNo;
        this.ivUserName = ivUserName;
        this.ivUserName2 = ivUserName2;
        this.layoutNav = layoutNav;
        this.navigationView = navigationView;
        this.premium = premium;
        this.progress = progress;
        this.signintwo = signintwo;
        this.signintwo2 = signintwo2;
        // Eleven RecyclerView fields are kept, from recyclerCatsHome to recyclerWatchin. None has
        // an adapter or layout manager set here, so each must be set up by the caller before it
        // shows items.
        this.recyclerCatsHome = recyclerCatsHome;
        this.recyclerLastMovies = recyclerLastMovies;
        this.recyclerLastTvshow = recyclerLastTvshow;
        this.recyclerLastAnime = recyclerLastAnime;
        this.recyclerLastGames = recyclerLastGames;
        this.recyclerFavs = recyclerFavs;
        this.recyclerHistory = recyclerHistory;
        this.recyclerDownloads = recyclerDownloads;
        this.recyclerLatestEpisodes = recyclerLatestEpisodes;
        this.recyclerLatestNews = recyclerLatestNews;
        this.recyclerWatchin = recyclerWatchin;
        this.scrollUp = scrollUp;
        // SwipeRefreshLayout calls its refresh listener when the user pulls down. The caller must
        // then call setRefreshing(false) to stop the indicator.
        this.swipeContainer = swipeContainer;
        // toolbar holds a ToolbarBinding, not a view, so this binding holds another binding as one
        // of its fields.
        this.toolbar = toolbar;
        this.pbarCounter = pbarCounter;
        this.buttonDown = buttonDown;
    }
    /**
     * All fields are public final: any holder of the binding can read them, and they stay fixed
     * for its lifetime, while the views they point to remain mutable.
     */
    public final AppBarLayout appBarHeader;
    public final FrameLayout container;
    public final ImageView img;
    public final RelativeLayout headerLayout;
    public final ImageView searchIcon;
    public final DrawerLayout drawer;
    public final FrameLayout mediaInclude;
    public final CircleIndicator2 indicator;
    public final LinearLayout info;
    public final LinearLayout ivUserNo;
    public final ImageView ivUserName;
    public final TextView ivUserName2;
    public final FrameLayout layoutNav;
    public final NavigationView navigationView;
    public final TextView premium;
    public final ProgressBar progress;
    public final Button signintwo;
    public final Button signintwo2;
    public final RecyclerView recyclerCatsHome;
    public final RecyclerView recyclerLastMovies;
    public final RecyclerView recyclerLastTvshow;
    public final RecyclerView recyclerLastAnime;
    public final RecyclerView recyclerLastGames;
    public final RecyclerView recyclerFavs;
    public final RecyclerView recyclerHistory;
    public final RecyclerView recyclerDownloads;
    public final RecyclerView recyclerLatestEpisodes;
    public final RecyclerView recyclerLatestNews;
    public final RecyclerView recyclerWatchin;
    public final NestedScrollView scrollUp;
    public final SwipeRefreshLayout swipeContainer;
    public final FrameLayout pbarCounter;
    public final FrameLayout buttonDown;
}
