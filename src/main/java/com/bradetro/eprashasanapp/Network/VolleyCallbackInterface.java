/*
 * The tag lets a receiver match each reply to its request, as MarkAttendence's sentRows does.
 */
package com.bradetro.eprashasanapp.Network;

/**
 * Callback from the data handlers to a screen or adapter. The second argument is the request tag.
 */
public interface VolleyCallbackInterface {

    void successCallBack(String result, String tag);

    void errorCallBack(String result, String tag);
}
