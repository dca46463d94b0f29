/*
 * Has a string reply overload, a JSON reply overload and an error callback. The JSON overload may
 * throw JSONException, so implementations can read fields without catching it.
 */
package com.bradetro.eprashasanapp.Network;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the replies of a VolleyRequest. The tag is the one the request was sent with.
 */
public interface VolleyResponse {

    void getResponse(String response, String tag);

    void getResponse(JSONObject response, String tag) throws JSONException;

    void error(VolleyError error, String tag);
}
