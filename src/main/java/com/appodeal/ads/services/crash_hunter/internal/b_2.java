package com.appodeal.ads.services.crash_hunter.internal;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browse.NetworksAdapter;
import app.paging.MediaDataSourceFactory;
import app.streaming.StreamingFragment;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.LoginViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Not Appodeal code: one of the app's merged lambda classes that the shrinker placed in this
 * package. Kind 1 maps a network id to the paged list of its titles, kind 13 stores the player's
 * resume position on the device, kind 14 refreshes the streaming screen on a pull, and kind 15
 * hands a failed request to the login view model.
 */
public final class b_2 implements androidx.arch.core.util.Function<Object, Object>, Action,
        SwipeRefreshLayout.OnRefreshListener, Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object networkId) {
        NetworksAdapter adapter = (NetworksAdapter) target;
        MediaDataSourceFactory factory = new MediaDataSourceFactory((String) networkId, adapter.repository.activityContext);
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
        return new LivePagedListBuilder<>(factory, config).build();
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
        player.repository.resumeStore.save(player.resume);
    }

    @Override
    public void onRefresh() {
        StreamingFragment fragment = (StreamingFragment) target;
        fragment.binding.swipeContainer.setRefreshing(false);
        fragment.startDelayedRefresh();
    }

    @Override
    public void accept(Throwable throwable) {
        LoginViewModel.onError((LoginViewModel) target, throwable);
    }
}
