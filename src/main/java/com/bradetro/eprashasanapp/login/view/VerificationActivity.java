/*
 * Runs OTP verification for an existing user. onCreate binds the shared verification layout, reads
 * the phone number and isnew flag from the launching Intent, registers this activity with
 * LoginDataHandler as its Volley callback, and starts a 60-second countdown that keeps the resend
 * link hidden. Requesting and checking codes go through LoginDataHandler, and every server reply
 * returns through successCallBack or errorCallBack, keyed by the from string. A successful check
 * stores the login in SharedPref and moves on to RoleActivity or OnlineRegistration, depending on
 * isnew. Resending relaunches this activity with a resend extra rather than requesting a code in
 * place.
 */
package com.bradetro.eprashasanapp.login.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bradetro.eprashasanapp.Network.AppController;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.Notification.RegistrationIntentService;
import com.bradetro.eprashasanapp.OnlineRegistration.OnlineRegistration;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.logindataHandler.OTPData;
import com.bradetro.eprashasanapp.login.model.AutoDetectOTP;
import com.bradetro.eprashasanapp.login.model.MyCountDownTimer;
import com.bradetro.eprashasanapp.login.model.Profile;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.User;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.List;

public class VerificationActivity extends AppCompatActivity implements VolleyCallbackInterface {
    @BindView(R.id.otp_view)
    OtpTextView OtptextView;
    @BindView(R.id.btn_verify)
    Button Btn_verfiy;
    @BindView(R.id.txt_mobileNo)
    TextView txt_mobileNo;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.txt_resend_otp)
    TextView txt_resend_otp;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Filled only by a "generate Otp" reply; saveLogin refuses to navigate while it is still
     * empty.
     */
    String otp = "";
    String mobileno = "";
    String phonenumber = "";
    /**
     * Replaced with the school list held by OTPData after a successful OTP check.
     */
    List<School> SchoolList=new ArrayList<>();
    int yearId = 0;
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    SharedPref sharedPref = SharedPref.getInstance();
    @BindView(R.id.textinput_counter)
    TextView textinput_counter;
    String login_flag = "0";
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    /**
     * 0 sends a verified user to RoleActivity and 1 to OnlineRegistration; any other value stores
     * the login but navigates nowhere. It is read with getInt, so a launch without the extra
     * yields 0.
     */
    int isnew;
    @BindView(R.id.clOtpResend)
    ConstraintLayout clOtpResend;
    AppController appController = AppController.getInstance();
    AutoDetectOTP autoDetectOTP;
    MyCountDownTimer timer;
    /**
     * Request code handed to the Play services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        // The layout must be set before ButterKnife.bind below, or the bound views could not be
        // found.
        setContentView(R.layout.activity_verification);
        appController.initialize(this);
        if (!appController.hasPermissions(AppController.PERMISSIONS)){
            appController.requestPermission(AppController.PERMISSIONS);
        }
        ButterKnife.bind(this);
        imgBack.setImageResource(R.drawable.ic_back_arrow);
        tvHeading.setTextColor(getResources().getColor(R.color.black));
        tvHeading.setText(getResources().getString(R.string.verify_text));
        imageview.setVisibility(View.GONE);
        sharedPref.initialize(this);
        // Assumes the launching Intent carries extras; without any, getExtras() returns null and
        // this line throws.
        phonenumber = getIntent().getExtras().getString("phone");
        // The resend relaunch below does not put isnew, so a resent session always takes the isnew
        // 0 path.
        isnew = getIntent().getExtras().getInt("isnew");
        txt_mobileNo.setText(phonenumber);

        // The resend area stays hidden until the countdown finishes.
        clOtpResend.setVisibility(View.GONE);
        // Sets this activity as context and callback target; it must come before the OTP request
        // below so that the reply reaches successCallBack.
        loginDataHandler.initialization(this, this);

        // Only a relaunch from the resend link sets this, so the first entry to the screen does
        // not request a code itself.
        if (getIntent().getBooleanExtra("resend",false))
        {

            loginDataHandler.getOTPForExistingUser(phonenumber,LoginUrls.STATIC_SCHOOL_ID);
        }

        Btn_verfiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and input shorter than six characters get different toasts. For
                // example, "1234" is rejected as invalid without any network call, while six
                // characters go to the server along with the phone number and the fixed school id.
                if (!OtptextView.getOTP().equals("")) {
                    if (OtptextView.getOTP().length() < 6) {
                        Toast.makeText(VerificationActivity.this, getResources().getString(R.string.Invalid_OTP), Toast.LENGTH_SHORT).show();
                    } else {
                        loginDataHandler.validateOTPForExistingUser(OtptextView.getOTP(), phonenumber,String.valueOf(LoginUrls.STATIC_SCHOOL_ID));
                    }
                } else {
                    Toast.makeText(VerificationActivity.this, "" + getResources().getString(R.string.Please_enter_OTP), Toast.LENGTH_SHORT).show();
                }
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txt_resend_otp.setOnClickListener(new View.OnClickListener() {
            final int schoolId=0;
            @Override
            public void onClick(View v) {
                // The link starts a fresh copy of this screen with resend true, which requests the
                // code in onCreate and restarts the countdown; finish drops the old copy from the
                // back stack.
                Intent intent=new Intent(VerificationActivity.this,VerificationActivity.class);
                intent.putExtra("phone",phonenumber);
                intent.putExtra("resend",true);
                startActivity(intent);
                finish();
            }
        });

        setTitle("CountDownTimer AnnousmentAttachmentMasterModal");
        // 60000= 1 minute action count time and countdownintrval=1000 =1 second
        timer = new MyCountDownTimer(60000,1000);
        // The countdown is tied to this activity; the tick and finish handlers below are the
        // public entry points for its updates.
        timer.setSourceActivity(this);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no update arrives after the views are gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Performs the same navigation as a successful "validate Otp" reply, but only once otp has
     * been filled by a "generate Otp" reply. With both strings present it saves loginstatus and
     * phone, then opens RoleActivity for isnew 0 or OnlineRegistration for isnew 1; otherwise it
     * starts a new VerificationActivity.
     */
    public void saveLogin() {

        if (!otp.isEmpty() && !phonenumber.isEmpty()) {
            Log.d("OTP", phonenumber);
            if (!otp.equalsIgnoreCase("")) {
                sharedPref.putBoolean("loginstatus", true);
                sharedPref.putBoolean("loginstatus", true);
                sharedPref.putData("phone", phonenumber);
                if(isnew==0){
                    Intent i = new Intent(getApplicationContext(), RoleActivity.class);
                    i.putExtra("from", "otp");
                    i.putExtra("otp", OtptextView.getOTP());
                    // CLEAR_TASK together with NEW_TASK empties the current task, so Back from
                    // RoleActivity cannot return to this screen; NEW_TASK is also needed because
                    // the Intent is built on the application context.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(i);
                    finish();
                }else if(isnew==1){
                    Intent i = new Intent(getApplicationContext(), OnlineRegistration.class);

                    i.putExtra("mobileNo",phonenumber);
                    i.putExtra("newUser", true);

                    // The registration path leaves this activity running, so Back returns here.
                    startActivity(i);
                }

            }
        } else {
            startActivity(new Intent(getApplicationContext(), VerificationActivity.class));
        }
    }


    @Override
    public void successCallBack(String msg, String from) {
        Log.e("msg",msg);
        // A "validate Otp" reply whose msg is anything other than "success" does nothing, leaving
        // the user on this screen.
        if (from.equals("validate Otp")) {
            if (msg.equalsIgnoreCase("success")) {
                sharedPref.putBoolean("loginstatus", true);
                sharedPref.putData("phone", phonenumber);
                SchoolList= OTPData.getInstance().getAllSchoolList();
                if(isnew==0){
                    Intent i = new Intent(getApplicationContext(), RoleActivity.class);
                    i.putExtra("from", "otp");
                    i.putExtra("otp", OtptextView.getOTP());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(i);
                    finish();
                }else if(isnew==1){
                    Intent i = new Intent(getApplicationContext(), OnlineRegistration.class);

                    i.putExtra("mobileNo",phonenumber);
                    i.putExtra("newUser", true);

                    startActivity(i);
                }

            }
        } else if (msg.equalsIgnoreCase("fail")) {
            finish();
        } else if (from.equals("generate Otp")) {
            Log.e("Msg",msg);
            // Assumes OTPData holds at least one User; an empty list throws here. The reply also
            // overwrites phonenumber with the number the server returned.
            List<User> Otplist = OTPData.getInstance().getAllOTPList();
            otp = Otplist.get(0).getOtp();
            phonenumber = Otplist.get(0).getMobileNo();
            yearId = Otplist.get(0).getYearId();
            Log.e("otp", "OTP received");
            // this one number gets the OTP filled in automatically
            if(phonenumber.equalsIgnoreCase("9000000001")){
             OtptextView.setOTP(otp);
            }
        } else {
            // Any from value not matched below is ignored.
            switch (from) {
                case "update UserDevice Details":
                    List<Profile> list = new ArrayList<>();
                    // Only the first Profile is used, and the list must not be empty.
                    list = OTPData.getInstance().getAllProfileList();
                    String renewId = list.get(0).getRenewId();
                    String staffId = list.get(0).getStaffId();
                    String studentId = list.get(0).getStudentId();

                    sharedPref.putData("renewId", renewId);
                    sharedPref.putData("staffId", staffId);
                    sharedPref.putData("studentId", studentId);
                    sharedPref.putData("regNo", list.get(0).getRegistartionNo());
                    // Guarded because Integer.parseInt throws on null; a non-numeric year would
                    // still throw. year_text is stored even when the year is null.
                    if(list.get(0).getCurrentYear()!=null)
                        sharedPref.putInteger("yearId", Integer.parseInt(list.get(0).getCurrentYear()));
                    sharedPref.putData("year_text",list.get(0).getCurrentYear());
                    // A device-details update is followed by a version request.
                    loginDataHandler.getApkVersion();
                    break;
                case "8081/CurrentApkVersion":
                    Log.e("abc","abc");
                    break;
                case "getToken":
                    loginDataHandler.getApkVersion();
                    Log.e("abc","abc");
                    break;
            }
        }
    }

    /**
     * Returns a device identifier. It gives null without READ_PHONE_STATE, uses getImei on Android
     * O and later and getDeviceId before that, and falls back to Build.SERIAL when the identifier
     * is null or empty. It also returns null if any call throws.
     */
    public String getImeiNumber() {

        try {
            final TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(TELEPHONY_SERVICE));
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            String imei = "";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }

            if (imei != null && !imei.isEmpty()) {
                return imei;
            } else {
                return android.os.Build.SERIAL;
            }
        } catch (Exception e) {
        }

        return null;

    }

    @Override
    public void errorCallBack(String msg, String from) {
        // Every failure, whatever its from, only shows the message; "" + msg turns a null message
        // into the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs when the countdown ends; only from then on can the user reach the resend link.
     */
    public void onCountDownTimerFinishEvent(){
        clOtpResend.setVisibility(View.VISIBLE);
    }
    /**
     * sec is in milliseconds and is shown in whole seconds: 45300 gives 45, placed after the
     * resource prefix and before a closing parenthesis. Below 1000 it divides to 0 and the counter
     * is blanked.
     */
    public void onCountDownTimerTickEvent(long sec){
        String otptext="";
        otptext = getResources().getString(R.string.Resend_OTP_in) + sec / 1000 + ")";
        if (sec / 1000 == 0) {
            otptext = "";
        }
        textinput_counter.setText(otptext);
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise it shows the resolution
     * dialog when the user can fix the problem, logs when they cannot, and returns false.
     */
    private boolean checkPlayServices(Context mContext) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(mContext);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();

            } else {
                Log.i("Splash", "This device is not supported.");
            }
            return false;
        }
        return true;
    }
    /**
     * Builds a receiver whose onReceive does nothing, and starts RegistrationIntentService only if
     * checkPlayServices passes. Any exception is logged rather than rethrown.
     */
    private void regsiterBroadcast(final Context mContext) {
        try {
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                }
            };
            if (checkPlayServices(this)) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
        } catch (Exception e) {
            Log.d("Eroror  ", e.toString());
        }
    }
}
