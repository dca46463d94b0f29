/*
 * Runs staff registration for the school passed in the launching intent: it shows the school's
 * details, fixes the username to the given mobile number, and collects names, password, gender and
 * a teaching or non-teaching role. Registration is two chained POST requests, sent through the
 * inherited makejsonObjRequest, and the shared tag field records which one is pending. register
 * sends the form as JSON. On a 200 reply setResponse joins the returned role data and calls
 * saveNewAdmission, which posts everything as query parameters. The second 200 reply stores login
 * state in SharedPref and moves on to RoleActivity.
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bradetro.eprashasanapp.login.model.Registration.DivisionResponseList;
import com.bradetro.eprashasanapp.login.model.Registration.FeeResponse;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolList;
import com.bradetro.eprashasanapp.login.model.Registration.StandardResponseList;
import com.bradetro.eprashasanapp.login.model.Registration.TeacherRegistrationResponseData;
import com.bradetro.eprashasanapp.login.model.Registration.YearResponseList;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAsTeacherActivity extends AppActivity {

    /**
     * Shared preferences singleton; onCreate initializes it with this activity before setResponse
     * writes to it.
     */
    SharedPref sharedPref = SharedPref.getInstance();
    @BindView(R.id.img_school_logo)
    ImageView img_school_logo;
    @BindView(R.id.txt_sanstha_logo)
    TextView txt_sanstha_logo;
    @BindView(R.id.txt_school_name)
    TextView txt_school_name;
    @BindView(R.id.txt_school_type)
    TextView txt_school_type;
    @BindView(R.id.txt_principal_name)
    TextView txt_principal_name;
    @BindView(R.id.txt_contact)
    TextView txt_contact;
    @BindView(R.id.txt_place)
    TextView txt_place;
    @BindView(R.id.txt_type)
    TextView txt_type;
    @BindView(R.id.edt_fname)
    EditText edt_fname;
    @BindView(R.id.edt_initials)
    EditText edt_initials;
    @BindView(R.id.edt_mName)
    EditText edt_mName;
    @BindView(R.id.edt_lname)
    EditText edt_lname;
    @BindView(R.id.txt_male)
    TextView txt_male;
    @BindView(R.id.txt_female)
    TextView txt_female;
    @BindView(R.id.con_male)
    ConstraintLayout con_male;
    @BindView(R.id.con_female)
    ConstraintLayout con_female;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    /**
     * Not bound by ButterKnife; onCreate looks it up by id after Utilities.Header runs.
     */
    TextView tvHeading;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.edt_userName)
    EditText edt_userName;
    @BindView(R.id.edt_password)
    EditText edt_password;
    boolean isfirstTime = true;
    SchoolList schoolList;
    SharedPreferences shared;
    DivisionResponseList divisionResponseList;
    StandardResponseList standardResponseList;
    FeeResponse feeResponse;
    YearResponseList yearResponseList;
    /**
     * Holds "register" or "save" to say which request's reply setResponse is handling; both
     * request methods set it before sending.
     */
    String tag = "";
    Integer selectedOldYearId = 0;
    Integer selectedNewYearId = 0;
    Integer selectedOldStdId = 0;
    Integer selectedNewStdId = 0;
    String selectedDivId = "";
    int totalAmount = 0;
    String companyFee = "0";
    String prospectFee = "0";
    /**
     * Stays empty until a gender tile is tapped, and register refuses to submit while it is empty;
     * the tiles then store "Male" or "female".
     */
    String gender = "";
    @BindView(R.id.radioButtonTeacher)
    RadioButton radioButtonTeacher;
    @BindView(R.id.radioButtonNonTeacher)
    RadioButton radioButtonNonTeacher;
    /**
     * Read from the intent's "newUser" extra and used only to decide whether imageview is shown.
     */
    boolean newUser = true;
    /**
     * The mobile number from the intent; it becomes the fixed username, the contact number sent to
     * the server and the "phone" value saved after success.
     */
    String mobileNo;
    TeacherRegistrationResponseData registationResponseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag and setStatusBarColor are used only from API 23 (M) onward, so
        // older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        setContentView(R.layout.activity_register_as_teacher);
        ButterKnife.bind(this);
        sharedPref.initialize(this);
        // The launching intent must carry extras with a serializable "schoolDetail" and a
        // "mobileNo"; without a bundle getExtras returns null and these lines throw
        // NullPointerException.
        schoolList = (SchoolList) getIntent().getExtras().getSerializable("schoolDetail");
        mobileNo = getIntent().getExtras().getString("mobileNo");
        edt_userName.setText(mobileNo);
        // Disabling the field keeps the username equal to the mobile number, because register
        // reads it for both userName and contactno.
        edt_userName.setEnabled(false);

        Utilities.Header(clHeading, this, "Student");

        tvHeading = findViewById(R.id.tvHeading);
        tvHeading.setText("Teacher Registration");

        txt_sanstha_logo.setText(schoolList.getSansthaName() + "'s");
        txt_school_name.setText(schoolList.getSchoolName());
        txt_principal_name.setText(schoolList.getPrincipalName());
        newUser = getIntent().getExtras().getBoolean("newUser");


        // INVISIBLE rather than GONE, so for new users the hidden image still takes its space in
        // the layout.
        if (newUser)
            imageview.setVisibility(View.INVISIBLE);
        else
            imageview.setVisibility(View.VISIBLE);
        txt_contact.setText(schoolList.getContactNo());
        txt_place.setText(schoolList.getAddress());


        // Picasso loads the logo only when a logo URL exists, and shows the placeholder drawable
        // while it loads.
        if (schoolList.getSchoolLogo() != null) {
            Picasso.with(context)
                    .load(schoolList.getSchoolLogo())
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_school_placeholder))
                    .into(img_school_logo);
        }
        // Each listener unchecks the other radio button when one is checked, so at most one is
        // checked; both can still be unchecked, and then no staffRole is sent.
        radioButtonNonTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioButtonTeacher.setChecked(false);
                }
            }
        });
        radioButtonTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioButtonNonTeacher.setChecked(false);
                }
            }
        });

        // Tapping the male tile always ends with it styled as selected and gender "Male", and the
        // female tile is reset only if female was selected; tapping the selected tile again does
        // not clear it. Text colours change only on API 23 and up, where Context.getColor(int)
        // exists.
        con_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (gender.equalsIgnoreCase("")) {
                    con_male.setBackground(getDrawable(R.drawable.gender_selected));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_male.setTextColor(getColor(R.color.white));
                    }
                    gender = "Male";
                } else if (gender.equalsIgnoreCase("Male")) {
                    con_male.setBackground(getDrawable(R.drawable.gender_selected));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_male.setTextColor(getColor(R.color.white));
                    }
                    gender = "Male";
                } else if (gender.equalsIgnoreCase("Female")) {
                    con_male.setBackground(getDrawable(R.drawable.gender_selected));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_male.setTextColor(getColor(R.color.white));
                        txt_female.setTextColor(getColor(R.color.black_txt_color));
                    }
                    con_female.setBackground(getDrawable(R.drawable.gender_unselected));
                    gender = "Male";
                }
            }
        });

        con_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gender.equalsIgnoreCase("")) {
                    con_female.setBackground(getDrawable(R.drawable.gender_selected));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_female.setTextColor(getColor(R.color.white));
                    }
                    // Stored in lowercase, unlike "Male"; the tile handlers compare with
                    // equalsIgnoreCase, so both spellings match, and the value is sent as stored.
                    gender = "female";
                } else if (gender.equalsIgnoreCase("Female")) {
                    con_female.setBackground(getDrawable(R.drawable.gender_selected));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_female.setTextColor(getColor(R.color.white));
                    }
                    gender = "female";
                } else if (gender.equalsIgnoreCase("Male")) {
                    con_female.setBackground(getDrawable(R.drawable.gender_selected));
                    con_male.setBackground(getDrawable(R.drawable.gender_unselected));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_female.setTextColor(getColor(R.color.white));
                        txt_male.setTextColor(getColor(R.color.black_txt_color));

                    }

                    gender = "female";
                }
            }
        });


        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Checks initials, first, middle and last name, password, then gender, in that order, and
     * stops at the first failure with one toast. For example, with first name and password both
     * empty only "Please Enter First Name." appears. The request is built and sent only when every
     * check passes.
     */
    public void register() {
        // Set before validation, so a failed validation still leaves tag as "register".
        tag = "register";
        if (edt_initials.getText().length() == 0) {
            Toast.makeText(this, "Please Enter Initials.", Toast.LENGTH_LONG).show();
            edt_initials.setFocusable(true);
        } else if (edt_fname.getText().length() == 0) {
            Toast.makeText(this, "Please Enter First Name.", Toast.LENGTH_LONG).show();
            edt_fname.setFocusable(true);
        } else if (edt_mName.getText().length() == 0) {
            Toast.makeText(this, "Please Enter Middle Name.", Toast.LENGTH_LONG).show();
            edt_mName.setFocusable(true);

        } else if (edt_lname.getText().length() == 0) {
            Toast.makeText(this, "Please Enter Last Name.", Toast.LENGTH_LONG).show();
            edt_lname.setFocusable(true);

        } else if (edt_password.getText().length() == 0) {
            Toast.makeText(this, "Please Enter Password.", Toast.LENGTH_LONG).show();
            edt_password.setFocusable(true);

        } else if (gender.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Enter Gender.", Toast.LENGTH_LONG).show();
        } else {
            jsonObjectParam = new JSONObject();
            try {
                jsonObjectParam.put("firstname", edt_fname.getText().toString());
                jsonObjectParam.put("secondname", edt_mName.getText().toString());
                jsonObjectParam.put("lastname", edt_lname.getText().toString());
                jsonObjectParam.put("initialname", edt_initials.getText().toString());
                jsonObjectParam.put("password", edt_password.getText().toString());
                // The school id comes from the SchoolList read from the intent in onCreate.
                jsonObjectParam.put("schoolid", schoolList.getSchoolId());
                jsonObjectParam.put("userName", edt_userName.getText().toString());
                // The same disabled username field, holding the mobile number, fills both userName
                // and contactno.
                jsonObjectParam.put("contactno", edt_userName.getText().toString());
                jsonObjectParam.put("gender", gender);
                // If neither radio button is checked, no staffRole key is added to the request.
                if (radioButtonTeacher.isChecked()) {
                    jsonObjectParam.put("staffRole", "ROLE_TEACHINGSTAFF");
                } else if (radioButtonNonTeacher.isChecked()) {
                    jsonObjectParam.put("staffRole", "ROLE_NONTEACHINGSTAFF");
                }

            } catch (JSONException e) {
                // A JSONException is only logged; the request below is still sent with whatever
                // keys were already added.
                e.printStackTrace();
            }

            // The port and path are appended directly to Urls.BASE_URL, so the final address
            // depends on how BASE_URL ends.
            String URL = Urls.BASE_URL + "8075/saveStaffNewRegistration";
            makejsonObjRequest(RegisterAsStudentActivity.class, URL, Request.Method.POST);
        }
    }

    /**
     * One handler serves both ids; the binding class attaches debounced listeners that forward
     * here.
     */
    @OnClick({R.id.imageview, R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview:
                Intent intent = new Intent(this, RoleActivity.class);
                intent.putExtra("from", "RoleActivity");
                startActivity(intent);
                // finish removes this screen, so Back from RoleActivity does not return to the
                // form.
                finish();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Second step of registration, called from setResponse with the staff id returned by the first
     * request. The request body has no form fields; everything travels in the query string built
     * below.
     */
    public void saveNewAdmission(int studentId, String appuserLis, String roleList) {
        tag = "save";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // user input goes into the query string, so it is percent-encoded
        String userName = Uri.encode(edt_userName.getText().toString());
        String password = Uri.encode(edt_password.getText().toString());
        String firstName = Uri.encode(edt_fname.getText().toString());
        String lastName = Uri.encode(edt_lname.getText().toString());
        // appuserLis and roleList are inserted as joined by setResponse, without Uri.encode, while
        // the user-typed values above are encoded.
        String URL = Urls.BASE_URL + "8079/saveNewStaffDetailsInRouting?studentId=" + studentId + "&appuserList=" + appuserLis + "&roleList=" + roleList + "&userName=" + userName + "&password=" + password + "&firstName=" + firstName + "&lastName=" + lastName + "&schoolId=" + schoolList.getSchoolId();
        makejsonObjRequest(RegisterAsStudentActivity.class, URL, Request.Method.POST);
    }

    @Override
    public void setErrorResponse(VolleyError error) {

    }

    /**
     * A reply is acted on only when statusCode is "200"; any other code falls through with no
     * message. A missing "statusCode" or "responseData" key throws JSONException, which is only
     * logged.
     */
    @Override
    public void setResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            if (response.getString("statusCode").equals("200")) {
                if (tag == "register") {
                    registationResponseData = gson.fromJson(response.getString("responseData"), TeacherRegistrationResponseData.class);
                    String appuserLis = "";
                    String roleList = "";
                    // Joins the role ids and names with "-" in list order, with no leading
                    // separator. Two roles with ids 5 and 9 give appuserLis "5-9", and their names
                    // are joined the same way into roleList.
                    for (int i = 0; i < registationResponseData.getAppUserRoleList().size(); i++) {
                        if (i == 0) {
                            appuserLis = appuserLis + registationResponseData.getAppUserRoleList().get(i).getAppUserRoleId();
                            roleList = roleList + registationResponseData.getAppUserRoleList().get(i).getRoleName();
                        } else {
                            appuserLis = appuserLis + "-" + registationResponseData.getAppUserRoleList().get(i).getAppUserRoleId();
                            roleList = roleList + "-" + registationResponseData.getAppUserRoleList().get(i).getRoleName();
                        }
                    }
                    // The staff id from the first reply is passed as saveNewAdmission's studentId
                    // parameter, which puts it in the query string under that name.
                    saveNewAdmission(registationResponseData.getStaffId(), appuserLis, roleList);
                } else if (tag == "save") {

                    // Saves the login flag and phone number before leaving the screen, so they are
                    // already stored when RoleActivity starts.
                    sharedPref.putBoolean("loginstatus", true);
                    sharedPref.putData("phone", mobileNo);

                    Toast.makeText(this, "Staff Registered Successfully!", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(RegisterAsTeacherActivity.this, RoleActivity.class);
                    intent.putExtra("from", "RoleActivity");
                    startActivity(intent);
                    // Finishing here drops the registration screen from the back stack once staff
                    // registration succeeds.
                    finish();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
