/*
 * Builds the search screen: it inflates the layout, gets the SearchViewModel from the injected
 * factory, and sets one SearchAdapter on both the search and results lists. Each edit of the
 * search field goes through SearchTextWatcher into a PublishSubject. From there it passes a 700 ms
 * debounce, distinctUntilChanged, a filter and switchMap, and the outcome is delivered on the main
 * thread. setupResultsList runs from onCreateView and again from onResume, so it is written to be
 * repeatable. The binding and the Rx subscription live only between onCreateView and
 * onDestroyView, which clears both.
 */
package app.search;

import app.checkout.ViewClickListener;
import app.clicks.EventCallback;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import repository.CastHelper;
import repository.HistoryRepository;
import app.databinding.FragmentSearchBinding;
import io.reactivex.disposables.CompositeDisposable;
import app.favorites.ChangeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;
import app.ui.listeners.StringUtils;
import app.patterns.PatternHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.criteo.publisher.k0_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.SearchViewModel;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class SearchFragment extends Fragment implements Injectable {
    public static final int INITIAL_STATE;
    /**
     * Null before onCreateView and after onDestroyView, so SearchTextWatcher and other code that
     * reads it must only run while the view exists.
     */
    public FragmentSearchBinding binding;
    public ActivityContext resultsStore;
    public AdConfigProvider suggestionStore;
    public AdPolicy historyStore;
    public CastHelper imageLoader;
    public HistoryRepository speechRecognizer;
    /**
     * Passed to ViewModelProvider in onCreateView, so it must be set before the view is created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public SearchViewModel viewModel;
    public SearchAdapter adapter;
    /**
     * May be null; SearchTextWatcher clears it on empty text only when it is set.
     */
    public List<Media> mediaList;
    /**
     * onDestroyView clears this rather than disposing it, so the same container can take a new
     * subscription when the view is recreated.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    static {
        INITIAL_STATE = 0;
    }

    public final void hideKeyboard() {
        View view = requireActivity().getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            ((InputMethodManager) requireActivity().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Needs adapter and viewModel to be set first, because it installs the adapter and observes
     * viewModel.searchResults; onCreateView creates both before calling it.
     */
    public final void setupResultsList() {

        binding.resultsRecyclerView
                .setAdapter(adapter);
        binding.resultsRecyclerView
                .setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Adds the spacing only once, so repeat calls from onResume do not stack decorations and
        // widen the gaps.
        if (binding.resultsRecyclerView.getItemDecorationCount() == 0) {
            binding.resultsRecyclerView
                    .addItemDecoration(
                            new SpacingItemDecoration(1,
                                    PlayerUtils.toPixels(requireActivity(), 0),
                                    true));
        }
        binding.resultsRecyclerView
                .setHasFixedSize(true);
        binding.resultsRecyclerView
                .setItemViewCacheSize(8);

        // Removing earlier observers first keeps a single ChangeObserver per view lifecycle;
        // otherwise each reload would add another one and deliver every result again.
        viewModel.searchResults
                .removeObservers(getViewLifecycleOwner());
        viewModel.searchResults
                .observe(getViewLifecycleOwner(),
                        new ChangeObserver(this, 2));
    }

    /** Lists the suggestions the view model loaded (the clear button observes them so). */
    public void handleResult(Object suggestions) {
        // Uses the same observer type that setupResultsList registers, so a value passed here is
        // shown the same way as an update from searchResults.
        new ChangeObserver(this, 2).onChanged(suggestions);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Activity activity = requireActivity();
        requireActivity();
        Pattern pattern = PatternHolder.PATTERN;
        activity.setTheme(R.style.AppTheme_Translucent_Dark);

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = (FragmentSearchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);

        // Look the view model up in the store, creating it with the factory when missing
        (viewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class)).initialize();
        adapter = new SearchAdapter();
        PlayerUtils.setupToolbar(
                (AppCompatActivity) requireActivity(), binding.toolbar, null);
        PlayerUtils.prepareWindow(getActivity());

        binding.searchRecyclerView
                .setAdapter(adapter);
        binding.searchRecyclerView
                .setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.searchRecyclerView
                .addItemDecoration(
                        new SpacingItemDecoration(1,
                                PlayerUtils.toPixels(requireActivity(), 0),
                                true));
        binding.searchRecyclerView
                .setHasFixedSize(true);
        binding.searchRecyclerView
                .setItemViewCacheSize(8);

        setupResultsList();
        binding.emptyView.setVisibility(View.GONE);

        // Typed queries are debounced, filtered and de-duplicated, then switched to the latest lookup
        CompositeDisposable disposables = this.disposables;
        EditText searchInput = binding.searchEditText;
        // A PublishSubject only forwards values sent after subscription; the subscribe below runs
        // in this same call, before the user can type.
        PublishSubject searchSubject = PublishSubject.create();
        searchInput.addTextChangedListener(new SearchTextWatcher(this, searchSubject));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Emits a query only after 700 ms without a newer one: typing "c", "ca", "cat" with
        // shorter pauses yields just "cat". The wait runs on the computation scheduler, so the
        // steps after it run off the main thread.
        Observable debounced = searchSubject.debounce(700L, unit, scheduler);
        k0_2 predicate = k0_2.p;
        // Drops a query equal to the previous one. Editing "abc" to "abcd" and back within 700 ms
        // searches nothing new; an emptied field counts, so the same query typed again is searched.
        Observable distinct = debounced.distinctUntilChanged();
        Observable filtered = distinct.filter(predicate);
        h_2 mapper = new h_2(this, 21);
        // switchMap disposes the lookup for the previous query as soon as a newer query passes the
        // filter, so a slow earlier lookup cannot deliver after a newer one.
        Observable switched = filtered.switchMap(mapper);
        // observeOn brings results back to the main thread for view updates. The second argument
        // is the error consumer; once an error reaches it the chain ends, and later typing starts
        // no search until the view is recreated.
        disposables.add(switched.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventCallback(this, 9), new com.google.android.exoplayer2.offline.g_2(this, 12)));

        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        binding.progressBar.setVisibility(View.GONE);
        binding.searchRecyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.clearButton.setVisibility(View.GONE);
        binding.clearButton.setOnClickListener(new ViewClickListener(this, 1));
        // Touching the content area hides the keyboard and consumes the touch.
        binding.contentLayout.setOnTouchListener(new KeyboardHideTouchListener(this));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The subscription stops before the views it updates are detached, and binding is nulled
        // only after its views are released.
        disposables.clear();
        super.onDestroyView();
        binding.searchRecyclerView.setAdapter(null);
        binding.resultsRecyclerView.setAdapter(null);
        binding.adContainer.removeAllViews();
        binding.contentLayout.removeAllViews();
        binding = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every item, including any the activity added, so this screen shows no menu
        // items.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here relies on setupResultsList being repeatable.
        if (PlayerUtils.shouldReload(requireActivity())) {
            setupResultsList();
        }
    }
}
