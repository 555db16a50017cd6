/*
 * Describes a subscription returned by the server: a URL, the service package it covers, an amount
 * with currency, an expiry kept as a raw string, and a posts count. SubscriptionResponse holds one
 * under "data"; the accessors only store and return fields.
 */
package com.evbetra.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {

    @SerializedName("url")
    @Expose
    private String url;
    /**
     * A full ServicePackage object, unlike TransactionRecord, where "service" is read as a plain
     * string.
     */
    @SerializedName("service")
    @Expose
    private ServicePackage service;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Not parsed into a date; callers must parse the string themselves.
     */
    @SerializedName("expiry")
    @Expose
    private String expiry;
    @SerializedName("posts")
    @Expose
    private Integer posts;

    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExpiry() {
        return expiry;
    }

    public Integer getPosts() {
        return posts;
    }

    public ServicePackage getService() {
        return service;
    }

    public String getUrl() {
        return url;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setPosts(Integer posts) {
        this.posts = posts;
    }

    public void setService(ServicePackage service) {
        this.service = service;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
