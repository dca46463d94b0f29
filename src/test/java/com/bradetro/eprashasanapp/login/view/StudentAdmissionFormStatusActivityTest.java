/*
 * Checks the screen's heading for a stored role, its back button, and the handling of the reply to
 * the feedback request. The role is stored in SharedPref after initialize and before the screen is
 * built, so the screen has it when setup runs. A second screen then sends the request itself, and
 * the test waits for it to show thanks and close.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StudentAdmissionFormStatusActivityTest extends AppTestCase {

    private static StudentAdmissionFormStatusActivity open() {
        return Robolectric.buildActivity(StudentAdmissionFormStatusActivity.class).setup().get();
    }

    @Test
    public void headingForTheRoleBackClosesAndA200ReplyThanksAndCloses() {
        SharedPref.getInstance().initialize(RuntimeEnvironment.getApplication());
        SharedPref.getInstance().putData("role", "Principal");
        StudentAdmissionFormStatusActivity screen = open();
        // With role Principal the heading reads the feedback string and the header background is
        // principal_color.
        assertEquals(screen.getString(R.string.feedback), ((TextView) screen.findViewById(R.id.tvHeading)).getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.principal_color),
                ((ColorDrawable) screen.findViewById(R.id.clHeading).getBackground()).getColor());
        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());

        // Submit sends nothing as written; the screen's own request to the feedback endpoint brings the reply.
        StudentAdmissionFormStatusActivity again = open();
        // The POST goes to BASE_URL joined with the feedback path, and the screen class is the
        // first argument.
        again.makejsonObjRequest(StudentAdmissionFormStatusActivity.class, Urls.BASE_URL + LoginUrls.FEEDBACK_EMAIL_WITHOUT_IMGAE, Request.Method.POST);
        // The screen finishes only after the reply has been handled, so the test waits for that.
        waitFor(again::isFinishing);
        assertEquals(again.getString(R.string.Thank_you_for_your_feedback), ShadowToast.getTextOfLatestToast());
        // Exactly one feedback request reached the backend.
        assertEquals(1, backend.recorded("feedback").size());
    }
}
