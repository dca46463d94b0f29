/*
 * Holds one profile entry of a reply as plain strings, one field per JSON key named in its
 * @SerializedName. Gson fills the private fields by reflection, so there are no setters and the
 * getters only return what was parsed. A key absent from the JSON leaves its field null, and every
 * value, dates included, stays as the server's text with no parsing or format check here.
 */
package com.bradetro.eprashasanapp.login.model.ProfileDetailsModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseList {
    @SerializedName("initialName")
    @Expose
    private String initialName;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("middleName")
    @Expose
    private String middleName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * A String, so leading zeros or a plus sign survive; no digit check is made here.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("department")
    @Expose
    private String department;

    /**
     * Kept as the server's string; any date arithmetic or formatting is left to the caller.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;

    @SerializedName("birthPlace")
    @Expose
    private String birthPlace;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("caste")
    @Expose
    private String caste;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("religion")
    @Expose
    private String religion;

    @SerializedName("nationality")
    @Expose
    private String nationality;

    @SerializedName("joiningDate")
    @Expose
    private String joiningDate;

    /**
     * May be absent; a null value is stored as "static url" by the caller.
     */
    @SerializedName("studentPhotoUrl")
    @Expose
    private String studentPhotoUrl;

    public String getInitialName() {
        return initialName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getGender() {
        return gender;
    }

    public String getCaste() {
        return caste;
    }

    public String getCategory() {
        return category;
    }

    public String getReligion() {
        return religion;
    }

    public String getNationality() {
        return nationality;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getStudentPhotoUrl() {
        return studentPhotoUrl;
    }
}
