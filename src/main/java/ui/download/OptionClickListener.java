/*
 * One click listener serves two dialogs, chosen by mode. Mode 0 sends a URL from the
 * download-options dialog to an external downloader. Any other mode removes a Media from streaming
 * favorites. holder and data are typed Object and cast inside onClick, so the constructor
 * arguments must match the mode or a ClassCastException follows.
 */
package ui.download;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

import app.favorites.RemoveFromWatchlistObserver;
import app.favorites.StreamingAdapter;
import app.tasks.DelayedRunnable;
import app.util.PlayerUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class OptionClickListener implements View.OnClickListener{
    public final Object holder;
    public final Object data;
    public final Dialog dialog;
    public final int mode;

    public OptionClickListener(RecyclerView.ViewHolder holder, Object data, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Mode 0 expects a DownloadViewHolder and a String URL. The adapter's context,
                // media and casts are read at click time, not when the listener is built.
                DownloadAdapter.DownloadViewHolder viewHolder = (DownloadAdapter.DownloadViewHolder) holder;
                String url = (String) data;
                Dialog idmDialog = dialog;
                PlayerUtils.startExternalDownload(viewHolder.outerAdapter().context, url, true, viewHolder.outerAdapter().media, viewHolder.outerAdapter().casts, null, false);
                idmDialog.dismiss();
                break;
            default:
                StreamingAdapter.StreamingViewHolder viewHolder2 = (StreamingAdapter.StreamingViewHolder) holder;
                final Media media = (Media) data;
                Dialog streamingDialog = dialog;
                // The removal runs on the io scheduler and its result is observed on the main
                // thread. The dialog closes right away without waiting for that result.
                viewHolder2.outerAdapter().helper.api.removeStreamingFromFavorites(media.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new RemoveFromWatchlistObserver(viewHolder2));
                streamingDialog.dismiss();
                // DelayedRunnable runs on the main looper 300 ms after the click, independent of
                // when the removal finishes.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(viewHolder2, 5), 300L);
                break;
        }
    }
}
