/*
 * Receives the outcome of a quality lookup for an episode and turns it into a choice for the user.
 * When several qualities come back, a list dialog of their labels opens and DialogClickListener2
 * handles the pick. Otherwise a bottom dialog offers external players and cast apps: for each app,
 * installation is checked, and either its play row is shown or its install row is shown. The
 * activity, episode data, qualities and dialog are passed to each click listener.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.DialogActionClickListener4;
import app.chooser.DownloadOptionClickListener;
import app.checkout.ViewClickListener;
import app.clicks.ClickHandler;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogClickListener2;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.ScriptUtils;
import app.ui.listeners.StreamOptionClickListener;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;

import java.util.ArrayList;

import quality.QualityOption;
import app.extractor.DialogBuilder;
import app.util.PlayerUtils;
import androidx.appcompat.app.AlertDialog;

public class QualityPickerCallback implements DialogBuilder.QualityCallback {
    public final EpisodeDetailsActivity activity;
    /**
     * Episode data forwarded to every play listener created below.
     */
    public final LatestEpisodes episodes;
    public final EpisodeDetailsActivity context;
    public QualityPickerCallback(EpisodeDetailsActivity episodeDetailsActivity, LatestEpisodes episodes1) {
        // activity and context are the same instance; both names refer to the
        // EpisodeDetailsActivity.
        activity = context = episodeDetailsActivity;
        episodes = episodes1;
    }

    @Override
    public void onError() {
        // Any lookup failure shows only a short "Error" toast; no dialog opens.
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isMultiple) {
        if (isMultiple) {
            if (qualities != null) {
                // The labels array keeps list order, so item i in the dialog is qualities.get(i),
                // which lets the click listener map a tap index back to its QualityOption.
                CharSequence[] strings = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    strings[i] = (qualities.get(i).quality);
                }
                AlertDialog.Builder arrrr = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                arrrr.setTitle(activity.getString(R.string.select_qualities));

                arrrr.setCancelable(true);
                // setCancelable(true) above lets back or an outside tap close the list without a
                // choice.
                arrrr.setItems(strings, new DialogClickListener2(QualityPickerCallback.this, qualities, episodes, 3));

                arrrr.show();

            } else {
                // A null list with isMultiple set shows a "NULL" toast and opens no dialog.
                Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {

            Dialog qdialog = new Dialog(activity);
            WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0,
                    MiscUtils.createDialogWindow(qdialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.a_2.e(qdialog, lp);
            // 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the dialog
            // fills the window from the bottom.
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            LinearLayout vlc = (LinearLayout) qdialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) qdialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplex = (LinearLayout) qdialog.findViewById(R.id.easyplexPlayer);
            LinearLayout castplay = (LinearLayout) qdialog.findViewById(R.id.webCast);
            LinearLayout castpb = (LinearLayout) qdialog.findViewById(R.id.localcast);
            LinearLayout vlc_install = (LinearLayout) qdialog.findViewById(R.id.installVLC);
            LinearLayout mxplayer_install = (LinearLayout) qdialog.findViewById(R.id.installMXPLAYER);
            LinearLayout castplay_install = (LinearLayout) qdialog.findViewById(R.id.installWebVCast);
            LinearLayout castpb_install = (LinearLayout) qdialog.findViewById(R.id.installLC);


            // MX Player counts as present if either the free or the pro package is installed; the
            // two results are combined below.
            boolean mxad = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.ad", activity.getPackageManager());
            boolean mxpro = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.pro", activity.getPackageManager());
            boolean vlcplayer = PlayerUtils.isPackageInstalled("org.videolan.vlc", activity.getPackageManager());
            boolean wpvcast = PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", activity.getPackageManager());
            boolean castpbc = PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", activity.getPackageManager());


            // The VLC row and its install row switch: when VLC is installed its row plays, and
            // otherwise the install row shows and the play row is hidden.
            if (vlcplayer) {
                vlc.setVisibility(View.VISIBLE);
                vlc.setOnClickListener(
                        (new DownloadOptionClickListener(QualityPickerCallback.this, qualities, episodes, qdialog, 5))
                );
            } else {
                vlc_install.setVisibility(View.VISIBLE);
                vlc.setVisibility(View.GONE);
                vlc_install.setOnClickListener((new ViewClickListener(QualityPickerCallback.this, 2)));
            }
            // Non-short-circuit OR of both MX checks; true when at least one edition is installed.
            if (!(mxad | mxpro)) {
                mxplayer_install.setVisibility(View.VISIBLE);
                mxPlayer.setVisibility(View.GONE);
                // The MX install row opens the invite link through DiscordLinkClickListener and
                // does not open a store page.
                mxplayer_install.setOnClickListener((new DiscordLinkClickListener(this, qdialog, 0)));
            } else {
                mxPlayer.setVisibility(View.VISIBLE);
                mxPlayer.setOnClickListener(
                        (new StreamOptionClickListener(QualityPickerCallback.this, qualities, episodes, qdialog, 4))
                );
            }

            // The web video cast row follows the same show-or-install pattern; its install row
            // opens the invite link through DiscordInviteClickListener.
            if (wpvcast) {
                castplay.setVisibility(View.VISIBLE);
                castplay.setOnClickListener((new DialogActionClickListener(QualityPickerCallback.this, qualities, episodes, qdialog, 4)));
            } else {
                castplay_install.setVisibility(View.VISIBLE);
                castplay.setVisibility(View.GONE);
                castplay_install.setOnClickListener((new DiscordInviteClickListener(this, qdialog, 0)));
            }

            // When LocalCast is missing, the install row is shown, but the play row's visibility
            // is not changed here.
            if (castpbc) {
                castpb.setVisibility(View.VISIBLE);
                castpb.setOnClickListener((new DialogActionClickListener4(QualityPickerCallback.this, qualities, episodes, qdialog, 2)));
            } else {
                castpb_install.setVisibility(View.VISIBLE);
                castpb_install.setOnClickListener(new ClickHandler(QualityPickerCallback.this,qdialog,14));
            }

            // The easyplex row gets its listener unconditionally, and its visibility is left as
            // the layout sets it.
            easyplex.setOnClickListener(
                    new OptionClickListener(QualityPickerCallback.this, episodes, qualities, qdialog)
            );
            qdialog.show();
            // The layout params are applied to the window after show(), and then the same params
            // go to ScriptUtils with the close button.
            qdialog.getWindow().setAttributes(lp);
            ScriptUtils.showDialogWithListener(qdialog, 7, qdialog.findViewById(R.id.bt_close), lp);

        }
    }
}
