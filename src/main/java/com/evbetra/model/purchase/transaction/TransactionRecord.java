/*
 * Describes one payment transaction as read from JSON: id and transaction number, the user and
 * service it belongs to, an amount with currency, payment mode, status, and created and updated
 * times. TransactionResponse holds one under "data". Gson fills the fields by key and the
 * accessors only get and set them.
 */
package com.evbetra.model.purchase.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRecord {

    /**
     * Read from the "_id" key; txnNo is a separate value.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("txnNo")
    @Expose
    private String txnNo;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Both timestamps stay raw strings; nothing here parses them or checks createdAt against
     * updatedAt.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * user and service are read as plain strings, not nested objects; serviceName is carried in a
     * field of its own.
     */
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("service")
    @Expose
    private String service;
    /**
     * An Integer, so null when absent; unboxing it to int then throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * A free-form string; no set of allowed statuses is checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getService() {
        return service;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatus() {
        return status;
    }

    public String getTxnNo() {
        return txnNo;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUser() {
        return user;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
