/*
 * Stores and reads small pieces of app state in Android SharedPreferences: session tokens, profile
 * fields, job-search filter choices, first-run flags and cached server objects. Instance methods
 * work on the default preferences file through one editor that is opened in the constructor, and
 * every instance setter writes synchronously with commit(). Model objects and lists are saved as
 * JSON strings with Gson and rebuilt on read. The static helpers instead open a separate private
 * file named by prefsName and write asynchronously with apply(), so a value written through a
 * static helper cannot be read back through an instance getter, and the reverse is also true. The
 * instance clear() and clearData() reset two different groups of keys: one for the user session
 * and one for the search filter.
 */
package com.evbetra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.KSCApplication;
import com.evbetra.model.KSCArticleTrendingCategory;
import com.evbetra.model.KSCGetAcademyResponse;
import com.evbetra.model.KSCHomePageBanner;
import com.evbetra.model.KSCSeekerExperience;
import com.evbetra.model.KSCSuspendData;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.settings.KSCArticleCategory;
import com.evbetra.model.settings.KSCHobbies;
import com.evbetra.model.settings.KSCKeySkills;
import com.evbetra.model.settings.KSCProfileStrength;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Holds no cached values of its own: each instance getter reads the live SharedPreferences object,
 * so writes made through another instance of this class on the same default file are visible
 * straight away.
 */
public class SessionPreferences {

    /**
     * File name used only by the static helpers; it is unrelated to the default preferences file
     * that instance methods use.
     */
    private static final String prefsName = "kassara_prefs";

    /**
     * Key strings are compared exactly and are case-sensitive. A key must keep a single value type
     * (string, int or boolean), because reading a key with a getter of another type throws
     * ClassCastException.
     */
    public static String refreshTokenKey = "refreshToken";
    public static String accessTokenKey = "accessToken";
    /**
     * The banner object is stored here as a Gson JSON string; clear() removes it.
     */
    public static final String homePageBannerObjectKey = "homePageBannerObject";
    public static String userIdKey = "userId";
    public static String isLoggedInKey = "isLoggedIn";
    public static final String isEmailVerifiedKey = "isEmailVerified";
    public static final String isPhoneVerifiedKey = "isPhoneVerified";
    public static final String usernameKey = "username";
    public static final String profileUrlKey = "profile_url";
    public static final String deviceIdKey = "device_id";
    public static final String videoUrlKey = "video_url";
    public static final String thumbnailUrlKey = "thumbnail_url";
    /**
     * Holds the serialized job detail written by saveJobDetail, which is a separate key from
     * jobKey below.
     */
    public static final String jobObjectKey = "jobObject";
    /**
     * Reused by saveFrom/getFrom, so the "job" key holds a caller-supplied origin string and not a
     * job object.
     */
    public static final String jobKey = "job";
    private static final String userEmailKey = "useremail";
    private static final String phoneKey = "phone";
    private static final String genderKey = "gender";
    private static final String residentialStatusKey = "residentialStatus";
    /**
     * Backs saveNewEducation/getNewEducation. It is cleared by clear(), while educationKey is not.
     */
    private static final String newEducationKeyPlaceholder = "neweducation";
    private static final String phoneCodeKey = "phoneCode";
    private static final String dobKey = "dob";
    private static final String maritalStatusKey = "maritalStatus";
    private static final String nationalityKey = "nationality";
    /**
     * Differs from drivingLicenseFilterKey ("drivinglicense") only in case, which is enough for
     * the two to stay separate entries.
     */
    private static final String drivingLicenseKey = "drivingLicense";
    /**
     * Written as an int by setWorkExpSpinnerPosition. clear() resets it with putString(null),
     * which removes the key whatever its type, so getWorkEXpSpinnerPosition then returns 0.
     */
    public static final String workExpKey = "work_exp";
    /**
     * Stored as a boolean by setHasWorkEXperience and removed by clear() through putString(null).
     */
    public static final String hasWorkExperienceKey = "has_work_experience";
    public static final String isFresherKey = "is_fresher";
    private static final String deeplinkUrlKey = "deeplink_url";
    private static final String jobDescriptionDeeplinkUrlKey = "job_description_deeplink_url";
    public static final String jobPostKey = "job_post";
    public static final String appStateKey = "AppState";
    private static final String prefsFileName = "kassara_prefs";
    public static String darkModeKey = "darkMode";
    public static String selectedLanguageKey = "selectedLanguage";
    public static final String cameraFirstKey = "camera_first";
    public static final String locationFirstKey = "location_first";
    public static final String loginScreenKey = "login_screen";
    public static final String firstLaunchKey = "first_launch";
    /**
     * Backs saveLocationChoose/getLocationChoose. Neither clear() nor clearData() touches it.
     */
    private static String locationChooseKey = "LOCATION_CHOOSE";
    public static String pushKey = "push";
    public static String termsUrlKey = "terms_url";
    public static String privacyUrlKey = "privacy_url";
    public static final String videoPathKey = "video_path";
    public static final String academyObjectKey = "academyObject";
    public static final String suggestedSearchKey = "suggestedSearch";
    public static final String trendingSearchKey = "trendingSearch";
    public static final String suspendListKey = "suspendList";
    public static final String allowPushNotificationsKey = "allowPushNotifications";
    public static final String suggestedHobbiesKey = "suggested_hobbies";
    public static final String suggestedKeySkillsKey = "suggested_key_skills";
    public static final String profStrengthKey = "prof_strength";
    public static final String seekerExpKey = "seeker_exp";
    public static final String fromLoginClickKey = "from_login_click";
    public static final String useMyCurrentLocationKey = "useMyCurrentLocation";
    public static final String userSelectedOtherLocationKey = "userSelectedOtherLocation";
    /**
     * Visit counter key for the job detail screen; the getter returns 0 until a value is set, and
     * neither reset method touches it.
     */
    public static String jobDetailVisitCountKey = "jcount";
    public static final String countryObjectKey = "countryObject";
    public static final String latestVersionKey = "latest_version";
    public static final String minimumVersionKey = "minimum_version";
    /**
     * Single integer strength score. It is separate from profStrengthKey, which holds a JSON list
     * of KSCProfileStrength items.
     */
    public static final String USER_PROF_STRENGTH = "user_prof_strength";
    public static final String pdfURLKey = "pdf_url";
    public static final String certificatePDFURLKey = "certificate_pdf_url";
    public static final String progressExistKey = "isprogressexist";
    private boolean loaded = false;
    /**
     * Preferences references. We keep 2 references inside our code, the prefs and the prefsEditor.
     * prefs keeps a reference to the preference file, while prefsEditor will help us modify it.
     */

