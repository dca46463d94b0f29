/*
 * Shows the roles held by a mobile number, one row per role, and offers logout and a way into
 * registration. onCreate reads the stored phone and language, the launching intent's "from" and
 * "otp" extras and the OTPData user list. onResume then either asks LoginDataHandler for the roles
 * or, if the saved language has changed, restarts the activity. This activity is registered as the
 * handler's callback, and successCallBack hands the result to initAdapter, which fills the static
 * displaySchoolList from OTPData or, offline, from the local roles table. A Chrome Custom Tabs
 * connection is bound in onCreate and released in onDestroy.
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bradetro.eprashasanapp.AttendenceNew.RolesModel;
import com.bradetro.eprashasanapp.FrameWork.CancelNotification;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.Notification.RegistrationIntentService;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.Utils.DbHelper;
import com.bradetro.eprashasanapp.login.adapters.SchoolAdapter;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.logindataHandler.OTPData;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.User;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;

import java.util.ArrayList;
import java.util.List;

public class RoleActivity extends AppCompatActivity implements VolleyCallbackInterface {
    /**
     * Static, so the list outlives this instance and is shared with any code reading it;
     * successCallBack clears it before each refill, because initAdapter only appends.
     */
    public static List<School> displaySchoolList = new ArrayList<>();
    @BindView(R.id.recycleRole)
    RecyclerView recycleRole;
    @BindView(R.id.clLogout)
    ConstraintLayout clLogout;
    @BindView(R.id.tvChangeLang)
    TextView tvChangeLang;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    CustomTabsClient customTabsClient;
    CustomTabsServiceConnection customTabsConnection;
    /**
     * Latest role list from OTPData; initAdapter writes every entry to the roles table, including
     * the entries it keeps off the screen.
     */
    List<School> SchoolList = new ArrayList<>();
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    /**
     * Stays empty unless the activity was opened with from "otp"; RoleData takes its first branch
     * only when this is non-empty.
     */
    String otp = "";
    /**
     * mobileno is what RegisterAsActivity receives, while mobileno1, the phone saved in
     * SharedPref, is what RoleData sends.
     */
    String mobileno = "";
    String currentYear = "";
    String YearText = "";
    String mobileno1 = "";
    String from = "";
    SharedPreferences shared;
    SharedPref sharedPref = SharedPref.getInstance();
    List<User> USerList = new ArrayList<>();
    /**
     * Language saved at onCreate time; onResume and the back button compare it with the current
     * saved language to decide whether to restart.
     */
    String strCurrentLang = "";
    Boolean isFromOtp = false;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    String currentVersion = "";
    int versionFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light-status-bar flag needs API 23, hence the version check; dark icons are needed
        // to stay visible on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        setContentView(R.layout.activity_role);
        ButterKnife.bind(this);
        sharedPref.initialize(this);
        strCurrentLang = sharedPref.getString("lang");
        // Passes this activity as both context and VolleyCallbackInterface, so replies to requests
        // made through the handler can reach successCallBack and errorCallBack.
        loginDataHandler.initialization(this, this);
        mobileno1 = sharedPref.getString("phone");
        // Launching intents must carry extras with a "from" string; without them this line throws.
        from = getIntent().getExtras().getString("from");
        if (from.equalsIgnoreCase("otp")) {
            otp = getIntent().getExtras().getString("otp");
        }
        // The first user from the OTP list supplies the number; an empty list falls back to the
        // stored phone.
        USerList = OTPData.getInstance().getAllOTPList();
        if (!USerList.isEmpty()) {
            mobileno = USerList.get(0).getMobileNo();
        } else {
            mobileno = mobileno1;
        }

        // Connects to Chrome's Custom Tabs service and warms it up once connected; onDestroy
        // unbinds it. customTabsClient is null until then and again after a disconnect.
        customTabsConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
                customTabsClient = client;
                customTabsClient.warmup(0L);
                Log.d("DEVTAG", "onCustomTabsServiceConnected: " + componentName.flattenToShortString());
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                customTabsClient = null;
            }
        };
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", customTabsConnection);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bindCustomTabsService call at the end of onCreate.
        unbindService(customTabsConnection);
        super.onDestroy();
    }

    /**
     * One handler serves all three views; the click wiring lives in RoleActivity_ViewBinding.
     */
    @OnClick({R.id.clLogout, R.id.imgBack, R.id.tvChangeLang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clLogout:
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                //Setting Dialog Title
                alertDialog.setTitle(getResources().getString(R.string.Logout));
                alertDialog.setMessage(Html.fromHtml("<font color='#959595'>" + getResources().getString(R.string.You_will_be_returned_to_the_sign_in_screen) + "</font>"));
                alertDialog.setPositiveButton(Html.fromHtml("<font color='#007dc6'>" + getResources().getString(R.string.YES) + "</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The phone is read before the preference files are cleared below.
                        String mobile = sharedPref.getString("phone");
                        // Passes an empty string and the stored phone to CancelNotification before
                        // local data is wiped.
                        CancelNotification.sendTokenToCancelNotification(RoleActivity.this, "", mobile);
                        SharedPreferences.Editor editor = getSharedPreferences("EPrashasanApp", MODE_PRIVATE).edit();
                        editor.clear();
                        editor.apply();
                        getSharedPreferences("superrd", MODE_PRIVATE).edit().clear().apply();
                        Intent intent = new Intent(RoleActivity.this, MainPage.class);
                        // CLEAR_TASK together with NEW_TASK empties the whole back stack, so Back
                        // from MainPage cannot return to this screen or earlier ones.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        RoleActivity.this.startActivity(intent);
                        finish();
                    }
                });
                alertDialog.setNegativeButton(Html.fromHtml("<font color='#007dc6'>" + getResources().getString(R.string.CANCEL) + "</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.create().show();
                break;
            case R.id.imgBack:
                Log.e("Selected Language::", " " + sharedPref.getString("lang"));
                // Same test as onResume: an unchanged language reloads the roles, while a changed
                // one applies the new locale, empties the OTP user list and relaunches with the
                // same intent.
                if (strCurrentLang.equalsIgnoreCase(sharedPref.getString("lang"))) {
                    RoleData();
                } else {
                    Utilities.changeLang(this, sharedPref.getString("lang"));
                    OTPData.getInstance().getAllOTPList().clear();
                    finish();
                    // restart with the new language
                    startActivity(getIntent());
                }
                break;

            case R.id.tvChangeLang:
                LayoutInflater inflater = getLayoutInflater();
                // confirmation_dialog must contain btnYes and btnNo; otherwise findViewById
                // returns null and the setOnClickListener calls below throw.
                View dialogView = inflater.inflate(R.layout.confirmation_dialog, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setView(dialogView);
                AlertDialog customDialog = dialogBuilder.create();
                customDialog.show();
                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens registration for mobileno as an existing user, with newUser set to
                        // false.
                        Intent iNext = new Intent(RoleActivity.this, RegisterAsActivity.class);
                        iNext.putExtra("mobileNo", mobileno);
                        iNext.putExtra("newUser", false);
                        startActivity(iNext);
                    }
                });
                Button btnNo = dialogView.findViewById(R.id.btnNo);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. A resolvable error shows Google's
     * dialog with request code 0, and an unresolvable one is only logged; both cases return false.
     */
    private boolean checkPlayServices(Context mContext) {
        GoogleApiAvailability google = GoogleApiAvailability.getInstance();
        int result = google.isGooglePlayServicesAvailable(mContext);

        if (result != ConnectionResult.SUCCESS) {
            if (google.isUserResolvableError(result)) {
                google.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("Splash", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Starts RegistrationIntentService only when checkPlayServices passes. Any exception is caught
     * and dropped, so onResume still goes on to RoleData.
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

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Selected Language::", " " + sharedPref.getString("lang"));
        // This runs on every resume, including the first after onCreate, so the roles are
        // requested again each time the activity comes to the front.
        if (strCurrentLang.equalsIgnoreCase(sharedPref.getString("lang"))) {
            regsiterBroadcast(RoleActivity.this);
            RoleData();
        } else {
            Utilities.changeLang(this, sharedPref.getString("lang"));
            // The list is cleared so that the relaunched instance finds it empty in onCreate and
            // takes mobileno from the stored phone.
            OTPData.getInstance().getAllOTPList().clear();
            finish();
            // restart with the new language
            startActivity(getIntent());
        }
    }

    /**
     * Chooses the phone and school id for the role request. With an otp, both inner branches send
     * mobileno1 and LoginUrls.STATIC_SCHOOL_ID, and the flag only records that the first call was
     * made. With from "OnlineAdmission" and a true "loginstatus", the intent's onlinePhone and
     * onlineSchoolId are sent, with the id defaulting to 0 when absent. Any other case sends the
     * same pair as the otp branch.
     */
    public void RoleData() {
        if (!otp.equalsIgnoreCase("")) {
            if (!isFromOtp) {
                int Onlineschool =LoginUrls.STATIC_SCHOOL_ID;
                loginDataHandler.getRoleAfterOntimeValidation(mobileno1, String.valueOf(Onlineschool));
                isFromOtp = true;
            } else {
                loginDataHandler.getRoleAfterOntimeValidation(mobileno1, String.valueOf(LoginUrls.STATIC_SCHOOL_ID));
            }
        } else if (from.equalsIgnoreCase("OnlineAdmission") && sharedPref.getBoolean("loginstatus")) {
            String onlinePhone = getIntent().getStringExtra("onlinePhone");
            int onlineSchool = getIntent().getIntExtra("onlineSchoolId", 0);
            loginDataHandler.getRoleAfterOntimeValidation(onlinePhone, String.valueOf(onlineSchool));
        } else {
            int Onlineschool =LoginUrls.STATIC_SCHOOL_ID;
            loginDataHandler.getRoleAfterOntimeValidation(mobileno1, String.valueOf(Onlineschool));
        }
    }

    /**
     * Appends to displaySchoolList, so callers clear it first, as successCallBack does. A fresh
     * LinearLayoutManager is set on each call.
     */
    public void initAdapter(boolean isNetwork) {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycleRole.setLayoutManager(llm);
        if (isNetwork) {
            // The network path drops and recreates the roles table, then inserts every school. For
            // example, roles "Teacher", "Student" and "Principal" give three stored rows but two
            // displayed ones.
            new DbHelper(getApplicationContext()).dropAndRecreateRoles();
            for (int i = 0; i < SchoolList.size(); i++) {
                School school1 = SchoolList.get(i);
                String role = school1.getRoleName();

                // mother and student roles are stored but not listed
                if (role.contains("Mother") || role.contains("Student")) {

                } else {
                    displaySchoolList.add(school1);
                }
                new DbHelper(getApplicationContext()).insertRoles(
                        String.valueOf(school1.getUserId()), school1.getUserName(),
                        school1.getFirstName(), school1.getLastName(),
                        school1.getRoleName(), school1.getRollColor(),
                        String.valueOf(school1.getSchoolId()), school1.getSchoolName(),
                        school1.getSchoolSansthaKey(), school1.getStaffId(), school1.getAppAttendance(), school1.getDesignationName(),school1.getDeviceId(),
                        school1.getOrganizationId());
            }
        } else {
            // The offline path only reads the table; nothing is written back.
            DbHelper dbHelper = new DbHelper(this);
            ArrayList<RolesModel> roleList = new ArrayList<>(dbHelper.getRoles());
            for (int i = 0; i < roleList.size(); i++) {
                // userId and schoolId are stored as strings, and Integer.parseInt throws
                // NumberFormatException if a stored value is not a decimal integer.
                School school1 = new School(Integer.parseInt(roleList.get(i).getUserId()), roleList.get(i).getUserName(), roleList.get(i).getFirstName(),
                        roleList.get(i).getLastName(), roleList.get(i).getRoleName(), roleList.get(i).getRollColor(),
                        Integer.parseInt(roleList.get(i).getSchoolId()), roleList.get(i).getSchoolName(), roleList.get(i).getSchoolSanshthaKey(),
                        roleList.get(i).getStaffId(), roleList.get(i).getAppAttendance(), roleList.get(i).getDesignationName(),roleList.get(i).getDeviceId(), roleList.get(i).getOrganizationId());
                String role = school1.getRoleName();
                if (role.contains("Mother") || role.contains("Student")) {

                } else {
                    displaySchoolList.add(school1);
                }
            }
        }
        SchoolAdapter dataAdapter = new SchoolAdapter(this, displaySchoolList);
        recycleRole.setAdapter(dataAdapter);
        // The integer resource goes straight to setVisibility, so it must hold the value of
        // View.VISIBLE, INVISIBLE or GONE.
        tvChangeLang.setVisibility(this.getResources().getInteger(R.integer.reg_button_visiblity));
    }


    @Override
    public void successCallBack(String msg, String tag) {
        // "no_internet" switches to the cached roles table; any other message reloads from
        // OTPData.
        if (!msg.equals("no_internet")) {
            displaySchoolList.clear();
            Log.e("msg", msg + "tag" + tag);
            // The list comes from OTPData, not from msg, and get(0) needs at least one school; an
            // empty list throws IndexOutOfBoundsException.
            SchoolList = OTPData.getInstance().getAllSchoolList();
            currentYear = SchoolList.get(0).getCurrentYear();
            YearText = SchoolList.get(0).getCurrentYearText();
            initAdapter(true);
        } else {
            displaySchoolList.clear();
            initAdapter(false);
        }
    }

    @Override
    public void errorCallBack(String msg, String tag) {
        // The message is shown as is; the "" + turns a null msg into the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

}
