/*
 * Gson model for a settings payload that mixes filter option lists, salary data, version and
 * access settings, per-role configs, suspension slots and multilingual page URLs. Gson fills each
 * field directly from its JSON key, and nothing here computes or checks a value, so any list or
 * object is null when its key is missing. Several fields have two accessors under different names
 * that read or write the same field, so a write through one is seen through the other. Fields
 * without @Expose are filled only when the Gson instance does not restrict itself to exposed
 * fields.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;
import com.evbetra.model.KSCSuspendData;
import com.evbetra.model.LocalizedOption;
import com.evbetra.model.TextRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterSettings extends KSCBaseModel implements Serializable {

    /**
     * Read from the "jobTypes" key; only the annotation ties it to JSON, so the Java name can
     * change while the string must keep matching the payload.
     */
    @SerializedName("jobTypes")
    @Expose
    private List<KSCJobType> kSCJobTypes = null;
    /**
     * The key is the singular "languageKnown", while the field and accessors use the plural.
     */
    @SerializedName("languageKnown")
    @Expose
    private List<KSCLanguageCategory> languagesKnown;
    /**
     * Residential and marital statuses reuse the KSCWorkSlot type, so they parse with whatever
     * fields that type declares.
     */
    @SerializedName("residentialStatus")
    @Expose
    private List<KSCWorkSlot> residentialStatusList;
    @SerializedName("maritalStatus")
    @Expose
    private List<KSCWorkSlot> maritalStatusList;
    @SerializedName("workSlot")
    @Expose
    private List<KSCWorkSlot> workSlot;
    @SerializedName("profileStrength")
    @Expose
    private List<KSCProfileStrength> profileStrength = null;
    /**
     * A single boxed radius value, separate from the radius_filter option list below; it is null
     * when the key is absent.
     */
    @SerializedName("radius")
    @Expose
    private Integer radius;
    @SerializedName("radius_filter")
    private ArrayList<LocalizedOption> radiusFilter = null;
    @SerializedName("freshness")
    private ArrayList<LocalizedOption> freshness = null;
    @SerializedName("seekerExperience")
    private ArrayList<LocalizedOption> seekerExperience = null;
    /**
     * Unlike its neighbours, this list holds TextRange entries rather than LocalizedOption
     * entries.
     */
    @SerializedName("experience")
    private ArrayList<TextRange> experience = null;
    @SerializedName("drivingLicense")
    private ArrayList<LocalizedOption> drivingLicense = null;
    @SerializedName("gender")
    private ArrayList<LocalizedOption> gender = null;

    @SerializedName("versionSettings")
    @Expose
    private KSCVersionSettings versionSettings;

    /**
     * Backs both the getKSCAccessRights/getkSCAccessRights getters and both matching setters.
     */
    @SerializedName("accessRights")
    @Expose
    private KSCAccessRights kSCAccessRights;
    @SerializedName("configs")
    @Expose
    private KSCConfigs kSCConfigs;

    /**
     * Read from the "suspendUserSlots" key; the Java name differs from the key.
     */
    @Expose
    @SerializedName("suspendUserSlots")
    private List<KSCSuspendData> suspendDetailsList = null;

    /**
     * These URL fields are KSCLMultiLangValue objects rather than plain strings; contactEmail is
     * the one plain String in this group.
     */
    @Expose
    @SerializedName("aboutUsUrl")
    private KSCLMultiLangValue aboutUsUrl;
    @Expose
    @SerializedName("termsUrl")
    private KSCLMultiLangValue termsUrl;
    @Expose
    @SerializedName("privacyPolicyUrl")
    private KSCLMultiLangValue privacyPolicyUrl;
    @Expose
    @SerializedName("disclaimerUrl")
    private KSCLMultiLangValue disclaimerUrl;
    @Expose
    @SerializedName("contactEmail")
    private String contactEmail;
    /**
     * Backs both the culturalObligationsUrl accessors and the contentKnowledgeUrl accessors.
     */
    @Expose
    @SerializedName("culturalObligationsUrl")
    private KSCLMultiLangValue culturalObligationsUrl;
    /**
     * Holds the seeker and provider status lists defined in KSCApplicationStatus.
     */
    @Expose
    @SerializedName("applicationStatus")
    private KSCApplicationStatus applicationStatus;

    /**
     * Three salary lists sit side by side: salary comes from "salary", salaryData from
     * "salaryRanges", and kSCSalaryRanges has no annotations. This one has a getter but no setter,
     * so only deserialization assigns it.
     */
    @Expose
    @SerializedName("salary")
    private ArrayList<SalaryRange> salary;
    private List<SalaryRange> kSCSalaryRanges = null;

    @Expose
    @SerializedName("salaryRanges")
    private ArrayList<SalaryRange> salaryData;

    /**
     * A boxed Boolean, so it can be null, and that matters for the primitive getter
     * isShowSalaryFilter.
     */
    @Expose
    @SerializedName("showSalaryFilter")
    private Boolean showSalaryFilter;

    public KSCLMultiLangValue getAboutUsUrl() {
        return aboutUsUrl;
    }

    public KSCApplicationStatus getApplicationStatus() {
        return applicationStatus;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * Returns culturalObligationsUrl, the same field getCulturalObligationsUrl returns.
     */
    public KSCLMultiLangValue getContentKnowledgeUrl() {
        return culturalObligationsUrl;
    }

    public KSCLMultiLangValue getCulturalObligationsUrl() {
        return culturalObligationsUrl;
    }

    public KSCLMultiLangValue getDisclaimerUrl() {
        return disclaimerUrl;
    }

    public ArrayList<LocalizedOption> getDrivingLicense() {
        return drivingLicense;
    }

    public ArrayList<TextRange> getExperience() {
        return experience;
    }

    public ArrayList<LocalizedOption> getFreshness() {
        return freshness;
    }

    public ArrayList<LocalizedOption> getGender() {
        return gender;
    }

    /**
     * This getter and getKSCConfigs, getKSCJobTypes and getKSCSalaryRanges each have a
     * lower-case-k twin further down that returns the same field, so either spelling sees the same
     * value.
     */
    public KSCAccessRights getKSCAccessRights() {
        return kSCAccessRights;
    }

    public KSCConfigs getKSCConfigs() {
        return kSCConfigs;
    }

    public List<KSCJobType> getKSCJobTypes() {
        return kSCJobTypes;
    }

    public List<SalaryRange> getKSCSalaryRanges() {
        return kSCSalaryRanges;
    }

    public List<KSCLanguageCategory> getLanguagesKnown() {
        return languagesKnown;
    }

    public List<KSCWorkSlot> getMaritalStatusList() {
        return maritalStatusList;
    }

    public KSCLMultiLangValue getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public List<KSCProfileStrength> getProfileStrength() {
        return profileStrength;
    }

    /**
     * Returns the boxed value; a caller that unboxes it gets a NullPointerException when "radius"
     * was absent.
     */
    public Integer getRadius() {
        return radius;
    }

    public ArrayList<LocalizedOption> getRadiusFilter() {
        return radiusFilter;
    }

    public List<KSCWorkSlot> getResidentialStatusList() {
        return residentialStatusList;
    }

    /**
     * Returns the list parsed from "salary", not the "salaryRanges" data or kSCSalaryRanges.
     */
    public ArrayList<SalaryRange> getSalary() {
        return salary;
    }

    /**
     * Returns the list parsed from the "salaryRanges" key.
     */
    public ArrayList<SalaryRange> getSalaryData() {
        return salaryData;
    }

    public ArrayList<LocalizedOption> getSeekerExperience() {
        return seekerExperience;
    }

    /**
     * Returns the boxed flag as stored, null included, so callers can tell "absent" from false.
     */
    public Boolean getShowSalaryFilter() {
        return showSalaryFilter;
    }

    public List<KSCSuspendData> getSuspendDetailsList() {
        return suspendDetailsList;
    }

    public KSCLMultiLangValue getTermsUrl() {
        return termsUrl;
    }

    public KSCVersionSettings getVersionSettings() {
        return versionSettings;
    }

    public List<KSCWorkSlot> getWorkSlot() {
        return workSlot;
    }

    /**
     * Lower-case-k twin of getKSCAccessRights that reads the same field.
     */
    public KSCAccessRights getkSCAccessRights() {
        return kSCAccessRights;
    }

    public KSCConfigs getkSCConfigs() {
        return kSCConfigs;
    }

    public List<KSCJobType> getkSCJobTypes() {
        return kSCJobTypes;
    }

    public List<SalaryRange> getkSCSalaryRanges() {
        return kSCSalaryRanges;
    }

    /**
     * Auto-unboxes showSalaryFilter, so it throws NullPointerException when the flag is null, for
     * example when "showSalaryFilter" was missing from the JSON and no setter has run since.
     */
    public boolean isShowSalaryFilter() {
        return showSalaryFilter;
    }

    public void setAboutUsUrl(KSCLMultiLangValue aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public void setApplicationStatus(KSCApplicationStatus applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    /**
     * Writes culturalObligationsUrl, the same field setCulturalObligationsUrl writes.
     */
    public void setContentKnowledgeUrl(KSCLMultiLangValue culturalObligationsUrl) {
        this.culturalObligationsUrl = culturalObligationsUrl;
    }

    public void setCulturalObligationsUrl(KSCLMultiLangValue culturalObligationsUrl) {
        this.culturalObligationsUrl = culturalObligationsUrl;
    }

    public void setDisclaimerUrl(KSCLMultiLangValue disclaimerUrl) {
        this.disclaimerUrl = disclaimerUrl;
    }

    /**
     * This setter and setkSCAccessRights write the same field; the configs, job-types and
     * salary-range setter pairs work the same way.
     */
    public void setKSCAccessRights(KSCAccessRights kSCAccessRights) {
        this.kSCAccessRights = kSCAccessRights;
    }

    public void setKSCConfigs(KSCConfigs kSCConfigs) {
        this.kSCConfigs = kSCConfigs;
    }

    public void setKSCJobTypes(List<KSCJobType> kSCJobTypes) {
        this.kSCJobTypes = kSCJobTypes;
    }

    public void setKSCSalaryRanges(List<SalaryRange> kSCSalaryRanges) {
        this.kSCSalaryRanges = kSCSalaryRanges;
    }

    public void setLanguagesKnown(List<KSCLanguageCategory> languagesKnown) {
        this.languagesKnown = languagesKnown;
    }

    public void setMaritalStatusList(List<KSCWorkSlot> maritalStatusList) {
        this.maritalStatusList = maritalStatusList;
    }

    public void setPrivacyPolicyUrl(KSCLMultiLangValue privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setProfileStrength(List<KSCProfileStrength> profileStrength) {
        this.profileStrength = profileStrength;
    }

    public void setResidentialStatusList(List<KSCWorkSlot> residentialStatusList) {
        this.residentialStatusList = residentialStatusList;
    }

    /**
     * Replaces only the list parsed from "salaryRanges"; the "salary" list stays as it was.
     */
    public void setSalaryData(ArrayList<SalaryRange> salaryData) {
        this.salaryData = salaryData;
    }

    /**
     * Boxed overload: it accepts null, which later makes isShowSalaryFilter throw. A literal true
     * or false resolves to the boolean overload below instead.
     */
    public void setShowSalaryFilter(Boolean showSalaryFilter) {
        this.showSalaryFilter = showSalaryFilter;
    }

    public void setSuspendDetailsList(List<KSCSuspendData> suspendDetailsList) {
        this.suspendDetailsList = suspendDetailsList;
    }

    public void setTermsUrl(KSCLMultiLangValue termsUrl) {
        this.termsUrl = termsUrl;
    }

    public void setVersionSettings(KSCVersionSettings versionSettings) {
        this.versionSettings = versionSettings;
    }

    public void setWorkSlot(List<KSCWorkSlot> workSlot) {
        this.workSlot = workSlot;
    }

    public void setkSCAccessRights(KSCAccessRights kSCAccessRights) {
        this.kSCAccessRights = kSCAccessRights;
    }

    public void setkSCConfigs(KSCConfigs kSCConfigs) {
        this.kSCConfigs = kSCConfigs;
    }

    public void setkSCJobTypes(List<KSCJobType> kSCJobTypes) {
        this.kSCJobTypes = kSCJobTypes;
    }

    public void setkSCSalaryRanges(List<SalaryRange> kSCSalaryRanges) {
        this.kSCSalaryRanges = kSCSalaryRanges;
    }

    /**
     * Primitive overload, chosen for boolean arguments; it boxes the flag, so the field is
     * non-null after this call.
     */
    public void setShowSalaryFilter(boolean flag) {
        this.showSalaryFilter = flag;
    }
}
