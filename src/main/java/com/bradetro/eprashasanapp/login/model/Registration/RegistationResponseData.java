/*
 * Carries what a saved registration returns: the created roles, the new student id and the renew
 * id, all filled by Gson.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "responseData" object of saveNewRegistration.
 */
public class RegistationResponseData {
    /**
     * Null if the key is missing; an empty array gives an empty list.
     */
    @SerializedName("appUserRoleList")
    @Expose
    List<AppUserRoleList> appUserRoleList;

    /**
     * A primitive int, so a missing studentId reads 0, not null.
     */
    @SerializedName("studentId")
    @Expose
    int studentId;

    /**
     * An int: it goes into the "renewId" extra, which RegistrationPaymentActivity reads with
     * getInt.
     */
    @SerializedName("renewId")
    @Expose
    int renewId;

    public List<AppUserRoleList> getAppUserRoleList() {
        return appUserRoleList;
    }

    public int getStudentId() {
        return studentId;
    }

    public int getRenewId() {
        return renewId;
    }
}
