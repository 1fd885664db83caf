/*
 * Abstract base for grid-item bindings, with one constructor for a movie card layout and one for
 * an image with a label. Both forward the binding basics to ViewDataBinding and expose only the
 * frame layout argument, as containerLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlanex.util.GridItemImageView;

public abstract class GridItemBinding extends ViewDataBinding {

  /**
   * Whichever constructor runs sets this field; GenreItemBinding passes its root frame here.
   */
  public final FrameLayout containerLayout;

  public GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button3, ImageView itemMovieImage, TextView md, TextView mgenres,
      TextView movieTitle, FrameLayout themeButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = themeButtonLayout;
  }

  public GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridItemImageView itemMovieImage, TextView labelView, FrameLayout themeButtonLayout,
      TextView ybg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = themeButtonLayout;
  }
}
