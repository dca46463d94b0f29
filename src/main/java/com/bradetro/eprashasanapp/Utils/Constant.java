/*
 * Collects public string constants whose values are key names such as "schoolId", "token" or
 * "monthId". The class has no behaviour. What other code sees is a constant's value, not its Java
 * name, so two constants with different names but equal values stand for the same key.
 */
package com.bradetro.eprashasanapp.Utils;

public class Constant {

    public static final String PROFILEROLE = "profileRole";
    /**
     * The value is all lower case ("schoolid"), unlike SCHOOLID below ("schoolId"). String keys
     * compare case-sensitively, so these two constants name different keys.
     */
    public static final String SCHOOLiD = "schoolid";
    public static final String YEARID = "yearId";
    public static final String summaryId = "summaryId";
    public static final String month = "month";
    public static final String date = "date";
    public static final String HOMEWORKID = "homeworkId";
    public static final String homeworkDate = "homeworkDate";
    public static final String districtId = "districtId";
    public static final String talukaId = "talukaId";
    public static final String divisionId = "divisionId";
    public static final String studentId = "studentId";
    public static final String token = "token";
    /**
     * The Java name says date, but the value is "feeToDate", the end of a fee range, which pairs
     * with feeFromDate on the next line.
     */
    public static final String FeeDATE = "feeToDate";
    public static final String feeFromDate = "feeFromDate";
    public static final String stateId = "stateId";
    public static final String role = "role";
    public static final String monthId = "monthId";
    public static final String label = "label";
    public static final String attendedDate = "attendedDate";
    public static final String SCHOOLID = "schoolId";
    public static final String appUserRoleId = "appUserRoleId";
    public static final String smsMasterId = "smsMasterId";
    public static final String studentStaffId = "studentStaffId";
    public static final String leaveStatus = "leaveStatus";
    /**
     * The value is "renewAdmissionDate", not a shortened form of the Java name.
     */
    public static final String RENEWDATE = "renewAdmissionDate";
    public static final String renewId = "renewId";
    public static final String summaryType = "summaryType";
    public static final String mobileNo = "mobileNo";
    public static final String staffId = "staffId";
    public static final String DEVICEID = "deviceId" ;
    public static final String groupOfSchoolId = "groupOfSchoolId";
    public static final String standardId = "standardId";
}
