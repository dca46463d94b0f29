package com.bradetro.eprashasanapp.login.logindataHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.android.volley.NetworkDispatcher;
import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** LoginDataHandler's other calls, as a screen makes them, against the stand-in. */
public class LoginDataHandlerTest extends AppTestCase {

    @Test
    public void menuTokenAndDeviceDetailsReachTheBackend() {
        List<String> answered = new ArrayList<>();
        LoginDataHandler handler = LoginDataHandler.getInstance();
        handler.initialization(new VolleyCallbackInterface() {
            @Override
            public void successCallBack(String result, String tag) {
                answered.add(tag);
            }

            @Override
            public void errorCallBack(String result, String tag) {
                answered.add("error " + tag);
            }
        }, Robolectric.buildActivity(Activity.class).setup().get());
        SharedPref pref = SharedPref.getInstance();
        pref.putData("hostingIP", Urls.BASE_URL);
        pref.putData("phone", "9000000002");
        pref.putInteger("UserId", 105);

        handler.getMenu("Teacher", 1325700001);
        waitFor(() -> answered.contains("Menu Details"));
        long dispatchers = volleyDispatchers();
        handler.getToken();
        waitFor(() -> answered.contains("getToken"));
        assertFalse(pref.getString("token").isEmpty());
        assertEquals("9000000002", backend.recorded("webToken").get(0).get("mobileNo"));
        handler.getSaveDeviceDetails("9000000002", "IMEI-1");
        waitFor(() -> !backend.recorded("deviceDetails").isEmpty());
        assertEquals("IMEI-1", backend.recorded("deviceDetails").get(0).get("IMEICode"));
        // the later requests went through the queue of the first: no new dispatcher threads
        assertEquals(dispatchers, volleyDispatchers());
    }

    private static long volleyDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }
}
