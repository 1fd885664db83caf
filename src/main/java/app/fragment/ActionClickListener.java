/*
 * Click handler for AccountFragment whose kind picks one of two actions. Kind 0 opens a fixed web
 * address in whatever app handles ACTION_VIEW, and any other value runs the full sign-out
 * sequence. The fragment reference is held for the listener's lifetime, and every step reaches
 * through it to the fragment's auth, repository and settings fields.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.criteo.publisher.k0_2;
import com.facebook.login.LoginManager;
import com.fenlanex.ui.splash.SplashActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountFragment fragment;

    public ActionClickListener(AccountFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }



    @Override
    public final void onClick(View v){
        int i = this.kind;
        AccountFragment accountFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AccountFragment.REQUEST_CODE;
                accountFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://assets.images.example/t/p/w500/index.html")));
                return;
            default:
                // Signs the user out, clears the cached account state and restarts from the splash screen.
                accountFragment.auth.signOut().addOnCompleteListener(accountFragment.requireActivity(), k0_2.o);
                // The logout request runs on the io scheduler, and its result is delivered on the
                // main thread to MediaRetrySubscriber. Nothing waits for it, so the splash screen
                // starts while the call may still be in flight.
                accountFragment.repositories.api.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaRetrySubscriber(accountFragment));
                LoginManager.getInstance().logOut();
                accountFragment.adPolicy.clear();
                accountFragment.adConfigProvider.clear();
                accountFragment.activityContext.clear();
                accountFragment.adLauncher.clear();
                accountFragment.startActivity(new Intent(accountFragment.requireActivity(), SplashActivity.class));
                return;
        }
    }
}
