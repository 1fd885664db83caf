/*
 * Packs many one-method callback interfaces (Volley, RxJava, ExoPlayer, Material tabs, Cast and
 * others) into one object that wraps a target. Only accept reads kind, and uses it to choose how
 * to read its value. Every other callback ignores kind and casts target to the one type it
 * expects. The caller must pair the target with the matching callback, or the cast throws
 * ClassCastException.
 */
package app.net;

import android.content.Context;
import android.view.Display;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.my.target.d6_2;
import com.my.target.n0_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.q2_2;
import com.my.target.q6_2;
import com.my.target.s_2;
import com.my.target.v2_2;
import com.my.target.y4_2;
import com.paypal.pyplcheckout.events.Events;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.Status;
import com.fenlanex.R;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.downloadmanager.service.RescheduleAllWorker;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;
import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.fenlanex.ui.viewmodels.SettingsViewModel;

import app.chooser.ChooserListLoader;
import app.chooser.ChooserSortOptions;
import engine.ScheduledTask;
import engine.TaskInfoLoader;
import app.favorites.BrowseFragment;
import repository.HistoryRepository;
import app.series.SerieErrorHandler;
import app.sorting.ItemComparator;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import io.reactivex.Observable;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import v3.CallbackDispatcher;

import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;

public final class CallbackAdapter implements Response.ErrorListener, ListenerSet.Event, q6_2.a_2, s_2.b_2, d6_2.a_2, SDKInterceptFinishListener, Consumer, Function, TabLayoutMediator.TabConfigurationStrategy, Action, IntroductoryOverlay.OnOverlayDismissedListener {

    /**
     * Selects a branch in accept only. 7 is preference handling, 12 and 13 are view-model errors,
     * and any other value falls to the settings view-model error handler.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 7:
                TaskInfoLoader loader = (TaskInfoLoader) target;
                String key = (String) value;
                // Network and charging preferences require the scheduled downloads to be rescheduled
                boolean reschedule = true;
                // Trace by key: unmetered-only or roaming calls onNetworkPrefChanged and
                // reschedules. Charging-only or battery control calls onPowerPrefChanged and
                // reschedules. Custom battery control calls onPowerPrefChanged without
                // rescheduling. Any other key does nothing.
                if (!key.equals(loader.context.getString(R.string.pref_key_umnetered_connections_only)) && !key.equals(loader.context.getString(R.string.pref_key_enable_roaming))) {
                    if (!key.equals(loader.context.getString(R.string.pref_key_download_only_when_charging)) && !key.equals(loader.context.getString(R.string.pref_key_battery_control))) {
                        if (key.equals(loader.context.getString(R.string.pref_key_custom_battery_control))) {
                            loader.onPowerPrefChanged();
                        }
                        reschedule = false;
                    } else {
                        loader.onPowerPrefChanged();
                    }
                } else {
                    loader.onNetworkPrefChanged();
                }
                if (reschedule) {
                    Context context = loader.context;
                    Random random = ScheduledTask.random;
                    // Builds a request for RescheduleAllWorker tagged "reschedule" and hands it to
                    // WorkManager for this context.
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(RescheduleAllWorker.class);
                    builder.addTag("reschedule");
                    OneTimeWorkRequest request = builder.build();
                    WorkManager.getInstance(context).enqueue(request);
                    // Called only after the work request is enqueued, so the loader is told once
                    // the reschedule has been submitted.
                    loader.onRescheduled();
                    break;
                }
                break;
            // For kinds 12, 13 and the default, value must be a Throwable. The cast fails for
            // anything else.
            case 12:
                MovieDetailViewModel.handleError((MovieDetailViewModel) this.target, (Throwable) value);
                break;
            case 13:
                PlayerViewModel.handleError((PlayerViewModel) this.target, (Throwable) value);
                break;
            default:
                SettingsViewModel.handleError((SettingsViewModel) this.target, (Throwable) value);
                break;
        }

    }

    /**
     * Treats target as a ChooserListLoader and value as a List. Items go through the loader's
     * filter, then a sort-options filter, then a map, and are then sorted with the loader's
     * comparator. toList gathers the sorted items into one list emitted by the returned Single. A
     * null list or comparator fails at once with the messages given.
     */
    @Override
    public Object apply(final Object value) {
        final ChooserListLoader loader = (ChooserListLoader) this.target;
        final List list = (List) value;
        final int flags = ChooserListLoader.flags;
        Objects.requireNonNull(loader);
        Objects.requireNonNull(list, "source is null");
        Observable source = Observable.fromIterable(list).filter(loader.filter);
        ChooserSortOptions sortOptions = loader.sortOptions;
        Objects.requireNonNull(sortOptions);
        Observable mapped = source.filter(new CallbackDispatcher(sortOptions, 4)).map(com.google.android.exoplayer2.d_2.k);
        ItemComparator comparator = loader.sortOptions.comparator;
        Objects.requireNonNull(comparator, "sortFunction is null");
        Observable sorted = mapped.sorted(comparator);
        return sorted.toList();
    }

    /**
     * Ignores the VolleyError's details and only signals the error handler's listener that the
     * request failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ((SerieErrorHandler) (ValleVoAdapter) this.target).listener.onError();
    }

    /**
     * Tab labels by position are 0 movies, 1 series and 3 streaming. Position 2 shows animes when
     * that setting is 1, otherwise streaming when the streaming setting is 1, and otherwise keeps
     * its existing text. Other positions are left alone.
     */
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        BrowseFragment fragment = (BrowseFragment) this.target;
        int flags = BrowseFragment.DEFAULT_TAB;
        Objects.requireNonNull(fragment);
        if (position == 0) {
            tab.setText(fragment.getResources().getString(R.string.movies));
        } else if (position == 1) {
            tab.setText(fragment.getResources().getString(R.string.series));
        } else if (position == 2) {
            if (fragment.cache.getSettings().getAnimes().intValue() == 1) {
                tab.setText(fragment.getResources().getString(R.string.animes));
            } else if (fragment.cache.getSettings().getStreaming() == 1) {
                tab.setText(fragment.getResources().getString(R.string.streaming));
            }
        } else if (position == 3) {
            tab.setText(fragment.getResources().getString(R.string.streaming));
        }

    }

    /**
     * Drops the activity's reference to the cast overlay once the user dismisses it.
     */
    @Override
    public void onOverlayDismissed() {
        ((StreamingetailsActivity) this.target).castOverlay = null;
    }

    @Override
    public void run() {
        // Saves the player's current resume record through the history repository's resume store.
        // The result is whatever resume the player holds when run executes.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.target;
        HistoryRepository repository = player.repository;
        Resume resume = player.resume;
        repository.resumeStore.save(resume);
    }

    /**
     * Passes the banner, cast, and message through to a static method on NativeBannerAd together
     * with the target.
     */
    @Override
    public void a(q2_2 banner, String message) {
        NativeBannerAd.a((NativeBannerAd)this.target, (v2_2)banner, message);
    }

    /**
     * Passes the flag through unchanged to the target.
     */
    @Override
    public void a(boolean enabled) {
        ((n0_2)this.target).d(enabled);
    }

    @Override
    public void d() {
        ((y4_2.f_2)this.target).a();
    }

    /**
     * Does nothing, so any listener passed here receives no event.
     */
    @Override
    public void invoke(Object listener) {
    }

    /**
     * Passes the status to a static method on MainPaysheetViewModel, with the target cast to
     * Events.
     */
    @Override
    public void onSDKInterceptComplete(Status status) {
        MainPaysheetViewModel.y((Events)this.target, status);
    }
}
