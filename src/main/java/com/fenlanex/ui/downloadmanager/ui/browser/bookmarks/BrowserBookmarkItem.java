package com.fenlanex.ui.downloadmanager.ui.browser.bookmarks;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

/** A bookmark as a row of the bookmarks list. */
public class BrowserBookmarkItem extends BrowserBookmark {
    public BrowserBookmarkItem(BrowserBookmark bookmark) {
        super(bookmark.url, bookmark.name, bookmark.dateAdded);
    }
}
