/*
 * Lists a folder's entries as FileItem rows and publishes each listing on items. The constructor
 * copies the configured file name, subscribes refreshRequests so each emitted path is listed
 * again, then lists config.path, so items already holds a value when construction returns.
 * navigateTo is the only method here that sets state.currentPath and pushes to items;
 * openDirectory and changeDirectory resolve a name against currentPath and end in navigateTo. A
 * SecurityException raised by a refresh is kept in lastError; one raised by a direct call reaches
 * the caller.
 */
package viewmodel;

import androidx.databinding.ObservableField;

import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import files.FileItem;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/** The file manager's state: the folder shown, its entries, and the file name to save. */
public class DownloadManagerController {
    public static final class State {
        public String currentPath;
    }

    public final FileManagerConfig config;
    public final State state = new State();
    public final ObservableField<String> fileName = new ObservableField<>();
    /** Paths whose listing is to be read again. */
    public final PublishSubject<String> refreshRequests = PublishSubject.create();
    /**
     * BehaviorSubject replays the latest listing to each new subscriber, so an observer attached
     * after the constructor still gets the first folder.
     */
    public final BehaviorSubject<List<FileItem>> items = BehaviorSubject.create();
    public Exception lastError;

    public DownloadManagerController(FileManagerConfig config) {
        this.config = config;
        fileName.set(config.fileName);
        refreshRequests.subscribe(path -> {
            try {
                navigateTo(path);
            } catch (SecurityException e) {
                lastError = e;
            }
        });
        // This call is outside any try, so an unreadable config.path throws SecurityException out
        // of the constructor.
        navigateTo(config.path);
    }

    public String getCurrentDirectory() {
        return state.currentPath;
    }

    /** Shows the folder; an unreadable folder throws SecurityException. */
    public void navigateTo(String path) {
        File dir = new File(path);
        // The check runs before currentPath is set, so a denied folder leaves the previous path
        // and listing in place.
        if (!dir.canRead()) {
            throw new SecurityException("Permission denied");
        }
        state.currentPath = dir.getAbsolutePath();
        // listFiles returns null when the path is not a folder or cannot be listed; that case
        // gives an empty listing rather than a failure.
        File[] files = dir.listFiles();
        List<File> sorted = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Names are compared ignoring case, so "b.txt", "A", "c" comes out as "A", "b.txt", "c",
        // with folders and files mixed together.
        Collections.sort(sorted, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        List<FileItem> list = new ArrayList<>();
        // The ".." row goes first unless the path as given has no parent part, such as a root or a
        // bare relative name.
        if (dir.getParentFile() != null) {
            list.add(new FileItem("..", FileItem.TYPE_DIR));
        }
        // In DIR_CHOOSER_MODE only folders pass; other modes keep every entry. fromIterable has no
        // scheduler here, so blockingGet finishes on the calling thread.
        list.addAll(Observable.fromIterable(sorted)
                .filter(f -> config.showMode != FileManagerConfig.DIR_CHOOSER_MODE || f.isDirectory())
                .map(com.google.android.exoplayer2.d_2.k)
                .cast(FileItem.class)
                .toList()
                .blockingGet());
        items.onNext(list);
    }

    public void openDirectory(String name) throws IOException {
        File dir = new File(state.currentPath, name);
        if (!dir.isDirectory()) {
            throw new IOException(dir + " is not a folder");
        }
        navigateTo(dir.getAbsolutePath());
    }

    /** Moves into a sub-folder of the current one, such as a folder just created. */
    public void changeDirectory(String name) throws IOException {
        openDirectory(name);
    }
}
