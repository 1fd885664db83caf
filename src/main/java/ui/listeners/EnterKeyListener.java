/*
 * Key listener for the browser address bar that turns an Enter press into a page load through the
 * activity's view model.
 */
package ui.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;

public final class EnterKeyListener implements View.OnKeyListener {
    public final BrowserActivity activity;

    public EnterKeyListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter in the address bar hides the keyboard and loads the typed address
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.addressLayout.clearFocus();
            ((InputMethodManager) activity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(activity.addressInput.getWindowToken(), 0);
            // loadUrl receives only the WebView, so the address it loads comes from the view
            // model.
            activity.viewModel.loadUrl(activity.webView);
            return true;
        }
        // Matching only ACTION_DOWN keeps the key release from loading the page a second time;
        // every other key falls through to default handling.
        return false;
    }
}
