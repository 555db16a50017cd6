/*
 * Holds a category name in two languages, ar and en; with no annotations, Gson matches them by
 * field name.
 */
package com.evbetra.model.jobdetail;

import com.evbetra.model.KSCBaseModel;

public class KSCCategoryName extends KSCBaseModel {

    private String ar;
    private String en;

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
