/*
 * Sends Volley string and JSON requests and hands every response body to a VolleyResponse callback
 * together with the caller's tag. setContext must be called first, because the context builds the
 * shared request queue and the error dialogs. Each send records its method, URL, tag and
 * parameters in fields, so the Retry button in showNetworkDialog can replay the most recent
 * request of either kind. Successful bodies pass through sendCallBack, which may show a dialog for
 * unexpected status codes before forwarding. JSON request failures go through sendError for a
 * dialog and then to the callback's error method.
 */
package com.bradetro.eprashasanapp.Network;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bradetro.eprashasanapp.FrameWork.MyLog;
import com.bradetro.eprashasanapp.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used to Hit volley Request
 * String request
 * Json Request
 */


public class VolleyRequest {

    private final String TAG = "VolleyRequest";
    private Context mContext;
    private final VolleyResponse mVolleyResponse;
    private static final String TAG_REQUEST = "RequestCancel";
    /**
     * Keeps its last value between failures; sendError overwrites it only when the error body has
     * a message or error_description key.
     */
    private String errorMessage = "";
    /**
     * Replaced by a new dialog on every showNetworkDialog call; the close and retry listeners
     * dismiss whichever dialog is stored here at click time.
     */
    Dialog networkDialog;
    AppController appController = AppController.getInstance();
    /**
     * Chooses which request kind the Retry button replays; each send method sets it before
     * building its request.
     */
    Boolean isStringRequest = true;
    /**
     * These fields hold the arguments of the most recent send so a retry can repeat it; a later
     * send on the same instance overwrites them.
     */
    String url, tag;
    int Method;
    Map<String, String> stringParams;
    JSONObject jsonParams;
    /**
     * Static, so every VolleyRequest shares one queue, built lazily from the application context
     * on the first send.
     */
    private static RequestQueue requestQueue;

    /**
     * Constructor
     *
     * @param volleyResponse VolleyResponse
     */
    public VolleyRequest(VolleyResponse volleyResponse) {
        mVolleyResponse = volleyResponse;
    }

