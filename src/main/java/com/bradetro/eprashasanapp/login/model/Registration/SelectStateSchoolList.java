/*
 * Holds one school row from the reply: its id, name, principal, address and a web page address,
 * each filled by Gson from its key. Like SchoolList it is Serializable without a serialVersionUID,
 * so that id is computed from the fields.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One school of the getSchoolList reply. It is Serializable because the chosen row travels on as
 * the "studentData" extra.
 */
public class SelectStateSchoolList implements Serializable {
    /**
     * Boxed: the list adapter calls toString on it, so it must be present.
     */
    @SerializedName("schoolId")
    @Expose
    Integer schoolId;

    @SerializedName("schoolName")
    @Expose
    String schoolName;

    @SerializedName("principalName")
    @Expose
    String principalName;

    @SerializedName("address")
    @Expose
    String address;

    /**
     * Kept as the server's string; no URL check is made here.
     */
    @SerializedName("webviewURL")
    @Expose
    String webviewURL;

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public String getAddress() {
        return address;
    }

    public String getWebviewURL() {
        return webviewURL;
    }
}
