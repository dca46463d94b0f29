/*
 * Gson fills the ArrayList from the reply's array. A missing key leaves it null, and an empty
 * array leaves it empty.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The getAcademicYearCombo reply. Gson matches the JSON key "responseList".
 */
public class YearResponseList {
    @SerializedName("responseList")
    @Expose
    ArrayList<YearList> YearList;

    public ArrayList<YearList> getYearList() {
        return YearList;
    }
}
