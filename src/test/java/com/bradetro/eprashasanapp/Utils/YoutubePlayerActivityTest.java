package com.bradetro.eprashasanapp.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bradetro.eprashasanapp.AppTestCase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

public class YoutubePlayerActivityTest extends AppTestCase {

    private static ActivityController<YoutubePlayerActivity> open(String youtubeID) {
        return Robolectric.buildActivity(YoutubePlayerActivity.class,
                YoutubePlayerActivity.getYoutubePlayerIntent(RuntimeEnvironment.getApplication(), youtubeID)).setup();
    }

    private static WebViewYouTubePlayer player(View view) {
        if (view instanceof WebViewYouTubePlayer) {
            return (WebViewYouTubePlayer) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebViewYouTubePlayer found = player(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void videoIdAddsTheListenerThatLoadsItOnceReady() {
        // YouTube can't run here (the IFrame page never loads in Robolectric's WebView), so the test
        // follows the code: the listener the screen adds only with an id, the player view as the
        // screen's lifecycle observer, and the bridge's "ready" call played by hand.
        int withoutId = player(open("").get().getWindow().getDecorView()).getListeners().size();
        ActivityController<YoutubePlayerActivity> screen = open("vid0001");
        WebViewYouTubePlayer player = player(screen.get().getWindow().getDecorView());
        assertEquals(withoutId + 1, player.getListeners().size());

        for (YouTubePlayerListener listener : new ArrayList<>(player.getListeners())) {
            listener.onReady(player.getInstance());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:loadVideo('vid0001',0.0)", shadowOf(player).getLastLoadedUrl());

        screen.pause().stop().destroy();
        assertTrue(shadowOf(player).wasDestroyCalled());
    }
}
