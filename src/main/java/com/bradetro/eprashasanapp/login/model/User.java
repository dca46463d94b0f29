/*
 * Serializable record of one user's lookup values, mostly id and name pairs for year, standard,
 * category, caste, minority, religion, division, GR book and attachment. It also holds a flag,
 * otp, mobile number, menu name and a list of School entries. Fields map from JSON through
 * @SerializedName. Every field has a getter and a setter that return and store values unchanged.
 * OTPData keeps lists of these through setAllOTPList.
 */
package com.bradetro.eprashasanapp.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A User holds School objects, which hold SubroleModel and Profile lists. Java serialization of a
 * User therefore works only while each of those classes stays Serializable and the stored lists
 * are serializable types such as ArrayList. No serialVersionUID is declared, so the runtime
 * derives one from the class shape, and adding or removing fields makes earlier serialized copies
 * unreadable.
 */
public class User implements Serializable {

    /**
     * yearId is the only primitive field, so a missing key gives 0, while each String field stays
     * null.
     */
    @SerializedName("yearId")
    private int yearId;

    @SerializedName("yearName")
    private String yearName;

    @SerializedName("standardId")
    private String standardId;

    @SerializedName("standardName")
    private String standardName;

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("casteId")
    private String casteId;

    @SerializedName("casteName")
    private String casteName;

    @SerializedName("minorityId")
    private String minorityId;

    @SerializedName("minorityType")
    private String minorityType;

    @SerializedName("religionId")
    private String religionId;

    @SerializedName("religionName")
    private String religionName;

    @SerializedName("divisionId")
    private String divisionId;

    @SerializedName("divisionName")
    private String divisionName;

    @SerializedName("grBookId")
    private String grBookId;

    @SerializedName("grBookName")
    private String grBookName;

    @SerializedName("attachmentId")
    private String attachmentId;

    @SerializedName("attachmentName")
    private String attachmentName;

    @SerializedName("flag")
    private String flag;

    @SerializedName("otp")
    private String otp;

    /**
     * Mapped from the key mobileNo, which differs from the mobileNum text of OTPData.MOBILENUMBER.
     */
    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("menuName")
    private String menuName;

    private List<School> SubDataList;

    /**
     * Takes 27 positional parameters, mostly Strings, so a call with two String arguments swapped
     * still compiles and silently puts values in the wrong fields. Callers must follow this exact
     * order. The final list is stored as given, so changes the caller later makes to it appear
     * through getSubDataList.
     */
    public User(int yearId, String yearName, String standardId, String standardName, String categoryId,
                String categoryName, String casteId, String casteName, String minorityId, String minorityType,
                String religionId, String religionName, String divisionId, String divisionName, String grBookId,
                String grBookName, String attachmentId, String attachmentName, String flag, String otp,String mobileNo,
                String menuName,String currentYear, String currentYearText,String firstName, String lastName,
                List<School> SubDataList){

        this.yearId = yearId;
        this.yearName = yearName;
        this.standardId = standardId;
        this.standardName = standardName;
        this.casteId = casteId;
        this.casteName = casteName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.minorityId = minorityId;
        this.minorityType = minorityType;
        this.religionId = religionId;
        this.religionName = religionName;
        this.divisionId = divisionId;
        this.divisionName = divisionName;
        this.grBookId = grBookId;
        this.grBookName = grBookName;
        this.attachmentId = attachmentId;
        this.attachmentName = attachmentName;
        this.flag = flag;
        this.otp = otp;
        this.mobileNo = mobileNo ;
        this.menuName = menuName;
        this.SubDataList = SubDataList;

    }

    /**
     * Getters return the stored values unchanged. Apart from yearId, the id fields are Strings and
     * nothing here parses them into numbers.
     */
    public int getYearId() {
        return yearId;
    }

    public String getYearName() {
        return yearName;
    }

    public String getStandardId() {
        return standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCasteId() {
        return casteId;
    }

    public String getCasteName() {
        return casteName;
    }

    public String getMinorityId() {
        return minorityId;
    }

    public String getMinorityType() {
        return minorityType;
    }

    public String getReligionId() {
        return religionId;
    }

    public String getReligionName() {
        return religionName;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getGrBookId() {
        return grBookId;
    }

    public String getGrBookName() {
        return grBookName;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * The otp is kept as a String, so code checking typed input against it compares text, not
     * numbers.
     */
    public String getOtp() {
        return otp;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMenuName() {
        return menuName;
    }

    public List<School> getSubDataList() {
        return SubDataList;
    }



    public void setYearId(int yearId) {
        this.yearId = yearId;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCasteId(String casteId) {
        this.casteId = casteId;
    }

    public void setCasteName(String casteName) {
        this.casteName = casteName;
    }

    public void setMinorityId(String minorityId) {
        this.minorityId = minorityId;
    }

    public void setMinorityType(String minorityType) {
        this.minorityType = minorityType;
    }

    public void setReligionId(String religionId) {
        this.religionId = religionId;
    }

    public void setReligionName(String religionName) {
        this.religionName = religionName;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setGrBookId(String grBookId) {
        this.grBookId = grBookId;
    }

    public void setGrBookName(String grBookName) {
        this.grBookName = grBookName;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Stores the given list reference; passing null makes getSubDataList return null.
     */
    public void setSubDataList(List<School> SubDataList) {
        this.SubDataList = SubDataList;
    }


}
