package com.evbetra.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evbetra.contract.RecaptchaContract;
import com.evbetra.model.CreateAlertListResponse;
import com.evbetra.model.CreateAlertResponse;
import com.evbetra.model.DeleteAlertResponse;
import com.evbetra.model.JobAlertrequest;
import com.evbetra.model.JobfilterRequest;
import com.evbetra.model.KSCCreateAlertDataResponse;
import com.evbetra.model.KSCJob;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.RecaptchaResponse;
import com.evbetra.model.UserDetail;
import com.evbetra.model.cluster.KSCCluster;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.presenter.RecaptchaPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The rules of the stand-in backend that the app's jobs rest on, through the app's own calls. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    /** The map's query for one cluster cell (downtown Dubai in the seed, five open jobs). */
    private static final String DOWNTOWN = "lat=25.2048&lng=55.2708&radius=0";

    private AppBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new AppBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private KSCClusterList clusters(String query) throws InterruptedException {
        return backend.<KSCClusterList>await(s -> backend.api.getCluster(s, query, "", "en")).value;
    }

    private static List<String> jobIds(KSCClusterList list) {
        List<String> ids = new ArrayList<>();
        for (KSCCluster cluster : list.getClusterList()) {
            for (KSCJob job : cluster.getJobs()) {
                ids.add(job.getId());
            }
        }
        return ids;
    }

    @Test
    public void clustersArePagedAndFilteredByQueryAndBody() throws Exception {
        KSCClusterList first = clusters(DOWNTOWN + "&limit=2&skip=0");
        assertEquals(1, first.getClusterList().size());
        assertEquals(Integer.valueOf(5), first.getClusterList().get(0).getCount());
        List<String> pages = jobIds(first);
        pages.addAll(jobIds(clusters(DOWNTOWN + "&limit=2&skip=2")));
        pages.addAll(jobIds(clusters(DOWNTOWN + "&limit=2&skip=4")));
        assertEquals(Arrays.asList("job-01", "job-02", "job-03", "job-05", "job-06"), pages);

        // the map's filters travel in the query (JobFilterHelper), the filter screen's lists in the body
        assertEquals(Arrays.asList("job-06"), jobIds(clusters(DOWNTOWN + "&limit=10&category=fn-sales&workslot=night")));
        assertEquals(Arrays.asList("job-09"), jobIds(clusters("lat=25.08&lng=55.14&radius=50&limit=10&status=closed")));
        JobfilterRequest accounting = new JobfilterRequest();
        accounting.setCategory(new ArrayList<>(Arrays.asList("fn-acc")));
        KSCClusterList filtered = backend.<KSCClusterList>await(s -> backend.api.getJobfilterJobs(s, DOWNTOWN, "", "en", accounting)).value;
        assertEquals(Arrays.asList("job-01", "job-02"), jobIds(filtered));
    }

    @Test
    public void callsNeedTheAccessTokenAndARefreshTokenRenewsItOnce() throws Exception {
        String userId = backend.register("501234569", "kim@example.com", "4821");
        UserDetail session = backend.login("kim@example.com", "4821");

        assertEquals("Authorization token is missing", backend.<KSCUserProfileResponse>await(s -> backend.api.getUserDetail("", s, userId)).error);
        assertEquals("Invalid access token", backend.<KSCUserProfileResponse>await(s -> backend.api.getUserDetail("forged", s, userId)).error);
        assertEquals(userId, backend.<KSCUserProfileResponse>await(s -> backend.api.getUserDetail(session.getAccessToken(), s, userId)).value.data.getUserID());

        HashMap<String, Object> refresh = new HashMap<>();
        refresh.put("user", userId);
        refresh.put("refreshToken", session.getRefreshToken());
        UserDetail renewed = backend.<LoginResponse>await(s -> backend.api.getNewAccessToken(s, refresh)).value.data;
        assertNotEquals(session.getAccessToken(), renewed.getAccessToken());
        assertEquals("Refresh token expired", backend.<LoginResponse>await(s -> backend.api.getNewAccessToken(s, refresh)).error);
        assertEquals("kim@example.com", backend.<KSCUserProfileResponse>await(s -> backend.api.getUserDetail(renewed.getAccessToken(), s, userId)).value.data.getEmail());
    }

    @Test
    public void deletedJobAlertIsGoneFromTheList() throws Exception {
        backend.register("501234570", "ana@example.com", "4821");
        String token = backend.login("ana@example.com", "4821").getAccessToken();
        JobAlertrequest request = new JobAlertrequest();
        request.setTitle("Accountant");
        request.setFrequency("7");
        request.setLocation(new ArrayList<>(Arrays.asList(25.2048, 55.2708)));
        request.setCategory(new ArrayList<>(Arrays.asList("fn-acc")));
        backend.<CreateAlertResponse>await(s -> backend.api.createAlertList(token, s, request));
        List<KSCCreateAlertDataResponse> alerts = backend.<CreateAlertListResponse>await(s -> backend.api.getAletList(token, s)).value.getData();
        assertEquals(1, alerts.size());
        String alertId = alerts.get(0)._id;

        assertNull(backend.<DeleteAlertResponse>await(s -> backend.api.deleteAlet(token, s, alertId)).error);
        assertTrue(backend.<CreateAlertListResponse>await(s -> backend.api.getAletList(token, s)).value.getData().isEmpty());
        assertEquals("Alert not found", backend.<DeleteAlertResponse>await(s -> backend.api.deleteAlet(token, s, alertId)).error);
    }

    @Test
    public void recaptchaVerifyRefusesAnEmptyTokenAndPassesAGivenOne() throws Exception {
        List<Boolean> verdicts = new ArrayList<>();
        RecaptchaPresenter presenter = new RecaptchaPresenter(backend.api, new RecaptchaContract.View2() {
            @Override
            public void onSuccess(RecaptchaResponse recaptchaResponse) {
                verdicts.add(recaptchaResponse.getSuccess());
            }

            @Override
            public void showError(String message) {
                verdicts.add(null);
            }

            @Override
            public void showError(int messageResId) {
                verdicts.add(null);
            }

            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
            }
        });
        presenter.getSiteverify("site-secret", "");
        AppBackend.waitUntil(() -> verdicts.size() == 1);
        presenter.getSiteverify("site-secret", "token-from-the-widget");
        AppBackend.waitUntil(() -> verdicts.size() == 2);
        assertEquals(Arrays.asList(false, true), verdicts);
        assertFalse(verdicts.contains(null));
    }
}
