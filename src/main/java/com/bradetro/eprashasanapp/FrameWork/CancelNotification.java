/*
 * Builds one GET to 8081/updateFCMToken from the token, the mobile number, a fixed device type 2
 * and the schoolId stored in SharedPref. It adds a bearer header from the "superrd" preferences
 * and queues the request on a new Volley queue. The reply and any error are only logged, and the
 * method returns before either arrives.
 */
package com.bradetro.eprashasanapp.FrameWork;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the push token for a phone number to 8081/updateFCMToken, the same request the messaging
 * services send. Logout sends an empty token so the server stops pushing to this device. The URL
 * and headers are built at once, so the caller may clear the preferences right after this call.
 */
public class CancelNotification {

    public static void sendTokenToCancelNotification(Context context, String token, String mobile) {
        SharedPref sharedPref = SharedPref.getInstance();
        // SharedPref must be initialised before getInteger; a missing schoolId is sent as 0.
        sharedPref.initialize(context);
        SharedPreferences preferences = context.getSharedPreferences("superrd", Context.MODE_PRIVATE);
        final String bearer = preferences.getString("", "");
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = Urls.BASE_URL + "8081/updateFCMToken?token=" + token + "&mobileNo=" + mobile + "&deviceType=2&schoolId=" + sharedPref.getInteger("schoolId");

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Both paths only log, at error level; no state changes either way.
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
                headers.put("Token", "Bearer " + bearer);
                return headers;
            }
        };
        // A 9-second timeout and no retries: a failed send is logged once and not tried again.
        request.setRetryPolicy(new DefaultRetryPolicy(9000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
