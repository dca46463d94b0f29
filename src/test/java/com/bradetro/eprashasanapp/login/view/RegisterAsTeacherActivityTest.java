/*
 * Covers RegisterAsTeacherActivity for the first school in the backend data. The pay button checks
 * the fields in a fixed order. A full form records a staff registration and a staffRouting login,
 * stores the phone, and opens RoleActivity. The second test carries on into a RoleActivity built
 * from that started intent and logs the new staff row in as Teacher.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolList;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RegisterAsTeacherActivityTest extends AppTestCase {
    private static final String MOBILE = "9222222222";

    /** As SchoolListAdapter's row click starts it for staff of the first school. */
    private RegisterAsTeacherActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAsTeacherActivity.class);
        // The school comes from the backend data, as in the student form, so the registration
        // targets a school the backend knows.
        intent.putExtra("schoolDetail", new Gson().fromJson(backend.data().getAsJsonArray("schools").get(0), SchoolList.class));
        intent.putExtra("mobileNo", MOBILE);
        intent.putExtra("newUser", true);
        return Robolectric.buildActivity(RegisterAsTeacherActivity.class, intent).setup().get();
    }

    @Test
    public void eachEmptyFieldAndNoGenderIsRefused() {
        RegisterAsTeacherActivity activity = open();
        int[] fields = {R.id.edt_initials, R.id.edt_fname, R.id.edt_mName, R.id.edt_lname, R.id.edt_password};
        String[] toasts = {"Please Enter Initials.", "Please Enter First Name.", "Please Enter Middle Name.",
                "Please Enter Last Name.", "Please Enter Password."};
        // Each click stops at the first empty field, and filling it with "x" moves the next click
        // on to the next check.
        for (int i = 0; i < fields.length; i++) {
            activity.findViewById(R.id.btn_pay).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) activity.findViewById(fields[i])).setText("x");
        }
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("Please Enter Gender.", ShadowToast.getTextOfLatestToast());
        // Since validation never passed, no staffRegistration request exists.
        assertTrue(backend.recorded("staffRegistration").isEmpty());
    }

    @Test
    public void fullFormRegistersStaffWhoThenSignsInToTheRole() {
        RegisterAsTeacherActivity activity = open();
        ((EditText) activity.findViewById(R.id.edt_initials)).setText("Mrs");
        ((EditText) activity.findViewById(R.id.edt_fname)).setText("Kavita");
        ((EditText) activity.findViewById(R.id.edt_mName)).setText("Anil");
        ((EditText) activity.findViewById(R.id.edt_lname)).setText("Shinde");
        ((EditText) activity.findViewById(R.id.edt_password)).setText("pass");
        // The teacher radio button makes staffRole "ROLE_TEACHINGSTAFF". The gender is sent in
        // lower case here ("female"), unlike the student form's "Male".
        activity.findViewById(R.id.radioButtonTeacher).performClick();
        activity.findViewById(R.id.con_female).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        // RoleActivity starts only after the registration and routing calls have answered.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Map<String, String> staff = backend.recorded("staffRegistration").get(0);
        assertEquals("female", staff.get("gender"));
        assertEquals("ROLE_TEACHINGSTAFF", staff.get("staffRole"));
        // The staffRouting login uses the mobile number as userName.
        assertEquals(MOBILE, backend.recorded("staffRouting").get(0).get("userName"));
        assertEquals("Staff Registered Successfully!", ShadowToast.getTextOfLatestToast());
        // The phone is stored in SharedPref, which is where RoleActivity reads the number whose
        // roles it lists.
        assertEquals(MOBILE, SharedPref.getInstance().getString("phone"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // no Chrome here: RoleActivity's Custom Tabs warm-up is not bound
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // The started intent is reused as it is, so RoleActivity gets exactly the extras the
        // registration screen gave it.
        RoleActivity roles = Robolectric.buildActivity(RoleActivity.class, next).setup().get();
        RecyclerView list = roles.findViewById(R.id.recycleRole);
        // Rows are read only once the adapter is set and at least one child view is laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The row's name joins the first and last names typed into the form.
        assertEquals("Kavita Shinde", ((TextView) list.getChildAt(0).findViewById(R.id.tvPersonName)).getText().toString());
        assertEquals("Teacher", ((TextView) list.getChildAt(0).findViewById(R.id.tvRole)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btnLoginToApp).performClick();
        // The role is stored at once on click.
        assertEquals("Teacher", SharedPref.getInstance().getString("role"));
        // staffId is filled in later by a backend call, so the test waits until it is no longer
        // empty.
        waitFor(() -> !SharedPref.getInstance().getString("staffId").isEmpty());
    }
}
