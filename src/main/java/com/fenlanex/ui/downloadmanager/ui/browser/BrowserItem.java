package com.fenlanex.ui.downloadmanager.ui.browser;

import android.webkit.WebView;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.patterns.PatternHolder;
import io.reactivex.subjects.PublishSubject;

/** The browser's state: the address, the page's load state and requests to open a page. */
public class BrowserItem extends ViewModel {
    public enum PageState { UNKNOWN, PAGE_STARTED, PAGE_FINISHED }

    /** A request to leave the current page for another address. */
    public static final class OpenPageEvent {
        public final String url;

        public OpenPageEvent(String url) {
            this.url = url;
        }
    }

    public final ObservableField<String> url = new ObservableField<>("");
    public final MutableLiveData<PageState> state = new MutableLiveData<>(PageState.UNKNOWN);
    public final PublishSubject<OpenPageEvent> openPageEvents = PublishSubject.create();
    public boolean stopped;

    /** Loads the typed address; text that is no address is searched for. */
    public void loadUrl(WebView webView) {
        String text = url.get();
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        text = text.trim();
        String target;
        if (text.startsWith("http://") || text.startsWith("https://")) {
            target = text;
        } else if (PatternHolder.PATTERN.matcher(text).matches()) {
            target = "http://" + text;
        } else {
            target = "https://duckduckgo.com/?q=" + android.net.Uri.encode(text);
        }
        stopped = false;
        url.set(target);
        webView.loadUrl(target);
    }
}
