/*
 * Loads the search page's suggested content on initialize and publishes it through one LiveData
 * known by two names. A failure is only logged, so the earlier suggestions stay.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.home.model.HomeData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import repository.HistoryRepository;
import timber.log.Timber;

/** The search page's suggestions, shown before and after a query. */
public class SearchViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<HomeData> searchResults = new MutableLiveData<>();
    /**
     * Alias of searchResults, not a second LiveData: a value set through either name reaches
     * observers of both.
     */
    public final MutableLiveData<HomeData> suggestions = searchResults;

    @Inject
    public SearchViewModel(HistoryRepository repository) {
        this.repository = repository;
    }

    public void initialize() {
        loadSuggestions();
    }

    /** Backend media/suggestedcontent/{code}. */
    public void loadSuggestions() {
        // apiKey is read from the settings at call time; each call starts a new request, and the
        // last one to finish sets the value.
        disposables.add(bf.g_2.e(repository.api.getSuggestedContent(repository.activityContext.getSettings().apiKey)
                .subscribeOn(Schedulers.io())).subscribe(suggestions::setValue, t -> Timber.d("In onError()%s", t.getMessage())));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels any request still pending, so no value is set after the view model ends.
        disposables.clear();
    }
}
