/*
 * Reads a notification web address saved in the "superrd" preferences and opens it in a Chrome
 * Custom Tab, closing itself before onCreate returns. Before that it titles the header with the
 * decoded school name, colours it by the stored role, and loads the same address into the WebView.
 * setResponse turns a JSON reply into either a logged-in jump to RoleActivity or an alert,
 * depending on its "statusCode". getConverTextUTFToNormal repairs and de-HTMLs stored text for
 * display, and the back image is wired to finish through the binding class.
 */
package com.bradetro.eprashasanapp.login.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationLandingActivity extends AppActivity {
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    AlertDialog.Builder builder;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    Dialog mDialogProgress;
    @BindView(R.id.webView1)
    WebView webView;
    String strFeedBackDescription = "";
    SharedPref sharedPref = SharedPref.getInstance();
    String strResponse = "";
    String mobileNo, token, mobile, imagePath, imageName, saveId,url,menuName;
    int schoolId, userId, backColor;
    int PICK_IMAGE_MULTIPLE = 2;
    ArrayList<Uri> imageUrisList = new ArrayList<>();
    Boolean newUser = false;
    private SharedPreferences.Editor ed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared SharedPref singleton is bound to this context before any read, so the role
        // lookup on the next line and the later reads depend on this order.
        sharedPref.initialize(NotificationLandingActivity.this);
        String strRole = sharedPref.getString("role");
        setContentView(R.layout.activity_notification_landing);

        ButterKnife.bind(this);
        builder = new AlertDialog.Builder(this);
        token = "";
        mobile = "";
        imagePath = "";
        imageName = "";
        saveId = "";


        userId = sharedPref.getInteger("UserId");
        mobile = sharedPref.getString("phone");

         // The address comes from a private preferences file separate from SharedPref, and falls
         // back to the given default when the key was never written.
         SharedPreferences prefs = this.getSharedPreferences("superrd", Context.MODE_PRIVATE);
         url = prefs.getString("notification_web_url", "");
        // The stored school name is passed through the decoder below so mis-decoded characters and
        // HTML entities show correctly in the heading.
        tvHeading.setText(getConverTextUTFToNormal(sharedPref.getString("schoolName")));
        Log.d("menuUrlis", url);
        Log.d("mobileNo", "mobileNo=" + this.mobileNo);
        Utilities.Header(clHeading, this, strRole);

        // Staff roles get blue and family or student roles get yellow; any other role leaves the
        // header's layout colour and backColor at 0.
        if (strRole.equalsIgnoreCase("Teacher") || strRole.equalsIgnoreCase("Non Teacher Staff")) {
            clHeading.setBackgroundColor(getResources().getColor(R.color.blue_role));

            // backColor keeps the colour resource id, not a resolved colour value, so users must
            // pass it through getColor.
            backColor = R.color.blue_role;
        } else if (strRole.equalsIgnoreCase("Father") || strRole.equalsIgnoreCase("Mother") || strRole.equalsIgnoreCase("Student")) {
            clHeading.setBackgroundColor(getResources().getColor(R.color.yellow_role));

            backColor = R.color.yellow_role;
        }


        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.loadUrl(url);

        // This local builder shadows the AlertDialog.Builder field for the rest of onCreate;
        // setResponse still uses the field.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The tab hides its address bar on scroll, offers no share action and shows no page title.
        builder.setUrlBarHidingEnabled(true);
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
        builder.enableUrlBarHiding();
        builder.setShowTitle(false);

        builder.setToolbarColor(ContextCompat.getColor(this, R.color.light_white));

        // finish runs right after the tab is launched, so closing the tab returns to the screen
        // beneath this activity rather than to it.
        openCustomTab(this, builder.build(), Uri.parse(url));
        finish();
    }
    /**
     * setPackage pins the intent to the Chrome package, so the page opens in that browser only and
     * not in whatever browser the user chose as default.
     */
    public void openCustomTab(Activity context, CustomTabsIntent customTabsIntent, Uri uri){
        final String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
       customTabsIntent.launchUrl(context, uri);
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgBack)
        finish();
    }

    /**
     * The status is compared as text, ignoring case: "200" logs in, anything else alerts; if
     * "statusCode" is absent, getString throws and the caught JSONException leaves the screen
     * unchanged.
     */
    public void setResponse(JSONObject response) {
        strResponse = response.toString();

        try {
            if (response.getString("statusCode").equalsIgnoreCase("200")) {

                    // Login status and phone are persisted before leaving so they outlive this
                    // activity, which is finished right after the jump.
                    sharedPref.putBoolean("loginstatus", true);
                    sharedPref.putData("phone", this.mobileNo);
                    Intent in = new Intent(NotificationLandingActivity.this, RoleActivity.class);

                    in.putExtra("from", "RoleActivity");
                    startActivity(in);
                    finish();

            } else {
                // The dialog cannot be cancelled by back or an outside tap; only Ok dismisses it.
                builder.setMessage("Your admission process not completed!")
                        .setTitle("Alert")
                        .setCancelable(false)
                        .setNeutralButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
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

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each char is turned back into one ISO-8859-1 byte and the bytes are read as UTF-8, which
     * undoes text that was decoded as Latin-1; for example "Ã©" becomes bytes C3 A9 and then "é".
     * Html.fromHtml then drops tags and resolves entities, so "A &amp; B" yields "A & B".
     */
    protected String getConverTextUTFToNormal(String strUTF8Text) {

        String strQues = new String(strUTF8Text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        // The two-argument fromHtml exists only from API 24, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            return Html.fromHtml(strQues, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(strQues).toString();
        }
    }
}
