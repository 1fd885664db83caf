/*
 * Rx consumer that posts each value into one MutableLiveData, with the cast chosen by mode: Report
 * for 0, FavoriteState for 1, Media for 2, StreamLink for 3, and HomeData for any other mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.report.Report;

import app.home.model.HomeData;
import favorites.FavoriteState;
import streams.StreamLink;
import io.reactivex.functions.Consumer;

public final class ReportLiveDataConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public ReportLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                // postValue may run on any thread; observers receive the value on the main thread.
                liveData.postValue((Report)value);
                break;
            case 1:
                liveData.postValue((FavoriteState)value);
                break;
            case 2:
                liveData.postValue((Media)value);
                break;
            case 3:
                liveData.postValue((StreamLink)value);
                break;
            default:
                // Also reached by negative modes and any mode above 3.
                liveData.postValue((HomeData)value);
        }
    }
}
