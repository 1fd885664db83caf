package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.report.Report;

import oi.a_2;

import repository.CastHelper;
import repository.HistoryRepository;

import settings.ActivityContext;

import x3.z_2;

public class AnimeViewModel extends ViewModel {

    public final CastHelper repository;
    public final a_2 disposables = new a_2();
    public final MutableLiveData<Media> media = new MutableLiveData<>();
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final z_2.b_2 pagingConfig;

    public AnimeViewModel(CastHelper repository, HistoryRepository api, ActivityContext preferences) {
        // Holders that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        pagingConfig = new z_2.b_2(4, 4, false, 5, Integer.MAX_VALUE);
        this.repository = repository;
    }

    /**
     * Each call adds another subscription. If several are in flight, whichever finishes last sets
     * media, and a failure leaves media at its previous value.
     */
    public void search(String query) {
        disposables.a(bf.g_2.e(repository.search(query)
                .i(ej.a_2.b))
                .g(media::setValue, throwable -> onError2(this, throwable)));
    }

    /**
     * Only logs the throwable's message and never touches media.
     */
    public static void onError2(AnimeViewModel model, Throwable t) {
        Object[] target2 = {t.getMessage()};
        jr.a_2.a.d("In onError()%s", target2);
    }


    /**
     * Called once, when the owner is finished for good, not on configuration changes.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
