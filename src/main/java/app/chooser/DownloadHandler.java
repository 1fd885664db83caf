/*
 * Offers playback and saving for a finished download. showPlayers builds a bottom sheet that
 * cannot be cancelled, with a row for each external player (swapped for an install row when the
 * app is missing) plus the built-in player. startDownload opens the add-download dialog for the
 * link under a chosen name. Both get their context through the holder, and startDownload needs
 * that context to be a FragmentActivity.
 */
package app.chooser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.media.MediaIntentBuilder;
import app.util.PlayerUtils;

/**
 * The players sheet of a finished download on the home page's downloads row: the built-in player
 * (extra "from_download") and the external players (kind 0 of the player click listeners); a
 * download's link can also be handed to the download manager under a name.
 */
public class DownloadHandler {
    /**
     * These package names serve both for the install checks and for the read grants on the file.
     */
    private static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    private static final String VLC = "org.videolan.vlc";
    private static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";

    public final FinishedDownloadsAdapter.ViewHolder holder;

    public DownloadHandler(FinishedDownloadsAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /** Shows the players for the download, whose link is the file's content:// address. */
    public void showPlayers(Download download) {
        Context context = holder.this$0.context;
        String link = download.getLink();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        // Back presses and outside taps do not close the sheet; the close button and the built-in
        // player row dismiss it.
        dialog.setCancelable(false);
        // Copied from the window's attributes so that only the width and height change; they are
        // applied once the sheet is shown.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The external players get read access to the file, as their intents carry no grant.
        for (String player : new String[] {MX_PLAYER, VLC, WEB_VIDEO_CASTER}) {
            context.grantUriPermission(player, Uri.parse(link), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // A missing player opens its store page from its row.
        boolean mx = PlayerUtils.isPackageInstalled(MX_PLAYER, context.getPackageManager());
        boolean vlc = PlayerUtils.isPackageInstalled(VLC, context.getPackageManager());
        boolean webCast = PlayerUtils.isPackageInstalled(WEB_VIDEO_CASTER, context.getPackageManager());
        // Each player has two rows, and exactly one of them is visible: when mx is true, mxPlayer
        // shows and installMXPLAYER is hidden; when mx is false, it is the other way round.
        show(dialog, R.id.mxPlayer, mx, new ExternalPlayerClickListener(this, link, download, context, dialog));
        show(dialog, R.id.installMXPLAYER, !mx, new MxPlayerClickListener(this, link, download, context, dialog, 0));
        show(dialog, R.id.vlc, vlc, new PlaybackChoiceClickListener(this, download, context, dialog, 0));
        show(dialog, R.id.installVLC, !vlc, new PlaybackChoiceClickListener(this, download, context, dialog, 0));
        show(dialog, R.id.webCast, webCast, new CastPlayerClickListener(this, link, download, context, dialog, 0));
        show(dialog, R.id.installWebVCast, !webCast, new CastPlayerClickListener(this, link, download, context, dialog, 0));
        // The localcast and installLC rows are hidden in every case and get no listener.
        show(dialog, R.id.localcast, false, null);
        show(dialog, R.id.installLC, false, null);
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            // Most fields are left null or 0. The download's link serves as the video address, and
            // its poster path is passed twice.
            intent.putExtra("easyplex_media_key", MediaIntentBuilder.create(download.getId(), null, null, "0",
                    download.getTitle(), link, download.getPosterPath(), null, null, null, null, null, null, null,
                    null, null, 0, 0, null, null, download.getPosterPath(), 0, 0, null, null, 0, null, null, 0));
            intent.putExtra("movie", download);
            intent.putExtra("from_download", "yes");
            context.startActivity(intent);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Applied after show, so the sheet's window takes the full width with a height that fits
        // its content.
        dialog.getWindow().setAttributes(params);
    }

    /** Opens the add-download dialog for the download's link, saved under name. */
    public void startDownload(Download download, String name) {
        AddInitParams params = new AddInitParams();
        params.url = download.getLink();
        params.fileName = name;
        AddDownloadDialog.newInstance(params)
                .show(((FragmentActivity) holder.this$0.context).getSupportFragmentManager(), "add_download_dialog");
    }

    /**
     * Sets a row's visibility and gives a listener only to a visible row, so a hidden row holds
     * none. If the layout has no view with rowId, findViewById returns null and the call throws.
     */
    private static void show(Dialog dialog, int rowId, boolean visible, View.OnClickListener listener) {
        LinearLayout row = dialog.findViewById(rowId);
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        row.setOnClickListener(visible ? listener : null);
    }
}
