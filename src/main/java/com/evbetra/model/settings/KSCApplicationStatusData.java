/*
 * Gson model for one application status: an id and multilingual text from JSON, plus a selectedPos
 * int that the app sets.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;

public class KSCApplicationStatusData  extends KSCBaseModel {

    /**
     * Has no annotations and is not transient, so it defaults to 0. A default Gson also reads and
     * writes it under the key "selectedPos", while an expose-only Gson ignores it.
     */
    private int selectedPos;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("text")
    @Expose
    private KSCLMultiLangValue text;

    public String getId() {
        return id;
    }


    public int getSelectedPos() {
        return selectedPos;
    }

    public KSCLMultiLangValue getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }


    public void setText(KSCLMultiLangValue text) {
        this.text = text;
    }
}
