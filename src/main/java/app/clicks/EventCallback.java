/*
 * One callback class serves many screens and implements six interfaces. The stored target plus an
 * integer kind decide what each callback does. onRefresh, onSDKInterceptComplete,
 * onPreferenceClick and a() ignore kind and always cast the target to one fixed type. run() and
 * accept() switch on kind, and through them the same class saves downloads or watch history,
 * reports errors, refreshes menus and fills the search results screen. The kind must match both
 * the target type and the interface the instance is registered with.
 */
package app.clicks;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chooser.BrowserSettingsFragment;
import app.search.SearchFragment;
import ui.download.DownloadAdapter;

import io.reactivex.functions.Consumer;

import checksum.ChecksumCalculator;
import checksum.ChecksumState;

import com.google.android.material.snackbar.Snackbar;
import com.my.target.a6_2;
import com.paypal.pyplcheckout.events.Events;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.Status;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.fenlanex.ui.downloadmanager.ui.settings.SettingsFragment;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.HomeViewModel;
import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.fenlanex.ui.viewmodels.SearchViewModel;
import com.fenlanex.ui.viewmodels.SettingsViewModel;

import viewmodel.DownloadManagerController;

import timber.log.Timber;

import search.SearchResult;

import io.reactivex.functions.Action;

import repository.HistoryRepository;

public final class EventCallback implements a6_2.e_2.a_2, SDKInterceptFinishListener, Consumer, SwipeRefreshLayout.OnRefreshListener, Preference.OnPreferenceClickListener, Action {

    /**
     * Only run() and accept() read kind, and their default branches catch every unlisted value, so
     * a kind meant for one of them silently takes the default path in the other.
     */
    public final int kind;
    public final Object target;

    public EventCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and always forwards to the target's own static helper.
     */
    @Override
    public void a() {
        a6_2.g((a6_2)target);
    }

    /**
     * Pull-to-refresh in the file manager dialog: the spinner is turned on first, then the current
     * directory is pushed into the controller's refresh stream, whose subscriber reloads the
     * listing.
     */
    @Override
    public void onRefresh() {
        FileManagerDialog dialog = (FileManagerDialog) target;
        dialog.binding.swipeRefresh.setRefreshing(true);
        DownloadManagerController controller = dialog.controller;
        controller.refreshRequests.onNext(controller.getCurrentDirectory());
    }

    @Override
    public void onSDKInterceptComplete(Status status) {
        MainPaysheetViewModel.e((Events)target, status);
    }

    /**
     * Used as an Rx Action, typically for work run off the main thread; kind 7 saves a download
     * record and every other kind saves the player's watch history.
     */
    @Override
    public void run() {
        switch (kind) {
            // The view holder reaches its outer adapter through this$0, and the adapter's current
            // download is written through the repository's download DAO.
            case 7: {
                DownloadAdapter adapter = ((DownloadAdapter.DownloadViewHolder) target).this$0;
                HistoryRepository repository = adapter.repository;
                Download download = adapter.download;
                repository.downloadDao.save(download);
                break;
            }
            // Any kind other than 7 treats the target as the main player and saves its current
            // history entry, so the kind must be set correctly for the download case.
            default: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                HistoryRepository repository = player.repository;
                History history = player.history;
                repository.historyDao.save(history);
                break;
            }
        }
    }

    /**
     * Used as an Rx Consumer; the payload p is a Throwable for the error kinds, a preference key
     * String for kind 5 and a SearchResult for kind 9.
     */
    @Override
    public void accept(Object p) {
        switch (kind) {
            case 2: {
                BrowserActivity activity = (BrowserActivity) target;
                Throwable error = (Throwable) p;
                // Bookmark saving failed: the full stack trace is logged and a short Snackbar
                // (duration -1) tells the user.
                Log.e("BrowserActivity", Log.getStackTraceString(error));
                Snackbar.make(activity.rootLayout, R.string.browser_bookmark_add_failed, -1).show();
                break;
            }
            case 3: {
                ChecksumCalculator calculator = (ChecksumCalculator) target;
                Throwable error = (Throwable) p;
                Log.e("c", "sha256 calculation error: " + Log.getStackTraceString(error));
                // A failed SHA-256 calculation leaves the checksum state UNKNOWN rather than
                // failed or matched.
                calculator.state.setStatus(ChecksumState.ChecksumStatus.UNKNOWN);
                break;
            }
            case 5: {
                Fragment fragment = (BrowserSettingsFragment) target;
                String key = (String) p;
                // Only the hide-menu-icon preference forces the options menu to be rebuilt;
                // changes to any other key are ignored here.
                if (key.equals(fragment.getString(R.string.pref_key_browser_hide_menu_icon))) {
                    fragment.requireActivity().invalidateOptionsMenu();
                }
                break;
            }
            case 9: {
                SearchFragment fragment = (SearchFragment) target;
                SearchResult result = (SearchResult) p;
                // The results container becomes visible (0 is VISIBLE) in both outcomes, so either
                // the result list or the no-results layout can show inside it.
                fragment.binding.resultsContainer.setVisibility(0);
                if (result.getItems() != null && !result.getItems().isEmpty()) {
                    // The title is the localized label plus the item count, so three items give
                    // "<search results label> - 3".
                    fragment.binding.searchResultsTitle.setText(fragment.getString(R.string.search_results) + " - " + result.getItems().size());
                    fragment.mediaList = result.getItems();
                    fragment.binding.progressBar.setVisibility(8);
                    fragment.binding.resultsHeader.setVisibility(0);
                    fragment.binding.searchSuggestions.setVisibility(8);
                    fragment.binding.searchPlaceholder.setVisibility(8);
                    fragment.binding.resultsLayout.setVisibility(0);
                    fragment.binding.resultsList.setVisibility(0);
                    // The new items, together with the fragment's stores and speech recognizer,
                    // are passed to the adapter so each row can act on them.
                    fragment.adapter.addItems(result.getItems(), fragment.requireActivity(), fragment.resultsStore,
                            fragment.suggestionStore, fragment.speechRecognizer, fragment.historyStore, null);
                    fragment.binding.noResultsLayout.setVisibility(8);
                } else {
                    fragment.binding.progressBar.setVisibility(8);
                    fragment.binding.resultsHeader.setVisibility(8);
                    fragment.binding.searchSuggestions.setVisibility(8);
                    fragment.binding.searchPlaceholder.setVisibility(8);
                    fragment.binding.resultsLayout.setVisibility(8);
                    fragment.binding.noResultsLayout.setVisibility(0);
                }
                break;
            }
            // The error is only logged at debug level, as its message and cause joined by " - ",
            // with no effect on the UI.
            case 10: {
                Throwable error = (Throwable) p;
                Object[] args = {error.getMessage() + " - " + error.getCause()};
                Timber.d("In onError()%s", args);
                break;
            }
            case 11:
                PlayerViewModel.handleError((PlayerViewModel)target, (Throwable)p);
                break;
            // Unlike kind 10, only the error message is logged, without the cause.
            case 12: {
                Throwable error = (Throwable) p;
                Object[] args = {error.getMessage()};
                Timber.d("In onError()%s", args);
                break;
            }
            // Every unlisted kind, including 0, 1, 4, 6, 7 and 8, passes the error to the settings
            // view model, so the target must be a SettingsViewModel.
            default:
                SettingsViewModel.handleError((SettingsViewModel)target, (Throwable)p);
                break;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) target;
        fragment.openPreference(preference.getKey());
        return true;
    }
}
