/*
 * Gives every backend screen one progress dialog and one way to send a JSON request. The public
 * overloads fill in defaults and reach the private method, which shows the dialog, queues the
 * request and, after closing the dialog, routes the reply or failure to the subclass's setResponse
 * or setErrorResponse. onCreate must run, through super.onCreate, before any send, because it
 * creates the dialog.
 */
package com.bradetro.eprashasanapp.FrameWork;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Base of the screens that call the backend. A subclass fills jsonObjectParam, calls
 * makejsonObjRequest and gets the reply in setResponse, or a failure in setErrorResponse. The
 * reply carries no tag: a subclass that sends several requests keeps its own tag field.
 */
public abstract class AppActivity extends AppCompatActivity {

    private static final String TAG = "AppActivity";

    protected Context context;
    /**
     * Sent as the body of the next request and never cleared here, so later requests reuse it
     * unless the subclass resets it; null sends no body.
     */
    protected JSONObject jsonObjectParam;
    protected ProgressDialog mDialogProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mDialogProgress = new ProgressDialog(this);
        mDialogProgress.setMessage("Loading...");
        mDialogProgress.setCancelable(false);
    }

    public abstract void setResponse(JSONObject response);

    public abstract void setErrorResponse(VolleyError error);

    /**
     * Sends jsonObjectParam as the body of a JSON request (method as Request.Method) with the
     * progress dialog shown until the reply or the failure.
     */
    public void makejsonObjRequest(Class<?> aClass, String url, int method) {
        makejsonObjRequest(aClass, url, method, true, null);
    }

    /**
     * As above; showProgress false sends it without the progress dialog.
     */
    public void makejsonObjRequest(Class<?> aClass, String url, int method, boolean showProgress) {
        makejsonObjRequest(aClass, url, method, showProgress, null);
    }

    /**
     * As above, with the tag set on the Volley request.
     */
    public void makejsonObjRequest(Class<?> aClass, String url, int method, String tag) {
        makejsonObjRequest(aClass, url, method, true, tag);
    }

    private void makejsonObjRequest(Class<?> aClass, String url, int method, boolean showProgress, String tag) {
        MyLog.d(aClass.getSimpleName(), url);
        // Skipped while the activity is finishing, since a dialog can't be shown for a window that
        // is going away.
        if (showProgress && !isFinishing()) {
            mDialogProgress.show();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(method, url, jsonObjectParam,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before the callback, so the subclass may show the dialog again
                        // for a follow-up request.
                        dismissProgress();
                        setResponse(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                MyLog.e(TAG, "" + error);
                setErrorResponse(error);
            }
        });
        if (tag != null) {
            jsonObjReq.setTag(tag);
        }
        // A 10-second timeout and no retries, so one slow reply goes straight to setErrorResponse.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call builds its own Volley queue from this activity.
        Volley.newRequestQueue(this).add(jsonObjReq);
    }

    private void dismissProgress() {
        // Covers calls made with showProgress false, or after the dialog is already closed, where
        // there is nothing to dismiss.
        if (mDialogProgress != null && mDialogProgress.isShowing()) {
            mDialogProgress.dismiss();
        }
    }
}
