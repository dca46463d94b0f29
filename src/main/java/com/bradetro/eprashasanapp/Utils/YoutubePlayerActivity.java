/*
 * Plays one YouTube video full screen. getYoutubePlayerIntent stores the video id as an extra.
 * onCreate reads the id back and, once the player view reports ready, loads that video. With no
 * id, the screen shows the player view without loading anything.
 */
package com.bradetro.eprashasanapp.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.eprashasanapp.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubePlayerActivity extends AppCompatActivity {

    public static Intent getYoutubePlayerIntent(Context context, String youtubeID) {
        Intent intent = new Intent(context, YoutubePlayerActivity.class);
        intent.putExtra("youtubeID", youtubeID);
        return intent;
    }

    private String youtubeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        // As a lifecycle observer, the player view receives the activity's lifecycle events
        // directly.
        getLifecycle().addObserver(youTubePlayerView);
        if (getIntent() !=  null) {
            youtubeID = getIntent().getStringExtra("youtubeID");

        }
        // The listener below is only added when an id exists, so an empty id never reaches
        // loadVideo.
        if (TextUtils.isEmpty(youtubeID)) {
            return;
        }
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // The 0 is the start time in seconds, so playback begins at the start of the
                // video.
                youTubePlayer.loadVideo(youtubeID, 0);
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The status bar is hidden again each time the window regains focus.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }
}
