/*
 * Receives playback events for a Vungle ad and, once the ad finishes, carries on with the action
 * it was shown before. The three-argument onAdEnd maps the placement string to one of four play
 * methods on the owning listener and passes it the stored media. The one-argument onAdEnd asks
 * Vungle to load another ad for the placement id kept in the activity's preferences. All other
 * callbacks are empty.
 */
package app.ads;

import com.fenlanex.data.local.entity.Media;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.Objects;

public class AdPlaybackCallback implements PlayAdCallback {
  public final FeaturedAdapter.AdsListener owner;
  public final String placement;
  public final Media media;

  public AdPlaybackCallback(FeaturedAdapter.AdsListener owner, String placement, Media media) {
    this.owner = owner;
    this.placement = placement;
    this.media = media;
  }

  public void creativeId(String s) {
  }

  public void onAdStart(String s) {
  }

  public void onAdEnd(String s, boolean b, boolean b1) {
    boolean matched = false;
    // requireNonNull makes a null placement throw NullPointerException here. Any string outside
    // the four cases reaches the IllegalStateException below; for example "music" throws instead
    // of playing.
    switch (Objects.requireNonNull(placement)) {
      case "movie":
        matched = true;
        break;
      case "serie":
        matched = true;
        break;
      case "anime":
        matched = true;
        break;
      case "streaming":
        matched = true;
        break;
      default:
        break;
    }
    if (matched) {
      if (placement.equals("movie")) {
        this.owner.playMovie(this.media);
      } else if (placement.equals("serie")) {
        this.owner.playSeries(this.media);
      } else if (placement.equals("anime")) {
        this.owner.playAnime(this.media);
      } else if (placement.equals("streaming")) {
        this.owner.playStreaming(this.media);
      }
    } else {
      throw new IllegalStateException("Unexpected value: " + this.placement);
    }
  }

  public void onAdEnd(String s) {
    // The load result is not used, because both callbacks are empty, so a failed load leaves no
    // trace here.
    Vungle.loadAd(this.owner.outer.activityContext.getPrefs().getVunglePlacementId(), new LoadAdCallback() {
      public void onAdLoad(String id) {
      }

      public void onError(String id, VungleException throwable) {
      }
    });
  }

  public void onAdViewed(String s) {
  }

  public void onAdLeftApplication(String s) {
  }

  public void onError(String s, VungleException e) {
  }

  public void onAdClick(String s) {
  }

  public void onAdRewarded(String s) {
  }
}
