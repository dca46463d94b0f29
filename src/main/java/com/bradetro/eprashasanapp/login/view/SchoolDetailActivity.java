/*
 * Shows one school's details passed in the launching intent, then on the search button requests a
 * token and opens a web registration or admission page for that school. onCreate reads the
 * "studentData" extra as either a SchoolDetailModel or a SelectStateSchoolList, depending on the
 * "fromSelect" flag. It fills the views from that model and stores the web base URL, mobile number
 * and type. onViewClicked posts the token request through the inherited makejsonObjRequest.
 * setResponse builds the page URL from the stored base, school id and type, appends the returned
 * token and starts OnlineAdmissionWebviewActivity. The fields set in onCreate must be in place
 * before any click, since setResponse reads them without null checks.
 */
package com.bradetro.eprashasanapp.login.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolDetailModel;
import com.bradetro.eprashasanapp.login.model.Registration.SelectStateSchoolList;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolDetailActivity extends AppActivity {
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;

    @BindView(R.id.img_school)
    ImageView img_school;
    @BindView(R.id.img_school_logo)
    ImageView img_school_logo;
    @BindView(R.id.txt_school_type)
    TextView txt_school_type;
    @BindView(R.id.txt_school_name)
    TextView txt_school_name;
    @BindView(R.id.txt_sanstha_logo)
    TextView txt_sanstha_logo;
    @BindView(R.id.txt_principal_name)
    TextView txt_principal_name;
    @BindView(R.id.txt_contact)
    TextView txt_contact;
    @BindView(R.id.txt_place)
    TextView txt_place;

    @BindView(R.id.txt_no)
    TextView txt_no;

    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    @BindView(R.id.imageview)
    ImageView imageview;
    public static List<School> displaySchoolList = new ArrayList<>();
    SharedPreferences shared;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    TextView tvHeading;

    /**
     * Both come from extras in onCreate; type picks between the staff and student paths in
     * setResponse and is always compared ignoring case.
     */
    String mobileNo, type;
    List<School> SchoolList = new ArrayList<>();
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    SharedPref sharedPref = SharedPref.getInstance();
    List<User> USerList = new ArrayList<>();
    SchoolDetailModel schoolDetailModel;
    SelectStateSchoolList selectStateSchoolList;
    String strCurrentLang = "";
    /**
     * Base address of the school's web pages, stored with a trailing slash so setResponse can
     * append the school id directly.
     */
    String webviewUrl = "";
    /**
     * newUser starts true but onCreate overwrites it from the extras, where a missing key reads as
     * false; it controls the role button and is passed on to the web view screen.
     */
    Boolean isFromOtp = false, newUser = true;
    String currentVersion = "";
    int versionFlag = 0;
    /**
     * fromSelect decides which one of schoolDetailModel or selectStateSchoolList onCreate fills.
     * isfromAdmission changes the page only on the SchoolDetailModel path with type student.
     */
    boolean fromSelect = false,isfromAdmission=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag and the bar colour need API 23; on older versions the window
        // keeps its default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            // setSystemUiVisibility replaces all current UI flags with only the light-status-bar
            // flag, so dark icons show on the white bar set next.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        }
        setContentView(R.layout.activity_school_detail);
        // ButterKnife.bind must follow setContentView, because it looks the annotated views up in
        // the inflated layout; every field access below depends on it.
        ButterKnife.bind(this);


        Utilities.Header(clHeading, this, "Student");
        tvHeading = findViewById(R.id.tvHeading);
        // The role button starts hidden and is shown further down only for a returning user.
        imageview.setVisibility(View.INVISIBLE);

        sharedPref.initialize(this);
        strCurrentLang = sharedPref.getString("lang");

        // getExtras() is dereferenced directly, so the launching intent must carry extras; absent
        // boolean keys read as false, which selects the SchoolDetailModel path.
        fromSelect = getIntent().getExtras().getBoolean("fromSelect");
        isfromAdmission=getIntent().getExtras().getBoolean("isfromAdmission");
        if (!fromSelect) {
            schoolDetailModel = (SchoolDetailModel) getIntent().getExtras().getSerializable("studentData");

        } else {
            selectStateSchoolList = (SelectStateSchoolList) getIntent().getExtras().getSerializable("studentData");
        }
        if (!fromSelect) {
            // For example, a WebviewURL of W becomes "W/", so setResponse can append the school id
            // with no separator.
            webviewUrl = schoolDetailModel.getWebviewURL() + "/";
            txt_sanstha_logo.setText(schoolDetailModel.getSansthaName() + "'s");
            txt_school_name.setText(schoolDetailModel.getSchoolName());
            txt_school_type.setText(schoolDetailModel.getSchoolBoard());
            txt_principal_name.setText(schoolDetailModel.getPrincipalName());
            tvHeading.setText("School Detail");
            txt_contact.setText(schoolDetailModel.getContactNo());
            txt_place.setText(schoolDetailModel.getAddress());
            // Images load only for non-null, non-empty paths, otherwise the layout's default image
            // stays; while loading, Picasso shows the placeholder drawable.
            if (schoolDetailModel.getSchoolLogo() != null && !schoolDetailModel.getSchoolLogo().equals(""))
                Picasso.with(context).load(schoolDetailModel.getSchoolLogo()).placeholder(context.getResources().getDrawable(R.drawable.ic_school_placeholder)).into(img_school_logo);
            if (schoolDetailModel.getImagePath() != null && !schoolDetailModel.getImagePath().equals(""))
                Picasso.with(context).load(schoolDetailModel.getImagePath()).placeholder(context.getResources().getDrawable(R.drawable.ic_school_placeholder)).into(img_school);
        } else {
            webviewUrl = selectStateSchoolList.getWebviewURL() + "/";
            txt_school_name.setText(selectStateSchoolList.getSchoolName());
            txt_principal_name.setText(selectStateSchoolList.getPrincipalName());
            tvHeading.setText("School Detail");
            // On this path the board and the txt_sanstha_logo line are not filled but hidden;
            // INVISIBLE keeps their space so the layout does not shift.
            txt_school_type.setVisibility(View.INVISIBLE);
            txt_sanstha_logo.setVisibility(View.INVISIBLE);
            txt_place.setText(selectStateSchoolList.getAddress());
        }

        // Read after the view setup and used only on the search click and in setResponse; a
        // missing extra leaves null, which string concatenation writes into the request URL as
        // "null".
        mobileNo = getIntent().getExtras().getString("mobileNo");
        type = getIntent().getExtras().getString("type");

        // The assignment inside the condition stores the flag in the field for setResponse and
        // tests it in one step; a returning user (false) sees the role button.
        if ((newUser = getIntent().getExtras().getBoolean("newUser"))) {
            imageview.setVisibility(View.INVISIBLE);
        } else {
            imageview.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.btn_search, R.id.imgBack, R.id.txt_no, R.id.imageview})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // jsonObjectParam is inherited and rebuilt on every click before the POST; the URL
            // carries userId 0 and the stored mobile number as query parameters.
            case R.id.btn_search:
                jsonObjectParam = new JSONObject();
                try {
                    jsonObjectParam.put("", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("injson", "injson");
                makejsonObjRequest(SearchSchoolByIdActivity.class, Urls.BASE_URL + "8076/getTokenForWebView?userId=0&mobileNo=" + mobileNo + "&IMEIno=", Request.Method.POST);


                break;
            // Opens RoleActivity with a "from" extra and finishes this screen, so back from there
            // does not return here.
            case R.id.imageview:
                intent = new Intent(this, RoleActivity.class);
                intent.putExtra("from", "RoleActivity");
                startActivity(intent);
                finish();

                break;
            // Both the txt_no text and the header back arrow just act as the system back.
            case R.id.txt_no:
                onBackPressed();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setResponse(JSONObject response) {
        Gson gson = new Gson();

        try {
            // getString turns a numeric statusCode into text too, so 200 sent as a number or a
            // string both match; any other code opens nothing.
            if (response.getString("statusCode").equals("200")) {
                String menuUrl = "";
                Log.d("statfforstudent", type);
                // On the SchoolDetailModel path, staff gets teacher-registration, and student gets
                // onlineadmission when isfromAdmission is set, else student-registration. Any
                // other type leaves menuUrl empty. On the select path, staff gets
                // teacher-registration and every other type gets onlineadmission. For example,
                // base "W/", school id 12, student, not admission gives
                // "W/12/student-registration".
                if (!fromSelect) {
                    if (type.equalsIgnoreCase("staff"))
                        menuUrl = webviewUrl + schoolDetailModel.getSchoolId() + "/teacher-registration";
                    else if (type.equalsIgnoreCase("student")) {
                        if(isfromAdmission)
                            menuUrl = webviewUrl + schoolDetailModel.getSchoolId() + "/onlineadmission";
                        else
                            menuUrl = webviewUrl + schoolDetailModel.getSchoolId() + "/student-registration";
                    }
                } else {
                    if (type.equalsIgnoreCase("staff"))
                        menuUrl = webviewUrl + selectStateSchoolList.getSchoolId() + "/teacher-registration";
                    else
                        menuUrl = webviewUrl + selectStateSchoolList.getSchoolId() + "/onlineadmission";
                }

                Log.d("menuUrlis", menuUrl);
                Intent webviewADmission = new Intent(context, OnlineAdmissionWebviewActivity.class);
                // The inherited context is cast to Activity to start the next screen and set its
                // transition, so context must be an Activity here.
                Activity activity = (Activity) context;

                webviewADmission.putExtra("mobileNo", mobileNo);
                if (!fromSelect) {
                    webviewADmission.putExtra("schoolId", schoolDetailModel.getSchoolId());
                } else {
                    webviewADmission.putExtra("schoolId", selectStateSchoolList.getSchoolId());
                }
                // The token from responseData is the only query parameter:
                // "W/12/student-registration" with token T becomes
                // "W/12/student-registration?token=T".
                webviewADmission.putExtra("url", menuUrl + "?token=" + response.getString("responseData"));
                // The title follows type and isfromAdmission only, not fromSelect; types other
                // than staff and student get the online admission title.
                if (type.equalsIgnoreCase("staff"))
                    webviewADmission.putExtra("menuName", "Staff Registartion");
                else if (type.equalsIgnoreCase("student"))
                {
                    if(isfromAdmission)
                        webviewADmission.putExtra("menuName", "Online Admission");
                    else
                        webviewADmission.putExtra("menuName", "Student Registartion");
                }
                else
                    webviewADmission.putExtra("menuName", "Online Admission");

                webviewADmission.putExtra("newUser", newUser);

                activity.startActivity(webviewADmission);
                // overridePendingTransition must follow startActivity to apply to that transition:
                // the web view slides up while this screen stays still.
                activity.overridePendingTransition(R.anim.slid_up, R.anim.no_change);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request failures produce no visible change; the user can tap search again.
     */
    @Override
    public void setErrorResponse(VolleyError error) {

    }
}
