/*
 * Declares job-search roles. Presenter fetches place predictions and place detail, company or
 * designation matches, filter settings, countries, and plain or filtered search results, and View2
 * has one callback per result type. Only getFilterResult takes a JobfilterRequest.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.CountriesListResponse;
import com.evbetra.model.JobfilterRequest;
import com.evbetra.model.SettingsModelForFilter;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.places.PlaceResponse;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.model.search.CompanyDetail;

public interface JobSearchContract {

    interface View2 extends ProgressView {
        void onGetPlaces(PlaceSerializer response);
        void onGetCompanyDetail(CompanyDetail response);
        void onGetPlaceDetail(PlaceResponse response);
        void onSuccess(SettingsModelForFilter response);
        /**
         * Takes a Boolean isFromRegion just as getCountries does, alongside the countries list.
         */
        void onCountriesResponse(CountriesListResponse countriesListResponse, Boolean isFromRegion);
        void onSearchResult(KSCClusterList response);
        void onDesignationDetail(CompanyDetail response);
    }

    /**
     * The places lookups take their base URL as an argument.
     */
    interface Presenter extends ScreenLifecycle {
        /**
         * A key goes with the prediction query, while getPlaceDetail takes no key.
         */
        void getPlacesPredictions(String base_url, String input, String key);
        void getCompanyOrDesignation(String searchText);
        void getPlaceDetail(String base_url, String placeId);
        void getSettings();
        void getCountries(Boolean isFromRegion);
        void getFilterResult(String query, String token, String lang, JobfilterRequest jobfilterRequest);
        void getSearchResult(String query,String token,String lang);
        void getDesignation(String searchText);

    }

}
