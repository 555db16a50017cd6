/*
 * Gson reply for the academy: the "data" list holds KSCAcademyData articles. Each has a title,
 * description and content, a media url with its type and thumbnail, a publish date and a deleted
 * flag. This model does not filter deleted articles or parse the date; callers read the raw values
 * through the getters.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Academy articles under "data".
 */
public class KSCGetAcademyResponse extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private ArrayList<KSCAcademyData> data;

    /**
     * Null, not empty, when the reply has no "data" key.
     */
    public ArrayList<KSCAcademyData> getData() {
        return data;
    }

    /**
     * One academy article. urlType is "image" or "video"; for a video, url is the video and
     * thumbnailUrl its poster.
     */
    public static class KSCAcademyData extends KSCBaseModel {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("urlType")
        @Expose
        private String urlType;
        @SerializedName("thumbnailUrl")
        @Expose
        private String thumbnailUrl;
        /**
         * Kept as the server's text; no date parsing happens in this model.
         */
        @SerializedName("publishDate")
        @Expose
        private String publishDate;
        /**
         * A missing "isDeleted" key reads as false, the default value of a boolean field.
         */
        @SerializedName("isDeleted")
        @Expose
        private boolean isDeleted;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlType() {
            return urlType;
        }

        /**
         * Gson maps "isDeleted" through the field's annotation, so the name of this getter has no
         * effect on parsing.
         */
        public boolean isDeleted() {
            return isDeleted;
        }
    }
}
