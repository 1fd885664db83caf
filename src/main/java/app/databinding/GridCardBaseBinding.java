/*
 * Base for grid card bindings, keeping a FrameLayout, two GridItemImageView images, a title
 * TextView and a ConstraintLayout root as final public fields, each assigned once from the
 * subclass's mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.util.GridItemImageView;

public abstract class GridCardBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    // views
    public final FrameLayout cardView;
  public final GridItemImageView infoSerieImage;
  public final GridItemImageView itemMovieImage;
  public final TextView movieTitleText;
  public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional. The two GridItemImageView parameters share a type, so swapping
     * them still compiles and silently exchanges the two images.
     */
    public GridCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout cardView
            , GridItemImageView infoSerieImage
            , GridItemImageView itemMovieImage
            , TextView movieTitleText
            , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
          this.infoSerieImage = infoSerieImage;
          this.itemMovieImage = itemMovieImage;
          this.movieTitleText = movieTitleText;
          this.rootLayout = rootLayout;
    }
}
