/*
 * Holds app-wide settings that Gson fills from a JSON object, each field bound to the key in its
 * @SerializedName. Most entries are option lists of id and multilingual text pairs (KSCWorkSlot),
 * link values, feature flags and nested config objects, and the class does no parsing or checking
 * of its own. Getters hand back the stored reference as is. Several accessor pairs share one
 * field: the KSC and k-prefixed accessors for access rights, configs, job types and salary ranges,
 * and the content knowledge and cultural obligations accessors, so a write through one name is
 * seen through the other.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;
import com.evbetra.model.KSCSuspendData;
import com.evbetra.model.TextRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because it implements Serializable, every object placed in its fields must also be serializable
 * for Java serialization of the whole settings object to succeed.
 */
public class KSCSettings  extends KSCBaseModel implements Serializable {

    /**
     * Gender options as id and text pairs; this stays null when the key is absent from the JSON,
     * since the field has no initializer.
     */
    @SerializedName("gender")
    @Expose
    private List<KSCWorkSlot> genderList;

    @SerializedName("maritalStatus")
    @Expose
    private List<KSCWorkSlot> maritalStatusList;

    @SerializedName("residentialStatus")
    @Expose
    private List<KSCWorkSlot> residentialStatusList;

    @SerializedName("education")
    @Expose
    private List<KSCWorkSlot> education;

    @SerializedName("drivingLicense")
    @Expose
    private List<KSCWorkSlot> drivingLicenseList;

    @SerializedName("languageKnown")
    @Expose
    private List<KSCLanguageCategory> languagesKnown;

    /**
     * The explicit null matches the default, so a missing jobTypes key leaves null rather than an
     * empty list, and callers must check before iterating.
     */
    @SerializedName("jobTypes")
    @Expose
    private List<KSCJobType> kSCJobTypes = null;

    @SerializedName("salaryRanges")
    @Expose
    private List<SalaryRange> kSCSalaryRanges = null;

    @SerializedName("profileStrength")
    @Expose
    private List<KSCProfileStrength> profileStrength = null;

    @SerializedName("aboutUsUrl")
    @Expose
    private KSCLMultiLangValue aboutUsUrl;

    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;

    @SerializedName("applicationStatus")
    @Expose
    private KSCApplicationStatus applicationStatus;

    /**
     * Boxed Integer, so a missing radius key leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("radius")
    @Expose
    private Integer radius;

    /**
     * This and the other Boolean flags stay null when their keys are absent; null differs from
     * false, so a test such as Boolean.TRUE.equals(flag) treats a missing flag as off.
     */
    @SerializedName("jobPost")
    @Expose
    private Boolean jobPost;

    @SerializedName("culturalObligationsUrl")
    @Expose
    private KSCLMultiLangValue culturalObligationsUrl;

    @SerializedName("disclaimerUrl")
    @Expose
    private KSCLMultiLangValue disclaimerUrl;

    @SerializedName("privacyPolicyUrl")
    @Expose
    private KSCLMultiLangValue privacyPolicyUrl;

    @SerializedName("shareUrl")
    @Expose
    private KSCShareUrl shareUrl;

    @SerializedName("skipOtpScreen")
    @Expose
    private Boolean skipOtpScreen;

    @SerializedName("skipAccountDelete")
    @Expose
    private Boolean skipAccountDelete;

    @SerializedName("termsUrl")
    @Expose
    private KSCLMultiLangValue termsUrl;

    @SerializedName("versionSettings")
    @Expose
    private KSCVersionSettings versionSettings;

    /**
     * Work slot options reuse the same id and text type as the personal detail lists above.
     */
    @SerializedName("workSlot")
    @Expose
    private List<KSCWorkSlot> workSlot;

    @SerializedName("accessRights")
    @Expose
    private KSCAccessRights kSCAccessRights;

    @SerializedName("configs")
    @Expose
    private KSCConfigs kSCConfigs;

    /**
     * expYears and experienceYears come from separate keys into separate fields; nothing here
     * derives one from the other, so each must be read through its own getter.
     */
    @SerializedName("expYears")
    @Expose
    private ArrayList<String> expInYears;

    @SerializedName("experienceYears")
    @Expose
    private ArrayList<String> expInYearsUpdated;

    /**
     * The month lists work the same way: expMonths and experienceMonths are independent.
     */
    @SerializedName("expMonths")
    @Expose
    private ArrayList<String> expInMonths;

    @SerializedName("experienceMonths")
    @Expose
    private ArrayList<String> expInMonthsUpdated;

