/*
 * Holds one school's fields from the school-list response for the list adapter. The constructor
 * fills seven fields; sansthaName, languageId and schoolAlias stay null unless their setters are
 * called. Name and address arrive already repaired by the activity's text conversion.
 */
package com.bradetro.eprashasanapp.OnlineRegistration;

public class SchoolModel {
    /**
     * Used both as a path segment of the admission URL and as the "schoolId" extra sent to the
     * admission page.
     */
    int schoolId;
    String schoolName;
    /**
     * Logo location passed to Glide as it is.
     */
    String schoolLogo;
    String address;
    String sansthaName;
    String contactNo;
    String languageId;
    /**
     * Base of the admission page URL; the id, role and token are appended after it.
     */
    String webviewURL;
    String principalName;
    String schoolAlias;

    /**
     * The argument order must match the call in the activity, where contactNo comes before
     * webviewURL; swapping two String arguments still compiles, so a mistake here would go
     * unnoticed.
     */
    public SchoolModel(int schoolId, String schoolName, String schoolLogo, String address, String contactNo, String webviewURL, String principalName) {
        this.schoolId=schoolId;
        this.schoolName=schoolName;
        this.schoolLogo=schoolLogo;
        this.address=address;
        this.contactNo=contactNo;
        this.webviewURL=webviewURL;
        this.principalName=principalName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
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

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getWebviewURL() {
        return webviewURL;
    }

    public void setWebviewURL(String webviewURL) {
        this.webviewURL = webviewURL;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getSchoolAlias() {
        return schoolAlias;
    }

    public void setSchoolAlias(String schoolAlias) {
        this.schoolAlias = schoolAlias;
    }
}
