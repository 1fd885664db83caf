/*
 * Forwards an Rx result into one MutableLiveData, and the mode fixes the expected type: Cast for
 * 0, HomeData for 1, and a List for any other mode.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.data.model.credits.Cast;

import java.util.List;

import app.home.model.HomeData;
import io.reactivex.functions.Consumer;

public final class CastLiveDataConsumer implements Consumer {
    public final int mode;
    public final MutableLiveData liveData;

    public CastLiveDataConsumer(MutableLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                // postValue may be called from any thread, and observers receive the value later
                // on the main thread.
                liveData.postValue((Cast)value);
                return;
            case 1:
                liveData.postValue((HomeData)value);
                return;
            default:
                // setValue, unlike the postValue branches, must run on the main thread and updates
                // observers immediately.
                liveData.setValue((List)value);
        }
    }
}
