/*
 * Runs one of four dialog-button actions, chosen by the type fixed at construction, on three
 * untyped arguments that the caller must supply in the types the branch casts to. Type 0 hands a
 * stream URL to an external download app with request headers and a title. Type 1 and the default
 * case start playback of the first quality option. Type 2 sends a report text through the movie
 * view model and watches for its result. Every field is final and read only in onClick, so one
 * instance always performs the same action.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.report.Report;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;

import app.ads.SourceQualityCallback2;
import app.browse.LiveDataObserver;
import settings.ActivityContext;
import seasons.EpisodeItem;
import quality.QualityOption;
import stream.StreamItem;
import app.home.model.HomeData;
import app.player.options.EpisodeHolder;
import app.tasks.IntentTask;
import app.util.PlayerUtils;
import app.viewmodel.callbacks.MovieErrorConsumer;
import app.viewmodel.callbacks.UpcomingLiveDataConsumer;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Click listener for dialog buttons; the action is chosen by {@link #type}.
 */
public final class DialogClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and any other value falls to
     * the default case, which expects an EpisodeHolder target.
     */
    public final int type;

    public final Object target;

    public final Object firstArg;

    public final Object secondArg;

    public final Dialog dialog;

    /**
     * General constructor; obj, obj2 and obj3 must match the casts of the branch that i selects,
     * or onClick throws ClassCastException.
     */
    public DialogClickListener3(Object obj, Object obj2, Object obj3, Dialog dialog, int i) {
        type = i;
        target = obj;
        firstArg = obj2;
        secondArg = obj3;
        this.dialog = dialog;
    }

    /**
     * Fixes type 2 and stores the report text field in secondArg and the media id in firstArg, the
     * reverse of the parameter order, because case 2 reads them that way.
     */
    public DialogClickListener3(MovieDetailsActivity activity, EditText editText, String str, Dialog dialog) {
        type = 2;
        target = activity;
        secondArg = editText;
        firstArg = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0 -> {
                Analytics analytics = (Analytics) target;
                String str = (String) firstArg;
                StreamItem streamItem = (StreamItem) secondArg;
                Dialog dialog = this.dialog;
                Context context = analytics.context;
                Media media = analytics.media;
                ActivityContext activityContext = analytics.activityContext;
                // Writes the static sharedTitle shared by all Analytics instances, using the media
                // name when the title is null or empty.
                if (media.getTitle() == null || media.getTitle().isEmpty()) {
                    Analytics.sharedTitle = media.getName();
                } else {
                    Analytics.sharedTitle = media.getTitle();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(str), "video/*");
                // Targets one package when it is installed and otherwise a second fixed package,
                // with the same downloader class name in both.
                if (PlayerUtils.isPackageInstalled("idm.internet.download.manager.plus", context.getPackageManager())) {
                    intent.setComponent(new ComponentName("idm.internet.download.manager.plus", "idm.internet.download.manager.Downloader"));
                    intent.setPackage("idm.internet.download.manager.plus");
                } else {
                    intent.setComponent(new ComponentName("idm.internet.download.manager", "idm.internet.download.manager.Downloader"));
                    intent.setPackage("idm.internet.download.manager");
                }
                // For example, sharedTitle "A", showName "B" and episode number 3 give the title
                // "A B Episódio 3".
                intent.putExtra("title", Analytics.sharedTitle + " " + analytics.showName + " Episódio " + streamItem.getEpisodeNumber());
                // The same header bundle goes under two extra keys, so receivers that read either
                // key get the user agent and referer.
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", activityContext.getSettings().getUserAgent());
                bundle.putString("Referer", activityContext.getSettings().getReferer());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                intent.putExtra("hide_browser_option", false);
                intent.putExtra("force_editor", true);
                // Created on the click's thread, which is the UI thread, so the delayed task runs
                // on the main looper.
                final Handler handler = new Handler();
                try {
                    // Duration 1 is Toast.LENGTH_LONG; the six toasts queue and show one after
                    // another.
                    Toast.makeText(context, "Preparando Download, aguarde!\n⬛ 1%", 1).show();
                    Toast.makeText(context, "Preparando Download, aguarde!\n⬛⬛ 20%", 1).show();
                    Toast.makeText(context, "Preparando Download, aguarde!\n⬛⬛⬛ 40%", 1).show();
                    Toast.makeText(context, "Preparando Download, aguarde!\n⬛⬛⬛⬛ 60%", 1).show();
                    Toast.makeText(context, "Preparando Download, aguarde!\n⬛⬛⬛⬛⬛ 80%", 1).show();
                    Toast.makeText(context, "Preparando Download, aguarde!\n⬛⬛⬛⬛⬛⬛ 100%", 1).show();
                    // The intent is launched only through this IntentTask after a 20 000 ms delay,
                    // not directly in this method.
                    handler.postDelayed(new IntentTask(context, intent, 6), 20000L);
                } catch (ActivityNotFoundException notFound) {
                    // Falls back to a store listing, trying the market: scheme first and then the
                    // web URL if no activity handles that scheme.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=idm.internet.download.manager")));
                    } catch (ActivityNotFoundException storeNotFound) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=idm.internet.download.manager")));
                    }
                }
                // Dismissed at once, before the delayed task runs.
                dialog.dismiss();
            }
            case 1 -> {
                SourceQualityCallback2 callback = (SourceQualityCallback2) target;
                ArrayList options = (ArrayList) firstArg;
                Media media = (Media) secondArg;
                Dialog dialog = this.dialog;
                // Uses only the first option and the first stream of the first episode item; an
                // empty list throws IndexOutOfBoundsException.
                QualityOption option = (QualityOption) options.get(0);
                PlayerUtils.openStream(callback.owner.outer.host, option.value, (StreamItem) ((EpisodeItem) media.getEpisodeItems().get(0)).getStreams().get(0), callback.owner.outer.sourceTag);
                // hide() keeps the dialog instance alive rather than dismissing it.
                dialog.hide();
            }
            case 2 -> {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                EditText input = (EditText) secondArg;
                String mediaId = (String) firstArg;
                Dialog dialog = this.dialog;
                int i = MovieDetailsActivity.NO_FLAGS;
                Objects.requireNonNull(activity);
                input.getText();
                if (input.getText() != null) {
                    MovieDetailViewModel fragment = activity.viewModel;
                    String text = input.getText().toString();
                    CompositeDisposable disposables = fragment.disposables;
                    // Runs the request on the IO scheduler and delivers results on the main
                    // thread; cache() replays the result to any later subscriber instead of
                    // resending the request.
                    Observable request = fragment.repository.sendReport(fragment.session.getCurrentUser().id, mediaId, text).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Report> report = fragment.report;
                    Objects.requireNonNull(report);
                    UpcomingLiveDataConsumer onSuccess = new UpcomingLiveDataConsumer(report, 2);
                    MovieErrorConsumer onError = new MovieErrorConsumer(fragment, 1);
                    Disposable observer = request.subscribe(onSuccess, onError);
                    // Adding the subscription to the view model's CompositeDisposable lets it be
                    // disposed together with the view model's other work.
                    disposables.add(observer);
                    // The LiveDataObserver receives the dialog, so it reacts to the report value
                    // with access to it; it is bound to the activity's lifecycle.
                    activity.viewModel.report.observe(activity, new LiveDataObserver(activity, dialog, 1));
                }
            }
            default -> {
                EpisodeHolder holder = (EpisodeHolder) target;
                ArrayList options = (ArrayList) firstArg;
                HomeData homeData = (HomeData) secondArg;
                Dialog dialog = this.dialog;
                // Same rule as type 1: the first quality option and the first episode of homeData
                // are used, and empty lists throw.
                QualityOption option = (QualityOption) options.get(0);
                PlayerUtils.openEpisodeStream(holder.item.adapter.outer.host, option.value, (StreamItem) homeData.getEpisodes().get(0), holder.item.adapter.outer.sourceTag);
                dialog.hide();
            }
        }
    }
}
