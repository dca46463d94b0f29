/*
 * Tests the phone number sign-in screen. A number is first checked for length on the device. The
 * server then decides whether an account exists, and the OTP is requested before the matching
 * verification screen starts. submitNumber runs that whole path and is shared with the
 * verification screens' tests, which build their screen from the intent it returns. The last test
 * makes the backend refuse each step or stop, and checks the message shown and that pd is no
 * longer showing.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ValidateOtpTest extends AppTestCase {

    /** Signs in with the number on ValidateOtp and returns the screen it starts (the OTP screens' tests start there). */
    static Intent submitNumber(String mobile) {
        // Each call builds a fresh screen, so callers never share state with an earlier sign-in.
        ValidateOtp screen = Robolectric.buildActivity(ValidateOtp.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_phone_number)).setText(mobile);
        screen.findViewById(R.id.btn_submit).performClick();
        // peek leaves the intent in the queue for the get that follows. A get inside the wait
        // would remove it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void nineDigitNumberIsRefusedWithoutAsking() {
        ValidateOtp screen = Robolectric.buildActivity(ValidateOtp.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_phone_number)).setText("900000000");
        screen.findViewById(R.id.btn_submit).performClick();
        // Idling runs pending main-looper work, so anything posted by the click shows up before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.Enter_Valid_Mobile_Number), ShadowToast.getTextOfLatestToast());
        // With no dialog and no start, the length check stops the flow before any request is made.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void knownNumberGetsOtpAndOpensVerification() {
        Intent next = submitNumber("9000000002");
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9000000002", next.getStringExtra("phone"));
        // This path marks an existing user with the string "0" under isnew. The new-user path uses
        // a boolean isNew instead.
        assertEquals("0", next.getStringExtra("isnew"));
        assertNotNull(backend.otpFor("9000000002"));
        // The OTP travels in the intent and equals the code the backend issued.
        assertEquals(backend.otpFor("9000000002"), next.getStringExtra("otp"));
        assertEquals("9000000002", SharedPref.getInstance().getString("mobNum"));
    }

    @Test
    public void unknownNumberGetsOtpAndOpensNewUserVerification() {
        Intent next = submitNumber("9123456780");
        assertEquals(VerificationOfNoUser.class.getName(), next.getComponent().getClassName());
        assertEquals("9123456780", next.getStringExtra("phone"));
        assertTrue(next.getBooleanExtra("isNew", false));
        assertNotNull(backend.otpFor("9123456780"));
        // The new-user OTP comes from this endpoint, and it is the first OTP request recorded.
        assertEquals("8075/generateOtpForNonExistingUser", backend.recorded("otp").get(0).get("endpoint"));
    }

    @Test
    public void refusedOrUnreachableCheckClosesTheWaitAndSaysWhy() {
        ValidateOtp screen = Robolectric.buildActivity(ValidateOtp.class).setup().get();
        EditText number = screen.findViewById(R.id.edt_phone_number);
        // refuseAt makes the named endpoint answer with the given message. The unknown number is
        // expected to reach it.
        backend.refuseAt("8075/generateOtpForNonExistingUser", "Try again later");
        number.setText("9123456780");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.pd.isShowing());

        // Refusing the existence check makes the known number fail at that request instead.
        backend.refuseAt("8079/checkExistingUser", "Server busy");
        number.setText("9000000002");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Server busy".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.pd.isShowing());

        // the server can't be reached: the network layer shows its dialog and the wait closes too
        backend.stop();
        // The field still holds the known number, and it is submitted with no server reachable.
        screen.findViewById(R.id.btn_submit).performClick();
        // The comparison with pd ensures that the dialog being waited for is a different one.
        waitFor(() -> ShadowDialog.getLatestDialog() != screen.pd && ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !screen.pd.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
