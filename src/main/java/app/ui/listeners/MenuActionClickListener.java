/*
 * Dispatches one click to one of fourteen behaviours, chosen by the action code given at
 * construction. onClick casts the two stored objects to the types that code expects, so callers
 * must pair matching objects with each code or a ClassCastException follows. Branches either start
 * a share sheet, open a details, settings or store screen (dismissing the paired dialog where
 * there is one), fetch series data off the main thread for an observer, or build a bottom
 * confirmation dialog for removing an item from watch history.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.ads.FeaturedAdapter;
import app.ads.MediaActionsHandler;
import app.ads.MediaAdapter2;
import app.ads.MediaListAdapter2;
import app.favorites.SeriesLookupObserver;
import app.favorites.StreamingAdapter;
import app.favorites.WatchlistAdapter;
import app.fragment.DialogDismissListener;
import app.vallevo.listeners.StreamSelectionCallback;
import app.ads.callbacks.AdController;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.download.OptionClickListener;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;

public final class MenuActionClickListener implements View.OnClickListener {
   public final int action;
   /**
    * Activity, holder, handler or callback that supplies the Context; its type depends on action.
    */
   public final Object first;
   /**
    * Either the dialog to dismiss or the Media item to act on, typed by action.
    */
   public final Object second;

   public MenuActionClickListener(Object first, Object second, int action) {
      this.action = action;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      // Codes 0 to 12 have their own branches; any other value, including negatives, falls to the
      // default, which opens a store page from the episode screen.
      switch(this.action) {
      case 0:
         AnimeDetailsActivity animeActivity = (AnimeDetailsActivity)this.first;
         Media animeMedia = (Media)this.second;
         Intent animeShareIntent = new Intent();
         animeShareIntent.setAction("android.intent.action.SEND");
         Bundle animeExtras = new Bundle();
         // Share text is a fixed opening phrase, the title, a fixed phrase and the store prefix,
         // completed with this package name; for title T and package p the result is "Estou
         // assistindo  T  Clique aqui e veja onde assistir:  " followed by the prefix and p.
         StringBuilder animeShareText = (new StringBuilder("Estou assistindo  ")).append(animeMedia.getTitle()).append("  Clique aqui e veja onde assistir:  ").append("https://play.google.com/store/apps/details?id=");
         animeShareIntent.putExtra("android.intent.extra.TEXT", animeShareText.append(animeActivity.getPackageName()).toString());
         // The bundle is empty, so putExtras adds no keys and the TEXT extra stays as set.
         animeShareIntent.putExtras(animeExtras);
         animeShareIntent.setType("text/plain");
         animeActivity.startActivity(animeShareIntent);
         break;
      case 1:
         Analytics.AdHolder vlcHolder = (Analytics.AdHolder)this.first;
         Dialog vlcDialog = (Dialog)this.second;
         vlcHolder.this$0.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
         vlcDialog.dismiss();
         break;
      case 2:
         MediaActionsHandler actionsHandler = (MediaActionsHandler)this.first;
         Media selectedMedia = (Media)this.second;
         Class<?> detailsClass;
         // Chooses the details screen from the type string; any type other than anime, movie or
         // serie returns without starting anything. A null type throws NullPointerException, since
         // a string switch calls hashCode.
         switch(selectedMedia.getType()) {
         case "anime":
            detailsClass = AnimeDetailsActivity.class;
            break;
         case "movie":
            detailsClass = MovieDetailsActivity.class;
            break;
         case "serie":
            detailsClass = ValleVoActivity.class;
            break;
         default:
            return;
         }

         Intent detailsIntent = new Intent(actionsHandler.context, detailsClass);
         // Every details screen receives the item under the same extra key, movie, whatever its
         // type.
         detailsIntent.putExtra("movie", selectedMedia);
         actionsHandler.context.startActivity(detailsIntent);
         break;
      case 3:
         FeaturedAdapter.AdsListener featuredListener = (FeaturedAdapter.AdsListener)this.first;
         Dialog featuredDialog = (Dialog)this.second;
         // Settings are started from the outer adapter's context before the dialog is dismissed.
         featuredListener.this$0.context.startActivity(new Intent(featuredListener.this$0.context, SettingsActivity.class));
         featuredDialog.dismiss();
         break;
      case 4:
         MediaListAdapter2.MediaViewHolder animeHolder = (MediaListAdapter2.MediaViewHolder)this.first;
         Media animeItem = (Media)this.second;
         // Unlike case 2, this branch opens the anime screen without checking the media type.
         Intent animeIntent = new Intent(animeHolder.this$0.context, AnimeDetailsActivity.class);
         animeIntent.putExtra("movie", animeItem);
         animeHolder.this$0.context.startActivity(animeIntent);
         break;
      case 5:
         MediaAdapter2.MediaViewHolder serieHolder = (MediaAdapter2.MediaViewHolder)this.first;
         Media serieItem = (Media)this.second;
         // Likewise opens the series screen without checking the media type.
         Intent serieIntent = new Intent(serieHolder.this$0.context, ValleVoActivity.class);
         serieIntent.putExtra("movie", serieItem);
         serieHolder.this$0.context.startActivity(serieIntent);
         break;
      case 6:
         MovieDetailsActivity movieActivity = (MovieDetailsActivity)this.first;
         Media movieMedia = (Media)this.second;
         Intent movieShareIntent = new Intent();
         movieShareIntent.setAction("android.intent.action.SEND");
         Bundle movieExtras = new Bundle();
         // Builds the same text as case 0, for the movie screen.
         StringBuilder movieShareText = (new StringBuilder("Estou assistindo  ")).append(movieMedia.getTitle()).append("  Clique aqui e veja onde assistir:  ").append("https://play.google.com/store/apps/details?id=");
         movieShareIntent.putExtra("android.intent.extra.TEXT", movieShareText.append(movieActivity.getPackageName()).toString());
         movieShareIntent.putExtras(movieExtras);
         movieShareIntent.setType("text/plain");
         movieActivity.startActivity(movieShareIntent);
         break;
      case 7:
         MovieNotificationLaunchActivity notificationActivity = (MovieNotificationLaunchActivity)this.first;
         Dialog notificationDialog = (Dialog)this.second;
         // The notification launch screen is the Context for the settings intent.
         notificationActivity.startActivity(new Intent(notificationActivity, SettingsActivity.class));
         notificationDialog.dismiss();
         break;
      case 8:
         WatchlistAdapter.WatchlistViewHolder watchlistHolder = (WatchlistAdapter.WatchlistViewHolder)this.first;
         Media watchlistMedia = (Media)this.second;
         // Looks up the series by media id on the io scheduler and hands the result to
         // SeriesLookupObserver on the main thread.
         watchlistHolder.this$0.repository.getValleVo(watchlistMedia.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeriesLookupObserver(watchlistHolder));
         break;
      case 9:
         StreamingAdapter.StreamingViewHolder streamingHolder = (StreamingAdapter.StreamingViewHolder)this.first;
         Media historyMedia = (Media)this.second;
         // Builds a confirmation dialog on the outer adapter's context for removing this item from
         // watch history.
         Dialog removeDialog = new Dialog(streamingHolder.this$0.context);
         // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, which
         // would otherwise throw.
         removeDialog.requestWindowFeature(1);
         removeDialog.setContentView(R.layout.dialog_remove_movie_from_history);
         // Not cancelable, so back presses and outside taps leave the dialog open.
         removeDialog.setCancelable(false);
         // Color 0 is fully transparent, so only the layout's own background shows.
         removeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         // Starts from the window's current attributes, then gravity 80 (Gravity.BOTTOM) and width
         // and height -1 (MATCH_PARENT) make the dialog fill the screen from the bottom.
         WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
         layoutParams.copyFrom(removeDialog.getWindow().getAttributes());
         layoutParams.gravity = 80;
         layoutParams.width = -1;
         layoutParams.height = -1;
         TextView titleView = (TextView)removeDialog.findViewById(R.id.movietitle);
         TextView overviewView = (TextView)removeDialog.findViewById(R.id.text_overview_label);
         titleView.setText(historyMedia.getTitle());
         // Message is the confirmation string, a space, the title, then the from_your_lists string
         // appended directly with no separator.
         StringBuilder confirmText = (new StringBuilder(streamingHolder.this$0.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history))).append(" ");
         overviewView.setText(confirmText.append(historyMedia.getTitle()).append(streamingHolder.this$0.context.getString(R.string.from_your_lists)).toString());
         // Delete passes the holder, item and dialog to OptionClickListener with code 1; cancel
         // and close get dismiss listeners with codes 3 and 4.
         removeDialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new OptionClickListener(streamingHolder, historyMedia, removeDialog, 1));
         removeDialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener2(removeDialog, 3));
         removeDialog.show();
         // The prepared params are applied after show so they act on the displayed window.
         removeDialog.getWindow().setAttributes(layoutParams);
         removeDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(removeDialog, 4));
         removeDialog.show();
         removeDialog.getWindow().setAttributes(layoutParams);
         break;
      case 10:
         EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer)this.first;
         Dialog playerDialog = (Dialog)this.second;
         // The player activity is the Context for the settings intent.
         playerActivity.startActivity(new Intent(playerActivity, SettingsActivity.class));
         playerDialog.dismiss();
         break;
      case 11:
         AdController.AdRequestHandler browseListener = (AdController.AdRequestHandler)this.first;
         Dialog browseDialog = (Dialog)this.second;
         browseListener.this$0.context.startActivity(new Intent(browseListener.this$0.context, SettingsActivity.class));
         browseDialog.dismiss();
         break;
      case 12:
         StreamSelectionCallback streamCallback = (StreamSelectionCallback)this.first;
         Dialog localcastDialog = (Dialog)this.second;
         // The Context is reached through the callback's outer host.
         streamCallback.outer.host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=de.stefanpledl.localcast")));
         localcastDialog.dismiss();
         break;
      default:
         EpisodeDetailsActivity episodeActivity = (EpisodeDetailsActivity)this.first;
         Dialog mxDialog = (Dialog)this.second;
         episodeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
         mxDialog.dismiss();
      }

   }
}
