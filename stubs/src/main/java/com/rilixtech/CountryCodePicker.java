// Stand-in for the CountryCodePicker library (com.rilixtech), which no registry here serves.
// Written for this project from its caller (ValidateOtp, which binds it by id and calls nothing on
// it): a view inflated from XML that shows the country code.
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the country calling code the screen works with (India, +91).
 */

public class CountryCodePicker extends AppCompatTextView {

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text is fixed and no other country can be chosen, unlike the library, which lets the
        // user pick one.
        setText("+91");
    }
}
