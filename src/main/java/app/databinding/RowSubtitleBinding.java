/*
 * Abstract binding for a subtitle row layout that exposes the eptitle text as titleView and the
 * movie_premuim text as subtitleView. The static inflate builds the row_substitle layout through
 * ViewDataBinding.inflateInternal with no binding component, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

public abstract class RowSubtitleBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView subtitleView;

  public RowSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eptitle, ImageView langName, TextView movie_premuim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = eptitle;
    this.subtitleView = movie_premuim;
  }

  public static RowSubtitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The static field is only read so that its class gets initialized; the value is unused.
    androidx.databinding.DataBindingComponent defaultValue = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (RowSubtitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_substitle, root,
        attachToRoot, null);
  }
}
