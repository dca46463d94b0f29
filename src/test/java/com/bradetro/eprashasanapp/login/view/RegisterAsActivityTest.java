/*
 * Checks that each of the three RegisterAsActivity buttons opens SearchSchoolByIdActivity with its
 * own type and admission flag, and that mobileNo and newUser are passed on unchanged.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterAsActivityTest extends AppTestCase {

    @Test
    public void eachButtonOpensSchoolSearchWithItsType() {
        Intent in = new Intent().putExtra("mobileNo", "9000000001").putExtra("newUser", false);
        RegisterAsActivity screen = Robolectric.buildActivity(RegisterAsActivity.class, in).setup().get();
        // The three arrays are read by the same index: btn_knw also searches as "student", but it
        // is the only button with isfromAdmission true.
        int[] buttons = {R.id.btn_student, R.id.btn_teacher, R.id.btn_knw};
        String[] types = {"student", "staff", "student"};
        boolean[] admission = {false, false, true};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            // The main looper is idled after each click so that the click's work has run before
            // the next intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(SearchSchoolByIdActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
            // The default is the opposite of the expected value, so a missing extra fails the
            // check instead of passing by chance.
            assertEquals(admission[i], next.getBooleanExtra("isfromAdmission", !admission[i]));
            assertEquals("9000000001", next.getStringExtra("mobileNo"));
            // The default is true, so only an explicit false extra passes.
            assertFalse(next.getBooleanExtra("newUser", true));
        }
    }
}
