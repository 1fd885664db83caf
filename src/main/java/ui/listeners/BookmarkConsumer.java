/*
 * RxJava Consumer for a bookmark lookup in BrowserActivity. Kind 0 receives the found bookmark and
 * passes it to onBookmarkLoaded, and any other kind serves as the error path, clearing the
 * bookmarked flag and rebuilding the options menu so it reflects the change.
 */
package ui.listeners;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;

import io.reactivex.functions.Consumer;

public final class BookmarkConsumer implements Consumer {
    public final BrowserActivity activity;

    public final int kind;

    public BookmarkConsumer(BrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                activity.onBookmarkLoaded((BrowserBookmark) value);
                break;
            default:
                // Lookup failed: treat the page as not bookmarked
                activity.currentPageBookmarked = false;
                activity.invalidateOptionsMenu();
                break;
        }

    }
}
