/*
 * Wraps the shared Volley request helper for the school-list call, showing a blocking progress
 * dialog while the call runs and passing the raw response or error to whichever activity last
 * called initialization. One instance is created at class load and shared. initialization must
 * come before getSchoolList because it sets the callback, context and dialog, and each call
 * replaces them. getSchoolList shows the dialog and sends a GET string request; getResponse or
 * error then dismisses the dialog and forwards to the callback.
 */
package com.bradetro.eprashasanapp.OnlineRegistration;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.Network.VolleyRequest;
import com.bradetro.eprashasanapp.Network.VolleyResponse;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationHandler implements VolleyResponse {
    private static final RegistrationHandler registrationHandler= new RegistrationHandler();
    VolleyCallbackInterface mVolleyCallbackInterface;
    VolleyRequest mVolleyRequest = new VolleyRequest(this);
    ProgressDialog progressDialog;
    SharedPref sharedPref = SharedPref.getInstance();
    Gson gson;
    GsonBuilder gsonBuilder;
    Context mContext;

    public static RegistrationHandler getInstance() {
        return registrationHandler;
    }

    /**
     * Creates a new ProgressDialog for the given context on every call, so the dialog belongs to
     * the activity that initialised last.
     */
    public void initialization(VolleyCallbackInterface volleyCallbackInterface, Context context) {
        this.mVolleyCallbackInterface = volleyCallbackInterface;
        this.mContext = context;
        mVolleyRequest.setContext(context);
        gsonBuilder = new GsonBuilder();
        sharedPref.initialize(context);
        gson = gsonBuilder.create();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
    }

    public RegistrationHandler() {

    }

    @Override
    public void getResponse(JSONObject response, String tag) throws JSONException {

    }

    @Override
    public void getResponse(String response, String tag) {
        progressDialog.dismiss();
        parseSchoolListResponse(response, tag);

    }

    /**
     * Exceptions thrown inside the callback's successCallBack become an errorCallBack with the
     * same tag.
     */
    public void parseSchoolListResponse(String response, String tag) {
        try {
            mVolleyCallbackInterface.successCallBack(response, tag);

        } catch (Exception e) {
            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }

    @Override
    public void error(VolleyError volleyError, String tag) {
        // The Volley message may be null; the callback receives it as it is.
        mVolleyCallbackInterface.errorCallBack(volleyError.getMessage(), tag);
        progressDialog.dismiss();
    }

    public void getSchoolList(String url, String tag) {
        // The user cannot cancel the dialog; it stays up until getResponse or error dismisses it.
        progressDialog.show();
        mVolleyRequest.volleyStringRequest(Request.Method.GET, url, tag, null);
    }
}
