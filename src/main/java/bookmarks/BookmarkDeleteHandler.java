/*
 * Edits one bookmark passed in the fragment's arguments: name and URL fields are prefilled from
 * it, and OK writes the edited copy through the repository off the main thread. The outcome is
 * sent as an Intent action to the hosting activity. Button handlers are attached in the show
 * listener, and OK closes the dialog only when the write finishes. The delete and cancel buttons
 * hand off to click handlers built with this fragment.
 */
package bookmarks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import app.clicks.ActionClickHandler;
import app.clicks.ClickAction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import qe.ActivityResultSink;
import te.BookmarkRepository;

/**
 * The bookmark editor (argument "bookmark"): apply changes, delete, or cancel. Each ends with a
 * result delivered to the hosting {@link ActivityResultSink}.
 */
public class BookmarkDeleteHandler extends DialogFragment {
    public static final String TAG = "BookmarkDeleteHandler";

    public AlertDialog dialog;
    /** The screen that receives the editor's result; host and sink are the same screen. */
    public Object sink;
    public Object host;
    public BookmarkRepository repo;
    public final CompositeDisposable disposables = new CompositeDisposable();
    private EditText nameInput;
    private EditText urlInput;

    /**
     * The bookmark travels as a parcelable argument, so it is restored along with the fragment.
     */
    public static BookmarkDeleteHandler newInstance(BrowserBookmark bookmark) {
        BookmarkDeleteHandler handler = new BookmarkDeleteHandler();
        Bundle args = new Bundle();
        args.putParcelable("bookmark", bookmark);
        handler.setArguments(args);
        return handler;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        sink = requireActivity();
        host = requireActivity();
        repo = new BookmarkRepository(requireContext());
        // If no bookmark argument was set, this is null and the fields stay empty.
        BrowserBookmark bookmark = requireArguments().getParcelable("bookmark");
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        nameInput = new EditText(requireContext());
        nameInput.setHint("Name");
        urlInput = new EditText(requireContext());
        urlInput.setHint("URL");
        if (bookmark != null) {
            nameInput.setText(bookmark.name);
            urlInput.setText(bookmark.url);
        }
        form.addView(nameInput);
        form.addView(urlInput);
        // Passing null listeners to the builder keeps the buttons; their real handlers are set
        // once the dialog is shown.
        dialog = new AlertDialog.Builder(requireActivity())
                .setView(form)
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton("Delete", null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // getButton returns the buttons only after the dialog is shown. A listener set directly on
        // a button keeps the dialog open after the click.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> applyChanges(bookmark));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ClickAction(this, 2));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ActionClickHandler(this, 2));
        });
        return dialog;
    }

    private void applyChanges(BrowserBookmark oldBookmark) {
        // The edited copy takes the trimmed URL and name and keeps the old dateAdded.
        BrowserBookmark changed = new BrowserBookmark(urlInput.getText().toString().trim(),
                nameInput.getText().toString().trim(), oldBookmark.dateAdded);
        // The replace runs on the io scheduler and its result returns on the main thread; the
        // emitted count is not read. A failure logs the stack trace and reports the failed action
        // with the unchanged bookmark.
        disposables.add(repo.replaceBookmark(oldBookmark, changed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> deliver("result_action_apply_changes", changed),
                        e -> {
                            Log.e(TAG, Log.getStackTraceString(e));
                            deliver("result_action_apply_changes_failed", oldBookmark);
                        }));
    }

    private void deliver(String action, BrowserBookmark bookmark) {
        Intent intent = new Intent(action);
        intent.putExtra("bookmark", bookmark);
        // The dialog is closed before the result reaches the activity.
        dialog.dismiss();
        ((ActivityResultSink) sink).deliverResult(intent, ActivityResultSink.ResultCode.OK);
    }

    @Override
    public void onDestroy() {
        // Clearing disposes any write still running, so no result arrives after the fragment is
        // gone.
        disposables.clear();
        super.onDestroy();
    }
}
