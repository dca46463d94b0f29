/*
 * Another FirebaseMessagingService that handles only token refreshes. Each new token is sent to
 * the server in a GET request that carries the token, phone number and school id. When the reply
 * has a message key, the token is saved to the superrd preferences. getHeaders sends the
 * previously saved token as a bearer value, and the static request queue is shared by every
 * instance of this service.
 */
package com.bradetro.eprashasanapp.Notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInstanceIDListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyInstanceIDLS";
    SharedPref sharedPref = SharedPref.getInstance();

    private SharedPreferences preferences;
    private SharedPreferences.Editor ed;
    private static RequestQueue queue;

    /**
     * Called when a new FCM token is generated.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        preferences = getSharedPreferences("superrd", Context.MODE_PRIVATE);
        // Initialised before sendRegistrationToServer so the phone and schoolId reads have a
        // context; ed is created here for the response listener to use.
        sharedPref.initialize(this);
        ed = preferences.edit();
        FirebaseInstanceId.getInstance().getToken();

        sendRegistrationToServer(token);
    }

    /**
     * Sends the new token to the app server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(final String token) {
        try {
            if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());
            JSONObject params = new JSONObject();
            params.put("tokenList", token);
            params.put("mobileNo", sharedPref.getString("phone"));
            Log.e("phone", sharedPref.getString("phone"));
            // The token, phone number and school id go in the query string, with deviceType fixed
            // at 2 and a null request body.
            JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.GET,Urls.BASE_URL + "8081/updateFCMToken?token="+token+"&mobileNo="+sharedPref.getString("phone")+"&deviceType=2&schoolId="+sharedPref.getInteger("schoolId"), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject msg) {
                    try {
                        // getString throws when message is missing, which skips saving the token
                        // below.
                        String message=msg.getString("message")+"";
                        ed.putString("",token);
                        ed.commit();
                        Log.e("msgs",message+"ghjh");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("msgsgs  ",error.toString());
                }
            })
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String>  headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    // Reads the token saved by an earlier successful call; when none exists, only
                    // an empty string follows Bearer.
                    headers.put("Token", "Bearer "+preferences.getString("",""));
                    return headers;
                }
            };

            // 9 second timeout with no retries; errors are only logged.
            request_json.setRetryPolicy(new DefaultRetryPolicy(9000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request_json);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
