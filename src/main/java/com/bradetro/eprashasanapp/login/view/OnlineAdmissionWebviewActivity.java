/*
 * Shows an online admission or registration page in a JavaScript-enabled WebView, using the
 * address, mobile number, school id, menu name and new-user flag carried in the launching intent's
 * extras. The newUser flag decides which confirm control appears: for new users a login button
 * asks for confirmation and then requests user details from the server; otherwise an image asks
 * and opens RoleActivity directly. setResponse handles the server's JSON by statusCode and by the
 * tag field, which links the request that was sent to how its reply is used: a "token" tag reloads
 * the page with the returned data appended, any other tag logs in and opens RoleActivity. Non-200
 * replies show an alert and network errors a toast.
 */
package com.bradetro.eprashasanapp.login.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineAdmissionWebviewActivity extends AppActivity {
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    AlertDialog.Builder builder;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    Dialog mDialogProgress;
    @BindView(R.id.webView1)
    WebView webView;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.imageview)
    ImageView imageview;
    String strFeedBackDescription = "";
    SharedPref sharedPref = SharedPref.getInstance();
    String strResponse = "";
    /**
     * tag picks the branch taken in setResponse; the login button sets it to "role" just before
     * its request.
     */
    String mobileNo, token, imagePath, imageName, saveId, url, menuName,tag = "";
    int schoolId;
    int PICK_IMAGE_MULTIPLE = 2;
    ArrayList<Uri> imageUrisList = new ArrayList<>();
    Boolean newUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref.initialize(OnlineAdmissionWebviewActivity.this);
        String strRole = sharedPref.getString("role");
        setContentView(R.layout.activity_online_admission_webview);

        ButterKnife.bind(this);
        builder = new AlertDialog.Builder(this);
        token = "";
        imagePath = "";
        imageName = "";
        saveId = "";
        // JavaScript is on for the page, and remote debugging of WebView contents is turned off
        // for the whole app process.
        webView.getSettings().setJavaScriptEnabled(true);
        WebView.setWebContentsDebuggingEnabled(false);

        // The launching intent must carry extras, as getExtras is used without a null check; a
        // missing schoolId reads as 0 and a missing newUser as false.
        url = getIntent().getExtras().getString("url");
        newUser = getIntent().getExtras().getBoolean("newUser");
        mobileNo = getIntent().getExtras().getString("mobileNo");
        schoolId = getIntent().getExtras().getInt("schoolId");
        menuName = getIntent().getExtras().getString("menuName");
        Log.d("menuUrlis", url);
        Log.d("mobileNo", "mobileNo=" + this.mobileNo);

        // INVISIBLE keeps the hidden control's space in the layout, so the heading does not shift
        // between the two modes.
        if (newUser) {
            tvHeading.setText("Login to app once" + menuName+"done");
            btn_login.setVisibility(View.VISIBLE);
            imageview.setVisibility(View.INVISIBLE);
        } else {
            tvHeading.setText(menuName);
            tvHeading.setTextSize(14f);
            btn_login.setVisibility(View.INVISIBLE);
            imageview.setVisibility(View.VISIBLE);
        }

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder.setMessage("Are you sure you have completed registration process? Click YES to redirect to user role page")
                        .setTitle(" ")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Setting tag before the request makes the reply take the
                                        // RoleActivity branch of setResponse instead of the page
                                        // reload.
                                        tag="role";
                                        // The mobile number and school id travel as query
                                        // parameters of a GET to the user-details endpoint on the
                                        // base address.
                                        makejsonObjRequest(OnlineAdmissionWebviewActivity.class, Urls.BASE_URL + "8079/getUserDetailsWithoutOTP?mobileNum=" + mobileNo + "&schoolId=" + schoolId, Request.Method.GET);
                                    }
                                })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        });


        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder.setMessage("Are you sure you have completed admission process? Click YES to redirect to user role page")
                        .setTitle(" ")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // This path opens RoleActivity without any server check,
                                        // storing login status and phone itself and passing phone
                                        // and school id along as extras.
                                        Intent in = new Intent(OnlineAdmissionWebviewActivity.this, RoleActivity.class);

                                        sharedPref.putBoolean("loginstatus", true);

                                        sharedPref.putData("phone", mobileNo);

                                        in.putExtra("onlinePhone", mobileNo);
                                        in.putExtra("onlineSchoolId", schoolId);
                                        in.putExtra("from", "OnlineAdmission");
                                        startActivity(in);
                                        finish();
                                    }
                                })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        });
        Utilities.Header(clHeading, OnlineAdmissionWebviewActivity.this, strRole);
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Cache (including disk files with true), form data and history are cleared before
        // loading, so nothing from earlier visits carries into this page.
        webView.setWebContentsDebuggingEnabled(false);
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.loadUrl(url);
        Log.d("webviewis", url);

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.imgBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgBack)
            finish();
    }

    public void setResponse(JSONObject response) {
        strResponse = response.toString();

        try {
            // The status is compared as text, ignoring case; a reply without "statusCode" throws
            // JSONException, which is caught and printed, so nothing else happens.
            if (response.getString("statusCode").equalsIgnoreCase("200")) {
                if(tag.equalsIgnoreCase("token")){
                    webView.setWebContentsDebuggingEnabled(false);
                    webView.clearCache(true);
                    webView.clearFormData();
                    webView.clearHistory();
                    // The returned data is appended straight onto the address with no separator,
                    // so url must already end where that data belongs.
                    webView.loadUrl(url+response.getString("responseData"));
                    Log.d("webviewis", url+response.getString("responseData"));
                }else {
                    // Login status and phone are saved before navigating, as in the image-confirm
                    // path, so both routes leave the same stored state.
                    sharedPref.putBoolean("loginstatus", true);
                    sharedPref.putData("phone", this.mobileNo);
                    Intent in = new Intent(OnlineAdmissionWebviewActivity.this, RoleActivity.class);

                    in.putExtra("from", "OnlineAdmission");
                    in.putExtra("onlinePhone", mobileNo);
                    in.putExtra("onlineSchoolId", schoolId);
                    in.putExtra("from", "OnlineAdmission");
                    startActivity(in);
                    finish();
                }
            } else {
                builder.setMessage("Your admission process not completed!")
                        .setTitle("Alert")
                        .setNeutralButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton("", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }).setNegativeButton("", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });


                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setErrorResponse(VolleyError volleyError) {
        // Every Volley error, whatever its cause, is reported to the user as "No Internet".
        Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


}
