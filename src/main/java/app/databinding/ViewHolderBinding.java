/*
 * Abstract row binding that stores the download view in checkbox and the github group in icon,
 * both typed Object, so callers cast them before use.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBinding extends ViewDataBinding {

  public final Object checkbox;

  public final Object icon;

  public ViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View download, ViewGroup github) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = download;
    this.icon = github;
  }
}
