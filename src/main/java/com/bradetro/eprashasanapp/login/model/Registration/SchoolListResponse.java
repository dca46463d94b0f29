/*
 * Maps the reply's responseList array onto an ArrayList of SelectStateSchoolList rows. The field
 * name differs from the JSON key, so @SerializedName is the only link between them.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The getSchoolList reply (schools of a state, district and taluka). The list must be present,
 * even when empty, because the caller reads its size.
 */
public class SchoolListResponse {
    @SerializedName("responseList")
    @Expose
    ArrayList<SelectStateSchoolList> selectStateSchoolListArrayList;

    public ArrayList<SelectStateSchoolList> getSelectStateSchoolListArrayList() {
        return selectStateSchoolListArrayList;
    }
}
