/*
 * Abstract binding for a form layout holding four TextInputEditText inputs, each with its own
 * error TextView, three ContentLoadingProgressBars, two MaterialButtons, two CheckBoxes,
 * ImageButtons and several TextViews. Its constructor takes 29 views in a fixed order and keeps 22
 * of them as public final fields; the five TextInputLayout wrappers, hintText and actionButton are
 * accepted but not stored. A subclass must pass every view in exactly this order, since position
 * alone decides which view fills which field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlanex.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

/**
 * Every field is final and set once in the constructor, so a field changes only by building a new
 * binding.
 */
public abstract class TextInputFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final MaterialButton cancelButton;
    /**
     * Typed as the app's FixHintTextInputEditText subclass, not the plain TextInputEditText used
     * by the other inputs; it is the third view argument.
     */
    @NonNull
    public final FixHintTextInputEditText hintEditText;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Filled from the eighth view argument; with emailErrorText and emailProgress it forms one
     * input group.
     */
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextView emailErrorText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ContentLoadingProgressBar emailProgress;
    /**
     * Filled from the eighteenth view argument, which comes after the five TextInputLayout
     * arguments.
     */
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextView passwordErrorText;
    @NonNull
    public final ContentLoadingProgressBar passwordProgress;
    /**
     * Unlike the other three inputs, this one has an error TextView but no progress bar field.
     */
    @NonNull
    public final TextInputEditText confirmInput;
    @NonNull
    public final TextView confirmErrorText;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextView phoneErrorText;
    @NonNull
    public final ContentLoadingProgressBar phoneProgress;
    /**
     * The second CheckBox, taken from the twenty-seventh view argument; rememberCheckBox is the
     * twenty-third.
     */
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final ImageButton helpButton;
    @NonNull
    public final TextView footerText;

    /**
     * Position decides each field: inserting one view early in this list shifts every later
     * argument, e.g. passwordInput would then receive a TextView and the call would no longer
     * compile, or with matching types a view would silently land in the wrong field.
     */
    public TextInputFormBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton submitButton, MaterialButton cancelButton, FixHintTextInputEditText hintEditText, ImageButton clearButton, TextView hintText, LinearLayout containerLayout, TextView titleText, TextInputEditText emailInput, TextView emailErrorText, ImageButton actionButton, TextView subtitleText, ContentLoadingProgressBar emailProgress, TextInputLayout emailInputLayout, TextInputLayout confirmPasswordLayout, TextInputLayout passwordInputLayout, TextInputLayout confirmLayout, TextInputLayout phoneInputLayout, TextInputEditText passwordInput, TextView passwordErrorText, ContentLoadingProgressBar passwordProgress, TextInputEditText confirmInput, TextView confirmErrorText, CheckBox rememberCheckBox, TextInputEditText phoneInput, TextView phoneErrorText, ContentLoadingProgressBar phoneProgress, CheckBox termsCheckBox, ImageButton helpButton, TextView footerText) {
        // The base class is set up before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.hintEditText = hintEditText;
        this.clearButton = clearButton;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.emailErrorText = emailErrorText;
        this.subtitleText = subtitleText;
        this.emailProgress = emailProgress;
        this.passwordInput = passwordInput;
        this.passwordErrorText = passwordErrorText;
        this.passwordProgress = passwordProgress;
        this.confirmInput = confirmInput;
        this.confirmErrorText = confirmErrorText;
        this.rememberCheckBox = rememberCheckBox;
        this.phoneInput = phoneInput;
        this.phoneErrorText = phoneErrorText;
        this.phoneProgress = phoneProgress;
        this.termsCheckBox = termsCheckBox;
        this.helpButton = helpButton;
        this.footerText = footerText;
    }

}