    private SharedPreferences prefs;
    /**
     * Single editor created once and reused by every instance setter. Each commit() flushes
     * whatever puts are pending on it, so a put that is left uncommitted would go out with the
     * next setter's commit.
     */
    private SharedPreferences.Editor prefsEditor;

    /**
     * Filled by the application's dependency component during the constructor; the preference
     * methods in this class read and write through prefs and prefsEditor and do not use it.
     */
    @Inject
    Context appContext;

    /**
     * The application context must be a KSCApplication, otherwise the cast throws
     * ClassCastException before the preference fields are assigned.
     */
    public SessionPreferences(Context context) {
        ((KSCApplication) context.getApplicationContext()).getRSAppComponent().inject(this);
        // Default preferences file for the package, which is not the file that the static helpers
        // open by prefsName.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The editor is obtained once here, so any instance setter may be called straight after
        // construction.
        prefsEditor = prefs.edit();
    }

    /**
     * Profile and settings keys. Of these, only aboutMeKey is reset by clear(); education,
     * update-asked, visibility, email status and notification state survive it.
     */
    private static final String educationKey = "education";
    private static final String aboutMeKey = "aboutMe";
    private static final String isNewUpdateAskedKey = "isNewUpdateAsked";
    private static final String profileVisibilityStatusKey = "profile_visibility_status";
    private static final String emailStatusKey = "email_status";
    private static final String notificationStateKey = "notification_state";

    /**
     * Clears only the prefsName file, asynchronously via apply(). Tokens, profile fields and
     * filters written by instance methods live in the default file and are not touched.
     */
    public static void clear(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
    }

    /**
     * Filter keys read and written by the upper-case filter accessors; clearData() resets all of
     * the filter keys in this group.
     */
    private static String sectorKey = "SECTOR";
    private static String brandKey = "BRAND";
    private static String salaryKey = "SALARY";
    private static final String statusKey = "STATUS";
    private static String keySkillsKey = "KEYSKILLS";

    private static String categoryKey = "CATEGORY";
    private static String locationKey = "LOCATION";
    /**
     * Radius, designation, freshness, licence, gender and marital filters return "" when unset,
     * while several of the upper-case keys above return null, so callers must handle both empty
     * and null values.
     */
    private static String radiusKey = "radius";
    private static String designationKey = "designation";
    private static String freshnessKey = "freshness";
    private static String workExperienceKey = "workexperience";
    private static String drivingLicenseFilterKey = "drivinglicense";

    /**
     * Kept apart from genderKey ("gender"), so the profile gender and the gender filter never
     * overwrite each other.
     */
    private static String genderFilterKey = "gender_filter";
    private static String filterMaritalStatusKey = "maritalstatus";
    private static String companyKey = "COMPANY";
    private static String selectedCountryKey = "selectedcountry";
    private static String selectedJobTypeKey = "selectedjobType";
    private static String selectedWorkSlotKey = "selectedWorkSlot";
    private static String selectedJobCategoryKey = "selectedJobCategory";
    private static String selectedJobFunctionKey = "selectedJobFunction";
    /**
     * Boolean flag; clearData() sets it to false rather than removing it.
     */
    private static String isNewJobSelectedKey = "IS_NEW_JOB_SELECTED";

    /**
     * Reset by both clear() and clearData().
     */
    private static String placeQueryKey = "PLACE_QUERY";
    /**
     * Reset by clear() but not by clearData().
     */
    private static String preferredFunctionKey = "PREFERED_FUNCTION";


    /**
     * Coordinates are stored as strings, so callers must format and parse the numbers themselves;
     * neither reset method removes them.
     */
    private static String cameraPositionLatKey = "camera_position_lat";
    private static String cameraPositionLongKey = "camera_position_long";

    /**
     * getMinSalary defaults to "" while getMaxSalary defaults to null, so after clearData() the
     * two return different kinds of "unset".
     */
    private static String minSalaryKey = "MIN_SALARY";

    private static String maxSalaryKey = "MAX_SALARY";

    /**
     * Flags with their own accessors. backClickKey is reset to false by clear(); calledOnceKey is
     * not reset by either method.
     */
    private static String calledOnceKey = "called_once";
    private static String backClickKey = "back_click";

    /**
     * Returns null, not an empty set, when the key is absent from the prefsName file.
     */
    public static Set<String> getStringSet(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getStringSet(key, null);
    }

    /**
     * Defaults to false when the key is missing.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Defaults to null when the key is missing, unlike most instance getters, which default to "".
     */
    public static String getString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    /**
     * -1 marks a missing key, so a value of -1 that was actually stored cannot be told apart from
     * an absent one.
     */
    public static int getInteger(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getInt(key, -1);
    }

    /**
     * Same -1 sentinel as getInteger, applied to long values.
     */
    public static long getLong(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getLong(key, -1);
    }

