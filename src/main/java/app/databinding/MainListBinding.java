/*
 * Abstract binding for a download list screen: an app bar with a toolbar and search field, a
 * swipe-to-refresh list, an empty-state text and an add button. The constructor stores the views
 * under the names callers use, several of them renamed from their parameters. A concrete subclass
 * supplies setViewModel and setRefreshing for the two bound values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlanex.ui.downloadmanager.ui.customview.ThemedSwipeRefreshLayout;
import viewmodel.DownloadManagerController;

public abstract class MainListBinding extends ViewDataBinding {

  public final FloatingActionButton fab;

  public final CoordinatorLayout coordinator;

  /**
   * Holds the controller declared as a layout value; it has no initializer, so it reads as null
   * until it is assigned.
   */
  public DownloadManagerController viewModel;

  /**
   * Refresh state as a boxed Boolean, so null is possible besides true and false.
   */
  public Boolean refreshing;

  public MainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
          FloatingActionButton addDownloadBtn, AppBarLayout appBar, FrameLayout container,
          CoordinatorLayout coordinator, RecyclerView list, TextInputEditText searchInput,
          TextInputLayout searchLayout, MaterialButton settingsToolbarIcon,
          ThemedSwipeRefreshLayout swipeRefresh, TextView textView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The add-download button is exposed as fab.
    this.fab = addDownloadBtn;
    this.container = container;
    this.coordinator = coordinator;
    this.list = list;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    // The settings toolbar icon is exposed as actionButton and the textView argument as emptyView.
    this.actionButton = settingsToolbarIcon;
    this.swipeRefresh = swipeRefresh;
    this.emptyView = textView;
    this.toolbar = toolbar;
  }

  public final FrameLayout container;

  public final RecyclerView list;

  public final TextInputEditText searchInput;

  public final TextInputLayout searchLayout;

  public final MaterialButton actionButton;

  public final ThemedSwipeRefreshLayout swipeRefresh;

  public final TextView emptyView;

  public final Toolbar toolbar;

  public abstract void setViewModel(DownloadManagerController viewModel);

  public abstract void setRefreshing(Boolean refreshing);
}
