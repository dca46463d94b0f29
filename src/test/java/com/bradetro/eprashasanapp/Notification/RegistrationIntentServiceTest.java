package com.bradetro.eprashasanapp.Notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.SchoolBackend;

public class RegistrationIntentServiceTest extends AppTestCase {
    private static final String SENDER_ID = "123456789012";
    private final Application app = RuntimeEnvironment.getApplication();
    private int completed;

    @Before
    public void signedInWithFirebase() {
        SharedPref.getInstance().initialize(app);
        SharedPref.getInstance().putData("phone", "9000000002");
        SharedPref.getInstance().putInteger("schoolId", 1325700001);
        // What the build and google-services give the app: the instance-id components (registered as the merged
        // manifest would; messaging's registrar is left out, its auto-init would reach for Google's servers) and the options.
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.iid.Registrar",
                "com.google.firebase.components.ComponentRegistrar");
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar",
                "com.google.firebase.components.ComponentRegistrar");
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setProjectId("school-app")
                .setApplicationId("1:" + SENDER_ID + ":android:0123456789abcdef").setGcmSenderId(SENDER_ID)
                .setApiKey("AIzaSyA0123456789abcdefghijklmnopqrstuv").build());
        FirebaseInstanceId.getInstance();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed++;
            }
        }, new IntentFilter("registrationComplete"));
    }

    @After
    public void clearFirebase() {
        FirebaseInstanceId.clearInstancesForTest();
        FirebaseApp.clearInstancesForTest();
    }

    /** FCM can't run here: the token it would have registered is put in the instance-id store, where it leaves it. */
    private void fcmIssues(String token) {
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + SENDER_ID + "|*", "{\"token\":\"" + token + "\",\"appVersion\":\"61\",\"timestamp\":"
                        + System.currentTimeMillis() + "}").commit();
    }

    @Test
    public void newTokenOfEitherMessagingServiceIsSentForStoredPhoneAndSchool() {
        fcmIssues("token-a");
        Robolectric.buildService(MyInstanceIDListenerService.class).create().get().onNewToken("token-a");
        waitFor(() -> backend.recorded("fcmToken").size() == 1);
        fcmIssues("token-b");
        Robolectric.buildService(MyGcmListenerService.class).create().get().onNewToken("token-b");
        waitFor(() -> backend.recorded("fcmToken").size() == 2);
        for (int i = 0; i < 2; i++) {
            Map<String, String> sent = backend.recorded("fcmToken").get(i);
            assertEquals(i == 0 ? "token-a" : "token-b", sent.get("token"));
            assertEquals("9000000002", sent.get("mobileNo"));
            assertEquals("1325700001", sent.get("schoolId"));
        }
    }

    @Test
    public void serviceSendsTokenOnlyWhenChangedAndAlwaysBroadcasts() {
        fcmIssues("token-a");
        Robolectric.buildService(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class)).create().startCommand(0, 1);
        waitFor(() -> completed == 1 && backend.recorded("fcmToken").size() == 1);
        assertEquals("token-a", backend.recorded("fcmToken").get(0).get("token"));
        assertEquals("9000000002", backend.recorded("fcmToken").get(0).get("mobileNo"));

        Robolectric.buildService(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class)).create().startCommand(0, 2);
        waitFor(() -> completed == 2);
        fcmIssues("token-b");
        Robolectric.buildService(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class)).create().startCommand(0, 3);
        waitFor(() -> completed == 3 && backend.recorded("fcmToken").size() == 2);
        assertEquals("token-b", backend.recorded("fcmToken").get(1).get("token"));
    }

    @Test
    public void tokenNotYetIssuedIsNotSentAndIsSentOnceIssued() {
        Robolectric.buildService(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class)).create().startCommand(0, 1);
        waitFor(() -> completed == 1);
        fcmIssues("token-a");
        Robolectric.buildService(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class)).create().startCommand(0, 2);
        waitFor(() -> completed == 2 && backend.recorded("fcmToken").stream().anyMatch(sent -> "token-a".equals(sent.get("token"))));
        assertEquals(1, backend.recorded("fcmToken").size());
    }

    @Test
    public void tokenWhoseUploadFailedIsSentOnTheNextRun() {
        fcmIssues("token-a");
        backend.stop();
        Robolectric.buildService(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class)).create().startCommand(0, 1);
        SharedPreferences sentToken = app.getSharedPreferences("superrd", Context.MODE_PRIVATE);
        waitFor(() -> completed == 1 && sentToken.getString("", "").isEmpty());

        backend = SchoolBackend.start();
        Robolectric.buildService(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class)).create().startCommand(0, 2);
        waitFor(() -> completed == 2 && backend.recorded("fcmToken").size() == 1);
        assertEquals("token-a", backend.recorded("fcmToken").get(0).get("token"));
    }
}
