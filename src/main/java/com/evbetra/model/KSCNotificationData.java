package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the notification list: the pushed notification plus its status and, for article
 * notifications, the article id.
 */
public class KSCNotificationData extends KSCNotificationResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("articleId")
    @Expose
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public String getStatus() {
        return status;
    }
}
