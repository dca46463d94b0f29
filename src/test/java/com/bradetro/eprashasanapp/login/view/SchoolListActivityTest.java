/*
 * Checks the school group list screen. For a given school it shows the school's name and three
 * rows, and tapping a row starts the registration form that matches the type extra. That form
 * receives the tapped row's school and the mobile number. The loop repeats the same steps for each
 * type, with types and forms paired by index.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolDetailModel;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolList;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SchoolListActivityTest extends AppTestCase {

    @Test
    public void groupSchoolsListedAndTapOpensTheFormOfTheType() {
        SchoolDetailModel school = new Gson().fromJson(backend.data().getAsJsonArray("schools").get(1), SchoolDetailModel.class);
        String[] types = {"student", "staff"};
        Class<?>[] forms = {RegisterAsStudentActivity.class, RegisterAsTeacherActivity.class};
        // With i = 0 the test expects student to open RegisterAsStudentActivity. With i = 1 it
        // expects staff to open RegisterAsTeacherActivity.
        for (int i = 0; i < types.length; i++) {
            Intent in = new Intent().putExtra("studentData", school).putExtra("fromSelect", false).putExtra("type", types[i])
                    .putExtra("mobileNo", "9000000009").putExtra("newUser", true);
            SchoolListActivity screen = Robolectric.buildActivity(SchoolListActivity.class, in).setup().get();
            assertEquals("Green Valley Primary School", ((TextView) screen.findViewById(R.id.txt_school_name)).getText().toString());
            RecyclerView list = screen.findViewById(R.id.recycle_school_list);
            // The adapter is set only after the list data arrives, so the test waits before it
            // lays the list out.
            waitFor(() -> list.getAdapter() != null);
            // An explicit measure, then a layout at 480 by 800, makes the RecyclerView bind its
            // rows so they exist as children that can be counted and clicked.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            assertEquals(3, list.getChildCount());
            assertEquals("GVJC", ((TextView) list.getChildAt(2).findViewById(R.id.tvAliceName)).getText().toString());
            list.getChildAt(2).performClick();
            Intent form = shadowOf(screen).getNextStartedActivity();
            assertEquals(forms[i].getName(), form.getComponent().getClassName());
            // The form carries the tapped row's id, 1325700003, and not the launch school's id of
            // 1325700002.
            assertEquals(1325700003, (int) ((SchoolList) form.getSerializableExtra("schoolDetail")).getSchoolId());
            assertEquals("9000000009", form.getStringExtra("mobileNo"));
        }
    }
}
