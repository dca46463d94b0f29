/*
 * Plain holder for one cached role row. Values go in and out unchanged, with no checks, so unset
 * Strings read null and appAttendance reads 0. It pairs the user and their names with the role,
 * its colour, the school, and the staff, device and organisation ids.
 */
package com.bradetro.eprashasanapp.AttendenceNew;

/**
 * One row of the roles table (DbHelper.getRoles), the roles cached for offline use.
 */
public class RolesModel {

    private String userId;
    private String userName;
    private String firstName;
    private String lastName;
    private String roleName;
    private String rollColor;
    private String schoolId;
    private String schoolName;
    private String schoolSanshthaKey;
    private String staffId;
    /**
     * This is the only numeric field; every id here is a String. MarkAttendence reads its schoolid
     * extra as an int, so a schoolId passed on there must first be parsed.
     */
    private int appAttendance;
    private String designationName;
    private String deviceId;
    private String organizationId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRollColor() {
        return rollColor;
    }

    public void setRollColor(String rollColor) {
        this.rollColor = rollColor;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolSanshthaKey() {
        return schoolSanshthaKey;
    }

    public void setSchoolSanshthaKey(String schoolSanshthaKey) {
        this.schoolSanshthaKey = schoolSanshthaKey;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public int getAppAttendance() {
        return appAttendance;
    }

    public void setAppAttendance(int appAttendance) {
        this.appAttendance = appAttendance;
    }

    public String getDesignationName() {
        return designationName;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
