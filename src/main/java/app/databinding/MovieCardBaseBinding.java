/*
 * Base for movie card bindings, keeping a FrameLayout, an ImageView, three TextViews and a
 * ConstraintLayout root as final public fields, each assigned once from the views a subclass maps.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MovieCardBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    // views
    public final FrameLayout cardView;
  public final ImageView itemMovieImage;
  public final TextView mgenres;
  public final TextView movietitle;
  public final TextView releaseShowCard;
  public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional. The three TextView parameters are adjacent, so passing them in
     * another order compiles but puts mgenres, movietitle and releaseShowCard in the wrong fields.
     */
    public MovieCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout cardView
            , ImageView itemMovieImage
            , TextView mgenres
            , TextView movietitle
            , TextView releaseShowCard
            , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
          this.itemMovieImage = itemMovieImage;
          this.mgenres = mgenres;
          this.movietitle = movietitle;
          this.releaseShowCard = releaseShowCard;
          this.rootLayout = rootLayout;
    }
}
