/*
 * Holds search results as a list of strings plus a selected company string; both can be set after
 * construction. The meta and pagination fields use package-private types and have no accessors in
 * this class.
 */
package com.evbetra.model.search;

import com.evbetra.model.KSCBaseModel;

import java.util.ArrayList;

public class CompanyDetail extends KSCBaseModel {

    public ArrayList<String> getData() {
        return data;
    }

    public String getSelectedCompany() {
        return selectedCompany;
    }

    private SearchMeta meta;
    private SearchPagination pagination;
    private ArrayList<String> data;
    private String selectedCompany;

    /**
     * Keeps the given list reference as it is, so later changes to that list show through
     * getData().
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public void setSelectedCompany(String selectedCompany) {
        this.selectedCompany = selectedCompany;
    }

}
