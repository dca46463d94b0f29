/*
 * Holds one division's id and name as Gson parses them; both stay null when their keys are absent.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DivisionList {
    /**
     * A String: the caller keeps it in a String and sends it as divisionId.
     */
    @SerializedName("divisionId")
    @Expose
    String divisionId;

    /**
     * The text shown for the division; no check here ties it to divisionId.
     */
    @SerializedName("divisionName")
    @Expose
    String divisionName;

    public String getDivisionId() {
        return divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }
}
