/*
 * Runs an in-app web browser with an address bar, a bookmark menu and a hook that turns page
 * downloads into the add-download dialog. The view model holds the current address and page state.
 * bindAddress keeps the address field and that address in step, and the WebView client updates
 * both when a page starts. Bookmark lookups and inserts run on an IO thread and report back on the
 * main thread, setting currentPageBookmarked and rebuilding the options menu so the star shows the
 * right state. Results from the bookmarks, editor and settings screens come back through launchers
 * registered in onCreate.
 */
package com.fenlanex.ui.downloadmanager.ui.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.EditBookmarkActivity;
import com.fenlanex.ui.downloadmanager.ui.customview.NestedWebView;
import com.fenlanex.ui.downloadmanager.ui.settings.SettingsActivity;
import com.google.android.exoplayer2.analytics.a0_2;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.paypal.pyplcheckout.utils.a_2;

import app.clicks.EventCallback;
import app.patterns.PatternHolder;
import app.ui.listeners.ViewClickDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import te.BookmarkRepository;
import ui.listeners.ActivityResultListener;
import ui.listeners.BookmarkConsumer;
import ui.listeners.ContextMenuLongClickListener;
import ui.listeners.EnterKeyListener;
import ui.listeners.FocusChangeListener;
import ui.listeners.LiveDataObserver;
import ui.listeners.PaymentResultListener;
import ui.listeners.PreferenceResultListener;

