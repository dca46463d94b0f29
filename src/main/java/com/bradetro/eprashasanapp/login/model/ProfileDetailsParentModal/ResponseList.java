/*
 * Carries a student's class details from the reply: roll number, standard, division, medium and
 * parents' names, each filled by Gson from the matching JSON key. A missing string key leaves its
 * field null; rollNo is the only field that is not a String.
 */
package com.bradetro.eprashasanapp.login.model.ProfileDetailsParentModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseList {
    /**
     * Boxed, so a missing rollNo stays null and the caller's toString throws for the Student,
     * Mother and Father roles.
     */
    @SerializedName("rollNo")
    @Expose
    private Integer rollNo;

    @SerializedName("standardName")
    @Expose
    private String standardName;

    @SerializedName("divisionName")
    @Expose
    private String divisionName;

    @SerializedName("medium")
    @Expose
    private String medium;

    /**
     * Both parent names are plain strings, and an absent key leaves null.
     */
    @SerializedName("fatherName")
    @Expose
    private String fatherName;

    @SerializedName("motherName")
    @Expose
    private String motherName;

    public Integer getRollNo() {
        return rollNo;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getMedium() {
        return medium;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }
}
