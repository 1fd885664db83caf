/*
 * Holds cast data for a screen in castLiveData and tracks subscriptions in disposables, which
 * onCleared clears when the model is discarded.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import repository.HistoryRepository;

public class CastersViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts with no value; observers receive nothing until it is set.
     */
    public final MutableLiveData<String> castLiveData = new MutableLiveData<>();

    public CastersViewModel(HistoryRepository repository) {
        // Holders that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