    /**
     * apply() queues the disk write and returns at once; the in-memory value is updated straight
     * away for later reads in this process.
     */
    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The list is copied into a HashSet, so duplicates collapse and order is lost: ["a","b","a"]
     * is stored as a set of two, {"a","b"}. A null list throws NullPointerException at addAll.
     */
    public static void setStringSet(Context context, String key, List<String> values) {

        Set<String> set = new HashSet<String>();
        set.addAll(values);

        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, set);
        editor.apply();
    }

    public static void setInteger(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }


    /**
     * Deletes the key from the prefsName file only; the same key in the default file is
     * unaffected.
     */
    public static void remove(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Session reset for the default file. Passing null to putString removes a key whatever type it
     * held, so the getters fall back to their own defaults. For example, getAccessToken() returns
     * "" afterwards. Each line commits on its own, so the writes happen one after another on the
     * calling thread.
     */
    public void clear() {
        prefsEditor.putString(refreshTokenKey, null).commit();
        prefsEditor.putString(accessTokenKey, null).commit();
        prefsEditor.putString(userIdKey, null).commit();
        // The verification flags are written as false instead of removed; either way the getters
        // return false.
        prefsEditor.putBoolean(isPhoneVerifiedKey, false).commit();
        prefsEditor.putBoolean(isEmailVerifiedKey, false).commit();
        prefsEditor.putString(usernameKey, null).commit();
        prefsEditor.putString(profileUrlKey, null).commit();
        prefsEditor.putString(deviceIdKey, null).commit();
        prefsEditor.putString(videoUrlKey, null).commit();
        prefsEditor.putString(thumbnailUrlKey, null).commit();
        // Removing the JSON string makes getJobDetail() return null, because Gson yields null for
        // the empty default.
        prefsEditor.putString(jobObjectKey, null).commit();
        prefsEditor.putString(jobKey, null).commit();
        prefsEditor.putString(userEmailKey, null).commit();
        prefsEditor.putString(phoneKey, null).commit();
        prefsEditor.putString(genderKey, null).commit();
        prefsEditor.putString(residentialStatusKey, null).commit();
        prefsEditor.putString(newEducationKeyPlaceholder, null).commit();
        prefsEditor.putString(phoneCodeKey, null).commit();
        prefsEditor.putString(dobKey, null).commit();
        prefsEditor.putString(maritalStatusKey, null).commit();
        prefsEditor.putString(nationalityKey, null).commit();
        prefsEditor.putString(drivingLicenseKey, null).commit();
        // These three keys hold an int or booleans, yet removal by null string still works and
        // avoids a type clash on the next read.
        prefsEditor.putString(workExpKey, null).commit();
        prefsEditor.putString(hasWorkExperienceKey, null).commit();
        prefsEditor.putString(isFresherKey, null).commit();
        prefsEditor.putString(deeplinkUrlKey, null).commit();
        prefsEditor.putString(jobDescriptionDeeplinkUrlKey, null).commit();
        prefsEditor.putString(jobPostKey, null).commit();
        prefsEditor.putString(homePageBannerObjectKey, null).commit();
        prefsEditor.putString(SessionPreferences.pdfURLKey, null).commit();
        prefsEditor.putString(SessionPreferences.certificatePDFURLKey, null).commit();
        prefsEditor.putString(placeQueryKey, null).commit();
        prefsEditor.putString(videoPathKey, null).commit();
        // Written as 0 rather than removed, which matches the 0 default of getUserProfileStrength.
        prefsEditor.putInt(SessionPreferences.USER_PROF_STRENGTH, 0).commit();
        prefsEditor.putString(aboutMeKey, null).commit();
        prefsEditor.putString(keySkillsKey, null).commit();
        prefsEditor.putString(preferredFunctionKey, null).commit();
        // isLoggedInKey, darkModeKey and selectedLanguageKey are not in this list, so they keep
        // their values after clear().
        prefsEditor.putBoolean(backClickKey, false).commit();

    }

    /**
     * commit() writes to disk before returning; a null token removes the key.
     */
    public void saveAccessToken(String accessToken) {
        prefsEditor.putString(accessTokenKey, accessToken).commit();
    }

    /**
     * Returns "" rather than null when no token has been saved or after clear().
     */
    public String getAccessToken() {
        return prefs.getString(accessTokenKey, "");
    }

    /**
     * Stays set across clear() and clearData(); only this setter changes it.
     */
    public void setCalledOnce(boolean value) {
        prefsEditor.putBoolean(calledOnceKey, value).commit();
    }

    public boolean isCalledONce() {
        return prefs.getBoolean(calledOnceKey, false);
    }

    public void setBackClick(boolean value) {
        prefsEditor.putBoolean(backClickKey, value).commit();
    }

    public boolean isBackClick() {
        return prefs.getBoolean(backClickKey, false);
    }

    /**
     * Same synchronous write as saveAccessToken; a null argument deletes the key.
     */
    public void saveRefreshToken(String refreshToken) {
        prefsEditor.putString(refreshTokenKey, refreshToken).commit();
    }

    /**
     * Defaults to "" when the key is missing.
     */
    public String getRefreshToken() {
        return prefs.getString(refreshTokenKey, "");
    }

    public void ClearFilterData() {

    }

    /**
     * Resets the search filter only. Each setter commits separately, in the order shown. Camera
     * position, preferred function and key skills are left as they are.
     */
    public void clearData() {
        setCATEGORY(null);
        setMinSalary(null);
        setMaxSalary(null);
        setSALARY(null);
        setLOCATION(null);
        setIsNewJobSelected(false);
        setSTATUS(null);
        setSECTOR(null);
        setAnyBRAND(null);
        setPlaceQuery(null);
        setRADIUS(null);
        setDESIGNATION(null);
        setFRESHNESS(null);
        // Work experience is an int filter, so it is reset to 0 instead of being removed.
        setWORKEXPERIENCE(0);
        setDRIVINGLICENSE(null);
        setFILTERGENDER(null);
        setFilterMaritalStatus(null);
        setCompany(null);
        setSELECTEDFILTECOUNTRY(null);
        setSELECTEDFILTERJOBTYPE(null);
        setSELECTEDFILTERWORKSLOT(null);
        setSELECTEDFILTERJOBCATEGORY(null);
        setSELECTEDFILTERJOBFUNCTION(null);
    }

    /**
     * When nothing has been saved, the default "" goes to Gson, which returns null for empty
     * input, so callers get null instead of an empty list.
     */
    public ArrayList<KSCKeySkills> getSuggestedKeySkills() {
        String skills = prefs.getString(suggestedKeySkillsKey, "");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // KSCKeySkills objects rather than generic maps.
        return new Gson().fromJson(skills, new TypeToken<ArrayList<KSCKeySkills>>() {
        }.getType());
    }

    /**
     * Saving a null list stores the JSON text "null", which reads back as null.
     */
    public void saveSuggestedKeySkills(List<KSCKeySkills> keySkills) {
        String skills = new Gson().toJson(keySkills);
        prefsEditor.putString(suggestedKeySkillsKey, skills).commit();
    }

    /**
     * Same empty-string-to-null behaviour as getSuggestedKeySkills when nothing has been saved.
     */
    public ArrayList<KSCHobbies> getSuggestedHobbies() {
        String hobbies = prefs.getString(suggestedHobbiesKey, "");
        return new Gson().fromJson(hobbies, new TypeToken<ArrayList<KSCHobbies>>() {
        }.getType());
    }

    /**
     * The local variable is named keySkills, but it holds the hobbies JSON and goes under
     * suggestedHobbiesKey.
     */
    public void saveSuggestedHobbies(List<KSCHobbies> hobbies) {
        String keySkills = new Gson().toJson(hobbies);
        prefsEditor.putString(suggestedHobbiesKey, keySkills).commit();
    }

    /**
     * Not reset by clear(); the profile's new-education value uses a separate key.
     */
    public void saveEducation(String education) {
        prefsEditor.putString(educationKey, education).commit();
    }

    public String getEducation() {
        return prefs.getString(educationKey, "");
    }

    public void setSTATUS(String status) {
        prefsEditor.putString(statusKey, status).commit();
    }

    /**
     * Defaults to null, so an unset status and a status cleared by clearData() both read as null.
     */
    public String getSTATUS() {
        return prefs.getString(statusKey, null);
    }

    public void setAnyBRAND(String brand) {
        prefsEditor.putString(brandKey, brand).commit();
    }

    /**
     * Returns null until setAnyBRAND stores a value.
     */
    public String getAnyBRAND() {
        return prefs.getString(brandKey, null);
    }

    public void setSECTOR(String sector) {
        prefsEditor.putString(sectorKey, sector).commit();
    }

    public String getSECTOR() {
        return prefs.getString(sectorKey, null);
    }

    public void setSALARY(String salary) {
        prefsEditor.putString(salaryKey, salary).commit();
    }

    public String getSALARY() {
        return prefs.getString(salaryKey, null);
    }

    public void setCompany(String company) {
        prefsEditor.putString(companyKey, company).commit();
    }

    public String getCompany() {
        return prefs.getString(companyKey, null);
    }

    /**
     * Category is stored as a plain string; clearData() removes it.
     */
    public void setCATEGORY(String category) {
        prefsEditor.putString(categoryKey, category).commit();
    }

    public String getCATEGORY() {
        return prefs.getString(categoryKey, null);
    }

    public void setLOCATION(String location) {
        prefsEditor.putString(locationKey, location).commit();
    }

    public String getLOCATION() {
        return prefs.getString(locationKey, null);
    }

    /**
     * A null argument removes the key, after which getMinSalary returns "".
     */
    public void setMinSalary(String minSalary) {
        prefsEditor.putString(minSalaryKey, minSalary).commit();
    }

    public String getMinSalary() {
        return prefs.getString(minSalaryKey, "");
    }

    public void setMaxSalary(String maxSalary) {
        prefsEditor.putString(maxSalaryKey, maxSalary).commit();
    }

    /**
     * Defaults to null, not "", unlike getMinSalary.
     */
    public String getMaxSalary() {
        return prefs.getString(maxSalaryKey, null);
    }

    public void setRADIUS(String radius) {
        prefsEditor.putString(radiusKey, radius).commit();
    }

    /**
     * Defaults to "", so an unset radius and a radius stored as "" look the same.
     */
    public String getRADIUS() {
        return prefs.getString(radiusKey, "");
    }

    public void setDESIGNATION(String designation) {
        prefsEditor.putString(designationKey, designation).commit();
    }

    public String getDESIGNATION() {
        return prefs.getString(designationKey, "");
    }

    public void setFRESHNESS(String freshness) {
        prefsEditor.putString(freshnessKey, freshness).commit();
    }

    public String getFRESHNESS() {
        return prefs.getString(freshnessKey, "");
    }

    /**
     * Int-valued filter. An unset value and a value explicitly set to 0 both read as 0.
     */
    public void setWORKEXPERIENCE(int workExperience) {
        prefsEditor.putInt(workExperienceKey, workExperience).commit();
    }

    public int getWORKEXPERIENCE() {
        return prefs.getInt(workExperienceKey, 0);
    }

    public void setDRIVINGLICENSE(String driving) {
        prefsEditor.putString(drivingLicenseFilterKey, driving).commit();
    }

    public String getDRIVINGLICENSE() {
        return prefs.getString(drivingLicenseFilterKey, "");
    }

    /**
     * Latitude text is stored exactly as given; nothing here checks that it is numeric.
     */
    public void setCameraPositionLat(String lat) {
        prefsEditor.putString(cameraPositionLatKey, lat).commit();
    }

    public String getCameraPositionLat() {
        return prefs.getString(cameraPositionLatKey, null);
    }

    public void setCameraPositionLong(String lng) {
        prefsEditor.putString(cameraPositionLongKey, lng).commit();
    }

    public String getCameraPositionLong() {
        return prefs.getString(cameraPositionLongKey, null);
    }

    public void setFILTERGENDER(String gender) {
        prefsEditor.putString(genderFilterKey, gender).commit();
    }

    /**
     * Returns "" until a gender filter is stored or after clearData().
     */
    public String getFILTERGENDER() {
        return prefs.getString(genderFilterKey, "");
    }

    public void setFilterMaritalStatus(String status) {
        prefsEditor.putString(filterMaritalStatusKey, status).commit();
    }

    public String getFilterMaritalStatus() {
        return prefs.getString(filterMaritalStatusKey, "");
    }

    public void setSELECTEDFILTECOUNTRY(String country) {
        prefsEditor.putString(selectedCountryKey, country).commit();
    }

    public String getSELECTEDFILTECOUNTRY() {
        return prefs.getString(selectedCountryKey, "");
    }

    public void setSELECTEDFILTERJOBTYPE(String jobType) {
        prefsEditor.putString(selectedJobTypeKey, jobType).commit();
    }

    public String getSELECTEDFILTERJOBTYPE() {
        return prefs.getString(selectedJobTypeKey, "");
    }

    public void setSELECTEDFILTERWORKSLOT(String slot) {
        prefsEditor.putString(selectedWorkSlotKey, slot).commit();
    }

    public String getSELECTEDFILTERWORKSLOT() {
        return prefs.getString(selectedWorkSlotKey, "");
    }

    public void setSELECTEDFILTERJOBCATEGORY(String category) {
        prefsEditor.putString(selectedJobCategoryKey, category).commit();
    }

    public String getSELECTEDFILTERJOBCATEGORY() {
        return prefs.getString(selectedJobCategoryKey, "");
    }

    public void setSELECTEDFILTERJOBFUNCTION(String function) {
        prefsEditor.putString(selectedJobFunctionKey, function).commit();
    }

    public String getSELECTEDFILTERJOBFUNCTION() {
        return prefs.getString(selectedJobFunctionKey, "");
    }

    /**
     * The parameter name does not change anything: the value goes under isNewJobSelectedKey.
     */
    public void setIsNewJobSelected(boolean isPopupCall) {
        prefsEditor.putBoolean(isNewJobSelectedKey, isPopupCall).commit();
    }

    public boolean getIsNewJobSelected() {
        return prefs.getBoolean(isNewJobSelectedKey, false);
    }

    public void setPlaceQuery(String query) {
        prefsEditor.putString(placeQueryKey, query).commit();
    }

    /**
     * Returns null when unset, even though placeQueryKey is reset by both clear() and clearData().
     */
    public String getPlaceQuery() {
        return prefs.getString(placeQueryKey, null);
    }

    /**
     * Reset by clear() but kept by clearData().
     */
    public void savePreferedFunction(String profile) {
        prefsEditor.putString(preferredFunctionKey, profile).commit();
    }

    public String getPreferedFunction() {
        return prefs.getString(preferredFunctionKey, null);
    }

    /**
     * Raw skills string. It is separate from the suggested key-skills JSON list kept under
     * suggestedKeySkillsKey.
     */
    public void saveKeySkills(String skills) {
        prefsEditor.putString(keySkillsKey, skills).commit();
    }

    public String getKeySkills() {
        return prefs.getString(keySkillsKey, null);
    }

    /**
     * Reads the value written by saveUserDob; defaults to "".
     */
    public String getDOB() {
        return prefs.getString(dobKey, "");
    }

    public void saveUserDob(String dob) {
        prefsEditor.putString(dobKey, dob).commit();
    }

    /**
     * Reset by clear(); the getter then returns "".
     */
    public void saveAboutMyself(String aboutMe) {
        prefsEditor.putString(aboutMeKey, aboutMe).commit();
    }

    public String getAboutMyself() {
        return prefs.getString(aboutMeKey, "");
    }

    /**
     * The academy data is serialized to JSON, and reading it back depends on the field layout of
     * KSCAcademyData staying compatible.
     */
    public void saveAcademyData(KSCGetAcademyResponse.KSCAcademyData academyData) {
        String academy = new Gson().toJson(academyData);
        prefsEditor.putString(academyObjectKey, academy).commit();
    }

    public KSCGetAcademyResponse.KSCAcademyData getAcademyData() {
        String academy = prefs.getString(academyObjectKey, "");
        // Returns null when nothing is stored, because Gson returns null for the "" default.
        return new Gson().fromJson(academy, KSCGetAcademyResponse.KSCAcademyData.class);
    }

    public void setCAMERAFIRST(boolean value) {
        prefsEditor.putBoolean(cameraFirstKey, value).commit();
    }

    /**
     * The primitive result is boxed into Boolean, so it is never null.
     */
    public Boolean getCAMERAFIRST() {
        return prefs.getBoolean(cameraFirstKey, false);
    }

    public void setLOCATIONFIRST(boolean value) {
        prefsEditor.putBoolean(locationFirstKey, value).commit();
    }

    public Boolean getLOCATIONFIRST() {
        return prefs.getBoolean(locationFirstKey, false);
    }

    /**
     * Reset by clear(); the getter then returns "".
     */
    public void saveCertificatePdfUrl(String url) {
        prefsEditor.putString(certificatePDFURLKey, url).commit();
    }

    public String getCertificatePdfUrl() {
        return prefs.getString(certificatePDFURLKey, "");
    }

    public void savePdfUrl(String url) {
        prefsEditor.putString(pdfURLKey, url).commit();
    }

    public String getPdfUrl() {
        return prefs.getString(pdfURLKey, "");
    }

    /**
     * Stored as JSON and never reset by clear() or clearData(), so the chosen country outlives a
     * logout.
     */
    public void saveCountryData(KSCCountryModel countryModel) {
        String country = new Gson().toJson(countryModel);
        prefsEditor.putString(countryObjectKey, country).commit();
    }

    public KSCCountryModel getCountryData() {
        String country = prefs.getString(countryObjectKey, "");
        // Returns null until a country has been saved.
        return new Gson().fromJson(country, KSCCountryModel.class);
    }

    public void setDeeplinkUrl(String url) {
        prefsEditor.putString(deeplinkUrlKey, url).commit();
    }

    /**
     * Defaults to null; clear() removes the stored link.
     */
    public String getDeeplinkUrl() {
        return prefs.getString(deeplinkUrlKey, null);
    }

    public void setJobDescrptionDeeplinkurl(String url) {
        prefsEditor.putString(jobDescriptionDeeplinkUrlKey, url).commit();
    }

    public String getJobDescrptionDeeplinkurl() {
        return prefs.getString(jobDescriptionDeeplinkUrlKey, null);
    }

    /**
     * Removed by clear(), so the device id must be saved again before it is needed.
     */
    public void saveDeviceId(String deviceId) {
        prefsEditor.putString(deviceIdKey, deviceId).commit();
    }

    public String getDeviceId() {
        return prefs.getString(deviceIdKey, "");
    }

    public void saveDrivingLiscence(String drivingLicense) {
        prefsEditor.putString(drivingLicenseKey, drivingLicense).commit();
    }

    public String getDrivingLicense() {
        // Reads the profile value, which is a separate key from the driving-licence filter.
        return prefs.getString(drivingLicenseKey, null);
    }

    /**
     * A null Boolean throws NullPointerException when it is unboxed for putBoolean.
     */
    public void saveEmailStaus(Boolean status) {
        prefsEditor.putBoolean(emailStatusKey, status).commit();
    }

    public boolean getEmailStatus() {
        return prefs.getBoolean(emailStatusKey, false);
    }

    /**
     * Stores under jobKey ("job"), which clear() removes.
     */
    public void saveFrom(String from) {
        prefsEditor.putString(jobKey, from).commit();
    }

    public String getFrom() {
        return prefs.getString(jobKey, "");
    }

    public void saveGender(String gender) {
        prefsEditor.putString(genderKey, gender).commit();
    }

    public String getGender() {
        return prefs.getString(genderKey, "");
    }

    /**
     * A null banner is stored as the JSON text "null".
     */
    public void saveHomePageBanner(KSCHomePageBanner homePageBanner) {
        String banner = new Gson().toJson(homePageBanner);
        prefsEditor.putString(homePageBannerObjectKey, banner).commit();
    }

    /**
     * Returns null when no banner is cached or after clear().
     */
    public KSCHomePageBanner getHomePageBanner() {
        String banner = prefs.getString(homePageBannerObjectKey, "");
        return new Gson().fromJson(banner, KSCHomePageBanner.class);
    }

    public void saveJobDetail(KSCJobDetail jobDetail) {
        String job = new Gson().toJson(jobDetail);
        prefsEditor.putString(jobObjectKey, job).commit();
    }

    public KSCJobDetail getJobDetail() {
        String job = prefs.getString(jobObjectKey, "");
        return new Gson().fromJson(job, KSCJobDetail.class);
    }

    /**
     * Neither reset method touches the count, so it persists across a logout.
     */
    public void setJobDetailVisitCount(int count) {
        prefsEditor.putInt(jobDetailVisitCountKey, count).commit();
    }

    public int getJobDetailVisitCount() {
        return prefs.getInt(jobDetailVisitCountKey, 0);
    }

    public void setJobPost(boolean value) {
        prefsEditor.putBoolean(jobPostKey, value).commit();
    }

    public boolean getJobPost() {
        return prefs.getBoolean(jobPostKey, false);
    }

    /**
     * Stored as an int; 0 is returned until a value is set.
     */
    public void setLatestVersion(int version) {
        prefsEditor.putInt(latestVersionKey, version).commit();
    }

    public int getLatestVersion() {
        return prefs.getInt(latestVersionKey, 0);
    }

    /**
     * Defaults to 0 when unset, the same as getLatestVersion.
     */
    public void setMinimumVersion(int version) {
        prefsEditor.putInt(minimumVersionKey, version).commit();
    }

    public int getMinimumVersion() {
        return prefs.getInt(minimumVersionKey, 0);
    }

    public void saveLocationChoose(String location) {
        prefsEditor.putString(locationChooseKey, location).commit();
    }

    public String getLocationChoose() {
        return prefs.getString(locationChooseKey, null);
    }

    public void saveMaritalStatus(String status) {
        prefsEditor.putString(maritalStatusKey, status).commit();
    }

    /**
     * Defaults to null, while the neighbouring profile getters such as getGender default to "".
     */
    public String getMaritalStatus() {
        return prefs.getString(maritalStatusKey, null);
    }

    public void saveNationality(String nationality) {
        prefsEditor.putString(nationalityKey, nationality).commit();
    }

    public String getNationality() {
        return prefs.getString(nationalityKey, null);
    }

    public void saveNewEducation(String education) {
        prefsEditor.putString(newEducationKeyPlaceholder, education).commit();
    }

    /**
     * Returns "" when the key is unset or has been removed by clear().
     */
    public String getNewEducation() {
        return prefs.getString(newEducationKeyPlaceholder, "");
    }

    public void setNotificationStatus(boolean value) {
        prefsEditor.putBoolean(notificationStateKey, value).commit();
    }

    /**
     * Defaults to true, so notifications count as enabled until they are explicitly turned off.
     */
    public boolean getNotificationStatus() {
        return prefs.getBoolean(notificationStateKey, true);
    }

    public void savePrivacyUrl(String url) {
        prefsEditor.putString(privacyUrlKey, url).commit();
    }

    public String getPrivacyUrl() {
        return prefs.getString(privacyUrlKey, "");
    }

    public void saveTermsAndConditionsUrl(String url) {
        prefsEditor.putString(termsUrlKey, url).commit();
    }

    public String getTermsAndConditionsUrl() {
        return prefs.getString(termsUrlKey, "");
    }

    /**
     * Saved as a JSON list. It is not reset by clear(), which only zeroes the integer
     * USER_PROF_STRENGTH.
     */
    public void saveProfileStrength(List<KSCProfileStrength> profileStrength) {
        String strength = new Gson().toJson(profileStrength);
        prefsEditor.putString(profStrengthKey, strength).commit();
    }

    public ArrayList<KSCProfileStrength> getProfileStrength() {
        String strength = prefs.getString(profStrengthKey, "");
        // Returns null, not an empty list, when nothing has been saved.
        return new Gson().fromJson(strength, new TypeToken<ArrayList<KSCProfileStrength>>() {
        }.getType());
    }

    public void saveProfileUrl(String url) {
        prefsEditor.putString(profileUrlKey, url).commit();
    }

    public String getProfileUrl() {
        return prefs.getString(profileUrlKey, "");
    }

    /**
     * A null Boolean throws NullPointerException on unboxing; the stored flag is not reset by
     * clear().
     */
    public void saveProfileVisibilityStaus(Boolean status) {
        prefsEditor.putBoolean(profileVisibilityStatusKey, status).commit();
    }

    public boolean getProfileVisibilityStatus() {
        return prefs.getBoolean(profileVisibilityStatusKey, false);
    }

    /**
     * Backs progressExistKey; neither reset method touches it.
     */
    public void setProgressExistStatus(boolean value) {
        prefsEditor.putBoolean(progressExistKey, value).commit();
    }

    public boolean getProgressExistStatus() {
        return prefs.getBoolean(progressExistKey, false);
    }

    /**
     * Stored under pushKey and kept by clear(), so it survives a logout.
     */
    public void savePushToken(String token) {
        prefsEditor.putString(pushKey, token).commit();
    }

    public String getPushToken() {
        return prefs.getString(pushKey, "");
    }

    public void saveResidentialStatus(String status) {
        prefsEditor.putString(residentialStatusKey, status).commit();
    }

    public String getResidentialStatus() {
        return prefs.getString(residentialStatusKey, "");
    }

    /**
     * Serialized as a JSON list and not reset by clear().
     */
    public void saveSeekerExperience(List<KSCSeekerExperience> seekerExperience) {
        String experience = new Gson().toJson(seekerExperience);
        prefsEditor.putString(seekerExpKey, experience).commit();
    }

    public ArrayList<KSCSeekerExperience> getSeekerExperience() {
        String experience = prefs.getString(seekerExpKey, "");
        // Returns null if nothing has been saved; otherwise it returns a new ArrayList built from
        // the stored JSON.
        return new Gson().fromJson(experience, new TypeToken<ArrayList<KSCSeekerExperience>>() {
        }.getType());
    }

    public void saveSelectedLanguage(String language) {
        prefsEditor.putString(selectedLanguageKey, language).commit();
    }

    public String getSelectedLanguage() {
        // Falls back to "en" when no language has been saved; clear() does not remove the saved
        // choice.
        return prefs.getString(selectedLanguageKey, "en");
    }

    /**
     * Article categories are stored under suggestedSearchKey as JSON.
     */
    public void saveSuggestedSearchAcademyData(List<KSCArticleCategory> categories) {
        String search = new Gson().toJson(categories);
        prefsEditor.putString(suggestedSearchKey, search).commit();
    }

    public ArrayList<KSCArticleCategory> getSuggestedSearchAcademyData() {
        String search = prefs.getString(suggestedSearchKey, "");
        return new Gson().fromJson(search, new TypeToken<ArrayList<KSCArticleCategory>>() {
        }.getType());
    }

    public void saveTrendingSearchAcademyData(List<KSCArticleTrendingCategory> categories) {
        String search = new Gson().toJson(categories);
        prefsEditor.putString(trendingSearchKey, search).commit();
    }

    public ArrayList<KSCArticleTrendingCategory> getTrendingSearchAcademyData() {
        String search = prefs.getString(trendingSearchKey, "");
        // Returns null for an absent key, like the other Gson list getters.
        return new Gson().fromJson(search, new TypeToken<ArrayList<KSCArticleTrendingCategory>>() {
        }.getType());
    }

    /**
     * Stored as JSON; a null list is saved as the text "null" and reads back as null.
     */
    public void saveSuspendListData(List<KSCSuspendData> suspendData) {
        String suspendList = new Gson().toJson(suspendData);
        prefsEditor.putString(suspendListKey, suspendList).commit();
    }

    public ArrayList<KSCSuspendData> getSuspendDataList() {
        String suspendList = prefs.getString(suspendListKey, "");
        return new Gson().fromJson(suspendList, new TypeToken<ArrayList<KSCSuspendData>>() {
        }.getType());
    }

    public void saveThumbnailUrl(String url) {
        prefsEditor.putString(thumbnailUrlKey, url).commit();
    }

    /**
     * Returns "" after clear(), which removes thumbnailUrlKey.
     */
    public String getThumbnailUrl() {
        return prefs.getString(thumbnailUrlKey, "");
    }

    public void saveUserEmail(String email) {
        prefsEditor.putString(userEmailKey, email).commit();
    }

    public String getUserEmail() {
        return prefs.getString(userEmailKey, "");
    }

    /**
     * Removed by clear(); getUserId then returns "".
     */
    public void saveUserId(String userId) {
        prefsEditor.putString(userIdKey, userId).commit();
    }

    public String getUserId() {
        return prefs.getString(userIdKey, "");
    }

    public void saveUserName(String userName) {
        prefsEditor.putString(usernameKey, userName).commit();
    }

    public String getUserName() {
        return prefs.getString(usernameKey, "");
    }

    public void saveUserPhone(String phone) {
        prefsEditor.putString(phoneKey, phone).commit();
    }

    public String getUserPhone() {
        return prefs.getString(phoneKey, "");
    }

    public void saveUserPhoneCode(String phoneCode) {
        prefsEditor.putString(phoneCodeKey, phoneCode).commit();
    }

    public String getUserPhoneCode() {
        return prefs.getString(phoneCodeKey, "");
    }

    /**
     * clear() writes 0 to the same key, so after a logout this reads as 0.
     */
    public void saveUserProfileStrength(int strength) {
        prefsEditor.putInt(USER_PROF_STRENGTH, strength).commit();
    }

    public int getUserProfileStrength() {
        return prefs.getInt(USER_PROF_STRENGTH, 0);
    }

    /**
     * Reset by clear(); the getter then returns "".
     */
    public void saveVideoPath(String path) {
        prefsEditor.putString(videoPathKey, path).commit();
    }

    public String getVideoPath() {
        return prefs.getString(videoPathKey, "");
    }

    public void saveVideoUrl(String url) {
        prefsEditor.putString(videoUrlKey, url).commit();
    }

    public String getVideoUrl() {
        return prefs.getString(videoUrlKey, "");
    }

    /**
     * Stored as an int under workExpKey; the getter defaults to 0.
     */
    public void setWorkExpSpinnerPosition(int position) {
        prefsEditor.putInt(workExpKey, position).commit();
    }

    public int getWorkEXpSpinnerPosition() {
        return prefs.getInt(workExpKey, 0);
    }

    /**
     * Boolean under hasWorkExperienceKey; clear() removes it, and the getter then returns false.
     */
    public void setHasWorkEXperience(boolean value) {
        prefsEditor.putBoolean(hasWorkExperienceKey, value).commit();
    }

    public boolean getWorkExperiencePresent() {
        return prefs.getBoolean(hasWorkExperienceKey, false);
    }

    /**
     * A null argument throws NullPointerException when it is unboxed.
     */
    public void setDarkMode(Boolean darkMode) {
        prefsEditor.putBoolean(darkModeKey, darkMode).commit();
    }

    /**
     * Defaults to true, so dark mode is on until it is explicitly turned off.
     */
    public Boolean isDarkMode() {
        return prefs.getBoolean(darkModeKey, true);
    }

    /**
     * Boxed parameter: passing null fails when it is unboxed for putBoolean.
     */
    public void setIsEmailVerified(Boolean verified) {
        prefsEditor.putBoolean(isEmailVerifiedKey, verified).commit();
    }

    public Boolean isEmailVerified() {
        return prefs.getBoolean(isEmailVerifiedKey, false);
    }

    public void setIsPhoneVerified(Boolean verified) {
        prefsEditor.putBoolean(isPhoneVerifiedKey, verified).commit();
    }

    public Boolean isPhoneVerified() {
        return prefs.getBoolean(isPhoneVerifiedKey, false);
    }

    /**
     * Removed by clear(), after which isFResher returns false.
     */
    public void setIsFResher(boolean value) {
        prefsEditor.putBoolean(isFresherKey, value).commit();
    }

    public boolean isFResher() {
        return prefs.getBoolean(isFresherKey, false);
    }

    public void setFirstLaunch(boolean value) {
        prefsEditor.putBoolean(firstLaunchKey, value).commit();
    }

    /**
     * Defaults to true, so it reads true until setFirstLaunch(false) is called; neither reset
     * method changes it.
     */
    public boolean isFirstLaunch() {
        return prefs.getBoolean(firstLaunchKey, true);
    }

    public void setIsFromLoginClick(boolean value) {
        prefsEditor.putBoolean(fromLoginClickKey, value).commit();
    }

    public boolean isFromLoginClick() {
        return prefs.getBoolean(fromLoginClickKey, false);
    }

    public void setLoginScreen(boolean value) {
        prefsEditor.putBoolean(loginScreenKey, value).commit();
    }

    public boolean isLOginSCreen() {
        return prefs.getBoolean(loginScreenKey, false);
    }

    /**
     * A null argument throws NullPointerException when it is unboxed. clear() does not reset this
     * flag, so a logout must call setLoggedIn(false) itself.
     */
    public void setLoggedIn(Boolean loggedIn) {
        prefsEditor.putBoolean(isLoggedInKey, loggedIn).commit();
    }

    public Boolean isLoggedIn() {
        return prefs.getBoolean(isLoggedInKey, false);
    }

    /**
     * A null argument throws NullPointerException when it is unboxed; the flag is not reset by
     * clear().
     */
    public void setNewUpdateAsked(Boolean asked) {
        prefsEditor.putBoolean(isNewUpdateAskedKey, asked).commit();
    }

    public boolean isNewUpdateAsked() {
        return prefs.getBoolean(isNewUpdateAskedKey, false);
    }

}
