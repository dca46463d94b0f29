/*
 * Login screen that takes a mobile number and starts the OTP flow for it. sendOtp checks that
 * exactly ten digits were entered, shows a blocking progress dialog, and asks LoginDataHandler
 * whether the user exists. Results come back through successCallBack, keyed by a tag string.
 * "check existing user" triggers an OTP request for an existing or a new user. "generate Otp"
 * opens VerificationActivity, and "generateOtpForNonExistingUser" opens VerificationOfNoUser. The
 * dialog pd, created in sendOtp, is dismissed by the final callback or by errorCallBack.
 */
package com.bradetro.eprashasanapp.login.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.logindataHandler.OTPData;
import com.bradetro.eprashasanapp.login.model.User;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;
import com.rilixtech.CountryCodePicker;

public class ValidateOtp extends AppCompatActivity implements VolleyCallbackInterface {
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    String mobileno = "";
    SharedPref sharedPref = SharedPref.getInstance();
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    String otp = "";
    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;
    ProgressDialog pd;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.imgBack)
    ImageView imageback;
    @BindView(R.id.tvHeading)
    TextView tvHeading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref.initialize(this);
        // Only "hi", "mr" and "en" are accepted; any other stored value, including none, is reset
        // to English with lang_type 0 before use.
        if (sharedPref.getString("lang").equalsIgnoreCase("hi") ||
                sharedPref.getString("lang").equalsIgnoreCase("mr") ||
                sharedPref.getString("lang").equalsIgnoreCase("en")) {
            // The locale is applied before setContentView, so the layout inflated below uses the
            // chosen language's resources.
            Utilities.changeLang(this, sharedPref.getString("lang"));
        } else {
            // Unsupported language: fall back to English
            sharedPref.putData("lang", "en");
            sharedPref.putInteger("lang_type", 0);
            Utilities.changeLang(this, sharedPref.getString("lang"));
        }
        setContentView(R.layout.activity_validate_otp);
        // Passes this activity, which implements VolleyCallbackInterface, so the handler's results
        // can reach successCallBack and errorCallBack.
        loginDataHandler.initialization(this, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        // The toolbar is made the support action bar and then hidden, so the tvHeading header is
        // the only title shown.
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        tvHeading.setTextColor(getResources().getColor(R.color.black));
        tvHeading.setText(getResources().getString(R.string.login_text));
        imageback.setVisibility(View.INVISIBLE);
        imageview.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_submit)
    void sendOtp() {
        mobileno = edtPhoneNumber.getText().toString();
        Log.d("mobileNo", mobileno);
       // The regex needs exactly ten ASCII digits, so "0123456789" passes, while "12345",
       // "+910123456789" and "01234 56789" fail. That also rules out the empty and "null" inputs
       // checked first.
       if (!mobileno.isEmpty() && !mobileno.equalsIgnoreCase("null") && mobileno.matches("[0-9]{10}"))
       {
           // The dialog cannot be cancelled, so it stays up across both requests until a callback
           // dismisses it.
           pd = new ProgressDialog(this);
           pd.setCancelable(false);
           pd.setTitle("Pease wait");
           pd.setMessage("Loading");
           pd.show();
           loginDataHandler.checkExistingUSer(mobileno, LoginUrls.STATIC_SCHOOL_ID);
       }else {
           Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_Valid_Mobile_Number), Toast.LENGTH_SHORT).show();
       }
    }

    @Override
    public void successCallBack(String success, String callBySuccess) {
        // Tags not listed here are ignored, leaving the progress dialog showing.
        switch (callBySuccess) {
            case "generate Otp":
                // Takes the first entry that LoginDataHandler stored in the OTPData singleton; an
                // empty list would throw IndexOutOfBoundsException here.
                otp = OTPData.getInstance().getAllOTPList().get(0).getOtp();
                // The number is saved as "mobNum" before navigating, and the dialog is dismissed
                // whether or not an OTP came back.
                sharedPref.putData("mobNum", mobileno);
                pd.dismiss();
                if (!otp.equals("")) {
                    Intent intent = new Intent(this, VerificationActivity.class);
                    intent.putExtra("phone", mobileno);
                    intent.putExtra("isnew", "0");
                    intent.putExtra("otp", otp);
                    startActivity(intent);
                }
                break;
            case "check existing user":
                // Matching ignores case but not spelling: only "nonexistinguser" and "exisinguser"
                // lead on. Any other value sends no request, and the dialog stays up.
                if (success.equalsIgnoreCase("nonexistinguser")) {
                    loginDataHandler.getOtpForNonExistingUser(mobileno, LoginUrls.STATIC_SCHOOL_ID);
                } else if (success.equalsIgnoreCase("exisinguser")) {
                    loginDataHandler.getOTPForExistingUser(mobileno, LoginUrls.STATIC_SCHOOL_ID);
                }
                break;
            case "generateOtpForNonExistingUser":
                pd.dismiss();
                Intent intent = new Intent(this, VerificationOfNoUser.class);
                intent.putExtra("phone", edtPhoneNumber.getText().toString());
                // Passes the success string as "isnew" and, under a differently cased key, a
                // boolean "isNew" of true.
                intent.putExtra("isnew", success);
                intent.putExtra("isNew", true);
                intent.putExtra("otp", otp);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void errorCallBack(String Error, String callBackerror) {
        // Every failure dismisses the dialog and shows the error text, with "" prefixed so a null
        // message prints as "null".
        pd.dismiss();
        Toast.makeText(this, "" + Error, Toast.LENGTH_SHORT).show();
    }
}
