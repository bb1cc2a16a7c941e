// Stand-in for Stripe Android (CardInputWidget), written for this project.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.CardParams;

import java.util.Calendar;

/** Three fields in a row: card number, expiry (MM/YY) and CVC. */
public class CardInputWidget extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        numberField = addField(context, "1234 1234 1234 1234", InputType.TYPE_CLASS_NUMBER, 3f);
        expiryField = addField(context, "MM/YY", InputType.TYPE_CLASS_DATETIME, 1f);
        cvcField = addField(context, "CVC", InputType.TYPE_CLASS_NUMBER, 1f);
    }

    private EditText addField(Context context, String hint, int inputType, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(inputType);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    /**
     * The card entered, or null while a field is incomplete or invalid: the number must have 16
     * digits and pass the Luhn check, the expiry must be a month not yet past, the CVC 3 or 4 digits.
     */
    public CardParams getCardParams() {
        String number = numberField.getText().toString().replaceAll("[\\s-]", "");
        String expiry = expiryField.getText().toString().replaceAll("[\\s/]", "");
        String cvc = cvcField.getText().toString().trim();
        if (!number.matches("\\d{16}") || !passesLuhn(number)) return null;
        if (!expiry.matches("\\d{4}") || !cvc.matches("\\d{3,4}")) return null;
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(2));
        if (month < 1 || month > 12) return null;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        if (year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1)) return null;
        return new CardParams(number, month, year, cvc);
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
