/*
 * Runs the login and app-start flow against remote services. Each public request method builds a
 * GET or POST URL and passes it to the shared VolleyRequest with a string tag. Every reply comes
 * back through getResponse, which dismisses the progress dialog and picks a parse method by that
 * tag. Parsed lists go into OTPData, profile fields go into SharedPref, and results reach the
 * callback registered in initialization as success or error strings. initialization must run
 * before any request. The version check reads the profile models filled by the device-details
 * reply, so that reply has to arrive first.
 */
package com.bradetro.eprashasanapp.login.logindataHandler;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.bradetro.eprashasanapp.FrameWork.MyLog;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.Network.VolleyRequest;
import com.bradetro.eprashasanapp.Network.VolleyResponse;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.model.MenuModel;
import com.bradetro.eprashasanapp.login.model.Profile;
import com.bradetro.eprashasanapp.login.model.ProfileDetailsModal.ProfileDetailsMasterModal;
import com.bradetro.eprashasanapp.login.model.ProfileDetailsParentModal.ProfileDetailsParentMasterModal;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.User;
import com.bradetro.eprashasanapp.login.model.VersionModel.VersionResponseModel;
import com.bradetro.eprashasanapp.login.view.MenuActivity;
import com.bradetro.eprashasanapp.login.view.RoleActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements VolleyResponse so that VolleyRequest delivers every reply and error for the requests
 * below back to this object.
 */
public class LoginDataHandler implements VolleyResponse {

    /**
     * Created eagerly and returned by getInstance. The constructor is public, and each new
     * instance rebinds the static mVolleyRequest to itself, so replies go to whichever instance
     * was built last.
     */
    private static final LoginDataHandler loginDataHandler = new LoginDataHandler();
    /**
     * Shared preference store that all parsed profile, token and version values are written into.
     * initialization calls initialize on it with the current context before anything reads it.
     */
    SharedPref sharedPref = SharedPref.getInstance();

    Gson gson;
    Context mContext;
    /**
     * Language code read from the stored "lang" value: 1 for "mr", 2 for "hi". It starts at 0 and
     * is never reset, so a later initialization with another language keeps the earlier value.
     */
    int languageType = 0;

    /**
     * Static, so the listener set by the most recent initialization receives the callbacks of
     * every instance.
     */
    static VolleyCallbackInterface mVolleyCallbackInterface;
    /**
     * Static request helper. The constructor creates it, and initialization gives it the current
     * context before requests are sent.
     */
    static VolleyRequest mVolleyRequest;

    /**
     * Created in initialization and bound to that context. Shown by request methods that call
     * showProgressDialog, and dismissed on every reply and error.
     */
    ProgressDialog progressDialog;
    /**
     * Installed versionCode, refreshed from PackageManager each time a version reply is parsed. It
     * stays 0 (or its last value) if the package lookup fails.
     */
    int currentVersion;
    GsonBuilder gsonBuilder;
    /**
     * Last parsed version reply. parseVersionNew reads only its first responseList entry.
     */
    VersionResponseModel versionResponseModel;

    /**
     * Both models are parsed from the same device-details reply in getResponse. The version
     * parsers read their first entries to fill SharedPref, so they stay null until that reply has
     * arrived.
     */
    ProfileDetailsParentMasterModal mProfileDetailsParentMasterModal;
    ProfileDetailsMasterModal mProfileDetailsMasterModal;

    /**
     * Passes this object as the VolleyResponse, so replies to requests sent through mVolleyRequest
     * are routed to getResponse and error here.
     */
    public LoginDataHandler() {
        mVolleyRequest = new VolleyRequest(this);
    }

    public static LoginDataHandler getInstance() {
        return loginDataHandler;
    }

    /**
     * Must run before any request or reply. It stores the context, wires the callback and request
     * helper, builds the Gson used by the list parsers, and creates the progress dialog. Because
     * the dialog is built from this context, the context must be able to host a window, such as an
     * Activity.
     */
    public void initialization(VolleyCallbackInterface getVolleyCallbackInterface,
                               Context context)
    {
        mContext = context;
        // Initialized before the "lang" lookups below, which read from it.
        sharedPref.initialize(mContext);
        mVolleyCallbackInterface = getVolleyCallbackInterface;
        mVolleyRequest.setContext(mContext);

        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();


        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading...");
        // Non-cancelable, so the user cannot close it; only the dismiss calls in the reply and
        // error paths remove it.
        progressDialog.setCancelable(false);
        // Case-insensitive match, so "MR" and "mr" both give 1. Any other value leaves
        // languageType unchanged.
        if(sharedPref.getString("lang").equalsIgnoreCase("mr"))
        {
            languageType =1;
        }
        else if(sharedPref.getString("lang").equalsIgnoreCase("hi"))
        {
            languageType =2;
        }


    }

    /**
     * Asks whether the number is a registered user. The reply, tagged "check existing user", goes
     * to parseOTPList. That method reports "nonexistinguser" when responseData is 0 and
     * "exisinguser" when it is 1. No progress dialog is shown for this request.
     */
    public void checkExistingUSer(String mobileNum,int schoolId)
    {
        // Parameters are joined into the query as-is, without URL encoding, so callers must pass
        // values whose characters are valid in a query string.
        final String loginUrl = Urls.BASE_URL + "8079/checkExistingUser?userName="
                + mobileNum + "&deviceType=0&IMEICode=0&schoolId=" + schoolId;
        Log.d("loginurl","loginUrl=="+loginUrl);
        mVolleyRequest.volleyJsonRequest( com.android.volley.Request.Method.GET, loginUrl, "check existing user", null);

    }

