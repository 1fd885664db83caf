/*
 * Routes a click to one of nine actions, chosen by the kind fixed at construction, and treats the
 * stored target as whatever type that kind expects. Kind 0 and the default branch hand the click
 * to static helpers on the target's class. The other kinds act directly: they open a user-agent
 * input dialog, clear a browser URL, toggle an expandable section, go back to the splash screen,
 * confirm a dialog or open an invite link. A target that does not match its kind fails with
 * ClassCastException when clicked, not when constructed.
 */
package com.paypal.pyplcheckout.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;


import dialogs.ConfirmDialogFragment;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.fenlanex.ui.payment.PaymentDetails;
import com.fenlanex.ui.payment.PaymentStripe;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import dialogs.SimpleAlertDialog;

import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;


public final class a_2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values 0 to 8 have their own cases and any other value falls to
     * the default branch.
     */
    public final int a;
    /**
     * The object the action works on; its runtime type must match the branch picked by a, e.g.
     * kind 6 needs a ConfirmDialogFragment.
     */
    public final Object c;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
                DialogMaker.k((DialogMaker) (c), view);
                break;
            case 1:
                AddDownloadDialog addDialog = (AddDownloadDialog) (c);
                int i = AddDownloadDialog.classInit;
                // Only a fragment attached to its host is asked for its child fragment manager, so
                // a tap after detaching does nothing.
                if (addDialog.isAdded()) {
                    FragmentManager childFragmentManager = addDialog.getChildFragmentManager();
                    // The tag lookup keeps repeated taps from stacking a second input dialog while
                    // one is already showing.
                    if (childFragmentManager.findFragmentByTag("add_user_agent_dialog") == null) {
                        // Built with a title, the text-input layout and OK/Cancel labels but no
                        // message, and kept in the host's userAgentDialog field as well as shown.
                        addDialog.userAgentDialog = SimpleAlertDialog.newInstance
                                (addDialog.getString(R.string.dialog_add_user_agent_title), null,
                                        R.layout.dialog_text_input,
                                        addDialog.getString(R.string.ok),
                                        addDialog.getString(R.string.cancel), null, false);
                        addDialog.userAgentDialog.show(childFragmentManager,
                                "add_user_agent_dialog");
                    }
                }
                break;
            case 2:
                androidx.databinding.ObservableField<String> urlField = ((BrowserActivity) (c)).viewModel.url;
                // clears the field and notifies observers only when it changes
                if (!"".equals(urlField.get())) {
                    urlField.set("");
                }
                break;
            case 3:
                AddDownloadDialog.Binding holder = (AddDownloadDialog.Binding) (c);
                int i0 = AddDownloadDialog.classInit;
                ExpandableLayout layout = holder.expandableLayout;
                // Collapses when expanded and expands otherwise; the second argument animates the
                // change.
                if (layout.isExpanded()) {
                    layout.setExpanded(false, true);
                } else {
                    layout.setExpanded(true, true);
                }
                ExpansionHeader header = holder.expansionHeader;
                // The header flips from its own expanded flag, not from the layout's state, so the
                // two match only if they started out matching.
                header.setExpanded(!header.expanded, true);
                break;
            case 4:
                Activity details = (PaymentDetails) (c);
                int i1 = PaymentDetails.classInit;
                Objects.requireNonNull(details);
                // Starts the splash screen and finishes this activity, so Back does not return to
                // the payment details.
                details.startActivity(new Intent(details, SplashActivity.class));
                details.finish();
                break;
            case 5:
                Activity stripe = (PaymentStripe) (c);
                int i2 = PaymentStripe.classInit;
                Objects.requireNonNull(stripe);
                // Same restart as kind 4, started from the Stripe payment screen.
                stripe.startActivity(new Intent(stripe, SplashActivity.class));
                stripe.finish();
                break;
            case 6:
                ConfirmDialogFragment confirmDialog = (ConfirmDialogFragment) (c);
                // -1 is the positive button
                confirmDialog.listener.onClick(confirmDialog.getDialog(), -1);
                // Dismissed only after the listener has run, so the listener still receives a live
                // dialog.
                confirmDialog.dismiss();
                break;
            case 7:
                Activity settingsActivity = (SettingsActivity) (c);
                int i3 = SettingsActivity.classInit;
                Objects.requireNonNull(settingsActivity);
                // Unlike kinds 4 and 5, the settings activity is not finished and stays beneath
                // the splash screen.
                settingsActivity.startActivity(new Intent(settingsActivity, SplashActivity.class));
                break;
            // Fires an implicit VIEW intent for a fixed web URI; if no installed app can handle
            // it, startActivity throws ActivityNotFoundException, which is not caught here.
            case 8:
                ((Context) (c)).startActivity(
                        new Intent("android.intent.action.VIEW", Uri.parse("https://chat.example/invite")));
                break;
            // Any kind outside 0 to 8 lands here, so the target must then be a
            // PaymentOptionsActivity.
            default:
                PaymentOptionsActivity.z((PaymentOptionsActivity) (c), view);
                break;
        }
    }
}
