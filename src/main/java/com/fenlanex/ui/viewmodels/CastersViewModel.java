package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import oi.a_2;

import repository.HistoryRepository;

public class CastersViewModel extends ViewModel {

    public final a_2 disposables = new a_2();

    public CastersViewModel(HistoryRepository repository) {
        // Holders that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Called once, when the owner is gone for good; rotation does not trigger it.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
