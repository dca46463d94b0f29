/*
 * Holds two kinds of string constants. Some are plain key names such as "schoolId" or "yearId".
 * Others are endpoint paths built by prefixing trustPort, so summaryMenuList is
 * "8089/summaryMenuList". The paths carry a port but no scheme or host, and the class has no
 * behaviour of its own.
 */
package com.bradetro.eprashasanapp.Utils;

public class UrlsAndConstants {
    public static final String groupOfSchoolId = "groupOfSchoolId";
    /**
     * Differs from yearName below only by the capital N, so the two are separate keys.
     */
    public static final String yearname = "yearname";
    public static final String SCHOOL_SANSTA_KEY = "schoolSansthaKey";
    public static final String SCHOOL_ID = "schoolId";
    public static final String YEAR_ID = "yearId";
    /**
     * The value starts with a capital S ("SchoolName"), unlike the camel-case keys around it, and
     * keys compare case-sensitively.
     */
    public static final String SCHOOL_NAME = "SchoolName";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_NAME = "groupName";
    public static final String summaryId = "summaryId";
    public static final String attendedDate = "attendedDate";


    /**
     * Every endpoint below is built from this value, so changing it moves all of them to another
     * port at once.
     */
    public static final String trustPort = "8089";
    /**
     * The value is "8089/newdashboardCount"; the Java name leaves out "new".
     */
    public static final String dashboardCount = trustPort+"/newdashboardCount";
    public static final String totalFeeGroupWise = trustPort+"/totalFeeGroupWise";
    public static final String paidFeeGroupWise = trustPort+"/paidFeeGroupWise";
    public static final String yearName = "yearName";
    public static final String userId = "userId";
    public static final String summaryMenuList = trustPort+"/summaryMenuList";
    public static final String SchoolWiseStrength = trustPort+"/SchoolWiseStrength";
    public static final String SansthaWiseSummaryDetails = trustPort+"/SansthaWiseSummaryDetails";
    public static final String SummaryWiseSchoolList = trustPort+"/SummaryWiseSchoolList";
    public static final String groupWiseSummary = trustPort+"/groupWiseSummary";
    public static final String groupWiseStaffDetails = trustPort+"/groupWiseStaffDetails";
    public static final String groupOfSchoolWiseStrength = trustPort+"/groupOfSchoolWiseStrength";
    public static final String groupWiseAttendance = trustPort+"/groupWiseAttendance";
    public static final String totalSansthaWiseStaffDetails = trustPort+"/totalSansthaWiseStaffDetails";
    public static final String yearForSanstha = trustPort+"/yearForSanstha";
    public static final String schoolWiseAttendance = trustPort+"/schoolWiseAttendance";
    public static final String profileRole = "profileRole";
    public static final String mobileNo = "mobileNo";
    public static final String sansthaKey = "sansthaKey";
    public static final String label = "label";
    public static final String renewAdmissionDate = "renewAdmissionDate";


}
