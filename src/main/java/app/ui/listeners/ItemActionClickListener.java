/*
 * Routes one click to one of eight behaviours, chosen by the action code given at construction.
 * onClick casts the two stored objects to the types that code expects, so a caller must pair the
 * right objects with each code or the cast throws ClassCastException. Most branches open an app
 * store page or the settings screen and then dismiss the paired dialog. Others show a popup menu,
 * start a share sheet, or fetch details on the io scheduler and hand the result to an observer on
 * the main thread.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ads.callbacks.AdController.AdRequestHandler;
import app.ads.FeaturedAdapter;
import app.ads.FeaturedDetailsObserver;
import app.favorites.StreamingDetailsObserver;
import app.favorites.StreamingHomeAdapter;
import app.vallevo.listeners.SeasonAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.chooser.DownloadListAdapter;
import repository.HistoryRepository;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.settings.SettingsActivity;

public final class ItemActionClickListener implements View.OnClickListener {
   public final int action;
   /**
    * Holder, listener or activity that supplies the context or repository; its concrete type
    * depends on action.
    */
   public final Object first;
   /**
    * The dialog to dismiss or the data item to act on, again typed by action.
    */
   public final Object second;

   public ItemActionClickListener(Object first, Object second, int action) {
      this.action = action;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      // The default label sits between 3 and 5, so action 4 and any code outside 0 to 7 reach the
      // settings branch.
      switch(this.action) {
      case 0:
         Analytics.AdHolder localcastHolder = (Analytics.AdHolder)this.first;
         Dialog localcastDialog = (Dialog)this.second;
         // The VIEW intent is started from the context of the holder's this$0 instance, and the
         // dialog is closed afterwards.
         localcastHolder.this$0.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=de.stefanpledl.localcast")));
         localcastDialog.dismiss();
         break;
      case 1:
         DownloadListAdapter.ClickListener downloadHolder = (DownloadListAdapter.ClickListener)this.first;
         DownloadItem downloadItem = (DownloadItem)this.second;
         // The popup is anchored to the clicked view and uses its context, so it opens beside the
         // tapped row; its menu listener gets the holder, the item and code 7.
         PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
         popupMenu.inflate(R.menu.download_item_popup);
         popupMenu.setOnMenuItemClickListener(new com.google.android.exoplayer2.analytics.e0_2(downloadHolder, downloadItem, 7));
         popupMenu.show();
         // Returns instead of breaking; nothing follows the switch, so the effect is the same.
         return;
      case 2:
         FeaturedAdapter.AdsListener featuredListener = (FeaturedAdapter.AdsListener)this.first;
         Featured featured = (Featured)this.second;
         HistoryRepository historyRepository = featuredListener.this$0.historyRepository;
         String featuredId = String.valueOf(featured.getId());
         String sessionKey = featuredListener.this$0.loginViewModel.getSession().getKey();
         // The request uses the featured id as a string and the current session key, runs on the
         // io scheduler and delivers on the main thread; cache() keeps the emitted result so any
         // later subscriber gets it replayed.
         historyRepository.api.getMediaDetail(featuredId, sessionKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedDetailsObserver(featuredListener));
         break;
      case 3:
         AdRequestHandler requestHandler = (AdRequestHandler)this.first;
         Dialog discordDialog = (Dialog)this.second;
         requestHandler.adsListener.this$0.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
         discordDialog.dismiss();
         break;
      default:
         // The episode screen is itself the Context for the settings intent.
         EpisodeDetailsActivity episodeActivity = (EpisodeDetailsActivity)this.first;
         Dialog settingsDialog = (Dialog)this.second;
         episodeActivity.startActivity(new Intent(episodeActivity, SettingsActivity.class));
         settingsDialog.dismiss();
         break;
      case 5:
         MovieDetailsActivity movieActivity = (MovieDetailsActivity)this.first;
         Media movieMedia = (Media)this.second;
         Intent shareIntent = new Intent();
         shareIntent.setAction("android.intent.action.SEND");
         Bundle shareExtras = new Bundle();
         String shareMessage = movieActivity.getResources().getString(R.string.share_msg);
         // Text is the share_msg resource, a space, the title, a fixed phrase, then the store
         // prefix, which the next line completes with this package name; for title T it reads
         // share_msg, " T", the phrase, the prefix and the package.
         StringBuilder shareText = (new StringBuilder(String.valueOf(shareMessage))).append(" ").append(movieMedia.getTitle()).append("  Clique aqui e veja onde assistir:  ").append("https://play.google.com/store/apps/details?id=");
         shareIntent.putExtra("android.intent.extra.TEXT", shareText.append(movieActivity.getPackageName()).toString());
         // The bundle is empty, so putExtras adds no keys and the TEXT extra set above is kept.
         shareIntent.putExtras(shareExtras);
         // text/plain lets the system offer any app that accepts shared text.
         shareIntent.setType("text/plain");
         movieActivity.startActivity(shareIntent);
         break;
      case 6:
         StreamingHomeAdapter.StreamingHomeHolder homeHolder = (StreamingHomeAdapter.StreamingHomeHolder)this.first;
         Stream stream = (Stream)this.second;
         // Asks for stream details by stream id and the active profile id, switching threads as in
         // case 2 but without cache().
         homeHolder.this$0.watchlistHandler.getStreamDetails(stream.getId(), homeHolder.this$0.streamClickHandler.getProfile().id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingDetailsObserver(homeHolder));
         break;
      case 7:
         SeasonAdapter.EpisodeViewHolder episodeHolder = (SeasonAdapter.EpisodeViewHolder)this.first;
         Dialog vlcDialog = (Dialog)this.second;
         episodeHolder.this$0.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
         // Last label, so no break is needed.
         vlcDialog.dismiss();
      }

   }
}
