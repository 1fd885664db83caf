/*
 * Wraps the app database's bookmark DAO in RxJava types. Each write and single lookup is deferred
 * into a Completable, Single or Maybe and runs only when subscribed, on the caller's scheduler.
 * observeBookmarks returns the DAO's own Flowable.
 */
package te;

import android.content.Context;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.core.storage.AppDatabase;
import com.google.android.exoplayer2.analytics.g0_2;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** Access to the browser's bookmarks. */
public class BookmarkRepository {
    public final AppDatabase db;

    public BookmarkRepository(Context context) {
        this.db = AppDatabase.getInstance(context);
    }

    public Completable addBookmark(BrowserBookmark bookmark) {
        return Completable.fromAction(() -> db.browserBookmarksDao().add(bookmark));
    }

    /** Stores the edited bookmark; when its URL changed the old entry is deleted afterwards. */
    public Single<Integer> replaceBookmark(BrowserBookmark oldBookmark, BrowserBookmark newBookmark) {
        Single<Integer> added = Single.fromCallable(() -> (int) db.browserBookmarksDao().add(newBookmark));
        // Nothing is deleted when the URL is unchanged, because the add already replaced the entry
        // under that URL. oldBookmark.url must not be null, or equals throws.
        if (oldBookmark.url.equals(newBookmark.url)) {
            return added;
        }
        return added.map(new g0_2(this, oldBookmark, 1));
    }

    public Completable deleteBookmarks(List<BrowserBookmark> bookmarks) {
        return Completable.fromAction(() -> {
            // Each bookmark is deleted in turn inside one action. If a delete throws, the rest are
            // skipped and the Completable ends with that error.
            for (BrowserBookmark bookmark : bookmarks) {
                db.browserBookmarksDao().delete(bookmark);
            }
        });
    }

    public Maybe<BrowserBookmark> getBookmarkByUrl(String url) {
        // A null result from the DAO makes Maybe.fromCallable complete empty, so an unknown URL
        // yields no item rather than an error.
        return Maybe.fromCallable(() -> db.browserBookmarksDao().getByUrl(url));
    }

    public Flowable<List<BrowserBookmark>> observeBookmarks() {
        return db.browserBookmarksDao().observeAll();
    }
}
