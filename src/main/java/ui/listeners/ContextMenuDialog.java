/*
 * Shows a list dialog titled with the long-pressed URL, taken from the "url" argument, offering
 * open, download, copy and share. It must be hosted by a BrowserActivity, because the click
 * handler casts requireActivity() to reach the view model, fragment manager and system services.
 */
package ui.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserItem;

import app.patterns.PatternHolder;

/** Actions for the link or image under a long press in the browser (argument "url"). */
public class ContextMenuDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String url = requireArguments().getString("url");
        // The switch below matches on each label's position in this array, so adding or reordering
        // labels means moving the cases too. Index 3, share, falls to default.
        String[] actions = {"Open", "Download", "Copy", getString(R.string.share_via)};
        return new AlertDialog.Builder(requireActivity())
                .setTitle(url)
                .setItems(actions, (d, which) -> {
                    BrowserActivity activity = (BrowserActivity) requireActivity();
                    switch (which) {
                        case 0:
                            // Opening does not load the page here; it emits an event on the view
                            // model's openPageEvents stream for its subscribers to handle.
                            activity.viewModel.openPageEvents.onNext(new BrowserItem.OpenPageEvent(url));
                            break;
                        case 1:
                            AddInitParams params = new AddInitParams();
                            params.url = url;
                            // The download dialog is pre-filled with the URL only, and is shown
                            // under the "add_download_dialog" tag.
                            AddDownloadDialog.newInstance(params).show(activity.getSupportFragmentManager(), "add_download_dialog");
                            break;
                        case 2:
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
                            break;
                        default:
                            // The share intent is wrapped in a chooser titled with the same share
                            // label as the menu entry.
                            activity.startActivity(Intent.createChooser(PatternHolder.makeShareUrlIntent(url), getString(R.string.share_via)));
                            break;
                    }
                })
                .create();
    }
}
