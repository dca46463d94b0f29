/*
 * Screen whose header is styled from the stored "role" and whose title is set to the feedback
 * string. onCreate initialises SharedPref, calls Utilities.HeaderTheme before the layout is
 * inflated, then binds views and calls Utilities.Header on the bound clHeading. Clicks from
 * imgBack, btnSubmit and cl_attachment all reach onViewClicked. setResponse finishes the screen
 * with a thank-you toast when statusCode is "200".
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentAdmissionFormStatusActivity extends AppActivity {
    String strFeedBackDescription = "";
    SharedPref sharedPref = SharedPref.getInstance();
    String strResponse = "";
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    int PICK_IMAGE_MULTIPLE = 2;
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SharedPref must be initialised with this context before getString("role") is read.
        sharedPref.initialize(this);
        String role = sharedPref.getString("role");
        Utilities.HeaderTheme(role, this);
        setContentView(R.layout.activity_student_admission_status);
        ButterKnife.bind(this);
        tvHeading.setText(getResources().getString(R.string.feedback));
        // Runs after ButterKnife.bind because it needs the bound clHeading.
        Utilities.Header(clHeading, this, role);
    }

    /**
     * cl_attachment is wired here but has no case below, and the btnSubmit case does nothing, so
     * only imgBack has an effect: it closes the screen.
     */
    @OnClick({R.id.imgBack, R.id.btnSubmit, R.id.cl_attachment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnSubmit:
                break;
        }
    }

    @Override
    public void setResponse(JSONObject result) {
        // Keeps the raw reply text in strResponse before the status is checked.
        strResponse = result.toString();
        try {
            // The status match ignores case. Any other status leaves the screen open with no
            // message. A missing key throws JSONException, which is only logged.
            if (result.getString("statusCode").equalsIgnoreCase("200")) {
                Toast.makeText(this, getResources().getString(R.string.Thank_you_for_your_feedback), Toast.LENGTH_SHORT).show();
                finish();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setErrorResponse(VolleyError error) {

    }

    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
