/*
 * Handles a tap in a dialog. Kind 0 is a list of subtitle search results; any other kind forwards
 * the tap to the Stripe payment-method dialog factory. For a subtitle, the handler starts
 * downloading the entry's zip, shows a toast and hides the subtitle progress. It then schedules
 * the applier for the entry's format to run 5000 ms later on the main looper, and dismisses the
 * dialog. Nothing links the scheduled applier to the end of the download; the applier relies only
 * on the fixed delay.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.view.DeletePaymentMethodDialogFactory;

import data.subtitles.SubtitleDetails;
import app.util.DownloadHelper2;

import java.util.List;
import java.util.Objects;

public final class SubtitleDownloadClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the subtitle branch, and every other value the Stripe branch; the value also
     * decides how target and argument are cast.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                PlayerSubtitleToastObserver host = (PlayerSubtitleToastObserver) this.target;
                List subtitles = (List) this.argument;
                Objects.requireNonNull(host);
                // The archive is saved as subs.zip in the player's external files directory.
                // SubtitleDownloadCallback later receives that file together with the same list
                // and the tapped index.
                DownloadHelper2 downloadTask2 = new DownloadHelper2(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", new SubtitleDownloadCallback(host, subtitles, which));
                downloadTask2.execute(((SubtitleDetails) subtitles.get(which)).getZipDownloadLink());

                // The toast joins "The ", the language name and the ready_5sec string resource.
                Toast.makeText(host.player, "The " + ((SubtitleDetails) subtitles.get(which)).getLanguageName() + host.player.getString(R.string.ready_5sec) , Toast.LENGTH_LONG).show();
                ((EasyPlexMainPlayer) host.player.listener).hideSubtitleProgress(true);
                // A format other than srt, vtt or ssa is still downloaded, but no applier is
                // scheduled for it.
                if ("srt".equals(((SubtitleDetails) subtitles.get(which)).getSubFormat())) {
                    new Handler(Looper.getMainLooper()).postDelayed(new SrtSubtitleApplier(host, subtitles, which), 5000L);
                } else if ("vtt".equals(((SubtitleDetails) subtitles.get(which)).getSubFormat())) {
                    new Handler(Looper.getMainLooper()).postDelayed(new VttSubtitleApplier(host, subtitles, which), 5000L);
                } else if ("ssa".equals(((SubtitleDetails) subtitles.get(which)).getSubFormat())) {
                    new Handler(Looper.getMainLooper()).postDelayed(new SsaSubtitleApplier(host, subtitles, which), 5000L);
                }
                // Every subtitle choice dismisses the dialog, and only after the download and the
                // applier are already under way.
                dialogInterface.dismiss();
                return;
            default:
                // Any other kind passes the factory, the payment method, the dialog and the index
                // to a static method of the Stripe dialog factory.
                DeletePaymentMethodDialogFactory.b((DeletePaymentMethodDialogFactory) this.target, (PaymentMethod) this.argument, dialogInterface, which);
                return;
        }
    }

    /**
     * onClick casts by kind: the subtitle observer and the result list for 0, and the Stripe
     * factory and the payment method otherwise.
     */
    public SubtitleDownloadClickListener(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }
}
