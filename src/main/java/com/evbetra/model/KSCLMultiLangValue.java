package com.evbetra.model;

import android.content.Context;
import android.text.TextUtils;

import com.evbetra.model.jobdetail.KSCCategoryName;
import com.evbetra.utils.SessionPreferences;

/**
 * A text in English ("en") and Arabic ("ar"), the pair of KSCCategoryName. The localized getters pick the
 * language the user selected, as stored in SessionPreferences.
 */
public class KSCLMultiLangValue extends KSCCategoryName {

    /**
     * The Arabic text when Arabic is selected, else the English text. Either may be null.
     */
    public String getLocalizedString(Context context) {
        if ("ar".equalsIgnoreCase(new SessionPreferences(context).getSelectedLanguage())) {
            return getAr();
        }
        return getEn();
    }

    /**
     * Like getLocalizedString, but falls back to the English text when the selected language has
     * none.
     */
    public String getLocalizedStringEn(Context context) {
        String text = getLocalizedString(context);
        return TextUtils.isEmpty(text) ? getEn() : text;
    }
}
