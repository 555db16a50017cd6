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

    public KSCVideoWebView(Context context) {
        super(context);
        enableVideo();
    }

    public KSCVideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableVideo();
    }

    public KSCVideoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableVideo();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void enableVideo() {
        if (!isInEditMode()) {
            getSettings().setJavaScriptEnabled(true);
        }
    }
}
