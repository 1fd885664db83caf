/*
 * Requests the remote settings and the app's ad in one call of fetchSettings, as two independent
 * subscriptions whose results reach settingsLiveData and statusLiveData through consumer objects.
 * Either request may fail without affecting the other, and failures are only logged. The update
 * check and the settings screen observe the same LiveData under two names.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.ErrorResult;
import app.network.ApiService;
import app.viewmodel.callbacks.ErrorLiveDataConsumer;
import app.viewmodel.callbacks.ResumeLiveDataConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import pages.PageResult;
import settings.ActivityContext;
import timber.log.Timber;

/**
 * The remote settings ({@code settings/{code}}) and the app's own ad ({@code ads}). The settings
 * screen's update check reads the same settings as updateInfo.
 */
public class SettingsViewModel extends ViewModel {

    public final ApiService api;
    public final ActivityContext settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<PageResult> settingsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ErrorResult> statusLiveData = new MutableLiveData<>();
    /**
     * Alias of settingsLiveData: one value serves both the settings screen and the update check.
     */
    public final MutableLiveData<PageResult> updateInfo = settingsLiveData;

    public SettingsViewModel(ApiService api, ActivityContext settingsManager) {
        this.api = api;
        this.settingsManager = settingsManager;
    }

    public void fetchSettings() {
        // Uses apiToken, read from the stored settings at call time; the consumer is given
        // settingsLiveData to write to.
        compositeDisposable.add(api.getSettings(settingsManager.getSettings().apiToken)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResumeLiveDataConsumer(settingsLiveData, 2), throwable -> handleError(this, throwable)));
        // Unlike the settings request, the ad result is moved to the main thread before its
        // consumer runs.
        compositeDisposable.add(api.getAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorLiveDataConsumer(statusLiveData, 2), throwable -> handleError(this, throwable)));
    }

    /** Only logs the failure: the screens keep the settings stored before. */
    public static void handleError(SettingsViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clears both subscriptions so neither consumer writes after the view model ends.
        compositeDisposable.clear();
    }
}