    /**
     * Uses fixed query values instead of stored user data. The raw reply is passed unparsed to
     * successCallBack under the tag "check app update", so the caller interprets it.
     */
    public void checkIsUpdateAvailable()
    {
        String versionurl = Urls.BASE_URL + "8081/getCurrentApkVersionDetails?schoolId=1325700001&userId=1325700001&isReact=0&appType=0";

        Log.d("loginurl","loginUrl=="+versionurl);
        mVolleyRequest.volleyJsonRequest( com.android.volley.Request.Method.GET, versionurl, "check app update", null);
    }
    /**
     * Sends a POST with the parameters in the query and no body. The reply tag "generate Otp"
     * leads to parseOTPList. On statusCode 200 with a responseList, that method stores the users
     * in OTPData and reports "success".
     */
    public void getOTPForExistingUser(String mobileNumber, int schoolId)
    {
        final String loginUrl = Urls.BASE_URL + "8079/generateOtp?mobileNum="
                + mobileNumber + "&schoolId=" + schoolId;

        Log.d("loginurl","loginUrl=="+loginUrl);
        mVolleyRequest.volleyJsonRequest(com.android.volley.Request.Method.POST, loginUrl, "generate Otp", null);
    }

    /**
     * The reply tag "validate Otp" is checked in getResponse. Status 200 goes on to parseRoleList;
     * any other status only shows statusMessage1 as a toast, with no callback.
     */
    public void validateOTPForExistingUser(String otp,String mobileNumber,String schoolId)
    {
        final String loginUrl = Urls.BASE_URL + "8079/validateOtp?otpnum="+otp+"&mobileNum="+mobileNumber+"&schoolId="+schoolId;
        mVolleyRequest.volleyStringRequest(com.android.volley.Request.Method.GET, loginUrl, "validate Otp", null);

        // the OTP is left out of the log
        Log.d("validateotp","validateOtp?mobileNum="+mobileNumber+"&schoolId="+schoolId);
    }

    /**
     * Shows the dialog before sending. The reply goes to parseOTPListWithNoUser, which on status
     * 200 passes the server's responseData string to the caller as the success message.
     */
    public void getOtpForNonExistingUser(String mobileNo, int schoolId)
    {
        showProgressDialog();
        final String loginUrl = Urls.BASE_URL + "8075/generateOtpForNonExistingUser?mobileNum="+mobileNo+"&schoolId="+schoolId;

        Log.d("loginurl","loginUrl=="+loginUrl);
        mVolleyRequest.volleyJsonRequest(com.android.volley.Request.Method.POST, loginUrl, "generateOtpForNonExistingUser", null);

    }

    /**
     * The reply tag "validate Otp no user" is checked for status 200 in getResponse before
     * parseNoUse runs; other statuses only show a toast.
     */
    public void validateOtpForNonExistingUser(String otp, String mobileNo, String schoolId)
    {
        showProgressDialog();
        final String loginUrl = Urls.BASE_URL + "8075/validateOtpForOnlineAdmission?otpnum="+otp+"&mobileNum="+mobileNo+"&schoolId="+schoolId;
        mVolleyRequest.volleyStringRequest(com.android.volley.Request.Method.GET, loginUrl, "validate Otp no user", null);

        // the OTP is left out of the log
        Log.d("validateotp","validateOtpForOnlineAdmission?mobileNum="+mobileNo+"&schoolId="+schoolId);
    }



    /**
     * Fetches the same role/school list as OTP validation, but without an OTP. Its reply skips the
     * status pre-check in getResponse and goes straight to parseRoleList, which handles 200, 101
     * and other codes itself.
     */
    public void getRoleAfterOntimeValidation(String mobileNum, String schoolId) {
        showProgressDialog();

        final String loginUrl = Urls.BASE_URL + "8079/getUserDetailsWithoutOTP?mobileNum="+mobileNum+"&schoolId="+schoolId;

        mVolleyRequest.volleyStringRequest(com.android.volley.Request.Method.GET, loginUrl, "get UserDetails Without OTP", null);
        MyLog.e("url",loginUrl);

    }

    public void getProfile(int userid, String imeino , String deviceid) {
        // Every "8050" in the stored host is removed, and port 8081 is appended. For example,
        // "<host>:8050" becomes "<host>:8081/newUpdateUserDeviceDetails?...".
        final String profileUrl = sharedPref.getString("hostingIP").replace("8050","")
                +"8081/newUpdateUserDeviceDetails?userId="+userid
                +"&IMEICode="+imeino+
                "&deviceId="+deviceid+
                "&language="+sharedPref.getString("lang")+
                "&mobNum="+sharedPref.getString("mobNum");

        // The reply tag "update UserDevice Details" fills OTPData's profile list and both profile
        // models. getApkVersion's reply depends on those models.
        mVolleyRequest.volleyJsonRequest( com.android.volley.Request.Method.POST, profileUrl, "update UserDevice Details", null);
        MyLog.e("url",profileUrl);
        Log.d("profilerole","inprofilerole");
    }

    /**
     * Unlike getProfile, the stored host is used unchanged before "8081" is appended. The reply
     * tag "CurrentApkVersion" is handled by parseVersionNew, which ends in MenuActivity or an
     * update dialog.
     */
    public void getApkVersion()
    {
        showProgressDialog();
        final String apkvesioinurl = sharedPref.getString("hostingIP")
                + "8081/getCurrentApkVersionDetails?userId="+ sharedPref.getInteger("UserId")+"&schoolId="+sharedPref.getInteger("schoolId");

        mVolleyRequest.volleyJsonRequest(com.android.volley.Request.Method.GET, apkvesioinurl, "CurrentApkVersion", null);
        Log.d("apkversion","versioin=="+apkvesioinurl);
        MyLog.e("url",apkvesioinurl);
    }

