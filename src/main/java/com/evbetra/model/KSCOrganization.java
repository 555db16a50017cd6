/*
 * Describes an organization profile mapped from JSON by Gson, with private fields behind getters
 * and setters. Videos and photos arrive as two separate KSCMediaObject lists, and getMediaObjects
 * merges them into one new list while stamping each item's video flag. The isCompany flag is
 * reachable through two getter names and two setter names, all of which touch the same field.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KSCOrganization extends KSCBaseModel
{
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Boxed Boolean, so it is null when the JSON omits isCompany; getCompany and getIsCompany both
     * return this value, and setCompany and setIsCompany both overwrite it.
     */
    @SerializedName("isCompany")
    @Expose
    private Boolean isCompany;
    @SerializedName("logoUrl")
    @Expose
    private String logoUrl;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private Double phone;
    @SerializedName("phoneCode")
    @Expose
    private Integer phoneCode;
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("website")
    @Expose
    private String website;
    @Expose
    private List<KSCMediaObject> videos = null;
    @SerializedName("photos")
    @Expose
    private List<KSCMediaObject> photos = null;
    @SerializedName("location")
    @Expose
    private List<Double> location = null;

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public Boolean getCompany() {
        return isCompany;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsCompany() {
        return isCompany;
    }

    public List<Double> getLocation() {
        return location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Builds a fresh list on every call, with videos first and then photos, and skips whichever
     * list is null. It changes the shared objects themselves by setting their video flag: true for
     * entries from videos and false for those from photos. For example, two videos and three
     * photos give five entries, with the first two flagged as video; if both lists are null the
     * result is an empty list. An object present in both lists ends up flagged false, because the
     * photo pass runs last.
     */
    public List<KSCMediaObject> getMediaObjects() {
        List<KSCMediaObject> pObjects = new ArrayList<>();

        if(videos !=null) {
            for (KSCMediaObject pObject : videos) {
                pObject.setVideo(true);
                pObjects.add(pObject);
            }
        }

        if (photos !=null) {
            for (KSCMediaObject pObject : photos) {
                pObject.setVideo(false);
                pObjects.add(pObject);
            }
        }

        return pObjects;

    }

    public String getName() {
        return name;
    }

    public Double getPhone() {
        return phone;
    }

    public Integer getPhoneCode() {
        return phoneCode;
    }

    public List<KSCMediaObject> getPhotos() {
        return photos;
    }

    public Integer getRating() {
        return rating;
    }

    public List<KSCMediaObject> getVideos() {
        return videos;
    }

    public String getWebsite() {
        return website;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(Boolean company) {
        isCompany = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCompany(Boolean isCompany) {
        this.isCompany = isCompany;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(Double phone) {
        this.phone = phone;
    }

    /**
     * Takes a primitive int, which is boxed into the Integer field; the Integer overload below can
     * also store null.
     */
    public void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhotos(List<KSCMediaObject> photos) {
        this.photos = photos;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setVideos(List<KSCMediaObject> videos) {
        this.videos = videos;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setPhoneCode(Integer phoneCode) {
        this.phoneCode = phoneCode;
    }

}
