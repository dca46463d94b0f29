/*
 * Tests the OTP check for existing users. open grants the app's permissions and builds the screen
 * from a real sign-in through ValidateOtpTest.submitNumber, so its phone and otp extras are the
 * ones the server issued. verify types a code into the OTP view and taps verify. The tests cover
 * local refusal of empty or short input, a wrong OTP and a reused one, the success path into
 * roles, the resend countdown, and the same sign-in after a language change.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.Network.AppController;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import in.aabhasjindal.otptextview.OtpTextView;

public class VerificationActivityTest extends AppTestCase {

    private VerificationActivity open(String mobile) {
        // Permissions are granted before the build, because setup runs the screen's start-up code
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppController.PERMISSIONS);
        return Robolectric.buildActivity(VerificationActivity.class, ValidateOtpTest.submitNumber(mobile)).setup().get();
    }

    private static void verify(VerificationActivity screen, String otp) {
        ((OtpTextView) screen.findViewById(R.id.otp_view)).setOTP(otp);
        screen.findViewById(R.id.btn_verify).performClick();
    }

    @Test
    public void emptyOrShortOtpIsRefusedWithoutAsking() {
        VerificationActivity screen = open("9000000002");
        verify(screen, "");
        // An empty code gives Please_enter_OTP and five digits give Invalid_OTP, both without a
        // request. The codes sent to the server in these tests have six digits.
        assertEquals(screen.getString(R.string.Please_enter_OTP), ShadowToast.getTextOfLatestToast());
        verify(screen, "12345");
        assertEquals(screen.getString(R.string.Invalid_OTP), ShadowToast.getTextOfLatestToast());
        // Idling first lets any posted start appear before the test asserts that none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void wrongOtpShowsServerMessageAndStays() {
        VerificationActivity screen = open("9000000002");
        // The guess must differ from the issued code. If the issued code is 000000 the guess is
        // 111111, and otherwise it is 000000.
        verify(screen, backend.otpFor("9000000002").equals("000000") ? "111111" : "000000");
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A failed check leaves loginstatus false.
        assertFalse(SharedPref.getInstance().getBoolean("loginstatus"));
    }

    @Test
    public void rightOtpSignsInAndOpensRoles() {
        VerificationActivity screen = open("9000000002");
        String otp = backend.otpFor("9000000002");
        verify(screen, otp);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("otp", next.getStringExtra("from"));
        assertEquals(otp, next.getStringExtra("otp"));
        assertTrue(SharedPref.getInstance().getBoolean("loginstatus"));
        // On success the number is stored under phone. Sign-in had stored it under mobNum.
        assertEquals("9000000002", SharedPref.getInstance().getString("phone"));
        assertTrue(screen.isFinishing());

        // an OTP works once: the same one again is refused
        verify(screen, otp);
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resendAfterCountdownGetsNewOtpFilledInForDemoNumber() {
        VerificationActivity screen = open("9000000001");
        View resend = screen.findViewById(R.id.clOtpResend);
        // The resend row is hidden while the countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, resend.getVisibility());
        // It is still hidden after 30 seconds and visible after 61, so the countdown ends between
        // those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, resend.getVisibility());

        screen.findViewById(R.id.txt_resend_otp).performClick();
        // Resend finishes this screen and starts a new one, and the test builds the new one from
        // that intent.
        assertTrue(screen.isFinishing());
        VerificationActivity again = Robolectric.buildActivity(VerificationActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        OtpTextView otp = again.findViewById(R.id.otp_view);
        // For this number the new screen fills in the OTP by itself, so the test waits until the
        // field is not empty.
        waitFor(() -> !otp.getOTP().isEmpty());
        // Two OTP requests are recorded, one from sign-in and one from resend.
        assertEquals(2, backend.recorded("otp").size());
        assertEquals(backend.otpFor("9000000001"), otp.getOTP());
    }

    @Test
    public void knownNumberSignsInAfterChoosingMarathi() {
        // Granted directly because open, which normally grants them, is not used here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppController.PERMISSIONS);
        ChangeLangActivity lang = Robolectric.buildActivity(ChangeLangActivity.class).setup().get();
        ((RecyclerView) lang.findViewById(R.id.recyclerLanguages)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ChangeLangActivity chosen = Robolectric.buildActivity(ChangeLangActivity.class, shadowOf(lang).getNextStartedActivity()).setup().get();
        chosen.findViewById(R.id.btnSubmit).performClick();
        // ValidateOtp is built from the intent the language screen started, so sign-in runs after
        // the language change instead of through submitNumber.
        ValidateOtp signIn = Robolectric.buildActivity(ValidateOtp.class, shadowOf(chosen).getNextStartedActivity()).setup().get();
        ((EditText) signIn.findViewById(R.id.edt_phone_number)).setText("9000000002");
        signIn.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
        verify(screen, backend.otpFor("9000000002"));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(RoleActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
