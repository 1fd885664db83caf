/*
 * Rx consumer that posts each value it receives into one MutableLiveData, with the cast chosen by
 * mode: FavoriteState for 0, GenresByID for 1, StreamLink for 2, HomeData for 3, and Report for
 * any other mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.data.model.genres.GenresByID;
import com.fenlanex.data.model.report.Report;

import app.home.model.HomeData;
import streams.StreamLink;
import favorites.FavoriteState;
import io.reactivex.functions.Consumer;

public final class DetailLiveDataConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public DetailLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                // postValue works from any thread; if several values are posted before the main
                // thread runs, observers receive only the last one.
                this.liveData.postValue((FavoriteState)value);
                break;
            case 1:
                this.liveData.postValue((GenresByID)value);
                break;
            case 2:
                this.liveData.postValue((StreamLink)value);
                break;
            case 3:
                this.liveData.postValue((HomeData)value);
                break;
            default:
                // Also reached by negative modes and any mode above 3; a value of another type
                // throws ClassCastException before anything is posted.
                this.liveData.postValue((Report)value);
        }

    }
}
