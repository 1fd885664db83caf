/*
 * Passes each auth call straight to the injected ApiService and returns its Observable untouched,
 * so subscribing, threading and error handling fall to the caller.
 */
package repositories;

import account.AuthResult;

import app.model.user.SeriesResult;
import app.network.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/** Sign-in, sign-up and the signed-in user's record, through the app's server. */
public class AuthRepository {

    public final ApiService api;
    /**
     * Same instance as api; both names reach the one service.
     */
    public final ApiService requestMainApi;

    @Inject
    public AuthRepository(ApiService api) {
        this.api = api;
        this.requestMainApi = api;
    }

    public Observable<AuthResult> login(String username, String password) {
        return api.login(username, password);
    }

    public Observable<AuthResult> register(String name, String email, String password) {
        return api.register(name, email, password);
    }

    public Observable<SeriesResult> getUser() {
        return api.getUser();
    }

    public Observable<SeriesResult> logout() {
        return api.logout();
    }
}
