/*
 * Rx consumer that posts each value into one MutableLiveData, with the cast chosen by mode:
 * HomeData for 0, 1 and 4, CastMember for 2, Media for 3, and FavoriteState for any other mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.data.local.entity.Media;

import person.CastMember;
import app.home.model.HomeData;
import favorites.FavoriteState;
import io.reactivex.functions.Consumer;

public final class HistoryLiveDataConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public HistoryLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                // Modes 0, 1 and 4 run identical casts and posts, so they behave the same.
                this.liveData.postValue((HomeData)value);
                break;
            case 1:
                this.liveData.postValue((HomeData)value);
                break;
            case 2:
                this.liveData.postValue((CastMember)value);
                break;
            case 3:
                this.liveData.postValue((Media)value);
                break;
            case 4:
                this.liveData.postValue((HomeData)value);
                break;
            default:
                // Also reached by negative modes and any mode above 4; a value of another type
                // throws ClassCastException before anything is posted.
                this.liveData.postValue((FavoriteState)value);
        }
    }
}
