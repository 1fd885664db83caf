/*
 * Abstract binding for a movie details screen with a collapsing app bar and toolbar, hero and
 * header images, player and skip-intro containers, an episode spinner, a rating bar, a cast list,
 * a review section and text rows for cast, director, genre, year, age rating and release date. The
 * constructor copies the views it keeps into public final fields, many under names that differ
 * from their parameters. To find which layout view a field holds, read which parameter it is
 * assigned from.
 */
package app.databinding;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlanex.util.GridItemImageView;

public abstract class MovieDetailBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final TextView hlsTitle;

  public final TextView hlsSubTitle;

  public MovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout adView, FrameLayout containerTop, FrameLayout containerBottom,
          AppBarLayout appBar, TextView hlsTitle, TextView hlsSubTitle, ImageView imageView1,
          LinearLayout inputs, FrameLayout layerSkipIntro, ConstraintLayout layoutContent,
          TextView messageText, ImageView movieImageView, FrameLayout moviePlayerContainer,
          FloatingActionButton myFab, GridItemImageView premuimPreview, LinearLayout row,
          LinearLayout row2, FrameLayout row3, TextView textView1,
          TextView textView2, SmartMaterialSpinner episodeSpinner, ProgressBar progressBar,
          AppCompatRatingBar ratingBar, RecyclerView recyclerViewActors,
          LinearLayout ratingsReviewSectionLayout, LinearLayout ratingsReviewViewSectionLayout,
          LinearLayout relLayout, TextView reviewCountTitle, ProgressBar reviewProgress,
          RecyclerView reviewsRecyclerView, NestedScrollView scrollView,
          TextView stylePlot, CoordinatorLayout swipeContainer, TextView textMovieCast,
          TextView textMovieDirector, TextView textView5, LinearLayout movieStudioLayout,
          TextView textView8, Toolbar toolbar, LinearLayout toolbarTitle,
          RelativeLayout relativeLayout, TextView tvMinimumAge, TextView tvReleaseDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeLayout = containerTop;
    this.layoutTopContainer = containerBottom;
    this.appBar = appBar;
    this.hlsTitle = hlsTitle;
    this.hlsSubTitle = hlsSubTitle;
    this.headerImageView = imageView1;
    this.searchLoader = inputs;
    this.skipIntro = layerSkipIntro;
    this.horizontalMovieLayout = layoutContent;
    this.heroImageView = movieImageView;
    this.movieContainer = moviePlayerContainer;
    this.fab = myFab;
    this.premuimPreview = premuimPreview;
    this.rowContainer = row2;
    this.imageContainer = row3;
    this.hlsTitleNumber = textView1;
    this.hlsSubTitleNumber = textView2;
    this.episodeSpinner = episodeSpinner;
    this.movieProgress = progressBar;
    this.ratingBar = ratingBar;
    this.recyclerViewActors = recyclerViewActors;
    this.ratingsReviewViewSectionLayout = ratingsReviewViewSectionLayout;
    this.recyclerViewLayout = relLayout;
    this.reviewCountTitle = reviewCountTitle;
    this.reviewProgress = reviewProgress;
    this.scrollView = scrollView;
    this.textMovieCast = textMovieCast;
    this.textMovieDirector = textMovieDirector;
    this.textMovieGenre = textView5;
    this.movieStudioLayout = movieStudioLayout;
    this.textMovieYear = textView8;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMinimumAge = tvMinimumAge;
    this.tvReleaseDate = tvReleaseDate;
  }

  /**
   * Comes from the containerTop argument.
   */
  public final FrameLayout episodeLayout;

  /**
   * Comes from the containerBottom argument.
   */
  public final FrameLayout layoutTopContainer;

  /**
   * Comes from the imageView1 argument.
   */
  public final ImageView headerImageView;

  /**
   * Comes from the inputs linear layout argument.
   */
  public final LinearLayout searchLoader;

  /**
   * Comes from the layerSkipIntro frame argument.
   */
  public final FrameLayout skipIntro;

  /**
   * Comes from the layoutContent constraint layout argument.
   */
  public final ConstraintLayout horizontalMovieLayout;

  /**
   * Comes from the movieImageView argument.
   */
  public final ImageView heroImageView;

  /**
   * Comes from the moviePlayerContainer frame argument.
   */
  public final FrameLayout movieContainer;

  /**
   * Comes from the myFab argument.
   */
  public final FloatingActionButton fab;

  public final GridItemImageView premuimPreview;

  /**
   * Comes from the row2 argument.
   */
  public final LinearLayout rowContainer;

  /**
   * Comes from the row3 frame argument.
   */
  public final FrameLayout imageContainer;

  /**
   * Comes from the textView1 argument.
   */
  public final TextView hlsTitleNumber;

  /**
   * Comes from the textView2 argument.
   */
  public final TextView hlsSubTitleNumber;

  public final SmartMaterialSpinner episodeSpinner;

  /**
   * Comes from the progressBar argument; reviewProgress is a separate bar.
   */
  public final ProgressBar movieProgress;

  public final AppCompatRatingBar ratingBar;

  public final RecyclerView recyclerViewActors;

  public final LinearLayout ratingsReviewViewSectionLayout;

  /**
   * Comes from the relLayout argument.
   */
  public final LinearLayout recyclerViewLayout;

  public final TextView reviewCountTitle;

  public final ProgressBar reviewProgress;

  public final NestedScrollView scrollView;

  public final TextView textMovieCast;

  public final TextView textMovieDirector;

  /**
   * Comes from the textView5 argument.
   */
  public final TextView textMovieGenre;

  public final LinearLayout movieStudioLayout;

  /**
   * Comes from the textView8 argument.
   */
  public final TextView textMovieYear;

  public final Toolbar toolbar;

  public final LinearLayout toolbarTitle;

  public final TextView tvMinimumAge;

  public final TextView tvReleaseDate;
}
