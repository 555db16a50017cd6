package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body with the user's video CVs, each a video url and its thumbnail, under the key the
 * profile reply uses.
 */
public class VideoCvResponse extends KSCBaseModel {

    @SerializedName("videoCV")
    @Expose
    private ArrayList<KSCUserProfileResponse.VideoCvData> videoCvUrl;

    public void setVideoCvUrl(ArrayList<KSCUserProfileResponse.VideoCvData> videoCvUrl) {
        this.videoCvUrl = videoCvUrl;
    }
}
