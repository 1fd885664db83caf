/*
 * A single click handler whose behaviour depends on kind. For kind 0, owner is an ad host sink and
 * extra is a quality list, and the first quality's url is started through
 * PlayerUtils.startMediaLink. For any other kind, owner is the movie details activity and extra is
 * a url string, which is passed to PlayerUtils.openVlc with the activity's config. Both branches
 * then hide the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import settings.ActivityContext;
import app.model.MediaItem2;
import quality.QualityOption;
import app.util.PlayerUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class MediaActionClickListener2 implements View.OnClickListener {
  public final Object owner;
  public final Object extra;
  public final Media media;
  public final MediaItem2 callback;
  public final Dialog dialog;
  public final int kind;

  public MediaActionClickListener2(Object owner, Object extra, Media media, MediaItem2 callback, Dialog dialog, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.extra = extra;
    this.media = media;
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch(kind) {
      case 0: {
        // These casts hold only when the caller pairs kind with matching owner and extra types.
        // Any other pairing throws ClassCastException when the row is clicked.
        FeaturedAdapter.AdsListener.AdHostSink tmp = (FeaturedAdapter.AdsListener.AdHostSink) owner;
        ArrayList list = (ArrayList) extra;
        Media media = this.media;
        MediaItem2 callback = this.callback;
        Dialog dialog = this.dialog;
        Context context = tmp.adHost.outer.context;
        // Only index 0 is read, so an empty list throws IndexOutOfBoundsException.
        String url = ((QualityOption) list.get(0)).url;
        ActivityContext activityContext = tmp.adHost.outer.activityContext;
        PlayerUtils.startMediaLink(context, url, media, callback);
        dialog.hide();
        break;
      }
      default: {
        MovieDetailsActivity tmp = (MovieDetailsActivity) owner;
        String url = (String) extra;
        Media media = this.media;
        MediaItem2 callback = this.callback;
        Dialog dialog = this.dialog;
        int flags = MovieDetailsActivity.NO_FLAGS;
        Objects.requireNonNull(tmp);
        PlayerUtils.openVlc(tmp, url, media, tmp.appConfig);
        dialog.hide();
        break;
      }
    }
  }
}
