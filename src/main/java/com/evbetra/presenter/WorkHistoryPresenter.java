/*
 * Lists organisations and adds, updates or deletes a user's work-history entries. Save and update
 * build the same request map from a KSCWorkHistory, including a duration in months that they also
 * write back onto the object passed in; after that they differ only in the repository call and the
 * id sent with it. Every request's Subscription goes into one CompositeSubscription, which destroy
 * clears. Save, update and delete all report success through onSaveSuccess, so the view treats
 * them alike.
 */
package com.evbetra.presenter;

import android.text.TextUtils;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.model.KSCWorkHistory;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.OrganizationListResponse;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WorkHistoryPresenter implements WorkHistoryContract.Presenter {
    private WorkHistoryContract.View2 view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;


    public WorkHistoryPresenter(ApiRepository apiRepository, WorkHistoryContract.View2 addWorkExperienceView) {
        this.view = addWorkExperienceView;
        this.apiService = apiRepository;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void getOrganisationList(String userId, String token) {
        view.showProgress();
        Subscription subscribe = apiService.fetchOrganisation(new ApiSubscriber<OrganizationListResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(OrganizationListResponse body) {
                view.hideProgress();
                view.onFetchOrgSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, userId, token);
        subscriptions.add(subscribe);
    }

    @Override
    public void onUpdateClicked(final KSCWorkHistory workHistory, String orgId, String token) {

        view.showProgress();
        HashMap<String, Object> map = new HashMap<>();
        // Years and months must be numeric strings. Otherwise parseInt throws
        // NumberFormatException, which leaves this method after showProgress has run and before
        // any request is sent.
        Integer year = Integer.parseInt(workHistory.getExpInYears());
        Integer month = Integer.parseInt(workHistory.getExpInMonths());
        map.put("role", workHistory.getTitle());
        // The organization key is set only when an org id exists, but organizationName is sent in
        // every case, so a company typed in by hand goes without an id.
        if (!TextUtils.isEmpty(workHistory.getOrgId())) {
            map.put("organization", workHistory.getOrgId());
        }
        map.put("organizationName", workHistory.getCompany());
        map.put("workExperience", workHistory.getWorkExperience());
        map.put("expYears", year);
        map.put("expMonths", month);

        // Derive the duration in months from the experience years and months
        if (Integer.parseInt(workHistory.getExpInYears()) == 12) {
            workHistory.setDuration(String.valueOf(Integer.parseInt(workHistory.getExpInYears()) * 12 + Integer.parseInt(workHistory.getExpInMonths())));
        } else if (Integer.parseInt(workHistory.getExpInYears()) > 0) {
            workHistory.setDuration(String.valueOf(Integer.parseInt(workHistory.getExpInYears()) * 12 + Integer.parseInt(workHistory.getExpInMonths())));
        } else if (Integer.parseInt(workHistory.getExpInYears()) == 0) {
            workHistory.setDuration(String.valueOf(Integer.parseInt(workHistory.getExpInMonths())));
        }

        // The duration is read back from workHistory, so a value the branches above left unset
        // must already parse as an integer. The object passed in keeps the new duration whether or
        // not the request succeeds.
        map.put("duration", Integer.parseInt(workHistory.getDuration()));
        // isCurEmp is sent as isCurrentWorkingPlace returns it.
        map.put("isCurEmp", workHistory.isCurrentWorkingPlace());

        // The body map comes first, then the entry's own id, then the token.
        Subscription subscribe = apiService.updateWorkHistory(new ApiSubscriber<OrgDetailResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(OrgDetailResponse body) {
                view.hideProgress();
                view.onSaveSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, map, workHistory.getWorkHistoryId(), token);
        subscriptions.add(subscribe);
    }

    /**
     * Unlike save and update, no progress is shown before this request. The repository takes the
     * token first and the id second.
     */
    @Override
    public void onDeleteClicked(String workHistoryId, String token) {

        Subscription subscribe = apiService.deleteWorkHistory(new ApiSubscriber<OrgDetailResponse>() {
            @Override
            public void onFailure(Throwable error) {
                // hideProgress is called in every callback here, although this method showed no
                // progress.
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(OrgDetailResponse body) {
                view.hideProgress();
                // Deletion reports through onSaveSuccess, like save and update, with an
                // OrgDetailResponse body.
                view.onSaveSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, token, workHistoryId);
        subscriptions.add(subscribe);
    }

    @Override
    public void onSaveClicked(final KSCWorkHistory workHistory, String userId, String token) {
        view.showProgress();
        HashMap<String, Object> map = new HashMap<>();
        Integer year = Integer.parseInt(workHistory.getExpInYears());
        Integer month = Integer.parseInt(workHistory.getExpInMonths());
        map.put("role", workHistory.getTitle());
        if (!TextUtils.isEmpty(workHistory.getOrgId())) {
            map.put("organization", workHistory.getOrgId());
        }
        map.put("organizationName", workHistory.getCompany());
        map.put("workExperience", workHistory.getWorkExperience());
        map.put("expYears", year);
        map.put("expMonths", month);

        // Derive the duration in months from the experience years and months
        if (Integer.parseInt(workHistory.getExpInYears()) == 12) {
            workHistory.setDuration(String.valueOf(Integer.parseInt(workHistory.getExpInYears()) * 12 + Integer.parseInt(workHistory.getExpInMonths())));
        } else if (Integer.parseInt(workHistory.getExpInYears()) > 0) {
            workHistory.setDuration(String.valueOf(Integer.parseInt(workHistory.getExpInYears()) * 12 + Integer.parseInt(workHistory.getExpInMonths())));
        } else if (Integer.parseInt(workHistory.getExpInYears()) == 0) {
            workHistory.setDuration(String.valueOf(Integer.parseInt(workHistory.getExpInMonths())));
        }

        map.put("duration", Integer.parseInt(workHistory.getDuration()));
        map.put("isCurEmp", workHistory.isCurrentWorkingPlace());

        // The body matches onUpdateClicked, but addWorkHistory is keyed by userId rather than by
        // the id of an existing entry.
        Subscription subscribe = apiService.addWorkHistory(new ApiSubscriber<OrgDetailResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(OrgDetailResponse body) {
                view.hideProgress();
                view.onSaveSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, map, userId, token);
        subscriptions.add(subscribe);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Clearing cancels any list, save, update or delete request that is still pending, because
        // all four share this composite.
        subscriptions.clear();
    }
}
