/*
 * Gson maps a counts reply in three levels. The outer object's "data" key gives a CountData, and
 * its "announcement" key gives an Announcement whose title and description are multi-language
 * values. Readers walk getData, then the CountData getters, then the Announcement getters; every
 * getter returns the parsed field unchanged.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unread notification and job recommendation counts, with the current announcement if any.
 */
public class KSCNotificationCount extends KSCBaseModel {

    /**
     * Null when the reply has no "data" key, so callers must check it before reading any count.
     */
    @SerializedName("data")
    @Expose
    private CountData data;

    public CountData getData() {
        return data;
    }

    public static class CountData extends KSCBaseModel {

        @SerializedName("announcement")
        @Expose
        private Announcement announcement;
        /**
         * Primitive ints: a missing count key leaves 0, not null, so zero unread and an absent
         * field look the same.
         */
        @SerializedName("notificationCount")
        @Expose
        private int notificationCount;
        @SerializedName("jobRecommendationcount")
        @Expose
        private int jobRecommendationcount;

        public Announcement getAnnouncement() {
            return announcement;
        }

        public int getJobRecommendationcount() {
            return jobRecommendationcount;
        }

        public int getNotificationCount() {
            return notificationCount;
        }
    }

    public static class Announcement extends KSCBaseModel {

        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("isActive")
        @Expose
        private boolean isActive;
        @SerializedName("title")
        @Expose
        private KSCLMultiLangValue title;
        @SerializedName("description")
        @Expose
        private KSCLMultiLangValue description;

        public KSCLMultiLangValue getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public boolean getIsActive() {
            return isActive;
        }

        public KSCLMultiLangValue getTitle() {
            return title;
        }
    }
}
