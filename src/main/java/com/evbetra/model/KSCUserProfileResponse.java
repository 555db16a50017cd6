/*
 * Maps the JSON body of a user profile reply onto Java objects, with data holding the profile and
 * meta the reply's metadata. Gson fills each field from the key named in its @SerializedName, so a
 * Java name can differ from its key: userID comes from _id and profileStrength from profStrength.
 * UserDetailData holds lists of VideoCvData and one SeekerServices object, which in turn holds
 * three status objects of the same two-string shape. Apart from getFavSalary, every accessor
 * returns or assigns its field directly, so a list handed out is the same list the object holds.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.settings.KSCKeySkills;
import com.evbetra.model.settings.KSCOtherSkills;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both top-level fields are public and have no accessors, so callers read response.data and
 * response.meta directly; either stays null when its key is missing from the JSON.
 */
public class KSCUserProfileResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public UserDetailData data;

    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

    public static class UserDetailData implements Serializable{

        /**
         * Primitive booleans default to false, so a missing key and an explicit false read the
         * same, and isPhoneVerified and isEmailVerified cannot tell them apart.
         */
        @Expose
        @SerializedName("isPhoneVerified")
        private boolean isPhoneVerified;

        @Expose
        @SerializedName("isEmailVerified")
        private boolean isEmailVerified;

        public ArrayList<KSCKeySkills> getKscKeySkills() {
            return kscKeySkills;
        }

        public void setKscKeySkills(ArrayList<KSCKeySkills> kscKeySkills) {
            this.kscKeySkills = kscKeySkills;
        }

        /**
         * Starts as null, so a reply without keySkills yields null rather than an empty list;
         * callers must check before iterating.
         */
        @Expose
        @SerializedName("keySkills")
        private ArrayList<KSCKeySkills> kscKeySkills = null;

        public ArrayList<KSCOtherSkills> getOtherSkills() {
            return otherSkills;
        }

        public void setOtherSkills(ArrayList<KSCOtherSkills> otherSkills) {
            this.otherSkills = otherSkills;
        }

        /**
         * Null when otherSkills is absent, for the same reason as kscKeySkills above.
         */
        @Expose
        @SerializedName("otherSkills")
        private ArrayList<KSCOtherSkills> otherSkills = null;

        //personal info
        @SerializedName("dob")
        private String dob;

        @SerializedName("aboutMe")
        private String aboutMe;

        @SerializedName("gender")
        private String gender;

        @SerializedName("maritalStatus")
        private String maritalStatus;

        /**
         * 0.0 here means no salary. The field has no setter in this class, so only deserialization
         * changes it, and it is read only as rounded text through getFavSalary.
         */
        @SerializedName("favSalary")
        private double favSalary;

        /**
         * favSalaryCurrency and favSalaryPaidOn have getters but no setters and are returned
         * exactly as received.
         */
        @SerializedName("favSalaryCurrency")
        private String favSalaryCurrency;

        @SerializedName("favSalaryPaidOn")
        private String favSalaryPaidOn;

        @SerializedName("residentialStatus")
        private String residentialStatus;

        /**
         * Boolean accessors do not share one naming pattern: isFeaturedProfile uses
         * getIsFeaturedProfile and setIsFeaturedProfile, hasApplied uses isHasApplied, and
         * isFresher uses isFresher and setFresher.
         */
        @Expose
        @SerializedName("isFeaturedProfile")
        private boolean isFeaturedProfile;

        @Expose
        @SerializedName("hasApplied")
        private boolean hasApplied;

        /**
         * Read from the key profStrength, not profileStrength; as an int it is 0 when absent.
         */
        @Expose
        @SerializedName("profStrength")
        private int profileStrength;

        @SerializedName("drivingLicense")
        private String drivingLicense;

        /**
         * Public and also wrapped by getLocationName and setLocationName; both routes reach this
         * one field.
         */
        @SerializedName("locationName")
        @Expose
        public String locationName;

        /**
         * Read from the key location and kept in the JSON array's order. setLoc and setLocValue
         * both replace the list, and getLoc returns it unchanged.
         */
        @SerializedName("location")
        @Expose
        private List<Double> loc;

        @Expose
        @SerializedName("isFresher")
        private boolean isFresher;

        @SerializedName("nationality")
        @Expose
        private String nationality;

        @SerializedName("certificateUrl")
        @Expose
        private String certificateUrl;

        public List<Double> getLoc() {
            return loc;
        }

        public void setLoc(List<Double> loc) {
            this.loc = loc;
        }

        //dob
        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        //about me
        public String getAboutMe() {
            return aboutMe;
        }

        public void setAboutMe(String aboutMe) {
            this.aboutMe = aboutMe;
        }

        //gender
        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        //marital status
        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }



        //residential status
        public String getResidentialStatus() {
            return residentialStatus;
        }

        public void setResidentialStatus(String residentialStatus) {
            this.residentialStatus = residentialStatus;
        }

        public boolean isHasApplied() {
            return hasApplied;
        }

        public void setHasApplied(boolean hasApplied) {
            this.hasApplied = hasApplied;
        }

        //driving license
        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        @SerializedName("interest")
        private ArrayList<String> interest;

        public ArrayList<String> getInterest() {
            return interest;
        }

        public void setInterest(ArrayList<String> interest) {
            this.interest = interest;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }

        public boolean isCVReview() {
            return isCVReview;
        }

        public void setCVReview(boolean CVReview) {
            isCVReview = CVReview;
        }

        /**
         * Public, so it can be changed without setCVReview; isVideoCVReview and languagesKnown
         * below are public in the same way.
         */
        @Expose
        @SerializedName("isCVReview")
        public boolean isCVReview;

        @Expose
        @SerializedName("isVideoCVReview")
        public boolean isVideoCVReview;

        @Expose
        @SerializedName("languagesKnown")
        public ArrayList<String> languagesKnown;

        public ArrayList<String> getLanguagesKnown() {
            return languagesKnown;
        }

        public void setLanguagesKnown(ArrayList<String> languagesKnown) {
            this.languagesKnown = languagesKnown;
        }

        public boolean isFresher() {
            return isFresher;
        }

        public void setFresher(boolean fresher) {
            isFresher = fresher;
        }

        public boolean isVideoCVReview() {
            return isVideoCVReview;
        }

        public void setVideoCVReview(boolean videoCVReview) {
            isVideoCVReview = videoCVReview;
        }

        // Rounded salary as text, or null when no salary is set
        public String getFavSalary() {
            // Worked values: 2500.6 rounds to 2501 and gives "2501". 0.4 is non-zero and gives
            // "0". A missing favSalary key leaves 0.0 and gives null, and so does -0.0, because it
            // compares equal to 0.0.
            if (favSalary != 0.0)
                return String.valueOf(Math.round(favSalary));
            return null;
        }

        public String getFavSalaryCurrency() {
            return favSalaryCurrency;
        }

        public String getFavSalaryPaidOn() {
            return favSalaryPaidOn;
        }

        public int getProfileStrength() {
            return profileStrength;
        }

        public void setProfileStrength(int profileStrength) {
            this.profileStrength = profileStrength;
        }

        /**
         * Read from the key workHistory; getWorkHistoryList returns this list as is.
         */
        @Expose
        @SerializedName("workHistory")
        private ArrayList<KSCOrgDetailData> workHistoryList;

        @Expose
        @SerializedName("salary")
        private KSCCurrentSalaryModel salary;
        /**
         * setFavLocations and setFavLocation are two names for the same assignment to this field.
         */
        @Expose
        @SerializedName("favLocation")
        private ArrayList<KSCFavLocations> favLocations;
        /**
         * Public, with two pairs of aliases over it: getFavCategory and getFavCategories read it,
         * and setFavCategory and setFavCategories replace it.
         */
        @Expose
        @SerializedName("favCategory")
        public ArrayList<KSCFavCategory> favCategory;
        /**
         * education keeps plain strings while newEducation holds KSCNewEducation objects; the two
         * lists are filled separately and neither is derived from the other.
         */
        @Expose
        @SerializedName("education")
        private ArrayList<String> education;
        @Expose
        @SerializedName("newEducation")
        private ArrayList<KSCNewEducation> newEducation;
        /**
         * Read from the key videoCV despite the field name; each entry carries both a video url
         * and a thumbnailUrl.
         */
        @Expose
        @SerializedName("videoCV")
        private ArrayList<VideoCvData> videoCvUrl;

        /**
         * A single string here, whereas UpdatePdfArrayrequest sends a list under the same key
         * pdfUrl.
         */
        @Expose
        @SerializedName("pdfUrl")
        private String pdfUrl;

        /**
         * Null when the reply has no seekerServices object, so each status lookup through it needs
         * a null check first.
         */
        @Expose
        @SerializedName("seekerServices")
        private SeekerServices seekerServices;
        
        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("_id")
        private String userID;

        @Expose
        @SerializedName("phoneCode")
        private String phoneCode;

        @Expose
        @SerializedName("phone")
        private String phone;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("userType")
        private String userType;

        @Expose
        @SerializedName("profilePic")
        private String profilePic;

        @Expose
        @SerializedName("city")
        private String city;
        /**
         * joinDate, updatedAt and createdAt stay the raw strings from the JSON; no parsing or time
         * zone handling happens in this class.
         */
        @Expose
        @SerializedName("joinDate")
        private String joinDate;
        @Expose
        @SerializedName("updatedAt")
        private String updatedAt;
        @Expose
        @SerializedName("createdAt")
        private String createdAt;

        public boolean getIsFeaturedProfile() {
            return isFeaturedProfile;
        }

        public void setIsFeaturedProfile(boolean isFeaturedProfile) {
            this.isFeaturedProfile = isFeaturedProfile;
        }

        public SeekerServices getSeekerServices() {
            return seekerServices;
        }

        public void setSeekerServices(SeekerServices seekerServices) {
            this.seekerServices = seekerServices;
        }

        public KSCCurrentSalaryModel getSalary() {
            return salary;
        }

        public void setSalary(KSCCurrentSalaryModel salary) {
            this.salary = salary;
        }

        public ArrayList<KSCFavLocations> getFavLocations() {
            return favLocations;
        }

        public void setFavLocations(ArrayList<KSCFavLocations> favLocations) {
            this.favLocations = favLocations;
        }

        public void setFavLocation(ArrayList<KSCFavLocations> favLocations) {
            this.favLocations = favLocations;
        }

        public ArrayList<KSCFavCategory> getFavCategory() {
            return favCategory;
        }

        public void setFavCategory(ArrayList<KSCFavCategory> favCategory) {
            this.favCategory = favCategory;
        }

        public ArrayList<KSCFavCategory> getFavCategories() {
            return favCategory;
        }

        public void setFavCategories(ArrayList<KSCFavCategory> favCategory) {
            this.favCategory = favCategory;
        }

        public ArrayList<String> getEducation() {
            return education;
        }

        public void setEducation(ArrayList<String> education) {
            this.education = education;
        }

        public ArrayList<KSCNewEducation> getNewEducation() {
            return newEducation;
        }

        public void setNewEducation(ArrayList<KSCNewEducation> newEducation) {
            this.newEducation = newEducation;
        }

        public ArrayList<KSCOrgDetailData> getWorkHistoryList() {
            return workHistoryList;
        }

        public void setWorkHistoryList(ArrayList<KSCOrgDetailData> workHistoryList) {
            this.workHistoryList = workHistoryList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<VideoCvData> getVideoCvUrl() {
            return videoCvUrl;
        }

        public void setVideoCvUrl(ArrayList<VideoCvData> videoCvUrl) {
            this.videoCvUrl = videoCvUrl;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public boolean isPhoneVerified() {
            return isPhoneVerified;
        }

        public void setPhoneVerified(boolean phoneVerified) {
            isPhoneVerified = phoneVerified;
        }

        public boolean isEmailVerified() {
            return isEmailVerified;
        }

        public void setEmailVerified(boolean emailVerified) {
            isEmailVerified = emailVerified;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getPhoneCode() {
            return phoneCode;
        }

        public void setPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setLocValue(List<Double> loc) {
            this.loc = loc;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }
    }

    /**
     * One video entry. setThumbNailUrl and setThumbnailUrl both write thumbnailUrl.
     */
    public static class VideoCvData implements Serializable{

        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("thumbnailUrl")
        private String thumbnailUrl;

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setThumbNailUrl(String thumbNailUrl) {
            this.thumbnailUrl = thumbNailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Produces text such as VideoCV{thumbNailUrl='t.jpg', url='v.mp4'}, and a null field
         * prints as null inside the quotes. The text is not JSON, and its label thumbNailUrl
         * differs in case from the key thumbnailUrl.
         */
        @Override
        public String toString() {
            return "VideoCV{" +
                    "thumbNailUrl='" + thumbnailUrl + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Groups three status objects read from the capitalised keys CVReviewStatus,
     * VideoCVReviewStatus and InterviewStatus. Gson matches keys case-sensitively, so lower-case
     * keys would leave these fields null.
     */
    public static class SeekerServices implements Serializable{
        @Expose
        @SerializedName("CVReviewStatus")
        private CVReviewStatus CVReviewStatus;

        @Expose
        @SerializedName("VideoCVReviewStatus")
        private VideoCVReviewStatus videoCVReviewStatus;

        @Expose
        @SerializedName("InterviewStatus")
        private InterviewStatus InterviewStatus;

        public CVReviewStatus getCVReviewStatus() {
            return CVReviewStatus;
        }

        public InterviewStatus getInterviewStatus() {
            return InterviewStatus;
        }

        public VideoCVReviewStatus getVideoCVReviewStatus() {
            return videoCVReviewStatus;
        }

        /**
         * The parameter has the same name as the field, so this. is needed to reach the field.
         */
        public void setCVReviewStatus(CVReviewStatus CVReviewStatus) {
            this.CVReviewStatus = CVReviewStatus;
        }

        /**
         * The bare name InterviewStatus here means the field, not the class: when a simple name
         * could be either a variable or a type, Java picks the variable.
         */
        public void setInterviewStatus(InterviewStatus interviewStatus) {
            InterviewStatus = interviewStatus;
        }

        public void setVideoCVReviewStatus(VideoCVReviewStatus videoCVReviewStatus) {
            this.videoCVReviewStatus = videoCVReviewStatus;
        }
    }

    /**
     * This class, VideoCVReviewStatus and CVReviewStatus share one shape: two strings read from
     * the keys en and ar, each null when its key is absent. They are separate types, so one cannot
     * be assigned where another is expected.
     */
    public static class InterviewStatus implements Serializable{
        @Expose
        @SerializedName("en")
        private String en;

        @Expose
        @SerializedName("ar")
        private String ar;

        public String getAr() {
            return ar;
        }

        public String getEn() {
            return en;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }

    /**
     * Same shape as InterviewStatus, kept apart so the video review status has its own type.
     */
    public static class VideoCVReviewStatus implements Serializable{
        @Expose
        @SerializedName("en")
        private String en;

        @Expose
        @SerializedName("ar")
        private String ar;

        public String getAr() {
            return ar;
        }

        public String getEn() {
            return en;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }

    /**
     * Same shape again, used for the CV review status held by SeekerServices.
     */
    public static class CVReviewStatus implements Serializable{
        @Expose
        @SerializedName("en")
        private String en;

        @Expose
        @SerializedName("ar")
        private String ar;

        public String getAr() {
            return ar;
        }

        public String getEn() {
            return en;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }
}
