/*
 * Plays the bundled intro video, then opens KSAMainActivity and passes along every extra of the
 * intent that started this activity. Navigation happens when the video completes, when skip is
 * tapped, or on restart while the video is not playing; each path finishes this activity. onPause
 * stops playback, so returning after leaving goes straight to the main screen.
 */
package com.evbetra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCIntroVideoActivity extends Activity {
    private Intent launchIntent;


    VideoView videoView = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen_video);

        Log.i("TestSlow", "KSCIntroVideoActivity");


        launchIntent = getIntent();

        RoboTextView btnRoboTextViewSound = (RoboTextView) findViewById(R.id.skipBtn);
        btnRoboTextViewSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToMain();
            }
        });

        // An android.resource URI addresses a raw resource by package name and resource id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro_video);
        videoView = (VideoView) findViewById(R.id.videoView1);
        videoView.setVideoURI(uri);
        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                navigateToMain();
            }
        });

    }

    private void navigateToMain() {
        final Intent launchIntent1 = new Intent(this, KSAMainActivity.class);
        if (launchIntent != null) {
            // putExtras(Intent) copies all extras of the launching intent; with none, nothing is
            // added.
            launchIntent1.putExtras(launchIntent);
        }
        startActivity(launchIntent1);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if(videoView != null && videoView.isPlaying()){
            try{
                videoView.stopPlayback();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After onPause has stopped playback, isPlaying is false, so a restart navigates onward
        // instead of resuming the video.
        if(videoView != null && !videoView.isPlaying()){
            try{
               navigateToMain();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
