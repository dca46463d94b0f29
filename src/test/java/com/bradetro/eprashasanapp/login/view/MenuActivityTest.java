/*
 * Checks that MenuActivity, started with a stored Teacher session, opens the school portal in
 * Chrome and finishes, while the rest of onCreate still fills the header and the drawer. The
 * session goes straight into the "EPrashasanApp" preferences before the activity is built, so the
 * launch URL and the header texts can only come from those values.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MenuActivityTest extends AppTestCase {

    @Test
    public void opensTheSchoolPortalInACustomTabAndCloses() {
        // the session as a Login on the Teacher row of 9000000001 leaves it
        RuntimeEnvironment.getApplication().getSharedPreferences("EPrashasanApp", Context.MODE_PRIVATE).edit()
                .putString("phone", "9000000001").putString("role", "Teacher").putInt("schoolId", 1325700002)
                .putInt("UserId", 104).putString("webviewURL", "http://127.0.0.1:8081/portal")
                .putString("schoolName", "Green Valley Primary School").putString("schoolLogo", "http://127.0.0.1:8081/img/placeholder.png")
                .putString("UserName", "Meena Joshi").putString("year_text", "2024-2025").commit();
        // setup() runs create, start and resume, and the portal tab is started during that
        // sequence, so the next started activity can be read right after it.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, new Intent()).setup().get();
        // getNextStartedActivity consumes the intent, so it is read once and the checks below all
        // use this one copy.
        Intent tab = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        // The mb query value starts with the stored phone and carries the stored schoolId among
        // its dash-separated fields, and a slash is added after the stored webviewURL before the
        // query.
        assertEquals("http://127.0.0.1:8081/portal/?mb=9000000001-68-0-0-1325700002-2", tab.getDataString());
        // isFinishing is true because the activity called finish() after starting the tab, yet the
        // views checked below were inflated in the same onCreate.
        assertTrue(menu.isFinishing());
        // the rest of onCreate ran: header, drawer and its three items
        assertEquals("Green Valley Primary School", ((TextView) menu.findViewById(R.id.tvDashboard)).getText().toString());
        assertEquals("Meena Joshi", ((TextView) menu.findViewById(R.id.txt_username)).getText().toString());
        // The drawer adapter must hold exactly three items for this Teacher session.
        assertEquals(3, ((RecyclerView) menu.findViewById(R.id.recycler_menu)).getAdapter().getItemCount());
    }
}
