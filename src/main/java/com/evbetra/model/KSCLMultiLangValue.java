package com.evbetra.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.utils.SessionPreferences;

/**
 * A text in English ("en") and Arabic ("ar"). The localized getters pick the language the user
 * selected, as stored in SessionPreferences.
 */
public class KSCLMultiLangValue extends KSCBaseModel {

    @SerializedName("en")
    @Expose
    private String en;
    @SerializedName("ar")
    @Expose
    private String ar;

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    /**
     * The Arabic text when Arabic is selected, else the English text. Either may be null.
     */
    public String getLocalizedString(Context context) {
        if ("ar".equalsIgnoreCase(new SessionPreferences(context).getSelectedLanguage())) {
            return ar;
        }
        return en;
    }

    /**
     * Like getLocalizedString, but falls back to the English text when the selected language has
     * none.
     */
    public String getLocalizedStringEn(Context context) {
        String text = getLocalizedString(context);
        return TextUtils.isEmpty(text) ? en : text;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
