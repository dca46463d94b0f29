/*
 * Tests the push message handler. A data message with a title and a body becomes one posted
 * notification. A link after "|" in the body is split off and saved in the superrd preferences
 * under notification_web_url, and tapping the notification opens NotificationLandingActivity. The
 * second test checks that a body without a link, or no body at all, still yields a notification.
 */
package com.bradetro.eprashasanapp.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.login.view.NotificationLandingActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyGcmListenerServiceTest extends AppTestCase {

    @Test
    public void pushMessagePostsNotificationThatOpensLandingPage() {
        // The service is only created, not started; onMessageReceived is then called on it
        // directly.
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        // FCM can't run here: the test hands in the data message FCM would deliver.
        service.onMessageReceived(new RemoteMessage.Builder("school@fcm.googleapis.com")
                .addData("title", "Parents meeting")
                .addData("body", "Meeting on Saturday|http://127.0.0.15:8081/portal/notice/1")
                .build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one, because a single message must post a single notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Parents meeting", notification.extras.getString(Notification.EXTRA_TITLE));
        // Only the text before "|" is shown; the link after it goes to preferences, not into the
        // notification.
        assertEquals("Meeting on Saturday", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("http://127.0.0.15:8081/portal/notice/1",
                service.getSharedPreferences("superrd", Context.MODE_PRIVATE).getString("notification_web_url", ""));
        // The saved intent of the pending intent shows where a tap leads, without firing it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationLandingActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void pushMessageWithoutLinkOrWithoutBodyStillPostsNotification() {
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage.Builder("school@fcm.googleapis.com")
                .addData("title", "Holiday")
                .addData("body", "School is closed on Monday")
                .build());
        // Matched by text rather than by position, so the check holds however many notifications
        // the manager holds.
        assertTrue(shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> "School is closed on Monday".equals(n.extras.getString(Notification.EXTRA_TEXT))));

        // This message has no body key at all; the title alone must still produce a notification.
        service.onMessageReceived(new RemoteMessage.Builder("school@fcm.googleapis.com")
                .addData("title", "Fee reminder")
                .build());
        assertTrue(shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> "Fee reminder".equals(n.extras.getString(Notification.EXTRA_TITLE))));
    }
}
