/*
 * Parses the responseList array into this package's ResponseList rows. A missing key leaves the
 * list null, and an empty array gives an empty list.
 */
package com.bradetro.eprashasanapp.login.model.getMenuModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * MenuActivity's parse of the newUpdateUserDeviceDetails reply. Only the first responseList entry
 * is read.
 */
public class GetMenuMasterModel {
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList;

    public List<ResponseList> getResponseList() {
        return responseList;
    }
}
