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

    private static Intent next(SearchSchoolByIdActivity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void knownIdOpensDetailOrGroupListShowingThatSchool() {
        SearchSchoolByIdActivity a = open();
        ((EditText) a.findViewById(R.id.edtSchoolId)).setText("1325700004");
        a.findViewById(R.id.btnSchoolDetail).performClick();
        Intent detail = next(a);
        assertEquals(SchoolDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("staff", detail.getStringExtra("type"));
        assertEquals("9000000009", detail.getStringExtra("mobileNo"));
        assertFalse(detail.getBooleanExtra("fromSelect", true));
        SchoolDetailActivity d = Robolectric.buildActivity(SchoolDetailActivity.class, detail).setup().get();
        assertEquals("Riverside English School", ((TextView) d.findViewById(R.id.txt_school_name)).getText().toString());
        assertEquals("Farida Sheikh", ((TextView) d.findViewById(R.id.txt_principal_name)).getText().toString());

        a.findViewById(R.id.btnSchoolList).performClick();
        Intent list = next(a);
        assertEquals(SchoolListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1325700004, (int) ((SchoolDetailModel) list.getSerializableExtra("studentData")).getSchoolId());
    }

    @Test
    public void areaSchoolGoesOnOnlyWhileItsIdIsTheOneSearched() {
        SelectStateSchoolList row = new Gson().fromJson(backend.data().getAsJsonArray("schools").get(1), SelectStateSchoolList.class);
        Intent in = new Intent().putExtra("type", "staff").putExtra("schoolId", "1325700002").putExtra("studentData", row)
                .putExtra("fromSelect", true);
        SearchSchoolByIdActivity a = Robolectric.buildActivity(SearchSchoolByIdActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.edtSchoolId)).setText("1325700004");
        a.findViewById(R.id.btnSchoolList).performClick();
        Intent list = next(a);
        assertFalse(list.getBooleanExtra("fromSelect", true));
        assertEquals(1325700004, (int) ((SchoolDetailModel) list.getSerializableExtra("studentData")).getSchoolId());
    }

    @Test
    public void unknownIdShowsToastAndStays() {
        SearchSchoolByIdActivity a = open();
        ((EditText) a.findViewById(R.id.edtSchoolId)).setText("1325799999");
        a.findViewById(R.id.btnSchoolDetail).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.search_school_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void chosenAreaOpensItsSchoolList() {
        SearchSchoolByIdActivity a = open();
        Spinner state = a.findViewById(R.id.spinnerState);
        Spinner district = a.findViewById(R.id.spinnerDistrict);
        Spinner taluka = a.findViewById(R.id.spinnerTaluka);
        waitFor(() -> taluka.getCount() == 3);
        // another state reloads the districts and talukas below it
        state.setSelection(1);
        waitFor(() -> "Bardez".equals(taluka.getSelectedItem()));
        assertEquals("North Goa", district.getSelectedItem());
        state.setSelection(0);
        waitFor(() -> taluka.getCount() == 3);
        taluka.setSelection(2);
        a.findViewById(R.id.btnSearchByArea).performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectStateSchoolListActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(1, in.getIntExtra("stateId", 0));
        assertEquals(11, in.getIntExtra("districtId", 0));
        assertEquals(113, in.getIntExtra("talukaId", 0));
        assertEquals("staff", in.getStringExtra("type"));
    }
}
