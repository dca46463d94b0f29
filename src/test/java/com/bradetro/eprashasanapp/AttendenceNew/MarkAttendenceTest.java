/*
 * Tests staff attendance end to end. A role row in RoleActivity starts MarkAttendence with school,
 * staff, device and org extras; the mark is written to the local attendence table, sent to the
 * backend and flagged as synced. firstRoleRow signs in a phone number and waits for the role list,
 * and rows reads the table back as strings, so a test can compare its whole content at once. Other
 * tests cover the hidden button, a mark kept offline and sent once the screen opens online, and
 * marks the backend refuses or cannot receive.
 */
package com.bradetro.eprashasanapp.AttendenceNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.Utils.DbHelper;
import com.bradetro.eprashasanapp.login.view.RoleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.SchoolBackend;

public class MarkAttendenceTest extends AppTestCase {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Same yyyy-MM-dd form as the stored date column and the sent attendedDate, because the
     * assertions compare them directly.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

    /** The first row of the role list for that signed-in number. */
    private View firstRoleRow(String phone) {
        SharedPref.getInstance().initialize(app);
        SharedPref.getInstance().putData("phone", phone);
        // no Chrome here: RoleActivity's Custom Tabs warm-up is not bound
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        RoleActivity roles = Robolectric.buildActivity(RoleActivity.class,
                new Intent(app, RoleActivity.class).putExtra("from", "RoleActivity")).setup().get();
        RecyclerView list = roles.findViewById(R.id.recycleRole);
        // The list fills only after the roles reply arrives, so the first row exists only once
        // waitFor sees a child.
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** "staffid schoolid date recsync" of each attendence row. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // recsync is read as an int: the assertions expect 1 for a row the backend accepted and 0
        // for one still unsent.
        Cursor c = new DbHelper(app).getReadableDatabase().rawQuery("select staffid, schoolid, date, recsync from attendence", null);
        while (c.moveToNext()) {
            rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getInt(3));
        }
        c.close();
        return rows;
    }

    @Test
    public void markFromTheRoleRowIsStoredSentAndSynced() {
        View row = firstRoleRow("9000000002");
        View button = row.findViewById(R.id.btnMarkAttendence);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Robolectric records the started intent instead of opening the screen; the test reads it
        // back and builds MarkAttendence from it.
        Intent next = shadowOf((RoleActivity) row.getContext()).getNextStartedActivity();
        assertEquals(MarkAttendence.class.getName(), next.getComponent().getClassName());
        // schoolid travels as an int extra while the other ids are strings, so it is read with
        // get() rather than getStringExtra.
        assertEquals(1325700001, next.getExtras().get("schoolid"));
        assertEquals("303", next.getStringExtra("staffid"));
        assertEquals("ATT-GVHS-01", next.getStringExtra("deviceid"));
        assertEquals("1", next.getStringExtra("orgid"));

        MarkAttendence mark = Robolectric.buildActivity(MarkAttendence.class, next).setup().get();
        mark.findViewById(R.id.btnMarkAttendence).performClick();
        // A row shows 1 only after the backend has replied, so waiting on the whole table covers
        // both the local write and the sync.
        waitFor(() -> rows().equals(Collections.singletonList("303 1325700001 " + today + " 1")));
        // The first attendance request the backend received, read as field names and values.
        Map<String, String> sent = backend.recorded("attendance").get(0);
        assertEquals("303", sent.get("staffId"));
        assertEquals("1325700001", sent.get("schoolId"));
        assertEquals(today, sent.get("attendedDate"));
        assertEquals("ATT-GVHS-01", sent.get("deviceId"));
        assertEquals(mark.getString(R.string.mark_attendance_success), ShadowToast.getTextOfLatestToast());

        // a second mark the same day is a second row, sent as well
        mark.findViewById(R.id.btnMarkAttendence).performClick();
        // The new row must end in 1 and the backend must hold two requests: a repeat mark on the
        // same day is not merged with the first.
        waitFor(() -> rows().size() == 2 && rows().get(1).endsWith(" 1") && backend.recorded("attendance").size() == 2);
    }

    @Test
    public void attendanceButtonIsHiddenWhenTheRoleHasNoAppAttendance() {
        assertEquals(View.GONE, firstRoleRow("9000000005").findViewById(R.id.btnMarkAttendence).getVisibility());
    }

    @Test
    public void offlineMarkStaysUnsyncedUntilTheScreenOpensOnline() {
        Intent intent = new Intent(app, MarkAttendence.class).putExtra("schoolid", Integer.valueOf(1325700001))
                .putExtra("staffid", "303").putExtra("deviceid", "ATT-GVHS-01").putExtra("orgid", "1");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so it can be restored later, when the test goes back online.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the screen treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MarkAttendence mark = Robolectric.buildActivity(MarkAttendence.class, intent).setup().get();
        mark.findViewById(R.id.btnMarkAttendence).performClick();
        // Offline, the mark goes no further than the local table, so one idle settles it without
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mark.getString(R.string.mark_attendance_saved_offline), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("303 1325700001 " + today + " 0"), rows());
        assertTrue(backend.recorded("attendance").isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        // No button is clicked here: opening the screen online is enough to send the pending row,
        // which then reads 1 after exactly one request.
        Robolectric.buildActivity(MarkAttendence.class, intent).setup();
        waitFor(() -> rows().equals(Collections.singletonList("303 1325700001 " + today + " 1")));
        assertEquals(1, backend.recorded("attendance").size());
    }

    @Test
    public void markTheBackendRefusesOrCannotReachStaysUnsynced() {
        // staff 304's school has not enabled attendance from the app: the backend refuses the mark
        Intent refused = new Intent(app, MarkAttendence.class).putExtra("schoolid", Integer.valueOf(1325700004))
                .putExtra("staffid", "304").putExtra("deviceid", "").putExtra("orgid", "1");
        MarkAttendence mark = Robolectric.buildActivity(MarkAttendence.class, refused).setup().get();
        mark.findViewById(R.id.btnMarkAttendence).performClick();
        // Even the refusal ends in a toast, so waiting for any toast shows that the reply has been
        // handled.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(mark.getString(R.string.mark_attendance_saved_offline), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("304 1325700004 " + today + " 0"), rows());

        // the backend is down: the unsent row and a new mark both fail and stay unsynced
        backend.stop();
        try {
            // Cleared so shownToastCount counts only the two failures below, one for each send.
            ShadowToast.reset();
            Intent unreachable = new Intent(app, MarkAttendence.class).putExtra("schoolid", Integer.valueOf(1325700001))
                    .putExtra("staffid", "303").putExtra("deviceid", "ATT-GVHS-01").putExtra("orgid", "1");
            Robolectric.buildActivity(MarkAttendence.class, unreachable).setup().get()
                    .findViewById(R.id.btnMarkAttendence).performClick();
            waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertEquals(mark.getString(R.string.mark_attendance_saved_offline), ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList("304 1325700004 " + today + " 0", "303 1325700001 " + today + " 0"), rows());
        } finally {
            // Runs even when an assertion above fails, so the backend field never stays on the
            // stopped server.
            backend = SchoolBackend.start();
        }
    }
}
