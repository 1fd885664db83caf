/*
 * Rx consumer that pushes each value it receives into the MutableLiveData given at construction,
 * with the cast chosen by the stored mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.config.ErrorResult;
import app.model.user.SeriesResult;
import com.fenlanex.data.local.entity.Media;
import io.reactivex.functions.Consumer;

/**
 * Mode 0 expects SeriesResult, mode 1 expects Media, and any other mode expects ErrorResult.
 */
public final class ErrorLiveDataConsumer implements Consumer {
    /**
     * Fixed at construction, so each instance handles a single value type.
     */
    public final int mode;
    public final MutableLiveData liveData;

    public ErrorLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                this.liveData.postValue((SeriesResult)value);
                return;
            case 1:
                this.liveData.postValue((Media)value);
                return;
            default:
                // The default branch uses setValue, so it must be called on the main thread, while
                // modes 0 and 1 post from any thread.
                this.liveData.setValue((ErrorResult)value);
        }
    }
}
