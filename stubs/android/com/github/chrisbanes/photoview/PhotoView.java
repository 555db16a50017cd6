// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which is not served here. The app only
// shows an image in it, so it is a plain ImageView that can be inflated from a layout.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
