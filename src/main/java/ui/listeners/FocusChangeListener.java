/*
 * Shared focus listener. Kind 0 updates the BrowserActivity address bar as it gains or loses
 * focus, and any other kind passes the view and focus state to a static method on CardInputWidget.
 */
package ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.stripe.android.view.CardInputWidget;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final Object target;

    public final int kind;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                BrowserActivity activity = (BrowserActivity) target;
                // Scroll the address back to its start once it loses focus
                if (!hasFocus) {
                    activity.addressInput.setSelection(0);
                }
                // The focus flag is stored before invalidateOptionsMenu so the rebuilt menu sees
                // the new value.
                activity.addressBarFocused = hasFocus;
                activity.invalidateOptionsMenu();
                // The clear icon is shown only while editing a non-empty address
                boolean showEndIcon = hasFocus && !TextUtils.isEmpty(activity.viewModel.url.get());
                activity.addressLayout.setEndIconVisible(showEndIcon);
                break;
            }
            default:
                // Target and view go to a static method on the widget class together with the
                // focus state.
                CardInputWidget.a((CardInputWidget) target, v, hasFocus);
                break;
        }

    }
}
