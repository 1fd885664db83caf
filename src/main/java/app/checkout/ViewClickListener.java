/*
 * One click listener shared by several screens. The kind chosen at construction picks the action
 * and decides which type the untyped target is cast to. Kinds 0 to 5 cover a payment-success
 * screen, search reset, opening an external invite link, settings update checks, the streaming
 * genre picker and closing the splash task. Any other value treats the target as a Stripe
 * payment-methods list fragment. A target that does not match its kind fails with
 * ClassCastException only at click time.
 */
package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlanex.ui.payment.PaymentSuccess;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment;

import app.vallevo.listeners.QualityPickerCallback;
import app.search.SearchFragment;
import app.streaming.StreamingFragment;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick, so it must agree with the runtime type of target.
     */
    public final int kind;

    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Returns to SplashActivity and finishes the success screen, so Back does not
                // reopen it.
                PaymentSuccess listener = (PaymentSuccess) this.target;
                listener.startActivity(new Intent(listener, SplashActivity.class));
                listener.finish();
            } break;
            case 1: {
                var fragment = (SearchFragment) this.target;
                // Puts the search screen back into its suggestions state. It hides the results,
                // empty, error and filter panels, clears the query, and shows the progress bar
                // until suggestions arrive.
                if(fragment.binding.clearButton.getVisibility() == View.VISIBLE) {
                    fragment.binding.clearButton.setVisibility(View.GONE);
                }
                fragment.binding.resultsRecycler.setVisibility(View.GONE);
                fragment.binding.searchInput.setText("");
                fragment.binding.suggestionsLayout.setVisibility(View.VISIBLE);
                fragment.binding.noResultsLayout.setVisibility(View.GONE);
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                fragment.binding.errorLayout.setVisibility(View.GONE);
                fragment.binding.filterLayout.setVisibility(View.GONE);
                fragment.viewModel.loadSuggestions();
                // The old observer is removed before a new one is added. Otherwise repeated clicks
                // would stack observers and call handleResult several times for each update.
                fragment.viewModel.suggestions.removeObservers(fragment.getViewLifecycleOwner());
                fragment.viewModel.suggestions.observe(fragment.getViewLifecycleOwner(),fragment::handleResult);
            } break;
            case 2: {
                // Opens the link with a generic VIEW intent, started from the callback's activity.
                // If no app can handle it, startActivity throws ActivityNotFoundException.
                QualityPickerCallback qualityCallback = (QualityPickerCallback) this.target;
                (qualityCallback.activity).startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://discord.gg/exampleinvite")
                ));
            }break;
            case 3: {
                var settingsActivity = (SettingsActivity) this.target;
                // As with search, the observers are cleared first so that each click leaves
                // exactly one showUpdateDialog observer.
                settingsActivity.viewModel.updateInfo.removeObservers(settingsActivity);
                settingsActivity.viewModel.updateInfo.observe
                        (settingsActivity, settingsActivity::showUpdateDialog);
            }break;
            case 4: {
                var streamingFragment = (StreamingFragment) this.target;
                // Genres are observed first; the spinner is then opened in code as if it had been
                // tapped.
                streamingFragment.observeGenres();
                streamingFragment.binding.planetsSpinner.performClick();
            }break;
            // finishAffinity closes the splash activity along with the activities below it in the
            // task that share its affinity.
            case 5: {
                ((SplashActivity) ((Context) this.target)).finishAffinity();
            }break;
            default: {
                // Delegates to the fragment class's static l method with the fragment and the
                // clicked view.
                var fragment = (BasePaymentMethodsListFragment) this.target;
                BasePaymentMethodsListFragment.l(fragment, v);
            }
        }
    }
}
