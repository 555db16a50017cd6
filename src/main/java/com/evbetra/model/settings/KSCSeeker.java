/*
 * Holds seeker-side settings that Gson reads from JSON: seven Integer values and a list of
 * KSCQuestion entries. Each getter unboxes its Integer to int, so reading a value whose key was
 * missing throws NullPointerException instead of returning 0.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.util.List;

public class KSCSeeker extends KSCBaseModel {
    /**
     * Stored as Integer so Gson can leave it null; only the getter's return type forces an int.
     */
    @Expose
    @SerializedName("cvDuration")
    private Integer cvDuration;

    @Expose
    @SerializedName("locRadius")
    private Integer locRadius;

    @Expose
    @SerializedName("videoCV")
    private Integer videoCV;

    @Expose
    @SerializedName("videoCVMaxSize")
    private Integer videoCVMaxSize;

    /**
     * The ad fields are Integers, not Booleans, so the JSON must carry numbers here; a JSON true
     * or false under these keys makes Gson throw.
     */
    @Expose
    @SerializedName("enableInlineAd")
    private Integer enableInlineAd;

    @Expose
    @SerializedName("enableFullScreenAd")
    private Integer enableFullScreenAd;

    @Expose
    @SerializedName("enableBannerAd")
    private Integer enableBannerAd;

    /**
     * Null when "question" is absent, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("question")
    private List<KSCQuestion> question = null;

    /**
     * Auto-unboxing happens here: with cvDuration null, the call throws NullPointerException
     * rather than returning 0, and the same holds for every int getter below.
     */
    public int getCvDuration() {
        return cvDuration;
    }

    public int getLocRadius() {
        return locRadius;
    }

    public int getVideoCV() {
        return videoCV;
    }

    public int getVideoCVMaxSize() {
        return videoCVMaxSize;
    }

    public int getEnableInlineAd() {
        return enableInlineAd;
    }

    public int getEnableFullScreenAd() {
        return enableFullScreenAd;
    }

    public int getEnableBannerAd() {
        return enableBannerAd;
    }

    public List<KSCQuestion> getQuestion() {
        return question;
    }

    /**
     * The setters accept null, which only moves the failure to the next call of the matching
     * getter.
     */
    public void setCvDuration(Integer cvDuration) {
        this.cvDuration = cvDuration;
    }

    public void setLocRadius(Integer locRadius) {
        this.locRadius = locRadius;
    }

    public void setVideoCV(Integer videoCV) {
        this.videoCV = videoCV;
    }

    public void setVideoCVMaxSize(Integer videoCVMaxSize) {
        this.videoCVMaxSize = videoCVMaxSize;
    }

    public void setEnableInlineAd(Integer enableInlineAd) {
        this.enableInlineAd = enableInlineAd;
    }

    public void setEnableFullScreenAd(Integer enableFullScreenAd) {
        this.enableFullScreenAd = enableFullScreenAd;
    }

    public void setEnableBannerAd(Integer enableBannerAd) {
        this.enableBannerAd = enableBannerAd;
    }

    public void setQuestion(List<KSCQuestion> question) {
        this.question = question;
    }
}
