/*
 * Long-press handler for the browser's WebView that opens a ContextMenuDialog carrying the URL of
 * the pressed image or link.
 */
package ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;

public final class ContextMenuLongClickListener implements View.OnLongClickListener {
    public final BrowserActivity activity;

    public ContextMenuLongClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        // getHitTestResult describes the element under the last touch, which here is the one just
        // long-pressed.
        WebView.HitTestResult hitTestResult = activity.webView.getHitTestResult();
        int type = hitTestResult.getType();
        // Only images and links get the context menu
        if (type != WebView.HitTestResult.IMAGE_TYPE
                && type != WebView.HitTestResult.SRC_ANCHOR_TYPE
                && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // Returning false leaves the long press unhandled, so the WebView's default handling
            // runs for text and other content.
            return false;
        }
        String url = hitTestResult.getExtra();
        // An image or link with no URL opens no dialog, yet the press is still reported as handled
        // below.
        if (url != null) {
            ContextMenuDialog dialog = new ContextMenuDialog();
            Bundle args = new Bundle();
            args.putString("url", url);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "context_menu_dialog");
        }
        return true;
    }
}
