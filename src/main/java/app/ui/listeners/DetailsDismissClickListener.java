/*
 * Dismisses its dialog on click in the same way for every type. onClick switches on the stored
 * int, and each case from 0 to 8, as well as the default, calls dismiss() on the dialog passed to
 * the constructor.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;

import app.fragment.AccountFragment;
import app.favorites.MediaAdapter;

public final class DetailsDismissClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 select a named case. Anything else goes to default, which also dismisses, so
     * no type value leaves the dialog open.
     */
    public final int type;

    /**
     * Must be non-null before the first click, since every branch dereferences it.
     */
    public final Dialog dialog;

    /**
     * Argument order is dialog first, then type, though the fields are assigned type first.
     * Swapping them at a call site does not compile because the two types differ.
     */
    public DetailsDismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                Dialog toDismiss = dialog;
                int requestCode = AnimeDetailsActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 1: {
                Dialog toDismiss = dialog;
                int requestCode = AccountFragment.REQUEST_CODE;
                toDismiss.dismiss();
                break;
            }
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4: {
                Dialog toDismiss = dialog;
                int viewType = MediaAdapter.MediaViewHolder.viewType;
                toDismiss.dismiss();
                break;
            }
            case 5: {
                Dialog toDismiss = dialog;
                int requestCode = ValleVoActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 6: {
                Dialog toDismiss = dialog;
                int requestCode = SettingsActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 7: {
                Dialog toDismiss = dialog;
                int requestCode = SettingsActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 8:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
