/*
 * Exposes a two-field form in which each text input is paired with the TextInputLayout that wraps
 * it, so screen code can reach both the input and its layout directly. The constructor stores all
 * four views after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NameUrlFormBinding extends ViewDataBinding {

   public final TextInputLayout nameLayout;

   public final TextInputLayout urlLayout;

   public final TextInputEditText nameInput;

   public final TextInputEditText urlInput;

  public NameUrlFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout nameLayout, TextInputLayout urlLayout, TextInputEditText nameInput,
      TextInputEditText urlInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.urlLayout = urlLayout;
    this.nameInput = nameInput;
    this.urlInput = urlInput;
  }

}
