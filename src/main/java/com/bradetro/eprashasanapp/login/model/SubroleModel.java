/*
 * Immutable role entry within a school's roleList: a user id, role name and active flag, set once
 * by the constructor and exposed through getters.
 */
package com.bradetro.eprashasanapp.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubroleModel  implements Serializable {


    /**
     * Read from the JSON key userId into the field userid.
     */
    @SerializedName("userId")
    private final int userid;

    @SerializedName("roleName")
    private final String roleName;

    @SerializedName("activeFlag")
    private final String activeFlag;

    public SubroleModel(int userid, String roleName, String activeFlag) {
        this.userid = userid;
        this.roleName = roleName;
        this.activeFlag = activeFlag;
    }

    public int getUserid() {
        return userid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getActiveFlag() {
        return activeFlag;
    }
}
