/*
 * Turns each media item emitted by an RxJava stream into a launch of the anime details activity,
 * passing the item under the "movie" extra; errors, subscription and completion are ignored.
 */
package app.ads;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ads.EpisodesAdapter.QualityResultListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * AnimeDetailsObserver
 * Opens the anime details screen for the received media
 */
public class AnimeDetailsObserver implements Observer {

  public final QualityResultListener task;

  public AnimeDetailsObserver(QualityResultListener task) {
    this.task = task;
  }

  @Override
  public void onNext(@NotNull Object obj) {
    // Each emitted object must be a Media; anything else throws ClassCastException here.
    Media movie = (Media) obj;
    Intent intent = new Intent(task.task.context, AnimeDetailsActivity.class);
    intent.putExtra("movie", movie);
    task.task.context.startActivity(intent);
  }

  @Override
  public void onError(@NotNull Throwable th) {}

  @Override
  public void onSubscribe(@NotNull Disposable subscription) {}

  @Override
  public void onComplete() {}
}
