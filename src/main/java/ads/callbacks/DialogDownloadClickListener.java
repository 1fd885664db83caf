package ads.callbacks;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import streams.MediaStream;
import app.util.PlayerUtils;

/**
 * Hands the link (title) to Web Video Caster with the app config, then hides the dialog. The stream
 * argument is not kept.
 */
public final class DialogDownloadClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final String title;
    public final Media media;
    public final Dialog dialog;

    public DialogDownloadClickListener(MovieDetailsActivity activity, String title, Media media,
                                       MediaStream stream, Dialog dialog) {
        this.activity = activity;
        this.title = title;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PlayerUtils.startDownload(activity, title, media, activity.appConfig);
        dialog.hide();
    }
}
