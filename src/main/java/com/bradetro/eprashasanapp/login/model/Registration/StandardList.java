/*
 * Holds a standard's id and name from Gson. The id is an Integer, so an absent key stays null
 * instead of becoming 0.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, as StandardResponseList holding it is.
 */
public class StandardList implements Serializable {
    @SerializedName("standardId")
    @Expose
    Integer standardId;

    @SerializedName("standardName")
    @Expose
    String standardName;

    public Integer getStandardId() {
        return standardId;
    }

    public String getStandardName() {
        return standardName;
    }
}
