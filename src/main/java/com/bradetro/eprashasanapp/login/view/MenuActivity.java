/*
 * Runs the signed-in home screen of a school app. On creation it reads the session from SharedPref
 * and builds a personalised portal address from the phone, user id and school id. It opens that
 * address in a custom browser tab and finishes itself, while still wiring an embedded WebView,
 * role-based header styling, a drawer menu and a profile-photo picker. Server calls go through the
 * base activity's makejsonObjRequest, and every reply lands in setResponse, which picks its
 * handler from the tag field that the issuing method set last. The "Menu" reply chains into the
 * home-screen request, and so does the year dialog. onActivityResult uses tag and isProfile to
 * tell WebView file-chooser results from profile-photo results, because several request codes
 * share the value 1.
 */
package com.bradetro.eprashasanapp.login.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.CancelNotification;
import com.bradetro.eprashasanapp.FrameWork.MyLog;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.adapters.NavItem;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.logindataHandler.OTPData;
import com.bradetro.eprashasanapp.login.model.Profile;
import com.bradetro.eprashasanapp.login.model.User;
import com.bradetro.eprashasanapp.login.model.YearSelectionModel.Example;
import com.bradetro.eprashasanapp.login.model.getHomescreensliderModel.GetSliderMasterModel;
import com.bradetro.eprashasanapp.login.model.getHomescreensliderModel.SliderResponseList;
import com.bradetro.eprashasanapp.login.model.getMenuModel.AndroidMenuList;
import com.bradetro.eprashasanapp.login.model.getMenuModel.GetMenuMasterModel;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends AppActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static boolean fromSwitchRole = false;
    private static final String TAG = MenuActivity.class.getSimpleName();
    Example example;
    RecyclerView recyclerMenu;
    public DrawerLayout drawer;
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    CircleImageView imgProfile;
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.img_school_logo)
    ImageView img_school_logo;
    /**
     * Request code for both the runtime camera permission request and the capture activity, so
     * onActivityResult pairs it with RESULT_OK before it treats the result as a photo.
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * SELECT_FILE, FILECHOOSER_RESULTCODE and RESULT_LOAD_IMAGE all equal 1, so a request code
     * alone cannot tell a WebView file pick from a gallery pick. onActivityResult separates them
     * with tag and isProfile instead.
     */
    private static final int SELECT_FILE = 1;
    @BindView(R.id.cart_badge)
    TextView cart_badge;
    String imagePath;
    //from webview
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Single-Uri callback handed over by the legacy openFileChooser overloads. onActivityResult
     * answers it once with the picked Uri, or with null on cancel, and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser. It is answered exactly once per chooser: a
     * still-pending one is answered with null before a new chooser replaces it, and
     * onActivityResult nulls it after delivering the result.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Holds the camera output path with a "file:" prefix, so that Uri.parse in onActivityResult
     * yields a file Uri when the camera comes back without a data Intent.
     */
    private String mCameraPhotoPath;
    private static final int RESULT_LOAD_IMAGE = 1;
    Uri selectedImage;
    private Bitmap bitmapFirst;
    private String frontpicturePath;
    public boolean isFromSwitchRole = true;
    List<User> USerList = new ArrayList<>();
    WormDotsIndicator dotsIndicator;
    boolean doubleBackToExitPressedOnce = false;

    boolean isjustuploaded = false;
    /**
     * Badge count parsed from the "notifiactionCount" reply. Zero hides cart_badge and any other
     * value is shown as text.
     */
    int notificationcount = 0;
    /**
     * Slice lists for the slider's pie charts. pieData1 serves the "Fees" page and pieData serves
     * every other chart page, and each is cleared before its two slices are added, so it only ever
     * holds the page being built.
     */
    List<SliceValue> pieData = new ArrayList<>();
    List<SliceValue> pieData1 = new ArrayList<>();
    String year = "";
    String username = "";
    LoginDataHandler loginDataHandler = LoginDataHandler.getInstance();
    SharedPref sharedPref = SharedPref.getInstance();
    List<Profile> ProfileList = new ArrayList<>();
    /**
     * Output Uri given to the camera by the legacy chooser. It becomes the result when that
     * chooser returns RESULT_OK with no data Intent.
     */
    private Uri mCapturedImageURI = null;

    // navigation drawer items
    ArrayList<NavItem> mNavItems = new ArrayList<>();
    MenuListAdapter menuListAdapter;
    TextView txt_first_name, txt_reg_no, txt_birth_date, txt_userName, txt_year, txt_switch_user;
    @BindView(R.id.tvSchoolNameValue)
    TextView tvSchoolNameValue;
    @BindView(R.id.tvStdDivValue)
    TextView tvStdDivValue;
    String initialName = "", firstName = "", lastName = "", Reg_no = "", birth_date = "";
    GetMenuMasterModel mGetMenuMasterModel;
    /**
     * Names the request or picker started last ("Menu", "HomeScreen", "YearSelectionfunction",
     * "notifiactionCount", "chooseFile"). setResponse and onActivityResult branch on it, so each
     * request method sets it before calling makejsonObjRequest, and a reply is always handled
     * under whichever tag was set most recently.
     */
    String tag = "";

    String rolename = "", staffId = "", renewId = "";
    /**
     * Wrapped back to 0 by the timer's Update runnable once it reaches NUM_PAGES.
     */
    int currentPage = 0;
    int selectedYearId = 0, SchoolId = 0, yearId = 0;

    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;

    /**
     * Starts at 2 but onCreate overwrites it with 4 before the timer is scheduled, so the wrap
     * check in Update compares against 4.
     */
    int NUM_PAGES = 2;
    AlertDialog alertDialog1;
    HeaderMenuAdapter mHeaderMenuAdapter;
    GetSliderMasterModel mGetSliderMasterModel;
    HomeScreenSliderAdapter homeScreenSliderAdapter;
    String strserviceStatus = "";
    String selectedYear = "";
    /**
     * YearNameList and YearIdList are filled in the same loop and stay index-aligned, so the index
     * the year dialog hands back picks the label from one list and the id from the other.
     */
    ArrayList<String> YearNameList = new ArrayList<>();
    ArrayList<String> StdDivList = new ArrayList<>();
    ArrayList<Integer> YearIdList = new ArrayList<>();
    String strCurrentLang = "";
    /**
     * True when the profile image started the pick and false when the WebView chooser did.
     * onActivityResult uses it to route the result.
     */
    Boolean isProfile = false;
    int userId = 0;
    /**
     * Started in onCreate and cancelled in onDestroy, so its background thread stops posting to
     * the handler once the activity is gone.
     */
    Timer timer;
    List<SliderResponseList> stdList;
    String strResponse = "";
    String selectedRole = "";
    String url = "";
    /**
     * Drawer list adapter. A row's position, not its title, selects the action: 0 switches role, 1
     * opens the language screen and 2 logs out. The order in which onCreate fills mNavItems must
     * therefore match these positions.
     */
    public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.SchoolHolder> {

        Context context;
        SharedPref sharedPref = SharedPref.getInstance();
        ArrayList<NavItem> navItems;

        public MenuListAdapter(Context context, ArrayList<NavItem> navItems) {
            this.context = context;
            // The shared preferences are initialised with the adapter's context here, because the
            // click handlers below read "phone" from them.
            sharedPref.initialize(context);
            this.navItems = navItems;
        }

        @Override
        public SchoolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_group_header, parent, false);
            return new SchoolHolder(view);
        }

        @Override
        public void onBindViewHolder(SchoolHolder holder, final int position) {
            // Titles go through getConverTextUTFToNormal, so any HTML entities in the string
            // resources are rendered as plain characters.
            holder.txt_header.setText(getConverTextUTFToNormal(navItems.get(position).mTitle));
            holder.imageView.setImageResource(navItems.get(position).mIcon);

            if (position == 7) {
                holder.txt_header.setTextColor(context.getResources().getColor(R.color.sanstha_color));
            }
            // Setting on Click Listeners
            holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String title = navItems.get(position).mTitle;
                    // Switch role asks for confirmation first. On Yes it leaves for RoleActivity
                    // with a "from" extra and finishes this screen; Cancel only closes the dialog.
                    if (position == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MenuActivity.this);
                        String message = "<font color='#959595'>You will be returned to the role screen.</font>";
                        alertDialog.setTitle(getResources().getString(R.string.switch_user));
                        alertDialog.setMessage(Html.fromHtml(message));

                        alertDialog.setPositiveButton(Html.fromHtml("<font color='#007dc6'>" + getResources().getString(R.string.YES) + "</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The phone is written back unchanged and the stored OTP is
                                // blanked before the role screen opens.
                                String strPhone = sharedPref.getString("phone");
                                Log.e("phone", strPhone);
                                sharedPref.putData("phone", strPhone);
                                sharedPref.putData("otp", "");
                                Intent intent = new Intent(context, RoleActivity.class);
                                intent.putExtra("from", "RoleActivity");
                                context.startActivity(intent);
                                MenuActivity.this.finish();
                            }
                        });

                        alertDialog.setNegativeButton(Html.fromHtml("<font color='#007dc6'>" + getResources().getString(R.string.CANCEL) + "</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        AlertDialog alert = alertDialog.create();
                        alert.show();


                    } else if (position == 1) {
                        Intent intent = new Intent(MenuActivity.this, ChangeLangActivity.class);
                        startActivity(intent);
                    }
                    // This is a separate if rather than an else-if, but the positions are
                    // exclusive, so at most one of the three actions runs per tap.
                    if (position == 2) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MenuActivity.this);
                        String message = "<font color='#959595'>" + getResources().getString(R.string.You_will_be_returned_to_the_sign_in_screen) + "</font>";
                        alertDialog.setTitle(getResources().getString(R.string.Logout));
                        alertDialog.setMessage(Html.fromHtml(message));

                        alertDialog.setPositiveButton(Html.fromHtml("<font color='#007dc6'>" + getResources().getString(R.string.YES) + "</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The phone is read and sent with the notification cancel call
                                // first, because the whole "EPrashasanApp" preference file is
                                // cleared just after.
                                String strPhone = sharedPref.getString("phone");
                                CancelNotification.sendTokenToCancelNotification(MenuActivity.this, "", strPhone);

                                SharedPreferences preferences = getSharedPreferences("EPrashasanApp", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = preferences.edit();
                                editor1.clear();
                                editor1.apply();


                                // CLEAR_TASK together with NEW_TASK starts MainPage in a fresh
                                // task and removes this screen, so Back cannot return to the
                                // signed-in area after logout.
                                Intent in = new Intent(MenuActivity.this, MainPage.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(in);
                                MenuActivity.this.finish();
                            }
                        });

                        alertDialog.setNegativeButton(Html.fromHtml("<font color='#007dc6'>" + getResources().getString(R.string.CANCEL) + "</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        AlertDialog alert = alertDialog.create();
                        alert.show();


                    }

                }
            });
        }

        // return the size of your itemsData (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return navItems.size();
        }

        // initialize the views
        public class SchoolHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_image)
            ImageView imageView;
            @BindView(R.id.constraintLayout)
            ConstraintLayout constraintLayout;

            @BindView(R.id.lblListHeader)
            TextView txt_header;

            public SchoolHolder(View itemView) {
                super(itemView);
                // ButterKnife resolves the three @BindView fields against the inflated row, so the
                // layout must contain those ids.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SharedPref must be initialised before the role is read. HeaderTheme runs before
        // setContentView, and ButterKnife.bind must follow setContentView so that the @BindView
        // ids exist.
        sharedPref.initialize(this);

        String role = sharedPref.getString("role");
        Utilities.HeaderTheme(role,this);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        TextView toolTitle = findViewById(R.id.tvDashboard);
        imgProfile = findViewById(R.id.imgProfile);
        // The school logo URL comes from preferences, and the launcher icon shows until it loads
        // or if it fails.
        Picasso.with(context)
                .load(sharedPref.getString("schoolLogo"))
                .placeholder(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .into(img_school_logo);
        dotsIndicator = findViewById(R.id.worm_dots_indicator);
        NUM_PAGES = 4;
        clHeading.setBackgroundColor(getResources().getColor(R.color.white));

        // The handler is created on the main thread. The Timer fires on its own thread every 3200
        // ms after an initial 3200 ms, and posts Update here, so currentPage is only changed on
        // the main thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
            }
        };

        timer = new Timer();
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3200, 3200);
        // Cached profile list from OTPData, kept for the activity's use.
        this.ProfileList = OTPData.getInstance().getAllProfileList();

        sharedPref.initialize(this);
        strCurrentLang = sharedPref.getString("lang");
        SchoolId = sharedPref.getInteger("schoolId");
        String strPhone = sharedPref.getString("phone");
        year = sharedPref.getString("year_text");
        username = sharedPref.getString("UserName");
        firstName = sharedPref.getString("firstName");
        lastName = sharedPref.getString("lastName");

        txt_first_name = findViewById(R.id.tvNameValue);
        txt_reg_no = findViewById(R.id.tvRegisterValue);
        txt_birth_date = findViewById(R.id.tvDOBValue);
        rolename = sharedPref.getString("role");
        staffId = sharedPref.getString("staffId");
        yearId = sharedPref.getInteger("yearId");
        renewId = sharedPref.getString("renewId");
        userId = sharedPref.getInteger("UserId");
        recyclerMenu = findViewById(R.id.recycler_menu);


        drawer = findViewById(R.id.drawer_layout);
        selectedRole = sharedPref.getString("role");
        NavigationView navigationView = findViewById(R.id.nav_view);
        txt_switch_user = findViewById(R.id.txt_switch_user);
        txt_year = findViewById(R.id.txt_year);
        txt_userName = findViewById(R.id.txt_username);

        String strurl = sharedPref.getString("webviewURL");
        // The portal address is the stored base URL plus a "mb" query of phone, user id in hex,
        // two zeros, school id and 2. For example, base S, phone P, userId 255 and SchoolId 12
        // give S/?mb=P-ff-0-0-12-2.
        this.url = strurl + "/?mb=" + strPhone + "-" + Integer.toHexString(userId) + "-0-0-" + SchoolId + "-2";
        Log.d("webview", strurl);



        // The custom tab hides its URL bar on scroll, turns sharing off, hides the page title and
        // uses the light_white toolbar colour.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setUrlBarHidingEnabled(true);
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
        builder.enableUrlBarHiding();
        builder.setShowTitle(false);
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.light_white));
        openCustomTab(this, builder.build(), Uri.parse(url));
        // finish() only marks the activity to close, so the rest of onCreate still runs and sets
        // up the WebView, header and drawer.
        this.finish();
        // Most overrides here only log and defer to WebViewClient. Only string-URL navigation and
        // resource loading add behaviour.
        webView1.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("Externals", "shouldOverrideUrlLoading3=" +  url);
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("Externals", "onPageStarted");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("Externals", "shouldOverrideUrlLoading1=" + url);


                // The fees page and the admission-form download page are also handed to an
                // external ACTION_VIEW handler. The return value is still left to the base class.
                if (url.contains("https://app.school-portal.example/fees/?mb=")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                } else if (url.contains("https://app.school-portal.example/download-admission-form/?mb=")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                }
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.d("Externals", "shouldOverrideUrlLoading2=" + request.getUrl());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.i("RESLOAD", url);
                // A resource whose URL contains "googleads", loaded while the last hit test has a
                // type above 0 (anything but unknown, so the page was touched), opens in an
                // external viewer and stops the page load.
                if (url.contains("googleads") && view.getHitTestResult().getType() > 0) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    view.stopLoading();
                }
            }
        });
        webView1.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onHideCustomView() {
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.d("Externals", "shouldOverrideUrlLoading4=" + url);
                return super.onJsConfirm(view, url, message, result);
            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.d("Externals", "shouldOverrideUrlLoading5=" + callback);
                super.onShowCustomView(view, callback);
            }

            // Builds a path under a fixed subfolder of the public Pictures directory, creating the
            // folder if needed, with a name such as IMG_<current millis>.jpg. Only the path is
            // made here; the camera writes the file.
            private File createImageFile() throws IOException {
                File imageStorageDir = new File(
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES)
                        , "DirectoryNameHere");
                if (!imageStorageDir.exists()) {
                    imageStorageDir.mkdirs();
                }
                File file = new File(imageStorageDir + File.separator + "IMG_"
                        + String.valueOf(System.currentTimeMillis())
                        + ".jpg");
                return file;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                tag = "chooseFile";
                isProfile = false;
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e(TAG, "Unable to create Image File", ex);
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The "file:" prefixed path is what onActivityResult parses when the
                        // camera returns no data Intent.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    } else {
                        // Without an output file the camera option is dropped and only the content
                        // picker is offered.
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // The chooser shows the content picker as the main intent and the camera, if any,
                // as an extra entry through EXTRA_INITIAL_INTENTS.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
                return true;
            }

            // legacy file chooser callbacks of older WebView versions
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String
                    acceptType) {
                // Older WebViews call these public methods by name, since they override nothing.
                // The flow matches onShowFileChooser but stores the single-Uri callback, and the
                // camera's output Uri goes in mCapturedImageURI.
                mUploadMessage = uploadMsg;
                try {
                    File imageStorageDir = new File(
                            Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES)
                            , "DirectoryNameHere");
                    if (!imageStorageDir.exists()) {
                        imageStorageDir.mkdirs();
                    }
                    File file = new File(imageStorageDir + File.separator + "IMG_"
                            + String.valueOf(System.currentTimeMillis())
                            + ".jpg");
                    mCapturedImageURI = Uri.fromFile(file);
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    Intent chooserIntent = Intent.createChooser(i, "Chooser");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
                    startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), "Camera Exception:" + e, Toast.LENGTH_LONG).show();
                }

            }

            // Both shorter and longer overloads funnel into the two-argument form; the capture
            // hint is ignored.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String
                    acceptType, String capture) {

                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.d("Externals", "shouldOverrideUrlLoading6=" + url);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

        });

        WebSettings webSettings = webView1.getSettings();
        // Settings are applied before any page loads. File access is allowed and zoom is supported
        // with the on-screen controls hidden.
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        // Appends a fixed token to the default user agent, so requests from this WebView carry
        // both.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " App/AppName");
        // Cookies are enabled and synced before the settings that load content.
        syncCookie();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, cached copies are used whenever present, even if expired, and the
            // network is used only on a cache miss.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        // Images load automatically only on KitKat and later; older versions keep images off.
        webSettings.setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed HTTP/HTTPS content is allowed in compatibility mode, and
            // third-party cookies are accepted for this WebView.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView1, true);
        }
        webView1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView1.setHorizontalScrollBarEnabled(false);
        webView1.setHorizontalFadingEdgeEnabled(false);
        webView1.setVerticalFadingEdgeEnabled(false);
        webView1.requestFocus();

        // The toolbar shows the stored school name after HTML and encoding cleanup.
        toolTitle.setText(getConverTextUTFToNormal(sharedPref.getString("schoolName")));
        // role label and profile border colour
        if (role.equalsIgnoreCase("Teacher"))
        {
            // Roles are compared ignoring case. Student, Mother and Father share one yellow
            // "Student" badge. Principal and Super Officer get a border of width 4 instead of 8.
            // Any role not listed keeps the layout's default badge and border.
            txt_switch_user.setText(getConverTextUTFToNormal(role));
            txt_switch_user.setTextColor(getResources().getColor(R.color.white));
            txt_switch_user.setBackground(getResources().getDrawable(R.drawable.detail_round_corner_shape));
            // for image
            imgProfile.setBorderColor(getResources().getColor(R.color.blue_role));
            imgProfile.setBorderWidth(8);
        } else if (role.equalsIgnoreCase("Student") || role.equalsIgnoreCase("Mother") || role.equalsIgnoreCase("Father")) {
            txt_switch_user.setText("Student");
            txt_switch_user.setBackground(getResources().getDrawable(R.drawable.all_corner_curve_bg));
            txt_switch_user.setTextColor(getResources().getColor(R.color.white));
            imgProfile.setBorderColor(getResources().getColor(R.color.yellow_role));
            imgProfile.setBorderWidth(8);
        } else if (role.equalsIgnoreCase("Non teaching staff")) {
            txt_switch_user.setText(getConverTextUTFToNormal(role));
            txt_switch_user.setTextColor(getResources().getColor(R.color.white));
            imgProfile.setBorderColor(getResources().getColor(R.color.blue_role));
            imgProfile.setBorderWidth(8);
        } else if (role.equalsIgnoreCase("Principal")) {
            txt_switch_user.setText(getConverTextUTFToNormal(role));
            txt_switch_user.setTextColor(getResources().getColor(R.color.principal_color));
            imgProfile.setBorderColor(getResources().getColor(R.color.principal_color));
            imgProfile.setBorderWidth(4);
        } else if (role.equalsIgnoreCase("Super Officer")) {
            txt_switch_user.setText(getConverTextUTFToNormal(role));
            txt_switch_user.setTextColor(getResources().getColor(R.color.sanstha_color));
            imgProfile.setBorderColor(getResources().getColor(R.color.sanstha_color));
            imgProfile.setBorderWidth(4);
        }
        // The year label shows the stored year_text, which the year dialog updates.
        txt_year.setText(year);
        Log.d("userName", username);
        txt_userName.setText(getConverTextUTFToNormal(username));
        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the address for the notifications page with a "-0-0-0-1" suffix and
                // overwrites the url field. It turns JavaScript on and clears cache, form data and
                // history before loading.
                url = "https://app.school-portal.example/notification/?mb=" + strPhone + "-" + Integer.toHexString(userId) + "-0-0-0-1";
                Log.d("webview", url);
                webView1.getSettings().setJavaScriptEnabled(true);
                webView1.setWebContentsDebuggingEnabled(false);
                webView1.clearCache(true);
                webView1.clearFormData();
                webView1.clearHistory();
                webView1.loadUrl(url);

            }
        });
        //set year listener
        txt_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the year label and the standard/division value open the same year selection
                // request.
                YearSelectionfunction(SchoolId);
            }
        });
        tvStdDivValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YearSelectionfunction(SchoolId);
            }
        });
        //set navigation listener
        navigationView.setNavigationItemSelectedListener(this);
        // navigation drawer items
        mNavItems.add(new NavItem(getResources().getString(R.string.switch_user), R.drawable.ic_switch_user));
        mNavItems.add(new NavItem(getResources().getString(R.string.change_language), R.drawable.ic_change_lanuguage));
        mNavItems.add(new NavItem(getResources().getString(R.string.Logout), (R.drawable.ic_color_logout)));
        // setting the layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerMenu.setLayoutManager(layoutManager);

        // setting the adapter
        menuListAdapter = new MenuListAdapter(this, mNavItems);
        recyclerMenu.setAdapter(menuListAdapter);
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isProfile is set before the picker opens, so onActivityResult treats the result
                // as a profile photo and not as a WebView file.
                isProfile = true;
                pickPicture();
            }
        });
    }

    /**
     * Returns a colour resource id, not a resolved colour. For example, "father" gives yellow_role
     * and "Sanstha Officer" gives sanstha_color. Unknown roles fall back to blue_role, and a null
     * role throws NullPointerException.
     */
    public int getRoleColor(String role) {
        int colorResource = R.color.blue_role;
        if (role.equalsIgnoreCase("Student") || role.equalsIgnoreCase("Mother") || role.equalsIgnoreCase("Father")) {
            colorResource = R.color.yellow_role;

        } else if (role.equalsIgnoreCase("Teacher") || role.equalsIgnoreCase("teaching staff")) {
            colorResource = R.color.blue_role;
        } else if (role.equalsIgnoreCase("Non teaching staff")) {
            colorResource = R.color.blue_role;
        } else if (role.equalsIgnoreCase("Principal")) {
            colorResource = R.color.principal_color;
        } else if (role.equalsIgnoreCase("Sanstha Officer") || role.equalsIgnoreCase("Super Officer")) {
            colorResource = R.color.sanstha_color;
        }
        return colorResource;
    }

    /**
     * The intent is pinned to one fixed browser package. If that package is not installed,
     * launchUrl's startActivity throws ActivityNotFoundException.
     */
    public void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        // open the tab in Chrome
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    /**
     * Both shouldOverrideUrlLoading forms route to handleUri, which logs the Uri and returns
     * false, so every navigation stays in the WebView.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(Uri.parse(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(request.getUrl());
        }

        /**
         * @param uri The uri to load.
         * @return Return true if this callback consumed the url, false if the url should be
         * loaded in the WebView instead.
         */
        private boolean handleUri(final Uri uri) {
            Log.i("Externals", "Uri =" + uri);
            final String host = uri.getHost();
            final String scheme = uri.getScheme();
            return false;
        }
    }

    private void syncCookie() {
        // createInstance must come before CookieSyncManager.getInstance, which throws
        // IllegalStateException otherwise. The sync then flushes the cookie state.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
    }

    private void pickPicture() {

        // Title-less dialog with camera, gallery and close options. Each option dismisses the
        // dialog before starting its next step.
        final Dialog profiledialog = new Dialog(this);
        profiledialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        profiledialog.setContentView(R.layout.dialog_new_upload_status);
        RelativeLayout rlTakePhoto = profiledialog.findViewById(R.id.rlTakePhoto);
        RelativeLayout rlChooseFromGallary = profiledialog.findViewById(R.id.rlChooseFromGallary);
        TextView tvClose = profiledialog.findViewById(R.id.tvClose);
        ImageView popupPic = profiledialog.findViewById(R.id.popupPic);
        // An empty stored photo URL skips loading and leaves the layout's image. Otherwise Picasso
        // skips both its memory and disk caches, so a freshly uploaded photo is fetched again from
        // the server.
        if (!sharedPref.getString("studentPhotoUrl").equalsIgnoreCase("")) {
            Picasso.with(profiledialog.getContext())
                    .load(sharedPref.getString("studentPhotoUrl"))
                    .placeholder(getResources().getDrawable(R.drawable.img_default)).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(popupPic);
        }
        rlTakePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                profiledialog.dismiss();
                cameraIntent();
            }
        });

        rlChooseFromGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profiledialog.dismiss();
                galleryIntent();
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profiledialog.dismiss();
            }
        });


        profiledialog.show();

    }

    private void galleryIntent() {
        // Asks for camera and both storage permissions even for the gallery. Only the granted path
        // is handled here: it opens the external image picker with request code 1.
        Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "Camera and storage permissions are required because...", new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning!"), new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, RESULT_LOAD_IMAGE);
            }
        });

    }

    private void cameraIntent() {
        // After the library grants permissions, Marshmallow and later re-check CAMERA. If it is
        // still missing, the system request is made with REQUEST_CAMERA instead of opening the
        // camera, and the user has to tap again.
        Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "Camera and storage permissions are required because...", new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning!"), new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MenuActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                    } else {
                        startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    }
                } else {
                    startActivityForResult(cameraIntent, REQUEST_CAMERA);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further Update posts to the handler after destruction.
        timer.cancel();
        super.onDestroy();
    }

    private void YearSelectionfunction(int SchoolId) {
        // The tag is set before the request so setResponse builds the year dialog from the reply,
        // and jsonObjectParam gets a placeholder entry with an empty key. Staff roles ask port
        // 8081 for the school's academic years; Student, Mother and Father ask port 8075 for the
        // student's previous data with studentId.
        tag = "YearSelectionfunction";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!selectedRole.equalsIgnoreCase("Student") && !selectedRole.equalsIgnoreCase("Mother") && !selectedRole.equalsIgnoreCase("Father")) {
            String hostingIP = sharedPref.getString("hostingIP");
            String url = hostingIP + "8081/getAcademicYearCombo?schoolId=" + SchoolId;
            makejsonObjRequest(MenuActivity.class, url, Request.Method.GET);
        } else {
            String hostingIP = sharedPref.getString("hostingIP");
            String studentId = sharedPref.getString("studentId");
            String url = hostingIP + "8075/getStudentPreviousData?schoolId=" + SchoolId + "&studentId=" + studentId;
            makejsonObjRequest(MenuActivity.class, url, Request.Method.GET);
        }
    }

    private void DetailHomeScreenData(String staffStudentId, String profileRole, int yearId, int SchoolId) {
        // Father and Mother send the stored renewId with profileRole "Parent". Every other role
        // sends the stored staffId with its role unchanged, and also overwrites the rolename field
        // with "Teacher", so later calls that pass rolename send Teacher.
        tag = "HomeScreen";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strStaffStudentId = "";

        if (profileRole.equalsIgnoreCase("Father") || profileRole.equalsIgnoreCase("Mother")) {
            strStaffStudentId = renewId;
            profileRole = "Parent";
        } else {
            strStaffStudentId = staffId;
            rolename = "Teacher";
        }
        String strlang = sharedPref.getString("lang");
        String hostingIP = sharedPref.getString("hostingIP");

        // For example, profileRole "Mother", yearId 3, SchoolId 5 and language "en" give
        // ...homescreen?staffStudentId=<renewId>&profileRole=Parent&yearId=3&schoolId=5&language=en.
        // The tag is also passed to the four-argument request overload.
        String url = hostingIP + "8081/homescreen?staffStudentId=" + strStaffStudentId + "&profileRole=" + profileRole + "&yearId=" + yearId + "&schoolId=" + SchoolId + "&language=" + strlang;
        makejsonObjRequest(MenuActivity.class, url, Request.Method.GET, tag);
    }

    private void getMenu(int userid, String imeino) {
        tag = "Menu";
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strlang = sharedPref.getString("lang");
        String hostingIP = sharedPref.getString("hostingIP");
        // Any "8050" in hostingIP becomes "8081" before "8081/" is appended. imeino is sent as
        // both IMEICode and deviceId, and the call is a POST tagged "Menu".
        if (hostingIP.contains("8050")) {
            hostingIP = hostingIP.replace("8050", "8081");
        }
        String url = hostingIP + "8081/newUpdateUserDeviceDetails?userId=" + userid + "&IMEICode=" + imeino + "&deviceId=" + imeino + "&language=" + strlang;
        makejsonObjRequest(MenuActivity.class, url, Request.Method.POST);
    }

    @Override
    public void onBackPressed() {

        // The first Back press arms the flag and shows a toast. A second press within 2000 ms
        // calls finishAffinity, which closes every activity of this task with this affinity. The
        // delayed runnable disarms the flag.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();

            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.Please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Closes the drawer from the END side and returns true, which marks the item as selected.
        // The item id is only logged.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.END);
        Log.e(String.valueOf(id), "id of option");
        return true;
    }

    @Override
    public void setResponse(JSONObject response) {
        Log.d("tagisis", tag);
        strResponse = response.toString();
        String strStatusCode = "";
        Gson gson = new Gson();
        try {
            // Only a statusCode string equal to "200", ignoring case, is handled. Other codes fall
            // through silently, and JSON parse errors are only printed.
            strStatusCode = response.getString("statusCode");
            if (strStatusCode.equalsIgnoreCase("200")) {
                  // The first entry of responseList is taken as the user record. Its renewId is
                  // saved and its names, registration number and birth date are kept, then the
                  // home-screen request starts, which switches tag to "HomeScreen". An empty list
                  // throws IndexOutOfBoundsException, which the JSONException catch does not
                  // cover.
                  if (tag.equalsIgnoreCase("Menu")) {
                    /*Manage response menu creation*/
                    mDialogProgress.dismiss();
                    mGetMenuMasterModel = gson.fromJson(response.toString(), GetMenuMasterModel.class);
                    // renewId from server
                    sharedPref.putData("renewId",String.valueOf(mGetMenuMasterModel.getResponseList().get(0).getRenewId()));
                    initialName = mGetMenuMasterModel.getResponseList().get(0).getInitialName();
                    firstName = mGetMenuMasterModel.getResponseList().get(0).getFirstName();
                    lastName = mGetMenuMasterModel.getResponseList().get(0).getLastName();
                    Reg_no = mGetMenuMasterModel.getResponseList().get(0).getRegistartionNo();
                    birth_date = mGetMenuMasterModel.getResponseList().get(0).getBirthDate();
                    DetailHomeScreenData(staffId, rolename, yearId, SchoolId);
                } else if (tag.equalsIgnoreCase("HomeScreen")) {
                    mDialogProgress.dismiss();
                    // The slider entries are parsed and wrapped in a new HomeScreenSliderAdapter
                    // that reads from stdList.
                    mGetSliderMasterModel = gson.fromJson(response.toString(), GetSliderMasterModel.class);
                    stdList = mGetSliderMasterModel.getSliderresponseList();
                    homeScreenSliderAdapter = new HomeScreenSliderAdapter(this, stdList);
                } else if (tag.equalsIgnoreCase("YearSelectionfunction")) {
                    mDialogProgress.dismiss();
                    // The three lists are cleared so that opening the year dialog again does not
                    // append duplicate years.
                    YearNameList.clear();
                    YearIdList.clear();
                    StdDivList.clear();
                    example = gson.fromJson(response.toString(), Example.class);
                    for (int i = 0; i < example.getResponseList().size(); i++) {
                        Log.d("inyearselection", "inyearselection");
                        String strYearName = "";
                        // Student-side roles get a two-line label, such as "<year>\nstd : 5 | Div
                        // : A". Staff roles see the year name alone.
                        if (selectedRole.equalsIgnoreCase("Student") || selectedRole.equalsIgnoreCase("Mother") || selectedRole.equalsIgnoreCase("Father")) {
                            strYearName = example.getResponseList().get(i).getYearName() + "\nstd : " + example.getResponseList().get(i).getStandardName() + " | Div : " + example.getResponseList().get(i).getDivisionName();
                        } else {
                            strYearName = example.getResponseList().get(i).getYearName();
                        }
                        int YearId = example.getResponseList().get(i).getYearId();
                        YearNameList.add(strYearName);
                        YearIdList.add(YearId);
                        // StdDivList gets one empty string per year, keeping it as long as the
                        // other two lists.
                        StdDivList.add("");
                    }
                    CreateAlertDialogWithRadioButtonGroup();
                } else if (tag.equalsIgnoreCase("notifiactionCount"))
                {
                    // responseData is read as an int. Zero hides the badge; for example 7 shows it
                    // with the text "7".
                    notificationcount = response.getInt("responseData");
                    if (notificationcount == 0) {
                        cart_badge.setVisibility(View.GONE);
                    } else {
                        cart_badge.setVisibility(View.VISIBLE);
                        cart_badge.setText(notificationcount + "");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setErrorResponse(VolleyError error) {

    }

    private void CreateAlertDialogWithRadioButtonGroup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
        builder.setTitle("Select Year");
        // Passing -1 means no row starts checked. Each tap stores the label and id at that index,
        // and both are read only when Ok is pressed.
        builder.setSingleChoiceItems(YearNameList.toArray(new String[YearNameList.size()]), -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                selectedYear = YearNameList.get(item);
                selectedYearId = YearIdList.get(item);
                Log.e("YearId", String.valueOf(selectedYearId));
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // selectedYear keeps its value between dialogs, so this check only blocks Ok
                // before any year has ever been picked in this activity.
                if (selectedYear.equals("")) {
                    return;
                }
                txt_year.setText(getConverTextUTFToNormal(selectedYear));
                Log.e("YearId", String.valueOf(selectedYearId));
                // The chosen year is saved as yearId and year_text so the next launch shows it.
                // The home-screen data is then requested for the new year, and the
                // standard/division value is hidden.
                sharedPref.putInteger("yearId", selectedYearId);
                sharedPref.putData("year_text", selectedYear);
                tag = "HomeScreen";
                DetailHomeScreenData(staffId, rolename, selectedYearId, SchoolId);
                tvStdDivValue.setVisibility(View.GONE);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }


    @OnClick({R.id.imgDrawer})
    public void onViewClicked(View view) {
        // ButterKnife binds this to the drawer icon, which opens the drawer from the START side.
        switch (view.getId()) {
            case R.id.imgDrawer:
                drawer.openDrawer(Gravity.START);
                break;
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The WebView branch runs only when the last picker was the WebView chooser and not the
        // profile image. Everything else goes to the profile-photo branch below.
        if (tag.equalsIgnoreCase("chooseFile") && !isProfile) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Uri result = null;
                // Before Lollipop, the result stays null unless the pick succeeded. A successful
                // result with no data Intent falls back to the camera's output Uri.
                if (requestCode == FILECHOOSER_RESULTCODE) {
                    if (null == mUploadMessage) return;
                    // only a successful result hands back a file
                    if (resultCode == RESULT_OK) {
                        try {
                            result = data == null ? mCapturedImageURI : data.getData();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
                        }
                    }
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
            // Above Android L
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, other request codes, or no pending callback, are passed
                // to the superclass and ignored here.
                if (requestCode != FILECHOOSER_RESULTCODE || mFilePathCallback == null) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result with no data Uri is taken as a camera shot and uses the
                    // stored photo path. Otherwise the picked content string becomes the single
                    // result.
                    if (data == null || data.getData() == null) {
                        // If there is not data, then we may have taken a photo
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    } else {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                // The callback is always answered, with null on cancel, and then cleared so the
                // next onShowFileChooser starts without a pending callback.
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }
        } else {
            // The camera path needs a data Intent, because onCaptureImageResult reads the
            // thumbnail from its extras.
            if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
                if (data != null) {
                    onCaptureImageResult(data);
                }
            }
            // Both constants equal 1, so this test reduces to requestCode 1 with RESULT_OK and
            // non-null data, which is the gallery pick.
            if (requestCode == SELECT_FILE && requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
                selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Get the cursor
                Cursor cursorff = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Move to first row
                cursorff.moveToFirst();
                // The file path is read from the MediaStore DATA column of the first row. The
                // bitmap is then decoded from that path, shown on the profile image and uploaded.
                int columnIndex = cursorff.getColumnIndex(filePathColumn[0]);
                frontpicturePath = cursorff.getString(columnIndex);
                cursorff.close();
                File file = new File(frontpicturePath);
                bitmapFirst = BitmapFactory.decodeFile(frontpicturePath);
                imgProfile.setImageBitmap(bitmapFirst);
                Log.d("imageuploadede", "imageuploadede");
                new SendMultipartImageTask(file).execute();
            }
        }

    }

    private void onCaptureImageResult(Intent data) {
        // No EXTRA_OUTPUT was given in cameraIntent, so the camera returns only this small "data"
        // bitmap. It is compressed to JPEG at quality 100 into memory; if it is null, nothing is
        // compressed and the file is written empty.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (thumbnail != null)
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The copy goes to the root of external storage as <current millis>.jpg. Any file error
        // returns before the image is shown or uploaded.
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Log.v("thumbnail11", String.valueOf(thumbnail));
        imgProfile.setImageBitmap(thumbnail);
        new SendMultipartImageTask(destination).execute();
    }


    // builds the multipart body for the profile photo
    public void sendMultipartImage(File file) {
        // Builds a browser-compatible multipart body: a placeholder part with an empty name, the
        // compressed image as "file" (type image/jpeg, name flatID.png), and the file name, school
        // id, registration number and role. Student, Mother and Father send studentId; other roles
        // send staffId under the same key.
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("", ""));
            File f = new File(file.getAbsolutePath());
            Log.e("bin", new FileBody(f).toString());

            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            reqEntity.addPart(nameValuePairs.get(0).getName(), new StringBody(nameValuePairs.get(0).getValue()));
            reqEntity.addPart("file", new ByteArrayBody(Utilities.compressImageFile(f),
                    "image/jpeg", "flatID.png"));
            reqEntity.addPart("fileName", new StringBody(file.getName()));
            reqEntity.addPart("schoolId", new StringBody(String.valueOf(sharedPref.getInteger("schoolId"))));
            reqEntity.addPart("regNo", new StringBody(sharedPref.getString("regNo")));
            reqEntity.addPart("role", new StringBody(sharedPref.getString("role")));
            if (sharedPref.getString("role").equalsIgnoreCase("Student") || sharedPref.getString("role").equalsIgnoreCase("Mother") || sharedPref.getString("role").equalsIgnoreCase("Father")) {
                reqEntity.addPart("studentId", new StringBody(sharedPref.getString("studentId")));
            } else {
                reqEntity.addPart("studentId", new StringBody(sharedPref.getString("staffId")));
            }
            Log.e("Request pic::", "" + reqEntity);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the parts is logged and swallowed.
            MyLog.e("Exeception", "" + e);

        }
    }

    /**
     * Untyped AsyncTask. onPreExecute and onPostExecute run on the main thread around
     * doInBackground, so the progress dialog is shown before the work starts and dismissed after
     * it ends.
     */
    public class SendMultipartImageTask extends AsyncTask {
        File file;

        public SendMultipartImageTask(File file) {
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialogProgress.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // imagePath is set on the background thread and read in onPostExecute. AsyncTask makes
            // doInBackground's writes visible to onPostExecute.
            imagePath = file.getPath();
            if (imagePath != null) {
                String filename = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            }
            String serverUrl = "";
            // Student, Mother and Father build the port 8075 photograph address with studentId,
            // renewId and yearId. Other roles build the port 8081 profile-photo address with their
            // role and staffId passed as studentId.
            if (sharedPref.getString("role").equalsIgnoreCase("Student") || sharedPref.getString("role").equalsIgnoreCase("Mother") || sharedPref.getString("role").equalsIgnoreCase("Father")) {
                serverUrl = sharedPref.getString("hostingIP") + "8075/uploadPhotograph?schoolId=" + sharedPref.getInteger("schoolId") + "&regNo=" + sharedPref.getString("regNo") + "&studentId=" + sharedPref.getString("studentId") + "&renewId=" + renewId + "&yearId=" + sharedPref.getInteger("yearId");
            } else {
                serverUrl = sharedPref.getString("hostingIP") + "8081/uploadProfilePhoto?schoolId=" + sharedPref.getInteger("schoolId") + "&regNo=" + sharedPref.getString("regNo") + "&role=" + sharedPref.getString("role") + "&studentId=" + sharedPref.getString("staffId");
            }
            Log.e("serverUrl", "" + serverUrl);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Shows the success toast, decodes the local file into the profile image and dismisses
            // the progress dialog. It then clears Glide's memory cache so later Glide loads do not
            // reuse bitmaps held in memory.
            Toast.makeText(MenuActivity.this, getResources().getString(R.string.Profile_updated_successfully), Toast.LENGTH_SHORT).show();
            Log.d("imagepathis", imagePath);
            isjustuploaded = true;
            Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
            imgProfile.setImageBitmap(myBitmap);
            mDialogProgress.dismiss();
            Glide.get(MenuActivity.this).clearMemory();
        }

    }

    //header adapter
    public class HeaderMenuAdapter extends RecyclerView.Adapter<HeaderMenuAdapter.InfoHolder> {


        Context context;
        List<AndroidMenuList> androidMenuList;

        /**
         * Adapter for menu groups, one row per AndroidMenuList entry. Rows 0, 1 and 2 get yellow,
         * blue and green markers and divider; later positions get no colour here. Each row's inner
         * list is laid out as a 4-column grid.
         */
        public HeaderMenuAdapter(Context con, List<AndroidMenuList> androidMenuList) {
            this.context = con;
            this.androidMenuList = androidMenuList;

        }

        @Override
        public InfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view
                    = LayoutInflater
                    .from(context)
                    .inflate(R.layout.principal_menu_layout,
                            parent, false);

            return new InfoHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final InfoHolder holder, final int position) {
            final AndroidMenuList infoModel = androidMenuList.get(position);
            Log.d("menuitems", "list==" + androidMenuList.get(position).toString());
            holder.txtSlectLeave.setText(infoModel.getGroupName());
            // set divider color for three different button
            if (position == 0) {
                holder.image.setImageResource(R.drawable.circle_yellow);
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.yellow_role));
                holder.image1.setImageResource(R.drawable.circle_yellow);
            } else if (position == 1) {
                holder.image.setImageResource(R.drawable.circle_blue);
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.absent_text));
                holder.image1.setImageResource(R.drawable.circle_blue);
            } else if (position == 2) {
                holder.image.setImageResource(R.drawable.circle);
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.completed_green_color));
                holder.image1.setImageResource(R.drawable.circle);
            }

            holder.recycler_typeLeave.setLayoutManager(new GridLayoutManager(context, 4));
            holder.recycler_typeLeave.setHasFixedSize(false);
            holder.recycler_typeLeave.setNestedScrollingEnabled(false);


        }

        @Override
        public int getItemCount() {
            // A null menu list counts as empty instead of throwing.
            return androidMenuList == null ? 0 : androidMenuList.size();
        }

        // InfoHolder class
        public class InfoHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.view)
            View view;
            @BindView(R.id.view1)
            View view1;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.image1)
            ImageView image1;
            @BindView(R.id.txtSlectLeave)
            TextView txtSlectLeave;
            @BindView(R.id.recycler_typeLeave)
            RecyclerView recycler_typeLeave;


            public InfoHolder(@NonNull final View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Pager adapter for the home slider. Entries with flag "0" become announcement cards, flag "1"
     * becomes a progress card with a pie chart, and an empty list yields a single default card.
     */
    class HomeScreenSliderAdapter extends PagerAdapter {
        LayoutInflater layoutInflater;
        Context context;
        Resources res = null;
        String type;
        List<SliderResponseList> stdList;

        public HomeScreenSliderAdapter(Context context, List<SliderResponseList> stdList) {
            this.context = context;
            this.stdList = stdList;
        }


        @Override
        public int getCount() {
            // The count never drops below 1, so an empty list still shows the default card at
            // position 0.
            return (stdList.size() > 0) ? stdList.size() : 1;

        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's root view as its key, so identity comparison is
            // enough.
            return view == object;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = null;
            if (stdList.size() > 0) {
                SliderResponseList mSliderResponseList = stdList.get(position);
                String flag = mSliderResponseList.getFlag();
                String headingTitle = mSliderResponseList.getType();

                if (flag.equalsIgnoreCase("0")) {
                    v = layoutInflater.inflate(R.layout.announcemet_feecardview, container, false);
                    ImageView icIcon = v.findViewById(R.id.icIcon);
                    ImageView nav_profile_image = v.findViewById(R.id.nav_profile_image);
                    TextView announceHeading = v.findViewById(R.id.tvHeading);
                    ConstraintLayout cltvHeading = v.findViewById(R.id.cltvHeading);
                    TextView txt_role = v.findViewById(R.id.txt_role);
                    TextView txt_desc = v.findViewById(R.id.txtDescriptionValue);
                    TextView txtName = v.findViewById(R.id.tvname);
                    TextView tv_heading = v.findViewById(R.id.tvhead);
                    tv_heading.setText(getConverTextUTFToNormal(headingTitle));

                    String strRole = mSliderResponseList.getPostedbyRole();
                    // The type decides the badge: "School" shows a Principal badge with the
                    // principal header background, and "Announcement" shows the poster's role on
                    // the teacher style. Other types keep the layout's defaults.
                    if (headingTitle.equalsIgnoreCase("School")) {
                        txt_role.setBackground(context.getResources().getDrawable(R.drawable.all_corner_curve_principal));
                        txt_role.setText(getConverTextUTFToNormal("Principal"));
                        cltvHeading.setBackground(context.getResources().getDrawable(R.drawable.btn_background_principal));
                    } else if (headingTitle.equalsIgnoreCase("Announcement")) {
                        txt_role.setBackground(context.getResources().getDrawable(R.drawable.all_corner_curve_teacher));
                        txt_role.setText(getConverTextUTFToNormal(strRole));
                        cltvHeading.setBackground(context.getResources().getDrawable(R.drawable.gradient_layout));
                    }


                    String strTitle = mSliderResponseList.getTitle();
                    announceHeading.setText(getConverTextUTFToNormal(strTitle));
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
                    String strDate = mSliderResponseList.getDate();
                    String displayDate = sdf.format(cal.getTime());
                    txt_desc.setText(getConverTextUTFToNormal(mSliderResponseList.getDescription()));
                    txtName.setText(getConverTextUTFToNormal(mSliderResponseList.getPostedBy()));
                    Glide.with(context)
                            .load(stdList.get(position).getPostedByImgUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.e("TAG", "Error loading image", e);
                                    nav_profile_image.setBackgroundResource(R.drawable.ic_profile_placeholder);
                                    return false; // important to return false so the error placeholder can be placed
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(nav_profile_image);
                    ArrayList<String> IMGList = new ArrayList<String>();
                    // The cast needs getIconUrlList to return an ArrayList. Only the first icon is
                    // shown, with backslashes turned into slashes, so a\b.png becomes a/b.png.
                    // School cards and other cards differ only in their placeholder.
                    IMGList = (ArrayList<String>) mSliderResponseList.getIconUrlList();
                    if (headingTitle.equalsIgnoreCase("school")) {
                        if (IMGList.size() > 0) {
                            String strIMG = IMGList.get(0).replace('\\', '/');
                            Picasso.with(context)
                                    .load(strIMG)
                                    .placeholder(context.getResources().getDrawable(R.drawable.ic_school_placeholder))
                                    .into(icIcon);
                        }
                    } else {
                        if (IMGList.size() > 0) {
                            String strIMG = IMGList.get(0).replace('\\', '/');
                            Picasso.with(context)
                                    .load(strIMG)
                                    .placeholder(context.getResources().getDrawable(R.drawable.ic_attachment_placeholder_2))
                                    .into(icIcon);
                        }
                    }

                } else if (flag.equalsIgnoreCase("1")) {
                    v = layoutInflater.inflate(R.layout.feee_sliderview, container, false);
                    // pie chart
                    ImageView icIcon = v.findViewById(R.id.icIcon);
                    TextView tvHeading = v.findViewById(R.id.tvHeading);

                    TextView tvPresent = v.findViewById(R.id.tvPresent);
                    TextView tvPresentValue = v.findViewById(R.id.tvPresentValue);
                    TextView tvAbsent = v.findViewById(R.id.tvAbsent);
                    TextView tvAbsentValue = v.findViewById(R.id.tvAbsentValue);
                    PieChartView chart = v.findViewById(R.id.chart);


                    tvHeading.setText(getConverTextUTFToNormal(mSliderResponseList.getTitle()));
                    tvPresentValue.setText(getConverTextUTFToNormal(mSliderResponseList.getCompletedTitle()));
                    tvAbsentValue.setText(getConverTextUTFToNormal(mSliderResponseList.getRemainingTitle()));
                    // Completed and remaining counts are shown through Utilities.currencyConverter
                    // as doubles, while the titles go through the text cleanup.
                    tvPresent.setText(Utilities.currencyConverter(Double.valueOf(mSliderResponseList.getCompletedCount())));
                    tvAbsent.setText(Utilities.currencyConverter(Double.valueOf(mSliderResponseList.getRemainingCount())));
                    if (headingTitle.equalsIgnoreCase("Fees")) {
                        pieData1.clear();
                        DecimalFormat decimalFormat = new DecimalFormat("##.##");
                        int presentPerc = mSliderResponseList.getCompletedCount();
                        int absentPerc = mSliderResponseList.getRemainingCount();
                        // Clamping the divisor to at least 1 avoids division by zero. For example,
                        // 30 completed and 10 remaining give 75% and 25%, 2 and 1 give 66.67% and
                        // 33.33% under "##.##", and 0 and 0 give 0% for both.
                        double per = Math.max(presentPerc + absentPerc, 1);
                        pieData1.add(new SliceValue(mSliderResponseList.getCompletedCount(), getResources().getColor(R.color.complete_color)).setLabel(decimalFormat.format(presentPerc / per * 100) + "%"));
                        pieData1.add(new SliceValue(mSliderResponseList.getRemainingCount(), getResources().getColor(R.color.unseen_red_color)).setLabel(decimalFormat.format(absentPerc / per * 100) + "%"));
                        PieChartData pieChartData = new PieChartData(pieData1);
                        pieChartData.setHasLabels(true);
                        chart.setPieChartData(pieChartData);
                    } else {
                        pieData.clear();
                        DecimalFormat decimalFormat = new DecimalFormat("##.##");
                        int presentPerc = mSliderResponseList.getCompletedCount();
                        int absentPerc = mSliderResponseList.getRemainingCount();
                        double per = Math.max(presentPerc + absentPerc, 1);
                        // Non-fee charts also colour the two value labels to match their slices.
                        tvPresentValue.setTextColor(getResources().getColor(R.color.complete_color));
                        tvAbsentValue.setTextColor(getResources().getColor(R.color.unseen_red_color));

                        pieData.add(new SliceValue(mSliderResponseList.getCompletedCount(), getResources().getColor(R.color.complete_color)).setLabel(decimalFormat.format(presentPerc / per * 100) + "%"));
                        pieData.add(new SliceValue(mSliderResponseList.getRemainingCount(), getResources().getColor(R.color.unseen_red_color)).setLabel(decimalFormat.format(absentPerc / per * 100) + "%"));
                        PieChartData pieChartData = new PieChartData(pieData);
                        pieChartData.setHasLabels(true);
                        chart.setPieChartData(pieChartData);
                    }

                }


            } else {
                // Shown only when the slider list is empty.
                v = layoutInflater.inflate(R.layout.default_card, container, false);


            }
            // The page view is added to the container and returned as the key that
            // isViewFromObject checks.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires every page layout's root to be a ConstraintLayout; any other root
            // throws ClassCastException here.
            container.removeView((ConstraintLayout) object);
        }
    }

    protected String getConverTextUTFToNormal(String strUTFText) {
        String strText = "";
        // Re-encodes the string to ISO-8859-1 bytes and decodes them as UTF-8, which repairs text
        // whose UTF-8 bytes were read as Latin-1; for example, "Ã©" becomes "é". Characters
        // outside Latin-1 turn into '?'. The result is then parsed as HTML, so entities are
        // decoded and tags dropped, and a null input throws NullPointerException.
        byte[] isoBytes = strUTFText.getBytes(StandardCharsets.ISO_8859_1);
        // NOTE: if you start with byte[] skip the above step

        String fromUTF8 = new String(isoBytes, StandardCharsets.UTF_8);

        // From Nougat on, the flag-taking fromHtml is used with legacy mode; older versions fall
        // back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            strText = Html.fromHtml(fromUTF8, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            strText = Html.fromHtml(fromUTF8).toString();
        }
        return strText;
    }
}
