/*
 * Shows a file full screen in a WebViewSuite and lets the user download it. getPlayerIntent packs
 * fileUrl and fileName as extras. onCreate reads them back, registers a receiver for finished
 * downloads and, when fileUrl is not empty, calls openAttachmentPopUp, which loads the page and
 * wires the back and download buttons. Each enqueued download id is kept in list; the receiver
 * removes ids as they finish and posts a notification once the list is empty. A tap on the web
 * view posts a delayed Handler message that toggles the heading bar.
 */
package com.bradetro.eprashasanapp.Utils;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;

import com.asksira.webviewsuite.WebViewSuite;
import com.bradetro.eprashasanapp.R;

import java.util.ArrayList;

public class PlayerActivity extends AppCompatActivity implements View.OnTouchListener, Handler.Callback {

    WebViewSuite webViewSuite;
    Context context;
    ConstraintLayout clParent;

    ConstraintLayout clHeading;
    /**
     * Created with this activity as its callback on the thread that builds the activity, so
     * handleMessage runs there and can change views.
     */
    private final Handler handler = new Handler(this);
    /**
     * Message code posted by onTouch and matched in handleMessage.
     */
    private static final int CLICK_ON_WEBVIEW = 1;
    private String fileName;
    DownloadManager manager;

    /**
     * Builds the intent that starts this screen. onCreate reads the same two extra keys, "fileUrl"
     * and "fileName".
     */
    public static Intent getPlayerIntent(Context context, String fileUrl, String fileName) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileName", fileName);
        return intent;
    }

    private String fileUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        context = this;
        webViewSuite = findViewById(R.id.webViewSuite);
        clHeading = findViewById(R.id.clHeading);
        clParent = findViewById(R.id.clParent);
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // Registered before the early return below, because onDestroy unregisters it
        // unconditionally.
        registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        if (getIntent()!= null) {
            fileUrl = getIntent().getStringExtra("fileUrl");
            fileName = getIntent().getStringExtra("fileName");
        }
        // Without a URL, the screen shows its layout but loads nothing, and the back and download
        // buttons get no listeners.
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        openAttachmentPopUp();

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(onComplete);
        super.onDestroy();
    }




    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied each time the window gets focus again, so the status bar is hidden once
            // more after a dialog or another window closes.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }
    public void openAttachmentPopUp() {
        ImageView imgBack, imgDownload;
        imgBack = findViewById(R.id.imgBack);
        imgDownload = findViewById(R.id.imgDownload);
        // This setup callback makes the page fit the screen width. The tap listener is attached
        // only when a file name was passed; otherwise the heading is hidden and no tap can bring
        // it back.
        webViewSuite.interfereWebViewSetup((webView) -> {
            WebSettings webSettings = webView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webView.setInitialScale(1);
            webSettings.setUserAgentString("0");
            if (!TextUtils.isEmpty(fileName)) {
                webView.setOnTouchListener(this);
            } else {
                //When we have nothing to display, hide the top bar.
                clHeading.setVisibility(View.GONE);
            }
        });
        // Office documents and PDFs are shown through the Google Docs viewer
        if (fileUrl.contains(".xlsx") || fileUrl.contains(".xls") || fileUrl.contains(".pdf") || fileUrl.contains(".ppt") || fileUrl.contains(".docx") || fileUrl.contains(".doc")) {
            // For example, a fileUrl of "a\b\x.pdf" becomes "a/b/x.pdf", which is URL-encoded and
            // appended to the viewer address. The checks use contains, so ".xls" also matches
            // ".xlsx", and an extension anywhere in the URL counts.
            webViewSuite.startLoading("http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(fileUrl.replace('\\', '/')));
        } else {
            // Any other URL is loaded directly, with backslashes turned into slashes.
            webViewSuite.startLoading(fileUrl.replace('\\', '/'));
        }
        // The back button goes through onBackPressed, so the web view's own page history is used
        // before the screen closes.
        imgBack.setOnClickListener(view -> onBackPressed());
        // Download asks for confirmation first; only the YES button enqueues a request.
        imgDownload.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.Download_file));
            builder.setMessage(context.getResources().getString(R.string.sure_download_file));
            builder.setPositiveButton(Html.fromHtml("<font color='#007dc6'>" + context.getResources().getString(R.string.YES) + "</font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Backslashes become slashes both in this download URI and in the name parsed
                    // below.
                    Uri uri = Uri.parse(fileUrl.replace('\\', '/'));

                    // File extension is taken from the path without its query string
                    String path = fileUrl.replace('\\', '/');
                    int queryIndex = path.indexOf("?");
                    // For example, "a/b/report.final.pdf?v=2" keeps the file name before "?", splits
                    // it on dots and takes the last piece, "pdf". If the name has no dot, the last
                    // piece is the whole name.
                    String name = queryIndex >= 0 ? path.substring(0, queryIndex) : path;
                    String[] nameParts = name.substring(name.lastIndexOf('/') + 1).split("\\.");

                    Log.d("stringis", "str=" + nameParts[nameParts.length - 1]);

                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(false);
                    // Every download is titled and saved as "eprashasan." plus the extension, so
                    // downloads with the same extension request the same file name in Downloads.
                    request.setTitle(" Downloading eprashasan." + nameParts[nameParts.length - 1]);
                    request.setDescription("Downloading eprashasan." + nameParts[nameParts.length - 1]);
                    request.setVisibleInDownloadsUi(true);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/eprashasan." + nameParts[nameParts.length - 1]);
                    // enqueue returns the download id. Keeping it lets the receiver tell when all
                    // downloads started here have finished.
                    list.add(manager.enqueue(request));
                    Toast.makeText(PlayerActivity.this, "Downloaded Successfully!", Toast.LENGTH_SHORT).show();

                }


            });
            builder.setNegativeButton(Html.fromHtml("<font color='#007dc6'>" + context.getResources().getString(R.string.CANCEL) + "</font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();


        });

    }

    @Override
    public void onBackPressed() {
        // goBackIfPossible returns false when the web view has no earlier page; only then does the
        // activity handle back itself and close.
        if (!webViewSuite.goBackIfPossible()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the initial press posts a message, so one tap gives one toggle; moves and releases
        // are ignored.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("webView", "onTouch: ");
            handler.sendEmptyMessageDelayed(CLICK_ON_WEBVIEW, 300);
            //Returning true would stop the event here.
            //False lets the event go through to the WebView; the click is handled after a short delay.
        }
        return false;
    }

    /**
     * Ids of downloads started from this screen that have not yet been reported finished. The
     * dialog adds to it and the receiver removes from it.
     */
    ArrayList<Long> list =new ArrayList<>() ;
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case CLICK_ON_WEBVIEW:
                // Each tap flips the heading between shown and gone.
                clHeading.setVisibility(clHeading.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return true;
        }
        // Any other message code is left unhandled.
        return false;
    }



    /**
     * Receives DownloadManager's completion broadcast. It is registered in onCreate and removed in
     * onDestroy.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // get the refid from the download manager
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // remove it from our list
            list.remove(referenceId);

            // if list is empty means all downloads completed
            if (list.isEmpty()) {
                // show a notification

                Log.e("INSIDE", "" + referenceId);
                // list.remove above gets a boxed long, so it removes the matching id value, not an
                // index. An id that is not in the list leaves it unchanged, and still reaches this
                // point when the list is already empty.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(PlayerActivity.this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("GadgetSaint")
                        .setContentText("All Download completed");
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The fixed id 455 makes a later notification replace an earlier one instead of
                // adding another.
                notificationManager.notify(455, mBuilder.build());
            }
            }
    };

}
