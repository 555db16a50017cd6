/*
 * Describes one country as read from JSON: code, ISO string, currency, a location as numbers, and
 * name and nationality as multi-language values. Alongside these it keeps a client-side check flag
 * that Gson neither reads nor writes. The accessors only get and set fields.
 */
package com.evbetra.model.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;

import java.util.List;

public class KSCCountry extends KSCBaseModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private KSCLMultiLangValue name;
    @SerializedName("nationality")
    @Expose
    private KSCLMultiLangValue nationality;
    @SerializedName("iso")
    @Expose
    private String iso;
    @SerializedName("location")
    @Expose
    private List<Double> location = null;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Marked transient, so Gson skips it both when parsing and when writing JSON; it is false on
     * every new or parsed instance and holds only what setLocationCheckStatus last stored.
     */
    private transient boolean locationCheckedStatus;

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIso() {
        return iso;
    }

    public List<Double> getLocation() {
        return location;
    }

    /**
     * Reads the flag written by setLocationCheckStatus further down.
     */
    public boolean getLocationCheckedStatus() {
        return locationCheckedStatus;
    }

    public KSCLMultiLangValue getName() {
        return name;
    }

    public KSCLMultiLangValue getNationality() {
        return nationality;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public void setLocationCheckStatus(boolean locationCheckedStatus) {
        this.locationCheckedStatus = locationCheckedStatus;
    }

    public void setName(KSCLMultiLangValue name) {
        this.name = name;
    }

    public void setNationality(KSCLMultiLangValue nationality) {
        this.nationality = nationality;
    }
}
