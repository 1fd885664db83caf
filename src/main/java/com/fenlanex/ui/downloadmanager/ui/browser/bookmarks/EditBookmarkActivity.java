package com.fenlanex.ui.downloadmanager.ui.browser.bookmarks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import bookmarks.BookmarkDeleteHandler;
import qe.ActivityResultSink;

/** Edits the bookmark of the "bookmark" extra and returns what was done as the result action. */
public class EditBookmarkActivity extends AppCompatActivity implements ActivityResultSink {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowserBookmark bookmark = getIntent().getParcelableExtra("bookmark");
        if (bookmark == null) {
            finish();
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(BookmarkDeleteHandler.TAG) == null) {
            BookmarkDeleteHandler.newInstance(bookmark).show(getSupportFragmentManager(), BookmarkDeleteHandler.TAG);
        }
    }

    @Override
    public void deliverResult(Intent intent, ResultCode code) {
        setResult(code == ResultCode.OK ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }
}
