/*
 * Covers RegistrationPaymentActivity for a signed-in parent, with the fee extras that
 * RegisterAsStudentActivity passes. Next validates the phone and the email before any order is
 * made. An unpaid Checkout shows an error, sends a Failed feedback record and finishes. A paid one
 * is recorded and opens RoleActivity. Back asks for confirmation and returns to RoleActivity.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RegistrationPaymentActivityTest extends AppTestCase {
    private static final String MOBILE = "9000000001";

    /** The prefs of a signed-in parent who entered a role, and the extras RegisterAsStudentActivity gives. */
    private RegistrationPaymentActivity open() {
        SharedPref prefs = SharedPref.getInstance();
        // initialize must run before putData so that the values land in the application's
        // preferences.
        prefs.initialize(RuntimeEnvironment.getApplication());
        prefs.putData("phone", MOBILE);
        prefs.putData("role", "Father");
        prefs.putInteger("schoolId", 1325700001);
        prefs.putData("schoolName", "Green Valley High School");
        prefs.putData("UserName", "Ramesh Patil");
        // renewId is held both as the string "701" in prefs and as the int 701 in the extras. The
        // feedback and payment requests both report "701".
        prefs.putData("renewId", "701");
        prefs.putData("regNo", "GVHS-0501");
        prefs.putData("schoolSansthaKey", "GVET");
        prefs.putData("hostingIP", Urls.BASE_URL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationPaymentActivity.class);
        // The amount is companyFee plus prospectFee: 20 + 150 = 170.
        intent.putExtra("amount", "170");
        intent.putExtra("companyFee", "20");
        intent.putExtra("prospectFee", "150");
        intent.putExtra("schoolId", 1325700001);
        intent.putExtra("renewId", 701);
        intent.putExtra("mobileNo", MOBILE);
        return Robolectric.buildActivity(RegistrationPaymentActivity.class, intent).setup().get();
    }

    /** ButterKnife's click listener takes one click per main looper turn. */
    private static void click(RegistrationPaymentActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click lets the next performClick reach the listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortPhoneAndBadEmailAreRefusedAndBackConfirmsToRoles() {
        RegistrationPaymentActivity activity = open();
        EditText phone = activity.findViewById(R.id.etPhoneNumber);
        // The phone field starts out filled with the mobileNo extra.
        assertEquals(MOBILE, phone.getText().toString());
        // A five-digit number is refused.
        phone.setText("90000");
        click(activity, R.id.btnNext);
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        phone.setText(MOBILE);
        ((EditText) activity.findViewById(R.id.etEmail)).setText("parent@");
        // "parent@" has no domain after the @, so it is refused as an email.
        click(activity, R.id.btnNext);
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        // Validation stops before any order request is sent.
        assertTrue(backend.recorded("order").isEmpty());

        activity.onBackPressed();
        // Accepting the back confirmation is what leads to the RoleActivity intent below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RoleActivity", next.getStringExtra("from"));
    }

    @Test
    public void unpaidShowsTheErrorAndSendsFeedback() {
        RegistrationPaymentActivity activity = open();
        // Ticking checkBoxNotEmail lets the form pass with the email left empty.
        click(activity, R.id.checkBoxNotEmail);
        click(activity, R.id.btnNext);
        waitFor(() -> !backend.recorded("feedback").isEmpty());

        Map<String, String> order = backend.recorded("order").get(0);
        // The order formats the fee with two decimals: "170" becomes "170.00".
        assertEquals("170.00", order.get("totalFee"));
        assertEquals("Payment not made: no payment service in this build", ShadowToast.getTextOfLatestToast());
        Map<String, String> feedback = backend.recorded("feedback").get(0);
        assertEquals("Failed", feedback.get("status"));
        assertEquals("1325700001", feedback.get("schoolId"));
        assertEquals("701", feedback.get("renewStudentId"));
        // An unpaid attempt never sends a payment record, only the feedback.
        assertTrue(backend.recorded("payment").isEmpty());
        // The activity finishes after the failure has been reported.
        waitFor(activity::isFinishing);
    }

    @Test
    public void paidIsRecordedAndOpensRoles() {
        RegistrationPaymentActivity activity = open();
        ((EditText) activity.findViewById(R.id.etEmail)).setText("parent@example.com");
        // Checkout is set to answer the next payment as paid, with that transaction id.
        Checkout.answerPaidForTest("pay_test_1");
        click(activity, R.id.btnNext);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Map<String, String> payment = backend.recorded("payment").get(0);
        assertEquals("pay_test_1", payment.get("transactionId"));
        assertEquals("701", payment.get("renewId"));
        // The payment record carries the same two-decimal total as the order.
        assertEquals("170.00", payment.get("totalAmount"));
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoleActivity.class.getName(), next.getComponent().getClassName());
        // A successful payment sends no feedback record.
        assertTrue(backend.recorded("feedback").isEmpty());
    }
}