/** The download manager's web browser: browse, bookmark pages and download links. */
public class BrowserActivity extends AppCompatActivity {
    public static int state;
    /**
     * Item ids added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int MENU_BOOKMARK = 1;
    private static final int MENU_BOOKMARKS = 2;
    private static final int MENU_SHARE = 3;
    private static final int MENU_SETTINGS = 4;

    public CoordinatorLayout coordinatorLayout;
    public LinearLayout rootLayout;
    public TextInputLayout addressLayout;
    public TextInputEditText addressInput;
    public NestedWebView webView;
    public BrowserItem viewModel;
    /**
     * Set by onBookmarkLoaded and addBookmark; it decides the star icon and whether the bookmark
     * item adds a bookmark or edits one.
     */
    public boolean currentPageBookmarked;
    /**
     * Read by onCreateOptionsMenu to push the bookmark item into the overflow menu.
     */
    public boolean addressBarFocused;
    private BookmarkRepository repo;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ActivityResultLauncher<Intent> bookmarksLauncher;
    private ActivityResultLauncher<Intent> editBookmarkLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Kept so onDestroy can remove this callback from the view model's address field.
     */
    private Observable.OnPropertyChangedCallback urlCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BrowserItem.class);
        repo = new BookmarkRepository(this);
        // Launchers are registered before the activity starts, as registerForActivityResult
        // requires.
        bookmarksLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PreferenceResultListener(this, 0));
        editBookmarkLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentResultListener(this, 0));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this, 0));

        coordinatorLayout = new CoordinatorLayout(this);
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        addressLayout = new TextInputLayout(this);
        addressInput = new TextInputEditText(addressLayout.getContext());
        addressInput.setSingleLine(true);
        addressInput.setHint("URL");
        addressLayout.addView(addressInput);
        addressLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        addressLayout.setEndIconDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        addressLayout.setEndIconContentDescription("Clear");
        // The clear icon starts hidden; its click listener is attached further down.
        addressLayout.setEndIconVisible(false);
        rootLayout.addView(addressLayout);
        webView = new NestedWebView(this);
        // A height of 0 with a weight of 1 lets the WebView fill the space left below the address
        // bar.
        rootLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        coordinatorLayout.addView(rootLayout, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(coordinatorLayout);

        addressInput.setOnKeyListener(new EnterKeyListener(this));
        addressInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        addressLayout.setEndIconOnClickListener(new a_2(this, 2));
        webView.setOnLongClickListener(new ContextMenuLongClickListener(this));
        // Binding happens before the WebView client is set, so addresses from page starts already
        // reach the field.
        bindAddress();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start writes the new address into the view model, which bindAddress's
                // callback copies into the field.
                viewModel.url.set(url);
                viewModel.state.setValue(BrowserItem.PageState.PAGE_STARTED);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A load the view model marks as stopped does not report as finished.
                if (!viewModel.stopped) {
                    viewModel.state.setValue(BrowserItem.PageState.PAGE_FINISHED);
                }
            }
        });
        // A download started by a page opens the add-download dialog with the link, the WebView's
        // user agent and the current page as referer; the content disposition, MIME type and
        // length are not passed on.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            AddInitParams params = new AddInitParams();
            params.url = url;
            params.userAgent = userAgent;
            params.referer = viewModel.url.get();
            AddDownloadDialog.newInstance(params).show(getSupportFragmentManager(), "add_download_dialog");
        });
        viewModel.state.observe(this, new LiveDataObserver(this, 0));
        disposables.add(viewModel.openPageEvents.subscribe(new a0_2(this, 11)));

        // The intent's data address loads only on a first creation, not when the activity is
        // recreated with saved state.
        if (savedInstanceState == null) {
            String start = getIntent().getDataString();
            if (start != null) {
                loadUrl(start);
            }
        }
    }

    /** Keeps the address field and the view model's address in step. */
    private void bindAddress() {
        viewModel.url.addOnPropertyChangedCallback(urlCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String url = viewModel.url.get();
                // String.valueOf lets a null address be compared without a null check. Both
                // directions compare before writing, which stops the field and the view model from
                // updating each other in a loop: setText fires afterTextChanged, which then finds
                // the values already equal.
                if (!String.valueOf(url).equals(String.valueOf(addressInput.getText()))) {
                    addressInput.setText(url);
                }
            }
        });
        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(viewModel.url.get())) {
                    viewModel.url.set(s.toString());
                }
            }
        });
    }

    /**
     * The address is set before loading, which also updates the field through bindAddress's
     * callback.
     */
    public void loadUrl(String url) {
        viewModel.url.set(url);
        viewModel.loadUrl(webView);
    }

    /** Looks up whether the current page is bookmarked. */
    public void loadBookmark() {
        String url = viewModel.url.get();
        // A missing or empty address skips the lookup.
        if (url == null || url.isEmpty()) {
            return;
        }
        // The query runs on the IO scheduler, and both the result and the error are delivered on
        // the main thread, where the menu can be rebuilt.
        disposables.add(repo.getBookmarkByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkConsumer(this, 0), new BookmarkConsumer(this, 1)));
    }

    public void onBookmarkLoaded(BrowserBookmark bookmark) {
        // The query may finish after the page has changed, so the bookmark counts only if its URL
        // still matches the current address.
        currentPageBookmarked = bookmark.url.equals(viewModel.url.get());
        // Rebuilding the menu calls onCreateOptionsMenu again with the new flag.
        invalidateOptionsMenu();
    }

    /** Opens the bookmark editor for the bookmark. */
    public void openBookmark(BrowserBookmark bookmark) {
        Intent intent = new Intent(this, EditBookmarkActivity.class);
        intent.putExtra("bookmark", bookmark);
        editBookmarkLauncher.launch(intent);
    }

    private void addBookmark() {
        String url = viewModel.url.get();
        if (url == null || url.isEmpty()) {
            return;
        }
        String title = webView.getTitle();
        // An untitled page uses its URL as the name, and the creation time is the current time in
        // milliseconds.
        BrowserBookmark bookmark = new BrowserBookmark(url, title == null || title.isEmpty() ? url : title, System.currentTimeMillis());
        disposables.add(repo.addBookmark(bookmark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    currentPageBookmarked = true;
                    invalidateOptionsMenu();
                    Snackbar.make(coordinatorLayout, bookmark.name, Snackbar.LENGTH_SHORT)
                            .setAction("Edit", new ViewClickDispatcher(this, bookmark, 2))
                            .show();
                }, new EventCallback(this, 2)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean hideIcons = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.pref_key_browser_hide_menu_icon), false);
        // Icons move into the overflow when the hide-icons preference is on or the address bar has
        // focus; for example, preference off and no focus gives SHOW_AS_ACTION_IF_ROOM.
        int show = hideIcons || addressBarFocused ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_IF_ROOM;
        menu.add(0, MENU_BOOKMARK, 0, currentPageBookmarked ? "Edit bookmark" : "Add bookmark")
                .setIcon(currentPageBookmarked ? android.R.drawable.star_big_on : android.R.drawable.star_big_off)
                .setShowAsAction(show);
        menu.add(0, MENU_BOOKMARKS, 1, "Bookmarks");
        menu.add(0, MENU_SHARE, 2, R.string.share_via);
        menu.add(0, MENU_SETTINGS, 3, "Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_BOOKMARK:
                // An already bookmarked page opens the editor with a bookmark rebuilt from the
                // current address, title and time, not the stored record; only a null title falls
                // back to the URL.
                if (currentPageBookmarked) {
                    String url = viewModel.url.get();
                    openBookmark(new BrowserBookmark(url, webView.getTitle() == null ? url : webView.getTitle(), System.currentTimeMillis()));
                } else {
                    addBookmark();
                }
                return true;
            case MENU_BOOKMARKS:
                bookmarksLauncher.launch(new Intent(this, BrowserBookmarksActivity.class));
                return true;
            case MENU_SHARE:
                // Shares the current address through a chooser titled with the share string.
                startActivity(Intent.createChooser(PatternHolder.makeShareUrlIntent(viewModel.url.get()), getString(R.string.share_via)));
                return true;
            case MENU_SETTINGS:
                // Settings open directly on the browser page.
                settingsLauncher.launch(new Intent(this, SettingsActivity.class)
                        .putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.PAGE_BROWSER));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        // The view model can outlive this activity, so the callback that touches this activity's
        // address field is removed here.
        viewModel.url.removeOnPropertyChangedCallback(urlCallback);
        super.onDestroy();
    }
}
