/*
 * Wraps the responseList array as a list of this package's ResponseList year rows. An absent key
 * gives null, and an empty array gives an empty list.
 */
package com.bradetro.eprashasanapp.login.model.YearSelectionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The year list of getAcademicYearCombo (staff roles) or getStudentPreviousData (student roles).
 */
public class Example {
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList;

    public List<ResponseList> getResponseList() {
        return responseList;
    }
}
