package com.evbetra.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evbetra.i12wrkphone.R;

/**
 * Loads a remote image into an ImageView with Glide, showing the placeholder until it arrives and
 * if it fails.
 */
public class ImageLoader {

    public static void setImageFromUrl(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .into(imageView);
    }
}