    /**
     * Function to Get context
     *
     * @return Context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Function to Set context
     *
     * @param mContext Context
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
        // Passes the same context to the shared AppController, so its permission and connectivity
        // checks use the most recently set context.
        appController.initialize(mContext);
    }


    /**
     * Function String Request
     *
     * @param Method      Method
     * @param url         stringUrl
     * @param tag         requestTag
     * @param inputParams inputParams
     */
    public void volleyStringRequest(int Method, String url, final String tag, final Map<String, String> inputParams) {
        isStringRequest = true;
        this.Method = Method;
        this.url = url;
        this.tag = tag;
        this.stringParams = inputParams;

        StringRequest stringRequest = new StringRequest(Method, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // Any exception thrown while handling the body, including one from the
                    // callback, is caught here so the success log still runs.
                    sendCallBack(response, tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "volleyStringRequest Success");

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Failures of string requests never reach sendError. They become a synthetic
                    // body with statusCode 101, which sendCallBack forwards without a dialog, so
                    // callers receive every string failure as a normal response.
                    JSONObject noInternetResponse = new JSONObject();
                    noInternetResponse.put("statusCode", "101");
                    noInternetResponse.put("stausMessage", "No Internet");
                    noInternetResponse.put("responseList", "");
                    sendCallBack(noInternetResponse.toString(), tag);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "volleyStringRequest Fail");
                error.printStackTrace();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as the form parameters of the request body, for methods that carry one.
                return inputParams;
            }

        };
        // 50 second timeout and zero retries, so Volley makes exactly one attempt before the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        requestQueue.add(stringRequest);

    }

    private void sendError(VolleyError error, String tag) {

        // Null when no HTTP response arrived; the connection and timeout branches below do not
        // read it.
        NetworkResponse response = error.networkResponse;
        MyLog.e("ERROR RESPONSE -->", "" + error);
        try {
            if (error instanceof NoConnectionError) {
                showNetworkDialog("No internet connection", "Check the network connection...");

            } else if (error instanceof TimeoutError) {
                showNetworkDialog("Time out", "Time out error");

            } else {
                // A missing response gives an empty string, which the JSONObject constructor
                // rejects, so that case ends in the parse-failure dialog.
                String responseString = response == null ? "" : new String(response.data);
                JSONObject jsonObject = new JSONObject(responseString);
                // message wins over error_description; with neither key, errorMessage keeps its
                // earlier value, and the dialog heading is the HTTP status code, for example 500.
                if (jsonObject.has("message"))
                    errorMessage = jsonObject.get("message").toString();
                else if (jsonObject.has("error_description"))
                    errorMessage = jsonObject.get("error_description").toString();

                showNetworkDialog(String.valueOf(response.statusCode), errorMessage);
            }

        } catch (JSONException e) {
            // Reached for both a non-JSON error body and a missing response.
            errorMessage = "Could not parse response";
            showNetworkDialog("Trouble", "Could not parse response");

        }


    }

    private void showNetworkDialog(String heading, String message) {
        networkDialog = new Dialog(mContext);
        networkDialog.setContentView(R.layout.network_error);
        // Back presses and outside touches do not close it, so only the close icon or Retry
        // dismisses it.
        networkDialog.setCancelable(false);
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.setTitle("Title...");
        TextView tvHeading = networkDialog.findViewById(R.id.tvNetworkHeading);
        TextView tvMessage = networkDialog.findViewById(R.id.tvMessage);
        Button btnRetry = networkDialog.findViewById(R.id.btnRetry);
        ImageView imgClose = networkDialog.findViewById(R.id.imgClose);
        tvHeading.setText(heading);
        tvMessage.setText(message);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                networkDialog.dismiss();
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replays the last recorded request with its stored method, URL, tag and
                // parameters; the new request's own outcome may open another dialog.
                if (isStringRequest)
                    volleyStringRequest(Method, url, tag, stringParams);
                else
                    volleyJsonRequest(Method, url, tag, jsonParams);
                networkDialog.dismiss();


            }
        });
        Window window = networkDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so the screen behind is not blurred; gravity centres the dialog and
        // the layout call below makes it full width.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        networkDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        networkDialog.show();

    }

    /**
     * Function to Send CallBack
     *
     * @param response response body
     * @param tag      request tag
     */
    private void sendCallBack(String response, String tag) {
        try {
            // Responses tagged sync_offline_records skip the status check and go straight to the
            // callback.
            if (!tag.equalsIgnoreCase("sync_offline_records")) {
                JSONObject jsonObject = new JSONObject(response);
                // Only statusCode values 101, 200 and 404 pass silently; any other, such as 500,
                // opens a dialog with that code as heading and the stausMessage text, and the body
                // is still delivered below.
                if (!jsonObject.getString("statusCode").equalsIgnoreCase("101") && !jsonObject.getString("statusCode").equalsIgnoreCase("200") && !jsonObject.getString("statusCode").equalsIgnoreCase("404")) {
                    showNetworkDialog(jsonObject.getString("statusCode"), jsonObject.getString("stausMessage"));
                }
            }


        } catch (JSONException e) {
            // A body that is not JSON, or that lacks statusCode or the stausMessage a dialog
            // needs, ends the check here without a dialog.
            e.printStackTrace();
        }

        // Runs for every response, whether or not a dialog was shown or parsing failed.
        mVolleyResponse.getResponse(response, tag);
    }

    /**
     * Function Json Request
     *
     * @param Method      Method
     * @param url         stringUrl
     * @param tag         requestTag
     * @param inputParams inputParams as JsonObject
     */
    public void volleyJsonRequest(int Method, String url, final String tag, JSONObject inputParams) {
        isStringRequest = false;
        this.Method = Method;
        this.url = url;
        this.tag = tag;
        this.jsonParams = inputParams;
        // inputParams becomes the JSON body of the request.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method, url,
                inputParams, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    sendCallBack(response.toString(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "volleyStringRequest Success");

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is shown first, then the callback's error method receives the raw
                // VolleyError with the same tag.
                sendError(error, tag);
                mVolleyResponse.error(error, tag);
                Log.d(TAG, "volleyStringRequest Fail");
            }
        });
        // 10 second timeout with zero retries, shorter than the string request's 50 seconds.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        requestQueue.add(jsonObjReq);

    }

}
