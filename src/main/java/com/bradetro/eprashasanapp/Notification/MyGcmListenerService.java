/*
 * Receives Firebase Cloud Messaging messages and tokens. Each incoming message becomes a system
 * notification whose tap opens NotificationLandingActivity. The text after a '|' in the body is
 * saved to the superrd preferences as notification_web_url, and the data payload fields are then
 * copied into instance fields. A new token is sent to the server in a GET request whose URL
 * carries the token, phone number and school id from SharedPref. The SQLite helpers write the
 * copied fields to a local table and must be called in the order database, table, insert.
 */
package com.bradetro.eprashasanapp.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.view.NotificationLandingActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyInstanceIDLS";
    private SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    private SharedPreferences.Editor ed;
    /**
     * Static, so the queue is created once from the application context and reused across token
     * refreshes.
     */
    private static RequestQueue queue;
    SharedPref sharedPref = SharedPref.getInstance();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("notificationis", "onMessageReceived==" + remoteMessage.getData().get("userId"));
        // The notification is built before the fields below are assigned, so it reads the message
        // directly rather than these fields.
        sendNotification(remoteMessage);
        // These fields hold the latest message's data values for InsertDataIntoSQLiteDatabase; a
        // missing key stores null.
        not_title = remoteMessage.getData().get("title");
        notification_body = remoteMessage.getData().get("body");
        user_name = remoteMessage.getData().get("uid");
        to_id = remoteMessage.getData().get("to_id");
        fname = remoteMessage.getData().get("fname");
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.e("notification", "onNewToken");
        preferences = getSharedPreferences("superrd", Context.MODE_PRIVATE);
        // SharedPref must be initialised before sendRegistrationToServer reads phone and schoolId,
        // and ed must exist before the response listener writes through it.
        sharedPref.initialize(this);
        ed = preferences.edit();
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(final String token) {
        try {
            if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());
            JSONObject params = new JSONObject();
            params.put("tokenList", token);
            params.put("mobileNo", sharedPref.getString("phone"));
            Log.e("phone", sharedPref.getString("phone"));
            // All values travel in the query string and the request body is null; the URL is
            // BASE_URL plus port 8081 and the updateFCMToken path, with deviceType fixed at 2.
            JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.GET, Urls.BASE_URL + "8081/updateFCMToken?token=" + token + "&mobileNo="+sharedPref.getString("phone")+"&deviceType=2&schoolId="+sharedPref.getInteger("schoolId"), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject msg) {
                    try {
                        // If the reply has no message key, getString throws and the token is not
                        // saved.
                        String message = msg.getString("message") + "";
                        // Stored under the same preference key that getHeaders reads back for the
                        // Token header.
                        ed.putString("", token);
                        ed.commit();
                        Log.e("msgs", message + "ghjh");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("msgsgs  ", error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    // Sends the token saved by an earlier successful call, or an empty value after
                    // Bearer when none was saved.
                    headers.put("Token", "Bearer " + preferences.getString("", ""));
                    return headers;
                }
            };

            // 9 second timeout and no retries; failures are only logged.
            request_json.setRetryPolicy(new DefaultRetryPolicy(9000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request_json);
        } catch (Exception e) {
            // Any exception while building or queuing the request is caught and printed, and
            // onNewToken returns normally.
            e.printStackTrace();
        }
    }

    String not_title;
    String notification_body = "";

    String user_name = "";
    String fname = "";
    String to_id = "";

    private void sendNotification(RemoteMessage remoteMessage) {

        // Reloaded on every message, because preferences and ed are otherwise set only in
        // onNewToken.
        preferences = getSharedPreferences("superrd", Context.MODE_PRIVATE);
        ed = preferences.edit();

        // Create Pending Intents.
        final int NOTIFY_ID = new Random().nextInt(1000) + 'A';
        // NOTIFY_ID falls between 65 and 1064 ('A' is 65, added to 0..999). It serves as both the
        // notification id and the PendingIntent request code, so messages usually get separate
        // notifications, while a repeated value replaces the earlier one.
        Intent notificationIntent = new Intent(MyGcmListenerService.this, NotificationLandingActivity.class);
        // Starts the landing activity in a fresh task, clearing any activities already in it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT reuses and updates an existing PendingIntent when the request code
        // repeats; FLAG_IMMUTABLE marks the intent as unchangeable by the receiver.
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(MyGcmListenerService.this, NOTIFY_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        CharSequence name = getString(R.string.app_name);
        String CHANNEL_ID = getString(R.string.default_notification_channel_id);// The id of the channel.


        // This local shadows the not_title field, so sendNotification never changes the field.
        String not_title = "";
        String not_desc = "";
        // The body has the form "<text>|<web url>".
        if (remoteMessage.getNotification() != null) {
            not_title = remoteMessage.getNotification().getTitle();
            String notDesc = remoteMessage.getNotification().getBody();
            // A null body becomes empty. For a body "Fee due|page", the text is "Fee due" and the
            // url "page"; with no '|' the url is stored as empty, overwriting any earlier url.
            String[] strArr = (notDesc == null ? "" : notDesc).split("\\|");
            not_desc = strArr[0];
            String web_url = strArr.length > 1 ? strArr[1] : "";
            ed.putString("notification_web_url", web_url);
            ed.commit();
        } else {
            // Data-only messages take the title and body from the data payload keys title and body
            // instead.
            not_title = remoteMessage.getData().get("title");
            String notDesc = remoteMessage.getData().get("body");
            String[] strArr = (notDesc == null ? "" : notDesc).split("\\|");
            not_desc = strArr[0];
            String web_url = strArr.length > 1 ? strArr[1] : "";
            ed.putString("notification_web_url", web_url);
            ed.commit();
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(not_title)
                .setContentText(not_desc)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(notificationPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only on API 26 and above; creating the channel with the same id on each
        // message keeps it registered before notify posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(NOTIFY_ID /* ID of notification */, notificationBuilder.build());
    }

    // Current SQLite Variable.

     SQLiteDatabase sqLiteDatabaseObj;

    // String Variable to hold SQLite Query.

     String SQLiteDataBaseQueryHolder = "";

    public void SQLiteDataBaseBuild() {

        // Must run first, because the table and insert methods use sqLiteDatabaseObj, which stays
        // null until this opens or creates the database.
        sqLiteDatabaseObj = openOrCreateDatabase("BradetroNotificationDatabase", Context.MODE_PRIVATE, null);

    }


    public void SQLiteTableBuild() {


        // IF NOT EXISTS lets this run repeatedly without error; AUTOINCREMENT assigns id.
        sqLiteDatabaseObj.execSQL("CREATE TABLE IF NOT EXISTS " + "BradetroNotification" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title VARCHAR, notification_body VARCHAR,user_name VARCHAR,to_id VARCHAR,fname VARCHAR);");

    }


    public void InsertDataIntoSQLiteDatabase() {

        SQLiteDataBaseQueryHolder = "INSERT INTO BradetroNotification (title,notification_body,user_name,to_id,fname) VALUES(?, ?, ?, ?, ?);";

        // Values are passed as bound arguments rather than spliced into the SQL text; they come
        // from the last onMessageReceived call.
        sqLiteDatabaseObj.execSQL(SQLiteDataBaseQueryHolder, new Object[]{not_title, notification_body, user_name, to_id, fname});
        Log.e(SQLiteDataBaseQueryHolder, "NotificationActivity Inserted Successfully ");

    }
}
