/*
 * Serializable record for one profile, with fields read from the JSON keys in the @SerializedName
 * annotations. Only staffId, profileRole and the two year fields have setters. The remaining
 * private fields can be filled only reflectively, as Gson does, or by Java deserialization. The
 * getters hand back whatever was stored.
 */
package com.bradetro.eprashasanapp.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Profile implements Serializable {


    /**
     * The key string is matched exactly as spelled here; JSON under any other spelling is not read
     * into this field.
     */
    @SerializedName("registartionNo")
    private String registartionNo;

    public String getCurrentYear() {
        return currentYear;
    }

    public String getCurrentYearText() {
        return currentYearText;
    }

    /**
     * Declared between methods but bound like the other fields, to the keys currentYear and
     * currentYearText.
     */
    @SerializedName("currentYear")
    private String currentYear;
    @SerializedName("currentYearText")
    private String currentYearText;
    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public void setCurrentYearText(String currentYearText) {
        this.currentYearText = currentYearText;
    }
    @SerializedName("studentId")
    private String studentId;

    @SerializedName("initialName")
    private String initialName;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("middleName")
    private String middleName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("caste")
    private String caste;

    @SerializedName("category")
    private String category;

    @SerializedName("religion")
    private String religion;

    @SerializedName("medium")
    private String medium;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("birthPlace")
    private String birthPlace;

    /**
     * The JSON key roleName fills profileRole; School reads the same key into its roleName field.
     */
    @SerializedName("roleName")
    private String profileRole;

    /**
     * renewId has a getter but no setter, so only parsing changes it.
     */
    @SerializedName("renewId")
    private String renewId;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("staffId")
    private String staffId;

    @SerializedName("joiningDate")
    private String joiningDate;

    /**
     * Every field is still null when this body runs, so each line stores null, including
     * nationality and joiningDate, since renewId and staffId are null too. A new Profile therefore
     * starts empty, and parsing or the setters fill it.
     */
    public Profile (){


        this.registartionNo = registartionNo;
        this.studentId = studentId;
        this.initialName = initialName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.caste = caste;
        this.category = category;
        this.religion = religion;
        this.medium = medium;
        this.mobileNumber = mobileNumber;
        this.birthDate = birthDate;
        this.birthPlace = birthPlace;
        this.profileRole = profileRole;
        this.nationality = renewId;
        this.joiningDate=staffId;
    }

    /**
     * Each getter returns the stored string, or null when the JSON had no value for its key.
     */
    public String getRegistartionNo(){
        return registartionNo;
    }public String getStudentId(){
        return studentId;
    }public String getInitialName(){
        return initialName;
    }public String getFirstName(){
        return firstName;
    }public String getMiddleName(){
        return middleName;
    }public String getLastName(){
        return lastName;
    }public String getGender(){
        return gender;
    }public String getCaste(){
        return caste;
    }public String getCategory(){
        return category;
    }public String getReligion(){
        return religion;
    }public String getMedium(){
        return medium;
    }public String getMobileNumber(){
        return mobileNumber;
    }public String getBirthDate(){
        return birthDate;
    }public String getBirthPlace(){
        return birthPlace;
    }
    public String getNationality(){
        return nationality;
    }public String getJoiningDate(){
        return joiningDate;
    }
    public String getRenewId(){
        return renewId;
    }
    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getProfileRole() {
        return profileRole;
    }

    public void setProfileRole(String profileRole) {
        this.profileRole = profileRole;
    }
}
