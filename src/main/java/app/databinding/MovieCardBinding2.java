/*
 * Holds the views of a movie card as final fields. The subclass constructor sets them once, after
 * ViewDataBinding has been initialised with the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.util.GridItemImageView;

public abstract class MovieCardBinding2 extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   public final FrameLayout cardView;

   public final LinearLayout newEpisodesLayout;

   public final GridItemImageView movieImage;

   public final TextView premiumLabel;

   public final TextView movieTitle;

   public final ConstraintLayout rootLayout;

   static {
     DEFAULT_VALUE = 0;
   }

  /**
   * rootLayout arrives as slot 0 of the subclass's bindings array and the other views as id-mapped
   * slots. The two TextView arguments share a type, so their order must match the subclass call.
   */
  public MovieCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, LinearLayout newEpisodesLayout, GridItemImageView movieImage,
      TextView premiumLabel, TextView movieTitle, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.newEpisodesLayout = newEpisodesLayout;
    this.movieImage = movieImage;
    this.premiumLabel = premiumLabel;
    this.movieTitle = movieTitle;
    this.rootLayout = rootLayout;
  }

}
