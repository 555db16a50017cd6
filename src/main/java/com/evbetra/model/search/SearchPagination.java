/*
 * Package-private holder for a single page number, used as CompanyDetail's pagination field.
 */
package com.evbetra.model.search;

class SearchPagination {
    public int page;
}
