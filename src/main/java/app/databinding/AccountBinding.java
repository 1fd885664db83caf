/*
 * Holds typed references to the account screen's views, so screen code can reach them directly
 * instead of searching the view tree. A layout-specific subclass finds the views in the inflated
 * layout, casts them and passes them to the constructor. The constructor first hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view in a final
 * field. Because the fields are final and set only here, they keep pointing at the same views for
 * the binding's whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract so that a subclass supplies the view lookup and the rebinding logic, while this
 * constructor alone decides which argument lands in which field.
 */
public abstract class AccountBinding extends ViewDataBinding {

   public final LinearLayout clearMyListLayout;

   public final LinearLayout aboutUsLayout;

   public final AppBarLayout appBarLayout;

   public final TextView authEmailText;

   public final Button authFreeButton;

   public final TextView authNameText;

   public final Button editProfileButton;

   public final Button loginButton;

   public final Button premiumButton;

   public final LinearLayout clearWatchHistoryLayout;

   /**
    * The top ConstraintLayout of the layout; the subclass passes slot 0 of its bindings array
    * here.
    */
   public final ConstraintLayout rootLayout;

   public final ImageButton logoutButton;

   public final TextView membershipExpireText;

   public final LinearLayout privacyPolicyLayout;

   public final Button subscribeButton;

   public final NestedScrollView scrollView;

   public final Button restartAppButton;

   public final SwitchCompat codecSoftwareSwitch;

   public final SwitchCompat pushExtensionsSwitch;

   public final SwitchCompat pushNotificationSwitch;

   /**
    * A nested binding for an included layout rather than a plain view; the subclass invalidates it
    * and runs its pending work alongside its own.
    */
   public final ToolbarBinding mainToolbar;

   public final FrameLayout viewPlansLayout;

  /**
   * Arguments arrive in the subclass's fixed order, each already cast. Several share a type, such
   * as the three SwitchCompat and several Button arguments, so swapping two of them would still
   * compile but would attach the wrong view to a field.
   */
  public AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearMyListLayout, LinearLayout aboutUsLayout, AppBarLayout appBarLayout,
      TextView authEmailText, Button authFreeButton, TextView authNameText,
      Button editProfileButton, Button loginButton, Button premiumButton,
      LinearLayout clearWatchHistoryLayout, ImageView closePlansIcon,
      ConstraintLayout rootLayout, ImageButton logoutButton, TextView membershipExpireText,
      ImageView movieImage, LinearLayout privacyPolicyLayout, RecyclerView recyclerViewPlans,
      Button subscribeButton, NestedScrollView scrollView, Button restartAppButton,
      SwitchCompat codecSoftwareSwitch, SwitchCompat pushExtensionsSwitch,
      SwitchCompat pushNotificationSwitch, TextView titleText, ToolbarBinding mainToolbar,
      Guideline bottomGuideline, Guideline leftGuideline, Guideline rightGuideline,
      Guideline seekLeftGuideline, Guideline seekRightGuideline, Guideline topGuideline,
      FrameLayout viewPlansLayout) {
    // _localFieldCount sets how many observable slots ViewDataBinding allocates; the subclass
    // passes 1, for the included toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearMyListLayout = clearMyListLayout;
    this.aboutUsLayout = aboutUsLayout;
    this.appBarLayout = appBarLayout;
    this.authEmailText = authEmailText;
    this.authFreeButton = authFreeButton;
    this.authNameText = authNameText;
    this.editProfileButton = editProfileButton;
    this.loginButton = loginButton;
    this.premiumButton = premiumButton;
    this.clearWatchHistoryLayout = clearWatchHistoryLayout;
    this.rootLayout = rootLayout;
    this.logoutButton = logoutButton;
    this.membershipExpireText = membershipExpireText;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.subscribeButton = subscribeButton;
    this.scrollView = scrollView;
    this.restartAppButton = restartAppButton;
    this.codecSoftwareSwitch = codecSoftwareSwitch;
    this.pushExtensionsSwitch = pushExtensionsSwitch;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.mainToolbar = mainToolbar;
    this.viewPlansLayout = viewPlansLayout;
  }

}
