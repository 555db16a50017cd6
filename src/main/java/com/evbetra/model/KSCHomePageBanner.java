package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The home page banner: an image (sourceType "image", shown from mobileBanner) or a video
 * (played from videoPoster).
 */
public class KSCHomePageBanner extends KSCBaseModel {

    @SerializedName("sourceType")
    @Expose
    private String sourceType;
    @SerializedName("mobileBanner")
    @Expose
    private String mobileBanner;
    @SerializedName("videoPoster")
    @Expose
    private String videoPoster;

    public String getMobileBanner() {
        return mobileBanner;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getVideoPoster() {
        return videoPoster;
    }
}
