/*
 * Checks that NotificationLandingActivity opens the URL last saved under "notification_web_url" in
 * the "superrd" preferences as a VIEW intent, unchanged, and then finishes.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.bradetro.eprashasanapp.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationLandingActivityTest extends AppTestCase {

    @Test
    public void opensStoredNotificationUrlInCustomTabAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // the url MyGcmListenerService stored from the last push message
        app.getSharedPreferences("superrd", Context.MODE_PRIVATE).edit()
                .putString("notification_web_url", "http://127.0.0.15:8081/portal/notice/1").commit();
        // NEW_TASK with CLEAR_TASK is how a notification tap launches the activity, so the test
        // builds the same intent.
        Intent tap = new Intent(app, NotificationLandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Only create() is run, so the tab must be started and finish() called from onCreate
        // itself.
        NotificationLandingActivity page = Robolectric.buildActivity(NotificationLandingActivity.class, tap).create().get();

        Intent tab = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The data string must equal the stored URL exactly, with no path or query added.
        assertEquals("http://127.0.0.15:8081/portal/notice/1", tab.getDataString());
        assertTrue(page.isFinishing());
    }
}
