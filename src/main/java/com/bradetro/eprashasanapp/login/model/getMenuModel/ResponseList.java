/*
 * Holds one user entry: renew id, name parts, registration number and birth date, all as strings
 * filled by Gson. An absent key leaves its field null.
 */
package com.bradetro.eprashasanapp.login.model.getMenuModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseList {
    /**
     * A String, as in Profile, which reads the same key of the same reply.
     */
    @SerializedName("renewId")
    @Expose
    private String renewId;

    /**
     * initialName, firstName and lastName are kept separate; joining them for display is left to
     * the caller.
     */
    @SerializedName("initialName")
    @Expose
    private String initialName;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * The key is spelled registartionNo, as in Profile.
     */
    @SerializedName("registartionNo")
    @Expose
    private String registartionNo;

    /**
     * Kept as text; no date parsing happens here.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;

    public String getRenewId() {
        return renewId;
    }

    public String getInitialName() {
        return initialName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRegistartionNo() {
        return registartionNo;
    }

    public String getBirthDate() {
        return birthDate;
    }
}
