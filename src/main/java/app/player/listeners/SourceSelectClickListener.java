/*
 * Handles a click on a dialog row in one of two ways, chosen by kind. Kind 0 serves the subtitle
 * dialog: it downloads the chosen entry's zip into the player's external files area, tells the
 * user, and schedules a follow-up task for five seconds later. Any other kind serves the streaming
 * details screen: it copies the chosen video's header and user agent into shared constants. It
 * then opens the video in the embed player, a cast queue, the player chooser or the player, in
 * that order of precedence.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import app.player.tasks.DelayedSubtitleTask;
import app.util.AppConstants;
import app.util.DownloadHelper2;
import data.subtitles.SubtitleDetails;

import java.util.List;
import java.util.Objects;

public final class SourceSelectClickListener implements DialogInterface.OnClickListener {
    /**
     * Kind 0 expects a subtitle dialog observer as owner and a List of SubtitleDetails as data;
     * any other value expects a streaming details activity and a Media.
     */
    public final int kind;
    public final Object owner;
    public final Object data;


    public SourceSelectClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SubtitleDialogObserver observer = (SubtitleDialogObserver) this.owner;
                List<SubtitleDetails> items = (List<SubtitleDetails>) this.data;
				Objects.requireNonNull(observer);
				// The target path is built the same way on each click and ends in subs.zip, so
				// every download reuses one file name; the callback gets the observer, the list
				// and the clicked index.
				DownloadHelper2 downloadHelper = new DownloadHelper2(observer.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", new SubtitleDownloadCallback(observer, items, i));
                // The clicked row index addresses the list directly because the dialog rows were
                // built from this list in order.
                downloadHelper.execute(new String[]{items.get(i).getZipDownloadLink()});
                Toast.makeText(observer.player, "The " + items.get(i).getLanguageName() + observer.player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                // 0x1388 is 5000 ms; the task is posted to the main thread after that delay,
                // whether or not the download has finished.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedSubtitleTask(observer, items, i), 0x1388);
                dialogInterface.dismiss();
                return;
            default:
                StreamingetailsActivity activity = (StreamingetailsActivity) this.owner;
                Media entity = (Media) this.data;

                Objects.requireNonNull(activity);
                // The header and user agent are overwritten only when the chosen video supplies
                // non-empty values; otherwise the previous global values stay.
                if (entity.getVideos().get(i).getHeader() != null && !entity.getVideos().get(i).getHeader().isEmpty()) {
                    AppConstants.header = entity.getVideos().get(i).getHeader();
                }
                if (entity.getVideos().get(i).getUserAgent() != null && !entity.getVideos().get(i).getUserAgent().isEmpty()) {
                    AppConstants.userAgent = entity.getVideos().get(i).getUserAgent();
                }
                // An embed flag of 1 skips casting and the player settings entirely.
                if (entity.getVideos().get(i).getEmbed() == 0x1) {
                    activity.openEmbedPlayer(entity.getVideos().get(i).getLink());

                    return;
                }
                // A connected cast session takes precedence over the local player setting.
                if (activity.castSession != null && activity.castSession.isConnected()) {
                    activity.showCastQueueMenu(entity, entity.getVideos().get(i).getLink());
                    return;
                }
                // A chooser setting of 1 lets the user pick a player; any other value starts
                // playback directly with the settings.
                if (activity.settingsProvider.getSettings().getPlayerChooser() == 0x1) {
                    activity.showPlayerChooserDialog(entity, entity.getVideos().get(i).getLink(), entity.getVideos().get(i));
                } else {
                    activity.startPlayerWithSettings(entity, entity.getVideos().get(i).getLink(), entity.getVideos().get(i));
                }
                return;

        }

    }

}
