/*
 * Holds filter setting data read from one JSON object: job and article category lists, trending
 * article categories and a FilterSettings block. Several accessors come in two spellings, one with
 * "KSC" and one with "kSC". Each pair reads or writes the same field, so a change made through
 * either spelling is seen by both. jobCategories can only be filled from JSON, since it has no
 * setter.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.settings.FilterSettings;
import com.evbetra.model.settings.KSCArticleCategory;
import com.evbetra.model.settings.KSCJobCategory;

import java.io.Serializable;
import java.util.List;

public class FilterSettingData extends KSCBaseModel implements Serializable{
    /**
     * The JSON key "jobFunctions" fills this list. The key "jobCategories" goes to the separate
     * jobCategories field below, and both hold KSCJobCategory items.
     */
    @SerializedName("jobFunctions")
    @Expose
    private List<KSCJobCategory> kSCJobCategories = null;

    @SerializedName("articleCategories")
    @Expose
    private List<KSCArticleCategory> kSCArticleCategories = null;

    @SerializedName("jobCategories")
    @Expose
    private List<KSCJobCategory> jobCategories = null;

    @SerializedName("settings")
    @Expose
    private FilterSettings kSCSettings;

    /**
     * Trending categories hold KSCArticleTrendingCategory, a different item type from
     * articleCategories, and have only the lower-case kSC accessors.
     */
    @SerializedName("trendingArticleCategories")
    @Expose
    private List<KSCArticleTrendingCategory> kSCTrendingCategories = null;

    public List<KSCJobCategory> getJobCategories() {
        return jobCategories;
    }

    public List<KSCArticleCategory> getKSCArticleCategories() {
        return kSCArticleCategories;
    }

    public List<KSCJobCategory> getKSCJobCategories() {
        return kSCJobCategories;
    }

    public FilterSettings getKSCSettings() {
        return kSCSettings;
    }

    /**
     * Returns the same field as getKSCArticleCategories.
     */
    public List<KSCArticleCategory> getkSCArticleCategories() {
        return kSCArticleCategories;
    }

    public List<KSCJobCategory> getkSCJobCategories() {
        return kSCJobCategories;
    }

    public FilterSettings getkSCSettings() {
        return kSCSettings;
    }

    public List<KSCArticleTrendingCategory> getkSCTrendingCategories() {
        return kSCTrendingCategories;
    }

    public void setKSCArticleCategories(List<KSCArticleCategory> kSCArticleCategories) {
        this.kSCArticleCategories = kSCArticleCategories;
    }

    public void setKSCJobCategories(List<KSCJobCategory> kSCJobCategories) {
        this.kSCJobCategories = kSCJobCategories;
    }

    public void setKSCSettings(FilterSettings kSCSettings) {
        this.kSCSettings = kSCSettings;
    }

    public void setkSCArticleCategories(List<KSCArticleCategory> kSCArticleCategories) {
        this.kSCArticleCategories = kSCArticleCategories;
    }

    public void setkSCJobCategories(List<KSCJobCategory> kSCJobCategories) {
        this.kSCJobCategories = kSCJobCategories;
    }

    public void setkSCSettings(FilterSettings kSCSettings) {
        this.kSCSettings = kSCSettings;
    }

    public void setkSCTrendingCategories(List<KSCArticleTrendingCategory> kSCTrendingCategories) {
        this.kSCTrendingCategories = kSCTrendingCategories;
    }
}
