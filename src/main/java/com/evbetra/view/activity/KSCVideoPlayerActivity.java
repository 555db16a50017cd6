/*
 * Plays the page given in the videoUrl extra inside a KSCVideoWebView, using a VideoChromeClient
 * that moves the video between the non-video and video layouts and reports fullscreen changes. The
 * fullscreen listener adds or clears the window's fullscreen and keep-screen-on flags and the
 * low-profile system UI. Back goes first to the chrome client, then to WebView history, then
 * closes the activity. The WebView's timers follow the activity's pause and resume, while audio
 * focus is requested on pause and abandoned on resume and destroy.
 */
package com.evbetra.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.KSCVideoWebView;
import com.evbetra.view.widgets.VideoChromeClient;

public class KSCVideoPlayerActivity extends Activity {

    @BindView(R.id.webView)
    WebView webView;
    private KSCVideoWebView videoWebView;
    private VideoChromeClient videoChromeClient;
    String videoUrl = "";
    ProgressDialog progressDialog;
    /**
     * Empty listener; it only identifies the focus request so the abandonAudioFocus calls can
     * release it.
     */
    private final AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };


    @Override
    public void onBackPressed() {
        // When the chrome client reports that it handled back, nothing else happens.
        if (!videoChromeClient.onBackPressed()) {
            if (videoWebView.canGoBack()) {
                videoWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview_main);
        ButterKnife.bind(this);


        // Same view id as the ButterKnife-bound webView field, looked up again as the custom type.
        videoWebView = findViewById(R.id.webView);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");

        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);

        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The empty onProgressChanged override discards progress updates.
        videoChromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, loadingView, videoWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        };
        videoChromeClient.setOnToggledFullscreen(new VideoChromeClient.FullscreenToggleListener() {
            @Override
            public void toggledFullscreen(boolean fullsreen) {
                if (fullsreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    // The SDK 14 check guards the system UI visibility call.
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        @SuppressLint("InlinedApi") int mUIVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                        getWindow().getDecorView().setSystemUiVisibility(mUIVisibility);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }

            }
        });
        videoWebView.setWebChromeClient(videoChromeClient);
        videoWebView.setWebViewClient(new VideoWebViewClient());
        videoWebView.loadUrl(videoUrl);
    }

    @Override
    protected void onDestroy() {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(afChangeListener);
        videoWebView.destroy();
        videoWebView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        videoWebView.onPause();
        videoWebView.pauseTimers();
        super.onPause();
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);


    }

    @Override
    public void onResume() {
        super.onResume();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(afChangeListener);
        videoWebView.resumeTimers();
        videoWebView.onResume();
    }

    /**
     * Loads every link in this WebView and reports it handled, so no other app opens it.
     */
    private class VideoWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
