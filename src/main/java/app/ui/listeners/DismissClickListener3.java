/*
 * Closes its dialog when the button is clicked; every type value, in any case or the default,
 * calls dismiss() on the same dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    /**
     * Has no effect on behavior, since every branch runs the same dismiss call.
     */
    public final int type;

    public final Dialog dialog;

    /**
     * The dialog must be non-null, because onClick dereferences it for every type.
     */
    public DismissClickListener3(Dialog dialog, int i) {
        type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0 -> { this.dialog.dismiss(); }
            case 1 -> { this.dialog.dismiss(); }
            case 2 -> { this.dialog.dismiss(); }
            case 3 -> { this.dialog.dismiss(); }
            case 4 -> { this.dialog.dismiss(); }
            case 5 -> { this.dialog.dismiss(); }
            case 6 -> { this.dialog.dismiss(); }
            case 7 -> { this.dialog.dismiss(); }
            case 8 -> { this.dialog.dismiss(); }
            case 9 -> { this.dialog.dismiss(); }
            case 10 -> { this.dialog.dismiss(); }
            default -> { this.dialog.dismiss(); }
        }
    }
}
