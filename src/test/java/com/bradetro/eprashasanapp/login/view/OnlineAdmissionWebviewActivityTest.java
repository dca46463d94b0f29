/*
 * Drives OnlineAdmissionWebviewActivity after an online admission: it loads the url extra in its
 * WebView, and its login button and confirm dialog check the mobile number with the backend. The
 * reply opens RoleActivity when the number has roles, or shows an "admission not completed" dialog
 * when it has none. For a known user who arrives from the menu, the home icon leads to the same
 * role list. Every successful path must set loginstatus in SharedPref.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class OnlineAdmissionWebviewActivityTest extends AppTestCase {

    private static final String URL = "http://127.0.0.1:8081/portal/1325700002/onlineadmission?token=abc";

    /**
     * Opens the page for a new user back from admission with that number, checks that the WebView
     * loaded the url extra, then taps login and accepts the confirmation. The backend answers
     * asynchronously, so callers wait for the effect they expect.
     */
    private OnlineAdmissionWebviewActivity loginAfterAdmission(String mobileNo) {
        Intent intent = new Intent().putExtra("url", URL).putExtra("mobileNo", mobileNo)
                .putExtra("schoolId", 1325700002).putExtra("newUser", true);
        OnlineAdmissionWebviewActivity page = Robolectric.buildActivity(OnlineAdmissionWebviewActivity.class, intent).setup().get();
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        page.findViewById(R.id.btn_login).performClick();
        // Accepts the dialog that the login button shows, through its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return page;
    }

    @Test
    public void loginWithRolesOpensTheRoleList() {
        OnlineAdmissionWebviewActivity page = loginAfterAdmission("9000000001");
        // Finishing is the sign that the backend answered with roles, so the started intent is
        // read only after that.
        waitFor(() -> page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RoleActivity.class.getName(), next.getComponent().getClassName());
        // The "from" extra tells RoleActivity the admission screen sent it, and onlinePhone
        // carries the number used to log in.
        assertEquals("OnlineAdmission", next.getStringExtra("from"));
        assertEquals("9000000001", next.getStringExtra("onlinePhone"));
        assertTrue(SharedPref.getInstance().getBoolean("loginstatus"));
    }

    @Test
    public void loginWithoutRolesSaysAdmissionNotCompleted() {
        OnlineAdmissionWebviewActivity page = loginAfterAdmission("9000000009");
        // The dialog message is polled because the reply arrives asynchronously. The number
        // 9000000009 has no roles in the backend data.
        waitFor(() -> "Your admission process not completed!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Null means no screen was started, so the user stays on the admission page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void homeIconOfAKnownUserOpensTheRoleList() {
        // Without newUser and with a menuName, the page shows the menu name as its heading and
        // hides the login button.
        Intent intent = new Intent().putExtra("url", URL).putExtra("mobileNo", "9000000001")
                .putExtra("schoolId", 1325700002).putExtra("menuName", "Online Admission");
        OnlineAdmissionWebviewActivity page = Robolectric.buildActivity(OnlineAdmissionWebviewActivity.class, intent).setup().get();
        assertEquals("Online Admission", ((TextView) page.findViewById(R.id.tvHeading)).getText().toString());
        // INVISIBLE rather than GONE: the button keeps its space in the layout.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btn_login).getVisibility());
        page.findViewById(R.id.imageview).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the dialog posted before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9000000001", next.getStringExtra("onlinePhone"));
        assertTrue(SharedPref.getInstance().getBoolean("loginstatus"));
    }
}
