package com.evbetra.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for video pages: JavaScript is on, which embedded players need to start and to ask for
 * fullscreen through the VideoChromeClient.
 */
public class KSCVideoWebView extends WebView {

    public KSCVideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableVideo();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void enableVideo() {
        if (!isInEditMode()) {
            getSettings().setJavaScriptEnabled(true);
        }
    }
}
