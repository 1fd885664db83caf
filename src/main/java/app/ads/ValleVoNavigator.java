/*
 * RxJava observer that opens ValleVoActivity for each Media it receives, passed under the "movie"
 * extra. Failures are reported through DialogUtils.showError on the adapter's context.
 */
package app.ads;

import android.content.Intent;

import app.util.DialogUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ValleVoNavigator implements Observer {
    public final FeaturedAdapter.AdsListener holder;

    public ValleVoNavigator(FeaturedAdapter.AdsListener holder) {
        this.holder = holder;
    }


    @Override
    public void onNext(@NotNull Object item) {

        Intent intent = new Intent(holder.adapter.context, ValleVoActivity.class);
        // The item must be a Media; any other type throws ClassCastException before the activity
        // starts.
        intent.putExtra("movie", ((Media) item));
        holder.adapter.context.startActivity(intent);

    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {

    }

    @Override
    public void onError(@NotNull Throwable e) {
        DialogUtils.showError(holder.adapter.context);
    }

    @Override
    public void onComplete() {

    }
}
