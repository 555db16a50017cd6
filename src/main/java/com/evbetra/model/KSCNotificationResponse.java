/*
 * Holds one notification record read from or written to JSON through Gson, pairing each private
 * field with a @SerializedName key and with plain getters and setters that store and return the
 * same references without copying. The localized title and message are held as KSCLMultiLangValue
 * objects, while the target list carries plain strings.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KSCNotificationResponse extends KSCBaseModel
{

    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * The JSON key _id is renamed to id here, so callers read it through getId.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("job")
    @Expose
    private String job;
    @SerializedName("message")
    @Expose
    private KSCLMultiLangValue message;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Stays null, not an empty list, when the JSON has no target key, so check it before
     * iterating.
     */
    @SerializedName("target")
    @Expose
    private List<String> target = null;
    @SerializedName("title")
    @Expose
    private KSCLMultiLangValue title;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Bound to the __v key; as an Integer it is null, not 0, when the key is absent.
     */
    @SerializedName("__v")
    @Expose
    private Integer v;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getJob() {
        return job;
    }

    public KSCLMultiLangValue getMessage() {
        return message;
    }

    public String getSource() {
        return source;
    }

    public List<String> getTarget() {
        return target;
    }

    public KSCLMultiLangValue getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getV() {
        return v;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setMessage(KSCLMultiLangValue message) {
        this.message = message;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(List<String> target) {
        this.target = target;
    }

    public void setTitle(KSCLMultiLangValue title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setV(Integer v) {
        this.v = v;
    }

}
