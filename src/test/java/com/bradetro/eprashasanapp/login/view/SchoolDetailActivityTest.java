/*
 * Drives the school detail screen the way the search flow launches it, and checks which admission
 * web page a Yes tap opens. The helper yes builds the launch intent, taps the button, waits for
 * OnlineAdmissionWebviewActivity to start after the network round trip, and returns that intent.
 * assertPage then checks the portal URL, the menu title and the school id in that intent. The
 * detail field keeps the last screen opened, so a test can tap No on it afterwards.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolDetailModel;
import com.bradetro.eprashasanapp.login.model.Registration.SelectStateSchoolList;

import com.google.gson.Gson;

import java.io.Serializable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SchoolDetailActivityTest extends AppTestCase {

    private SchoolDetailActivity detail;

    /** Opens the detail screen as the search screen does, taps Yes and returns the admission page started. */
    private Intent yes(Serializable school, boolean fromSelect, String type, boolean isfromAdmission) {
        // Callers pair a SchoolDetailModel with fromSelect false, or a SelectStateSchoolList with
        // fromSelect true. The fixed mobileNo is the value the first recorded token request is
        // expected to carry.
        Intent in = new Intent().putExtra("studentData", school).putExtra("fromSelect", fromSelect).putExtra("type", type)
                .putExtra("mobileNo", "9000000009").putExtra("newUser", true).putExtra("isfromAdmission", isfromAdmission);
        detail = Robolectric.buildActivity(SchoolDetailActivity.class, in).setup().get();
        detail.findViewById(R.id.btn_search).performClick();
        Intent[] page = new Intent[1];
        // The lambda cannot assign a local variable, so the one-element array holds the intent it
        // finds while waitFor polls.
        waitFor(() -> (page[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(OnlineAdmissionWebviewActivity.class.getName(), page[0].getComponent().getClassName());
        return page[0];
    }

    private static void assertPage(Intent page, int schoolId, String path, String menuName) {
        String url = page.getStringExtra("url");
        // The regex fixes the host, the port, the school id and the page path, and allows only a
        // 32-character word token as the query. The url is also the failure message, so a mismatch
        // prints the actual address.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:8081/portal/" + schoolId + "/" + path + "\\?token=\\w{32}"));
        assertEquals(menuName, page.getStringExtra("menuName"));
        assertEquals(schoolId, page.getExtras().getInt("schoolId"));
    }

    @Test
    public void yesOpensTheAdmissionPageOfEachKind() {
        SchoolDetailModel school = new Gson().fromJson(backend.data().getAsJsonArray("schools").get(0), SchoolDetailModel.class);
        // For this school, staff maps to teacher-registration and student to student-registration.
        // Student with isfromAdmission true maps to onlineadmission instead.
        assertPage(yes(school, false, "staff", false), 1325700001, "teacher-registration", "Staff Registartion");
        assertPage(yes(school, false, "student", false), 1325700001, "student-registration", "Student Registartion");
        assertPage(yes(school, false, "student", true), 1325700001, "onlineadmission", "Online Admission");
        // Each of the three yes calls issues its own token request, so three are recorded.
        assertEquals(3, backend.recorded("webToken").size());
        assertEquals("9000000009", backend.recorded("webToken").get(0).get("mobileNo"));
        // This is the screen from the last yes call. No only has to leave it finishing.
        detail.findViewById(R.id.txt_no).performClick();
        assertTrue(detail.isFinishing());
        // ButterKnife turns clicks back on from the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void schoolFromTheAreaListOpensItsOwnPortal() {
        SelectStateSchoolList school = new Gson().fromJson(backend.data().getAsJsonArray("schools").get(1), SelectStateSchoolList.class);
        // Record 1 reaches the helper through the area-list model, and its own id 1325700002
        // appears in the URL instead of 1325700001.
        assertPage(yes(school, true, "student", true), 1325700002, "onlineadmission", "Online Admission");
    }
}
