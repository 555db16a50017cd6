/*
 * Request body carrying a list of PDF URLs under the key pdfUrl; getPdfArray and setPdfArray read
 * and replace that list.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdatePdfArrayrequest extends KSCBaseModel {

    public ArrayList<String> getPdfArray() {
        return pdfUrl;
    }

    public void setPdfArray(ArrayList<String> pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    @Expose
    @SerializedName("pdfUrl")
    private ArrayList<String> pdfUrl;


}
