/*
 * Holds one academic year's id and display name. yearId is boxed, so a missing key leaves it null.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearList {
    @SerializedName("yearId")
    @Expose
    Integer yearId;

    @SerializedName("yearName")
    @Expose
    String yearName;

    public Integer getYearId() {
        return yearId;
    }

    public String getYearName() {
        return yearName;
    }
}