    @SerializedName("experience")
    private ArrayList<TextRange> experience = null;

    @SerializedName("showSalaryFilter")
    @Expose
    private Boolean showSalaryFilter;

    /**
     * Suspension entries read from the suspendUserSlots key; null when that key is absent.
     */
    @SerializedName("suspendUserSlots")
    @Expose
    private List<KSCSuspendData> suspendDetailsList = null;


    /**
     * Returns the stored reference itself, as every getter below does, so changes a caller makes
     * to a returned list or object are seen through this instance.
     */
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
     * The content knowledge URL shares its value with the cultural obligations URL.
     * @return culturalObligationsUrl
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

    public List<KSCWorkSlot> getDrivingLicenseList() {
        return drivingLicenseList;
    }

    public List<KSCWorkSlot> getEducation() {
        return education;
    }

    public ArrayList<String> getExpInMonths() {
        return expInMonths;
    }

    public ArrayList<String> getExpInMonthsUpdated() {
        return expInMonthsUpdated;
    }

    public ArrayList<String> getExpInYears() {
        return expInYears;
    }

    public ArrayList<String> getExpInYearsUpdated() {
        return expInYearsUpdated;
    }

    public ArrayList<TextRange> getExperience() {
        return experience;
    }

    public List<KSCWorkSlot> getGenderList() {
        return genderList;
    }

    public Boolean getJobPost() {
        return jobPost;
    }

    /**
     * Reads the same field as getkSCAccessRights; the configs, job types and salary ranges getters
     * come in the same KSC and k-prefixed pairs over one shared field.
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

    public Integer getRadius() {
        return radius;
    }

    public List<KSCWorkSlot> getResidentialStatusList() {
        return residentialStatusList;
    }

    public KSCShareUrl getShareUrl() {
        return shareUrl;
    }

    public Boolean getShowSalaryFilter() {
        return showSalaryFilter;
    }

    public Boolean getSkipAccountDelete() {
        return skipAccountDelete;
    }

    public Boolean getSkipOtpScreen() {
        return skipOtpScreen;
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
     * Unboxes showSalaryFilter, so it throws NullPointerException when the flag was absent from
     * the JSON or set to null, whereas getShowSalaryFilter returns the null.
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
     * Writes culturalObligationsUrl, so after this call getCulturalObligationsUrl and
     * getContentKnowledgeUrl both return methodKnowledgeUrl.
     */
    public void setContentKnowledgeUrl(KSCLMultiLangValue methodKnowledgeUrl) {
        this.culturalObligationsUrl = methodKnowledgeUrl;
    }

    public void setCulturalObligationsUrl(KSCLMultiLangValue culturalObligationsUrl) {
        this.culturalObligationsUrl = culturalObligationsUrl;
    }

    public void setDisclaimerUrl(KSCLMultiLangValue disclaimerUrl) {
        this.disclaimerUrl = disclaimerUrl;
    }

    public void setDrivingLicenseList(List<KSCWorkSlot> drivingLicenseList) {
        this.drivingLicenseList = drivingLicenseList;
    }

    public void setEducation(List<KSCWorkSlot> education) {
        this.education = education;
    }

    public void setExpInMonths(ArrayList<String> expInMonths) {
        this.expInMonths = expInMonths;
    }

    public void setExpInMonthsUpdated(ArrayList<String> expInMonthsUpdated) {
        this.expInMonthsUpdated = expInMonthsUpdated;
    }

    public void setExpInYears(ArrayList<String> expInYears) {
        this.expInYears = expInYears;
    }

    public void setExpInYearsUpdated(ArrayList<String> expInYearsUpdated) {
        this.expInYearsUpdated = expInYearsUpdated;
    }

    public void setGenderList(List<KSCWorkSlot> genderList) {
        this.genderList = genderList;
    }

    public void setJobPost(Boolean jobPost) {
        this.jobPost = jobPost;
    }

    /**
     * Writes the same field as setkSCAccessRights, so whichever of the pair runs last decides the
     * value; the configs, job types and salary ranges setters pair up the same way.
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
    public void setShareUrl(KSCShareUrl shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Primitive overload: the value is autoboxed into the Boolean field, so it can never store
     * null. A literal true or false resolves here, while a Boolean argument, null included, goes
     * to the overload below.
     */
    public void setShowSalaryFilter(boolean showSalaryFilter) {
        this.showSalaryFilter = showSalaryFilter;
    }

    /**
     * Accepts null, after which isShowSalaryFilter throws.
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
}
