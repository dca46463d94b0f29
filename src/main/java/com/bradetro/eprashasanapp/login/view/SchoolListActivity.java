/*
 * Shows a school's header details from the launching intent and a list of mapped schools fetched
 * from the server for it. onCreate reads the same extras as the detail screen. It fills the header
 * from either a SchoolDetailModel or a SelectStateSchoolList, depending on fromSelect, and then
 * calls getSchoolList with that school's id. setResponse turns a successful reply into a
 * SchoolListResponseModel. It hands the model's list, together with type, mobile number and
 * newUser, to a SchoolListAdapter on the RecyclerView. The only clicks handled here are the role
 * image and the back arrow.
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bradetro.eprashasanapp.login.adapters.SchoolListAdapter;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolDetailModel;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolListResponseModel;
import com.bradetro.eprashasanapp.login.model.Registration.SelectStateSchoolList;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolListActivity extends AppActivity {
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;

    @BindView(R.id.recycle_school_list)
    RecyclerView recycle_school_list;
    SchoolListResponseModel schoolListResponseModel;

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

    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    @BindView(R.id.imageview)
    ImageView imageview;
    public static List<School> displaySchoolList = new ArrayList<>();
    SharedPreferences shared;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    TextView tvHeading;

    /**
     * Read from extras in onCreate; here they are only passed into each adapter built in
     * setResponse.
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
     * newUser is overwritten in onCreate, with a missing key read as false; it sets the role
     * button's visibility and is passed to the adapter.
     */
    Boolean isFromOtp = false, newUser = true;
    String currentVersion = "";
    int versionFlag = 0;
    /**
     * Chooses which model fills the header and whose school id the list request uses.
     */
    boolean fromSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        }
        setContentView(R.layout.activity_school_list);
        ButterKnife.bind(this);


        Utilities.Header(clHeading, this,"Student");
        tvHeading = findViewById(R.id.tvHeading);
        imageview.setVisibility(View.INVISIBLE);

        sharedPref.initialize(this);
        strCurrentLang = sharedPref.getString("lang");

        // All extras are read before the branch; getExtras() is used without a null check, so the
        // intent must carry extras.
        fromSelect = getIntent().getExtras().getBoolean("fromSelect");
        mobileNo = getIntent().getExtras().getString("mobileNo");
        type = getIntent().getExtras().getString("type");
        newUser = getIntent().getExtras().getBoolean("newUser");
        if (!fromSelect) {
            schoolDetailModel = (SchoolDetailModel) getIntent().getExtras().getSerializable("studentData");
            txt_sanstha_logo.setText(schoolDetailModel.getSansthaName() + "'s");
            txt_school_name.setText(schoolDetailModel.getSchoolName());
            txt_school_type.setText(schoolDetailModel.getSchoolBoard());
            txt_principal_name.setText(schoolDetailModel.getPrincipalName());
            tvHeading.setText("School List");
            txt_contact.setText(schoolDetailModel.getContactNo());
            txt_place.setText(schoolDetailModel.getAddress());
            // Only null is checked before Picasso loads the logo and the photo; the placeholder
            // shows while loading.
            if (schoolDetailModel.getSchoolLogo() != null)
                Picasso.with(context).load(schoolDetailModel.getSchoolLogo()).placeholder(context.getResources().getDrawable(R.drawable.ic_school_placeholder)).into(img_school_logo);
            if (schoolDetailModel.getImagePath() != null)
                Picasso.with(context).load(schoolDetailModel.getImagePath()).placeholder(context.getResources().getDrawable(R.drawable.ic_school_placeholder)).into(img_school);
        } else {
            selectStateSchoolList = (SelectStateSchoolList) getIntent().getExtras().getSerializable("studentData");
            // These header lines are hidden on the select path; INVISIBLE keeps their space in the
            // layout.
            txt_sanstha_logo.setVisibility(View.INVISIBLE);
            txt_school_name.setText(selectStateSchoolList.getSchoolName());
            txt_school_type.setVisibility(View.INVISIBLE);
            txt_principal_name.setText(selectStateSchoolList.getPrincipalName());
            tvHeading.setText("School List");
            txt_place.setText(selectStateSchoolList.getAddress());
        }
        if (newUser) {
            imageview.setVisibility(View.INVISIBLE);
        } else {
            imageview.setVisibility(View.VISIBLE);
        }
        // Must come last: getSchoolList reads the model chosen above and would throw on a null
        // model if called earlier.
        getSchoolList();
    }

    /**
     * Requests the mapped schools for the current school with a GET, taking the id from whichever
     * model fromSelect says was passed; the inherited jsonObjectParam is rebuilt on each call.
     */
    public void getSchoolList() {
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (fromSelect) {
            // For example, school id 12 gives Urls.BASE_URL followed by
            // "8075/schoolMappingList?schoolId=12".
            makejsonObjRequest(SchoolListActivity.class, Urls.BASE_URL + "8075/schoolMappingList?schoolId=" + selectStateSchoolList.getSchoolId(), Request.Method.GET);
        } else {
            makejsonObjRequest(SchoolListActivity.class, Urls.BASE_URL + "8075/schoolMappingList?schoolId=" + schoolDetailModel.getSchoolId(), Request.Method.GET);
        }
    }

    @OnClick({R.id.imageview, R.id.imgBack})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {


            // Same role-button path as the detail screen: opens RoleActivity with a "from" extra
            // and finishes, so back skips this list.
            case R.id.imageview:
                intent = new Intent(this, RoleActivity.class);
                intent.putExtra("from", "RoleActivity");
                startActivity(intent);
                finish();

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
            // Only a "200" statusCode shows the list, and getString also matches a numeric 200;
            // other codes leave the list empty.
            if (response.getString("statusCode").equals("200")) {

                // The whole reply, status fields included, is parsed into SchoolListResponseModel,
                // and its schools are read with getSchoolLists.
                schoolListResponseModel = gson.fromJson(response.toString(), SchoolListResponseModel.class);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recycle_school_list.setLayoutManager(layoutManager);
                // A new adapter replaces any earlier one, so a repeated successful reply redraws
                // the list instead of adding to it.
                SchoolListAdapter adapter = new SchoolListAdapter(this, schoolListResponseModel.getSchoolLists(), type, mobileNo, newUser);
                recycle_school_list.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request failures change nothing on screen, and the list stays empty.
     */
    @Override
    public void setErrorResponse(VolleyError error) {

    }
}
