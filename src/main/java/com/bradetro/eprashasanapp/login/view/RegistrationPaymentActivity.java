/*
 * Collects a phone number and email for a fee payment, records the fee as a pending order on the
 * server, opens the Razorpay Checkout screen for that order and reports the outcome back. Amounts
 * and the school and renewal IDs arrive as intent extras in onCreate; the btnNext click validates
 * the contact details and calls SaveTemporaryFees, whose reply, routed by the tag field into
 * setResponse, supplies the order ID and currency for startPayment. Checkout then calls
 * onPaymentSuccess, which posts savePaidFees and returns to RoleActivity, or onPaymentError, which
 * posts a failure report through submitFeedback. Every request reuses the inherited
 * jsonObjectParam and the tag field, so only one request should be in flight at a time.
 */
package com.bradetro.eprashasanapp.login.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.model.Registration.SaveTempResponseData;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationPaymentActivity extends AppActivity implements PaymentResultListener {

    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvTotalFee)
    TextView tvTotalFee;
    @BindView(R.id.tvFeesToPay)
    TextView tvFeesToPay;
    @BindView(R.id.tvConvinienceFee)
    TextView tvConvinienceFee;
    @BindView(R.id.recyclePaymentMethod)
    RecyclerView recyclePaymentMethod;
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.checkBoxNotEmail)
    AppCompatCheckBox checkBoxNotEmail;
    int postion_rd = 0;
    SharedPref sharedPref = SharedPref.getInstance();
    /**
     * Total fee as text: it starts as the intent extra, is normalised on btnNext and reformatted
     * to two decimals in SaveTemporaryFees, and that final string is what startPayment and
     * savePaidFees use.
     */
    String amount = "0";
    String prospectFee = "0";
    String companyFee = "0";
    double amountConvenienceFee = 0;
    String discount = "";
    String discount_text = "";
    JSONArray headFeeBeanListRequest;
    /**
     * Names the request last sent; setResponse branches on it, so each request method sets it
     * before calling makejsonObjRequest.
     */
    String tag = "";
    String convenienceFee = "";
    String discountPercent = "";
    String epCommission = "";
    String payType = "";
    String paymentGatewayRateId = "";
    String schoolCommission = "";
    String tpCommission = "";
    String paymentMethod = "";
    String type = "";
    String studFeeID = "";
    String payTypeCharges = "";
    String payTypeGst = "";
    String payTypeRouteCharges = "";
    String payTypeRouteGst = "";
    String epCommRouteCharges = "";
    String schCommRouteCharges = "";
    String tpCommRouteCharges = "";
    String epGst = "";
    String tpGst = "";
    String schGST = "";
    String epCommRouteGst = "";
    String tpCommRouteGst = "";
    String schCommRouteGst = "";
    String processId = "";
    JSONArray headFeeBeanListJson = new JSONArray();
    JSONObject headFeeBeanObject = new JSONObject();
    JSONArray subHeadList = new JSONArray();
    JSONObject subHeadListObject = new JSONObject();
    JSONArray feeBeanList = new JSONArray();
    /**
     * Reply to SaveTemporaryFees holding the order ID and currency that startPayment,
     * onPaymentSuccess and savePaidFees read; it stays null until that request succeeds.
     */
    SaveTempResponseData saveTempResponseData;
    int schoolId;
    int renewId;
    /**
     * Contact details that passed validation, handed to Checkout to prefill its form.
     */
    String preFillPhone = "";
    String preFillEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The role read here drives both HeaderTheme, before the layout is inflated, and Header,
        // after binding.
        sharedPref.initialize(RegistrationPaymentActivity.this);
        String role = sharedPref.getString("role");
        Utilities.HeaderTheme(role, RegistrationPaymentActivity.this);
        setContentView(R.layout.activity_payment_method);
        sharedPref.initialize(this);
        // Binding has to follow setContentView because the annotated fields are looked up in the
        // inflated layout; they are null before this.
        ButterKnife.bind(this);
        Utilities.Header(clHeading, this, role);
        tvHeading.setText(getResources().getString(R.string.Pay_fee_online));
        etPhoneNumber.setText(sharedPref.getString("phone"));
        tvTitle.setVisibility(View.INVISIBLE);
        imageview.setVisibility(View.INVISIBLE);

        // Checking the box fills a fixed address and locks the field, so the email checks on
        // btnNext pass without typing; unchecking empties the field and the user must type one.
        checkBoxNotEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    etEmail.setText("payment@fee-portal.example");
                    etEmail.setEnabled(false);
                } else {
                    etEmail.setText("");
                    etEmail.setEnabled(true);
                }
            }
        });
        // Prepares the Checkout library ahead of time so startPayment can open it later.
        Checkout.preload(getApplicationContext());
        // Extras are required: with no extras at all getExtras returns null, a missing amount,
        // prospectFee or companyFee stays null and makes Double.parseDouble throw later, and a
        // missing schoolId or renewId reads as 0.
        amount = getIntent().getExtras().getString("amount");
        prospectFee = getIntent().getExtras().getString("prospectFee");
        companyFee = getIntent().getExtras().getString("companyFee");
        tvTotalFee.setText(getResources().getString(R.string.Total_Fee_rupee) + amount);
        schoolId = getIntent().getExtras().getInt("schoolId");
        renewId = getIntent().getExtras().getInt("renewId");

    }

    @OnClick({R.id.imageview, R.id.imgBack, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Parsing and reprinting normalises the text, e.g. 1500 becomes 1500.0; a
                // non-numeric extra throws here before any validation runs.
                amount = String.valueOf(Double.parseDouble(amount));
                String phone = etPhoneNumber.getText().toString();
                String email = etEmail.getText().toString();
                // Checks run in order and only the first failure is shown; the phone needs at
                // least 10 characters with no upper limit or digit check, so 9 characters are
                // rejected and 12 accepted.
                if (phone.equalsIgnoreCase("")) {
                    Toast.makeText(RegistrationPaymentActivity.this, getResources().getString(R.string.please_enter_your_phone_number), Toast.LENGTH_SHORT).show();
                } else if (phone.length() < 10) {
                    Toast.makeText(RegistrationPaymentActivity.this, getResources().getString(R.string.please_enter_valid_phone_number), Toast.LENGTH_SHORT).show();
                } else if (email.equalsIgnoreCase("")) {
                    Toast.makeText(RegistrationPaymentActivity.this, getResources().getString(R.string.please_enter_email), Toast.LENGTH_SHORT).show();
                } else if (!Utilities.isValidEmail(email)) {
                    Toast.makeText(RegistrationPaymentActivity.this, getResources().getString(R.string.please_enter_valid_email), Toast.LENGTH_SHORT).show();
                } else {
                    preFillPhone = phone;
                    preFillEmail = email;
                    SaveTemporaryFees();
                }
                break;
            case R.id.imgBack:
                // Leaving asks for confirmation: Yes starts RoleActivity with from set to
                // RoleActivity and finishes this screen, Cancel only closes the dialog;
                // onBackPressed shows the same dialog.
                AlertDialog.Builder built = new AlertDialog.Builder(RegistrationPaymentActivity.this);
                built.setMessage("Are you sure you want to go back without pay?");
                built.setTitle("Hold On!");
                built.setCancelable(true);
                built.setPositiveButton(Html.fromHtml("<font color='#007dc6'>" + "Yes" + "</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent in = new Intent(RegistrationPaymentActivity.this, RoleActivity.class);
                        in.putExtra("from", "RoleActivity");
                        startActivity(in);
                        finish();
                    }
                });
                built.setNegativeButton(Html.fromHtml("<font color='#007dc6'>" + "Cancel" + "</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = built.create();
                alert.show();
                break;
        }
    }

    private void SaveTemporaryFees() {
        tag = "SaveTemporaryFees";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String strDate = sdf.format(c.getTime());

        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; e.g.
        // 1500.0 becomes 1500.00 and 99.999 rounds to 100.00. These reformatted fields are reused
        // later by savePaidFees.
        companyFee = String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(companyFee));
        prospectFee = String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(prospectFee));
        amount = String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(amount));

        // jsonObjectParam is an inherited field, replaced here just before makejsonObjRequest is
        // called; a JSONException is only logged and the request still goes out.
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("companyFee", companyFee);
            jsonObjectParam.put("prospectFee", prospectFee);
            jsonObjectParam.put("schoolId", schoolId);
            jsonObjectParam.put("totalFee", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        makejsonObjRequest(RegistrationPaymentActivity.class, Urls.BASE_URL + LoginUrls.saveTempForProspectFee, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets feeBeanList every time the activity resumes, including when it returns from the
        // Checkout screen.
        feeBeanList = new JSONArray();
    }


    private void startPayment(SaveTempResponseData saveTempResponseData, String totalfeeOnlinepayment) {
        final Checkout co = new Checkout();
        co.setKeyID("YOUR_RAZORPAY_KEY_ID");
        co.setImage(R.drawable.ic_round_app_logo);
        try {
            JSONObject options = new JSONObject();
            // This string amount is replaced below, since JSONObject.put overwrites an existing
            // key; the integer in subunits is what Checkout receives.
            options.put("amount", totalfeeOnlinepayment);
            options.put("order_id", saveTempResponseData.getOrderId());
            options.put("name", "Fee Portal");
            options.put("currency", saveTempResponseData.getCurrency());
            options.put("theme.hide_topbar", true);
            options.put("prefill.contact", preFillPhone);
            options.put("prefill.email", preFillEmail);
            // amount is sent in currency subunits
            double total = Double.parseDouble(totalfeeOnlinepayment);
            // Rounds to whole subunits, e.g. 1500.00 gives 150000 and 99.99 gives 9999; the int
            // cast bounds the total at about 21.4 million in major units.
            total = Math.round(total * 100);
            options.put("amount", (int) total);
            co.open(this, options);
        } catch (Exception e) {
            Log.e("payment", "Error in starting Razorpay Checkout", e);
            Toast.makeText(RegistrationPaymentActivity.this, "Error in starting payment", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void setResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            // statusCode is compared as a string; a non-200 reply does nothing except after
            // savePaidFees, which returns to RoleActivity either way, so a rejected save still
            // leaves the screen.
            if (response.getString("statusCode").equals("200")) {
                if (tag.equalsIgnoreCase("SaveTemporaryFees")) {
                    saveTempResponseData = gson.fromJson(response.getString("responseData"), SaveTempResponseData.class);
                    // Checkout opens only when the reply carries a non-empty order ID; otherwise
                    // the user stays here with no message.
                    if (saveTempResponseData.getOrderId() != null && !saveTempResponseData.getOrderId().equalsIgnoreCase("")) {
                        startPayment(saveTempResponseData, amount);
                    }
                } else if (tag.equalsIgnoreCase("submitFeedback")) {
                    // Once the failure report is acknowledged the screen just closes, without the
                    // RoleActivity redirect.
                    finish();
                } else if (tag.equalsIgnoreCase("savePaidFees")) {
                    Intent in = new Intent(RegistrationPaymentActivity.this, RoleActivity.class);
                    in.putExtra("from", "RoleActivity");
                    startActivity(in);
                    finish();
                }

            } else {
                if (tag.equalsIgnoreCase("savePaidFees")) {
                    Intent in = new Intent(RegistrationPaymentActivity.this, RoleActivity.class);
                    in.putExtra("from", "RoleActivity");
                    startActivity(in);
                    finish();
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setErrorResponse(VolleyError error) {

    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        Log.e("Payment_success", "Payment_success::" + razorpayPaymentID);
        Toast.makeText(RegistrationPaymentActivity.this, getResources().getString(R.string.Payment_success), Toast.LENGTH_LONG).show();
        // Relies on saveTempResponseData from the SaveTemporaryFees reply, which is what caused
        // Checkout to open.
        savePaidFees(saveTempResponseData.getOrderId(), schoolId, razorpayPaymentID);
    }

    /**
     * Records the paid order: the top level carries the order and Checkout payment IDs, with impId
     * sent as transactionId and signature left empty, while feeBean repeats the figures sent by
     * SaveTemporaryFees. The schoolId parameter receives the field value, and the reply is handled
     * in setResponse.
     */
    private void savePaidFees(String orderId, int schoolId, String impId) {
        tag = "savePaidFees";
        jsonObjectParam = new JSONObject();
        JSONObject jsonobj = new JSONObject();
        try {
            jsonObjectParam.put("orderId", orderId);
            jsonObjectParam.put("signature", "");
            jsonObjectParam.put("totalAmount", amount);
            jsonObjectParam.put("schoolId", schoolId);
            jsonObjectParam.put("transactionId", impId);
            jsonObjectParam.put("currency", saveTempResponseData.getCurrency());
            jsonObjectParam.put("status", "Success");
            jsonObjectParam.put("renewId", renewId);

            jsonobj.put("companyFee", companyFee);
            jsonobj.put("prospectFee", prospectFee);
            jsonobj.put("schoolId", schoolId);
            jsonobj.put("totalFee", amount);

            jsonObjectParam.put("feeBean", jsonobj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        makejsonObjRequest(RegistrationPaymentActivity.class, Urls.BASE_URL + LoginUrls.savePaidFeesForProspectFee, 1);
    }

    @Override
    public void onPaymentError(int error, String paymentData) {
        Log.e("Payment_success", "Payment_error_code::" + error + "Payment_error_response::" + paymentData);
        Toast.makeText(RegistrationPaymentActivity.this, paymentData, Toast.LENGTH_LONG).show();


        submitFeedback(paymentData, String.valueOf(error));

    }

    /**
     * Builds the failure report mostly from SharedPref values rather than this activity's fields,
     * so renewStudentId is the stored string, not the renewId extra; the fixed statusCode,
     * statusMessage and status mark it failed whatever code Checkout gave.
     */
    private void submitFeedback(String description, String statusCode) {
        tag = "submitFeedback";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("renewStudentId", sharedPref.getString("renewId"));
            jsonObjectParam.put("description", description);
            jsonObjectParam.put("code", statusCode);
            jsonObjectParam.put("schoolId", sharedPref.getInteger("schoolId"));
            jsonObjectParam.put("role", sharedPref.getString("role"));
            jsonObjectParam.put("schoolName", sharedPref.getString("schoolName"));
            jsonObjectParam.put("contactNo", sharedPref.getString("phone"));
            jsonObjectParam.put("title", "Payment issues");
            jsonObjectParam.put("userName", sharedPref.getString("UserName"));
            jsonObjectParam.put("regNo", sharedPref.getString("regNo"));
            // Date and time use the device default locale, unlike the fee amounts.
            jsonObjectParam.put("date", new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));
            jsonObjectParam.put("time", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()));
            jsonObjectParam.put("studFeeID", studFeeID);
            jsonObjectParam.put("schoolSansthaKey", sharedPref.getString("schoolSansthaKey"));
            jsonObjectParam.put("processId", processId);
            jsonObjectParam.put("statusCode", "102");
            jsonObjectParam.put("statusMessage", "Payment failed");
            jsonObjectParam.put("status", "Failed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is the stored hostingIP with 8090/feedbackEmail appended as is, so that stored
        // value alone decides the host and what separates it from the port.
        String hostingIp = sharedPref.getString("hostingIP");
        makejsonObjRequest(RegistrationPaymentActivity.class, hostingIp + "8090/feedbackEmail", 1);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key leaves this screen only through the
        // dialog's Yes, which opens RoleActivity as imgBack does.
        AlertDialog.Builder built = new AlertDialog.Builder(RegistrationPaymentActivity.this);
        built.setMessage("Are you sure you want to go back without pay?");
        built.setTitle("Hold On!");
        built.setCancelable(true);
        built.setPositiveButton(Html.fromHtml("<font color='#007dc6'>" + "Yes" + "</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent in = new Intent(RegistrationPaymentActivity.this, RoleActivity.class);
                in.putExtra("from", "RoleActivity");
                startActivity(in);
                finish();
            }
        });
        built.setNegativeButton(Html.fromHtml("<font color='#007dc6'>" + "Cancel" + "</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = built.create();
        alert.show();
    }
}
