/*
 * Rx consumer that delivers each value it receives into the MutableLiveData given at construction,
 * with the cast chosen by the stored mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import favorites.FavoriteState;
import app.model.config.AdConfig2;
import com.fenlanex.data.local.entity.Media;
import io.reactivex.functions.Consumer;

/**
 * Mode 0 expects FavoriteState, mode 1 expects Media, and any other mode expects AdConfig2.
 */
public final class SeriesLiveDataConsumer implements Consumer {
    /**
     * Fixed at construction, so each instance handles one value type.
     */
    public final int mode;
    public final MutableLiveData liveData;

    public SeriesLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.liveData.postValue((FavoriteState)obj);
                return;
            case 1:
                this.liveData.postValue((Media)obj);
                return;
            default:
                // Unlike modes 0 and 1, this branch uses setValue, so it must be called on the
                // main thread and updates observers immediately.
                this.liveData.setValue((AdConfig2)obj);
        }
    }
}
