/*
 * Shows the schools for one state, district and taluka so the user can pick one. onCreate reads
 * those ids and the flow flags from the launching Intent, sets up the header, and then calls
 * getSchoolList. getSchoolList sends a GET request through the inherited makejsonObjRequest.
 * setResponse parses the reply with Gson into a SchoolListResponse. It then builds a
 * SelectStateSchoolListAdapter from the parsed list and the forwarded newUser, mobileNo, type and
 * isfromAdmission values, so the adapter can carry on the flow.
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
import android.widget.Toast;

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
import com.bradetro.eprashasanapp.login.adapters.SelectStateSchoolListAdapter;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolListResponse;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectStateSchoolListActivity extends AppActivity {
    List<School> SchoolList = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this activity and outlives any single
     * screen.
     */
    public static List<School> displaySchoolList = new ArrayList<>();
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    SharedPref sharedPref = SharedPref.getInstance();
    List<User> USerList = new ArrayList<>();
    @BindView(R.id.recycle_school_list)
    RecyclerView recycle_school_list;
    String strCurrentLang = "";
    Boolean isFromOtp = false, newUser = true, isfromAdmission = false;
    String currentVersion = "";
    TextView tvHeading;
    String mobileNo, type = "";
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    SharedPreferences shared;
    int versionFlag = 0;
    int stateId = 0;
    int districtId = 0;
    int talukaId = 0;
    SchoolListResponse schoolListResponseModel;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;
    BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and the white status bar colour are applied only on API
        // 23 (M) and above, where the light-status-bar flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        setContentView(R.layout.activity_select_state_school_list);
        // Binding must follow setContentView; Utilities.Header on the next line reads clHeading,
        // which is null until this call fills it.
        ButterKnife.bind(this);
        Utilities.Header(clHeading,this,"Student");
        tvHeading = findViewById(R.id.tvHeading);
        imageview.setVisibility(View.INVISIBLE);
        sharedPref.initialize(this);
        strCurrentLang = sharedPref.getString("lang");
        tvHeading.setText("School List");
        // getExtras() is dereferenced directly, so the launching Intent must carry extras. A
        // missing int key reads as 0, a missing boolean as false, and a missing string as null.
        stateId = getIntent().getExtras().getInt("stateId");
        districtId = getIntent().getExtras().getInt("districtId");
        talukaId = getIntent().getExtras().getInt("talukaId");
        // The field's default of true is always overwritten here, and an absent "newUser" extra
        // becomes false.
        newUser = getIntent().getExtras().getBoolean("newUser");
        type = getIntent().getExtras().getString("type");
        isfromAdmission = getIntent().getExtras().getBoolean("isfromAdmission");
        mobileNo = getIntent().getExtras().getString("mobileNo");
        // Only a returning user sees the imageview, which leads to RoleActivity through
        // onViewClicked.
        if (newUser) {
            imageview.setVisibility(View.INVISIBLE);
        } else {
            imageview.setVisibility(View.VISIBLE);
        }

        getSchoolList();
    }
    /**
     * Builds the query from the three ids read in onCreate. For example, stateId 27, districtId 5
     * and talukaId 3 produce "…getSchoolList?stateId=27&districtId=5&talukaId=3". setResponse
     * below parses the JSON that comes back.
     */
    public void getSchoolList() {
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        makejsonObjRequest(SchoolListActivity.class, Urls.BASE_URL + "8075/getSchoolList?stateId="+stateId+"&districtId="+districtId+"&talukaId="+talukaId, Request.Method.GET);

    }

    @OnClick({R.id.imageview, R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imageview:
                // finish() after startActivity removes this screen from the back stack, so Back
                // from RoleActivity does not return to the school list.
                Intent intent = new Intent(SelectStateSchoolListActivity.this, RoleActivity.class);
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
    public void setResponse(JSONObject result) {
        Gson gson = new Gson();
        try {
            // statusCode is compared as the string "200". If the key is missing, getString throws
            // JSONException, which the catch below turns into the same "No Data found" toast.
            if (result.getString("statusCode").equals("200"))
            {
                schoolListResponseModel = gson.fromJson(result.toString(), SchoolListResponse.class);
                // An empty list sets no adapter and shows no toast, so the RecyclerView simply
                // stays blank.
                if (schoolListResponseModel.getSelectStateSchoolListArrayList().size() != 0) {

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    recycle_school_list.setLayoutManager(linearLayoutManager);
                    SelectStateSchoolListAdapter schoolCardHeaderAdapter = new SelectStateSchoolListAdapter(this, schoolListResponseModel.getSelectStateSchoolListArrayList(),newUser,mobileNo,type,isfromAdmission);
                    recycle_school_list.setAdapter(schoolCardHeaderAdapter);
                }
            }
            else
            {
                Toast.makeText(this, "No Data found", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "No Data found", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Left empty, so a failed request shows nothing and leaves the list blank.
     */
    @Override
    public void setErrorResponse(VolleyError error) {

    }
}
