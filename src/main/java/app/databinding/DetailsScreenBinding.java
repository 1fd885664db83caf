/*
 * Holds direct references to the views of a details screen, so callers reach each one through a
 * public final field instead of looking it up by id. The class is abstract, so a subclass supplies
 * the inflated views to the constructor. The constructor forwards the binding component, root view
 * and local field count to ViewDataBinding, then stores a subset of the views in fields. The
 * fields are set once during construction and never reassigned, so a binding stays tied to one
 * inflated view tree for its whole life.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.fenlanex.ui.player.views.EasyPlexPlayerView;
import com.fenlanex.util.GridItemImageView;

public abstract class DetailsScreenBinding extends ViewDataBinding {

    /**
     * Arguments are positional, so a caller must pass each view in exactly this order. Many
     * neighbouring parameters share a type, so a swap such as passing backdrop where avatar is
     * expected still compiles and only shows up as the wrong view in a field. Only arguments with
     * a matching field below are kept by this class.
     */
    public DetailsScreenBinding(Object bindingComponent, View root, int localFieldEdges
            , Button addReview
            , FrameLayout adsContainer
            , ImageView avatar
            , ImageView backdrop
            , ImageView btnShare
            , ImageView fav
            , ImageView download
            , ImageView castConnected
            , ImageView backBtn
            , ImageView overlayImage
            , ImageView headerImage
            , ImageView footerImage
            , CoordinatorLayout coordinatorLayout
            , TextView id
            , TextView sub
            , TextView textViewRate
            , RelativeLayout header
            , FrameLayout seasonCard
            , FrameLayout similarCard
            , FrameLayout reviewCard
            , FrameLayout trailerCard
            , FrameLayout categoryCard
            , FrameLayout castCard
            , FrameLayout genreCard
            , FrameLayout episodeCard
            , RelativeLayout infoCard
            , GridItemImageView poster
            , ImageView rateColor
            , LinearLayout realReleaseYear
            , TextView runtime
            , ImageView shareIcon
            , ImageView viewCountry
            , LinearLayout viewCountryLayout
            , ImageView viewCountryMovie
            , RelativeLayout layoutMovie
            , SmartMaterialSpinner spinnerSelectQuality
            , TextView textQuality
            , ImageView ti
            , FrameLayout trailerContainer
            , LinearLayout tvSeries
            , LinearLayout tvSeriesInfo
            , SmartMaterialSpinner vSOrder
            , ProgressBar videoProgress
            , NestedScrollView windowScreen
            , AppCompatRatingBar ratingBar
            , RecyclerView recyclerDetails
            , RecyclerView recyclerDetailsTv
            , Button followBtn
            , RecyclerView castRv
            , RecyclerView recyclerSimilArls
            , RecyclerView recyclerReviewDetails
            , RecyclerView recyclerDetailsTvSeasons
            , NestedScrollView reviewScroll
            , RelativeLayout sorry
            , SmartMaterialSpinner spinnerServers
            , SmartMaterialSpinner spinnerSubLang
            , NestedScrollView spinnerView
            , TextView textCastWriter
            , TextView textDirectorWriter
            , TextView textGenreLorem
            , TextView textReleasedDate
            , TextView textRuntime
            , Guideline videoLtrGuide
            , Guideline videoMiddleLeftGuide
            , Guideline videoMiddleRightGuide
            , Guideline videoMiddleTopGuide
            , Guideline videoMiddleDownGuide
            , EasyPlexPlayerView videoPlayer
            , FrameLayout videoPlayerViewFrame
            , Button viewDialog
            , FrameLayout vlc
            , TextView voteAverage
            , TextView voteCount
            , TextView voteDate
            , Button watch
            , FrameLayout webViewContainer
            , TextView webViewLink
            , TextView webViewLinkDownload
            , TextView extraText
            , TextView statusText
            , WebView webViewMatchwatcher
            , WebView webViewTrailer
            , GridItemImageView writerImage
            , CardView writerImageLayout
            ) {
        // The super call must come first, as Java requires. It hands ViewDataBinding the binding
        // component, the root view and the int it takes as its local field count, before any view
        // field is assigned.
        super(bindingComponent, root, localFieldEdges);
        // Each final field must be assigned exactly once on every path through the constructor, so
        // deleting one of these lines is a compile error rather than a field left null.
        this.adsContainer = adsContainer;
        this.avatar = avatar;
        this.btnShare = btnShare;
        this.fav = fav;
        this.castConnected = castConnected;
        this.backBtn = backBtn;
        this.headerImage = headerImage;
        this.footerImage = footerImage;
        this.id = id;
        this.sub = sub;
        this.textViewRate = textViewRate;
        this.header = header;
        // The card fields are all FrameLayout except infoCard, which is a RelativeLayout. Code
        // that treats every card alike therefore has to work through a common supertype such as
        // ViewGroup.
        this.seasonCard = seasonCard;
        this.similarCard = similarCard;
        this.reviewCard = reviewCard;
        this.trailerCard = trailerCard;
        this.categoryCard = categoryCard;
        this.castCard = castCard;
        this.genreCard = genreCard;
        this.episodeCard = episodeCard;
        this.infoCard = infoCard;
        // poster is typed as GridItemImageView from com.fenlanex.util, so callers get that class's
        // API without a cast.
        this.poster = poster;
        this.realReleaseYear = realReleaseYear;
        this.runtime = runtime;
        this.viewCountryLayout = viewCountryLayout;
        this.layoutMovie = layoutMovie;
        // The four SmartMaterialSpinner fields are spinnerSelectQuality, vSOrder, spinnerServers
        // and spinnerSubLang. All come from the same spinner library, so adapter and listener code
        // written for one applies to the others.
        this.spinnerSelectQuality = spinnerSelectQuality;
        this.ti = ti;
        this.trailerContainer = trailerContainer;
        this.vSOrder = vSOrder;
        this.videoProgress = videoProgress;
        this.ratingBar = ratingBar;
        // Six RecyclerView fields are kept, from recyclerDetails to recyclerDetailsTvSeasons. None
        // gets an adapter or layout manager here, so the caller must set both before any items
        // show.
        this.recyclerDetails = recyclerDetails;
        this.recyclerDetailsTv = recyclerDetailsTv;
        this.castRv = castRv;
        this.recyclerSimilArls = recyclerSimilArls;
        this.recyclerReviewDetails = recyclerReviewDetails;
        this.recyclerDetailsTvSeasons = recyclerDetailsTvSeasons;
        this.sorry = sorry;
        this.spinnerServers = spinnerServers;
        this.spinnerSubLang = spinnerSubLang;
        this.textCastWriter = textCastWriter;
        this.textDirectorWriter = textDirectorWriter;
        this.textGenreLorem = textGenreLorem;
        this.textReleasedDate = textReleasedDate;
        this.textRuntime = textRuntime;
        // videoPlayer is an EasyPlexPlayerView, while videoPlayerViewFrame and vlc are
        // FrameLayouts. Keeping all three lets callers reach the player view and these frames
        // directly.
        this.videoPlayer = videoPlayer;
        this.videoPlayerViewFrame = videoPlayerViewFrame;
        this.vlc = vlc;
        this.voteAverage = voteAverage;
        this.voteCount = voteCount;
        this.voteDate = voteDate;
        this.webViewContainer = webViewContainer;
        this.webViewLinkDownload = webViewLinkDownload;
        this.statusText = statusText;
        // Two WebView references are kept, webViewMatchwatcher and webViewTrailer. Because the
        // fields are final, callers configure and load these same instances rather than replacing
        // them.
        this.webViewMatchwatcher = webViewMatchwatcher;
        this.webViewTrailer = webViewTrailer;
        this.writerImage = writerImage;
        this.writerImageLayout = writerImageLayout;
    }
    /**
     * The fields are public, so any holder of the binding can read them. final only stops the
     * reference from being reassigned; the views themselves can still be changed freely.
     */
    public final FrameLayout adsContainer;
    public final ImageView avatar;
    public final ImageView btnShare;
    public final ImageView fav;
    public final ImageView castConnected;
    public final ImageView backBtn;
    public final ImageView headerImage;
    public final ImageView footerImage;
    public final TextView id;
    public final TextView sub;
    public final TextView textViewRate;
    public final RelativeLayout header;
    public final FrameLayout seasonCard;
    public final FrameLayout similarCard;
    public final FrameLayout reviewCard;
    public final FrameLayout trailerCard;
    public final FrameLayout categoryCard;
    public final FrameLayout castCard;
    public final FrameLayout genreCard;
    public final FrameLayout episodeCard;
    public final RelativeLayout infoCard;
    public final GridItemImageView poster;
    public final LinearLayout realReleaseYear;
    public final TextView runtime;
    public final LinearLayout viewCountryLayout;
    public final RelativeLayout layoutMovie;
    public final SmartMaterialSpinner spinnerSelectQuality;
    public final ImageView ti;
    public final FrameLayout trailerContainer;
    public final SmartMaterialSpinner vSOrder;
    public final ProgressBar videoProgress;
    /**
     * ratingBar is typed as the androidx.appcompat AppCompatRatingBar rather than the platform
     * RatingBar.
     */
    public final AppCompatRatingBar ratingBar;
    public final RecyclerView recyclerDetails;
    public final RecyclerView recyclerDetailsTv;
    public final RecyclerView castRv;
    public final RecyclerView recyclerSimilArls;
    public final RecyclerView recyclerReviewDetails;
    public final RecyclerView recyclerDetailsTvSeasons;
    public final RelativeLayout sorry;
    public final SmartMaterialSpinner spinnerServers;
    public final SmartMaterialSpinner spinnerSubLang;
    public final TextView textCastWriter;
    public final TextView textDirectorWriter;
    public final TextView textGenreLorem;
    public final TextView textReleasedDate;
    public final TextView textRuntime;
    public final EasyPlexPlayerView videoPlayer;
    public final FrameLayout videoPlayerViewFrame;
    public final FrameLayout vlc;
    public final TextView voteAverage;
    public final TextView voteCount;
    public final TextView voteDate;
    public final FrameLayout webViewContainer;
    public final TextView webViewLinkDownload;
    public final TextView statusText;
    public final WebView webViewMatchwatcher;
    public final WebView webViewTrailer;
    public final GridItemImageView writerImage;
    public final CardView writerImageLayout;
}
