/*
 * Rx consumer that posts each value into one MutableLiveData, with the mode naming the expected
 * type: GenresByID for 0 and 3, EpisodeResult for 1, Resume for 2, Report for 4, and HomeData for
 * any other mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.data.model.genres.GenresByID;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.data.model.report.Report;

import app.model.user.EpisodeResult;
import app.home.model.HomeData;
import io.reactivex.functions.Consumer;

public final class GenresLiveDataConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public GenresLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch(this.mode) {
            case 0:
                // Modes 0 and 3 perform the same cast and post, so either value gives the same
                // behaviour.
                this.liveData.postValue((GenresByID)value);
                break;
            case 1:
                this.liveData.postValue((EpisodeResult)value);
                break;
            case 2:
                // postValue can be called from a background thread; observers see the value on the
                // main thread.
                this.liveData.postValue((Resume)value);
                break;
            case 3:
                this.liveData.postValue((GenresByID)value);
                break;
            case 4:
                this.liveData.postValue((Report)value);
                break;
            default:
                // Also reached by negative modes and by any mode above 4.
                this.liveData.postValue((HomeData)value);
        }

    }
}
