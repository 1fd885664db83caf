/*
 * One object serves many callback interfaces at once (drawer navigation, RxJava Consumer and
 * Action, activity results, cast state, HTML form submission and several library listeners), and
 * the integer type fixed at construction chooses what it does. Only accept, onActivityResult and
 * run switch on type. The other callbacks ignore it and expect one fixed target class. accept
 * covers download-task completion, sharing bookmark URLs, checksum errors, file-manager dialog
 * events, item lists and view-model errors. onActivityResult covers a storage permission result
 * and payment results, and run saves watch history. Pairing a type with a target of the wrong
 * class throws ClassCastException only when the callback fires.
 */
package app.clicks;

import app.ui.listeners.MiscUtils;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogDismissSwitchListener;
import app.ui.listeners.DetailsDismissClickListener;

import app.fragment.AccountFragment;
import app.fragment.SettingsActionListener;
import app.fragment.SignOutActionListener;

import app.chooser.DownloadItemsHost;
import downloads.DownloadItem;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.criteo.publisher.l0_2;
import com.google.android.exoplayer2.analytics.c0_2;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.my.target.d6_2;
import com.my.target.j0_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.o4_2;
import com.my.target.q2_2;
import com.my.target.u8_2;
import com.my.target.v2_2;
import com.fenlanex.R;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.downloadmanager.core.model.ChangeableParams;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.fenlanex.ui.downloadmanager.ui.main.MainActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.fenlanex.ui.viewmodels.SettingsViewModel;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.payments.StripeBrowserLauncherActivity;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;
import com.stripe.android.view.AddPaymentMethodActivityStarter;
import com.stripe.android.view.PaymentMethodsActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import org.acra.ReportField;

import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import cast.CastQueueAdapter;
import checksum.ChecksumCalculator;
import checksum.ChecksumState;
import app.patterns.PatternHolder;
import io.reactivex.functions.Action;
import dialogs.PermissionDeniedDialog;
import dialogs.SimpleAlertDialog;
import io.reactivex.disposables.CompositeDisposable;
import viewmodel.DownloadManagerController;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.PlayerUtils;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import reporting.CrashReporter;
import storage.DataRepository;
import io.reactivex.schedulers.Schedulers;
import tasks.LoaderCallback;
import engine.TaskInfoLoader;
import engine.TaskListener;
import tasks.TaskQueue;

