/*
 * Runs OTP verification for a phone number that has no existing account, on the same layout as the
 * existing-user screen. onCreate reads the phone number and flags from the Intent, registers this
 * activity with LoginDataHandler for Volley replies, and starts a 60-second countdown before the
 * resend area appears. Checking a code calls the non-existing-user validation, and its success
 * reply sends the user to OnlineRegistration. A resend asks for a new code in place, and its reply
 * reopens this screen so that the countdown restarts.
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import com.bradetro.eprashasanapp.Network.AppController;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.OnlineRegistration.OnlineRegistration;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.model.AutoDetectOTP;
import com.bradetro.eprashasanapp.login.model.MyCountDownTimernew;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;

import in.aabhasjindal.otptextview.OtpTextView;

public class VerificationOfNoUser extends AppCompatActivity implements VolleyCallbackInterface {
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
    String otp = "";
    String mobileno = "";
    String phonenumber = "";
    int yearId = 0;
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    SharedPref sharedPref = SharedPref.getInstance();
    @BindView(R.id.textinput_counter)
    TextView textinput_counter;
    String login_flag = "0";
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    String isnew;
    @BindView(R.id.clOtpResend)
    ConstraintLayout clOtpResend;
    AppController appController = AppController.getInstance();
    AutoDetectOTP autoDetectOTP;
    MyCountDownTimernew timer;
    /**
     * False when the launching Intent has no "isNew" extra.
     */
    boolean isNew=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        setContentView(R.layout.activity_verification);
        appController.initialize(this);
        if (!appController.hasPermissions(AppController.PERMISSIONS)) {
            appController.requestPermission(AppController.PERMISSIONS);
        }
        ButterKnife.bind(this);
        imgBack.setImageResource(R.drawable.ic_back_arrow);
        tvHeading.setTextColor(getResources().getColor(R.color.black));
        tvHeading.setText(getResources().getString(R.string.verify_text));
        imageview.setVisibility(View.GONE);
        sharedPref.initialize(this);
        // Assumes the Intent carries extras; otherwise getExtras() is null and this line throws.
        phonenumber = getIntent().getExtras().getString("phone");
        isnew = getIntent().getExtras().getString("isnew");
        isNew = getIntent().getExtras().getBoolean("isNew");
        txt_mobileNo.setText(phonenumber);
        clOtpResend.setVisibility(View.GONE);

        // Must run before any request so that replies reach this activity's callbacks.
        loginDataHandler.initialization(this, this);

        Btn_verfiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same input rules as the existing-user screen: empty text and fewer than six
                // characters are rejected locally with different toasts, and six characters go to
                // the non-existing-user validation.
                if (!OtptextView.getOTP().equals("")) {
                    if (OtptextView.getOTP().length() < 6) {
                        Toast.makeText(VerificationOfNoUser.this, getResources().getString(R.string.Invalid_OTP), Toast.LENGTH_SHORT).show();
                    } else {
                        loginDataHandler.validateOtpForNonExistingUser(OtptextView.getOTP(), phonenumber,String.valueOf(LoginUrls.STATIC_SCHOOL_ID));
                    }
                } else {
                    Toast.makeText(VerificationOfNoUser.this, "" + getResources().getString(R.string.Please_enter_OTP), Toast.LENGTH_SHORT).show();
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
                // Requests a new code directly; the reply with from
                // "generateOtpForNonExistingUser" then reopens this screen.
                loginDataHandler.getOtpForNonExistingUser(phonenumber, LoginUrls.STATIC_SCHOOL_ID);
            }
        });

        setTitle("CountDownTimer AnnousmentAttachmentMasterModal");
        // 60000= 1 minute action count time and countdownintrval=1000 =1 second
        timer = new MyCountDownTimernew(60000,1000);
        // The countdown is tied to this activity; the tick and finish handlers below update the
        // counter and the resend area.
        timer.setSourceActivity(this);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks once the activity is being destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Opens OnlineRegistration for the verified number with the admission menu name and the
     * new-user flag; this screen stays on the back stack.
     */
    public void saveLogin() {


                Intent i = new Intent(getApplicationContext(), OnlineRegistration.class);
                i.putExtra("mobileNo",phonenumber);
                i.putExtra("menuName", "Online Admission");
                i.putExtra("newUser", true);
                startActivity(i);
                 }


    @Override
    public void successCallBack(String msg, String from) {
        Log.e("Msg", from);
        switch (from) {

            case "validate Otp no user":
                saveLogin();
                break;
            case "generateOtpForNonExistingUser":
                // Reopening this screen restarts the 60-second countdown and hides the resend area
                // again, and finish removes the old copy. Note that isnew is put as a boolean
                // here.
                Intent i = new Intent(this, VerificationOfNoUser.class);
                i.putExtra("phone", phonenumber);
                i.putExtra("isnew", false);
                startActivity(i);
                finish();
                break;


        }
    }


    @Override
    public void errorCallBack(String msg, String from) {
        // Shows the message for every failure; a null message appears as "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    public void onCountDownTimerFinishEvent(){
        clOtpResend.setVisibility(View.VISIBLE);
    }
    /**
     * sec is in milliseconds: 9800 shows 9 seconds, and below 1000 the counter is cleared.
     */
    public void onCountDownTimerTickEvent(long sec){

        String otptext="";
        otptext = getResources().getString(R.string.Resend_OTP_in) + sec / 1000 + ")";
        if (sec / 1000 == 0) {
            otptext = "";
        }
        textinput_counter.setText(otptext);
    }
}
