/*
 * Wraps a registration reply: a public data object with the new account's details and a private
 * meta block. The nested RegistrationData maps each JSON key to a private field with a matching
 * getter and setter, and it keeps the phone and phone code as strings.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KSCRegisterationResponse extends KSCBaseModel {

    /**
     * Left null if the reply has no data key, so check it for null before reading it.
     */
    @SerializedName("data")
    @Expose
    public RegistrationData data;

    @SerializedName("meta")
    @Expose
    private KSCMeta meta;

    public static class RegistrationData {

        @SerializedName("updatedAt")
        @Expose
        private String updatedAt;

        @SerializedName("createdAt")
        @Expose
        private String createdAt;

        @SerializedName("userType")
        @Expose
        private String userType;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneCode() {
            return phoneCode;
        }

        /**
         * Reads the field bound to the updatedAt key; the accessor pair is named getUpadatedAt and
         * setUpadatedAt.
         */
        public String getUpadatedAt() {
            return updatedAt;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("phone")
        @Expose
        private String phone;

        /**
         * The _id key fills userId, so getUserId returns the account's record id.
         */
        @SerializedName("_id")
        @Expose
        private String userId;

        /**
         * Held as a String, so a numeric phoneCode in the JSON is read into its text form.
         */
        @SerializedName("phoneCode")
        @Expose
        private String phoneCode;

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
        }

        public void setUpadatedAt(String upadatedAt) {
            this.updatedAt = upadatedAt;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

}
