/*
 * Rx consumer that posts each value into one MutableLiveData, with the cast chosen by mode:
 * FavoriteState for 0, Media for 1, and HomeData for any other mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.data.local.entity.Media;

import app.home.model.HomeData;
import favorites.FavoriteState;
import io.reactivex.functions.Consumer;

public final class MediaResultConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public MediaResultConsumer(MutableLiveData mutableLiveData, int mode) {
        this.mode = mode;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // postValue may run on any thread; only the last of several quick posts reaches
                // observers.
                this.liveData.postValue((FavoriteState)obj);
                return;
            case 1:
                this.liveData.postValue((Media)obj);
                return;
            default:
                this.liveData.postValue((HomeData)obj);
        }
    }
}
