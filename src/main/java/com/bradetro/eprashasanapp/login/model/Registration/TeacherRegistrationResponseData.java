/*
 * Carries what a staff registration returns: the created roles and the staff id, both read by Gson
 * from responseData.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "responseData" object of saveStaffNewRegistration.
 */
public class TeacherRegistrationResponseData {
    /**
     * Has the same role shape as the student registration reply, and is null when the key is
     * missing.
     */
    @SerializedName("appUserRoleList")
    @Expose
    List<AppUserRoleList> appUserRoleList;

    /**
     * Sent on as the studentId query parameter of saveNewStaffDetailsInRouting.
     */
    @SerializedName("staffId")
    @Expose
    int staffId;

    public List<AppUserRoleList> getAppUserRoleList() {
        return appUserRoleList;
    }

    public int getStaffId() {
        return staffId;
    }
}
