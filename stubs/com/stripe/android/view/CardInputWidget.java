// Stand-in for Stripe's CardInputWidget (Stripe SDK not served): card number, MM/YY expiry and CVC fields that yield params only for a complete, valid card.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

/**
 * Has three plain EditText fields and no postal code field, unlike the SDK widget, whose fields
 * are its own formatting EditText types and which adds a postal code field.
 */
public class CardInputWidget extends LinearLayout {
    public final EditText cardNumberEditText;
    public final EditText expiryDateEditText;
    public final EditText cvcEditText;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cardNumberEditText = addField(context, "Card number", 3f);
        expiryDateEditText = addField(context, "MM/YY", 1f);
        cvcEditText = addField(context, "CVC", 1f);
    }

    private EditText addField(Context context, String hint, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public static void a(CardInputWidget widget, View view, boolean hasFocus) {}

    public void setCardHint(String cardHint) {
        cardNumberEditText.setHint(cardHint);
    }

    /** Null unless the number passes the Luhn check, the expiry is a month not yet past and the CVC has 3 or 4 digits. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = cardNumberEditText.getText().toString().replaceAll("[\\s-]", "");
        String expiry = expiryDateEditText.getText().toString().trim();
        String cvc = cvcEditText.getText().toString().trim();
        // Length is bounded only to 12 to 19 digits here, whereas the SDK checks the length
        // against the detected card brand.
        if (!number.matches("\\d{12,19}") || !luhnValid(number) || !cvc.matches("\\d{3,4}")
                || !expiry.matches("\\d{2}/?\\d{2}")) {
            return null;
        }
        String digits = expiry.replace("/", "");
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < currentYear || (year == currentYear && month < currentMonth)) {
            return null;
        }
        return new PaymentMethodCreateParams(number, month, year, cvc);
    }

    private static boolean luhnValid(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
