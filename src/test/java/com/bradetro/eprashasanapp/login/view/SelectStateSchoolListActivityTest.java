/*
 * Covers the area school list screen, which opens with a state, district and taluka id. open fixes
 * the state and district and varies only the taluka, so one taluka returns schools and another
 * returns none. The first test follows a tapped school through three screens. The list hands the
 * school back to the search screen, which fills in its id, and detail then passes the area row on
 * to the detail screen. The second test checks the empty case.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.model.Registration.SelectStateSchoolList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SelectStateSchoolListActivityTest extends AppTestCase {

    private SelectStateSchoolListActivity open(int talukaId) {
        Intent in = new Intent().putExtra("stateId", 1).putExtra("districtId", 11).putExtra("talukaId", talukaId)
                .putExtra("type", "student").putExtra("mobileNo", "9000000009")
                .putExtra("newUser", true).putExtra("isfromAdmission", true);
        return Robolectric.buildActivity(SelectStateSchoolListActivity.class, in).setup().get();
    }

    @Test
    public void tappedSchoolGoesBackToSearchAndOnToItsDetail() {
        // Taluka 111 yields two schools in the test data.
        SelectStateSchoolListActivity screen = open(111);
        RecyclerView list = screen.findViewById(R.id.recycle_school_list);
        waitFor(() -> list.getAdapter() != null);
        // A measure and a layout create the row views, so they can be counted and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("Green Valley Primary School", ((TextView) list.getChildAt(1).findViewById(R.id.tvSchoolName)).getText().toString());
        // Tapping the second row chooses school 1325700002.
        list.getChildAt(1).performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        // The list finishes itself on the same tap that starts the search screen.
        assertTrue(screen.isFinishing());
        assertEquals(SearchSchoolByIdActivity.class.getName(), back.getComponent().getClassName());

        SearchSchoolByIdActivity search = Robolectric.buildActivity(SearchSchoolByIdActivity.class, back).setup().get();
        // The tapped row's id arrives in the id field as text.
        assertEquals("1325700002", ((EditText) search.findViewById(R.id.edtSchoolId)).getText().toString());
        search.findViewById(R.id.btnSchoolDetail).performClick();
        Intent[] detail = new Intent[1];
        waitFor(() -> (detail[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(SchoolDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        // The field still holds the id that was handed over, so search forwards the area row with
        // fromSelect true instead of the lookup model.
        assertTrue(detail[0].getBooleanExtra("fromSelect", false));
        assertEquals(1325700002, (int) ((SelectStateSchoolList) detail[0].getSerializableExtra("studentData")).getSchoolId());
        // The isfromAdmission value set at open is still carried after two screen changes.
        assertTrue(detail[0].getBooleanExtra("isfromAdmission", false));
        SchoolDetailActivity detailScreen = Robolectric.buildActivity(SchoolDetailActivity.class, detail[0]).setup().get();
        assertEquals("Green Valley Primary School", ((TextView) detailScreen.findViewById(R.id.txt_school_name)).getText().toString());
    }

    @Test
    public void areaWithoutSchoolsShowsNoData() {
        // Taluka 113 has no schools in the test data.
        SelectStateSchoolListActivity screen = open(113);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Data found", ShadowToast.getTextOfLatestToast());
        // An empty result leaves the list with no adapter at all.
        assertNull(((RecyclerView) screen.findViewById(R.id.recycle_school_list)).getAdapter());
    }
}
