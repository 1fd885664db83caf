package app.ads;

import android.content.Intent;

import app.util.DialogUtils;

import app.ads.EpisodeListAdapter.EpisodeOptionsHandler;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens ValleVoActivity, despite the intent's variable name, and passes the Media under
 * "movie". An error shows the error dialog; other events are ignored.
 */
public class ValleVoNavigator2 implements Observer {

    public final EpisodeOptionsHandler owner;

    public ValleVoNavigator2(EpisodeOptionsHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object t) {
        // A non-Media value throws ClassCastException.
        Media movie = (Media) t;
        Intent animeDetails = new Intent(owner.owner.context, ValleVoActivity.class);
        animeDetails.putExtra("movie", movie);
        owner.owner.context.startActivity(animeDetails);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable e) {
        DialogUtils.showError(owner.owner.context);
    }

}
