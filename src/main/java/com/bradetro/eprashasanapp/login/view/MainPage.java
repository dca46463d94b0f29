/*
 * Runs the launch screen: sets the stored UI language (falling back to English), shows a banner
 * pager with a dot indicator, and on Start decides where the user goes next. The Start button
 * needs Chrome Custom Tabs; when a network is up it asks LoginDataHandler for an update check,
 * whose reply returns through successCallBack and is handled by appUpdateResult. An up-to-date or
 * skipped update leads to continueToApp, which opens ChangeLangActivity for a logged-out user or
 * requests role data for the stored phone. That request's reply also comes back through
 * successCallBack, which opens RoleActivity or saves profile ids.
 */
package com.bradetro.eprashasanapp.login.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.Notification.RegistrationIntentService;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.adapters.ViewPagerModel;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.logindataHandler.OTPData;
import com.bradetro.eprashasanapp.login.model.Profile;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * LoginDataHandler is bound to this activity as its callback, so every server reply it produces
 * lands in successCallBack or errorCallBack, keyed by a tag string.
 */
public class MainPage extends AppCompatActivity implements VolleyCallbackInterface {
    /**
     * Used both for the Custom Tabs bind probe and for the Play Store links that offer Chrome.
     */
    private final static String CHROME_PACKAGE_NAME = "com.android.chrome";
    ViewPager viewPager;
    WormDotsIndicator indicator;
    Button btn_start;
    ArrayList<ViewPagerModel> viewPagerModels = new ArrayList<>();
    MyCustomPagerAdapter myCustomPagerAdapter;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Request code handed to the Google Play services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;
    /**
     * Shared singleton; it is initialised with this context at the top of onCreate, before any
     * read.
     */
    SharedPref sharedPref = SharedPref.getInstance();
    String currentVersion = "";
    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable.
     */
    boolean doubleBackToExitPressedOnce = false;
    int versionFlag = 0;
    String mobileno1 = "";
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    /**
     * Replaced with OTPData's school list when the user details reply arrives.
     */
    List<School> SchoolList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref.initialize(this);
        // Only hi, mr and en are accepted; any other stored value is overwritten with en and
        // lang_type 0 before the language is applied.
        if(sharedPref.getString("lang").equalsIgnoreCase("hi") || sharedPref.getString("lang").equalsIgnoreCase("mr") || sharedPref.getString("lang").equalsIgnoreCase("en")) {
            Utilities.changeLang(this, sharedPref.getString("lang"));

        } else {
            sharedPref.putData("lang","en");
            sharedPref.putInteger("lang_type",0);
            Utilities.changeLang(this, sharedPref.getString("lang"));

        }
        setContentView(R.layout.activity_main_page);
        // The light status bar flag exists from API 23, so both window calls sit behind the same
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.eprash_get_started_color));
        }
        // The measured size is only logged.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Log.d("height==", "h=" + displayMetrics.heightPixels + "w=" + displayMetrics.widthPixels);
        viewPager = findViewById(R.id.viewPager);
        btn_start = findViewById(R.id.btn_start);
        // Registers this activity as context and callback, so it must run before Start can trigger
        // any request.
        loginDataHandler.initialization(this,this);

        // A single banner with empty heading and subheading, so the pager and indicator show one
        // page.
        viewPagerModels.add(new ViewPagerModel("","",R.drawable.banner_1));
        myCustomPagerAdapter = new MyCustomPagerAdapter(this, viewPagerModels);
        indicator = findViewById(R.id.worm_dots_indicator);
        viewPager.setAdapter(myCustomPagerAdapter);
        indicator.setViewPager(viewPager);
        float density = getResources().getDisplayMetrics().density;
        // Sets the cycle length from the list size, which is 1 here.
        NUM_PAGES = viewPagerModels.size();
        final Handler handler = new Handler();
        // Advances the pager by one page per run and wraps at NUM_PAGES; with one page,
        // currentPage goes 0 to 1, and the next run resets it to 0 and shows page 0 again.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        // Pager listener over indicator
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without Chrome the install dialog is shown. With Chrome and a network the update
                // check runs first; offline, the check is skipped and the user goes straight on.
                if (isChromeCustomTabsSupported(MainPage.this)) {
                    if (isInternetAvailable()) {
                        loginDataHandler.checkIsUpdateAvailable();
                    } else {
                        continueToApp();
                    }

                } else {
                    showAlertDialog();
                }

            }
        });
    }

    /**
     * Static, so the value is shared by every instance of this activity in the process.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    /**
     * Only a positive button is added; dismissing the dialog any other way leaves the user on this
     * screen.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Install Chrome Browser");
        builder.setMessage("This app requires Chrome browser to be installed. Do you want to install it?");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                openChromeInPlayStore();

            }
        });


        final AlertDialog alertDialog = builder.create();
        // The colour is set in onShow because getButton returns the button only once the dialog
        // has been shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.red));
            }
        });

        alertDialog.show();
    }

    private void openChromeInPlayStore() {
        try {
            // The market: URI needs an app that handles it, usually the Play Store; if none does,
            // the web listing is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + CHROME_PACKAGE_NAME)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + CHROME_PACKAGE_NAME)));
        }

    }

    /**
     * Probes by binding to Chrome's CustomTabsService and unbinding at once. bindCustomTabsService
     * binds action android.support.customtabs.action.CustomTabsService in Chrome's package with
     * BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY, and hands the connection the application context it
     * needs should the service connect. It returns true only if that service resolved and could be
     * bound.
     */
    public static boolean isChromeCustomTabsSupported(final Context context) {
        // The callbacks are empty; the object exists only so the same connection can be passed to
        // both bind and unbind.
        CustomTabsServiceConnection customTabsServiceConnection = new CustomTabsServiceConnection() {

            @Override
            public void onCustomTabsServiceConnected(final ComponentName componentName, final CustomTabsClient customTabsClient) {
            }

            @Override
            public void onServiceDisconnected(final ComponentName name) {

            }
        };
        final boolean serviceBound = CustomTabsClient.bindCustomTabsService(context, CHROME_PACKAGE_NAME, customTabsServiceConnection);
        // Unbinds at once; only the result of the bind attempt is kept.
        context.unbindService(customTabsServiceConnection);
        return serviceBound;
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable error shows Google's resolution dialog, any
     * other error is logged, and both return false.
     */
    private boolean checkPlayServices(Context mContext) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(mContext);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("Splash", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Opens this app's own store listing, pinned first to the Play Store package.
     */
    public void redirectToPLayStore() {
        String appPackageName = getPackageName();

        String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        i.setPackage("com.android.vending");
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No Play Store app: let any browser open the link
            i.setPackage(null);
            // Resets the same URL so that, with the package cleared, any app that handles the
            // https link can open it.
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Below API 23 the answer is NetworkInfo.isConnected; from API 23 on, the active network
     * counts when it has Wi-Fi, cellular or Ethernet transport. No active network gives null and
     * therefore false.
     */
    public boolean isInternetAvailable() {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                final NetworkInfo ni = cm.getActiveNetworkInfo();

                if (ni != null) {
                    isConnected = ni.isConnected();
                }
            } else {
                final Network n = cm.getActiveNetwork();
                final NetworkCapabilities nc = cm.getNetworkCapabilities(n);

                if (nc != null) {
                    isConnected = (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                }
            }
        }
        return isConnected;
    }

    /**
     * Expects statusCode "200" and responseList[0] holding an int versionCode and an ismandatory
     * string. An empty list, a missing key or bad JSON lands in the catch, which tells the user the
     * check failed, as a non-200 reply does; the user stays on this screen.
     */
    public void appUpdateResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String statuscode = jsonObject.getString("statusCode");
            if (statuscode.equalsIgnoreCase("200")) {
                // Example: the server says 12 and the installed versionCode is 11, so the update
                // dialog opens; installed 12 or higher goes straight on.
                int appversion = jsonObject.getJSONArray("responseList").getJSONObject(0).getInt("versionCode");
                String isMandatory = jsonObject.getJSONArray("responseList").getJSONObject(0).getString("ismandatory");
                int versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
                if (versionCode >= appversion) {
                    continueToApp();
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = this.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.appupdate_dialog, null);
                    final Button btn = dialogView.findViewById(R.id.btnUpdateApp);
                    final Button btnSkip = dialogView.findViewById(R.id.btnSkip);
                    builder.setView(dialogView);
                    // An ismandatory of "1" hides Skip and raises the Update button's weight to 2
                    // so it widens across the row; any other value keeps both buttons.
                    if (isMandatory.equalsIgnoreCase("1")) {
                        btnSkip.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn.getLayoutParams();
                        params.weight = 2.0f;
                        btn.setLayoutParams(params);
                    }
                    final AlertDialog alertDialog = builder.create();
                    // Not cancelable, so the user must press a button; in the mandatory case only
                    // Update remains and the dialog stays open after it is pressed.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    // Listeners are set on the inflated dialog view after show, which works
                    // because the buttons were found before the dialog was created.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            redirectToPLayStore();
                        }
                    });
                    btnSkip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            continueToApp();

                        }
                    });
                }
            } else {
                Toast.makeText(this, "Check App Update Failed, Please Contact Administrator", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Check App Update Failed, Please Contact Administrator", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A logged-out user goes to ChangeLangActivity and this screen finishes. A logged-in user's
     * stored phone and the static school id are sent to the server, and the reply comes back
     * through successCallBack.
     */
    public void continueToApp() {
        if (!sharedPref.getBoolean("loginstatus")) {
            Intent i = new Intent(MainPage.this, ChangeLangActivity.class);
            startActivity(i);
            MainPage.this.finish();
        } else {
            mobileno1 = sharedPref.getString("phone");
            loginDataHandler.getRoleAfterOntimeValidation(mobileno1, String.valueOf(LoginUrls.STATIC_SCHOOL_ID));
        }
    }

    /**
     * Creates a receiver whose onReceive does nothing. The registration service starts only when
     * checkPlayServices returns true, and any exception is only logged.
     */
    private void regsiterBroadcast(final Context mContext) {
        try {
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                }

            };

            if (checkPlayServices(this)) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
        } catch (Exception e) {
            Log.d("Eroror  ", e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void successCallBack(String result, String tag) {
        // User details reply: the school list is copied from OTPData, then RoleActivity opens with
        // from set to RoleActivity, and this screen finishes.
        if (tag == "get UserDetails Without OTP") {
            SchoolList = OTPData.getInstance().getAllSchoolList();
            Intent intent = new Intent(this, RoleActivity.class);
            intent.putExtra("from", "RoleActivity");
            startActivity(intent);
            finish();
        } else if (tag.equalsIgnoreCase("check app update")) {
            appUpdateResult(result);
        } else {
            // A String switch matches by equals, so these tags are case-sensitive, unlike the
            // update check above.
            switch (tag) {
                case "update UserDevice Details":
                    // Copies ids from the first profile into preferences; an empty profile list
                    // makes get(0) throw IndexOutOfBoundsException.
                    List<Profile> profiles = new ArrayList<>();
                    profiles = OTPData.getInstance().getAllProfileList();
                    String renewid = profiles.get(0).getRenewId();
                    String staffId = profiles.get(0).getStaffId();
                    String studentId = profiles.get(0).getStudentId();
                    sharedPref.putData("renewId", renewid);
                    sharedPref.putData("staffId", staffId);
                    sharedPref.putData("studentId", studentId);
                    sharedPref.putData("regNo", profiles.get(0).getRegistartionNo());
                    // yearId is stored only for a non-null year, and parseInt throws on a
                    // non-numeric value; year_text is stored in either case.
                    if (profiles.get(0).getCurrentYear() != null) {
                        sharedPref.putInteger("yearId", Integer.parseInt(profiles.get(0).getCurrentYear()));
                    }
                    sharedPref.putData("year_text", profiles.get(0).getCurrentYear());
                    // Once the profile is saved, the next request asks for the APK version.
                    loginDataHandler.getApkVersion();

                    break;

                case "8081/CurrentApkVersion":
                    Log.e("abc", "abc");
                    break;
            }
        }
    }

    /**
     * Errors are ignored, so a failed request leaves the user on this screen with no message.
     */
    @Override
    public void errorCallBack(String result, String tag) {

    }

    /**
     * Needs READ_PHONE_STATE. From API 26 it uses getImei, below that getDeviceId, and a null or
     * empty value falls back to Build.SERIAL. A missing permission or any exception returns null.
     */
    public String getImeiNumber() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imeiNumber = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imeiNumber = telephonyManager.getImei();
                } else {
                    imeiNumber = telephonyManager.getDeviceId();
                }
                if (imeiNumber != null && !imeiNumber.isEmpty()) {
                    return imeiNumber;
                } else {
                    return android.os.Build.SERIAL;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Inflates one view_pager_row per model, filling its image, heading and subheading.
     */
    public class MyCustomPagerAdapter extends PagerAdapter {

        Context context;
        ArrayList<ViewPagerModel> viewPagerModels = new ArrayList<>();
        LayoutInflater layoutInflater;


        public MyCustomPagerAdapter(Context context, ArrayList<ViewPagerModel> viewPagerModels) {
            this.context = context;
            // Keeps the caller's list itself, replacing the empty list from the field initialiser,
            // so changes made through the activity's list show up in getCount.
            this.viewPagerModels = viewPagerModels;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return viewPagerModels.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = layoutInflater.inflate(R.layout.view_pager_row, container, false);

            ImageView imageView = view.findViewById(R.id.imageView);
            TextView txt_heading = view.findViewById(R.id.txt_heading);
            TextView txt_subheading = view.findViewById(R.id.txt_subheading);
            imageView.setImageResource(viewPagerModels.get(position).mIcon);
            txt_heading.setText(viewPagerModels.get(position).heading);
            txt_subheading.setText(viewPagerModels.get(position).subHeading);
            // The page must be added to the container; returning the view itself as the key is
            // what lets isViewFromObject compare by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast works only while view_pager_row's root is a ConstraintLayout; any other
            // root type throws ClassCastException.
            container.removeView((ConstraintLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    public void onBackPressed() {

        // A second press within 2000 ms calls finishAffinity, which finishes this activity and the
        // ones below it in the task. A single press only arms the flag.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            return;
        }
        doubleBackToExitPressedOnce = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Reads each char as one ISO-8859-1 byte and decodes the bytes as UTF-8, which turns UTF-8
     * text that was read as Latin-1 back into proper characters. For example, "Ã©" gives bytes C3
     * A9, which decode to "é". Characters above U+00FF become '?' in the byte step. The result is
     * then run through Html.fromHtml, which resolves entities and drops tags.
     */
    protected String getConverTextUTFToNormal(String arabicText) {
        String arabic = "";
        String utf16 = "";
        byte[] buff = arabicText.getBytes(StandardCharsets.ISO_8859_1);
        utf16 = new String(buff, StandardCharsets.UTF_8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arabic = Html.fromHtml(utf16, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            arabic = Html.fromHtml(utf16).toString();
        }
        return arabic;
    }
}
