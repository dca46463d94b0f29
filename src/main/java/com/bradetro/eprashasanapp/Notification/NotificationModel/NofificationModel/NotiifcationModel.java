/*
 * Gson maps the reply's responseList key here. The getter returns the list as parsed, or null if
 * the key is absent.
 */
package com.bradetro.eprashasanapp.Notification.NotificationModel.NofificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The getAllNotifications reply. Only the first responseList entry is read; it holds the three
 * sections.
 */
public class NotiifcationModel {
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList;

    public List<ResponseList> getResponseList() {
        return responseList;
    }
}
