package com.bradetro.eprashasanapp.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.Network.Urls;
import com.bradetro.eprashasanapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PlayerActivityTest extends AppTestCase {

    private static PlayerActivity open(String fileUrl, String fileName) {
        return Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.getPlayerIntent(RuntimeEnvironment.getApplication(), fileUrl, fileName)).setup().get();
    }

    private static WebView webView(PlayerActivity player) {
        return (WebView) ((ViewGroup) player.findViewById(R.id.webViewSuite)).getChildAt(0);
    }

    private static void tap(PlayerActivity player) {
        webView(player).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void pdfShowsThroughTheViewerTapsToggleTheHeaderAndDownloadIsQueued() {
        PlayerActivity player = open(Urls.BASE_URL + "8081\\files\\report.final.pdf?v=2", "report.final.pdf");
        String file = Urls.BASE_URL + "8081/files/report.final.pdf?v=2";
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(Urls.BASE_URL) + "8081%2Ffiles%2Freport.final.pdf%3Fv%3D2",
                shadowOf(webView(player)).getLastLoadedUrl());
        View heading = player.findViewById(R.id.clHeading);
        tap(player);
        assertEquals(View.GONE, heading.getVisibility());
        tap(player);
        assertEquals(View.VISIBLE, heading.getVisibility());

        player.findViewById(R.id.imgDownload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(file, shadowOf(request).getUri().toString());
        assertEquals(" Downloading eprashasan.pdf", shadowOf(request).getTitle().toString());
        assertEquals("Downloaded Successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedPlayerNoLongerHearsOfDownloads() {
        Robolectric.buildActivity(PlayerActivity.class, PlayerActivity.getPlayerIntent(RuntimeEnvironment.getApplication(),
                Urls.BASE_URL + "8081/img/photo.jpg", "photo.jpg")).setup().pause().stop().destroy();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void imageShowsAsItIsWithoutNameNoHeaderAndEmptyUrlLoadsNothing() {
        PlayerActivity player = open(Urls.BASE_URL + "8081\\img\\photo.jpg", "");
        assertEquals(Urls.BASE_URL + "8081/img/photo.jpg", shadowOf(webView(player)).getLastLoadedUrl());
        assertEquals(View.GONE, player.findViewById(R.id.clHeading).getVisibility());
        assertNull(shadowOf(webView(open("", "photo.jpg"))).getLastLoadedUrl());
    }
}
