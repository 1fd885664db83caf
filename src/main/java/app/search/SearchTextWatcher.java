/*
 * Connects the search field to the fragment's query stream. onTextChanged toggles the clear
 * button. afterTextChanged resets the list and views on empty text, sets the progress bar and
 * sends the text to the subject. It writes straight into the fragment's binding, so it must only
 * fire while that binding is set.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.subjects.PublishSubject;

import com.fenlanex.data.local.entity.Media;

import java.util.List;

public class SearchTextWatcher implements TextWatcher {

    public final SearchFragment fragment;
    public final PublishSubject subject;

    public SearchTextWatcher(SearchFragment fragment, PublishSubject subject) {
        this.fragment = fragment;
        this.subject = subject;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank text counts as empty here, so "  " hides the clear button. afterTextChanged treats
        // the same text as non-empty, shows the progress bar and sends it on.
        if (s.toString().trim().length() == 0) {
            this.fragment.binding.clearButton.setVisibility(View.GONE);
        } else {
            this.fragment.binding.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only exactly empty text resets the list and views, and only when mediaList is set; while
        // it is null the views are left as they are.
        if (s.toString().equals("")) {
            List<Media> mediaList = this.fragment.mediaList;
            if (mediaList != null) {
                mediaList.clear();
                this.fragment.binding.placeholderView.setVisibility(View.VISIBLE);
                this.fragment.binding.emptyView.setVisibility(View.GONE);
                this.fragment.binding.clearButton.setVisibility(View.GONE);
                this.fragment.binding.resultsHeader.setVisibility(View.GONE);
            }
        }
        // Empty text is sent to the subject too: it replaces a query still waiting in the
        // debounce, and the search's filter drops it, so an empty query never starts a search.
        if (s.toString().isEmpty()) {
            fragment.hideKeyboard();
            this.fragment.binding.progressBar.setVisibility(View.GONE);
        } else {
            this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
        }
        this.subject.onNext(s.toString());
    }
}