public final class MultiplexListener implements
        u8_2.a_2,
        com.my.target.s_2.b_2,
        d6_2.a_2,
        Consumer,
        NavigationView.OnNavigationItemSelectedListener, Action,
        CastQueueAdapter.Listener,
        CastStateListener,
        ThreeDS2WebViewClient.OnHtmlSubmitListener,
        ActivityResultCallback {

    /**
     * Read only by accept, onActivityResult and run, so the same value can mean different things
     * depending on which callback fires. For example, type 9 saves history in run, but the same
     * instance passed to accept sends the value to the settings view model.
     */
    public final int type;
    /**
     * Untyped receiver cast inside each callback: a navigation listener must hold an
     * AccountFragment, and a cast-state listener a StreamingetailsActivity, whatever the type.
     */
    public final Object target;

    public MultiplexListener(Object listener, int type) {
        this.type = type;
        this.target = listener;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The target is cast to AccountFragment regardless of type.
        AccountFragment accountFragment = (AccountFragment) this.target;
        final int navItemId = item.getItemId();
        // Upcoming is a main page: the main screen shows it in its tab container.
        if (navItemId == R.id.nav_upcoming) {
            ((BaseActivity) accountFragment.requireActivity()).showTab(navItemId);
        }
        // The about dialog shows the version name from the server settings when it is present and
        // non-empty; otherwise it shows the value PatternHolder.getAppVersion returns for the
        // activity.
        if (navItemId == R.id.nav_aboutus) {
            Dialog mDialog = new Dialog(accountFragment.requireActivity());
            MiscUtils.createDialogWindow(mDialog, 1, R.layout.dialog_about, true).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView logo_aboutus = mDialog.findViewById(R.id.logo_aboutus);
            TextView mAppVersion = mDialog.findViewById(R.id.app_version);
            if (accountFragment.settingsManager.getSettings().getVersionName() != null
                    && !accountFragment.settingsManager.getSettings().getVersionName().isEmpty()) {
                mAppVersion.setText(accountFragment.getString(R.string.app_versions)
                        + accountFragment.settingsManager.getSettings().getVersionName());
            } else {
                String appversion = PatternHolder.getAppVersion(accountFragment.requireActivity());
                mAppVersion.setText(accountFragment.getString(R.string.app_versions) + appversion);
            }

            PlayerUtils.loadLogo(accountFragment.requireActivity(), logo_aboutus);

            // The params are filled from the dialog through a helper and then narrowed to wrap
            // content; they take effect only at setAttributes, which runs after show().
            final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
            android.support.v4.media.a_2.e(mDialog, mParams);
            mParams.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            // Each button gets its own listener built with type 1; the code-button and link
            // listeners hold the fragment, and the close listener holds the dialog it closes.
            mDialog.findViewById(R.id.bt_getcode).setOnClickListener(new SignOutActionListener(accountFragment, 1));
            mDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(mDialog, 1));
            mDialog.findViewById(R.id.app_url).setOnClickListener(new SettingsActionListener(accountFragment, 1));
            mDialog.show();
            mDialog.getWindow().setAttributes(mParams);

        } else if (navItemId == R.id.nav_privacy) {
            // The privacy dialog has no title, can be cancelled, spans the full width and shows
            // the policy text from settings; accept and decline each get a listener holding the
            // dialog.
            Dialog mDialog = new Dialog(accountFragment.requireActivity());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_gdpr_basic);
            mDialog.setCancelable(true);
            final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
            android.support.v4.media.a_2.e(mDialog, mParams);
            mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            TextView tv_content = mDialog.findViewById(R.id.tv_content);
            tv_content.setText(accountFragment.settingsManager.getSettings().getPrivacyPolicy());

            mDialog.findViewById(R.id.bt_accept).setOnClickListener(new DialogDismissSwitchListener(mDialog, 1));

            mDialog.findViewById(R.id.bt_decline).setOnClickListener(new DetailsDismissClickListener(mDialog, 1));

            mDialog.show();
            mDialog.getWindow().setAttributes(mParams);
        } else if (navItemId == R.id.nav_downloads) {
            // Downloads opens the download manager's main activity instead of a dialog.
            accountFragment.startActivity(new Intent(accountFragment.requireActivity(), MainActivity.class));
        }

        // The drawer closes after every selection, and the method returns true, so the item counts
        // as handled even when no branch matched it.
        accountFragment.binding.drawer.closeDrawer(androidx.core.view.GravityCompat.START);
        return true;
    }

    @Override
    public void accept(Object value) {
        switch (this.type) {
            case 3: {
                // Type 3 runs when a download item reports its result. It frees the item's running
                // slot, starts the next queued task if there is room, and then acts on the item's
                // state. A null item is ignored before any of this.
                TaskInfoLoader loader = (TaskInfoLoader) this.target;
                DownloadItem item = (DownloadItem) value;
                final TaskInfoLoader instance = TaskInfoLoader.INSTANCE;

                Objects.requireNonNull(loader);
                if (item == null)
                    return;
                // The id is removed first, so isQueueFull can see the slot this item has just
                // freed.
                loader.runningTasks.remove(item.downloadId);
                if (!loader.isQueueFull()) {
                    TaskQueue queue = loader.pendingTasks;
                    // Take the next non-null id from the pending queue, if there is one
                    UUID uuid = null;
                    // Pops until a non-null id comes out. When the queue runs empty, pop throws
                    // NoSuchElementException, which ends the loop with uuid still null, and
                    // nothing starts. Example: if the first pop returns null and the second
                    // returns A, the loop runs twice and A is started.
                    while (uuid == null) {
                        try {
                            uuid = queue.ids.pop();
                        } catch (NoSuchElementException e) {
                            break;
                        }
                    }
                    if (uuid != null)
                        loader.startTask(uuid);
                }

                // Only FINISHED, PAUSED and STOPPED need follow-up; every other state leaves
                // nothing more to do.
                switch (item.state) {
                    case FINISHED: {
                        final UUID downloadId = item.downloadId;

                        CompositeDisposable mDisposable = loader.disposables;
                        // The task lookup runs on the IO scheduler, and observeOn delivers
                        // its result or error on the main thread.
                        Maybe source = ((DataRepository) loader.repository)
                                .db
                                .downloadDao()
                                .findTask(downloadId)
                                .subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        l0_2 handler = l0_2.l;
                        c0_2 resultCallback = new c0_2(loader, downloadId, 5);
                        LoaderCallback errorCallback = new LoaderCallback(loader, downloadId, 1);
                        // The found task passes through a map step before the result callback, and
                        // the error callback receives any lookup failure. The subscription joins
                        // the loader's disposables so it can be cancelled with them.
                        Disposable observer = source.observeOn(scheduler).map(handler).subscribe(resultCallback, errorCallback);
                        mDisposable.add(observer);
                        break;
                    }

                    case PAUSED:
                    case STOPPED: {
                        // Apply stored parameter changes, if any
                        final UUID downloadId = item.downloadId;
                        // Stored parameter changes are applied once the download has stopped
                        // running. When there are none and the loader is idle, each non-null
                        // listener gets onIdle.
                        final ChangeableParams params = loader.pendingParams.get(downloadId);
                        if (params == null) {
                            if (loader.isIdle()) {
                                for (TaskListener loadingListener : loader.listeners)
                                    if (loadingListener != null)
                                        loadingListener.onIdle();
                            }
                        } else {
                            loader.applyParams(downloadId, params, true);
                        }
                        break;
                    }

                    default:
                        break;
                }
                break;
            }
            case 4:
                // Type 4 shares the URL list as plain text through the system chooser. One URL is
                // sent as is, several are joined by the platform line separator, and an empty list
                // sends no text at all. Example: [a, b] becomes the two-line text "a" and "b".
                BrowserBookmarksActivity bookmarksActivity = (BrowserBookmarksActivity) this.target;
                List<String> urls = (List<String>) value;

                final int bookmarksFlag = BrowserBookmarksActivity.DEFAULT_FLAG;
                Objects.requireNonNull(bookmarksActivity);

                Pattern pattern = PatternHolder.PATTERN;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "url");
                if (!urls.isEmpty()) {
                    if (urls.size() == 1)
                        intent.putExtra(Intent.EXTRA_TEXT, urls.get(0));
                    else
                        intent.putExtra(Intent.EXTRA_TEXT,
                                TextUtils.join(System.getProperty("line.separator"), urls));
                }

                bookmarksActivity.startActivity(Intent.createChooser(intent, bookmarksActivity.getString(R.string.share_via)));
                break;
            case 5:
                // Type 5 is the error path of a checksum calculation, so the value is the
                // Throwable it failed with.
                ChecksumCalculator calculator = (ChecksumCalculator) this.target;
                Throwable error = (Throwable) value;
                final int checksumFlag = ChecksumCalculator.DEFAULT_FLAG;
                Objects.requireNonNull(calculator);
                // A checksum error is logged, and the status goes back to UNKNOWN: no digest was
                // calculated.
                Log.e("c", "md5 calculation error: " + Log.getStackTraceString(error));
                calculator.state.setStatus(ChecksumState.ChecksumStatus.UNKNOWN);
                break;
            case 6:
                // Type 6 reacts to button clicks in the file manager's alert dialogs, told apart
                // by their tag; an event without a tag is ignored.
                FileManagerDialog fileDialog = (FileManagerDialog) this.target;
                SimpleAlertDialog.Event event = (SimpleAlertDialog.Event) value;

                final int fileManagerFlag = FileManagerDialog.DEFAULT_FLAG;

                Objects.requireNonNull(fileDialog);
                if (event.tag == null)
                    break;
                switch (event.type) {
                    case POSITIVE_BUTTON_CLICKED:
                        // An empty name, an existing entry with that name, or a failed mkdir all
                        // count as failure. Example: the name "a" creates "a" under the current
                        // path, and the dialog then moves into it.
                        if (event.tag.equals("input_name_dialog") && fileDialog.inputNameDialog != null) {
                            Dialog dialog = fileDialog.inputNameDialog.getDialog();
                            if (dialog != null) {
                                String dirName = ((EditText) dialog.findViewById(
                                        R.id.text_input_dialog)).getText().toString();
                                DownloadManagerController viewModel = fileDialog.viewModel;
                                boolean creationSuccessful = false;
                                if (!TextUtils.isEmpty(dirName)) {
                                    File newDir = new File(viewModel.state.currentPath, dirName);
                                    if (!newDir.exists() && newDir.mkdir())
                                        creationSuccessful = true;
                                }
                                if (!creationSuccessful) {
                                    FragmentManager fm = fileDialog.getSupportFragmentManager();
                                    // The tag lookup keeps a second error dialog from being shown
                                    // on top of one that is already open.
                                    if (fm.findFragmentByTag("err_create_dir") == null) {
                                        SimpleAlertDialog.newInstance(fileDialog.getString(R.string.error),
                                                fileDialog.getString(R.string.error_dialog_new_folder), 0,
                                                fileDialog.getString(R.string.ok), null, null,
                                                true).show(fm, "err_create_dir");
                                    }
                                } else {
                                    try {
                                        // Moving into the new folder can fail in two ways: a
                                        // SecurityException shows the permission-denied view, and
                                        // an IOException is logged and shown as an error.
                                        fileDialog.viewModel.changeDirectory(dirName);
                                    } catch (SecurityException e) {
                                        fileDialog.showPermissionDenied();
                                    } catch (IOException e) {
                                        Log.e("FileManagerDialog", Log.getStackTraceString(e));
                                        fileDialog.showError(e);
                                    }
                                }
                            }
                            // The name dialog is dismissed whether or not the folder was created,
                            // and also when its Dialog was null.
                            fileDialog.inputNameDialog.dismiss();
                        } else if (event.tag.equals("replace_file_dialog")) {
                            // A positive click on the replace-file dialog passes true to
                            // returnResult.
                            fileDialog.returnResult(true);
                        } else if (event.tag.equals("error_report_dialog") && fileDialog.errorReportDialog != null) {
                            // The error report sends the view model's last error to the crash
                            // reporter as a silent exception. The typed comment is attached as
                            // user-comment data when the field holds text.
                            Dialog dialog = fileDialog.errorReportDialog.getDialog();
                            if (dialog != null) {
                                TextInputEditText comment = dialog.findViewById(R.id.comment);
                                Editable text = comment.getText();
                                String sComment = null;
                                if (text != null) sComment = text.toString();
                                Exception err = fileDialog.viewModel.lastError;
                                Pattern p = PatternHolder.PATTERN;
                                if (sComment != null)
                                    CrashReporter.reporter.putCustomData(ReportField.USER_COMMENT.toString(), sComment);
                                CrashReporter.reporter.handleSilentException(err);
                                fileDialog.errorReportDialog.dismiss();
                            }
                        }
                        break;
                    // A negative click only dismisses the matching dialog; the replace-file dialog
                    // has no negative handling here.
                    case NEGATIVE_BUTTON_CLICKED:
                        if (event.tag.equals("input_name_dialog") && fileDialog.inputNameDialog != null) {
                            fileDialog.inputNameDialog.dismiss();
                        } else if (event.tag.equals("error_report_dialog") && fileDialog.errorReportDialog != null) {
                            fileDialog.errorReportDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 7:
                ((DownloadItemsHost) this.target).showItems((List) value);
                break;

            case 13: {
                // Type 13 routes the error to the login view model and type 14 to the player view
                // model.
                LoginViewModel.handleError((LoginViewModel) this.target, (Throwable) value);
                break;
            }
            case 14:
                PlayerViewModel.handleError((PlayerViewModel) this.target, (Throwable) value);
                break;
            default:
                // Every type without its own case, including 0 to 2 and 8 to 12, treats the target
                // as a SettingsViewModel and the value as a Throwable.
                SettingsViewModel.handleError((SettingsViewModel) this.target, (Throwable) value);
                break;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.type) {
            case 0:
                // Type 0 receives the storage permission result as a boolean, true meaning
                // granted.
                AddDownloadDialog addDownloadDialog = (AddDownloadDialog) this.target;
                boolean grant = (boolean) result;
                final int flag = AddDownloadDialog.DEFAULT_FLAG;
                Objects.requireNonNull(addDownloadDialog);
                // Only a denial matters. When the system says a rationale should be shown, a
                // permission-denied dialog is added, unless one with the same tag already exists
                // in the child fragment manager.
                if (Boolean.TRUE.equals(!grant)) {
                    if (addDownloadDialog.activity.shouldShowRequestPermissionRationale(
                            "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        FragmentManager fragManager = addDownloadDialog.getChildFragmentManager();
                        if (fragManager.findFragmentByTag("perm_denied_dialog") == null) {
                            addDownloadDialog.permDeniedDialog = new PermissionDeniedDialog();
                            Bundle args = new Bundle();
                            addDownloadDialog.permDeniedDialog.setArguments(args);
                            FragmentTransaction ft = fragManager.beginTransaction();
                            ft.add(addDownloadDialog.permDeniedDialog, "perm_denied_dialog");
                            // commitAllowingStateLoss lets the dialog be added even after the
                            // host's state has been saved, at the cost that the transaction may be
                            // lost when that state is restored.
                            ft.commitAllowingStateLoss();
                        }
                    }
                }
                break;
            case 1:
                // Types 1 and 2 pass the result to the browser launcher and to the payment sheet's
                // Google Pay handler; any other type goes to the payment-methods screen's
                // add-method handler.
                StripeBrowserLauncherActivity.m((StripeBrowserLauncherActivity) this.target, (ActivityResult) result);
                break;
            case 2:
                ((PaymentSheetViewModel) this.target).onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result) result);
                break;
            default:
                ((PaymentMethodsActivity) this.target).onAddPaymentMethodResult$payments_core_release((AddPaymentMethodActivityStarter.Result) result);
        }
    }

    @Override
    public void onCastStateChanged(int newState) {
        // The cast state is handled the same for every type; the target must be a
        // StreamingetailsActivity.
        StreamingetailsActivity streamingActivity = (StreamingetailsActivity) this.target;
        final int flag = StreamingetailsActivity.DEFAULT_FLAG;

        Objects.requireNonNull(streamingActivity);
        // The cast overlay is shown for every state except no devices available, including when a
        // device is merely connecting.
        if (newState != CastState.NO_DEVICES_AVAILABLE)
            streamingActivity.showCastOverlay();
    }

    @Override
    public void run() {
        switch (this.type) {
            // Type 9 saves the player's current history entry, and every other type saves the
            // episode details screen's entry, each through its own repository's history DAO.
            case 9: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.target;
                player.repository.historyDao.save(player.history);
                break;
            }
            default: {
                EpisodeDetailsActivity detailsActivity = (EpisodeDetailsActivity) this.target;
                detailsActivity.repository.historyDao.save(detailsActivity.history);
            }
        }
    }

    @Override
    public void a() {
        // This callback and the three below ignore type and forward to a method of the target's
        // class, so the target must be the class each one casts to.
        j0_2.j((j0_2) this.target);
    }

    @Override
    public void a(q2_2 ad, String message) {
        // The ad argument is cast down to v2_2 before it is forwarded with the message.
        NativeAd.a((NativeAd) this.target, (v2_2) ad, message);
    }

    @Override
    public void d() {
        ((o4_2) this.target).k();
    }

    @Override
    public void onHtmlSubmit(String data) {
        // The submitted form data is passed together with the web view to a static method of
        // ChallengeZoneWebView.
        ChallengeZoneWebView.a((ChallengeZoneWebView) this.target, data);
    }
}
