package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import app.search.SearchFragment;

import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.google.android.gms.cast.framework.CastStateListener;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Not a datatransport class: one of the app's merged lambda classes that the shrinker placed in
 * this package. Kind 17 is the movie details screen's cast state listener, kind 18 stores the
 * player's history entry, kind 21 turns a search query into its lookup, and kinds 23 and 24 hand
 * a failed request to the login and player view models.
 */
public final class h_2 implements CastStateListener, Action, Function<Object, Object>, Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public h_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCastStateChanged(int state) {
        MovieDetailsActivity activity = (MovieDetailsActivity) target;
        // 1 is CastState.NO_DEVICES_AVAILABLE; once a device shows up the intro overlay goes.
        if (state != 1 && activity.introOverlay != null) {
            activity.introOverlay.remove();
        }
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
        player.repository.historyDao.insertHistory(player.history);
    }

    @Override
    public Object apply(Object query) {
        SearchFragment fragment = (SearchFragment) target;
        return fragment.imageLoader.api.searchMedia((String) query, fragment.resultsStore.getSettings().apiToken).subscribeOn(Schedulers.io());
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 23:
                LoginViewModel.onError((LoginViewModel) target, throwable);
                return;
            case 24:
            default:
                PlayerViewModel.handleError((PlayerViewModel) target, throwable);
        }
    }
}
