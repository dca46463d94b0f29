/*
 * Keeps one shared instance that sends attendance GET requests through VolleyRequest and turns
 * each reply into a success or error callback. initialization must run before markAttendence,
 * because it sets the callback, the context and the progress dialog that markAttendence shows. The
 * dialog opens when a request starts and is dismissed on both the string-reply path and the error
 * path. Replies arriving as JSONObject are ignored.
 */
package com.bradetro.eprashasanapp.AttendenceNew;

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

public class AttendenceHandler implements VolleyResponse {

  VolleyCallbackInterface mVolleyCallbackInterface;
  VolleyRequest mVolleyRequest;
  Context mContext;
  /**
   * Created eagerly, and getInstance always returns it, so the callback and context from the
   * latest initialization call serve every caller.
   */
  private static final AttendenceHandler attendenceHandler = new AttendenceHandler();
  GsonBuilder gsonBuilder;
  Gson gson;
  SharedPref sharedPref = SharedPref.getInstance();
  ProgressDialog progressDialog;

  public AttendenceHandler() {
    // VolleyRequest reports back to this object through getResponse or error.
    mVolleyRequest = new VolleyRequest(this);
  }

  public static AttendenceHandler getInstance() {
    return attendenceHandler;
  }

  public void initialization(VolleyCallbackInterface VolleyCallbackInterface, Context mContext) {
    this.mVolleyCallbackInterface = VolleyCallbackInterface;
    this.mContext = mContext;
    mVolleyRequest.setContext(mContext);
    gsonBuilder = new GsonBuilder();
    sharedPref.initialize(mContext);
    gson = gsonBuilder.create();
    // A new dialog is made on each initialization, bound to the context passed in.
    progressDialog = new ProgressDialog(mContext);
    progressDialog.setMessage("Loading...");
    progressDialog.setCancelable(false);
  }

  @Override
  public void getResponse(JSONObject strResponse, String getrequest)
      throws JSONException {

  }

  @Override
  public void getResponse(String strResponse, String getrequest) {
    progressDialog.dismiss();
    parseAttendenceResponse(strResponse, getrequest);
  }

  /**
   * A reply with statusCode "200" is reported as "success"; a refusal, or the "101" reply that
   * VolleyRequest makes when the request fails, goes to errorCallBack with its stausMessage.
   */
  public void parseAttendenceResponse(String response, String getrequest) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      // getString throws if statusCode is missing, and the constructor above throws on a body that
      // is not JSON; both cases land in the catch.
      if (jsonObject.getString("statusCode").equalsIgnoreCase("200")) {
        mVolleyCallbackInterface.successCallBack("success", getrequest);
      } else {
        mVolleyCallbackInterface.errorCallBack(jsonObject.optString("stausMessage"), getrequest);
      }
    } catch (Exception e) {
      mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), getrequest);
    }
  }

  @Override
  public void error(VolleyError error, String getrequest) {

    mVolleyCallbackInterface.errorCallBack(error.getMessage(), getrequest);
    // Here the dialog is dismissed after the callback, while getResponse dismisses it before
    // parsing.
    progressDialog.dismiss();
  }


  public void markAttendence(String url, String getrequest) {
    // Shows the dialog created in initialization, so calling this before initialization fails.
    progressDialog.show();
    mVolleyRequest
        .volleyStringRequest(Request.Method.GET, url,
            getrequest, null);
  }
}
