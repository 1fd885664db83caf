/*
 * Dismisses the held dialog on click. Every branch, from kind 0 through the default, ends in a
 * dismiss call on the same dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

import app.favorites.AnimeAdapter;
import app.favorites.WatchlistAdapter;
import app.ads.callbacks.LiveTvAdapter;

/**
 * It dismisses a given dialog after the user clicks the button that is
 * supposed to close the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
/**
 * Any int is accepted. Values above 8 reach the default branch, which also dismisses.
 */
public final int kind;
/**
 * Must not be null, since every branch calls dismiss on it without a check.
 */
public final Dialog dialog;
@Override
public final void onClick(View v) {
switch (this.kind) {
case 0:
    this.dialog.dismiss();
    break;
case 1:
    this.dialog.dismiss();
    break;
case 2:
    Dialog dialog2 = this.dialog;
    int viewType3 = MovieDetailsActivity.NO_FLAGS;

    dialog2.dismiss();
    break;
case 3:
    Dialog dialog3 = this.dialog;
    int viewType4 = MovieNotificationLaunchActivity.NO_FLAGS;

    dialog3.dismiss();
    break;
case 4:
    Dialog dialog4 = this.dialog;
    int viewType5 = AnimeAdapter.AnimeViewHolder.viewType;

    dialog4.dismiss();
    break;
case 5:
    Dialog dialog5 = this.dialog;
    int viewType2 = WatchlistAdapter.WatchlistViewHolder.viewType;

    dialog5.dismiss();
    break;
case 6:
    Dialog dialog6 = this.dialog;
    int viewType1 = LiveTvAdapter.LiveTvViewHolder.viewType;

    dialog6.dismiss();
    break;
case 7:
    this.dialog.dismiss();
    break;
case 8:
    this.dialog.dismiss();
    break;
default:
    this.dialog.dismiss();
    break;
}
}

/**
 * Stores the dialog and kind as given. The kind only decides which case runs.
 */
public DismissClickListener(Dialog qualityDialog, int size2) {
this.kind=size2;
        this.dialog=qualityDialog;
        }
}
