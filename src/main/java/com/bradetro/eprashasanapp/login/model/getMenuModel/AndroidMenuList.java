/*
 * Holds only the group name that Gson reads for a menu group; any other keys in that JSON object
 * are ignored.
 */
package com.bradetro.eprashasanapp.login.model.getMenuModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One menu group of HeaderMenuAdapter.
 */
public class AndroidMenuList {
    @SerializedName("groupName")
    @Expose
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
