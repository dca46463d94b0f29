/*
 * Serializable record for one school entry in a login response. It holds school details, the
 * user's name, role and colour, app registration dates, the attendance flag, device data and a
 * roleList of SubroleModel entries. Fields are bound to JSON keys by the @SerializedName
 * annotations. Each constructor sets only a subset, leaving the others null, or 0 for the int
 * fields. Getters return stored values unchanged and setters replace them.
 */
package com.bradetro.eprashasanapp.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class School implements Serializable {


    @SerializedName("currentYear")
    String currentYear;

    @SerializedName("currentYearText")
    String currentYearText;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;
    @SerializedName("roleName")
    String roleName;
    /**
     * studentId is a primitive int, so a missing key leaves 0. schoolId and userId are Integer and
     * stay null instead, so code that unboxes them must check for null first.
     */
    @SerializedName("studentId")
    private int studentId;



    @SerializedName("schoolId")
    private Integer schoolId;

    @SerializedName("schoolName")
    private String schoolName;

    @SerializedName("userId")
    private Integer userId;

    /**
     * Filled from the JSON key roleList; each SubroleModel carries its own userId, roleName and
     * activeFlag.
     */
    @SerializedName("roleList")
    private List<SubroleModel> SubDataList;

    @SerializedName("userName")
    private String userName;

    @SerializedName("activeFlag")
    private String activeFlag;

    /**
     * The IMEICode key text matches OTPData.IMEINO, as deviceType matches OTPData.DEVICETYPE.
     */
    @SerializedName("IMEICode")
    private String IMEICode;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("appRegDate")
    private String appRegDate;

    @SerializedName("appStartDate")
    private String appStartDate;

    @SerializedName("appEndDate")
    private String appEndDate;

    /**
     * A primitive int, so a response without appAttendance reads as 0.
     */
    @SerializedName("appAttendance")
    private int appAttendance;

    @SerializedName("rollColor")
    private String rollColor;

    @SerializedName("hostingIP")
    String hostingIP;

    @SerializedName("schoolLogoUrl")
    String schoolLogoUrl;

    @SerializedName("androidMenuList")
    private List<Profile> androidMenuList;

    public String getRollColor() {
        return rollColor;
    }

    public void setRollColor(String rollColor) {
        this.rollColor = rollColor;
    }

    public String getHostingIP() {
        return hostingIP;
    }

    public void setHostingIP(String hostingIP) {
        this.hostingIP = hostingIP;
    }

    public String getSchoolLogoUrl() {
        return schoolLogoUrl;
    }

    public void setSchoolLogoUrl(String schoolLogoUrl) {
        this.schoolLogoUrl = schoolLogoUrl;
    }

    @SerializedName("schoolSansthaKey")
    private String schoolSansthaKey;

    public String getSchoolSansthaKey() {
        return schoolSansthaKey;
    }

    public void setSchoolSansthaKey(String schoolSansthaKey) {
        this.schoolSansthaKey = schoolSansthaKey;
    }

    /**
     * Sets studentId alone. For example, new School(5) returns 5 from getStudentId, null from
     * getSchoolId and getSchoolName, and 0 from getAppAttendance.
     */
    public School(int studentId){
        this.studentId = studentId;

    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    /**
     * Sets roleName alone; every other field keeps its default.
     */
    public School(String roleName){
        this.roleName = roleName;
    }
    public String getRoleName() {
        return roleName;
    }

    /**
     * Sets only the two year fields and firstName; lastName and all school fields stay null.
     */
    public School(String currentYear, String currentYearText, String firstName){
        this.currentYear = currentYear;
        this.currentYearText = currentYearText;
        this.firstName = firstName;
    }

    public String getCurrentYear() {
        return currentYear;
    }

    public String getCurrentYearText() {
        return currentYearText;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUnseenNotificationCount() {
        return unseenNotificationCount;
    }

    public void setUnseenNotificationCount(String unseenNotificationCount) {
        this.unseenNotificationCount = unseenNotificationCount;
    }

    /**
     * Declared after its accessors but bound to unseenNotificationCount like the others, and kept
     * as a String rather than a number.
     */
    @SerializedName("unseenNotificationCount")
    private String unseenNotificationCount;

    public String getWebviewURL() {
        return webviewURL;
    }

    public void setWebviewURL(String webviewURL) {
        this.webviewURL = webviewURL;
    }

    @SerializedName("webviewURL")
    private String webviewURL;

    @SerializedName("designationName")
    private String designationName;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("organizationId")
    private String organizationId;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    @SerializedName("staffId")
    String staffId;



    /**
     * Fourteen positional parameters, mostly Strings, so two swapped String arguments still
     * compile and land in the wrong fields. schoolId arrives as an int and is boxed into the
     * Integer field, so objects built here never have a null schoolId. This form leaves roleList,
     * activeFlag, the app dates, IMEICode and deviceType null.
     */
    public School(Integer userId, String userName, String firstName, String lastName,String roleName,String rollColor,int schoolId, String schoolName, String schoolSanshthaKey, String staffId, int appAttendance, String designationName, String deviceId, String organizationId){

        this.userId = userId;
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.roleName = roleName;
        this.rollColor = rollColor;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.schoolSansthaKey = schoolSanshthaKey;
        this.staffId = staffId;
        this.appAttendance = appAttendance;
        this.designationName = designationName;
        this.deviceId = deviceId;
        this.organizationId = organizationId;

    }

    /**
     * Sets the roleList, device and app-date fields. Names, role, colour, staffId, designation,
     * and the webview and logo fields stay null.
     */
    public School(Integer schoolId, String schoolName, Integer userId, List<SubroleModel> subDataList, String userName, String activeFlag,
                  String IMEICode, String deviceType,String appRegDate,String appStartDate,String appEndDate,int appAttendance){

        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.userId = userId;
        this.SubDataList = subDataList;
        this.userName = userName;
        this.activeFlag = activeFlag;
        this.IMEICode = IMEICode;
        this.deviceType = deviceType;
        this.appRegDate = appRegDate;
        this.appStartDate = appStartDate;
        this.appEndDate = appEndDate;
        this.appAttendance = appAttendance;

    }

    public int getAppAttendance() {
        return appAttendance;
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

    public void setAppAttendance(int appAttendance) {
        this.appAttendance = appAttendance;
    }

    /**
     * Returns null, not 0, when schoolId was never set.
     */
    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Returns the stored list itself, or null when roleList was absent or this object came from a
     * constructor that does not set it.
     */
    public List<SubroleModel> getSubDataList() {
        return SubDataList;
    }

    public String getUserName() {
        return userName;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public String getIMEICode() {
        return IMEICode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getAppRegDate() {
        return appRegDate;
    }

    public String getAppStartDate() {
        return appStartDate;
    }

    public String getAppEndDate() {
        return appEndDate;
    }

}
