package com.fenlanex.ui.downloadmanager.ui.browser.bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.google.android.exoplayer2.analytics.d0_2;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.clicks.MultiplexListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import te.BookmarkRepository;

/** Lists the browser's bookmarks; a chosen one is handed back to the browser to open. */
public class BrowserBookmarksActivity extends AppCompatActivity implements BrowserBookmarksAdapter.ClickListener {
    public static final int DEFAULT_FLAG = 0;
    private static final int MENU_SHARE_ALL = 1;

    public static final class Binding {
        public FrameLayout root;
        public RecyclerView list;
    }

    public final Binding binding = new Binding();
    public ActivityResultLauncher<Intent> editBookmarkLauncher;
    private BookmarkRepository repo;
    private BrowserBookmarksAdapter adapter;
    private final List<BrowserBookmark> bookmarks = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repo = new BookmarkRepository(this);
        binding.root = new FrameLayout(this);
        binding.list = new RecyclerView(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrowserBookmarksAdapter(this);
        binding.list.setAdapter(adapter);
        binding.root.addView(binding.list);
        setContentView(binding.root);
        editBookmarkLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (data != null && String.valueOf(data.getAction()).endsWith("_failed")) {
                Snackbar.make(binding.root, R.string.browser_bookmark_change_failed, Snackbar.LENGTH_SHORT).show();
            }
        });
        disposables.add(repo.observeBookmarks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBookmarks));
    }

    private void showBookmarks(List<BrowserBookmark> list) {
        bookmarks.clear();
        bookmarks.addAll(list);
        List<BrowserBookmarkItem> items = new ArrayList<>();
        for (BrowserBookmark bookmark : list) {
            items.add(new BrowserBookmarkItem(bookmark));
        }
        adapter.setItems(items);
    }

    @Override
    public void onItemClicked(BrowserBookmarkItem item) {
        Intent intent = new Intent("action_open_bookmark");
        intent.putExtra("bookmark", (BrowserBookmark) item);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void deleteBookmarks(List<BrowserBookmark> list) {
        disposables.add(repo.deleteBookmarks(list)
                .toSingleDefault(list.size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new d0_2(this, list, 4), e -> Snackbar.make(binding.root,
                        getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, list.size()), Snackbar.LENGTH_SHORT).show()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SHARE_ALL, 0, R.string.share_via);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SHARE_ALL) {
            List<String> urls = new ArrayList<>();
            for (BrowserBookmark bookmark : bookmarks) {
                urls.add(bookmark.url);
            }
            disposables.add(Single.just(urls).subscribe(new MultiplexListener(this, 4)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
