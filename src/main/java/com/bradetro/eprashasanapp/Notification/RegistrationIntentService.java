/*
 * Gets the device's Firebase messaging token on the service's worker thread and reports it to the
 * school server when it differs from the last value stored. onHandleIntent compares the new token
 * with the one kept in the private "superrd" preferences, saves it and calls
 * sendRegistrationToServer. That method sends a GET carrying the token, the saved phone number and
 * the school id through one shared Volley queue. Its callbacks rewrite the stored value: the token
 * on success, an empty string on failure, so the next run sees a difference and reports again. A
 * local "registrationComplete" broadcast follows every run.
 */
package com.bradetro.eprashasanapp.Notification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};
    private SharedPreferences preferences;
    private SharedPreferences.Editor ed;
    /**
     * Static, so every instance of the service shares one queue, created lazily on first use.
     */
    private static RequestQueue queue;
    SharedPref sharedPref = SharedPref.getInstance();

    public RegistrationIntentService() {
        super(TAG);
    }
    /**
     * Returns START_STICKY in place of IntentService's default, asking the system to recreate the
     * service if its process is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        preferences = getSharedPreferences("superrd", Context.MODE_PRIVATE);

        // getToken can return null while no token exists yet; in that case nothing is saved or
        // sent, but the broadcast still goes out.
        String newToken = FirebaseInstanceId.getInstance().getToken();

        try
        {
            String storedToken = preferences.getString("", "");

            // Only report the token when it is new or has changed
            if (newToken != null && (storedToken.equalsIgnoreCase("") || !preferences.getString("", "").equalsIgnoreCase(newToken))) {
                // ed must be assigned here before the request is sent, because the Volley
                // callbacks write through this same editor.
                ed = preferences.edit();
                ed.putString("", newToken);
                ed.apply();
                sendRegistrationToServer(newToken);
            }

        } catch (Exception e)
        {
            // Any failure while comparing, saving or queueing is only logged.
            Log.d(TAG, "Failed to complete token refresh", e);
        }

        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(RegistrationIntentService.this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(final String Token) {
        // Uses the application context so the queue does not hold a reference to this short-lived
        // service.
        if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());

        String restApiMethod =Urls.BASE_URL + "8081/updateFCMToken?token="+ Token +"&mobileNo=" + sharedPref.getString("phone") + "&deviceType=2&schoolId="+ sharedPref.getInteger("schoolId");

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, restApiMethod,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.e("RESPONSE Token-> ", response.toString());
                // commit writes synchronously, unlike the apply used before sending.
                ed.putString("", Token);
                ed.commit();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("msgsgs  ", error.toString());
                // Clearing the stored value makes the next run treat the token as changed and send
                // it again.
                ed.putString("", "");
                ed.commit();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The header sends back whatever value is currently stored in the preferences.
                headers.put("Token", "Bearer " + preferences.getString("", ""));
                return headers;
            }
        };
        // A 9000 ms timeout with 0 retries, so each report is attempted exactly once.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(9000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(jsObjRequest);
        Log.e("serverReq",String.valueOf(jsObjRequest));

    }

    /**
     * POSTs the token to hostingIP's sendNotification path with a fixed title and message. Both
     * callbacks only log the result, and nothing in the preferences is changed.
     */
    private void sendRegistrationToServerNew(final String Token) {

        if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());

        String restApiMethod = sharedPref.getString("hostingIP") + "8082/sendNotification?token="+ Token +"&title=t&deviceType=2&message1=msg";

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, restApiMethod, null,
                new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.e("RESPONSE Token-> ", response.toString());
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("msgsgs  ", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Token", "Bearer " + preferences.getString("", ""));
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(9000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(jsObjRequest);
        Log.e("serverReq",String.valueOf(jsObjRequest));

    }
}
