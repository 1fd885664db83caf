/*
 * Abstract binding that holds one nested web view, stored in a public final field by the
 * constructor; WebViewFragmentBinding supplies the concrete view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenlanex.ui.downloadmanager.ui.customview.NestedWebView;

public abstract class WebViewBinding extends ViewDataBinding {

  public final NestedWebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
