/*
 * Rx consumer that posts each value into one MutableLiveData, with the cast chosen by mode: Media
 * for 0 and 2, FavoriteState for 1, PageResult for 3, and GenresByID for any other mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.GenresByID;

import favorites.FavoriteState;
import pages.PageResult;
import io.reactivex.functions.Consumer;

public final class MediaLiveDataConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public MediaLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 2 do the same cast and post, so either gives the same result.
                this.liveData.postValue((Media)value);
                return;
            case 1:
                this.liveData.postValue((FavoriteState)value);
                return;
            case 2:
                this.liveData.postValue((Media)value);
                return;
            case 3:
                this.liveData.postValue((PageResult)value);
                return;
            default:
                // Also reached by negative modes and by any mode above 3.
                this.liveData.postValue((GenresByID)value);
        }
    }
}
