/*
 * Holds the add-download dialog's state: init fills settings from the launch parameters and
 * preferences, fetch asks the server on an IO thread for the file's size and, when none was given,
 * a name, reporting through fetchState, and addDownload turns settings into a DownloadInfo, stores
 * it and starts the download service. init has to run first, since addDownload parses
 * downloadFolder and fetch opens url. addDownload also works without fetch, leaving totalBytes at
 * -1.
 */
package app.download;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.service.DownloadService;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.network.HttpException;
import app.prefs.AppPreferences;
import app.storage.DownloadFolder;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import storage.DataRepository;

/** State of the add-download dialog: the link fetch, the chosen parameters and folders. */
public class DownloadViewModel extends AndroidViewModel {
    /**
     * UNKNOWN is the start value; fetch moves to FETCHING, then to FETCHED or ERROR.
     */
    public enum Status { UNKNOWN, FETCHING, FETCHED, ERROR }

    /**
     * fetch sets error only together with ERROR and leaves it null in every other state.
     */
    public static final class FetchState {
        public final Status status;
        public final Throwable error;

        public FetchState(Status status, Throwable error) {
            this.status = status;
            this.error = error;
        }
    }

    /** The parameters of the download being added. */
    public static final class Settings {
        public String url;
        public String fileName;
        public String userAgent;
        public String referer;
        public String checksum;
        public String downloadFolder;
        /**
         * Defaults when init does not override them: retry on, one piece.
         */
        public boolean retry = true;
        public boolean replaceFile;
        public boolean unmeteredConnectionsOnly;
        public int numPieces = 1;
        /**
         * -1 means unknown; fetch replaces it with the Content-Length, which is still -1 when the
         * server sends none.
         */
        public long totalBytes = -1;
    }

    public final Settings settings = new Settings();
    /**
     * Starts at UNKNOWN so an observer gets a value as soon as it subscribes.
     */
    public final MutableLiveData<FetchState> fetchState = new MutableLiveData<>(new FetchState(Status.UNKNOWN, null));
    public final MutableLiveData<List<DownloadFolder>> folders = new MutableLiveData<>();
    /**
     * Cleared in onCleared, which stops a fetch that is still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(AddInitParams params) {
        AppPreferences prefs = new AppPreferences(getApplication());
        settings.url = params.url;
        settings.fileName = params.fileName;
        // A null user agent from the caller falls back to the one saved in preferences.
        settings.userAgent = params.userAgent != null ? params.userAgent : prefs.getUserAgent();
        settings.referer = params.referer;
        // With no dirPath the folder is the saved downloads location; a given Uri is kept as its
        // string and parsed again in addDownload.
        settings.downloadFolder = params.dirPath != null ? params.dirPath.toString() : prefs.getSaveDownloadsIn();
        // A null retry counts as true; a null replaceFile or unmeteredConnectionsOnly counts as
        // false.
        settings.retry = params.retry == null || params.retry;
        settings.replaceFile = params.replaceFile != null && params.replaceFile;
        settings.unmeteredConnectionsOnly = params.unmeteredConnectionsOnly != null && params.unmeteredConnectionsOnly;
        settings.numPieces = params.numPieces == null ? 1 : params.numPieces;
        List<DownloadFolder> list = new ArrayList<>();
        // The list always holds one entry, the saved downloads location, even when dirPath chose
        // another folder.
        list.add(new DownloadFolder(prefs.getSaveDownloadsIn()));
        folders.setValue(list);
    }

    /** Asks the server for the file's size and name before the download is added. */
    public void fetch() {
        // setValue runs on the caller's thread, which LiveData requires to be the main thread; the
        // results below use postValue because they arrive on an IO thread.
        fetchState.setValue(new FetchState(Status.FETCHING, null));
        // Any exception from fetchLink, such as a malformed URL or an HTTP error code, reaches the
        // error consumer and becomes ERROR.
        disposables.add(Completable.fromAction(this::fetchLink)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> fetchState.postValue(new FetchState(Status.FETCHED, null)),
                        e -> fetchState.postValue(new FetchState(Status.ERROR, e))));
    }

    private void fetchLink() throws Exception {
        // The cast fails for a URL that is not http or https, which also ends as ERROR.
        HttpURLConnection connection = (HttpURLConnection) new URL(settings.url).openConnection();
        try {
            if (settings.userAgent != null) {
                connection.setRequestProperty("User-Agent", settings.userAgent);
            }
            if (settings.referer != null) {
                connection.setRequestProperty("Referer", settings.referer);
            }
            // getResponseCode sends the request, so the headers above must be set before it.
            int code = connection.getResponseCode();
            // Codes of 400 and up become HttpException carrying the server's message and code.
            if (code >= 400) {
                throw new HttpException(connection.getResponseMessage(), code);
            }
            settings.totalBytes = connection.getContentLengthLong();
            if (TextUtils.isEmpty(settings.fileName)) {
                String path = Uri.parse(settings.url).getLastPathSegment();
                settings.fileName = TextUtils.isEmpty(path) ? "download" : path;
            }
        } finally {
            // Runs on failure too; only the status and headers are read, never the body.
            connection.disconnect();
        }
    }

    /** Stores the download and hands it to the download service; returns what was stored. */
    public DownloadInfo addDownload() {
        DownloadInfo info = new DownloadInfo();
        info.url = settings.url;
        // The same fallback name covers an add made without a successful fetch.
        info.fileName = TextUtils.isEmpty(settings.fileName) ? "download" : settings.fileName;
        // A folder string without a scheme parses to a Uri whose scheme is null, so the replace
        // step below skips it.
        info.dirPath = Uri.parse(settings.downloadFolder);
        info.userAgent = settings.userAgent;
        info.referer = settings.referer;
        // An empty checksum is stored as null.
        info.checksum = TextUtils.isEmpty(settings.checksum) ? null : settings.checksum;
        info.retry = settings.retry;
        info.unmeteredConnectionsOnly = settings.unmeteredConnectionsOnly;
        info.numPieces = settings.numPieces;
        info.totalBytes = settings.totalBytes;
        // replaceFile deletes an existing file of that name only in file: folders; content: and
        // other Uris are left alone.
        if (settings.replaceFile && "file".equals(info.dirPath.getScheme())) {
            new File(info.dirPath.getPath(), info.fileName).delete();
        }
        // The info is stored before the service is started with its id.
        DataRepository.getInstance(getApplication()).addInfo(info);
        DownloadService.runDownload(getApplication(), info.id);
        return info;
    }

    @Override
    protected void onCleared() {
        // clear disposes a fetch still in progress, so no result is posted after the view model is
        // gone.
        disposables.clear();
    }
}
