/*
 * Shows a dialog where the user enters a link, fetches details for it, adjusts the file name,
 * folder and advanced options, and adds the download. Every form value lives in the view model's
 * settings object. readInput copies the views into it before fetching, choosing a folder or
 * adding, and onCreateDialog copies it back into freshly built views, so the form survives
 * recreation. The view model's fetch state and folder list are observed from onCreate. A folder
 * picked in the file manager replaces the settings folder. The positive button runs addDownload,
 * which checks the link and, on older Android versions, storage permission before adding the
 * download and closing.
 */
package com.fenlanex.ui.downloadmanager.ui.adddownload;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerConfig;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickAction;
import app.clicks.MultiActionClickListener;
import app.clicks.MultiplexListener;
import app.download.DownloadViewModel;
import app.storage.DownloadFolder;
import app.ui.click.SwitchObserver;
import app.ui.listeners.LiveDataChangeObserver;
import com.paypal.pyplcheckout.utils.a_2;
import dialogs.PermissionDeniedDialog;
import dialogs.SimpleAlertDialog;
import io.reactivex.disposables.CompositeDisposable;
import resolve.PlaybackResolver;
import app.prefs.AppPreferences;
import net.cachapa.expandablelayout.ExpandableLayout;

/** Asks for a link and its options, checks the link, and adds it to the download manager. */
public class AddDownloadDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public static final int classInit = 0;

    /** The dialog's views. */
    public static final class Binding {
        /**
         * The root view of this field's hierarchy is what the dialog shows, so the field must stay
         * inside the layout that createViews builds.
         */
        public TextInputLayout linkLayout;
        public EditText linkInput;
        public Button fetchButton;
        public ProgressBar fetchProgress;
        /**
         * Holds the file name, folder and advanced fields; stopFetching makes it visible.
         */
        public LinearLayout paramsLayout;
        public EditText fileNameInput;
        public Spinner folderSpinner;
        public Button folderChooserButton;
        public ExpansionHeader expansionHeader;
        public ExpandableLayout expandableLayout;
        public EditText userAgentInput;
        public Button addUserAgentButton;
        public EditText refererInput;
        public Button pasteRefererButton;
        public EditText checksumInput;
        public CheckBox retryCheck;
        public CheckBox unmeteredCheck;
    }

    public Binding binding;
    public Activity activity;
    public DownloadViewModel downloadManager;
    /**
     * Backs the folder spinner's adapter directly, so the spinner shows whatever this list holds;
     * readInput maps the selected position back into it.
     */
    public final List<DownloadFolder> folders = new ArrayList<>();
    public PermissionDeniedDialog permDeniedDialog;
    public SimpleAlertDialog userAgentDialog;
    /**
     * Holds the subscription to the shared dialog event stream; it is cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The user agents offered for the download. */
    public PlaybackResolver resolver;
    private ActivityResultLauncher<String> storagePermission;
    private ActivityResultLauncher<Intent> folderChooser;

    /**
     * The init params travel in the fragment arguments, so they survive the system recreating the
     * fragment.
     */
    public static AddDownloadDialog newInstance(AddInitParams params) {
        AddDownloadDialog dialog = new AddDownloadDialog();
        Bundle args = new Bundle();
        args.putParcelable("init_params", params);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the dialog is attached to an Activity and fails for any other context.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so its settings outlive configuration
        // changes.
        downloadManager = new ViewModelProvider(this).get(DownloadViewModel.class);
        resolver = new PlaybackResolver(downloadManager.settings, new AppPreferences(requireContext()));
        // Settings are initialised only on a first creation, because after recreation the view
        // model already holds the user's edits. Missing init params fall back to an empty
        // AddInitParams.
        if (savedInstanceState == null) {
            AddInitParams params = requireArguments().getParcelable("init_params");
            downloadManager.init(params == null ? new AddInitParams() : params);
        }
        // Result launchers are registered in onCreate because registration must happen before the
        // fragment is started.
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiplexListener(this, 0));
        folderChooser = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled picker, or a result without a data URI, leaves the folder unchanged.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                // The picked URI's string form becomes the folder. The folder list is republished
                // as a copy so its observers see a new value, and the spinner adapter redraws from
                // folders.
                downloadManager.settings.downloadFolder = result.getData().getData().toString();
                downloadManager.folders.setValue(new ArrayList<>(folders));
                ((ArrayAdapter<?>) binding.folderSpinner.getAdapter()).notifyDataSetChanged();
            }
        });
        downloadManager.fetchState.observe(this, new SwitchObserver(this, 1));
        downloadManager.folders.observe(this, new LiveDataChangeObserver(this, 1));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are built in code each time the dialog is created and then filled from the view
        // model's settings, which hold the last saved input.
        binding = createViews(activity);
        DownloadViewModel.Settings s = downloadManager.settings;
        binding.linkInput.setText(s.url);
        binding.fileNameInput.setText(s.fileName);
        binding.userAgentInput.setText(s.userAgent);
        binding.refererInput.setText(s.referer);
        binding.retryCheck.setChecked(s.retry);
        binding.unmeteredCheck.setChecked(s.unmeteredConnectionsOnly);
        binding.folderSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, folders));
        // The input is saved into settings before fetching so the fetch uses what is on screen.
        binding.fetchButton.setOnClickListener(v -> {
            readInput();
            downloadManager.fetch();
        });
        binding.folderChooserButton.setOnClickListener(v -> chooseFolder());
        binding.expansionHeader.setOnClickListener(new MultiActionClickListener(this, 2));
        binding.addUserAgentButton.setOnClickListener(new a_2(this, 1));
        binding.pasteRefererButton.setOnClickListener(new ClickAction(this, 1));
        // SimpleAlertDialog events are shared by every such dialog, so onDialogEvent filters them
        // by tag.
        disposables.add(SimpleAlertDialog.events.subscribe(this::onDialogEvent));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(binding.linkLayout.getRootView())
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The OK listener is replaced after the dialog shows, because a button set through
        // setPositiveButton always dismisses the dialog. This way addDownload can keep the dialog
        // open on a bad link or a permission request, and it calls dismiss itself.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> addDownload()));
        return dialog;
    }

    private Binding createViews(Context context) {
        Binding b = new Binding();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 density-independent pixels to pixels; at density 2.0 that is 32 px on the
        // left, top and right, with none at the bottom.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, 0);
        b.linkLayout = new TextInputLayout(context);
        // The edit text is built from the layout's context so it takes the TextInputLayout's
        // styling.
        b.linkInput = new TextInputEditText(b.linkLayout.getContext());
        b.linkInput.setHint("URL");
        b.linkLayout.addView(b.linkInput);
        root.addView(b.linkLayout);
        b.fetchButton = new Button(context);
        b.fetchButton.setText("Fetch");
        root.addView(b.fetchButton);
        b.fetchProgress = new ProgressBar(context);
        // The progress bar starts hidden; stopFetching and resetFetch hide it again.
        b.fetchProgress.setVisibility(View.GONE);
        root.addView(b.fetchProgress);
        b.paramsLayout = new LinearLayout(context);
        b.paramsLayout.setOrientation(LinearLayout.VERTICAL);
        b.fileNameInput = new EditText(context);
        b.fileNameInput.setHint("File name");
        b.paramsLayout.addView(b.fileNameInput);
        b.folderSpinner = new Spinner(context);
        b.paramsLayout.addView(b.folderSpinner);
        b.folderChooserButton = new Button(context);
        b.folderChooserButton.setText(R.string.choose_folder);
        b.paramsLayout.addView(b.folderChooserButton);
        b.expansionHeader = new ExpansionHeader(context);
        b.paramsLayout.addView(b.expansionHeader);
        // Advanced options sit in a collapsible layout below the expansion header.
        b.expandableLayout = new ExpandableLayout(context);
        LinearLayout advanced = new LinearLayout(context);
        advanced.setOrientation(LinearLayout.VERTICAL);
        b.userAgentInput = new EditText(context);
        b.userAgentInput.setHint("User agent");
        advanced.addView(b.userAgentInput);
        b.addUserAgentButton = new Button(context);
        b.addUserAgentButton.setText(R.string.dialog_add_user_agent_title);
        advanced.addView(b.addUserAgentButton);
        b.refererInput = new EditText(context);
        b.refererInput.setHint("Referer");
        advanced.addView(b.refererInput);
        b.pasteRefererButton = new Button(context);
        b.pasteRefererButton.setText(android.R.string.paste);
        advanced.addView(b.pasteRefererButton);
        b.checksumInput = new EditText(context);
        b.checksumInput.setHint("SHA-256 / MD5");
        advanced.addView(b.checksumInput);
        b.retryCheck = new CheckBox(context);
        b.retryCheck.setText("Retry");
        advanced.addView(b.retryCheck);
        b.unmeteredCheck = new CheckBox(context);
        b.unmeteredCheck.setText("Unmetered connections only");
        advanced.addView(b.unmeteredCheck);
        b.expandableLayout.addView(advanced);
        b.paramsLayout.addView(b.expandableLayout);
        root.addView(b.paramsLayout);
        return b;
    }

    private void readInput() {
        DownloadViewModel.Settings s = downloadManager.settings;
        s.url = binding.linkInput.getText().toString().trim();
        s.fileName = binding.fileNameInput.getText().toString().trim();
        // Unlike the other text fields, the user agent is kept untrimmed, and an empty referer is
        // stored as null rather than as an empty string.
        s.userAgent = binding.userAgentInput.getText().toString();
        s.referer = TextUtils.isEmpty(binding.refererInput.getText()) ? null : binding.refererInput.getText().toString();
        s.checksum = binding.checksumInput.getText().toString().trim();
        s.retry = binding.retryCheck.isChecked();
        s.unmeteredConnectionsOnly = binding.unmeteredCheck.isChecked();
        int folder = binding.folderSpinner.getSelectedItemPosition();
        // The spinner returns -1 when nothing is selected, as with an empty folder list, so the
        // range check keeps the previous folder in that case.
        if (folder >= 0 && folder < folders.size()) {
            s.downloadFolder = folders.get(folder).path;
        }
    }

    /** Opens the file manager on the chosen folder; the folder picked there becomes the download's folder. */
    private void chooseFolder() {
        // Reads the form first so the picker opens on the folder currently selected in the
        // spinner.
        readInput();
        FileManagerConfig config = new FileManagerConfig(Uri.parse(downloadManager.settings.downloadFolder).getPath(),
                getString(R.string.choose_folder), FileManagerConfig.DIR_CHOOSER_MODE);
        folderChooser.launch(new Intent(activity, FileManagerDialog.class).putExtra("config", config));
    }

    private void onDialogEvent(SimpleAlertDialog.Event event) {
        // Acts only on a positive click in the add-user-agent dialog while that dialog still
        // exists, then copies its text field into the user agent field.
        if ("add_user_agent_dialog".equals(event.tag) && userAgentDialog != null
                && event.type == SimpleAlertDialog.EventType.POSITIVE_BUTTON_CLICKED && userAgentDialog.getDialog() != null) {
            EditText input = userAgentDialog.getDialog().findViewById(R.id.text_input_dialog);
            binding.userAgentInput.setText(input.getText());
        }
    }

    /** Puts the clipboard's text into the referer field. */
    public void showClipboardDialog(String tag) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // Only the first clip item is used; an empty clipboard or a non-text first item leaves the
        // field unchanged. The tag argument is not read.
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            binding.refererInput.setText(clip.getItemAt(0).getText());
        }
    }

    /**
     * Ends a fetch by hiding the progress bar, re-enabling Fetch, revealing the option fields and
     * showing the file name now held in settings.
     */
    public void stopFetching() {
        binding.fetchProgress.setVisibility(View.GONE);
        binding.fetchButton.setEnabled(true);
        binding.paramsLayout.setVisibility(View.VISIBLE);
        binding.fileNameInput.setText(downloadManager.settings.fileName);
    }

    /**
     * Returns the fetch controls to their idle state and clears any link error, without touching
     * the option fields.
     */
    public void resetFetch() {
        binding.fetchProgress.setVisibility(View.GONE);
        binding.fetchButton.setEnabled(true);
        binding.linkLayout.setError(null);
    }

    private void addDownload() {
        readInput();
        // An empty link shows an error on the link field and keeps the dialog open.
        if (TextUtils.isEmpty(downloadManager.settings.url)) {
            binding.linkLayout.setError(getString(R.string.fetch_error_invalid_url, ""));
            return;
        }
        // Below API 29, a folder given as a file URI needs write permission. If it is missing, the
        // request is launched and this click adds nothing, so OK must be pressed again once
        // permission is granted.
        if (Build.VERSION.SDK_INT < 29 && downloadManager.settings.downloadFolder.startsWith("file")
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        // Adds the download from the settings just read, then closes the dialog.
        downloadManager.addDownload();
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Drops the dialog-event subscription so the shared stream no longer references this
        // fragment.
        disposables.clear();
        super.onDestroy();
    }
}
