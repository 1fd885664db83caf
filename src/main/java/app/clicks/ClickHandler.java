/*
 * Dispatches a view click to one of twenty actions chosen by kind, casting the stored target and
 * argument to the types each case expects. Most cases follow a few shapes. One opens a details
 * activity with the clicked Media as the "movie" extra. Another opens an external page with an
 * ACTION_VIEW intent and then dismisses the Dialog passed as argument. Others build and show a
 * confirmation or report dialog, or start an API request whose result an observer handles. A
 * target or argument of the wrong type only fails, with ClassCastException, when the click
 * arrives.
 */
package app.clicks;

import app.ads.FeaturedAdapter;
import app.ads.HistoryAdapter;
import app.ads.LatestEpisodesAdapter;
import app.ads.MediaAdapter;
import app.ads.QualitySelectionCallback2;
import app.ads.ValleVoNavigator;
import app.ads.SourceQualityCallback;
import app.ads.callbacks.InterstitialMediaAdapter;
import app.ads.callbacks.MediaAccessObserver2;
import app.favorites.ActionClickListener;
import app.vallevo.listeners.QualityPickerCallback;
import app.vallevo.listeners.StreamSelectionCallback;
import app.streaming.StreamingTwoLinesAdapter;
import app.ui.listeners.DetailsDismissClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogDismissSwitchListener;
import app.ui.listeners.DismissClickListener3;
import app.ui.listeners.DismissDialogListener;
import app.util.PlayerUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.target.e2_2;
import com.my.target.l4_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.AddPaymentMethodListAdapter;

import java.util.Objects;

import ui.download.DownloadAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

