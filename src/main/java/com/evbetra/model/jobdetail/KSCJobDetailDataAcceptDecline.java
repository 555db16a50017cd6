/*
 * Holds the job record nested inside an accept or decline result; Gson parses it from the job key
 * of KSCJobDetailDataAcceptReject. It carries most of the same keys as KSCJobDetailData, but it
 * has no isFeatured, bookmarked or categoryDetail field and reads provider as a plain string. The
 * two media getters hold the only logic: they merge videos and photos into a new list and set each
 * item's video flag. Setting that flag also changes the items still held in the two source lists.
 */
package com.evbetra.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCBrand;
import com.evbetra.model.KSCLMultiLangValue;
import com.evbetra.model.KSCMediaObject;

import java.util.ArrayList;
import java.util.List;

public class KSCJobDetailDataAcceptDecline extends KSCBaseModel {

    /**
     * Elements arrive in Gson's generic forms, such as String, Double, maps and lists, because the
     * element type is Object.
     */
    @SerializedName("tags")
    @Expose
    private List<Object> tags = null;
    /**
     * This status belongs to the job itself; KSCJobDetailDataAcceptReject keeps its own status
     * beside this nested record.
     */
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
     * Left null when the key is absent, and the merge getters then add no videos.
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
     * Raw numbers as sent; nothing here checks their count or order.
     */
    @SerializedName("location")
    @Expose
    private List<Double> location = null;
    /**
     * The JSON key _id lands in id.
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
     * Boxed, so an absent salary stays null rather than 0.
     */
    @SerializedName("salary")
    @Expose
    private Integer salary;
    @SerializedName("salaryRange")
    @Expose
    private String salaryRange;
    /**
     * Carries no Expose, so it is filled only when the Gson in use does not require that
     * annotation.
     */
    @SerializedName("brand")
    private KSCBrand brand;
    /**
     * A String here. Gson accepts a JSON string or plain value under provider but fails on an
     * object, which KSCJobDetailData would read as KSCProvider.
     */
    @SerializedName("provider")
    @Expose
    private String provider;
    @SerializedName("workSlot")
    @Expose
    private String workSlot;
    @SerializedName("applicationId")
    @Expose
    private String applicationId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Boxed Integer that is null when the key is absent, so unboxing it without a null check
     * throws.
     */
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

    public KSCBrand getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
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

    public List<Double> getLocation() {
        return location;
    }

    /**
     * Returns a new list on each call. Videos come first, each flagged with setVideo(true), then
     * photos, each flagged with setVideo(false). One video and no photos key give a one-item list
     * flagged as video. If both lists are null the result is empty rather than null. A null
     * element in either list throws at setVideo.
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

    /**
     * Returns the provider string as parsed, with no lookup into a provider object.
     */
    public String getProvider() {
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
     * Takes the same steps as getMediaObjects and gives the same result, also changing the video
     * flag of the shared items; keep both in step when changing the merge.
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

    /**
     * Stores the caller's list itself, so later edits to that list show through getLocation.
     */
    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    /**
     * A new photos list is merged, and its items are flagged again, on the next media getter call.
     */
    public void setPhotos(List<KSCMediaObject> photos) {
        this.photos = photos;
    }

    /**
     * Takes the plain provider string; this class has no object form for provider.
     */
    public void setProvider(String provider) {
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
     * Null is allowed and counts as no videos in the merge getters.
     */
    public void setVideos(List<KSCMediaObject> videos) {
        this.videos = videos;
    }
}
