/*
 * Gson maps responseList into a list of this package's ResponseList, not the notification type of
 * the same name. If the key is absent, the getter gives null.
 */
package com.bradetro.eprashasanapp.login.model.ProfileDetailsModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The newUpdateUserDeviceDetails reply. Only the first responseList entry is read.
 */
public class ProfileDetailsMasterModal {
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList;

    public List<ResponseList> getResponseList() {
        return responseList;
    }
}
