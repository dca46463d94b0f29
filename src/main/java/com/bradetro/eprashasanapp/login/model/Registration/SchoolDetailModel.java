/*
 * Gson and Java-serializable model for one school's details. Each field maps to the JSON key named
 * in its @SerializedName and is reached through a plain getter and setter, with no checks or
 * conversion. Because it implements Serializable, it can be carried as a whole in an Intent extra
 * or Bundle, and every field type must stay serializable for that to work.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolDetailModel implements Serializable {

    /**
     * Ids are boxed Integers, so a key missing from the JSON leaves them null, and unboxing such a
     * value into an int throws NullPointerException.
     */
    @SerializedName("schoolId")
    @Expose
    Integer schoolId;

    @SerializedName("schoolName")
    @Expose
    String schoolName;

    /**
     * schoolLogo, imagePath and webviewURL are kept as raw strings, and nothing here checks that
     * they are valid paths or addresses.
     */
    @SerializedName("schoolLogo")
    @Expose
    String schoolLogo;

    @SerializedName("address")
    @Expose
    String address;

    @SerializedName("contactNo")
    @Expose
    String contactNo;

    @SerializedName("sansthaName")
    @Expose
    String sansthaName;

    /**
     * languageId and language arrive as separate keys, and setting one does not update the other;
     * the same holds for the school type and school board id and name pairs.
     */
    @SerializedName("languageId")
    @Expose
    Integer languageId;

    @SerializedName("language")
    @Expose
    String language;

    @SerializedName("schoolAlias")
    @Expose
    String schoolAlias;

    @SerializedName("schoolTypeId")
    @Expose
    Integer schoolTypeId;

    @SerializedName("schoolType")
    @Expose
    String schoolType;

    @SerializedName("schoolBoardId")
    @Expose
    Integer schoolBoardId;

    @SerializedName("schoolBoard")
    @Expose
    String schoolBoard;

    @SerializedName("principalName")
    @Expose
    String principalName;

    @SerializedName("imagePath")
    @Expose
    String imagePath;

    @SerializedName("webviewURL")
    @Expose
    String webviewURL;

    public String getWebviewURL() {
        return webviewURL;
    }

    public void setWebviewURL(String webviewURL) {
        this.webviewURL = webviewURL;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSansthaName() {
        return sansthaName;
    }

    public void setSansthaName(String sansthaName) {
        this.sansthaName = sansthaName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSchoolAlias() {
        return schoolAlias;
    }

    public void setSchoolAlias(String schoolAlias) {
        this.schoolAlias = schoolAlias;
    }

    public Integer getSchoolTypeId() {
        return schoolTypeId;
    }

    public void setSchoolTypeId(Integer schoolTypeId) {
        this.schoolTypeId = schoolTypeId;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public Integer getSchoolBoardId() {
        return schoolBoardId;
    }

    public void setSchoolBoardId(Integer schoolBoardId) {
        this.schoolBoardId = schoolBoardId;
    }

    public String getSchoolBoard() {
        return schoolBoard;
    }

    public void setSchoolBoard(String schoolBoard) {
        this.schoolBoard = schoolBoard;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
