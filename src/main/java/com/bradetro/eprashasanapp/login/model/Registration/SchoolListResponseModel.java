/*
 * Gson fills schoolLists from the responseList key. When that key is absent the list is null, and
 * an empty array gives an empty list.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The schoolMappingList reply, as SchoolListActivity reads it.
 */
public class SchoolListResponseModel {
    @SerializedName("responseList")
    @Expose
    List<SchoolList> schoolLists;

    public List<SchoolList> getSchoolLists() {
        return schoolLists;
    }
}
