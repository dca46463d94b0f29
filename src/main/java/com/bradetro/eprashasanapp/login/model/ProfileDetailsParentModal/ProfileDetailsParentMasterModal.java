/*
 * Wraps the reply's responseList array so Gson can parse it into this package's ResponseList rows.
 * A missing key leaves the list null, and an empty array gives an empty list.
 */
package com.bradetro.eprashasanapp.login.model.ProfileDetailsParentModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The same newUpdateUserDeviceDetails reply as ProfileDetailsMasterModal, read for the class
 * details. Only the first responseList entry is read.
 */
public class ProfileDetailsParentMasterModal {
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList;

    public List<ResponseList> getResponseList() {
        return responseList;
    }
}
