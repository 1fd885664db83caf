/*
 * Starts the "up next" countdown for a media item delivered by an RxJava stream. Each emission
 * cancels the player's running countdown, if there is one, and stores a new one in its place, so
 * at most one countdown started here keeps running. Errors, subscription and completion are
 * ignored.
 */
package app.player.listeners;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MediaCallback
implements Observer {
    public final EasyPlexMainPlayer player;

    public MediaCallback(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public void onNext(@NotNull Object obj) {
        Media media = (Media) obj;
        if (this.player.countDownTimer != null) {
            this.player.countDownTimer.cancel();
        }
        // The duration is the configured countdown seconds in milliseconds, with a one-second
        // tick: 10 seconds gives 10000 ms and about ten onTick calls. The 1000L factor keeps the
        // product in long arithmetic.
        this.player.countDownTimer = new MediaCountdownTimer(this, 1000L * this.player.settingsManager.getSettings().getCountdownSeconds(), 1000L, media).start();
    }

    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }
}
