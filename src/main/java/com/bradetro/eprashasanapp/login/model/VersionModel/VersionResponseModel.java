/*
 * Gson parses the reply's responseList array into VersionModel rows. An empty array gives an empty
 * list, and a missing key leaves null.
 */
package com.bradetro.eprashasanapp.login.model.VersionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The getCurrentApkVersionDetails reply. Only the first responseList entry is read.
 */
public class VersionResponseModel {
    @SerializedName("responseList")
    @Expose
    private List<VersionModel> responseList;

    public List<VersionModel> getResponseList() {
        return responseList;
    }
}
