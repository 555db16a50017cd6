/*
 * Holds the reply to a file upload: a list under data whose entries each carry a stored file's url
 * and fileType.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KSCUploadFileResponse extends KSCBaseModel {

    /**
     * Null, not empty, when the reply has no data key; the list keeps the order of the JSON array.
     */
    @SerializedName("data")
    @Expose
    public ArrayList<UploadedFile> data;

    public static class UploadedFile {

        @SerializedName("url")
        @Expose
        private String url;

        @SerializedName("fileType")
        @Expose
        private String fileType;

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
