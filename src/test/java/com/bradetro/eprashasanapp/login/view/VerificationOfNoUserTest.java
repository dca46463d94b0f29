/*
 * Tests the OTP screen for numbers that have no account, starting from the intent
 * ValidateOtpTest.submitNumber returns for an unknown number. A correct OTP leads to online
 * registration, carrying the number and the new-user flag. After the countdown, resend requests
 * another OTP and starts the same screen again for the same phone.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.Network.AppController;
import com.bradetro.eprashasanapp.OnlineRegistration.OnlineRegistration;
import com.bradetro.eprashasanapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import in.aabhasjindal.otptextview.OtpTextView;

public class VerificationOfNoUserTest extends AppTestCase {

    private VerificationOfNoUser open(Intent intent) {
        // Permissions are granted before the build, because setup runs the screen's start-up code
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppController.PERMISSIONS);
        return Robolectric.buildActivity(VerificationOfNoUser.class, intent).setup().get();
    }

    @Test
    public void rightOtpOpensOnlineRegistration() {
        VerificationOfNoUser screen = open(ValidateOtpTest.submitNumber("9123456780"));
        ((OtpTextView) screen.findViewById(R.id.otp_view)).setOTP(backend.otpFor("9123456780"));
        screen.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlineRegistration.class.getName(), next.getComponent().getClassName());
        assertEquals("9123456780", next.getStringExtra("mobileNo"));
        // The default false makes the assert fail if the newUser extra is missing.
        assertTrue(next.getBooleanExtra("newUser", false));
    }

    @Test
    public void resendAsksForNewOtpAndReopens() {
        VerificationOfNoUser screen = open(ValidateOtpTest.submitNumber("9123456780"));
        // 61 seconds is past the countdown, as in the existing-user screen's test, where 30
        // seconds is not enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clOtpResend).getVisibility());
        screen.findViewById(R.id.txt_resend_otp).performClick();
        // The test waits here, because the restart may follow the new OTP request.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerificationOfNoUser.class.getName(), next.getComponent().getClassName());
        assertEquals("9123456780", next.getStringExtra("phone"));
        assertTrue(screen.isFinishing());
        // Two OTP requests are recorded, one from sign-in and one from resend.
        assertEquals(2, backend.recorded("otp").size());
    }
}
