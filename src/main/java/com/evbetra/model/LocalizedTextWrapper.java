package com.evbetra.model;

/**
 * A label built in the app for an option the settings do not hold; it copies the texts of the
 * given KSCLMultiLangValue.
 */
public class LocalizedTextWrapper extends KSCLMultiLangValue {

    public void setText(KSCLMultiLangValue text) {
        setEn(text.getEn());
        setAr(text.getAr());
    }
}
