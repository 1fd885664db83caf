/*
 * Exposes the account endpoints as LiveData for the screens. Calls that return a Resource go
 * through one of two resource overloads: an RxJava Observable is subscribed on io and observed on
 * main, while a Retrofit Call is enqueued and its outcome posted; both map success or failure to
 * Resource.success or Resource.error. Calls that fill a shared LiveData use load, which sets the
 * value on success and only logs errors. Rx subscriptions sit in compositeDisposable until
 * onCleared.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenlanex.data.model.settings.Settings;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import account.AuthResult;
import app.model.user.SeriesResult;
import app.network.Resource;
import app.settings.AdPolicy;
import app.userdata.UserSession;
import favorites.FavoriteState;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repositories.AuthRepository;
import repository.HistoryRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import settings.ActivityContext;
import timber.log.Timber;

/**
 * The account's server calls: sign-in, sign-up, password reset and app password, the user's
 * online favourites, and the subscription a payment buys. Each answer comes back as a Resource.
 */
public class LoginViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final AuthRepository authRepository;
    public final AdPolicy tokenManager;
    public final ActivityContext settingsManager;
    /**
     * Holds each Rx subscription made by load and by the Observable resource overload.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<FavoriteState> favoriteState = new MutableLiveData<>();
    public final MutableLiveData<FavoriteState> favoriteLiveData = new MutableLiveData<>();
    public final MutableLiveData<FavoriteState> passwordCodeResult = new MutableLiveData<>();
    /**
     * fetchData and fetchUserFavoriteStreaming both write here, so observers see whichever answer
     * arrives last.
     */
    public final MutableLiveData<SeriesResult> data = new MutableLiveData<>();
    public final MutableLiveData<SeriesResult> userFavoriteMovies = new MutableLiveData<>();
    public final MutableLiveData<SeriesResult> userFavorites = new MutableLiveData<>();

    @Inject
    public LoginViewModel(HistoryRepository repository, AuthRepository authRepository, AdPolicy tokenManager,
            ActivityContext settingsManager) {
        this.repository = repository;
        this.authRepository = authRepository;
        this.tokenManager = tokenManager;
        this.settingsManager = settingsManager;
    }

    /**
     * Returns the app settings from the settings store, not the signed-in user.
     */
    public Settings getSession() {
        return settingsManager.getSettings();
    }

    public LiveData<Resource> login(String email, String password) {
        return resource(authRepository.login(email, password));
    }

    public LiveData<Resource> register(String name, String email, String password) {
        return resource(authRepository.register(name, email, password));
    }

    public LiveData<Resource> loginWithGoogle(String token) {
        return resource(repository.api.loginWithGoogle(token));
    }

    public LiveData<Resource> loginWithFacebook(String token) {
        return resource(repository.api.loginWithFacebook(token));
    }

    /** Keeps the signed-in session: the token store sends its token with every request. */
    public void saveSession(UserSession session) {
        // The cast assumes the session is an AuthResult; any other UserSession throws
        // ClassCastException.
        tokenManager.saveToken((AuthResult) session);
    }

    public LiveData<Resource> sendPasswordResetEmail(String email) {
        return resource(repository.api.sendPasswordResetEmail(email));
    }

    public LiveData<Resource> resetPassword(String token, String email, String password, String confirmation) {
        return resource(repository.api.resetPassword(token, email, password, confirmation));
    }

    public void submitPasswordCode(String code) {
        // The answer lands in passwordCodeResult; a failure is only logged and the LiveData keeps
        // its old value.
        load(repository.api.checkAppPassword(code), passwordCodeResult);
    }

    /** The user's online favourite animes. */
    public void fetchData() {
        load(repository.api.getUserFavoriteAnimes(), data);
    }

    /** The user's online favourite streams. */
    public void fetchUserFavoriteStreaming() {
        load(repository.api.getUserFavoriteStreaming(), data);
    }

    public void fetchUserFavoriteMovies() {
        load(repository.api.getUserFavoriteMovies(), userFavoriteMovies);
    }

    public void loadUserFavorites() {
        load(repository.api.getUserFavoriteSeries(), userFavorites);
    }

    /** A paid PayPal order recorded on the server (updatePaypal). */
    public LiveData<Resource> setSubscription(String packId, String transactionId, String packName,
            String packDuration, String type) {
        return resource(repository.api.updatePaypalSubscription(packId, transactionId, packName, packDuration, type));
    }

    /** A card payment method charged for a plan on the server (addPlanToUser). */
    public LiveData<Resource> addPlanToUser(String stripeToken, String planId, String planPrice, String packName,
            String packDuration) {
        return resource(repository.api.addPlanToUser(stripeToken, planId, planPrice, packName, packDuration));
    }

    /** PUT account/update: a new password is sent only when one is typed. */
    public LiveData<Resource> updateAccount(String name, String email, String password) {
        // password must not be null, because isEmpty on null throws; an empty string calls
        // updateAccount without a password, leaving the old one in place.
        return resource(password.isEmpty() ? repository.api.updateAccount(name, email)
                : repository.api.updateAccountWithPassword(name, email, password));
    }

    public LiveData<Resource> uploadAvatar(MultipartBody.Part image) {
        return resource(repository.api.uploadAvatar(image));
    }

    /**
     * Errors are only logged, so target is not set on failure and its observers get no signal.
     */
    private <T> void load(Observable<T> request, MutableLiveData<T> target) {
        compositeDisposable.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, t -> onError(this, t)));
    }

    private <T> LiveData<Resource> resource(Observable<T> request) {
        // A fresh LiveData per call means each caller observes only its own request's result.
        MutableLiveData<Resource> result = new MutableLiveData<>();
        compositeDisposable.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> result.setValue(Resource.success(value)), t -> {
                    onError(this, t);
                    // The error Resource carries the throwable's message, which may be null, and
                    // no data.
                    result.setValue(Resource.error(t.getMessage(), null));
                }));
        return result;
    }

    private <T> LiveData<Resource> resource(Call<T> call) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        // postValue is used because it is safe from any thread, whichever executor Retrofit calls
        // back on.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // A non-2xx status and an empty body both become Resource.error with the HTTP
                // status message; a 401, for example, gives an error Resource without anything
                // being logged.
                result.postValue(response.isSuccessful() && response.body() != null
                        ? Resource.success(response.body()) : Resource.error(response.message(), null));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // Covers transport failures, such as no connection, and bodies that failed to
                // convert.
                onError(LoginViewModel.this, t);
                result.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return result;
    }

    public static void onError(LoginViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    public static void handleError(LoginViewModel model, Throwable t) {
        onError(model, t);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels pending Rx requests so their callbacks no longer set LiveData once the view
        // model is finished.
        compositeDisposable.clear();
    }
}
