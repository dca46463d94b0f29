/*
 * Exercises RegisterAsStudentActivity for the first school in the backend data. The screen fills
 * its year, standard and division spinners and its fee texts, and the pay button refuses an
 * incomplete form one field at a time. On a full form it records a registration and an admission
 * login, then opens RegistrationPaymentActivity with the fee split the server returned. open()
 * comes first in every test and waits for the division spinner, so the lists are in place before
 * they are read.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolList;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RegisterAsStudentActivityTest extends AppTestCase {
    private static final String MOBILE = "9111111111";

    /** As SchoolListAdapter's row click starts it for a student of the first school. */
    private RegisterAsStudentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAsStudentActivity.class);
        // schoolDetail is the first "schools" entry of the backend data, parsed with Gson into
        // SchoolList, so the screen describes the same school the backend serves.
        intent.putExtra("schoolDetail", new Gson().fromJson(backend.data().getAsJsonArray("schools").get(0), SchoolList.class));
        intent.putExtra("mobileNo", MOBILE);
        intent.putExtra("newUser", true);
        RegisterAsStudentActivity activity = Robolectric.buildActivity(RegisterAsStudentActivity.class, intent).setup().get();
        Spinner division = activity.findViewById(R.id.edt_div);
        // The division spinner gets its adapter only after an asynchronous load, so reading it
        // earlier would find null.
        waitFor(() -> division.getAdapter() != null);
        return activity;
    }

    /**
     * Joins the adapter items' text with commas in adapter order, e.g. a two-division spinner
     * gives "A,B".
     */
    private static String items(Spinner spinner) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            text.append(i == 0 ? "" : ",").append(spinner.getAdapter().getItem(i));
        }
        return text.toString();
    }

    @Test
    public void loadsYearsStandardsDivisionsAndFee() {
        RegisterAsStudentActivity activity = open();
        assertEquals("2024-2025,2023-2024", items(activity.findViewById(R.id.edt_new_year)));
        assertEquals("8th,9th,10th", items(activity.findViewById(R.id.edt_new_std)));
        assertEquals("A,B", items(activity.findViewById(R.id.edt_div)));
        // Fees are shown with an "Rs. " prefix. The registration fee, 170, is the amount later
        // sent to payment.
        assertEquals("Rs. 13200", ((TextView) activity.findViewById(R.id.txt_school_fees_val)).getText().toString());
        assertEquals("Rs. 170", ((TextView) activity.findViewById(R.id.txt_reg_fees_val)).getText().toString());
    }

    @Test
    public void eachEmptyFieldAndNoGenderIsRefused() {
        RegisterAsStudentActivity activity = open();
        int[] fields = {R.id.edt_initials, R.id.edt_fname, R.id.edt_mName, R.id.edt_lname, R.id.edt_password};
        String[] toasts = {"Please Enter Initials.", "Please Enter First Name.", "Please Enter Middle Name.",
                "Please Enter Last Name.", "Please Enter Password."};
        // Each click stops at the first empty field in this fixed order. That field is then filled
        // with "x", so the next click reaches the next check, and filling the fields in another
        // order would change which toast appears.
        for (int i = 0; i < fields.length; i++) {
            activity.findViewById(R.id.btn_pay).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) activity.findViewById(fields[i])).setText("x");
        }
        activity.findViewById(R.id.btn_pay).performClick();
        // Gender is checked last, after all the text fields.
        assertEquals("Please Enter Gender.", ShadowToast.getTextOfLatestToast());
        // No click passed validation, so no registration request was recorded.
        assertTrue(backend.recorded("registration").isEmpty());
    }

    @Test
    public void fullFormRegistersAndOpensPaymentWithServerFee() {
        RegisterAsStudentActivity activity = open();
        // last year was 2023-2024; the new year stays 2024-2025
        ((Spinner) activity.findViewById(R.id.edt_old_year)).setSelection(1);
        // Idling lets the spinner's selection listener run before the form is filled and
        // submitted.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_initials)).setText("Mr");
        ((EditText) activity.findViewById(R.id.edt_fname)).setText("Rohan");
        ((EditText) activity.findViewById(R.id.edt_mName)).setText("Vijay");
        ((EditText) activity.findViewById(R.id.edt_lname)).setText("Kale");
        ((EditText) activity.findViewById(R.id.edt_password)).setText("secret 1");
        // Tapping con_male is what makes the request carry "Male" with a capital letter.
        activity.findViewById(R.id.con_male).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        // The payment screen starts only after both the registration and the admission calls have
        // answered.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Map<String, String> registration = backend.recorded("registration").get(0);
        assertEquals("Male", registration.get("gender"));
        // Old-year index 1 (2023-2024) is sent as id 4, the default new year 2024-2025 as id 5,
        // and the first standard and division as 11 and 111.
        assertEquals("4", registration.get("oldYearId"));
        assertEquals("5", registration.get("yearId"));
        assertEquals("11", registration.get("standardId"));
        assertEquals("111", registration.get("divisionId"));
        // The admission login uses the mobile number as userName and sends the typed password as
        // it is, including its space.
        assertEquals(MOBILE, backend.recorded("admission").get(0).get("userName"));
        assertEquals("secret 1", backend.recorded("admission").get(0).get("password"));
        assertEquals("Student Registered Successfully!", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationPaymentActivity.class.getName(), next.getComponent().getClassName());
        // The amount is the sum of the two parts the server returned: 20 + 150 = 170, the same as
        // the registration fee shown on the form.
        assertEquals("170", next.getStringExtra("amount"));
        assertEquals("20", next.getStringExtra("companyFee"));
        assertEquals("150", next.getStringExtra("prospectFee"));
        assertEquals(1325700001, next.getIntExtra("schoolId", 0));
        assertEquals(MOBILE, next.getStringExtra("mobileNo"));
        assertEquals(703, next.getIntExtra("renewId", 0)); // issued after data.json's last (702)
    }
}
