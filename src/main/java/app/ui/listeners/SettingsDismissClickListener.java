/*
 * Dismisses its dialog on click regardless of type. onClick switches on the stored int over cases
 * 0 to 14 plus a default, and every one of them calls dismiss() on the dialog given to the
 * constructor. Some cases first read a static field from an adapter holder or activity class into
 * a local.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.favorites.MediaListAdapter;

import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import ui.download.DownloadAdapter;
import app.favorites.AnimeAdapter;
import app.favorites.StreamingHomeAdapter;
import app.favorites.SeriesAdapter;

public final class SettingsDismissClickListener implements View.OnClickListener {
    /**
     * Any value is accepted; outside 0 to 14, the default branch still dismisses.
     */
    public final int type;

    /**
     * Must be non-null, as each branch dereferences it.
     */
    public final Dialog dialog;

    /**
     * Dialog comes first and type second, matching the other dismiss listeners in this package.
     */
    public SettingsDismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every existing case closes the dialog exactly once, so a new case that skipped dismiss()
        // would be the first type to leave it open.
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            case 1: {
                Dialog toDismiss = dialog;
                int viewType = Analytics.AdHolder.viewType;
                toDismiss.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                Dialog toDismiss = dialog;
                int viewType = MediaListAdapter.MediaViewHolder.VIEW_TYPE;
                toDismiss.dismiss();
                break;
            }
            // Cases 3 and 4 read the same field, so the two types behave identically.
            case 4: {
                Dialog toDismiss = dialog;
                int viewType = MediaListAdapter.MediaViewHolder.VIEW_TYPE;
                toDismiss.dismiss();
                break;
            }
            case 5: {
                Dialog toDismiss = dialog;
                int viewType = SeriesAdapter.SeriesViewHolder.viewType;
                toDismiss.dismiss();
                break;
            }
            case 6: {
                Dialog toDismiss = dialog;
                int viewType = AnimeAdapter.AnimeViewHolder.viewType;
                toDismiss.dismiss();
                break;
            }
            case 7: {
                Dialog toDismiss = dialog;
                int viewType = DownloadAdapter.DownloadViewHolder.VIEW_TYPE;
                toDismiss.dismiss();
                break;
            }
            // Cases 8 and 9 read request codes from two activity classes; neither value reaches
            // the dialog.
            case 8: {
                Dialog toDismiss = dialog;
                int requestCode = SettingsActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 9: {
                Dialog toDismiss = dialog;
                int requestCode = StreamingetailsActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 10: {
                Dialog toDismiss = dialog;
                int viewType = StreamingHomeAdapter.StreamingHomeHolder.DEFAULT_FLAG;
                toDismiss.dismiss();
                break;
            }
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
