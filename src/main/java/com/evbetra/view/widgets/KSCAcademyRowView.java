/*
 * Displays one academy entry as a row with an image, a play badge, a title, a description and a
 * publish time. onFinishInflate looks up the child views. setModel then fills them from a
 * KSCAcademyData item, loading the picture with Glide and formatting the date through DateHelper.
 * getmModel returns the last bound item.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCGetAcademyResponse;
import com.evbetra.utils.DateHelper;

public class KSCAcademyRowView extends LinearLayout {
    /**
     * The context from the constructor is kept for Glide.with in setModel.
     */
    private Context context;
    private ImageView contentImage, playImage;
    private RoboTextView titleText, descText, timeText;
    private KSCGetAcademyResponse.KSCAcademyData model;

    public KSCAcademyRowView(Context context) {
        super(context);
        this.context = context;
    }

    public KSCAcademyRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KSCAcademyRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public KSCGetAcademyResponse.KSCAcademyData getmModel() {
        return model;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentImage = findViewById(R.id.content_img_vw);
        playImage = findViewById(R.id.play_img_vw);
        titleText = findViewById(R.id.title_txt_vw);
        descText = findViewById(R.id.desc_txt_vw);
        timeText = findViewById(R.id.time_txt_vw);
    }

    public void setModel(KSCGetAcademyResponse.KSCAcademyData modal) {
        model = modal;
        // A type of "image" loads the item's url; any other non-empty type loads its thumbnail. A
        // null or empty type skips loading, so a reused row keeps its previous picture.
        if (context != null && !TextUtils.isEmpty(model.getUrlType())) {
            Glide.with(context).load(model.getUrlType().equals("image") ? model.getUrl() : model.getThumbnailUrl())
                    .into(contentImage);
        }
        // The play badge is hidden for images and shown for every other type. A null type leaves
        // its visibility unchanged.
        if (model.getUrlType() != null) {
            playImage.setVisibility(model.getUrlType().equals("image") ? View.GONE : View.VISIBLE);
        }
        titleText.setText(model.getTitle());
        descText.setText(model.getDescription());
        // The publish date is turned into display text by DateHelper.getNotificationTime.
        timeText.setText(DateHelper.getNotificationTime(model.getPublishDate()));
    }
}
