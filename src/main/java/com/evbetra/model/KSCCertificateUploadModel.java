/*
 * Wraps a list of KSCCertificateUploadBody items under the "certificates" key. The list starts
 * null, and the setter stores whatever list it is given.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class KSCCertificateUploadModel implements Serializable{
    @SerializedName("certificates")
    @Expose
    private ArrayList<KSCCertificateUploadBody> certificates = null;

    public ArrayList<KSCCertificateUploadBody> getCertificates() {
        return certificates;
    }

    public void setCertificates(ArrayList<KSCCertificateUploadBody> certificates) {
        this.certificates = certificates;
    }
}
