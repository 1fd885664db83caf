/*
 * Rx consumer that posts each value into one MutableLiveData, with the cast chosen by mode:
 * SeriesResult for 0, HomeData for 1, and PageResult for any other mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.home.model.HomeData;
import app.model.user.SeriesResult;
import pages.PageResult;
import io.reactivex.functions.Consumer;

public final class ResumeLiveDataConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public ResumeLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                // postValue works off the main thread; only the last of several rapid posts
                // reaches observers.
                liveData.postValue((SeriesResult)value);
                return;
            case 1:
                liveData.postValue((HomeData)value);
                return;
            default:
                // Also reached by negative modes and any mode above 1.
                liveData.postValue((PageResult)value);
        }
    }
}
