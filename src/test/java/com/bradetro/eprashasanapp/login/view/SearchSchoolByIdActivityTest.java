/*
 * Exercises the search screen's routes onward. An entered school id can open either the detail
 * screen or the group list, and a chosen state, district and taluka can open the area school list.
 * open launches the screen for a new staff user who is outside admission. next waits for the start
 * that follows the asynchronous id lookup and returns its intent. Some tests then build the
 * started screen from that intent, which checks that the extras are enough for it to show the
 * school.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolDetailModel;
import com.bradetro.eprashasanapp.login.model.Registration.SelectStateSchoolList;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchSchoolByIdActivityTest extends AppTestCase {

    private SearchSchoolByIdActivity open() {
        Intent in = new Intent().putExtra("type", "staff").putExtra("mobileNo", "9000000009")
                .putExtra("isfromAdmission", false).putExtra("newUser", true);
        return Robolectric.buildActivity(SearchSchoolByIdActivity.class, in).setup().get();
    }

    private static Intent next(SearchSchoolByIdActivity screen) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to next yields a
        // different start.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void knownIdOpensDetailOrGroupListShowingThatSchool() {
        SearchSchoolByIdActivity screen = open();
        ((EditText) screen.findViewById(R.id.edtSchoolId)).setText("1325700004");
        screen.findViewById(R.id.btnSchoolDetail).performClick();
        Intent detail = next(screen);
        assertEquals(SchoolDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("staff", detail.getStringExtra("type"));
        assertEquals("9000000009", detail.getStringExtra("mobileNo"));
        // The default true makes the assert fail if the extra is missing. A school found by id
        // lookup is marked as not coming from the area list.
        assertFalse(detail.getBooleanExtra("fromSelect", true));
        // Building the detail screen from the started intent shows that the extras alone let it
        // display the school's name and principal.
        SchoolDetailActivity detailScreen = Robolectric.buildActivity(SchoolDetailActivity.class, detail).setup().get();
        assertEquals("Riverside English School", ((TextView) detailScreen.findViewById(R.id.txt_school_name)).getText().toString());
        assertEquals("Farida Sheikh", ((TextView) detailScreen.findViewById(R.id.txt_principal_name)).getText().toString());

        // The same screen is reused, so the list button looks up the id still in the field.
        screen.findViewById(R.id.btnSchoolList).performClick();
        Intent list = next(screen);
        assertEquals(SchoolListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1325700004, (int) ((SchoolDetailModel) list.getSerializableExtra("studentData")).getSchoolId());
    }

    @Test
    public void areaSchoolGoesOnOnlyWhileItsIdIsTheOneSearched() {
        SelectStateSchoolList row = new Gson().fromJson(backend.data().getAsJsonArray("schools").get(1), SelectStateSchoolList.class);
        // The launch mimics a return from the area list with school 1325700002 already chosen.
        Intent in = new Intent().putExtra("type", "staff").putExtra("schoolId", "1325700002").putExtra("studentData", row)
                .putExtra("fromSelect", true);
        SearchSchoolByIdActivity screen = Robolectric.buildActivity(SearchSchoolByIdActivity.class, in).setup().get();
        ((EditText) screen.findViewById(R.id.edtSchoolId)).setText("1325700004");
        screen.findViewById(R.id.btnSchoolList).performClick();
        Intent list = next(screen);
        // fromSelect is false and the id is the new 1325700004, so the area row passed at launch
        // is not forwarded.
        assertFalse(list.getBooleanExtra("fromSelect", true));
        assertEquals(1325700004, (int) ((SchoolDetailModel) list.getSerializableExtra("studentData")).getSchoolId());
    }

    @Test
    public void unknownIdShowsToastAndStays() {
        SearchSchoolByIdActivity screen = open();
        ((EditText) screen.findViewById(R.id.edtSchoolId)).setText("1325799999");
        screen.findViewById(R.id.btnSchoolDetail).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.search_school_not_found), ShadowToast.getTextOfLatestToast());
        // The toast is the only outcome of an unknown id, and no screen starts.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void chosenAreaOpensItsSchoolList() {
        SearchSchoolByIdActivity screen = open();
        Spinner state = screen.findViewById(R.id.spinnerState);
        Spinner district = screen.findViewById(R.id.spinnerDistrict);
        Spinner taluka = screen.findViewById(R.id.spinnerTaluka);
        // The first state's talukas have loaded once the taluka spinner holds three entries.
        waitFor(() -> taluka.getCount() == 3);
        // another state reloads the districts and talukas below it
        state.setSelection(1);
        // After state 1 is chosen, that state's lists load, and the district and taluka selections
        // become North Goa and Bardez.
        waitFor(() -> "Bardez".equals(taluka.getSelectedItem()));
        assertEquals("North Goa", district.getSelectedItem());
        state.setSelection(0);
        // Choosing state 0 again reloads its talukas, so the test waits for the three entries
        // before it picks one.
        waitFor(() -> taluka.getCount() == 3);
        taluka.setSelection(2);
        screen.findViewById(R.id.btnSearchByArea).performClick();
        // The area button starts the list screen with no lookup, so the intent is read without
        // waiting.
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectStateSchoolListActivity.class.getName(), list.getComponent().getClassName());
        // Taluka position 2 under state position 0 yields stateId 1, districtId 11 and talukaId
        // 113. The ids come from the data, not from the spinner positions.
        assertEquals(1, list.getIntExtra("stateId", 0));
        assertEquals(11, list.getIntExtra("districtId", 0));
        assertEquals(113, list.getIntExtra("talukaId", 0));
        assertEquals("staff", list.getStringExtra("type"));
    }
}
