/*
 * Shows one card per School login profile and runs the sign-in that follows a tap.
 * onBindViewHolder fills in the names, role label, logo and role colour. The login button writes
 * the row's details to SharedPref, starts token registration and calls
 * LoginDataHandler.getProfile. Replies come back through successCallBack, keyed by a request
 * string: one stores profile ids and the year, and another rebuilds schoolList from OTPData or,
 * when offline, from DbHelper's saved roles. Roles containing "Mother" or "Student" are hidden at
 * bind time and dropped when the list is rebuilt.
 */
package com.bradetro.eprashasanapp.login.adapters;

import static android.text.Html.FROM_HTML_MODE_LEGACY;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bradetro.eprashasanapp.AttendenceNew.MarkAttendence;
import com.bradetro.eprashasanapp.AttendenceNew.RolesModel;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.Notification.RegistrationIntentService;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.Utils.DbHelper;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.logindataHandler.OTPData;
import com.bradetro.eprashasanapp.login.model.Profile;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.SubroleModel;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.SchoolHolder> implements VolleyCallbackInterface {
    /**
     * The constructor replaces this initial list with the caller's list object, and
     * successCallBack clears and refills that same object.
     */
    List<School> schoolList = new ArrayList<>();
    SharedPref sharedPref = SharedPref.getInstance();
    Context context;
    /**
     * Set to the tapped row's bind-time position when the login button is pressed.
     */
    int selectedPosition = 0;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Request code passed to the Play Services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    private SubRoleAdapter subRoleAdapter;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public SchoolAdapter(Context context, List<School> Schools) {
        this.context = context;
        schoolList = Schools;
        // Passes this adapter as the VolleyCallbackInterface, so the handler's results can reach
        // successCallBack and errorCallBack below.
        loginDataHandler.initialization(this, context);
    }


    @NonNull
    @Override
    public SchoolHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.parent_recycler, viewGroup, false);
        return new SchoolHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolHolder holder, int position) {
        // The row is read through the holder's adapter position. The school and role values read
        // here are captured by the click listeners below, so each listener acts on the row it was
        // bound with.
        School school = schoolList.get(holder.getAdapterPosition());
        String firstName = school.getFirstName();
        Log.e(school.getRollColor(), "roleColor");
        String role = school.getRoleName();
        Log.d("SACHIN_TAG", " " + role + " - " + school.getFirstName()+" - "+school.getAppAttendance());
        int appAttendance = school.getAppAttendance();
        // An appAttendance of 0 hides the attendance button, and any other value shows it. For
        // example, 1 makes it visible.
        if (appAttendance == 0) {
            holder.btnMarkAttendence.setVisibility(View.GONE);
        } else {
            holder.btnMarkAttendence.setVisibility(View.VISIBLE);
        }
        // contains is a case-sensitive substring test, so "Student" hides the card but "student"
        // does not. Hidden rows still run the logo and colour code below. A null role name throws
        // NullPointerException here.
        if (role.contains("Mother") || role.contains("Student")) {
            holder.clMain.setVisibility(View.GONE);
        } else {
            holder.clMain.setVisibility(View.VISIBLE);
            // Names go through getConverTextUTFToNormal, which repairs mis-decoded UTF-8 and
            // resolves HTML entities before display.
            holder.tvSchoolName.setText(getConverTextUTFToNormal(school.getSchoolName()));
            holder.tvPersonName.setText(getConverTextUTFToNormal(school.getFirstName() + " " + school.getLastName()));
            String roleLabel = "";
            // A "Father" profile, in any letter case, is labelled with the student string.
            if (school.getRoleName().equalsIgnoreCase("Father")) {
                roleLabel = context.getResources().getText(R.string.role_student).toString();
                holder.tvRole.setText(roleLabel);
            } else {
                // This switch is case-sensitive and covers three names. Any other role, for
                // example "Sanstha Officer", leaves the label empty.
                switch (school.getRoleName()) {
                    case "Student":
                        roleLabel = context.getResources().getText(R.string.role_student).toString();
                        break;
                    case "Principal":
                        roleLabel = context.getResources().getText(R.string.role_prinicipal).toString();
                        break;
                    case "Teacher":
                        roleLabel = context.getResources().getText(R.string.role_teacher).toString();
                        break;
                }
                holder.tvRole.setText(roleLabel);
            }

        }
        //set School Image
        if (school.getSchoolLogoUrl() != null) {
            // Loads the logo with a placeholder drawable that is shown until the image arrives.
            Picasso.with(context)
                    .load(school.getSchoolLogoUrl())
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_school_placeholder))
                    .into(holder.nav_profile_image);
        } else {
            // Cancels any load still pending for this recycled view, so a logo requested for an
            // earlier row cannot arrive later and replace the placeholder.
            Picasso.with(context).cancelRequest(holder.nav_profile_image);
            holder.nav_profile_image.setImageResource(R.drawable.ic_school_placeholder);
        }

        // Colours match roles case-insensitively, unlike the hide check above. Roles not listed
        // fall to blue. The casts assume both backgrounds are GradientDrawable; any other drawable
        // throws ClassCastException. Each row's backgrounds are mutated first, so that a colour
        // set here is not shared with the other rows through the drawable resource.
        holder.clRole.getBackground().mutate();
        holder.view.getBackground().mutate();
        if (school.getRoleName().equalsIgnoreCase("Student") || school.getRoleName().equalsIgnoreCase("Mother") || school.getRoleName().equalsIgnoreCase("Father")) {
            ((GradientDrawable) holder.clRole.getBackground()).setColor(context.getResources().getColor(R.color.yellow_role));
            ((GradientDrawable) holder.view.getBackground()).setColor(context.getResources().getColor(R.color.yellow_role));
            holder.tvPersonName.setTextColor(context.getResources().getColor(R.color.yellow_role));
        } else if (school.getRoleName().equalsIgnoreCase("Teacher") || school.getRoleName().equalsIgnoreCase("teaching staff")) {
            ((GradientDrawable) holder.clRole.getBackground()).setColor(context.getResources().getColor(R.color.blue_role));
            ((GradientDrawable) holder.view.getBackground()).setColor(context.getResources().getColor(R.color.blue_role));
            holder.tvPersonName.setTextColor(context.getResources().getColor(R.color.blue_role));
        } else if (school.getRoleName().equalsIgnoreCase("Non teaching staff")) {
            ((GradientDrawable) holder.clRole.getBackground()).setColor(context.getResources().getColor(R.color.blue_role));
            ((GradientDrawable) holder.view.getBackground()).setColor(context.getResources().getColor(R.color.blue_role));
            holder.tvPersonName.setTextColor(context.getResources().getColor(R.color.blue_role));
        } else if (school.getRoleName().equalsIgnoreCase("Principal")) {
            ((GradientDrawable) holder.clRole.getBackground()).setColor(context.getResources().getColor(R.color.principal_color));
            ((GradientDrawable) holder.view.getBackground()).setColor(context.getResources().getColor(R.color.principal_color));
            holder.tvPersonName.setTextColor(context.getResources().getColor(R.color.principal_color));
        } else if (school.getRoleName().equalsIgnoreCase("Sanstha Officer") || school.getRoleName().equalsIgnoreCase("Super Officer")) {
            ((GradientDrawable) holder.clRole.getBackground()).setColor(context.getResources().getColor(R.color.sanstha_color));
            ((GradientDrawable) holder.view.getBackground()).setColor(context.getResources().getColor(R.color.sanstha_color));
            holder.tvPersonName.setTextColor(context.getResources().getColor(R.color.sanstha_color));
        } else {
            ((GradientDrawable) holder.clRole.getBackground()).setColor(context.getResources().getColor(R.color.blue_role));
            ((GradientDrawable) holder.view.getBackground()).setColor(context.getResources().getColor(R.color.blue_role));
            holder.tvPersonName.setTextColor(context.getResources().getColor(R.color.blue_role));
        }
        holder.btnLoginToApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. notifyDataSetChanged then rebinds
                // every visible row.
                selectedPosition = position;
                notifyDataSetChanged();
                int schoolId = school.getSchoolId();
                int userId = school.getUserId();
                String userName = school.getUserName();
                int studentId = school.getStudentId();
                // Every SharedPref write in this listener happens before getProfile is called, so
                // the chosen school is stored by the time the request is sent.
                sharedPref.putData("role", role);
                sharedPref.putInteger("schoolId", schoolId);
                sharedPref.putInteger("UserId", userId);
                sharedPref.putData("schoolName", school.getSchoolName());
                sharedPref.putData("schoolLogo", school.getSchoolLogoUrl());
                sharedPref.putData("webviewURL", school.getWebviewURL());
                sharedPref.putData("unseenNotificationCount", school.getUnseenNotificationCount());
                // Starts RegistrationIntentService only when Play Services is available. Any
                // exception inside is swallowed, so login continues either way.
                regsiterBroadcast(context);
                sharedPref.putData("activeFlag", school.getActiveFlag());
                Log.d("userName", school.getFirstName());

                sharedPref.putData("UserName", school.getFirstName() + " " + school.getLastName());
                // getImeiNumber returns null when READ_PHONE_STATE is not granted or the lookup
                // throws, and that null is stored and sent as is.
                String UserImei = getImeiNumber();
                sharedPref.putData("USERIMEI", UserImei);
                sharedPref.putData("studentId", String.valueOf(studentId));
                sharedPref.putData("schoolSansthaKey", school.getSchoolSansthaKey());
                sharedPref.putData("hostingIP", Urls.BASE_URL);
                // The same device identifier is passed as both the second and the third argument.
                loginDataHandler.getProfile(userId, UserImei, UserImei);

            }
        });
        // Opens MarkAttendence with the row's school, staff, device and organisation ids under
        // lowercase extra keys.
        holder.btnMarkAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MarkAttendence.class);
                intent.putExtra("schoolid", school.getSchoolId());
                intent.putExtra("staffid", school.getStaffId());
                intent.putExtra("deviceid", school.getDeviceId());
                intent.putExtra("orgid", school.getOrganizationId());
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return schoolList.size();
    }


    public class SchoolHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnMarkAttendence)
        Button btnMarkAttendence;

        @BindView(R.id.btnLoginToApp)
        Button btnLoginToApp;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvPersonName)
        TextView tvPersonName;
        @BindView(R.id.tvRole)
        TextView tvRole;
        @BindView(R.id.clMain)
        ConstraintLayout clMain;
        @BindView(R.id.clRole)
        ConstraintLayout clRole;
        @BindView(R.id.imgSelctedRole)
        ImageView imgSelctedRole;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.nav_profile_image)
        ImageView nav_profile_image;

        public SchoolHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the SchoolAdapter$SchoolHolder_ViewBinding class,
            // which assigns them directly. For that reason the fields cannot be private.
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void successCallBack(String result, String requestCode) {
        // Dispatches on the request string. Codes not listed here are ignored.
        switch (requestCode) {
            case "update UserDevice Details":
                List<SubroleModel> roleList = new ArrayList<>();
                // Only the first profile is read, so an empty profile list throws
                // IndexOutOfBoundsException.
                List<Profile> ProfileList = OTPData.getInstance().getAllProfileList();
                String renewId = ProfileList.get(0).getRenewId();
                String staffId = ProfileList.get(0).getStaffId();
                String studentId = ProfileList.get(0).getStudentId();

                sharedPref.putData("renewId", renewId);
                sharedPref.putData("staffId", staffId);
                sharedPref.putData("studentId", studentId);
                sharedPref.putData("regNo", ProfileList.get(0).getRegistartionNo());
                // yearId is stored only when the current year is non-null, and parseInt throws
                // NumberFormatException on non-numeric text. year_text is stored even when the
                // year is null.
                if (ProfileList.get(0).getCurrentYear() != null) {
                    sharedPref.putInteger("yearId", Integer.parseInt(ProfileList.get(0).getCurrentYear()));
                }
                sharedPref.putData("year_text", ProfileList.get(0).getCurrentYear());
                loginDataHandler.getApkVersion();
                break;
            // This case has no break: after requesting the APK version it falls through into the
            // CurrentApkVersion case, logs, and leaves the switch.
            case "getToken":
                loginDataHandler.getApkVersion();
            case "8081/CurrentApkVersion":
                Log.e("abc", "abc");
                break;

            case "get UserDetails Without OTP":
                // A result of "no_internet" selects the offline path, which rebuilds rows from the
                // roles saved in DbHelper.
                if (result.equals("no_internet")) {
                    schoolList.clear();
                    List<RolesModel> rolesModels=new ArrayList<>(new DbHelper(context).getRoles());
                    for (int i=0;i<rolesModels.size();i++){
                        // The user and school ids are stored as strings and parsed here, so a
                        // non-numeric value throws NumberFormatException and ends the rebuild
                        // partway.
                        School school=new School(Integer.parseInt(rolesModels.get(i).getUserId()),rolesModels.get(i).getUserName(),
                                rolesModels.get(i).getFirstName(),rolesModels.get(i).getLastName(),rolesModels.get(i).getRoleName(),
                                rolesModels.get(i).getRollColor(),Integer.parseInt(rolesModels.get(i).getSchoolId()),rolesModels.get(i).getSchoolName(),rolesModels.get(i).getSchoolSanshthaKey(),
                                rolesModels.get(i).getStaffId(),rolesModels.get(i).getAppAttendance(),rolesModels.get(i).getDesignationName(),rolesModels.get(i).getDeviceId(),rolesModels.get(i).getOrganizationId());
                        String roleName = school.getRoleName();
                        // This is the same filter as the one in onBindViewHolder. For example,
                        // "Father" is kept and "Mother" is dropped.
                        if (!(roleName.contains("Mother") || roleName.contains("Student"))) {
                            schoolList.add(school);
                        }

                    }

                } else {
                    schoolList.clear();
                    // The online path takes rows from OTPData's school list and applies the same
                    // role filter.
                    List<School> schoolMainList = OTPData.getInstance().getAllSchoolList();
                    for (int i = 0; i < schoolMainList.size(); i++) {
                        School school = schoolMainList.get(i);
                        String roleName = school.getRoleName();
                        if (!(roleName.contains("Mother") || roleName.contains("Student"))) {
                            schoolList.add(school);
                        }

                    }
                }
                // Redraws the list once after the rebuild, whichever path filled it.
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Errors are not handled, so a failed request leaves the list and the stored values as they
     * were.
     */
    @Override
    public void errorCallBack(String result, String requestCode) {

    }


    /**
     * Returns null unless READ_PHONE_STATE is granted. With permission, API 26 and above use
     * getImei and older versions use getDeviceId. A null or empty result falls back to
     * Build.SERIAL. Any exception, such as a SecurityException from the telephony call, also
     * returns null.
     */
    public String getImeiNumber() {
        String imeiNumber = null;
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imeiNumber = tm.getImei();
                } else {
                    imeiNumber = tm.getDeviceId();
                }

                if (imeiNumber != null && !imeiNumber.isEmpty()) {
                    return imeiNumber;
                }
                else {
                    return android.os.Build.SERIAL;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Handle service registration for firebase Token
     */
    private void regsiterBroadcast(final Context mContext) {
        try {
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                }
            };

            if (checkPlayServices(mContext)) {
                Intent intent = new Intent(mContext, RegistrationIntentService.class);
                mContext.startService(intent);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns true only when availability is SUCCESS. A user-resolvable error shows a dialog,
     * which casts the context to Activity, and any other error is logged. Both failure cases
     * return false.
     */
    private boolean checkPlayServices(Context mContext) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(mContext);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog((Activity) mContext, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("Splash", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Reads each character as an ISO-8859-1 byte and decodes the bytes as UTF-8. This reverses
     * UTF-8 text that was read as Latin-1: "Ã©" (bytes C3 A9) becomes "é". Html.fromHtml then
     * resolves tags and entities, so "&amp;" becomes "&".
     */
    protected String getConverTextUTFToNormal(String arabicValue) {
        String finalString = null;
        // A null argument throws NullPointerException. Characters above U+00FF cannot be encoded
        // in ISO-8859-1 and become '?' before the UTF-8 decoding step.
        byte[] bytes = arabicValue.getBytes(StandardCharsets.ISO_8859_1);
        String displayValue = new String(bytes, StandardCharsets.UTF_8);
        // API 24 and above pass FROM_HTML_MODE_LEGACY, and older versions use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            finalString = String.valueOf(Html.fromHtml(displayValue, FROM_HTML_MODE_LEGACY));
        } else {
            finalString = String.valueOf(Html.fromHtml(displayValue));
        }
        return finalString;
    }

}