// Runs one of several click actions, chosen by kind, on a target and an argument.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Object the case acts on, usually an activity, adapter holder or callback.
     */
    public final Object target;
    /**
     * Second input, depending on the case: a Media, Featured, Dialog, ChallengeActivity or
     * RecyclerView.ViewHolder.
     */
    public final Object argument;
    /**
     * Selects the switch case. Because all three fields are final, the action is fixed when the
     * listener is created.
     */
    public final int kind;

    public ClickHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Passes the target, the argument and the clicked view to a static helper.
                l4_2.b((l4_2) this.target, (e2_2) this.argument, view);
                return;
            case 1:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
                Media media = (Media) this.argument;
                int animeFlags = AnimeDetailsActivity.FLAGS;
                Objects.requireNonNull(animeDetailsActivity);
                // Title and poster path are read before the dialog is built. The title fills the
                // header and is also handed to the report listener.
                String title = media.getTitle();
                String posterPath = media.getPosterPath();
                Dialog dialog = new Dialog(animeDetailsActivity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                // Not cancelable, so back presses and outside touches leave the dialog open; only
                // its own buttons close it.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // The copied attributes get new gravity, width and height here, but they only
                // reach the window through setAttributes after show().
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                TextView textView = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                textView.setText(title);
                PlayerUtils.loadImage(animeDetailsActivity, imageView, posterPath);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog, 0));
                // The report listener is given the activity, the EditText, the title and the
                // dialog.
                dialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionClickListener(animeDetailsActivity, editText, title, dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // A view holds a single click listener, so DismissDialogListener replaces the
                // DetailsDismissClickListener set on bt_close earlier.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            case 2:
                AnimeDetailsActivity animeDetailsActivity2 = (AnimeDetailsActivity) this.target;
                Dialog dialog2 = (Dialog) this.argument;
                int animeFlags2 = AnimeDetailsActivity.FLAGS;
                Objects.requireNonNull(animeDetailsActivity2);
                // Opens settings first, then dismisses the dialog passed as argument.
                animeDetailsActivity2.startActivity(new Intent(animeDetailsActivity2, SettingsActivity.class));
                dialog2.dismiss();
                return;
            case 3:
                SourceQualityCallback sourceQualityCallback = (SourceQualityCallback) this.target;
                Dialog dialog3 = (Dialog) this.argument;
                // Opens a store page from the outer adapter's context and then dismisses the
                // dialog. Cases 6, 7, 9, 10, 13 and 14 follow the same pattern with other pages
                // and launch contexts. If no app can handle the URI, startActivity throws
                // ActivityNotFoundException and the dismiss never runs.
                sourceQualityCallback.host.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                dialog3.dismiss();
                return;
            case 4:
                FeaturedAdapter.AdsListener adsListener = (FeaturedAdapter.AdsListener) this.target;
                Featured featured = (Featured) this.argument;
                // Nothing is shown on the click itself. The series is looked up by the featured
                // item's media id, turned into a String, and ValleVoNavigator handles the
                // result.
                adsListener.outer.repository.getSerieById(String.valueOf(featured.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new ValleVoNavigator(adsListener));
                return;
            case 5:
                HistoryAdapter.MovieCardHolder movieCardHolder = (HistoryAdapter.MovieCardHolder) this.target;
                Media media2 = (Media) this.argument;
                int historyViewType = HistoryAdapter.MovieCardHolder.VIEW_TYPE;
                Objects.requireNonNull(movieCardHolder);
                // The whole clicked Media goes as the "movie" extra to AnimeDetailsActivity,
                // started from the adapter's context. Cases 8 and 17 do the same for
                // MovieDetailsActivity and StreamingetailsActivity.
                Intent intent = new Intent(movieCardHolder.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", media2);
                movieCardHolder.outer.context.startActivity(intent);
                return;
            case 6:
                LatestEpisodesAdapter.EpisodeAdListener episodeAdListener = (LatestEpisodesAdapter.EpisodeAdListener) this.target;
                Dialog dialog4 = (Dialog) this.argument;
                episodeAdListener.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=de.stefanpledl.localcast")));
                dialog4.dismiss();
                return;
            case 7:
                QualitySelectionCallback2 qualitySelectionCallback2 = (QualitySelectionCallback2) this.target;
                Dialog dialog5 = (Dialog) this.argument;
                qualitySelectionCallback2.host.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                dialog5.dismiss();
                return;
            case 8:
                MediaAdapter.ViewHolder viewHolder = (MediaAdapter.ViewHolder) this.target;
                Media media3 = (Media) this.argument;
                int mediaViewType = MediaAdapter.ViewHolder.VIEW_TYPE;
                Objects.requireNonNull(viewHolder);
                Intent intent2 = new Intent(viewHolder.outer.context, MovieDetailsActivity.class);
                intent2.putExtra("movie", media3);
                viewHolder.outer.context.startActivity(intent2);
                return;
            case 9:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                Dialog dialog6 = (Dialog) this.argument;
                int movieFlags = MovieDetailsActivity.NO_FLAGS;
                Objects.requireNonNull(movieDetailsActivity);
                // Unlike the adapter cases, the activity itself starts the intent here.
                movieDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=de.stefanpledl.localcast")));
                dialog6.dismiss();
                return;
            case 10:
                DownloadAdapter.DownloadViewHolder downloadViewHolder = (DownloadAdapter.DownloadViewHolder) this.target;
                Dialog dialog7 = (Dialog) this.argument;
                downloadViewHolder.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=idm.internet.download.manager")));
                dialog7.dismiss();
                return;
            case 11:
                app.favorites.MediaAdapter.MediaViewHolder mediaViewHolder = (app.favorites.MediaAdapter.MediaViewHolder) this.target;
                Media media4 = (Media) this.argument;
                // The branch is taken only when history mode equals 1 and the session holds a
                // non-null access token. Both paths build the same dialog and differ only in the
                // listeners bound to delete, cancel and close.
                if (mediaViewHolder.outer.prefs.get().getHistoryMode() == 1 && mediaViewHolder.outer.userSession.get().getAccessToken() != null) {
                    Dialog dialog8 = new Dialog(mediaViewHolder.outer.context);
                    dialog8.requestWindowFeature(1);
                    dialog8.setContentView(R.layout.dialog_remove_movie_from_history);
                    dialog8.setCancelable(false);
                    dialog8.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                    layoutParams2.copyFrom(dialog8.getWindow().getAttributes());
                    layoutParams2.gravity = 80;
                    layoutParams2.width = -1;
                    layoutParams2.height = -1;
                    TextView textView2 = (TextView) dialog8.findViewById(R.id.movietitle);
                    TextView textView3 = (TextView) dialog8.findViewById(R.id.text_overview_label);
                    textView2.setText(media4.getTitle());
                    // The message is the confirm string, a space, the title, and then the suffix
                    // string with no space before it; a title "X" gives "<confirm> X<suffix>".
                    textView3.setText(mediaViewHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media4.getTitle() + mediaViewHolder.outer.context.getString(R.string.from_your_lists));
                    // In the account path, deletion goes through ActionClickListener with the
                    // holder, the media and the dialog.
                    dialog8.findViewById(R.id.view_delete_from_history).setOnClickListener(new ActionClickListener(mediaViewHolder, media4, dialog8, 0));
                    dialog8.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener3(dialog8, 4));
                    dialog8.show();
                    dialog8.getWindow().setAttributes(layoutParams2);
                    // The close button is bound only after the first show(), and the dialog is
                    // shown again afterwards.
                    dialog8.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog8, 5));
                    dialog8.show();
                    dialog8.getWindow().setAttributes(layoutParams2);
                    return;
                }
                Dialog dialog8 = new Dialog(mediaViewHolder.outer.context);
                dialog8.requestWindowFeature(1);
                dialog8.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog8.setCancelable(false);
                dialog8.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                layoutParams3.copyFrom(dialog8.getWindow().getAttributes());
                layoutParams3.gravity = 80;
                layoutParams3.width = -1;
                layoutParams3.height = -1;
                TextView textView4 = (TextView) dialog8.findViewById(R.id.movietitle);
                TextView textView5 = (TextView) dialog8.findViewById(R.id.text_overview_label);
                textView4.setText(media4.getTitle());
                textView5.setText(mediaViewHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media4.getTitle() + mediaViewHolder.outer.context.getString(R.string.from_your_lists));
                // Without the account conditions, deletion goes to a different listener built from
                // the same holder, media and dialog, with kind 2.
                dialog8.findViewById(R.id.view_delete_from_history).setOnClickListener(new com.paypal.pyplcheckout.utils.b_2(mediaViewHolder, media4, dialog8, 2));
                dialog8.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissSwitchListener(dialog8, 9));
                dialog8.show();
                dialog8.getWindow().setAttributes(layoutParams3);
                // The close button gets DetailsDismissClickListener here, unlike the
                // DialogDismissClickListener used in the account path.
                dialog8.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog8, 4));
                dialog8.show();
                dialog8.getWindow().setAttributes(layoutParams3);
                return;
            case 12:
                InterstitialMediaAdapter.MediaViewHolder mediaViewHolder2 = (InterstitialMediaAdapter.MediaViewHolder) this.target;
                // The media id is turned into a String and sent with the stored token as a detail
                // request. Its result reaches MediaAccessObserver2 on the main thread, and the
                // Disposable is not kept.
                mediaViewHolder2.outer.repository.api.getMediaDetail(String.valueOf(((Media) this.argument).getId()), mediaViewHolder2.outer.settings.get().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MediaAccessObserver2(mediaViewHolder2));
                return;
            case 13:
                StreamSelectionCallback streamSelectionCallback = (StreamSelectionCallback) this.target;
                Dialog dialog9 = (Dialog) this.argument;
                streamSelectionCallback.outer.host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                dialog9.dismiss();
                return;
            case 14:
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) this.target;
                Dialog dialog10 = (Dialog) this.argument;
                // The same open-then-dismiss pattern, but the page is a web link rather than a
                // store page, launched from the callback's activity.
                qualityPickerCallback.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
                dialog10.dismiss();
                return;
            case 15:
                ValleVoActivity valleVoActivity = (ValleVoActivity) this.target;
                Media media5 = (Media) this.argument;
                int serieFlags = ValleVoActivity.FLAGS;
                Objects.requireNonNull(valleVoActivity);
                Intent intent3 = new Intent();
                // Builds a plain-text ACTION_SEND share. The text joins fixed wording, the media
                // title and a store URL ending in this app's package name.
                intent3.setAction("android.intent.action.SEND");
                Bundle bundle = new Bundle();
                intent3.putExtra("android.intent.extra.TEXT", "Estou assistindo  " + media5.getTitle() + "  Clique aqui e veja onde assistir:  https://play.google.com/store/apps/details?id=" + valleVoActivity.getPackageName());
                // The Bundle is empty, so putExtras adds nothing beyond the text extra already
                // set.
                intent3.putExtras(bundle);
                intent3.setType("text/plain");
                // The share intent is started directly, without being wrapped in a chooser.
                valleVoActivity.startActivity(intent3);
                return;
            case 16:
                ValleVoActivity valleVoActivity2 = (ValleVoActivity) this.target;
                Dialog dialog11 = (Dialog) this.argument;
                int serieFlags2 = ValleVoActivity.FLAGS;
                Objects.requireNonNull(valleVoActivity2);
                // Same as kind 2, but from the series activity: settings open before the argument
                // dialog is dismissed.
                valleVoActivity2.startActivity(new Intent(valleVoActivity2, SettingsActivity.class));
                dialog11.dismiss();
                return;
            case 17:
                StreamingTwoLinesAdapter.TwoLinesViewHolder twoLinesViewHolder = (StreamingTwoLinesAdapter.TwoLinesViewHolder) this.target;
                Media media6 = (Media) this.argument;
                int streamingViewType = StreamingTwoLinesAdapter.TwoLinesViewHolder.VIEW_TYPE;
                Objects.requireNonNull(twoLinesViewHolder);
                Intent intent4 = new Intent(twoLinesViewHolder.outer.context, StreamingetailsActivity.class);
                intent4.putExtra("movie", media6);
                twoLinesViewHolder.outer.context.startActivity(intent4);
                return;
            case 18:
                // Kind 18 and the default pass the target, the argument and the clicked view to
                // static helpers on payment library types.
                ChallengeActivity.s((ThreeDS2Button) this.target, (ChallengeActivity) this.argument, view);
                return;
            default:
                AddPaymentMethodListAdapter.d((AddPaymentMethodListAdapter) this.target, (RecyclerView.ViewHolder) this.argument, view);
                return;
        }
    }
}