    /**
     * The IMEIno parameter is always sent empty. The reply is handled by parseToken, which saves
     * responseData under "token" before reporting success.
     */
    public void getToken()
    {
        showProgressDialog();
        final String getTokenUrl = sharedPref.getString("hostingIP")
                + "8076/getTokenForWebView?userId="+ sharedPref.getInteger("UserId")+"&mobileNo="+sharedPref.getString("phone")+ "&IMEIno=";

        mVolleyRequest.volleyJsonRequest(com.android.volley.Request.Method.POST, getTokenUrl, "getToken", null);
        Log.d("apkversion","versioin=="+getTokenUrl);
        MyLog.e("url",getTokenUrl);
    }

    /**
     * Requests the menu for a role and school. The reply tag "Menu Details" goes to parseMenuList,
     * which stores the entries through OTPData's OTP-list setter, the same slot parseOTPList
     * writes.
     */
    public void getMenu(String userRole, int schoolId) {
        showProgressDialog();
        final String menuUrl = sharedPref.getString("hostingIP")
                +"8081/getAndroidMenu?roleName="+userRole+"&schoolId="+schoolId;

        mVolleyRequest.volleyStringRequest(com.android.volley.Request.Method.GET, menuUrl, "Menu Details", null);
        MyLog.e("url",menuUrl);

    }

    /**
     * The tag "saveDeviceDetails" has no case in getResponse, so its reply only dismisses the
     * dialog and is logged; no callback is made.
     */
    public void getSaveDeviceDetails(String userNamw,String imeinumber) {
        showProgressDialog();
        final String loginUrl = Urls.BASE_URL + "8079/saveDeviceDetails?userName="+userNamw+"&deviceType=2&IMEICode="+imeinumber;

        mVolleyRequest.volleyStringRequest(com.android.volley.Request.Method.POST, loginUrl, "saveDeviceDetails", null);
        MyLog.e("url",loginUrl);

    }



