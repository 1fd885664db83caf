/*
 * Dispatches a dialog button click on kind. Kinds 0 and 5 send the report typed into an EditText
 * and then watch the view model's report LiveData for the reply. Kind 1 starts a download. Kinds
 * 2, 3, 4 and the default play an episode and hide the dialog, and kinds 3, 4 and the default use
 * the first QualityOption of a list. target, payload and value are cast per kind, so a listener
 * whose operands do not fit its kind fails with ClassCastException on click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.ads.LatestEpisodesAdapter;
import app.ads.QualitySelectionCallback2;
import app.chooser.DownloadHandler;
import settings.ActivityContext;
import quality.QualityOption;
import app.home.model.HomeData;
import app.player.options.EpisodeHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.vallevo.listeners.QualityPickerCallback;
import stream.StreamItem;
import app.util.PlayerUtils;
import app.viewmodel.callbacks.ReportLiveDataConsumer;

import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.report.Report;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.viewmodels.AnimeViewModel;
import com.fenlanex.ui.viewmodels.SerieDetailViewModel;

import java.util.ArrayList;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Handles the actions offered by the report, download and quality dialogs
 * for the item selected in the dialog.
 */
public final class DialogActionClickListener implements View.OnClickListener {
/**
 * Operands cast per kind. For the report kinds, payload is the EditText and value the id being
 * reported. The quality list is value for kind 3 and payload for kind 4 and the default.
 */
public final Object target, payload, value;
public final Dialog dialog;
public final int kind;
@Override
public final void onClick(View v) {
switch (kind) {
case 0:
    AnimeDetailsActivity activity= (AnimeDetailsActivity)this.target;
        EditText text=(EditText)this.payload;
        String id=(String)this.value;
        Dialog dialog=this.dialog;
        int noFlags = AnimeDetailsActivity.NO_FLAGS;
        Objects.requireNonNull(activity);
        text.getText();
        // Only a null text skips the report. An empty string still passes and is sent as the
        // message.
        if (text.getText() != null) {
            AnimeViewModel animeViewModel = activity.animeViewModel;
            String token = activity.settingsManager.getSettings().token;
            String message = text.getText().toString();
            CompositeDisposable disposables = animeViewModel.compositeDisposable;
            // The request runs on the IO scheduler and delivers on the main thread. cache()
            // replays its result to any later subscriber instead of sending the report again.
            Observable request = animeViewModel.mediaRepository.apiService.sendReport(token, id, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
            MutableLiveData<Report> reportLiveData = animeViewModel.reportLiveData;
            Objects.requireNonNull(reportLiveData);
            ReportLiveDataConsumer onReport = new ReportLiveDataConsumer(reportLiveData, 0);
            com.google.android.exoplayer2.analytics.a0_2 onError = new com.google.android.exoplayer2.analytics.a0_2(animeViewModel, 15);
            Disposable observer = request.subscribe(onReport, onError);
            // The subscription is held in the view model's CompositeDisposable, so it is tied to
            // that container rather than to this dialog.
            disposables.add(observer);
            // Each click replaces the activity's ReportObserver on this LiveData, for this activity
            // and dialog.
            observeNextReport(activity.animeViewModel.reportLiveData, activity, new ReportObserver(activity, dialog, 0));
        }
break;
case 1:
    DownloadHandler ownerActvity= (DownloadHandler)this.target;
        Download download=(Download)this.payload;
        String name=(String)this.value;
        Dialog error=this.dialog;
        // Starts the download with the entry and name, then hides the dialog rather than
        // dismissing it.
        ownerActvity.startDownload(download,name);
        error.hide();
break;
case 2:
    LatestEpisodesAdapter.EpisodeAdListener episodeAdListener= (LatestEpisodesAdapter.EpisodeAdListener)this.target;
        String episodeUrl=(String)this.value;
        LatestEpisodes latestEpisodes=(LatestEpisodes)this.payload;
        Dialog alertDialog2=this.dialog;
        // Unlike kinds 3 and 4, this kind plays the URL passed in directly instead of an entry
        // from a quality list.
        PlayerUtils.openLatestEpisode(episodeAdListener.adapter.context, episodeUrl, latestEpisodes, episodeAdListener.adapter.activityContext);
        alertDialog2.hide();
break;
case 3:
    QualitySelectionCallback2 qualitySelectionCallback2= (QualitySelectionCallback2)this.target;
        LatestEpisodes episode=(LatestEpisodes)this.payload;
        ArrayList qualities2=(ArrayList)this.value;
        Dialog qualityDialog2=this.dialog;
        // The first quality is always played, with 0 as the last argument. An empty list throws
        // IndexOutOfBoundsException.
        qualitySelectionCallback2.host.playEpisode(episode, ((QualityOption) qualities2.get(0)).url, 0);
        qualityDialog2.hide();
break;
case 4:
    QualityPickerCallback qualityPickerCallback= (QualityPickerCallback)this.target;
        ArrayList qualities=(ArrayList)this.payload;
        LatestEpisodes streamEpisode=(LatestEpisodes)this.value;
        Dialog qualityDialog=this.dialog;
        // Takes the first quality's URL, as kind 3 does, but opens it through PlayerUtils with the
        // picker's activity as context.
        PlayerUtils.openLatestEpisode(qualityPickerCallback.activity, ((QualityOption) qualities.get(0)).url, streamEpisode, qualityPickerCallback.activity.activityContext);
        qualityDialog.hide();
break;
case 5:
    ValleVoActivity activity1= (ValleVoActivity)this.target;
        EditText editText1=(EditText)this.payload;
        String episodeId=(String)this.value;
        Dialog error1=this.dialog;
        int serieNoFlags = ValleVoActivity.NO_FLAGS;
        Objects.requireNonNull(activity1);
        editText1.getText();
        if (editText1.getText() != null) {
            SerieDetailViewModel viewModel = activity1.serieDetailViewModel;
            String report = editText1.getText().toString();
            CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
            // Follows the same flow as kind 0, but the token comes from the view model's own
            // settings, and the repository sends the report instead of its API service.
            Observable reportRequest = viewModel.mediaRepository.sendReport(viewModel.settingsManager.getSettings().token, episodeId, report).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
            MutableLiveData<Report> reportData = viewModel.reportLiveData;
            Objects.requireNonNull(reportData);
            ReportLiveDataConsumer onValue = new ReportLiveDataConsumer(reportData, 0);
            com.google.android.exoplayer2.analytics.b0_2 onFailure = new com.google.android.exoplayer2.analytics.b0_2(viewModel, 14);
            Disposable reportObserver = reportRequest.subscribe(onValue, onFailure);
            compositeDisposable.add(reportObserver);
            observeNextReport(activity1.serieDetailViewModel.reportLiveData, activity1, new ReportObserver(activity1, error1, 1));
        }
break;
default:
    EpisodeHolder episodeHolder= (EpisodeHolder)this.target;
        ArrayList qualities1=(ArrayList)this.payload;
        HomeData data=(HomeData)this.value;
        Dialog dialog1=this.dialog;
        Context ownerContext = episodeHolder.callback.parent.owner.context;
        String quality_url = ((QualityOption) qualities1.get(0)).url;
        // Only the first episode of the home data and the first quality are used, so an empty list
        // in either place throws.
        StreamItem streamEpisode1 = (StreamItem) data.getEpisodes().get(0);
        ActivityContext activityContext = episodeHolder.callback.parent.owner.activityContext;
        PlayerUtils.playEpisode(ownerContext, quality_url, streamEpisode1, activityContext);

        dialog1.hide();
break;
}
}

/**
 * Generic constructor for every kind. The argument types must match the casts that the given kind
 * performs.
 */
public DialogActionClickListener(Object target, Object payload, Object value, Dialog dialog, int kind) {
        this.kind=kind;
        this.target=target;
        this.payload=payload;
        this.value=value;
        this.dialog=dialog;
        }

/**
 * Fixes kind at 2 and stores the URL string in value and the episode in payload, the slots that
 * kind 2 reads them from.
 */
public DialogActionClickListener(LatestEpisodesAdapter.EpisodeAdListener episodeAdListener, String string, LatestEpisodes latestEpisodes, Dialog dialog) {

        this.kind=2;
        this.target=episodeAdListener;
        this.value=string;
        this.payload=latestEpisodes;
        this.dialog=dialog;
        }

/**
 * Removes all of the owner's observers on this LiveData before adding the new one, so repeated
 * clicks do not stack observers. If a report is already held, observe would deliver it at once,
 * and skipStale drops that first delivery. For example, if an earlier report is present, the first
 * onChanged is skipped and the next value reaches the given observer.
 */
private static void observeNextReport(MutableLiveData<Report> data, LifecycleOwner owner, final Observer<? super Report> observer) {
        data.removeObservers(owner);
        final boolean[] skipStale = {data.getValue() != null};
        data.observe(owner, new Observer<Report>() {
            @Override
            public void onChanged(Report report) {
                if (skipStale[0]) {
                    skipStale[0] = false;
                    return;
                }
                observer.onChanged(report);
            }
        });
        }
}
