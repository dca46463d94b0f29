package com.bradetro.eprashasanapp.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationActivityTest extends AppTestCase {

    /** The session SchoolAdapter stores when a role is entered. */
    private RecyclerView open(String role, int userId) {
        SharedPref sharedPref = SharedPref.getInstance();
        sharedPref.initialize(RuntimeEnvironment.getApplication());
        sharedPref.putData("role", role);
        sharedPref.putInteger("schoolId", 1325700001);
        sharedPref.putInteger("UserId", userId);
        sharedPref.putData("hostingIP", Urls.BASE_URL);
        return Robolectric.buildActivity(NotificationActivity.class).setup().get().findViewById(R.id.recycler_notification_list);
    }

    /** The visible section headers and notification titles, top to bottom. */
    private static List<String> rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.header_id);
            TextView text = header != null ? header : list.getChildAt(i).findViewById(R.id.text_row_notification_info_name);
            if (text.getVisibility() == View.VISIBLE) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void teacherSeesTodayAndEarlierNotifications() {
        assertEquals(Arrays.asList("Today", "Staff meeting", "Earlier", "Unit test papers"), rows(open("Teacher", 104)));
    }

    @Test
    public void parentRolesSeeParentNotificationsAndOtherRolesNoData() {
        assertEquals(Arrays.asList("Today", "Parents meeting", "Yesterday", "Science homework",
                "Earlier", "Annual sports day", "Science fair photos"), rows(open("Father", 101)));

        RecyclerView list = open("Principal", 106);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.tvNoDataFound).getVisibility());
        assertNull(list.getAdapter());
    }
}
