/*
 * A Retrofit callback that reports the answer through a LiveData of Resource. postValue is used in
 * both branches, so the result reaches observers on the main thread whichever thread Retrofit
 * calls back on.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import app.model.user.SeriesResult;
import app.network.Resource;
import repository.MediaRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the server's answer about the user on to the screen: SUCCESS with the body, else ERROR. */
public class MediaLoader implements Callback<SeriesResult> {
    public final MediaRepository repository;
    public final MutableLiveData<Resource> result;

    public MediaLoader(MediaRepository repository, MutableLiveData<Resource> result) {
        this.repository = repository;
        this.result = result;
    }

    @Override
    public void onResponse(Call<SeriesResult> call, Response<SeriesResult> response) {
        // A non-2xx reply gives ERROR with the HTTP status message and no data; even on success
        // the body may be null.
        result.postValue(response.isSuccessful()
                ? Resource.success(response.body()) : Resource.error(response.message(), null));
    }

    @Override
    public void onFailure(Call<SeriesResult> call, Throwable t) {
        // Network and parsing failures give the throwable's message, which may itself be null.
        result.postValue(Resource.error(t.getMessage(), null));
    }
}
