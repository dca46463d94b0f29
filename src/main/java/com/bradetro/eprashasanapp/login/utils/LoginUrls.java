/*
 * Holds string constants for service endpoints and labels, with no logic. Most endpoint values are
 * a port number, a slash and an operation path, and the ports themselves are also listed as
 * separate constants. A few entries are complete https addresses, and the TAG_ entries are plain
 * text labels. Nothing here joins a value to a host, so whatever reads these constants decides how
 * they become a request address.
 */
package com.bradetro.eprashasanapp.login.utils;

public class LoginUrls {


    /**
     * Port 8075 is the value of AddmissionPort below; the 8079 entries match RoutingPort and the
     * 8081 entries match AuthenticationPort.
     */
    public static final String SCHOOL_LIST = "8075/getSchoolList";
    public static final String CHECK_SCHOOL = "8075/checkschool";
    /**
     * Holds the same value as getSchoolMappingList further down; the two are separate constants,
     * so editing one leaves the other unchanged.
     */
    public static final String SCHOOL_MAPPING_LIST = "8075/schoolMappingList";

    public static final String CHECK_EXISTING_USER = "8079/checkExistingUser";
    public static final String GET_OTP = "8079/generateOtp";
    public static final String Validate_OTP = "8079/validateOtp";
    public static final String saveDeviceDetails = "8079/saveDeviceDetails";
    public static final String Validate_OTP_NO_USER = "8075/validateOtpForOnlineAdmission";
    public final static String saveNewRegistration = "8075/saveNewRegistration";

    /**
     * Uses the same path as GET_YEAR_LIST, but on port 8075 instead of 8081.
     */
    public static final String getAcademicYearCombo = "8075/getAcademicYearCombo";
    public static final String getStandardCombo = "8075/getStandardCombo";
    public static final String NotificationList = "8081/getAllNotifications";
    public static final String Menu_DETAILS = "8081/getAndroidMenu";
    public static final String PROFILE_DETAILS = "8081/newUpdateUserDeviceDetails";
    public static final String DATA_AFTER_VALIDATE = "8079/getUserDetailsWithoutOTP";
    public static final String HOMESCREEN_DETAIL = "8081/homescreen";
    /**
     * Holds the same value as GetCurrentApkVersionDetails.
     */
    public static final String CHECK_APP_UPDATE = "8081/getCurrentApkVersionDetails";
    public static final String GET_OTP_WITH_NO_USER = "8075/generateOtpForNonExistingUser";
    public static final String StudentStrengthList = "8081/classAndDivisionWiseStudentDetails";  // classAndDivisionWiseStudentDetails api name
    public static final String StudentStrength = "8081/StudentStrengthForTeacher";  // StudentStrengthForTeacher api name

    public static final String CurrentApkVersion = "8081/CurrentApkVersion";
    /**
     * The port constants hold only the number, while the endpoint strings embed their port as
     * text, so changing a port here does not change any endpoint value.
     */
    public final static String RoutingPort = "8079";
    public final static String NotificationPort = "8083";
    public final static String AnnauncementPort = "8090";
    public final static String AuthenticationPort = "8081";
    public final static String TokenPort = "8076";
    public final static String AddmissionPort = "8075";
    public final static int STATIC_SCHOOL_ID = 1325700001;

    public final static String getTokenForWebView = "8076/getTokenForWebView";


    public final static String FEEDBACK_EMAIL = "8090/newFeedbackEmail";
    public final static String FEEDBACK_EMAIL_WITHOUT_IMGAE = "8090/feedbackEmail";
    public final static String GET_YEAR_LIST = "8081/getAcademicYearCombo";
    public final static String GetCurrentApkVersionDetails = "8081/getCurrentApkVersionDetails";
    public final static String saveNewStaffDetailsInRouting = "8079/saveNewStaffDetailsInRouting";

    /**
     * These entries hold full https addresses rather than port/path values and carry no port of
     * their own.
     */
    public final static String DivisionHomweworkMonitoringList = "https://api.myjson.com/bins/f5p68";
    public final static String StandardHomweworkMonitoringList = "https://api.myjson.com/bins/rnsvk";
    public final static String TeacherHomweworkMonitoringList = "https://api.myjson.com/bins/gkxb4";
    public final static String PrincipalStaffList = "https://api.myjson.com/bins/fdey8";
    public final static String ParentStaffList = "https://api.myjson.com/bins/xvbv8";
    public final static String ParentStandardList = "https://api.myjson.com/bins/n6eow";
    public final static String ParentDivisionList = "https://api.myjson.com/bins/7628g";





    public final static String getStates = "8075/getStates";
    public final static String getDistrictList = "8075/getDistrictList";
    public final static String getTalukaList = "8075/getTalukaList";
    public final static String getRegistrationFee = "8075/getRegistrationFee";

    public final static String saveNewAdmission = "8079/saveNewAdmission";

    public final static String UpdateStudentContact = "8075/updateStaffStudentMobileNo";
    public final static String saveStaffNewRegistration = "8075/saveStaffNewRegistration";

    public final static String getDivisionListByStandardId = "8075/getDivisionListByStandardId";

    /**
     * Port 8073 has no matching port constant in this class.
     */
    public final static String getAllNotificationsUnseenCount = "8073/getAllNotificationsUnseenCount";

    public final static String getSchoolMappingList = "8075/schoolMappingList";
    public final static String saveTempForProspectFee = "8075/saveTempForProspectFee";
    public final static String savePaidFeesForProspectFee = "8075/savePaidFeesForProspectFee";
    /**
     * Despite its name, this points at getStudentPreviousData on port 8075, not at a year combo
     * path.
     */
    public final static String GET_YEAR_LIST_NEW = "8075/getStudentPreviousData";

    /**
     * These are labels rather than endpoint paths. Most share the suffix of an endpoint constant's
     * name; the exceptions are TAG_CHECK_UPDATE, whose endpoint is CHECK_APP_UPDATE, and
     * TAG_getToken, whose endpoint is getTokenForWebView.
     */
    public static final String TAG_CHECK_EXISTING_USER = "check existing user";
    public static final String TAG_CHECK_UPDATE = "check app update";
    public static final String TAG_CurrentApkVersion = "CurrentApkVersion";
    public static final String TAG_DATA_AFTER_VALIDATE = "get UserDetails Without OTP";
    public static final String TAG_GET_OTP = "generate Otp";
    public static final String TAG_GET_OTP_WITH_NO_USER = "generateOtpForNonExistingUser";
    public static final String TAG_Menu_DETAILS = "Menu Details";
    public static final String TAG_PROFILE_DETAILS = "update UserDevice Details";
    public static final String TAG_Validate_OTP = "validate Otp";
    public static final String TAG_Validate_OTP_NO_USER = "validate Otp no user";
    public static final String TAG_getToken = "getToken";
    public static final String TAG_saveDeviceDetails = "saveDeviceDetails";
}
