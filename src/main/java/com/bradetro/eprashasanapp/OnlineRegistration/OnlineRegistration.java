/*
 * Fetches a web-view token for the mobile number passed in the launching intent, then loads the
 * school list and either opens the single school's admission page directly or lists all schools.
 * onCreate starts the chain with getToken. The token reply arrives in setResponse, which stores
 * the token and calls getSchoolList. That request runs through the shared RegistrationHandler,
 * which calls back into successCallBack with the raw list text. The token, role and mobileNo
 * fields are shared state read whenever a school's page URL is built, so getSchoolList runs only
 * after the token is stored.
 */
package com.bradetro.eprashasanapp.OnlineRegistration;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.view.OnlineAdmissionWebviewActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineRegistration  extends AppActivity implements VolleyCallbackInterface {
    RecyclerView recycler_school;
    /**
     * Replaced in onCreate by the "mobileNo" intent extra, and becomes null if that extra is
     * missing; it is sent in the token URL and forwarded to the admission page.
     */
    String mobileNo="";
    /**
     * Path segment placed after the school id in every admission URL; only the registration-type
     * dialog cards change it.
     */
    String role="onlineadmission";
    /**
     * Stays empty until a successful token reply; both the direct redirect and the list adapter
     * append it to the page URL.
     */
    String token="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_registration);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //statusbar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.yellow_header_color, getTheme()));
        }
        // for statusbar icon dark
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        recycler_school=findViewById(R.id.recycler_school);
        mobileNo=getIntent().getStringExtra("mobileNo");
        // The token request is the first network step; the school list is requested only from the
        // token reply.
        getToken();
    }


    /**
     * Shows a chooser the user cannot dismiss; each card sets role before calling getToken again,
     * so the new role is in place when the list or redirect is built from the fresh token.
     */
    private void showCustomAlertDialog() {
        // Create the object of AlertDialog Builder class
        AlertDialog.Builder builder = new AlertDialog.Builder(OnlineRegistration.this);

        // Set the custom layout as alert dialog view
        View dialogView = getLayoutInflater().inflate(R.layout.registeras_layout, null);
        CardView studentCard=dialogView.findViewById(R.id.studentCard);
        CardView staffCard=dialogView.findViewById(R.id.staffCard);
        builder.setView(dialogView);

        // Create the alert dialog
        final AlertDialog alertDialog = builder.create();

        // Not cancelable, so the dialog closes only through one of the two cards.
        alertDialog.setCancelable(false);
        // Finally, display the custom alert dialog
        alertDialog.show();
        studentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role="onlineadmission";
                alertDialog.dismiss();
                getToken();
            }
        });
        staffCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role="teacher-registration";
                alertDialog.dismiss();
                getToken();

            }
        });

    }
    public void getToken() {
        // setResponse reads this object's "tag" value to recognise the reply as the token reply.
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("tag", "token");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // POST with the mobile number concatenated into the query string; the reply is delivered
        // to setResponse.
        makejsonObjRequest(OnlineRegistration.class, Urls.BASE_URL + "8076/getTokenForWebView?userId=0&mobileNo="+mobileNo+"&IMEIno=", Request.Method.POST);
    }
    public void getSchoolList() {

        // The handler is one shared instance, so initialization rebinds its callback and progress
        // dialog to this activity before each request.
        RegistrationHandler registrationHandler=RegistrationHandler.getInstance();
        registrationHandler.initialization(this,this);
        // The result comes back through successCallBack with the tag "schoolList"; the query
        // values are fixed in code.
        registrationHandler.getSchoolList(Urls.BASE_URL + "8075/schoolMappingList?schoolId=1325700001&onlineAdmissionFlag=1","schoolList");
    }

    @Override
    public void setResponse(JSONObject response) {
        try {

            // A reply whose statusCode is not "200" is ignored with no message; a missing key
            // throws and is reported through the catch below.
            if (response.getString("statusCode").equalsIgnoreCase("200")) {
                if ("token".equals(jsonObjectParam.getString("tag"))) {
                    token=response.getString("responseData");
                    getSchoolList();

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            errorCallBack(ex.getLocalizedMessage(), "token");
        }
    }

    @Override
    public void setErrorResponse(VolleyError error) {
        // Every Volley failure, whatever its cause, shows the same toast text.
        errorCallBack("No Internet", "token");
    }

    @Override
    public void successCallBack(String response, String tag) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            if(jsonObject.getString("statusCode").equalsIgnoreCase("200")){
                List<SchoolModel> schoolModels=new ArrayList<>();
                JSONArray  jsonArray=jsonObject.getJSONArray("responseList");
                // Exactly one school skips the list and opens its page at once; zero schools fall
                // to the else branch and leave an empty list.
                if(jsonArray.length()==1){
                    JSONObject dataJsonObject=jsonArray.getJSONObject(0);
                    redirecForSingleSchool(dataJsonObject.getString("webviewURL"),dataJsonObject.getInt("schoolId"));
                }
                else{

                    // An entry missing any key read here throws and ends the whole loop, so no
                    // adapter is set and the error is shown as a toast.
                    for (int i = 0; i <jsonArray.length() ; i++) {
                        JSONObject dataJsonObject=jsonArray.getJSONObject(i);
                        SchoolModel schoolModel=new SchoolModel(dataJsonObject.getInt("schoolId"),getConverTextUTFToNormal(dataJsonObject.getString("schoolName")),dataJsonObject.getString("schoolLogo"),getConverTextUTFToNormal(dataJsonObject.getString("address")),dataJsonObject.getString("contactNo"),dataJsonObject.getString("webviewURL"),dataJsonObject.getString("principalName"));
                        schoolModels.add(schoolModel);

                    }



                    // The adapter receives the current token, role and mobileNo values; later
                    // changes to these fields do not reach it.
                    SchoolListAdapter schoolListAdapter=new SchoolListAdapter(this,schoolModels,token,role,mobileNo);
                    recycler_school.setLayoutManager(new LinearLayoutManager(this));
                    recycler_school.setAdapter(schoolListAdapter);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            errorCallBack(e.getLocalizedMessage(), tag);
        }
        // Runs after both the success and the failure paths and logs the raw response text.
        Log.d("SACHIN_TAG", "successCallBack: "+response);
    }

    @Override
    public void errorCallBack(String response, String tag) {
        // String concatenation turns a null message into the text "null" instead of throwing.
        Toast.makeText(this, "" + response, Toast.LENGTH_SHORT).show();
    }
    /**
     * Repairs text whose UTF-8 bytes were read as ISO-8859-1, then drops HTML markup and decodes
     * entities. Example: "é" is the bytes C3 A9; read as Latin-1 it shows as "Ã©"; encoding back
     * to ISO-8859-1 gives C3 A9, and decoding that as UTF-8 yields "é". Characters outside
     * ISO-8859-1 in the input become "?" in the first step.
     */
    protected String getConverTextUTFToNormal(String str){
        byte[] response_byte = str.getBytes(StandardCharsets.ISO_8859_1);
        String ValueEnglish=new String(response_byte, StandardCharsets.UTF_8);
        // The flagged fromHtml overload needs API 24; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(ValueEnglish,Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(ValueEnglish).toString();
        }
    }
    public void redirecForSingleSchool(String webviewURL,int schoolId){
        // For webviewURL "W", schoolId 12, role "onlineadmission" and token "t" this gives
        // "W/12/onlineadmission?token=t"; the extras below match the list adapter's, so the page
        // gets the same data either way.
        String url = webviewURL + "/" + schoolId + "/" + role + "?token=" + token;

        Intent intent = new Intent(context, OnlineAdmissionWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("newUser", true);
        startActivity(intent);
        // Closing this screen means pressing back on the admission page does not return to a
        // one-item list.
        finish();
    }
}
