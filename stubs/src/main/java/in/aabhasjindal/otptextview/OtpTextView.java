// Stand-in for the OtpTextView library (in.aabhasjindal.otptextview), which no registry here serves.
// Written for this project from its callers (VerificationActivity, VerificationOfNoUser and their
// _ViewBinding classes): a view inflated from XML that holds the one-time code typed or set.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row holding one number field for the one-time code.
 */

public class OtpTextView extends LinearLayout {

    // The screens treat a code shorter than 6 digits as incomplete.
    private static final int OTP_LENGTH = 6;

    private final EditText otpField;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        otpField = new EditText(context);
        otpField.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length is always six and the XML attrs are never read, unlike the library, which
        // takes its length and look from them and shows one box per digit.
        otpField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        otpField.setSingleLine(true);
        addView(otpField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getOTP() {
        return otpField.getText().toString();
    }

    public void setOTP(String otp) {
        otpField.setText(otp == null ? "" : otp);
    }
}
