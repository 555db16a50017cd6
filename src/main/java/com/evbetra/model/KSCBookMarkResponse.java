/*
 * Maps the reply to a single bookmark action: meta plus a UserBookMarkData holding a deleted flag
 * and three strings, of which only the flag has a getter.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCBookMarkResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public UserBookMarkData data;
    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

    public static class UserBookMarkData implements Serializable {

        @SerializedName("isDeleted")
        @Expose
        private Boolean isDeleted;
        /**
         * Here "jobid" is read as a plain string.
         */
        @SerializedName("jobid")
        @Expose
        private String jobId;
        @SerializedName("user")
        @Expose
        private String userId;
        @SerializedName("_id")
        @Expose
        private String userID;

        public Boolean getDeleted() {
            return isDeleted;
        }
    }
}
