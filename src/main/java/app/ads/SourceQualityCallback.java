/*
 * An Observer that turns a loaded HomeData into a source-quality picker. onNext takes the links of
 * the first episode entry and shows each link's quality as an item in a titled, cancelable dialog.
 * A tap goes to StreamChoiceListener together with the same HomeData and episode. The subscribe,
 * error and complete callbacks do nothing.
 */
package app.ads;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import io.reactivex.disposables.Disposable;
import app.home.model.HomeData;
import io.reactivex.Observer;
import stream.StreamItem;
import streams.StreamLink;

import org.jetbrains.annotations.NotNull;
import androidx.appcompat.app.AlertDialog;

public class SourceQualityCallback implements Observer {
  public final EpisodesAdapter.QualityResultListener host;
  /** The same card, under the name the dispatchers read. */
  public final EpisodesAdapter.QualityResultListener holder;
  public final LatestEpisodes episodes;

  public SourceQualityCallback(EpisodesAdapter.QualityResultListener host, LatestEpisodes episodes) {
    this.host = host;
    this.holder = host;
    this.episodes = episodes;
  }

  @Override
  public void onSubscribe(@NotNull Disposable s) {

  }

  @Override
  public void onNext(@NotNull Object o) {
    HomeData homeData = (HomeData) o;
    // The array is sized to the link count, so item positions match link indexes; for example, two
    // links give items 0 and 1. An empty link list gives a dialog with no items.
    String[] qualityArray = new String[((StreamItem) homeData.getEpisodes().get(0)).getLinks().size()];
    for (int index = 0; index < ((StreamItem) homeData.getEpisodes().get(0)).getLinks().size(); index++) {
      qualityArray[index] = String.valueOf(((StreamLink) ((StreamItem) homeData.getEpisodes().get(0)).getLinks().get(index)).getQuality());
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(host.outer.context, R.style.MyAlertDialogTheme);
    builder.setTitle(R.string.source_quality);
    builder.setCancelable(true);
    final LatestEpisodes episode = episodes;
    StreamChoiceListener listener = new StreamChoiceListener(this, homeData, episode);
    builder.setItems(qualityArray, listener);
    builder.show();
  }

  @Override
  public void onError(@NotNull Throwable e) {

  }

  @Override
  public void onComplete() {

  }
}
