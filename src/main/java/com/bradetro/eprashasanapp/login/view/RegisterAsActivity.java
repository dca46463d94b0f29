/*
 * Lets the user choose how to register, as a student, as staff, or through the admission route,
 * and opens SearchSchoolByIdActivity with a type, the mobile number, an isfromAdmission flag and
 * the newUser flag. The mobile number and newUser come from the launching intent and are passed on
 * unchanged. newUser also hides the back arrow so a new user cannot leave this step that way.
 * Separately, checkPlayServices tests for Google Play services and regsiterBroadcast uses it to
 * decide whether to start RegistrationIntentService.
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.Notification.RegistrationIntentService;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RegisterAsActivity extends AppActivity {

    @BindView(R.id.btn_student)
    Button btn_student;
    @BindView(R.id.btn_teacher)
    Button btn_teacher;
    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.btn_knw)
    Button btn_knw;

    List<School> SchoolList = new ArrayList<>();
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    /**
     * Being static, this list is shared by every instance and lasts as long as the app process.
     */
    public static List<School> displaySchoolList = new ArrayList<>();
    SharedPref sharedPref = SharedPref.getInstance();
    List<User> USerList = new ArrayList<>();
    SharedPreferences shared;
    String strCurrentLang = "";
   BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * The request code is handed to Play services' error dialog, and the dialog's outcome comes
     * back to onActivityResult tagged with it.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;
    String mobileNo;
    Boolean isFromOtp = false;
    String currentVersion = "";
    int versionFlag = 0;
    boolean newUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light-status-bar flag darkens status icons so they stay visible on the white bar;
        // both calls need API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(RegisterAsActivity.this, R.color.white));
        }


        setContentView(R.layout.activity_register_as);


        ButterKnife.bind(this);

        // mobileNo is still null here, so it serves as the default when the extra is absent;
        // getExtras itself must not be null.
        mobileNo = getIntent().getExtras().getString("mobileNo",mobileNo);
        sharedPref.initialize(this);
        strCurrentLang = sharedPref.getString("lang");
        sharedPref.getBoolean("loginstatus");
        newUser=getIntent().getExtras().getBoolean("newUser");
        Log.d("newUser", "" + newUser);
        // New users get an invisible back arrow, so the only way on is through one of the three
        // buttons.
        if(newUser){
            imgback.setVisibility(View.INVISIBLE);
        }else{
            imgback.setVisibility(View.VISIBLE);
        }
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.btn_student, R.id.btn_teacher, R.id.btn_knw})
    public void onViewClicked(View view) {
        // Student and admission both send type "student" and differ only in isfromAdmission (false
        // versus true); teacher sends "staff". All three forward mobileNo and newUser.
        switch (view.getId()) {
            case R.id.btn_student:
                Intent in = new Intent(RegisterAsActivity.this, SearchSchoolByIdActivity.class);
                in.putExtra("type", "student");
                in.putExtra("mobileNo", this.mobileNo);
                in.putExtra("isfromAdmission", false);
                in.putExtra("newUser", this.newUser);
                startActivity(in);
                break;
            case R.id.btn_teacher:
                Intent in1 = new Intent(RegisterAsActivity.this, SearchSchoolByIdActivity.class);
                in1.putExtra("type", "staff");
                in1.putExtra("mobileNo", this.mobileNo);
                in1.putExtra("isfromAdmission", false);
                in1.putExtra("newUser", this.newUser);

                startActivity(in1);
                break;
            case R.id.btn_knw:
                Intent in2 = new Intent(RegisterAsActivity.this, SearchSchoolByIdActivity.class);
                in2.putExtra("type", "student");
                in2.putExtra("mobileNo", this.mobileNo);
                in2.putExtra("isfromAdmission", true);
                in2.putExtra("newUser", this.newUser);

                startActivity(in2);
                break;
            default:
                break;
        }
    }

    @Override
    public void setResponse(JSONObject response) {

    }

    /**
     * Returns true only when Play services report SUCCESS; a resolvable problem shows Google's
     * fix-it dialog, an unresolvable one is logged, and both return false.
     */
    private boolean checkPlayServices(Context mContext) {

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(mContext);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(RegisterAsActivity.this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("Splash", "This device is not supported.");
            }
            return false;
        }
        return true;
    }


    @Override
    public void setErrorResponse(VolleyError volleyError) {

    }

    /**
     * The receiver assigned here has an empty onReceive; the service is started only when
     * checkPlayServices passes, and any exception is caught and dropped silently.
     */
    private void regsiterBroadcast(final Context mContext) {
        try{
            {
                mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                    }
                };
            }
            if(checkPlayServices(this)) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
        }catch(Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
