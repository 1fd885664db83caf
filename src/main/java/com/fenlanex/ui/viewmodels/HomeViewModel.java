/*
 * Holds the home screen state. home is a LiveData of HomeData that starts with no value, and
 * repository is exposed as a public field. disposables gathers subscriptions, which onCleared
 * clears.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.home.model.HomeData;

import io.reactivex.disposables.CompositeDisposable;

import repository.HistoryRepository;

import settings.ActivityContext;

public class HomeViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned once in the constructor, so observers see nothing until setValue or postValue is
     * called on it.
     */
    public final MutableLiveData<HomeData> home;

    public HomeViewModel(HistoryRepository repository, ActivityContext preferences) {
        // Holders that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        home = new MutableLiveData<>();
        this.repository = repository;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far yet leaves the container usable, unlike
        // dispose.
        disposables.clear();
    }
}
