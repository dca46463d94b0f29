/*
 * Builds a mark from the clock and the newest last known location, writes it to the local table,
 * then, when online, sends it through AttendenceHandler with every value in the URL query and a
 * tag naming staff, school, date and time. sentRows links each tag to its row until
 * successCallBack flags the row synced or errorCallBack drops it. A dropped row stays for the
 * resend loop that ends onCreate, which runs only after both handlers are initialised.
 */
package com.bradetro.eprashasanapp.AttendenceNew;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Network.AppController;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.Utils.DbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Marks today's attendance of one staff member at one school. Each mark is stored in the
 * attendence table first and then sent to 8081/markStaffAttendance; a sent row is flagged
 * recsync. Rows left unsent (offline) are sent when this screen opens online.
 */
public class MarkAttendence extends AppActivity implements VolleyCallbackInterface {

    ConstraintLayout clHeading;
    TextView tvHeading;
    ImageView imgBack;
    TextView tvDate;
    TextView tvTime;
    Button btnMark;

    String schoolid, staffid, deviceid, orgid;
    DbHelper dbHelper;
    AppController appController = AppController.getInstance();
    AttendenceHandler attendenceHandler = AttendenceHandler.getInstance();
    // Rows sent and not yet answered, by the request tag that names them.
    Map<String, AttendenceModel> sentRows = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_attendence);

        clHeading = findViewById(R.id.clHeading);
        tvHeading = findViewById(R.id.tvHeading);
        imgBack = findViewById(R.id.imgBack);
        tvDate = findViewById(R.id.tvAttendenceDate);
        tvTime = findViewById(R.id.tvAttendenceTime);
        btnMark = findViewById(R.id.btnMarkAttendence);

        Utilities.Header(clHeading, this, "Teacher");
        tvHeading.setText(getResources().getString(R.string.mark_attendance_title));

        // A missing schoolid extra, or one put under another type, reads as 0, so marks are stored
        // and sent with school "0".
        schoolid = String.valueOf(getIntent().getIntExtra("schoolid", 0));
        staffid = getIntent().getStringExtra("staffid");
        deviceid = getIntent().getStringExtra("deviceid");
        orgid = getIntent().getStringExtra("orgid");

        Date now = new Date();
        // The screen shows "dd-MM-yyyy" and 12-hour "hh:mm a", while the stored mark uses
        // "yyyy-MM-dd" and "HH:mm:ss"; e.g. 14:05:09 shows as "02:05 PM". Both labels read the
        // clock when the screen opens, not when the mark is made.
        tvDate.setText(getResources().getString(R.string.mark_attendance_date, new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(now)));
        tvTime.setText(getResources().getString(R.string.mark_attendance_time, new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(now)));

        dbHelper = new DbHelper(this);
        // Runs before the resend loop at the end of onCreate, which uses both.
        appController.initialize(this);
        attendenceHandler.initialization(this, this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markAttendence();
            }
        });

        // Resends every still-unsynced row when the screen opens online. Offline rows wait for a
        // later open, since nothing here resends on reconnect.
        if (appController.isConnected()) {
            for (AttendenceModel model : dbHelper.getAttendenceUnsynced()) {
                sendAttendence(model);
            }
        }
    }

    /**
     * Storing before sending keeps the mark even if the send fails or the app closes. With no
     * connection it is only stored, and a toast says so.
     */
    public void markAttendence() {
        Date now = new Date();
        AttendenceModel model = new AttendenceModel();
        model.setStaffid(staffid);
        model.setSchoolid(schoolid);
        model.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now));
        model.setTime(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now));
        model.setLat("0");
        model.setLng("0");
        // The "0", "0" position set above is replaced only when a fix is found.
        Location location = getLastLocation();
        if (location != null) {
            model.setLat(String.valueOf(location.getLatitude()));
            model.setLng(String.valueOf(location.getLongitude()));
        }
        dbHelper.insertAttendence(model.getStaffid(), model.getSchoolid(), model.getDate(), model.getTime(),
                model.getLat(), model.getLng(), "", "", 0, 0);
        if (appController.isConnected()) {
            sendAttendence(model);
        } else {
            Toast.makeText(this, getResources().getString(R.string.mark_attendance_saved_offline), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The newest last known location of the enabled providers, or null without a location
     * permission or a fix.
     */
    private Location getLastLocation() {
        // Either fine or coarse permission is enough; only with both denied does it return null
        // without touching LocationManager.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers. Among their cached fixes, the one with
        // the latest getTime wins; with none at all, best stays null.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void sendAttendence(AttendenceModel model) {
        // The tag joins the four fields that also key the DbHelper sync update; e.g. staff "12",
        // school "7" and time "14:05:09" give "12|7|" + date + "|14:05:09". Two marks by the same
        // staff at the same school in the same second share a tag, and the later one replaces the
        // earlier in sentRows.
        String tag = model.getStaffid() + "|" + model.getSchoolid() + "|" + model.getDate() + "|" + model.getTime();
        // The row is put here before the request goes out, so a reply, whenever it comes, finds
        // it.
        sentRows.put(tag, model);
        // deviceid and orgid come from this screen's intent, not from the row, so resent rows
        // carry the current values.
        String url = Urls.BASE_URL + "8081/markStaffAttendance?staffId=" + model.getStaffid()
                + "&schoolId=" + model.getSchoolid()
                + "&attendedDate=" + model.getDate()
                + "&time=" + model.getTime()
                + "&lat=" + model.getLat()
                + "&lng=" + model.getLng()
                + "&deviceId=" + deviceid
                + "&organizationId=" + orgid;
        attendenceHandler.markAttendence(url, tag);
    }

    @Override
    public void successCallBack(String result, String tag) {
        // remove both fetches and forgets the row. An unknown or already answered tag gives null,
        // and then nothing is updated or shown.
        AttendenceModel model = sentRows.remove(tag);
        if (model != null) {
            dbHelper.updateAttendeceSyncStatus(model.getStaffid(), model.getSchoolid(), model.getDate(), model.getTime(), "recsync");
            Toast.makeText(this, getResources().getString(R.string.mark_attendance_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void errorCallBack(String result, String tag) {
        // The row stays unsynced in the table, so the next online open resends it. Its tag is
        // dropped, so a late success for it is ignored.
        sentRows.remove(tag);
        Toast.makeText(this, getResources().getString(R.string.mark_attendance_saved_offline), Toast.LENGTH_LONG).show();
    }

    /**
     * Replies come through successCallBack and errorCallBack from AttendenceHandler. This screen
     * never calls makejsonObjRequest, so these stay empty.
     */
    @Override
    public void setResponse(JSONObject response) {

    }

    @Override
    public void setErrorResponse(VolleyError error) {

    }
}
