/*
 * Looks up each view of the search screen once by id and copies that reference into every alias
 * field, so two or three names hold the same view instance and a change made through one name
 * shows through the others. Every field is final and set only here; an id absent from the inflated
 * layout leaves its field and all its aliases null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;

/**
 * Binding of layout/fragment_search. Its callers name several views in two or three ways; each
 * name below points at the one view it stands for.
 */
public class FragmentSearchBinding extends StaticBinding {

    public final Toolbar toolbar;
    public final EditText searchEditText;
    public final EditText searchInput;
    public final ImageButton clearButton;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView placeholderView;
    public final TextView searchPlaceholder;
    public final RecyclerView searchRecyclerView;
    public final RecyclerView searchSuggestions;
    public final RecyclerView suggestionsLayout;
    public final LinearLayout resultsContainer;
    public final LinearLayout resultsLayout;
    public final TextView resultsHeader;
    public final TextView searchResultsTitle;
    public final RecyclerView resultsRecyclerView;
    public final RecyclerView resultsRecycler;
    public final RecyclerView resultsList;
    public final LinearLayout emptyView;
    public final LinearLayout noResultsLayout;
    public final LinearLayout errorLayout;
    public final LinearLayout filterLayout;
    public final FrameLayout adContainer;

    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        // Each alias line must come after the lookup it copies, because it reads a final field
        // that has to be assigned first; moving it above that lookup does not compile.
        searchEditText = root.findViewById(R.id.search_edit_text);
        searchInput = searchEditText;
        clearButton = root.findViewById(R.id.clear_button);
        contentLayout = root.findViewById(R.id.content_layout);
        progressBar = root.findViewById(R.id.progress_bar);
        // Field names and ids differ in places: placeholderView reads search_placeholder,
        // resultsContainer reads results_layout, resultsHeader reads results_title and emptyView
        // reads no_results_layout.
        placeholderView = root.findViewById(R.id.search_placeholder);
        searchPlaceholder = placeholderView;
        // One RecyclerView backs three names, so an adapter set through searchSuggestions is the
        // same one seen through suggestionsLayout.
        searchRecyclerView = root.findViewById(R.id.search_recycler);
        searchSuggestions = searchRecyclerView;
        suggestionsLayout = searchRecyclerView;
        resultsContainer = root.findViewById(R.id.results_layout);
        resultsLayout = resultsContainer;
        resultsHeader = root.findViewById(R.id.results_title);
        searchResultsTitle = resultsHeader;
        resultsRecyclerView = root.findViewById(R.id.results_recycler);
        resultsRecycler = resultsRecyclerView;
        resultsList = resultsRecyclerView;
        emptyView = root.findViewById(R.id.no_results_layout);
        noResultsLayout = emptyView;
        errorLayout = root.findViewById(R.id.error_layout);
        filterLayout = root.findViewById(R.id.filter_layout);
        adContainer = root.findViewById(R.id.ad_container);
        // Runs after every lookup and stores this binding on the root, so the binding can later be
        // recovered from the view.
        setRootTag(root);
    }
}
