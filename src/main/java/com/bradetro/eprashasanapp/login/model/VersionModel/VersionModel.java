/*
 * Holds the server's latest app version and how the update prompt should behave. versionCode is a
 * primitive int, so a missing key reads 0. The three flags are stored as strings, and Gson's
 * String handling turns a JSON number 1 into "1" as well.
 */
package com.bradetro.eprashasanapp.login.model.VersionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionModel {
    /**
     * Compared with the installed versionCode; MainPage reads the same key with getInt.
     */
    @SerializedName("versionCode")
    @Expose
    private int versionCode;

    /**
     * "1" continues without the update dialog.
     */
    @SerializedName("noaction")
    @Expose
    private String noaction;

    /**
     * A comma-separated list shown in the update dialog; "" shows the plain message.
     */
    @SerializedName("instructions")
    @Expose
    private String instructions;

    /**
     * The JSON key is all lower case, as MainPage reads it. "1" hides the Cancel button.
     */
    @SerializedName("ismandatory")
    @Expose
    private String isMandatory;

    public int getVersionCode() {
        return versionCode;
    }

    public String getNoaction() {
        return noaction;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getIsMandatory() {
        return isMandatory;
    }
}
