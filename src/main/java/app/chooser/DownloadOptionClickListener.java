package app.chooser;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;

import app.ads.LatestEpisodesAdapter;
import app.ads.QualitySelectionCallback;
import app.ads.StreamPicker;
import app.home.model.HomeData;
import app.model.MediaItem2;
import app.ui.listeners.BufferUtils;
import app.ui.listeners.StringUtils;
import app.util.PlayerUtils;
import app.vallevo.listeners.QualityPickerCallback;
import app.vallevo.listeners.SeasonAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import quality.QualityOption;
import stream.StreamItem;

/**
 * A row of the external-player and download sheets: VLC, web video caster, the download manager,
 * or the report button of the live-stream details. kind says which sheet built it and so what
 * owner, item and extra hold.
 */
public final class DownloadOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;
    public final Dialog dialog;

    public DownloadOptionClickListener(Object owner, Object item, Object extra, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // Web video caster for a latest episode of the home page.
                QualitySelectionCallback callback = (QualitySelectionCallback) owner;
                PlayerUtils.startWebCast(callback.listener.this$0.context, firstUrl(), (LatestEpisodes) extra,
                        callback.listener.this$0.settings);
                break;
            }
            case 2: {
                // VLC for a featured movie: the first episode of its first season.
                StreamPicker picker = (StreamPicker) owner;
                StreamItem episode = ((Media) extra).getSeasons().get(0).getEpisodes().get(0);
                PlayerUtils.openInVlc(picker.owner.outer.context, firstUrl(), episode, picker.owner.outer.settingsManager);
                break;
            }
            case 3: {
                // VLC for a latest episode whose link was picked.
                LatestEpisodesAdapter.EpisodeAdListener listener = (LatestEpisodesAdapter.EpisodeAdListener) owner;
                PlayerUtils.openInVlc(listener.adapter.context, (String) item, (LatestEpisodes) extra,
                        listener.adapter.settingsManager);
                break;
            }
            case 4: {
                // The download manager app for a series episode's chosen quality, titled as the
                // in-app download of the episode is.
                SeasonAdapter adapter = (SeasonAdapter) owner;
                PlayerUtils.startExternalDownload(adapter.context, (String) item, true,
                        StringUtils.buildTitle(BufferUtils.newBuilderWith("S0"), adapter.seriesName, "E", (StreamItem) extra, " : "),
                        adapter.settingsProvider, extra, true);
                dialog.dismiss();
                return;
            }
            case 5: {
                // VLC for the episode of the episode screen.
                QualityPickerCallback callback = (QualityPickerCallback) owner;
                PlayerUtils.openInVlc(callback.activity, firstUrl(), (LatestEpisodes) extra,
                        callback.activity.settingsManager);
                break;
            }
            case 6: {
                // Sends the typed report about the live stream.
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                String text = ((EditText) item).getText().toString();
                activity.adsController.sendReport(activity.settingsProvider.getSettings().apiKey, (String) extra, text)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(report -> {
                            dialog.dismiss();
                            Toast.makeText(activity, activity.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
                        }, error -> Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show());
                return;
            }
            case 7: {
                // Web video caster for a live stream: the link picked on the details screen.
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                PlayerUtils.startWebCast(activity, (String) item, activity.currentMedia, (MediaItem2) extra);
                break;
            }
            default: {
                // Web video caster for an episode resumed from the history.
                app.player.options.QualitySelectionCallback callback = (app.player.options.QualitySelectionCallback) owner;
                PlayerUtils.startWebCast(callback.parent.this$1.this$0.context, firstUrl(),
                        ((HomeData) extra).getEpisodes().get(0), callback.parent.this$1.this$0.settings);
                break;
            }
        }
        dialog.hide();
    }

    /** The first quality of item, a list of QualityOption. */
    private String firstUrl() {
        return ((QualityOption) ((ArrayList) item).get(0)).url;
    }
}
