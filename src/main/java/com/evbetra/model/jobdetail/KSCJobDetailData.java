/*
 * Holds one job record that Gson parses from the data key of a job-detail response, with text
 * fields as KSCLMultiLangValue, media as two lists and provider as a nested KSCProvider. Most
 * members are plain getters and setters. getMediaObjects and getWorkGalleryMediaObjects hold the
 * only logic: they merge videos and photos into one new list and set each item's video flag on the
 * way. That flag is set on the shared KSCMediaObject instances, so calling either method also
 * changes the items held in videos and photos.
 */
package com.evbetra.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCBrand;
import com.evbetra.model.KSCLMultiLangValue;
import com.evbetra.model.KSCMediaObject;
import com.evbetra.model.settings.KSCProvider;

import java.util.ArrayList;
import java.util.List;

public class KSCJobDetailData extends KSCBaseModel {

    /**
     * Typed as List<Object>, so Gson fills each element in its generic form: String, Double for
     * numbers, and maps or lists for nested JSON.
     */
    @SerializedName("tags")
    @Expose
    private List<Object> tags = null;
    /**
     * Boxed Boolean, so it is null when the key is missing; unboxing it into a boolean without a
     * null check throws NullPointerException.
     */
    @SerializedName("isFeatured")
    @Expose
    private Boolean isFeatured;
    /**
     * Read back through getBookMark; like isFeatured, it is null when the key is absent.
     */
    @SerializedName("bookmarked")
    @Expose
    private Boolean bookmarked;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("applicationStatus")
    @Expose
    private String applicationStatus;
    @SerializedName("shareUrl")
    @Expose
    private String shareUrl;
    /**
     * Videos and photos stay separate here; the merging getters combine them and put videos first.
     */
    @SerializedName("videos")
    @Expose
    private List<KSCMediaObject> videos = null;
    @SerializedName("title")
    @Expose
    private KSCLMultiLangValue title;
    @SerializedName("address")
    @Expose
    private KSCLMultiLangValue address;
    @SerializedName("city")
    @Expose
    private KSCLMultiLangValue city;
    @SerializedName("description")
    @Expose
    private KSCLMultiLangValue description;
    @SerializedName("photos")
    @Expose
    private List<KSCMediaObject> photos = null;
    @SerializedName("redirectionUrl")
    @Expose
    private String redirectionUrl;
    /**
     * Kept as the raw list of numbers from the JSON; nothing here checks its length or what each
     * position means.
     */
    @SerializedName("location")
    @Expose
    private List<Double> location = null;
    /**
     * The JSON key is _id; SerializedName maps it to the field id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("organization")
    @Expose
    private String organization;
    @SerializedName("appliedOn")
    @Expose
    private String appliedOn;
    /**
     * Boxed Integer, so it is null when the key is absent; Gson rejects a fractional number here
     * with a parse error instead of rounding it.
     */
    @SerializedName("salary")
    @Expose
    private Integer salary;
    @SerializedName("salaryRange")
    @Expose
    private String salaryRange;
    /**
     * Unlike its neighbours, brand has SerializedName but no Expose. A Gson built to read only
     * exposed fields leaves it null, while a default Gson reads it.
     */
    @SerializedName("brand")
    private KSCBrand brand;
    /**
     * Read as a nested object here, while KSCJobDetailDataAcceptDecline reads the same key as a
     * string.
     */
    @SerializedName("provider")
    @Expose
    private KSCProvider provider;
    @SerializedName("workSlot")
    @Expose
    private String workSlot;
    @SerializedName("applicationId")
    @Expose
    private String applicationId;
    @SerializedName("categoryDetail")
    @Expose
    private KSCCategoryDetail categoryDetail;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("appliedCount")
    @Expose
    private Integer appliedCount;
    @SerializedName("publishDate")
    @Expose
    private String publishDate;

    public KSCLMultiLangValue getAddress() {
        return address;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public Integer getAppliedCount() {
        return appliedCount;
    }

    public String getAppliedOn() {
        return appliedOn;
    }

    /**
     * Returns the bookmarked field, which is null when the response had no bookmarked key.
     */
    public Boolean getBookMark() {
        return bookmarked;
    }

    public KSCBrand getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public KSCCategoryDetail getCategoryDetail() {
        return categoryDetail;
    }

    public KSCLMultiLangValue getCity() {
        return city;
    }

    public String getCurrency() {
        return currency;
    }

    public KSCLMultiLangValue getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public List<Double> getLocation() {
        return location;
    }

    /**
     * Builds a fresh list on each call. Each video is flagged with setVideo(true) and added, then
     * each photo is flagged with setVideo(false) and added. For two videos and three photos it
     * returns five items, and the first two are flagged as video. A null list is skipped, so if
     * both are null the result is empty, never null. A null element inside either list throws at
     * setVideo.
     */
    public List<KSCMediaObject> getMediaObjects() {
        List<KSCMediaObject> objects = new ArrayList<>();
        if (videos != null) {
            for (KSCMediaObject video : videos) {
                video.setVideo(true);
                objects.add(video);
            }
        }
        if (photos != null) {
            for (KSCMediaObject photo : photos) {
                photo.setVideo(false);
                objects.add(photo);
            }
        }
        return objects;
    }


    public String getNationality() {
        return nationality;
    }

    public String getOrganization() {
        return organization;
    }

    public List<KSCMediaObject> getPhotos() {
        return photos;
    }

    public KSCProvider getProvider() {
        return provider;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public Integer getSalary() {
        return salary;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStatus() {
        return status;
    }

    public List<Object> getTags() {
        return tags;
    }

    public KSCLMultiLangValue getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<KSCMediaObject> getVideos() {
        return videos;
    }

    /**
     * Runs the same steps as getMediaObjects and returns the same list in the same order, videos
     * before photos; keep both methods in step when changing the merge.
     */
    public List<KSCMediaObject> getWorkGalleryMediaObjects() {
        List<KSCMediaObject> objects = new ArrayList<>();
        if (videos != null) {
            for (KSCMediaObject video : videos) {
                video.setVideo(true);
                objects.add(video);
            }
        }
        if (photos != null) {
            for (KSCMediaObject photo : photos) {
                photo.setVideo(false);
                objects.add(photo);
            }
        }
        return objects;
    }

    public String getWorkSlot() {
        return workSlot;
    }

    public void setAddress(KSCLMultiLangValue address) {
        this.address = address;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setAppliedCount(Integer appliedCount) {
        this.appliedCount = appliedCount;
    }

    public void setAppliedOn(String appliedOn) {
        this.appliedOn = appliedOn;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryDetail(KSCCategoryDetail categoryDetail) {
        this.categoryDetail = categoryDetail;
    }

    public void setCity(KSCLMultiLangValue city) {
        this.city = city;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(KSCLMultiLangValue description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getLocation.
     */
    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    /**
     * Replacing photos or videos changes what the next merge call returns, and that call also sets
     * the video flag on the new items.
     */
    public void setPhotos(List<KSCMediaObject> photos) {
        this.photos = photos;
    }

    public void setProvider(KSCProvider provider) {
        this.provider = provider;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public void setSalary(Integer salary) {
        this.salary = salary;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public void setTitle(KSCLMultiLangValue title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Accepts null, which the merge getters treat as no videos.
     */
    public void setVideos(List<KSCMediaObject> videos) {
        this.videos = videos;
    }
}
