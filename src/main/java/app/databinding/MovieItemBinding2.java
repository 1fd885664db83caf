/*
 * Abstract binding for a movie list item with an image, a price text, title and year texts and a
 * rating row. The constructor exposes the itemMovieRating linear layout as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MovieItemBinding2 extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final ImageView itemMovieImage;

  public final TextView itemMoviePrice;

  public final TextView itemMovieTitle;

  /**
   * Receives the itemMovieRating argument, which MovieItemPremiumBinding fills with its mapped
   * root.
   */
  public final LinearLayout rootLayout;

  public MovieItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemMovieImage, TextView itemMoviePrice, TextView itemMovieTitle,
      TextView itemMovieYear, LinearLayout itemMovieRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMovieImage = itemMovieImage;
    this.itemMoviePrice = itemMoviePrice;
    this.itemMovieTitle = itemMovieYear;
    this.rootLayout = itemMovieRating;
  }
}
