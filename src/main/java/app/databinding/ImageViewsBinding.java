/*
 * Keeps typed references to the two image views of its layout. The constructor hands the base
 * arguments to ViewDataBinding and stores firstImage and secondImage as final fields for direct
 * access.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewsBinding extends ViewDataBinding {

   public final ImageView firstImage;

   public final ImageView secondImage;

  public ImageViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ProgressBar progressBarView, ImageView secondImage,
      Guideline space1, Guideline space2, Guideline space3, Guideline space4, Guideline space5,
      Guideline space6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

}
