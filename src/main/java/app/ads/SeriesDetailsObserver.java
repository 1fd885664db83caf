/*
 * Turns each media item emitted by an RxJava stream into a launch of the series details activity,
 * with the item under the "movie" extra and the adapter's context from the owning listener;
 * errors, subscription and completion do nothing.
 */
package app.ads;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import app.ads.LatestEpisodesAdapter.EpisodeAdListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * SeriesDetailsObserver
 * Opens the series details screen for the received media
 */
public class SeriesDetailsObserver implements Observer {

  public final EpisodeAdListener owner;

  public SeriesDetailsObserver(EpisodeAdListener owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(@NotNull Object obj) {
    // Each emitted object must be a Media; anything else throws ClassCastException here.
    Media movie = (Media) obj;
    Intent intent = new Intent(owner.adapter.context, ValleVoActivity.class);
    intent.putExtra("movie", movie);
    owner.adapter.context.startActivity(intent);
  }

  @Override
  public void onError(@NotNull Throwable th) {}

  @Override
  public void onSubscribe(@NotNull Disposable subscription) {}

  @Override
  public void onComplete() {}
}
