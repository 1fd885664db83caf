/*
 * Abstract binding for a constraint layout with a confirm button, a loading panel and progress
 * bar, two side images and six guidelines. The constructor keeps four views: the confirm button,
 * the layoutDisabled constraint layout exposed as rootLayout, and the left and right images. The
 * final fields declared after the constructor are still assigned there.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {

  public final Button confirmButton;

  public final ConstraintLayout rootLayout;

  public GuidelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ConstraintLayout layoutDisabled, LinearLayout loadingPanel,
      ProgressBar progressBar1, ImageView ivLeft, ImageView ivRight,
      Guideline leftGuideline, Guideline rightGuideline, Guideline topGuideline,
      Guideline bottomGuideline, Guideline horizontalGuideline, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.rootLayout = layoutDisabled;
    this.leftImage = ivLeft;
    this.rightImage = ivRight;
  }

  public final ImageView leftImage;

  public final ImageView rightImage;
}
