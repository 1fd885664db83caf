/*
 * Every public method ends either in the private show builder or in a short toast. The many alias
 * methods funnel into a few shared notices (premium, no stream, payment), so callers using
 * different names get identical dialogs. Changing the text of one target method changes it for
 * every alias that calls it.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * The short notices the screens show when something can't be played or done: an alert with a
 * title, a message and an OK button, or a toast.
 */
public final class DialogUtils {

    /**
     * Private, so the class is only used through its static methods.
     */
    private DialogUtils() {
    }

    /** The item is for premium members only. */
    public static void showPremiumDialog(Context context) {
        show(context, "Premium", "This content is only available to premium members. Subscribe to watch it.");
    }

    /**
     * This alias and the next four show exactly the premium text; editing showPremiumDialog
     * changes all of them.
     */
    public static void showPremiumRequired(Context context) {
        showPremiumDialog(context);
    }

    public static void showPremiumOnly(Context context) {
        showPremiumDialog(context);
    }

    public static void showSubscribeRequired(Context context) {
        showPremiumDialog(context);
    }

    public static void showRestrictedDialog(Context context) {
        showPremiumDialog(context);
    }

    public static void showWarning(Context context) {
        showPremiumDialog(context);
    }

    /** The item has no stream or link to play. */
    public static void showNoStreamAvailable(Context context) {
        show(context, "No stream", "No stream is available for this item yet.");
    }

    /**
     * The no-stream aliases that follow, including the one-argument showMessage, all reach
     * showNoStreamAvailable.
     */
    public static void showNoStreamDialog(Context context) {
        showNoStreamAvailable(context);
    }

    public static void showNoStreams(Context context) {
        showNoStreamAvailable(context);
    }

    public static void showEmptyStreamsDialog(Context context) {
        showNoStreamAvailable(context);
    }

    public static void showEmptyLinks(Context context) {
        showNoStreamAvailable(context);
    }

    public static void showNoLinksDialog(Context context) {
        showNoStreamAvailable(context);
    }

    public static void showUnavailable(Context context) {
        showNoStreamAvailable(context);
    }

    /**
     * This one-argument overload shows the fixed no-stream notice, unlike showMessage(Context,
     * String), which shows the caller's text.
     */
    public static void showMessage(Context context) {
        showNoStreamAvailable(context);
    }

    public static void showNoTrailer(Context context) {
        show(context, "Trailer", "No trailer is available for this item.");
    }

    public static void showEndOfEpisodes(Context context) {
        show(context, "Episodes", "This is the last episode.");
    }

    /** The next episode is for premium members only. */
    public static void showNextLockDialog(Context context) {
        show(context, "Premium", "The next episode is only available to premium members.");
    }

    public static void showError(Context context) {
        show(context, "Error", "Something went wrong. Please try again.");
    }

    public static void showPaymentError(Context context) {
        show(context, "Payment", "The payment could not be completed.");
    }

    public static void showPaymentFailed(Context context) {
        // Same dialog as showPaymentError, titled Payment.
        showPaymentError(context);
    }

    public static void showResetFailed(Context context) {
        show(context, "Password", "The password could not be reset.");
    }

    public static void showMessage(Context context, String message) {
        // A null title gives an alert with only the message and the OK button.
        show(context, null, message);
    }

    public static void showToast(Context context, String message) {
        // A short toast needs no window, so unlike the alerts it can be called with any context.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private static void show(Context context, String title, String message) {
        // The OK button has a null listener, so tapping it only dismisses; building and showing an
        // alert needs a context that can host a window, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
