/*
 * Holds one school's id, names, contact details, address and logo as Gson reads them from the
 * reply. Every field except schoolId is a String that stays null when its key is missing; schoolId
 * is a primitive and reads 0 instead. The class implements Serializable without a
 * serialVersionUID, so the JVM computes that id from the class shape, and adding or changing
 * fields changes it.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One school of the schoolMappingList reply. It is Serializable because the chosen row travels to
 * the registration screens as the "schoolDetail" extra.
 */
public class SchoolList implements Serializable {
    /**
     * An int: it goes into the "schoolId" extra, which RegistrationPaymentActivity reads with
     * getInt.
     */
    @SerializedName("schoolId")
    @Expose
    int schoolId;

    @SerializedName("schoolName")
    @Expose
    String schoolName;

    @SerializedName("schoolAlias")
    @Expose
    String schoolAlias;

    @SerializedName("sansthaName")
    @Expose
    String sansthaName;

    @SerializedName("principalName")
    @Expose
    String principalName;

    /**
     * Kept as text, so any number format the server sends is kept unchanged.
     */
    @SerializedName("contactNo")
    @Expose
    String contactNo;

    @SerializedName("address")
    @Expose
    String address;

    @SerializedName("schoolLogo")
    @Expose
    String schoolLogo;

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolAlias() {
        return schoolAlias;
    }

    public String getSansthaName() {
        return sansthaName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAddress() {
        return address;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }
}
