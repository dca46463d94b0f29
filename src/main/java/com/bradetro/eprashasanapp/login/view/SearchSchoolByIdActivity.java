/*
 * Fills three chained spinners and runs the id lookup. onCreate reads the caller's extras and
 * starts the state load. Picking a state clears the lower lists and asks for districts, and
 * picking a district does the same for talukas. Each id list runs parallel to its spinner, so a
 * position maps straight to the id used in the next request. type, mobileNo, newUser and
 * isfromAdmission are only passed on to whichever screen opens next.
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.Intent;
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

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.Network.VolleyRequest;
import com.bradetro.eprashasanapp.Network.VolleyResponse;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.model.Registration.SchoolDetailModel;
import com.bradetro.eprashasanapp.login.model.Registration.SelectStateSchoolList;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the school to register in: by its id (checkschool), then SchoolDetailActivity or
 * SchoolListActivity, or by state, district and taluka, then SelectStateSchoolListActivity. A school
 * tapped in that list comes back here with schoolId, studentData and fromSelect. The area lists
 * go through VolleyRequest, whose replies carry their tag, so they never mix with the school
 * lookup that comes back to setResponse.
 */
public class SearchSchoolByIdActivity extends AppActivity implements VolleyResponse {

    ConstraintLayout clHeading;
    TextView tvHeading;
    ImageView imgBack;
    EditText edtSchoolId;
    Button btnSchoolDetail;
    Button btnSchoolList;
    Spinner spinnerState;
    Spinner spinnerDistrict;
    Spinner spinnerTaluka;
    Button btnSearchByArea;

    VolleyRequest mVolleyRequest = new VolleyRequest(this);
    String mobileNo, type = "";
    /**
     * newUser starts as true here, but onCreate always overwrites it with the extra, whose default
     * is false.
     */
    boolean isfromAdmission = false, newUser = true, fromSelect = false;
    SelectStateSchoolList selectStateSchoolList;
    // The button whose lookup setResponse answers: "schoolDetail" or "schoolList".
    String tag = "";
    /**
     * The id as it was when the lookup was sent; openSchool compares against this, not against the
     * field's current text.
     */
    String searchedSchoolId = "";
    /**
     * 0 means nothing chosen yet, and these values go as they are to SelectStateSchoolListActivity
     * even if a list never loaded.
     */
    int stateId = 0;
    int districtId = 0;
    int talukaId = 0;
    /**
     * Parallel to the spinner entries: stateIds.get(position) is the id of the name shown at that
     * position.
     */
    List<Integer> stateIds = new ArrayList<>();
    List<Integer> districtIds = new ArrayList<>();
    List<Integer> talukaIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Gives dark status bar icons on a white bar; the light status bar flag exists only
            // from API 23.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        setContentView(R.layout.activity_search_school_by_id);
        mVolleyRequest.setContext(this);

        clHeading = findViewById(R.id.clHeading);
        tvHeading = findViewById(R.id.tvHeading);
        imgBack = findViewById(R.id.imgBack);
        edtSchoolId = findViewById(R.id.edtSchoolId);
        btnSchoolDetail = findViewById(R.id.btnSchoolDetail);
        btnSchoolList = findViewById(R.id.btnSchoolList);
        spinnerState = findViewById(R.id.spinnerState);
        spinnerDistrict = findViewById(R.id.spinnerDistrict);
        spinnerTaluka = findViewById(R.id.spinnerTaluka);
        btnSearchByArea = findViewById(R.id.btnSearchByArea);

