/*
 * Rx consumer that posts each value into one MutableLiveData, with the cast chosen by mode:
 * SeriesResult for 0, HomeData for 1, Report for 2, Media for 3 to 5, and Upcoming for any other
 * mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.report.Report;
import com.fenlanex.data.model.upcoming.Upcoming;

import app.home.model.HomeData;
import app.model.user.SeriesResult;
import io.reactivex.functions.Consumer;

public final class UpcomingLiveDataConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public UpcomingLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                this.liveData.postValue((SeriesResult)value);
                break;
            case 1:
                this.liveData.postValue((HomeData)value);
                break;
            case 2:
                this.liveData.postValue((Report)value);
                break;
            case 3:
            // Modes 3, 4 and 5 fall through to one shared Media branch.
            case 4:
            case 5:
                this.liveData.postValue((Media)value);
                break;
            default:
                // Also reached by negative modes and any mode above 5; a value of another type
                // throws ClassCastException before anything is posted.
                this.liveData.postValue((Upcoming)value);
        }

    }
}
