/*
 * Registers a student at the school passed in through the launching intent, then hands off to the
 * registration payment screen. onCreate fills the school header and starts a chain of GET
 * requests: academic years, then standards, then the registration fee, then divisions. Each
 * response handler in setResponse fires the next request. The shared tag field names the request
 * in flight, and setResponse uses it to pick the branch that parses the reply, so each request
 * must be answered before the next one is sent. Submitting posts the form, then posts an admission
 * call built from the returned roles, then saves the login flag and opens payment.
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.bradetro.eprashasanapp.login.model.Registration.AppUserRoleList;
import com.bradetro.eprashasanapp.login.model.Registration.DivisionList;
import com.bradetro.eprashasanapp.login.model.Registration.DivisionResponseList;
import com.bradetro.eprashasanapp.login.model.Registration.FeeResponse;
import com.bradetro.eprashasanapp.login.model.Registration.RegistationResponseData;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolList;
import com.bradetro.eprashasanapp.login.model.Registration.StandardList;
import com.bradetro.eprashasanapp.login.model.Registration.StandardResponseList;
import com.bradetro.eprashasanapp.login.model.Registration.YearList;
import com.bradetro.eprashasanapp.login.model.Registration.YearResponseList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAsStudentActivity extends AppActivity {

    /**
     * The old-year and new-year spinners are given one shared adapter, so a spinner position is
     * also the index into yearResponseList's year list.
     */
    @BindView(R.id.edt_old_year)
    Spinner edt_old_year;
    @BindView(R.id.edt_new_year)
    Spinner edt_new_year;
    @BindView(R.id.edt_old_std)
    Spinner edt_old_std;
    @BindView(R.id.edt_new_std)
    Spinner edt_new_std;
    @BindView(R.id.edt_div)
    Spinner edt_div;
    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.edt_initials)
    EditText edt_initials;
    @BindView(R.id.edt_fname)
    EditText edt_fname;
    @BindView(R.id.edt_mName)
    EditText edt_mName;
    @BindView(R.id.edt_lname)
    EditText edt_lname;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.edt_userName)
    EditText edt_userName;
    @BindView(R.id.edt_regNo)
    EditText edt_regNo;
    @BindView(R.id.edt_rollNo)
    EditText edt_rollNo;
    /**
     * Filled by the AcademicYear response and read by the spinner listeners by position. Until
     * then it is null, which is why the listeners wait on isfirstTime.
     */
    YearResponseList yearResponseList;
    StandardResponseList standardResponseList;
    DivisionResponseList divisionResponseList;
    SharedPreferences shared;
    SharedPref sharedPref = SharedPref.getInstance();
    // Spinner selections are ignored until all combos have been loaded once
    boolean isfirstTime = true;
    @BindView(R.id.txt_male)
    TextView txt_male;
    @BindView(R.id.txt_female)
    TextView txt_female;
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.con_male)
    ConstraintLayout con_male;
    @BindView(R.id.con_female)
    ConstraintLayout con_female;
    @BindView(R.id.txt_school_type)
    TextView txt_school_type;
    @BindView(R.id.txt_type)
    TextView txt_type;
    @BindView(R.id.txt_principal_name)
    TextView txt_principal_name;
    @BindView(R.id.txt_school_name)
    TextView txt_school_name;
    @BindView(R.id.txt_sanstha_logo)
    TextView txt_sanstha_logo;

    @BindView(R.id.txt_place)
    TextView txt_place;
    @BindView(R.id.txt_contact)
    TextView txt_contact;
    SchoolList schoolList;
    @BindView(R.id.img_school_logo)
    ImageView img_school_logo;
    /**
     * Holds the name of the last request sent. setResponse compares it against the same literals
     * to choose how to parse the reply.
     */
    String tag = "";
    /**
     * Zero and the empty string mean nothing has been chosen yet. setResponse then fills in the
     * first list entry, and keeps any value already set.
     */
    Integer selectedOldYearId = 0;
    Integer selectedNewYearId = 0;
    Integer selectedOldStdId = 0;
    Integer selectedNewStdId = 0;
    String selectedDivId = "";



    TextView tvHeading;
    @BindView(R.id.txt_reg_fees_val)
    TextView txt_reg_fees_val;

    @BindView(R.id.txt_school_fees_val)
    TextView txt_school_fees_val;
    FeeResponse feeResponse;
    RegistationResponseData registationResponseData;
    /**
     * Sum of the prospectus total and the company fee. It is set only when the fee reply carries a
     * school mapping, and otherwise keeps its previous value, starting at 0.
     */
    int totalAmount = 0;
    /**
     * Kept as strings because they are passed unchanged as extras to RegistrationPaymentActivity.
     */
    String companyFee="0";
    String prospectFee="0";
    /**
     * Empty until a gender box is tapped, then "Male" or "female". All checks use
     * equalsIgnoreCase, so the casing does not matter, and register refuses to submit while it is
     * empty.
     */
    String gender = "";
    String mobileNo;
    /**
     * Read from the intent. It only decides whether imageview, which leads to RoleActivity, is
     * shown.
     */
    boolean newUser = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status-bar flag and setStatusBarColor are applied only on API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        setContentView(R.layout.activity_register_as_student);
        // Binding must come before any @BindView field is touched below.
        ButterKnife.bind(this);
        sharedPref.initialize(this);
        Utilities.Header(clHeading, this,"Student");

        tvHeading = findViewById(R.id.tvHeading);
        tvHeading.setText("Student Registration");
        // getExtras() is null when the intent has no extras, so launching without "schoolDetail"
        // and "mobileNo" throws here. Every later request also needs schoolList for its schoolId.
        schoolList = (SchoolList)getIntent().getExtras().getSerializable("schoolDetail");
        mobileNo = getIntent().getExtras().getString("mobileNo");
        // The mobile number from the intent becomes the user name, and the field is locked so it
        // is sent exactly as passed in.
        edt_userName.setText(mobileNo);
        edt_userName.setEnabled(false);
        txt_sanstha_logo.setText(schoolList.getSansthaName()+"'s");
        txt_school_name.setText(schoolList.getSchoolName());
        txt_principal_name.setText(schoolList.getPrincipalName());
        newUser = getIntent().getExtras().getBoolean("newUser");
        if (newUser){
            imageview.setVisibility(View.INVISIBLE);
        }
        else {
            imageview.setVisibility(View.VISIBLE);
        }
        txt_contact.setText(schoolList.getContactNo());
        txt_place.setText(schoolList.getAddress());
        // The logo is only loaded when a URL is present, and Picasso shows the placeholder until
        // the image arrives.
        if (schoolList.getSchoolLogo()!=null){
            Picasso.with( context ).load( schoolList.getSchoolLogo()).placeholder( context.getResources().getDrawable( R.drawable.ic_school_placeholder ) ).into( img_school_logo );
        }

        // Starts the combo chain. Only this call is made here, and setResponse triggers the
        // standard, fee and division requests in turn.
        getAcademicYear();


        // Every branch leaves Male selected. Only the branch coming from female also has to
        // restyle the female box, for example tapping Male after Female sets the female background
        // to unselected, its text to black, and gender to "Male".
        con_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gender.equalsIgnoreCase("")){
                    con_male.setBackground(getDrawable(R.drawable.gender_selected));
                    // Text colours use getColor(int), which is only called on API 23 and above, so
                    // older devices change the background but not the text colour.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_male.setTextColor(getColor(R.color.white));
                    }
                    gender = "Male";
                }
                else if (gender.equalsIgnoreCase("Male")){
                    con_male.setBackground(getDrawable(R.drawable.gender_selected));
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_male.setTextColor(getColor(R.color.white));
                    }
                    gender = "Male";
                }
                else if (gender.equalsIgnoreCase("Female")){
                    con_male.setBackground(getDrawable(R.drawable.gender_selected));
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_male.setTextColor(getColor(R.color.white));
                        txt_female.setTextColor(getColor(R.color.black_txt_color));
                    }
                    con_female.setBackground(getDrawable(R.drawable.gender_unselected));
                    gender = "Male";
                }
            }
        });

        // Mirrors the male handler. The value stored is lowercase "female", which still matches
        // "Female" because of equalsIgnoreCase.
        con_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gender.equalsIgnoreCase("")){
                    con_female.setBackground(getDrawable(R.drawable.gender_selected));
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_female.setTextColor(getColor(R.color.white));
                    }
                    gender = "female";
                }
                else if (gender.equalsIgnoreCase("Female")){
                    con_female.setBackground(getDrawable(R.drawable.gender_selected));
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txt_female.setTextColor(getColor(R.color.white));
                    }
                    gender = "female";
                }
                else if (gender.equalsIgnoreCase("Male")){
                    con_female.setBackground(getDrawable(R.drawable.gender_selected));
                    con_male.setBackground(getDrawable(R.drawable.gender_unselected));
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

        // The old year is only recorded for the registration body and triggers no request.
        edt_old_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!isfirstTime){
                    selectedOldYearId = yearResponseList.getYearList().get(position).getYearId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Changing the new year fetches the fee again for the current new standard. That fee reply
        // then fetches divisions again, so one change runs the fee and division steps of the
        // chain.
        edt_new_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!isfirstTime){
                    selectedNewYearId = yearResponseList.getYearList().get(position).getYearId();
                    getRegistrationFee(selectedNewStdId,selectedNewYearId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The old standard only feeds oldStandardId in register and does not reload anything.
        edt_old_std.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!isfirstTime) {
                    selectedOldStdId = standardResponseList.getStandardList().get(position).getStandardId();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Picking, say, position 2 takes that standard's id from standardResponseList and fetches
        // the fee again with it and the current new year id.
        edt_new_std.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!isfirstTime) {
                    selectedNewStdId = standardResponseList.getStandardList().get(position).getStandardId();

                    getRegistrationFee(selectedNewStdId,selectedNewYearId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The division position indexes divisionResponseList. That list is replaced each time
        // divisions are fetched again, so the id always comes from the latest list.
        edt_div.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!isfirstTime){
                    selectedDivId = divisionResponseList.getDivisionList().get(position).getDivisionId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }
    /**
     * Sets tag before sending so setResponse parses the reply as the year list. Years are
     * requested for this school only.
     */
    public void getAcademicYear() {
        tag = "AcademicYear";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        makejsonObjRequest(RegisterAsStudentActivity.class, Urls.BASE_URL + "8075/getAcademicYearCombo?schoolId="+schoolList.getSchoolId(), Request.Method.GET, true);
    }

    /**
     * Called only from the AcademicYear branch, so yearResponseList already exists when the
     * standard reply arrives.
     */
    public void getStandard() {
        tag = "Standard";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        makejsonObjRequest(RegisterAsStudentActivity.class, Urls.BASE_URL + "8075/getStandardCombo?schoolId="+schoolList.getSchoolId(), Request.Method.GET, true);
    }

    /**
     * The fee depends on school, standard and year together. All three go in the query string of a
     * GET request.
     */
    public void getRegistrationFee(Integer std,Integer yearId) {
        tag = "RegistrationFee";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        makejsonObjRequest(RegisterAsStudentActivity.class, Urls.BASE_URL + "8075/getRegistrationFee?schoolId="+schoolList.getSchoolId()+"&standardId="+std+"&yearId="+yearId, Request.Method.GET, true);
    }

    /**
     * The division list is requested by standard id alone, and the reply is handled by the
     * Division branch.
     */
    public void getDivision(Integer std,Integer yearId) {
        tag = "Division";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        makejsonObjRequest(RegisterAsStudentActivity.class, Urls.BASE_URL + "8075/getDivisionListByStandardId?standardId="+std, Request.Method.GET, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back simply closes the screen. The image opens RoleActivity and finishes this one, so
     * pressing back from there does not return to this form.
     */
    @OnClick({R.id.imgBack,R.id.imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imageview:
                Intent i = new Intent(RegisterAsStudentActivity.this, RoleActivity.class);
                i.putExtra("from", "RoleActivity");
                startActivity(i);
                finish();
                break;
         
        }
    }


    /**
     * Checks initials, first, middle and last name, password and gender in that order. The first
     * empty one shows a toast and nothing is sent. Registration and roll numbers are not checked
     * and may go out empty.
     */
    public void register() {
        tag = "register";

        if (edt_initials.getText().length() == 0) {
            Toast.makeText(RegisterAsStudentActivity.this, "Please Enter Initials.", Toast.LENGTH_LONG).show();
            edt_initials.setFocusable(true);
        }
        else if (edt_fname.getText().length() == 0) {
            Toast.makeText(RegisterAsStudentActivity.this, "Please Enter First Name.", Toast.LENGTH_LONG).show();
            edt_fname.setFocusable(true);
        } else if (edt_mName.getText().length() == 0) {
            Toast.makeText(RegisterAsStudentActivity.this, "Please Enter Middle Name.", Toast.LENGTH_LONG).show();
            edt_mName.setFocusable(true);
        } else if (edt_lname.getText().length() == 0) {
            Toast.makeText(RegisterAsStudentActivity.this, "Please Enter Last Name.", Toast.LENGTH_LONG).show();
            edt_lname.setFocusable(true);
        } else if (edt_password.getText().length() == 0) {
            Toast.makeText(RegisterAsStudentActivity.this, "Please Enter Password.", Toast.LENGTH_LONG).show();
            edt_password.setFocusable(true);
        } else if (gender.equalsIgnoreCase("")) {
            Toast.makeText(RegisterAsStudentActivity.this, "Please Enter Gender.", Toast.LENGTH_LONG).show();
        }
        else {
            // Year, standard and division ids come from the spinner state or from the first-entry
            // defaults set in setResponse. The body therefore has ids even if the user never
            // touched a spinner.
            jsonObjectParam = new JSONObject();
            try {
                jsonObjectParam.put("isRegistrationFlag", "1");
                jsonObjectParam.put("fName", edt_fname.getText().toString());
                jsonObjectParam.put("mName", edt_mName.getText().toString());
                jsonObjectParam.put("lName", edt_lname.getText().toString());
                jsonObjectParam.put("initials", edt_initials.getText().toString());
                jsonObjectParam.put("oldStandardId", selectedOldStdId);
                jsonObjectParam.put("oldYearId", selectedOldYearId);
                jsonObjectParam.put("password", edt_password.getText().toString());
                jsonObjectParam.put("schoolId", schoolList.getSchoolId());
                jsonObjectParam.put("standardId", selectedNewStdId);
                jsonObjectParam.put("studentFlag", "1");
                // studentId "0" together with isRegistrationFlag and studentFlag "1" is the
                // payload for a new registration. The real student id comes back in the reply.
                jsonObjectParam.put("studentId", "0");
                jsonObjectParam.put("userName", edt_userName.getText().toString());
                jsonObjectParam.put("rollNo", edt_rollNo.getText().toString());
                jsonObjectParam.put("yearId", selectedNewYearId);
                jsonObjectParam.put("divisionId", selectedDivId);
                jsonObjectParam.put("registrationNo", edt_regNo.getText().toString());
                jsonObjectParam.put("gender", gender);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            makejsonObjRequest(RegisterAsStudentActivity.class, Urls.BASE_URL + "8075/saveNewRegistration", Request.Method.POST);
        }
    }
    /**
     * Sent as a POST with every value in the query string. Called only after the register reply,
     * using the student id and dash-joined role strings built there.
     */
    public void saveNewAdmission(int studentId,String appuserLis,String roleList) {
        tag = "save";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Free-text values are percent-encoded so spaces or "&" do not break the query string, for
        // example "Ana Marie" becomes "Ana%20Marie".
        String userName = Uri.encode(edt_userName.getText().toString());
        String password = Uri.encode(edt_password.getText().toString());
        String firstName = Uri.encode(edt_fname.getText().toString());
        String lastName = Uri.encode(edt_lname.getText().toString());
        makejsonObjRequest(RegisterAsStudentActivity.class, Urls.BASE_URL + "8079/saveNewAdmission?studentId="+studentId+"&appuserList="+appuserLis+"&roleList="+roleList+"&userName="+userName+"&password="+password+"&firstName="+firstName+"&lastName="+lastName+"&schoolId="+schoolList.getSchoolId(), Request.Method.POST);
    }
    /**
     * Handles every reply for this screen. Only statusCode "200" is processed; any other code
     * shows the server's message, and the chain stops there.
     */
    @Override
    public void setResponse(JSONObject response) {
        Gson gson = new Gson();

        try {
            if (response.getString("statusCode").equals("200")) {
                // These == comparisons check references. They match because tag is only ever
                // assigned these same string literals, which Java interns.
                if (tag == "AcademicYear") {
                    yearResponseList = gson.fromJson(response.toString(), YearResponseList.class);
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < yearResponseList.getYearList().size(); i++) {
                        list.add(yearResponseList.getYearList().get(i).getYearName());
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_old_year.setAdapter(dataAdapter);
                    edt_new_year.setAdapter(dataAdapter);
                    // The first year is taken only when nothing is set. An empty year list makes
                    // get(0) throw IndexOutOfBoundsException, which the JSONException handler
                    // below does not catch.
                    if (selectedOldYearId == 0) {
                        selectedOldYearId = yearResponseList.getYearList().get(0).getYearId();
                    }
                    if (selectedNewYearId == 0) {
                        selectedNewYearId = yearResponseList.getYearList().get(0).getYearId();
                    }

                    // The standard request is sent only after years are stored, because the
                    // Standard branch reads yearResponseList.
                    getStandard();
                }
                else if (tag == "Standard") {
                    standardResponseList = gson.fromJson(response.toString(), StandardResponseList.class);
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < standardResponseList.getStandardList().size(); i++) {
                        list.add(standardResponseList.getStandardList().get(i).getStandardName());
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_old_std.setAdapter(dataAdapter);
                    edt_new_std.setAdapter(dataAdapter);
                    // The first fee request always uses the first standard and first year, not the
                    // selected ids. The defaults below are set straight after, while the request
                    // is still pending.
                    getRegistrationFee(standardResponseList.getStandardList().get(0).getStandardId(),yearResponseList.getYearList().get(0).getYearId());
                    if (selectedOldStdId == 0) {
                        selectedOldStdId = standardResponseList.getStandardList().get(0).getStandardId();
                    }
                    if (selectedNewStdId == 0) {
                        selectedNewStdId = standardResponseList.getStandardList().get(0).getStandardId();
                    }
                }
                else if (tag == "RegistrationFee") {
                    // The fee bean is parsed from the "responseData" string, unlike the combo
                    // lists, which are parsed from the whole response.
                    feeResponse = gson.fromJson(response.getString("responseData"), FeeResponse.class);
                    txt_school_fees_val.setText("Rs. "+feeResponse.getSchoolFeeBean().getAmount());
                    // The company fee is added only when a school mapping is present. For example,
                    // a prospectus total of 500 and company_fee "50" show "Rs. 550" and set
                    // totalAmount to 550 and companyFee to "50".
                    if (feeResponse.getSchoolMappingBean() != null){
                        // A company_fee that is not numeric makes parseInt throw
                        // NumberFormatException, which the JSONException handler below does not
                        // catch.
                        txt_reg_fees_val.setText("Rs. "+(feeResponse.getFeeProspectBean().getAllTotalFee() + Integer.parseInt(feeResponse.getSchoolMappingBean().getCompany_fee())));
                        totalAmount= feeResponse.getFeeProspectBean().getAllTotalFee() + Integer.parseInt(feeResponse.getSchoolMappingBean().getCompany_fee());
                        companyFee=feeResponse.getSchoolMappingBean().getCompany_fee();
                    }
                    prospectFee=feeResponse.getFeeProspectBean().getAllTotalFee()+"";
                    // The division fetch is chained after every fee reply, so divisions always
                    // follow the standard used for the new class.
                    getDivision(selectedNewStdId,0);
                }
                else if (tag == "Division") {
                    divisionResponseList = gson.fromJson(response.toString(), DivisionResponseList.class);
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < divisionResponseList.getDivisionList().size(); i++) {
                        // The first division is taken only while selectedDivId is still the
                        // initial literal. After one assignment it keeps its value across later
                        // division reloads.
                        if (selectedDivId == "" && i == 0) {
                            selectedDivId = divisionResponseList.getDivisionList().get(0).getDivisionId();
                        }

                        list.add(divisionResponseList.getDivisionList().get(i).getDivisionName());

                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_div.setAdapter(dataAdapter);
                    // From here on the spinner listeners record picks, and new-year or
                    // new-standard changes trigger the fee and division requests again.
                    isfirstTime = false;
                }
                else if (tag == "register") {
                    // The registration reply gives the student id and role list that the admission
                    // call needs, so the save step cannot run before this one.
                    registationResponseData = gson.fromJson(response.getString("responseData"), RegistationResponseData.class);

                    String roleIds = "";
                    String roleNames = "";
                    // Role ids and names are joined with "-" in list order. Ids 3 and 7 named A
                    // and B give "3-7" and "A-B", and an empty list leaves both strings empty.
                    for (int i = 0; i < registationResponseData.getAppUserRoleList().size(); i++) {

                        if (i == 0) {
                             roleIds = roleIds + registationResponseData.getAppUserRoleList().get(i).getAppUserRoleId();
                             roleNames = roleNames + registationResponseData.getAppUserRoleList().get(i).getRoleName();
                        } else {
                             roleIds = roleIds + "-" + registationResponseData.getAppUserRoleList().get(i).getAppUserRoleId();
                             roleNames = roleNames + "-" + registationResponseData.getAppUserRoleList().get(i).getRoleName();
                        }

                    }
                    saveNewAdmission(registationResponseData.getStudentId(),roleIds,roleNames);

                }
                else if (tag == "save") {
                    // Login status and phone are stored only after both POSTs succeed. This
                    // activity stays on the back stack under the payment screen.
                    sharedPref.putBoolean("loginstatus", true);
                    sharedPref.putData("phone",mobileNo);
                    Toast.makeText(RegisterAsStudentActivity.this, "Student Registered Successfully!", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(RegisterAsStudentActivity.this, RegistrationPaymentActivity.class);
                    i.putExtra("amount",totalAmount+"");
                    i.putExtra("companyFee",companyFee);
                    i.putExtra("prospectFee",prospectFee);
                    i.putExtra("schoolId",schoolList.getSchoolId());
                    // The renew id comes from the registration reply, which is why
                    // registationResponseData must still be set when the save reply arrives.
                    i.putExtra("renewId",registationResponseData.getRenewId());
                    i.putExtra("mobileNo",mobileNo);
                    startActivity(i);
                }
            } else {
                // The message is read from the "stausMessage" key. If that key is missing, a
                // JSONException is thrown and the handler below shows its message instead.
                Toast.makeText(RegisterAsStudentActivity.this, "" + response.getString("stausMessage"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(RegisterAsStudentActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setErrorResponse(VolleyError error) {

    }
}
