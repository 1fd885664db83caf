package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlanex.R;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.payment.Payment;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import java.util.Objects;

import app.browse.GenresFragment;
import app.browse.SeasonsDetailsFragment;
import androidx.core.app.ActivityCompat;
import app.ui.dialogs.LinkOptionsDialog;
import qe.ActivityResultSink;

/**
 * Click handler that dispatches on type. target must be the class that the chosen case casts to,
 * and unknown types fall to the default case.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public ClickActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
                int animeRequestCode = AnimeDetailsActivity.REQUEST_CODE;
                // Cases 0, 4 and 6 run the back navigation before the follow-up call on the same
                // activity.
                animeDetailsActivity.onBackPressed();
                animeDetailsActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;

            case 1:
                LinkOptionsDialog linkOptionsDialog = (LinkOptionsDialog) this.target;
                int dialogFlag = LinkOptionsDialog.DEFAULT_FLAG;
                Objects.requireNonNull(linkOptionsDialog);
                Intent intent = new Intent();
                // A missing "url" argument puts a null extra, and a null arguments bundle throws.
                intent.putExtra("url", linkOptionsDialog.getArguments().getString("url"));
                int viewId = view.getId();
                // The action follows the clicked view id. A view that is none of the three leaves
                // the intent without an action, but it is still delivered with OK.
                if (viewId != R.id.copy_link) {
                    if (viewId != R.id.download_from_link) {
                        if (viewId == R.id.share) {
                            intent.setAction("action_share");
                        }
                    } else {
                        intent.setAction("action_download");
                    }
                } else {
                    intent.setAction("action_copy");
                }
                ActivityResultSink.ResultCode resultCode = ActivityResultSink.ResultCode.OK;
                // The dialog is dismissed before the result reaches its listener, which must be an
                // ActivityResultSink or the cast fails.
                linkOptionsDialog.dismiss();
                ((ActivityResultSink) linkOptionsDialog.listener).deliverResult(intent, resultCode);
                return;

            case 2:
                ((GenresFragment) this.target).binding.actionButton.performClick();
                return;

            case 3:
                ((SeasonsDetailsFragment) this.target).binding.actionButton.performClick();
                return;

            case 4:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                int movieFlags = MovieDetailsActivity.NO_FLAGS;
                movieDetailsActivity.onBackPressed();
                movieDetailsActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;

            case 5:
                Payment payment = (Payment) this.target;
                int paymentRequestCode = Payment.REQUEST_CODE;
                Objects.requireNonNull(payment);
                // Finishing after starting the splash screen removes this screen from the back
                // stack.
                payment.startActivity(new Intent(payment, SplashActivity.class));
                payment.finish();
                return;

            case 6:
                ValleVoActivity valleVoActivity = (ValleVoActivity) this.target;
                int serieRequestCode = ValleVoActivity.REQUEST_CODE;
                valleVoActivity.onBackPressed();
                valleVoActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;

            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int permissionRequest = SettingsActivity.PERMISSION_REQUEST;
                Objects.requireNonNull(settingsActivity);
                ActivityCompat.requestPermissions(settingsActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 199);
                return;

            case 8:
                ((Context) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
                return;

            case 9:
                PaymentSheetActivity.A((PaymentSheetActivity) this.target, view);
                return;

            default:
                InformationZoneView.c((InformationZoneView) this.target, view);
                return;
        }
    }
}
