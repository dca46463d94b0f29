/*
 * Holds the id and name of one created role as Gson parses them. The fields are package-private,
 * so other classes in this package can read them directly.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One role created by a registration. The ids and names are joined with "-" into the appuserList
 * and roleList query parameters of the routing call that follows.
 */
public class AppUserRoleList {
    /**
     * Boxed, so an absent appUserRoleId stays null rather than 0.
     */
    @SerializedName("appUserRoleId")
    @Expose
    Integer appUserRoleId;

    @SerializedName("roleName")
    @Expose
    String roleName;

    public Integer getAppUserRoleId() {
        return appUserRoleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
