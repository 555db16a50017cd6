/*
 * Runs the app logged in as a seeker against the seeded backend. Each test registers an account
 * and gets an access token over the backend's HTTP api with OkHttp, then logs in through the app's
 * own screens. The api also sets up state the screens would otherwise make (a complete, verified
 * profile, an application's status) and checks what the app recorded (visits, bookmarks,
 * applications). RecaptchaDevice joins the shadows, and the safetynet package is instrumented
 * alongside the other Play services packages.
 */
package com.evbetra.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evbetra.i12wrkphone.R;
import com.evbetra.login.RecaptchaDevice;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.view.fragment.JobDetailFragmentRevamp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubs.backend.BackendServer;

/** Finding jobs from the app's start as a seeker logged in through the app: bookmarks, visits, apply and offers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class, RecaptchaDevice.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal", "com.google.android.gms.safetynet"})
public class SeekerJobsTest {

    private static final String EMAIL = "noor@example.com", PASSWORD = "2580", PHONE = "501112233";

    private BackendServer backend;
    private final Screen screen = new Screen();
    // Set in signUp. Once token is set, every call() carries it as a Bearer header.
    private String userId, token;

    /** An account made over the backend's api, as the sign-up screens make one. */
    @Before
    public void signUp() throws Exception {
        backend = Launcher.startBackend(Launcher.SEED);
        // token is still null for the login call below, so that request goes without an
        // Authorization header. Its accessToken is then kept for all later calls.
        userId = Launcher.register(backend, PHONE, "Noor Haddad", EMAIL, PASSWORD);
        token = call("POST", "login", new FormBody.Builder().add("email", EMAIL).add("password", PASSWORD).build())
                .getAsJsonObject("data").get("accessToken").getAsString();
    }

    @After
    public void stop() throws Exception {
        screen.close();
        backend.stop();
    }

    private JsonObject call(String method, String path, RequestBody body) throws Exception {
        // Paths starting with _stub keep their own prefix, and all others get api/v1/ in front.
        // For example, "bookmark?userId=x" becomes baseUrl + "api/v1/bookmark?userId=x". The
        // lookahead matches the empty start only when _stub does not follow.
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path.replaceFirst("^(?!_stub)", "api/v1/")).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The response is closed by try-with-resources. A body that is not a JSON object makes
            // getAsJsonObject throw.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private JsonElement get(String path) throws Exception {
        // Returns only the "data" member, which Gson gives as null when the response lacks it.
        return call("GET", path, null).get("data");
    }

    /** What the profile screens would have saved: every field the apply check asks for, and a verified e-mail. */
    private void completeProfile() throws Exception {
        call("PUT", "users/" + userId, RequestBody.create(MediaType.parse("application/json"), "{\"gender\": \"female\", "
                + "\"residentialStatus\": \"resident\", \"maritalStatus\": \"single\", \"nationality\": \"AE\", \"drivingLicense\": true, "
                + "\"aboutMe\": \"Developer\", \"isFresher\": true, \"otherSkills\": [\"Java\"], \"favCategory\": [\"fn-it\"], "
                + "\"locationName\": \"Dubai\", \"newEducation\": [{\"degree\": \"BSc\"}]}"));
        // The OTP request must come before verify, because lastOtp reads the code this request
        // made the backend issue.
        call("GET", "resendOTP/" + userId + "?type=email", null);
        call("PUT", "verify/" + userId, new FormBody.Builder().add("verifyCode", backend.lastOtp(userId)).build());
    }

    private void logIn() throws Exception {
        screen.start();
        screen.launcher.logIn(EMAIL, PASSWORD);
        // Logging in replaces the main activity, so the wait requires an activity other than the
        // old one, which was already on the map.
        screen.main = screen.launcher.run(activity -> activity != screen.main && Launcher.onMap(activity), 30000);
    }

    private View openJob(String jobId) throws Exception {
        screen.tapMarkerOf(jobId);
        // Waits for the detail's view, then idles a second so it can load before callers read it.
        screen.until(top -> top instanceof JobDetailFragmentRevamp && top.getView() != null);
        screen.idle(1000);
        return screen.top().getView();
    }

    private static List<String> jobIds(JsonElement entries, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement entry : entries.getAsJsonArray()) {
            JsonElement job = entry.getAsJsonObject().get(key);
            // The key holds either a populated job object, whose _id is taken, or a bare id
            // string.
            ids.add(job.isJsonObject() ? job.getAsJsonObject().get("_id").getAsString() : job.getAsString());
        }
        return ids;
    }

    @Test
    public void openedJobIsRecordedBookmarkTogglesAndApplyWaitsForTheMandatoryProfileFields() throws Exception {
        logIn();
        View detail = openJob("job-04");
        // Opening the detail alone records the visit.
        assertEquals(asList("job-04"), jobIds(get("recentlyvisited?userId=" + userId), "jobid"));

        detail.findViewById(R.id.img_book_mark).performClick();
        screen.idle(1000);
        assertEquals(asList("Job bookmarked", "OK"), Launcher.dialogTexts());
        assertEquals(asList("job-04"), jobIds(get("bookmark?userId=" + userId), "jobid"));
        // Dismissed so that the dialog after the second tap is the one read next.
        ShadowDialog.getLatestDialog().dismiss();
        detail.findViewById(R.id.img_book_mark).performClick();
        screen.idle(1000);
        // A second tap on the same icon removes the bookmark.
        assertEquals(asList(), jobIds(get("bookmark?userId=" + userId), "jobid"));

        detail.findViewById(R.id.txt_apply).performClick();
        screen.idle(1000);
        assertTrue(Launcher.dialogTexts().contains("To apply for jobs"));
        // Without the profile fields, apply only shows the dialog and creates no application.
        assertEquals(asList(), jobIds(get("applications"), "job"));
    }

    @Test
    public void completeProfileAppliesAndAcceptsTheOfferTheEmployerMakes() throws Exception {
        // The profile is completed before the app starts, so the logged-in session sees it.
        completeProfile();
        logIn();
        View detail = openJob("job-04");
        detail.findViewById(R.id.txt_apply).performClick();
        screen.idle(1500);
        assertTrue(screen.texts().stream().anyMatch(text -> text.startsWith("You applied for this job on")));
        JsonElement applications = get("applications");
        assertEquals(asList("job-04"), jobIds(applications, "job"));

        String application = applications.getAsJsonArray().get(0).getAsJsonObject().get("_id").getAsString();
        // OkHttp requires a body for PUT, hence the empty one. The status change stands in for the
        // employer's action.
        call("PUT", "_stub/applications/" + application + "?status=shortlisted", RequestBody.create(null, new byte[0]));
        screen.main.onBackPressed();
        // Going back and reopening makes the detail read the job again with the new status.
        detail = openJob("job-04");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.two_btn_layout).getVisibility());
        detail.findViewById(R.id.txt_accept).performClick();
        screen.idle(1000);
        // Accept changes the stored status and hides the two buttons.
        assertEquals("accepted", get("applications").getAsJsonArray().get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.two_btn_layout).getVisibility());
        assertTrue(screen.texts().contains("You accepted this job. The employer will contact you at careers@gulfhorizon.example."));
    }
}
