/*
 * Base for a profile screen binding, keeping three Buttons, five ImageButtons, three TextViews and
 * a GridItemImageView avatar as final public fields, each assigned once from the constructor
 * argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlanex.util.GridItemImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    // views
    public final Button loginButton;
  public final Button subscribeButton;
  public final ImageButton facebookButton;
  public final ImageButton instagramButton;
  public final ImageButton telegramButton;
  public final ImageButton twitterButton;
  public final ImageButton logoutButton;
  public final TextView membershipExpireText;
  public final GridItemImageView userAvatar;
  public final Button editProfileButton;
  public final TextView userProfileEmailText;
  public final TextView userProfileNameText;

    /**
     * Arguments are positional, and within each type they can be swapped without a compile error;
     * a swap would, for instance, attach the twitter view to the telegram field. ProfileBinding
     * passes its slots out of numeric order to match this list, so both must change together.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button loginButton
            , Button subscribeButton
            , ImageButton facebookButton
            , ImageButton instagramButton
            , ImageButton telegramButton
            , ImageButton twitterButton
            , ImageButton logoutButton
            , TextView membershipExpireText
            , GridItemImageView userAvatar
            , Button editProfileButton
            , TextView userProfileEmailText
            , TextView userProfileNameText
    ) {
        // Runs first; the twelve final fields are set after it and cannot be replaced later.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
          this.subscribeButton = subscribeButton;
          this.facebookButton = facebookButton;
          this.instagramButton = instagramButton;
          this.telegramButton = telegramButton;
          this.twitterButton = twitterButton;
          this.logoutButton = logoutButton;
          this.membershipExpireText = membershipExpireText;
          this.userAvatar = userAvatar;
          this.editProfileButton = editProfileButton;
          this.userProfileEmailText = userProfileEmailText;
          this.userProfileNameText = userProfileNameText;
    }
}
