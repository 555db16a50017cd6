/*
 * Package-private holder for a total count and a date, used as CompanyDetail's meta field.
 */
package com.evbetra.model.search;

import java.util.Date;

class SearchMeta {
    public int total;
    public Date date;
}
