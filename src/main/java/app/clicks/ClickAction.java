/*
 * Dispatches a view click to one of nine behaviors, picked by the integer type fixed at
 * construction and applied to a target object that each branch casts to the class it expects. Both
 * fields are final, so one instance always runs the same branch, and a type outside 0 to 7 falls
 * to the default branch. A target whose class does not match its type's branch makes the click
 * throw ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2;
import com.google.android.exoplayer2.analytics.d0_2;
import com.my.target.l4_2;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.payment.PaymentPaypal;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.stripe.android.view.PaymentMethodsAdapter;

import app.fragment.AccountFragment;

import java.util.Collections;
import java.util.Objects;

import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import bookmarks.BookmarkDeleteHandler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class ClickAction implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 7 have their own case, and any other value,
     * negative ones included, uses the default branch.
     */
    public final int type;
    /**
     * Stored untyped and cast only when the click arrives, so a mismatch with the type shows up at
     * click time rather than at construction.
     */
    public final Object target;

    public ClickAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // Type 0 hands the target and the clicked view to a static method of the target's
                // own class.
                l4_2.a((l4_2) this.target, v);
                break;
            case 1:
                AddDownloadDialog addDownloadDialog = (AddDownloadDialog) this.target;
                final int addDownloadFlag = AddDownloadDialog.DEFAULT_FLAG;
                // Type 1 asks the add-download dialog to show its clipboard dialog under the given
                // tag.
                addDownloadDialog.showClipboardDialog("referer_clipboard_dialog");
                break;
            case 2:
                BookmarkDeleteHandler bookmarkHandler = (BookmarkDeleteHandler) this.target;
                // Type 2 reads the bookmark from the handler's arguments bundle; when no bookmark
                // is stored there, the click does nothing.
                BrowserBookmark bookmark = (BrowserBookmark) bookmarkHandler.getArguments().getParcelable("bookmark");
                if (bookmark != null) {
                    CompositeDisposable disposables = bookmarkHandler.disposables;
                    // The deletion takes a one-element list and runs on the IO scheduler;
                    // observeOn then delivers its completion or error callback on the main thread.
                    Completable source = bookmarkHandler.repo
                            .deleteBookmarks(Collections.singletonList(bookmark))
                            .subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    j_2 completeCallback = new j_2(bookmarkHandler, bookmark, 4);
                    d0_2 errorCallback = new d0_2(bookmarkHandler, bookmark, 5);
                    Disposable observer = source.observeOn(scheduler).subscribe(completeCallback, errorCallback);
                    // Adding the subscription to the handler's CompositeDisposable lets disposing
                    // that container cancel a deletion still in flight.
                    disposables.add(observer);
                }
                break;
            case 3:
                AccountFragment accountFragment = (AccountFragment) this.target;
                final int accountFlag = AccountFragment.DEFAULT_FLAG;
                // Type 3 opens the invitation page through an ACTION_VIEW intent started from the
                // fragment.
                accountFragment.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/invite")));
                break;
            case 4:
                MovieNotificationLaunchActivity launchActivity = (MovieNotificationLaunchActivity) this.target;
                final int launchFlag = MovieNotificationLaunchActivity.DEFAULT_FLAG;
                // Type 4 behaves as if the Back key were pressed on the launch activity.
                launchActivity.onBackPressed();
                break;
            case 5:
                PaymentPaypal paypal = (PaymentPaypal) this.target;
                final int paypalFlag = PaymentPaypal.DEFAULT_FLAG;

                Objects.requireNonNull(paypal);
                // Type 5 starts the splash screen and then finishes the payment activity, so Back
                // does not return to it.
                paypal.startActivity(new Intent(paypal, SplashActivity.class));
                paypal.finish();
                break;
            case 6:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.target;
                final int playerFlag = EasyPlexMainPlayer.DEFAULT_FLAG;
                // Type 6 opens track selection first and then hides the player's bottom sheet
                // dialog.
                player.showTrackSelection();
                player.bottomSheetDialog.hide();
                break;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Type 7 clears the favorites, history, downloads and resume stores, then deletes
                // the cache directory and restarts from the splash screen.
                settingsActivity.favoritesStore.clearAll();
                settingsActivity.historyStore.clearAll();


                settingsActivity.downloadsStore.clearAll();
                settingsActivity.resumeStore.clearAll();
                // A failure while deleting the cache is only logged, so the restart below still
                // happens.
                try {
                    SettingsActivity.deleteDir(settingsActivity.getCacheDir());
                } catch (Exception e) {
                    Object[] args = new Object[]{e.getMessage()};
                    Timber.e("Error Deleting : %s", args);
                }
                settingsActivity.startActivity(new Intent(settingsActivity, SplashActivity.class));
                settingsActivity.finish();
                break;
            default:
                // Any other type passes the target and the view to a static method of the target's
                // class.
                PaymentMethodsAdapter.d((PaymentMethodsAdapter) this.target, v);
        }
    }
}
