/*
 * Keeps the lists received during login in one shared object, so code in different places can
 * store them once and read them later. One instance is created when the class loads and handed out
 * by getInstance. Callers fill the lists through the setters and read them back through the
 * getters. The string constants are key names kept alongside, and several equal the
 * @SerializedName keys used in the model classes.
 */
package com.bradetro.eprashasanapp.login.logindataHandler;

import com.bradetro.eprashasanapp.login.model.MenuModel;
import com.bradetro.eprashasanapp.login.model.Profile;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.User;
import com.bradetro.eprashasanapp.login.model.VersionModel.VersionModel;

import java.util.ArrayList;
import java.util.List;

public class OTPData {

    //region ALL STATIC VARIABLES FOR RESPECTIVE VALUES

    public static final String SCHOOLID = "schoolId";
    /**
     * Same text as the key that MainModel reads into its list of School objects.
     */
    public static final String RESPONSELIST = "responseList";
    public static final String ROLENAME = "roleName";
    public static final String LANG = "language";
    public static final String ROLE = "role";
    public static final String PROFILEROLE = "profileRole";
    public static final String MOBILENUMBER = "mobileNum";
    public static final String OTP = "otpnum";
    public static final String RENEWID = "renewId";
    public static final String DEVICEID = "deviceId";
    public static final String YEARID = "yearId";
    public static final String STUDENTID = "studentId";
    public static final String responseData = "responseData";
    public static final String IMEINO = "IMEICode";
    public static final String DEVICETYPE = "deviceType";
    public static final String USERID = "userId";
    public static final String SUDENTSTAFFID = "staffStudentId";
    public static final String userName = "userName";


    //endregion
    //region OTPDATA
    private static final OTPData otpData = new OTPData();
    /**
     * Each list starts empty, not null, so a getter called before its setter returns an empty
     * list. Passing null to a setter makes the matching getter return null.
     */
    List<User> allOTPList = new ArrayList<>();
    List<School> allSchoolList = new ArrayList<>();
    List<MenuModel> allMenuLsit = new ArrayList<>();
    List<VersionModel> allVesrionList = new ArrayList<>();
    List<Profile> AllProfileList = new ArrayList<>();

    public static OTPData getInstance() {
        return otpData;
    }
    //endregion

    // region getter and setter

    public List<User> getAllOTPList() {
        return allOTPList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits the caller makes to
     * that list show here. The same holds for the other setters.
     */
    public void setAllOTPList(List<User> allOTPList) {
        this.allOTPList = allOTPList;
    }

    public void setallVesrionList(List<VersionModel> allVesrionList) {
        this.allVesrionList = allVesrionList;
    }

    public List<VersionModel> getallVesrionList() {
        return allVesrionList;
    }

    public List<School> getAllSchoolList() {
        return allSchoolList;
    }

    public List<MenuModel> getAllMenuLsit() {
        return allMenuLsit;
    }

    public void setAllSchoolList(List<School> allSchoolList) {
        this.allSchoolList = allSchoolList;
    }

    public void setAllMenuLsit(List<MenuModel> allMenuLsit) {
        this.allMenuLsit = allMenuLsit;
    }

    public List<Profile> getAllProfileList() {
        return AllProfileList;
    }

    public void setAllProfileList(List<Profile> AllProfileList) {
        this.AllProfileList = AllProfileList;
    }

    //endregion
}