    /**
     * Posts the show call to the main looper, so any thread can call this method. The dialog
     * appears asynchronously, after the current main-thread work finishes.
     */
    public void showProgressDialog() {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                progressDialog.show();
            }
        });
    }

    /**
     * Logs the reply, dismisses the dialog, then dispatches on the tag given when the request was
     * sent. Dismissing first means every parse path, including those that only show a toast,
     * leaves no dialog behind. Tags with no case are ignored.
     */
    @Override
    public void getResponse(String result, String tag) {
        // the token response is not logged
        if (!"getToken".equals(tag)) Log.e("strResponse",result);
        progressDialog.dismiss();
            switch (tag)
            {
                case "generate Otp":
                    parseOTPList(result,tag);
                    break;
                case "validate Otp":
                    try {
                        JSONObject object = new JSONObject(result);

                        // Android's org.json getString also returns numeric values as text, so the
                        // code matches whether the server sends 200 or "200".
                        if(object.getString("statusCode").equalsIgnoreCase("200"))
                        {
                            parseRoleList(result, tag);
                        }
                        else
                        {
                            Toast.makeText(mContext,object.getString("statusMessage1"),Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // Only a JSON parse failure lands here. It is printed and the caller gets
                        // no callback.
                        e.printStackTrace();
                    }
                    break;
                case "CurrentApkVersion":
                    parseVersionNew(result,tag);
                    break;
                case "Menu Details":
                    parseMenuList(result, tag);
                    break;
                case "update UserDevice Details":
                    // Stores the Profile list in OTPData first. The lines below then read its
                    // first entry, so the reply must contain at least one profile. If parsing
                    // stored nothing, the list OTPData already held is read instead.
                    parseProfileList(result, tag);

                    sharedPref.initialize(mContext);
                    List<Profile> mProfileList =  new ArrayList<>();
                    mProfileList= OTPData.getInstance().getAllProfileList();

                    String parentID = mProfileList.get(0).getRenewId();
                    String teacherId = mProfileList.get(0).getStaffId();
                    String getProfileRole = mProfileList.get(0).getProfileRole();
                    String studentFirstName = mProfileList.get(0).getFirstName();
                    String studentLastName = mProfileList.get(0).getLastName();
                    String studentMiddleName = mProfileList.get(0).getMiddleName();
                    String studentMobileNum = mProfileList.get(0).getMobileNumber();
                    String currentYear = mProfileList.get(0).getCurrentYear();
                    String currentYearText = mProfileList.get(0).getCurrentYearText();

                    // A null year leaves the stored yearId unchanged. A non-null year must be
                    // numeric for parseInt.
                    if(currentYear !=null) {
                        sharedPref.putInteger("yearId", Integer.parseInt(currentYear));

                    }
                    sharedPref.putData("year_text", currentYearText);

                    // Joins first and last name with one space, leaving out the middle name: first
                    // "X" and last "Y" give "X Y".
                    String fullName = studentFirstName.concat(" ").concat(studentLastName);
                    String userRole=sharedPref.getString("role");
                    int userSchoolId=sharedPref.getInteger("schoolId");



                    sharedPref.putData("renewId", parentID);
                    sharedPref.putData("staffId", teacherId);
                    sharedPref.putData("mobileNo", studentMobileNum);
                    sharedPref.putData("profileRole", getProfileRole);
                    sharedPref.putData("role",userRole);
                    sharedPref.putData("year_text",currentYearText);
                    sharedPref.putData("firstName",studentFirstName);
                    sharedPref.putData("lastName",studentLastName);
                    sharedPref.putData("middleName",studentMiddleName);
                
                    sharedPref.putData("teacherName",fullName);
                    sharedPref.putInteger("schoolId",userSchoolId);



                    // The same reply is read into two models. The parent model supplies class,
                    // division and parent fields, and the other model supplies general profile
                    // fields. parseVersionNew copies both into SharedPref later.
                    Gson gson = new Gson();
                    mProfileDetailsParentMasterModal = gson.fromJson(result, ProfileDetailsParentMasterModal.class);
                    mProfileDetailsMasterModal = gson.fromJson(result, ProfileDetailsMasterModal.class);
                    Log.d("profilerole","profilerole=="+sharedPref.getString("mobileNo"));
                    break;

                case "check app update":
                    // Passed through unparsed; the listener decides what the version reply means.
                    mVolleyCallbackInterface.successCallBack(result, tag);
                    break;

                case "check existing user":

                   parseOTPList(result,tag);

                    break;
                case "validate Otp no user":
                    try {
                        JSONObject object = new JSONObject(result);

                        if(object.getString("statusCode").equalsIgnoreCase("200"))
                        {
                            parseNoUse(result, tag);
                        }
                        else
                        {
                            // On a non-200 status only a toast is shown, so the listener is not
                            // called for this outcome.
                            Toast.makeText(mContext,object.getString("statusMessage1"),Toast.LENGTH_SHORT).show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case "getToken":
                    parseToken(result,tag);
                    break;

                case "generateOtpForNonExistingUser":
                    parseOTPListWithNoUser(result, tag);
                    break;
                case "get UserDetails Without OTP":
                    // getResponse has already dismissed the dialog above; this role lookup then
                    // follows the same parse path as OTP validation.
                    progressDialog.dismiss();
                    parseRoleList(result, tag);
                    break;
            }

    }

    /**
     * Left empty. Every tag this class handles is dispatched in the String overload, so a reply
     * delivered here has no effect.
     */
    @Override
    public void getResponse(JSONObject result, String tage) throws JSONException {

    }

    /**
     * Closes the dialog so a failed request does not leave the screen blocked. It then forwards
     * the error's localized message with the original tag so the listener knows which request
     * failed.
     */
    @Override
    public void error(com.android.volley.VolleyError error, String tag) {
        progressDialog.dismiss();
        mVolleyCallbackInterface.errorCallBack(error.getLocalizedMessage(), tag);
    }


    /**
     * Dispatches on status and tag. For "generate Otp" with status 200 and a responseList, users
     * are stored and "success" is reported; with no responseList nothing is reported. Any non-200
     * status reports an error. For "check existing user" with status 200, responseData 0 gives
     * "nonexistinguser", 1 gives "exisinguser", and other values report nothing. Missing fields
     * throw and become an error callback.
     */
    public void parseOTPList(String result, String tag) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.getString("statusCode").equalsIgnoreCase("200") && !tag.equalsIgnoreCase("check existing user")) {
                if (object.has("responseList")) {
                    JSONArray mArray = object.getJSONArray("responseList");

                    //noinspection unchecked
                    Type getType = new TypeToken<List<User>>() {
                    }.getType();
                    // Uses the Gson built in initialization, so initialization must have run
                    // before any reply is parsed.
                    List<User> mOTPArrayList = gson.fromJson(mArray.toString(), getType);

                    OTPData.getInstance().setAllOTPList(mOTPArrayList);
                    mVolleyCallbackInterface.successCallBack("success", tag);
                }
            }

            else if(!object.getString("statusCode").equalsIgnoreCase("200")){
                mVolleyCallbackInterface.errorCallBack(object.getString("stausMessage"), tag);
            }

            else if(tag.equalsIgnoreCase("check existing user") && object.getInt("responseData")==0){

                    mVolleyCallbackInterface.successCallBack("nonexistinguser", tag);

                }

                else if(tag.equalsIgnoreCase("check existing user") && object.getInt("responseData")==1){
                    mVolleyCallbackInterface.successCallBack("exisinguser", tag);
                }

        } catch (Exception e) {

            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }

    /**
     * On status 200 the server's responseData string, not a fixed word, is the success message.
     * Any other status reports the response message as an error.
     */
    public void parseOTPListWithNoUser(String result, String tag) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.getString("statusCode").equalsIgnoreCase("200"))
            {
                mVolleyCallbackInterface.successCallBack(object.getString("responseData"), tag);
            }
            else
            {
                mVolleyCallbackInterface.errorCallBack(object.getString("stausMessage"), tag);
            }
        }
        catch (Exception e)
        {

            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }


    /**
     * Acts only when the reply has a responseList; without one, nothing is stored or reported.
     * Status 200 stores the lists, 101 reports "no_internet" through the success callback, and any
     * other code only shows a toast.
     */
    public void parseRoleList(String result, String tag) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.has("responseList")) {


                if(object.getString("statusCode").equalsIgnoreCase("200"))
                {
                    JSONArray mArray = object.getJSONArray("responseList");

                    //noinspection unchecked

                    Type getType = new TypeToken<List<School>>() {}.getType();
                    // The same array is read twice, once as School and once as MenuModel entries.
                    // Each element therefore feeds both lists in OTPData, and the two lists have
                    // equal length.
                    List<School> mSchoolArrayList = gson.fromJson(mArray.toString(), getType);
                    MyLog.d("urlisis","datasize is=="+mSchoolArrayList.size());

                    OTPData.getInstance().setAllSchoolList(mSchoolArrayList);


                    //noinspection unchecked
                    Type getType1 = new TypeToken<List<MenuModel>>() {
                    }.getType();
                    List<MenuModel> mMenuList = gson.fromJson(mArray.toString(), getType1);

                    OTPData.getInstance().setAllMenuLsit(mMenuList);
                    mVolleyCallbackInterface.successCallBack("success", tag);

                }
                else if(object.getString("statusCode").equalsIgnoreCase("101"))
                {
                    mVolleyCallbackInterface.successCallBack("no_internet", tag);
                }
                else {
                    Toast.makeText(mContext,""+object.getString("stausMessage"),Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            Log.e("Exception Alex::",e.toString());
            // Dismissed again here so a parse failure cannot leave the dialog showing before the
            // error is reported.
            progressDialog.dismiss();
            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }

    /**
     * On the getResponse path statusCode has already been checked as 200, so this reports
     * "success" to the listener.
     */
    public void parseNoUse(String result, String tag) {
        try {
            Log.d("Exception Alex::","Exception Alex::");
            JSONObject object = new JSONObject(result);

                if(object.getString("statusCode").equalsIgnoreCase("200"))
                {
                    mVolleyCallbackInterface.successCallBack("success", tag);

                }
                else {
                    Toast.makeText(mContext,""+object.getString("stausMessage"),Toast.LENGTH_SHORT).show();
                }


        } catch (Exception e) {
            progressDialog.dismiss();
            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }


    public void parseToken(String result, String tag) {
        try {
            Log.d("Exception Alex::","Exception Alex::");
            JSONObject object = new JSONObject(result);

            if(object.getString("statusCode").equalsIgnoreCase("200"))
            {
                // Saved before the success callback so the listener can read the token from
                // SharedPref as soon as it is told.
                sharedPref.putData("token",object.getString("responseData"));

                mVolleyCallbackInterface.successCallBack("success", tag);

            }
            else {
                Toast.makeText(mContext,""+object.getString("stausMessage"),Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            progressDialog.dismiss();
            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }

    /*** Parses the version response and passes it back to the activity*/
    public void parseVersion(String result, String tag)
    {
        try {
            JSONObject object = new JSONObject(result);
            // A non-200 status shows a toast and reports nothing. The body runs only when
            // responseData is present.
            if(object.getString("statusCode").equalsIgnoreCase("200"))
            {
                if(object.has("responseData"))
                {
                    String versionName = object.getString("responseData");
                    sharedPref.putData("ApkversionName", versionName);
                    Log.e("versionName", versionName);
                    try {
                        // If the package lookup fails, currentVersion keeps its previous value,
                        // which is 0 before the first successful read.
                        currentVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // responseData must be an integer, or parseInt throws and the error callback
                    // fires. Example: server "42" with installed 42 opens the menu, while server
                    // "43" shows the update dialog.
                    if (Integer.parseInt(object.getString("responseData")) <= currentVersion)
                    {
                        Log.d("roleis", "role==" + sharedPref.getString("role"));
                        if (sharedPref.getString("role").equalsIgnoreCase("Student") || sharedPref.getString("role").equalsIgnoreCase("Mother") || sharedPref.getString("role").equalsIgnoreCase("Father"))
                        {
                            // The roll number's toString needs a non-null value in the first
                            // parent entry; these five fields are copied only for Student, Mother
                            // and Father roles.
                            sharedPref.putData("rollNo",mProfileDetailsParentMasterModal.getResponseList().get(0).getRollNo().toString());
                            sharedPref.putData("standardNameAndDivision",mProfileDetailsParentMasterModal.getResponseList().get(0).getStandardName()+" - "+mProfileDetailsParentMasterModal.getResponseList().get(0).getDivisionName());
                            sharedPref.putData("medium",mProfileDetailsParentMasterModal.getResponseList().get(0).getMedium());
                            sharedPref.putData("fatherName",mProfileDetailsParentMasterModal.getResponseList().get(0).getFatherName());
                            sharedPref.putData("motherName",mProfileDetailsParentMasterModal.getResponseList().get(0).getMotherName());
                        }
                        sharedPref.putData("Std",mProfileDetailsParentMasterModal.getResponseList().get(0).getStandardName());
                        sharedPref.putData("Div",mProfileDetailsParentMasterModal.getResponseList().get(0).getDivisionName());
                        sharedPref.putData("full_name",mProfileDetailsMasterModal.getResponseList().get(0).getInitialName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getFirstName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getMiddleName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getLastName());
                        sharedPref.putData("mobile_Number",mProfileDetailsMasterModal.getResponseList().get(0).getMobileNumber());
                        sharedPref.putData("designation",mProfileDetailsMasterModal.getResponseList().get(0).getDesignation());
                        sharedPref.putData("department",mProfileDetailsMasterModal.getResponseList().get(0).getDepartment());
                        sharedPref.putData("birthDate",mProfileDetailsMasterModal.getResponseList().get(0).getBirthDate());
                        sharedPref.putData("birthPlace",mProfileDetailsMasterModal.getResponseList().get(0).getBirthPlace());
                        sharedPref.putData("gender",mProfileDetailsMasterModal.getResponseList().get(0).getGender());
                        sharedPref.putData("caste",mProfileDetailsMasterModal.getResponseList().get(0).getCaste());
                        sharedPref.putData("category",mProfileDetailsMasterModal.getResponseList().get(0).getCategory());
                        sharedPref.putData("religion",mProfileDetailsMasterModal.getResponseList().get(0).getReligion());
                        sharedPref.putData("nationality",mProfileDetailsMasterModal.getResponseList().get(0).getNationality());
                        sharedPref.putData("joiningDate",mProfileDetailsMasterModal.getResponseList().get(0).getJoiningDate());
                        if(mProfileDetailsMasterModal.getResponseList().get(0).getStudentPhotoUrl()!=null)
                        {
                            sharedPref.putData("studentPhotoUrl",mProfileDetailsMasterModal.getResponseList().get(0).getStudentPhotoUrl().replace('\\','/'));
                        }
                        else
                        {
                            sharedPref.putData("studentPhotoUrl","static url");
                        }
                        // All role branches open MenuActivity. NEW_TASK lets a non-Activity
                        // context start it, and CLEAR_TOP reuses an existing instance. The
                        // student, parent, teacher and principal branches also clear
                        // RoleActivity's school list. Any other role stores the profile but opens
                        // nothing.
                        if(sharedPref.getString("role").equalsIgnoreCase("Student") || sharedPref.getString("role").equalsIgnoreCase("Mother") || sharedPref.getString("role").equalsIgnoreCase("Father") || sharedPref.getString("role").equalsIgnoreCase("Teacher")) {

                            Intent intent = new Intent(mContext, MenuActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            RoleActivity.displaySchoolList.clear();


                        }
                        else if(sharedPref.getString("role").equalsIgnoreCase("Principal"))
                        {
                                Intent intent = new Intent(mContext, MenuActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                RoleActivity.displaySchoolList.clear();

                        }
                        else if (sharedPref.getString("role").equalsIgnoreCase("Sanstha Officer") || sharedPref.getString("role").equalsIgnoreCase("Super Officer"))
                        {
                            Intent intent = new Intent(mContext, MenuActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }

                    }
                    else
                    {
                        // This dialog has only an Update button. The success callback below still
                        // runs once the dialog is shown.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        TextView titleView = new TextView(mContext);
                        titleView.setText("Update");
                        final AlertDialog alert = builder.create();
                        alert.setMessage("New Update is available.Please update your application to continue");
                        alert.setCanceledOnTouchOutside(false);
                        alert.setButton(DialogInterface.BUTTON_POSITIVE, android.text.Html.fromHtml("<font color='#007dc6'>"+mContext.getResources().getString(R.string.Update)+"</font>"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    // Tries the store app's scheme first; if no app can handle it,
                                    // ActivityNotFoundException switches to the store's web page
                                    // for the same package name.
                                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                                } catch (ActivityNotFoundException anfe) {
                                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                                }
                            }
                        });
                        alert.show();
                    }
                    mVolleyCallbackInterface.successCallBack("success", tag);

                }
            }
            else {
                Toast.makeText(mContext,"No more results...",Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){

            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }
    /**
     * Parses the version reply with Gson instead of org.json and never checks statusCode. There
     * are three outcomes: up to date, update with no action flag, or update dialog. An empty
     * responseList throws inside the try and reaches the error callback.
     */
    public void parseVersionNew(String result,String tag)
    {
        Gson gson = new Gson();
        try {
        try {
            // Refreshed on every reply; when the lookup fails the earlier value is compared
            // instead.
            currentVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionResponseModel  = gson.fromJson(result, VersionResponseModel.class);

            // The numeric code is stored as text: a version code of 57 is saved as "57" under
            // "ApkversionName".
            String versioncode = "" + versionResponseModel.getResponseList().get(0).getVersionCode();

            sharedPref.putData("ApkversionName", versioncode);

            // Example: server 57 with installed 57 counts as up to date and goes to the menu;
            // server 58 with installed 57 goes to the no-action check below.
            if (versionResponseModel.getResponseList().get(0).getVersionCode() <= currentVersion)
            {
                Log.d("roleis", "role==" + sharedPref.getString("role"));
                if (sharedPref.getString("role").equalsIgnoreCase("Student") || sharedPref.getString("role").equalsIgnoreCase("Mother") || sharedPref.getString("role").equalsIgnoreCase("Father"))
                {
                    sharedPref.putData("rollNo",mProfileDetailsParentMasterModal.getResponseList().get(0).getRollNo().toString());
                    sharedPref.putData("standardNameAndDivision",mProfileDetailsParentMasterModal.getResponseList().get(0).getStandardName()+" - "+mProfileDetailsParentMasterModal.getResponseList().get(0).getDivisionName());
                    sharedPref.putData("medium",mProfileDetailsParentMasterModal.getResponseList().get(0).getMedium());
                    sharedPref.putData("fatherName",mProfileDetailsParentMasterModal.getResponseList().get(0).getFatherName());
                    sharedPref.putData("motherName",mProfileDetailsParentMasterModal.getResponseList().get(0).getMotherName());
                }
                // Std and Div are copied for every role from the parent model, so that model needs
                // a first entry even for staff roles.
                sharedPref.putData("Std",mProfileDetailsParentMasterModal.getResponseList().get(0).getStandardName());
                sharedPref.putData("Div",mProfileDetailsParentMasterModal.getResponseList().get(0).getDivisionName());
                // String concatenation turns a null part into the text "null": initial "Mr", first
                // "A", middle null and last "C" give "Mr A null C".
                sharedPref.putData("full_name",mProfileDetailsMasterModal.getResponseList().get(0).getInitialName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getFirstName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getMiddleName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getLastName());
                sharedPref.putData("mobile_Number",mProfileDetailsMasterModal.getResponseList().get(0).getMobileNumber());
                sharedPref.putData("designation",mProfileDetailsMasterModal.getResponseList().get(0).getDesignation());
                sharedPref.putData("department",mProfileDetailsMasterModal.getResponseList().get(0).getDepartment());
                sharedPref.putData("birthDate",mProfileDetailsMasterModal.getResponseList().get(0).getBirthDate());
                sharedPref.putData("birthPlace",mProfileDetailsMasterModal.getResponseList().get(0).getBirthPlace());
                sharedPref.putData("gender",mProfileDetailsMasterModal.getResponseList().get(0).getGender());
                sharedPref.putData("caste",mProfileDetailsMasterModal.getResponseList().get(0).getCaste());
                sharedPref.putData("category",mProfileDetailsMasterModal.getResponseList().get(0).getCategory());
                sharedPref.putData("religion",mProfileDetailsMasterModal.getResponseList().get(0).getReligion());
                sharedPref.putData("nationality",mProfileDetailsMasterModal.getResponseList().get(0).getNationality());
                sharedPref.putData("joiningDate",mProfileDetailsMasterModal.getResponseList().get(0).getJoiningDate());
                // Backslashes become forward slashes, so "a\b\c.jpg" is stored as "a/b/c.jpg". A
                // null URL stores the fixed text "static url".
                if(mProfileDetailsMasterModal.getResponseList().get(0).getStudentPhotoUrl()!=null)
                {
                    sharedPref.putData("studentPhotoUrl",mProfileDetailsMasterModal.getResponseList().get(0).getStudentPhotoUrl().replace('\\','/'));
                }
                else
                {
                    sharedPref.putData("studentPhotoUrl","static url");
                }
                if(sharedPref.getString("role").equalsIgnoreCase("Student") || sharedPref.getString("role").equalsIgnoreCase("Mother") || sharedPref.getString("role").equalsIgnoreCase("Father") || sharedPref.getString("role").equalsIgnoreCase("Teacher")) {

                    Intent intent = new Intent(mContext, MenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    RoleActivity.displaySchoolList.clear();


                }
                else if(sharedPref.getString("role").equalsIgnoreCase("Principal"))
                {
                    Intent intent = new Intent(mContext, MenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    RoleActivity.displaySchoolList.clear();

                }
                else if (sharedPref.getString("role").equalsIgnoreCase("Sanstha Officer") || sharedPref.getString("role").equalsIgnoreCase("Super Officer"))
                {
                    Intent intent = new Intent(mContext, MenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }

            }
        else
            {

                // "1".equals tolerates a null flag. When the flag is "1", the outdated app is let
                // through and the same profile copying and navigation as the up-to-date path run.
                if("1".equals(versionResponseModel.getResponseList().get(0).getNoaction()))
                {
                    Log.d("roleis", "role==" + sharedPref.getString("role"));
                    if (sharedPref.getString("role").equalsIgnoreCase("Student") || sharedPref.getString("role").equalsIgnoreCase("Mother") || sharedPref.getString("role").equalsIgnoreCase("Father"))
                    {
                        sharedPref.putData("rollNo",mProfileDetailsParentMasterModal.getResponseList().get(0).getRollNo().toString());
                        sharedPref.putData("standardNameAndDivision",mProfileDetailsParentMasterModal.getResponseList().get(0).getStandardName()+" - "+mProfileDetailsParentMasterModal.getResponseList().get(0).getDivisionName());
                        sharedPref.putData("medium",mProfileDetailsParentMasterModal.getResponseList().get(0).getMedium());
                        sharedPref.putData("fatherName",mProfileDetailsParentMasterModal.getResponseList().get(0).getFatherName());
                        sharedPref.putData("motherName",mProfileDetailsParentMasterModal.getResponseList().get(0).getMotherName());
                    }
                    sharedPref.putData("Std",mProfileDetailsParentMasterModal.getResponseList().get(0).getStandardName());
                    sharedPref.putData("Div",mProfileDetailsParentMasterModal.getResponseList().get(0).getDivisionName());
                    sharedPref.putData("full_name",mProfileDetailsMasterModal.getResponseList().get(0).getInitialName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getFirstName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getMiddleName()+" "+mProfileDetailsMasterModal.getResponseList().get(0).getLastName());
                    sharedPref.putData("mobile_Number",mProfileDetailsMasterModal.getResponseList().get(0).getMobileNumber());
                    sharedPref.putData("designation",mProfileDetailsMasterModal.getResponseList().get(0).getDesignation());
                    sharedPref.putData("department",mProfileDetailsMasterModal.getResponseList().get(0).getDepartment());
                    sharedPref.putData("birthDate",mProfileDetailsMasterModal.getResponseList().get(0).getBirthDate());
                    sharedPref.putData("birthPlace",mProfileDetailsMasterModal.getResponseList().get(0).getBirthPlace());
                    sharedPref.putData("gender",mProfileDetailsMasterModal.getResponseList().get(0).getGender());
                    sharedPref.putData("caste",mProfileDetailsMasterModal.getResponseList().get(0).getCaste());
                    sharedPref.putData("category",mProfileDetailsMasterModal.getResponseList().get(0).getCategory());
                    sharedPref.putData("religion",mProfileDetailsMasterModal.getResponseList().get(0).getReligion());
                    sharedPref.putData("nationality",mProfileDetailsMasterModal.getResponseList().get(0).getNationality());
                    sharedPref.putData("joiningDate",mProfileDetailsMasterModal.getResponseList().get(0).getJoiningDate());
                    if(mProfileDetailsMasterModal.getResponseList().get(0).getStudentPhotoUrl()!=null)
                    {
                        sharedPref.putData("studentPhotoUrl",mProfileDetailsMasterModal.getResponseList().get(0).getStudentPhotoUrl().replace('\\','/'));
                    }
                    else
                    {
                        sharedPref.putData("studentPhotoUrl","static url");
                    }
                    if(sharedPref.getString("role").equalsIgnoreCase("Student") || sharedPref.getString("role").equalsIgnoreCase("Mother") || sharedPref.getString("role").equalsIgnoreCase("Father") || sharedPref.getString("role").equalsIgnoreCase("Teacher")) {

                        Intent intent = new Intent(mContext, MenuActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        RoleActivity.displaySchoolList.clear();


                    }
                    else if(sharedPref.getString("role").equalsIgnoreCase("Principal"))
                    {
                        Intent intent = new Intent(mContext, MenuActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        RoleActivity.displaySchoolList.clear();

                    }
                    else if (sharedPref.getString("role").equalsIgnoreCase("Sanstha Officer") || sharedPref.getString("role").equalsIgnoreCase("Super Officer"))
                    {
                        Intent intent = new Intent(mContext, MenuActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }

                }
                else
                {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    TextView titleView = new TextView(mContext);
                    titleView.setText("Update");
                    final AlertDialog alert = builder.create();
                    String msg = "";
                    // An empty instructions string gives only the standard message. Otherwise the
                    // text is split on commas into a numbered list: "Bug fixes,New menu" gives
                    // "1.Bug fixes" and "2.New menu". Spaces after commas are kept.
                    if ("".equals(versionResponseModel.getResponseList().get(0).getInstructions())) {
                        msg = "New Update is available.Please update your application to continue";
                    } else {
                        String version_message = versionResponseModel.getResponseList().get(0).getInstructions();
                        String lst[] = version_message.split(",");
                        // split drops trailing empty strings, so a value made only of commas, such
                        // as ",,", yields zero parts; the raw instructions are then appended
                        // unnumbered.
                        if (lst.length == 0) {
                            msg = "New Update is available.Please update your application to continue" +
                                    "\nThis Update Contains:" +
                                    "\n" + versionResponseModel.getResponseList().get(0).getInstructions();
                        } else {
                            msg = "New Update is available.Please update your application to continue" +
                                    "\nThis Update Contains:";
                            for (int i = 0; i < lst.length; i++) {
                                msg = msg + "\n" + (i + 1) + "." + lst[i];
                            }

                        }
                    }
                    alert.setMessage(msg);
                    alert.setCanceledOnTouchOutside(false);
                    alert.setButton(DialogInterface.BUTTON_POSITIVE, android.text.Html.fromHtml("<font color='#007dc6'>"+mContext.getResources().getString(R.string.Update)+"</font>"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            try {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                            } catch (ActivityNotFoundException anfe) {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                            }
                        }
                    });
                    // A Cancel button is added only when isMandatory is not "1". A mandatory
                    // update offers Update alone, and outside touches cannot close it.
                    if(!versionResponseModel.getResponseList().get(0).getIsMandatory().equalsIgnoreCase("1"))
                    {
                        alert.setButton(DialogInterface.BUTTON_NEGATIVE, android.text.Html.fromHtml("<font color='#007dc6'>"+mContext.getResources().getString(R.string.CANCEL)+"</font>"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alert.dismiss();
                            }
                        });
                    }
                    alert.show();
                }

            }
            // Reported for every outcome, whether the menu was opened or the update dialog shown,
            // so the string alone does not tell the listener which one happened.
            mVolleyCallbackInterface.successCallBack("success", tag);

    }catch (Exception e){

        mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
    }
    }


    /**
     * Stores the Profile list only on status 200 with a responseList; any other reply stores
     * nothing and reports nothing. The caller in getResponse then reads whatever profile list
     * OTPData already held.
     */
    public void parseProfileList(String result, String tag) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.getString("statusCode").equalsIgnoreCase("200")) {
                if (object.has("responseList")) {
                    JSONArray mArray = object.getJSONArray("responseList");

                    //noinspection unchecked
                    Type getType = new TypeToken<List<Profile>>() {
                    }.getType();
                    List<Profile> mProfileArrayList = gson.fromJson(mArray.toString(), getType);

                    OTPData.getInstance().setAllProfileList(mProfileArrayList);
                    mVolleyCallbackInterface.successCallBack("success", tag);

                }

            }

        } catch (Exception e) {

            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }

    /**
     * No statusCode check. Any reply with a responseList is read as User entries into the same
     * OTPData slot parseOTPList fills, replacing whatever list was stored there.
     */
    public void parseMenuList(String result, String tag) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.has("responseList")) {
                JSONArray mArray = object.getJSONArray("responseList");

                //noinspection unchecked
                Type getType = new TypeToken<List<User>>() {
                }.getType();
                List<User> mOTPArrayList = gson.fromJson(mArray.toString(), getType);

                OTPData.getInstance().setAllOTPList(mOTPArrayList);
                mVolleyCallbackInterface.successCallBack("success", tag);

            }

        } catch (Exception e) {

            mVolleyCallbackInterface.errorCallBack(e.getLocalizedMessage(), tag);
        }
    }


}
