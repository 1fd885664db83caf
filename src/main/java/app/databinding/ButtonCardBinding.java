/*
 * Abstract base shared by bindings for two layouts: one with a close button and a ripple-wrapped
 * get-code button, the other with a card-entry widget, a loading panel, a progress bar and a
 * purchase button. Each constructor forwards the binding component, root view and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenlanex.ui.player.views.CloseStateImageButton;
import com.stripe.android.view.CardInputWidget;

public abstract class ButtonCardBinding extends ViewDataBinding {

  public ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloseStateImageButton btClose, MaterialRippleLayout btGetcode) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardInputWidget cardMultilineWidget, LinearLayout loadingPanel, ProgressBar progressBar1,
      RelativeLayout purchase, Button purchaseButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
