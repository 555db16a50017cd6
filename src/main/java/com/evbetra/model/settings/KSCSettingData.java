/*
 * Groups the settings payload that Gson reads from one JSON object: a KSCSettings object, a home
 * page banner, and five lists of categories, hobbies and skills. Each list field stays null until
 * its key appears in the JSON. Three fields have two accessor pairs that differ only in the case
 * of the leading k, and both pairs read and write the same field.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCArticleTrendingCategory;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCHomePageBanner;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes each non-null field, so it succeeds only when
 * the objects held in those fields are themselves serializable.
 */
public class KSCSettingData extends KSCBaseModel implements Serializable {
    @Expose
    @SerializedName("settings")
    private KSCSettings kSCSettings;

    /**
     * The JSON key "jobFunctions" maps to a field named for job categories; the element type
     * KSCJobCategory decides how each array entry is parsed.
     */
    @Expose
    @SerializedName("jobFunctions")
    private List<KSCJobCategory> kSCJobCategories = null;

    @Expose
    @SerializedName("articleCategories")
    private List<KSCArticleCategory> kSCArticleCategories = null;

    @Expose
    @SerializedName("hobbies")
    private List<KSCHobbies> kSCHobbies = null;

    /**
     * Has a lower-case "ksc" prefix, unlike the neighbouring fields, which is why its accessors
     * are getKscKeySkills and setKscKeySkills.
     */
    @Expose
    @SerializedName("keySkills")
    private List<KSCKeySkills> kscKeySkills = null;

    /**
     * The only list here whose element type comes from com.evbetra.model rather than this package.
     */
    @Expose
    @SerializedName("trendingArticleCategories")
    private List<KSCArticleTrendingCategory> kSCTrendingCategories = null;

    /**
     * A single object, not a list; a JSON array under "homepagebanner" makes Gson throw.
     */
    @Expose
    @SerializedName("homepagebanner")
    private KSCHomePageBanner homepagebanner = null;

    public KSCHomePageBanner getHomepagebanner() {
        return homepagebanner;
    }

    public List<KSCArticleCategory> getKSCArticleCategories() {
        return kSCArticleCategories;
    }

    public List<KSCHobbies> getKSCHobbies() {
        return kSCHobbies;
    }

    public List<KSCJobCategory> getKSCJobCategories() {
        return kSCJobCategories;
    }

    public KSCSettings getKSCSettings() {
        return kSCSettings;
    }

    public List<KSCKeySkills> getKscKeySkills() {
        return kscKeySkills;
    }

    /**
     * Reads the same field as getKSCArticleCategories above, so either name returns the same
     * reference.
     */
    public List<KSCArticleCategory> getkSCArticleCategories() {
        return kSCArticleCategories;
    }

    public List<KSCJobCategory> getkSCJobCategories() {
        return kSCJobCategories;
    }

    public KSCSettings getkSCSettings() {
        return kSCSettings;
    }

    public List<KSCArticleTrendingCategory> getkSCTrendingCategories() {
        return kSCTrendingCategories;
    }

    public void setHomepagebanner(KSCHomePageBanner homepagebanner) {
        this.homepagebanner = homepagebanner;
    }

    public void setKSCArticleCategories(List<KSCArticleCategory> kSCArticleCategories) {
        this.kSCArticleCategories = kSCArticleCategories;
    }

    public void setKSCHobbies(List<KSCHobbies> kSCHobbies) {
        this.kSCHobbies = kSCHobbies;
    }

    public void setKSCJobCategories(List<KSCJobCategory> kSCJobCategories) {
        this.kSCJobCategories = kSCJobCategories;
    }

    public void setKSCSettings(KSCSettings kSCSettings) {
        this.kSCSettings = kSCSettings;
    }

    public void setKscKeySkills(List<KSCKeySkills> kscKeySkills) {
        this.kscKeySkills = kscKeySkills;
    }

    /**
     * Writes the same field as setKSCArticleCategories, so whichever of the two runs last wins.
     */
    public void setkSCArticleCategories(List<KSCArticleCategory> kSCArticleCategories) {
        this.kSCArticleCategories = kSCArticleCategories;
    }

    public void setkSCJobCategories(List<KSCJobCategory> kSCJobCategories) {
        this.kSCJobCategories = kSCJobCategories;
    }

    /**
     * Shares kSCSettings with setKSCSettings; calling both leaves the later value.
     */
    public void setkSCSettings(KSCSettings kSCSettings) {
        this.kSCSettings = kSCSettings;
    }

    public void setkSCTrendingCategories(List<KSCArticleTrendingCategory> kSCTrendingCategories) {
        this.kSCTrendingCategories = kSCTrendingCategories;
    }
}