        Utilities.Header(clHeading, this, "Student");
        tvHeading.setText(getResources().getString(R.string.search_school_title));

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        mobileNo = intent.getStringExtra("mobileNo");
        isfromAdmission = intent.getBooleanExtra("isfromAdmission", false);
        // A caller that does not send this extra is treated as an existing user.
        newUser = intent.getBooleanExtra("newUser", false);
        fromSelect = intent.getBooleanExtra("fromSelect", false);
        // studentData is read only when returning from the area list, which is when fromSelect is
        // set.
        if (fromSelect) {
            selectStateSchoolList = (SelectStateSchoolList) intent.getSerializableExtra("studentData");
        }
        // Prefills the id, so the user only has to press one of the lookup buttons.
        if (intent.getStringExtra("schoolId") != null) {
            edtSchoolId.setText(intent.getStringExtra("schoolId"));
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnSchoolDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSchool("schoolDetail");
            }
        });
        btnSchoolList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSchool("schoolList");
            }
        });
        btnSearchByArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any of the three ids is still 0 if its list has not loaded or came back empty.
                Intent in = new Intent(SearchSchoolByIdActivity.this, SelectStateSchoolListActivity.class);
                in.putExtra("stateId", stateId);
                in.putExtra("districtId", districtId);
                in.putExtra("talukaId", talukaId);
                in.putExtra("type", type);
                in.putExtra("mobileNo", mobileNo);
                in.putExtra("newUser", newUser);
                in.putExtra("isfromAdmission", isfromAdmission);
                startActivity(in);
            }
        });

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Each new state triggers a district load, which first clears the district and
                // taluka ids in getDistricts.
                stateId = stateIds.get(position);
                getDistricts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                districtId = districtIds.get(position);
                getTalukas();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                talukaId = talukaIds.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // States load once per creation; the district and taluka lists follow from the selection
        // listeners.
        getStates();
    }

    /**
     * Looks the typed id up; the reply opens SchoolDetailActivity (tag "schoolDetail") or
     * SchoolListActivity (tag "schoolList").
     */
    public void checkSchool(String requestTag) {
        // Saved for openSchool, which reads it only when the reply arrives.
        tag = requestTag;
        // Trimmed, and sent even when empty.
        searchedSchoolId = edtSchoolId.getText().toString().trim();
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The id goes into the query string exactly as typed.
        makejsonObjRequest(SearchSchoolByIdActivity.class, Urls.BASE_URL + LoginUrls.CHECK_SCHOOL + "?schoolId=" + searchedSchoolId, Request.Method.GET);
    }

    public void getStates() {
        // The tag "states" carries no id, because this list has no parent level.
        mVolleyRequest.volleyStringRequest(Request.Method.GET, Urls.BASE_URL + LoginUrls.getStates, "states", null);
    }

    public void getDistricts() {
        // A new state empties the district and taluka lists until the new ones arrive.
        districtId = 0;
        talukaId = 0;
        fillSpinner(spinnerDistrict, districtIds, new ArrayList<String>(), new ArrayList<Integer>());
        fillSpinner(spinnerTaluka, talukaIds, new ArrayList<String>(), new ArrayList<Integer>());
        // The tag includes the state id, so a reply to an earlier state no longer matches in
        // getResponse and is dropped.
        mVolleyRequest.volleyStringRequest(Request.Method.GET, Urls.BASE_URL + LoginUrls.getDistrictList + "?stateId=" + stateId, "districts:" + stateId, null);
    }

    public void getTalukas() {
        talukaId = 0;
        fillSpinner(spinnerTaluka, talukaIds, new ArrayList<String>(), new ArrayList<Integer>());
        // Tagged with the district id for the same reason.
        mVolleyRequest.volleyStringRequest(Request.Method.GET, Urls.BASE_URL + LoginUrls.getTalukaList + "?districtId=" + districtId, "talukas:" + districtId, null);
    }

    /**
     * Replaces the ids and the names shown by the spinner. Its first entry is selected, which
     * loads the level below it.
     */
    private void fillSpinner(Spinner spinner, List<Integer> ids, List<String> newNames, List<Integer> newIds) {
        // Emptied and refilled in place: ids is one of the activity's own lists, which the
        // selection listeners read, so the lists stay in step with the new adapter.
        ids.clear();
        ids.addAll(newIds);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, newNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // With no names the spinner has nothing to select, so the level below stays empty and its
        // id stays 0.
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Reads responseList items {idKey, nameKey} into the spinner; any other reply empties it.
     */
    private void fillSpinner(Spinner spinner, List<Integer> ids, JSONObject response, String idKey, String nameKey) throws JSONException {
        List<String> names = new ArrayList<>();
        List<Integer> newIds = new ArrayList<>();
        // getString also returns "200" when the code is numeric, but a reply with no statusCode
        // throws JSONException; getResponse catches it and the spinner keeps its entries.
        if (response.getString("statusCode").equals("200") && response.optJSONArray("responseList") != null) {
            JSONArray list = response.getJSONArray("responseList");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // An item missing either key throws before the spinner is touched, so its previous
                // entries stay.
                newIds.add(item.getInt(idKey));
                names.add(item.getString(nameKey));
            }
        }
        fillSpinner(spinner, ids, names, newIds);
    }

    private void openSchool(JSONObject response) throws JSONException {
        // setResponse has already checked that responseData is an object.
        SchoolDetailModel schoolDetailModel = new Gson().fromJson(response.getJSONObject("responseData").toString(), SchoolDetailModel.class);
        // The school picked from the area list goes along only while its id is still the one
        // searched for.
        boolean useSelected = fromSelect && selectStateSchoolList != null
                && String.valueOf(selectStateSchoolList.getSchoolId()).equals(searchedSchoolId);
        Intent intent;
        // Any tag other than "schoolDetail" opens SchoolListActivity.
        if (tag.equals("schoolDetail")) {
            intent = new Intent(this, SchoolDetailActivity.class);
        } else {
            intent = new Intent(this, SchoolListActivity.class);
        }
        // Example: school 101 was picked from the area list but the user then looked up 205;
        // useSelected is false, so the model from this reply is sent instead.
        if (useSelected) {
            intent.putExtra("studentData", selectStateSchoolList);
        } else {
            intent.putExtra("studentData", schoolDetailModel);
        }
        // Tells the next screen which of the two types studentData holds.
        intent.putExtra("fromSelect", useSelected);
        intent.putExtra("type", type);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("newUser", newUser);
        intent.putExtra("isfromAdmission", isfromAdmission);
        startActivity(intent);
    }

    @Override
    public void setResponse(JSONObject response) {
        try {
            // optJSONObject gives null when responseData is missing or is not an object, so such a
            // reply shows the not-found toast instead of failing in openSchool.
            if (response.getString("statusCode").equals("200") && response.optJSONObject("responseData") != null) {
                openSchool(response);
            } else {
                Toast.makeText(this, getResources().getString(R.string.search_school_not_found), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setErrorResponse(VolleyError error) {

    }

    /**
     * Area lists. A district or taluka list is kept only while its state or district is still
     * the selected one.
     */
    @Override
    public void getResponse(String response, String requestTag) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (requestTag.equals("states")) {
                fillSpinner(spinnerState, stateIds, jsonObject, "stateId", "stateName");
            } else if (requestTag.equals("districts:" + stateId)) {
                fillSpinner(spinnerDistrict, districtIds, jsonObject, "districtId", "districtName");
            } else if (requestTag.equals("talukas:" + districtId)) {
                fillSpinner(spinnerTaluka, talukaIds, jsonObject, "talukaId", "talukaName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getResponse(JSONObject response, String requestTag) throws JSONException {

    }

    @Override
    public void error(VolleyError error, String requestTag) {

    }
}
