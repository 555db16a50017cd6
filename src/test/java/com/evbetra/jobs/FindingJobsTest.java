/*
 * Drives the app with Robolectric from launch to its map while logged out, against a backend that
 * is started from the seed file before each test and stopped after it. The tests check the job
 * list behind a marker, the change-of-location country list and its search, the filter screen with
 * the markers left after Done, and the job detail screen with its gallery, share, video and apply.
 * Every step goes through Screen, which keeps the current activity and runs the looper until a
 * condition on the top fragment holds. Markers are read from MapsStandIn.MARKERS as "lat,lng"
 * strings, and tests that compare them after a filter clear that list first.
 */
package com.evbetra.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.utils.AppState;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.activity.KSCVideoPlayerActivity;
import com.evbetra.view.fragment.JobDetailFragmentRevamp;
import com.evbetra.view.fragment.KSFChangeLocationFragment;
import com.evbetra.view.fragment.KSFImageViewerFragment;
import com.evbetra.view.fragment.KSFJobsFilterFragment;
import com.evbetra.view.fragment.KSFLoginViewPagerFragment;
import com.evbetra.view.fragment.KSFMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** Finding jobs from the app's start, logged out: the map, change of location, search and filter, job detail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal"})
public class FindingJobsTest {

    // Reassigned in jobFunctionTickedFarDownALongListStaysTicked to a backend built on an edited
    // seed, so stop() ends whichever backend is current.
    private BackendServer backend;
    // JUnit 4 creates a new test instance for each method, so each test gets its own Screen and
    // launcher.
    private final Screen screen = new Screen();

    @Before
    public void start() throws Exception {
        // Started before screen.start(), which returns once Launcher::onMap holds for the launched
        // activity (waiting at most 60000 ms). The long-list test repeats this same order when it
        // restarts both.
        backend = Launcher.startBackend(Launcher.SEED);
        screen.start();
    }

    @After
    public void stop() throws Exception {
        // Runs in the reverse order of start(): the app is closed first, then its backend.
        screen.close();
        backend.stop();
    }

    // Renders each recorded MarkerOptions with Java's default double-to-string conversion, so
    // latitude 24.7136 and longitude 46.675333 become "24.7136,46.675333". Positions come in the
    // iteration order of MapsStandIn.MARKERS.
    private static List<String> markers() {
        List<String> positions = new ArrayList<>();
        for (MarkerOptions marker : MapsStandIn.MARKERS) {
            positions.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        return positions;
    }

    /** The titles in a list's rows. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> titles = new ArrayList<>();
        // Walks every adapter item, not only the attached children, through Launcher.row. From
        // each row it takes the first text found under textId; get(0) throws if a row has no text
        // there.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(Launcher.texts(Launcher.row(list, i).findViewById(textId)).get(0));
        }
        return titles;
    }

    @Test
    public void markerOfSeveralJobsListsThemAndARowOpensThatJobsDetail() throws Exception {
        // job-02's marker groups five jobs. The one-second idle lets the dialog listing them open
        // before it is read.
        screen.tapMarkerOf("job-02");
        screen.idle(1000);
        // Reads the most recent dialog, so it must run after the cluster dialog opens and before
        // any other dialog shows.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.joblist);
        assertTrue(Launcher.dialogTexts().contains("5 Jobs"));
        assertEquals(asList("Senior Accountant", "Bank Teller", "Relationship Manager", "Office Administrator", "Customer Service Agent"),
                rows(list, R.id.title));

        // Position 1 is the second title asserted above, so the detail that opens must be that
        // job's.
        Launcher.row(list, 1).performClick();
        // Waits for the view as well as the fragment because screen.texts() reads top().getView().
        screen.until(top -> top instanceof JobDetailFragmentRevamp && top.getView() != null);
        assertTrue(screen.texts().containsAll(asList("Bank Teller", "Company: Gulf Horizon Bank")));
    }

    /** Opens change of location from the map; returns its list of countries once it is filled. */
    private RecyclerView openChangeLocation() throws Exception {
        // The wait also requires the adapter, because callers read the rows straight away and the
        // country list is set after the fragment is on top.
        screen.main.findViewById(R.id.current_location_btn).performClick();
        screen.until(top -> top instanceof KSFChangeLocationFragment
                && ((RecyclerView) top.getView().findViewById(R.id.country_recycler_view)).getAdapter() != null);
        return screen.top().getView().findViewById(R.id.country_recycler_view);
    }

    @Test
    public void changedLocationMovesTheMapToTheCountryPickedWithItsJobsNearestFirst() throws Exception {
        RecyclerView countries = openChangeLocation();
        ((SearchView) screen.top().getView().findViewById(R.id.search_view)).setQuery("Saudi", false);
        // The search query narrows the adapter itself, so rows() sees only the one match.
        assertEquals(asList("Saudi Arabia"), rows(countries, R.id.country_item_layout));
        Launcher.row(countries, 0).findViewById(R.id.country_item_layout).performClick();

        // the map first redraws the clusters it had, nearest Dubai, then the picked country's
        screen.until(top -> top instanceof KSFMapFragment && !markers().isEmpty() && markers().get(0).equals("24.7136,46.675333"));
        // LatLng equality compares both doubles exactly. The user's stored position must therefore
        // be 24.7136, 46.6753, while the first marker's longitude reads 46.675333.
        assertEquals(new LatLng(24.7136, 46.6753), AppState.getInstance().getUserCurrentLatLng());
        assertEquals(12, markers().size());
    }

    @Test
    public void countryFoundBySearchShowsNoFlagOfAnotherCountry() throws Exception {
        RecyclerView countries = openChangeLocation();
        // India is checked in the full list first, so the single row after searching comes from
        // filtering and not from an absent country.
        assertTrue(rows(countries, R.id.country_item_layout).contains("India"));
        ((SearchView) screen.top().getView().findViewById(R.id.search_view)).setQuery("Ind", false);
        assertEquals(asList("India"), rows(countries, R.id.country_item_layout));
        // there is no drawable for India's flag, so its row, reused from another country's, shows none
        assertNull(((ImageView) Launcher.row(countries, 0).findViewById(R.id.image_flag)).getDrawable());
    }

    /** Opens search, picks a place from the Places autocomplete with a radius and a company from the backend's list, then Done. */
    private void filter(String place, String company) throws Exception {
        // The wait requires radio buttons in the radius group, which appear only after the screen
        // opens, before any section is touched.
        screen.main.findViewById(R.id.serch_icon).performClick();
        screen.until(top -> top instanceof KSFJobsFilterFragment
                && ((RadioGroup) top.getView().findViewById(R.id.radioGrid_radius)).getChildCount() > 0);
        View filter = screen.top().getView();
        filter.findViewById(R.id.title_toolbar).performClick();
        ((SearchView) filter.findViewById(R.id.search_view_filter_place)).setQuery(place, false);
        RecyclerView places = filter.findViewById(R.id.suggested_job_list);
        // The predicate ignores the top fragment and polls the places adapter, which has items
        // only once autocomplete answers.
        screen.until(top -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        Launcher.row(places, 0).findViewById(R.id.suggested_job_text).performClick();
        screen.idle(500);
        ((RadioGroup) filter.findViewById(R.id.radioGrid_radius)).check(3);

        // The company section follows the same pattern as the place section: open it, query, wait
        // for suggestions, tap the first one.
        filter.findViewById(R.id.title_company_designation).performClick();
        ((SearchView) filter.findViewById(R.id.search_company)).setQuery(company, false);
        RecyclerView companies = filter.findViewById(R.id.suggested_job_list_company);
        screen.until(top -> companies.getAdapter() != null && companies.getAdapter().getItemCount() > 0);
        Launcher.row(companies, 0).findViewById(R.id.suggested_job_text).performClick();

        // Cleared just before Done so that markers() afterwards holds only what the map draws for
        // the new filter.
        MapsStandIn.MARKERS.clear();
        filter.findViewById(R.id.done).performClick();
        screen.until(top -> top instanceof KSFMapFragment);
        // Done returns to the map, and the extra half second lets the filtered markers be drawn.
        screen.idle(500);
    }

    @Test
    public void filterByPlaceRadiusAndCompanyShowsOnlyTheJobsThatMatch() throws Exception {
        filter("Abu", "Emirates");
        // Place, radius and company together leave exactly one marker.
        assertEquals(asList("24.4538,54.377333"), markers());

        // Clear empties the filter, so Done sends neither the company nor the place picked before
        screen.main.findViewById(R.id.serch_icon).performClick();
        screen.until(top -> top instanceof KSFJobsFilterFragment
                && ((RadioGroup) top.getView().findViewById(R.id.radioGrid_radius)).getChildCount() > 0);
        // Clear runs before Done, so Done sends the emptied filter.
        screen.top().getView().findViewById(R.id.clear_btn).performClick();
        // Cleared again so that the count below covers only the markers drawn after Clear.
        MapsStandIn.MARKERS.clear();
        screen.top().getView().findViewById(R.id.done).performClick();
        screen.until(top -> top instanceof KSFMapFragment);
        screen.idle(500);
        // Twelve markers after the cleared filter, against one before it.
        assertEquals(12, markers().size());
    }

    @Test
    public void filterByExperienceKeepsTheJobsAskingNoMoreYears() throws Exception {
        screen.main.findViewById(R.id.serch_icon).performClick();
        // Waits for the experience buttons, because check(2) below needs them to exist.
        screen.until(top -> top instanceof KSFJobsFilterFragment
                && ((RadioGroup) top.getView().findViewById(R.id.radioGrid_seeker_experience)).getChildCount() > 0);
        View filter = screen.top().getView();
        filter.findViewById(R.id.seeker_experience_text).performClick();
        ((RadioGroup) filter.findViewById(R.id.radioGrid_seeker_experience)).check(2); // 1+ years
        // Cleared so that only the markers drawn for the experience filter are compared.
        MapsStandIn.MARKERS.clear();
        filter.findViewById(R.id.done).performClick();
        screen.until(top -> top instanceof KSFMapFragment);
        screen.idle(500);
        // Exactly two positions remain, in this order; an extra or reordered marker fails the list
        // comparison.
        assertEquals(asList("25.3463,55.4033", "29.3759,47.9783"), markers());
    }

    @Test
    public void filterWithoutResultClearsTheMapAndTheSavedFilter() throws Exception {
        // No job matches this place and company together.
        filter("Abu", "Gulf Horizon");
        assertEquals(new ArrayList<>(), markers());
        // Besides the empty map, the saved place query is reset to null rather than kept.
        assertNull(new SessionPreferences(screen.main).getPlaceQuery());
    }

    @Test
    public void jobFunctionTickedFarDownALongListStaysTicked() throws Exception {
        // Builds an edited copy of the seed whose job function list is long enough to scroll
        // within the 900-pixel list below.
        JsonObject seed = JsonParser.parseString(Files.readString(Launcher.SEED)).getAsJsonObject();
        JsonArray functions = seed.getAsJsonObject("settings").getAsJsonArray("jobFunctions");
        // Adds functions fn-more-1 to fn-more-30, each with an en and an ar name and type
        // "function".
        for (int i = 1; i <= 30; i++) {
            functions.add(JsonParser.parseString("{\"_id\": \"fn-more-" + i + "\", \"name\": {\"en\": \"Function " + i + "\", \"ar\": \"" + i + "\"}, \"type\": \"function\"}"));
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The edited seed needs a new backend and a new app. This reuses stop() and start() in
        // their order and stores the new backend in the field so that @After stops it.
        screen.close();
        backend.stop();
        backend = Launcher.startBackend(file);
        screen.start();

        screen.main.findViewById(R.id.serch_icon).performClick();
        screen.until(top -> top instanceof KSFJobsFilterFragment
                && ((RadioGroup) top.getView().findViewById(R.id.radioGrid_seeker_experience)).getChildCount() > 0);
        Fragment filter = screen.top();
        // Opens the job category bottom sheet, which is found below by its tag in the filter
        // fragment's child fragment manager.
        filter.getView().findViewById(R.id.job_category_text).performClick();
        screen.idle(500);
        RecyclerView list = filter.getChildFragmentManager().findFragmentByTag("KSFJobsFilterBottomSheet").getView().findViewById(R.id.rv_filter_bs);
        // Measured and laid out by hand at 1080 by 900 pixels so the list has attached rows and
        // scrollBy can recycle them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 900);
        // the first row's box, scrolled on until its holder shows another function
        CheckBox box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.job_filter_check_box);
        // Scrolls 60 pixels at a time, for at most 100 steps (6000 pixels), until the box's row is
        // bound to a position after 0, meaning its holder now shows another function. A detached
        // row gives NO_POSITION (-1), which also keeps the loop going.
        for (int step = 0; step < 100 && list.getChildAdapterPosition((View) box.getParent()) <= 0; step++) {
            list.scrollBy(0, 60);
        }
        // Fails when 100 steps never reused the first holder, so the click below really hits a
        // recycled box.
        assertTrue(list.getChildAdapterPosition((View) box.getParent()) > 0);
        box.performClick();
        // The click on the reused box must leave it checked.
        assertTrue(box.isChecked());
    }

    @Test
    public void jobDetailShowsTheJobItsCompanyGallerySimilarJobsShareAndLoggedOutApplyAsksForLogin() throws Exception {
        // Row 0 of the dialog for job-10's marker opens that job.
        screen.tapMarkerOf("job-10");
        screen.idle(1000);
        Launcher.row(ShadowDialog.getLatestDialog().findViewById(R.id.joblist), 0).performClick();
        screen.until(top -> top instanceof JobDetailFragmentRevamp && top.getView() != null);
        screen.idle(1000);
        View detail = screen.top().getView();
        assertTrue(screen.texts().containsAll(asList("Java Developer", "Company: Desert Peak Technologies", "Salary: 19,800 - 24,200 AED")));
        // When logged out, the two-button layout holding accept (used in SeekerJobsTest) stays
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.two_btn_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.about_company_layout).getVisibility());
        // img_expand makes the company description part of the screen's texts.
        detail.findViewById(R.id.img_expand).performClick();
        assertTrue(screen.texts().contains("Software and cloud services for the region."));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.similar_jobs_rv)).getAdapter().getItemCount());

        RecyclerView gallery = detail.findViewById(R.id.work_gallery_strip);
        // The video tile comes first and the photo second; the clicks below rely on this order.
        assertEquals(asList("Office tour", "Office"), rows(gallery, R.id.gallery_txt));
        // the tiles show the tour's thumbnail and the office photo, as the backend serves them
        List<View> tiles = asList(Launcher.row(gallery, 0), Launcher.row(gallery, 1));
        // Waits up to 10000 ms until both tiles hold a BitmapDrawable, that is, until their images
        // have loaded from the backend.
        screen.launcher.until(() -> tiles.stream().allMatch(tile -> ((ImageView) tile.findViewById(R.id.gallery_imageview)).getDrawable() instanceof BitmapDrawable), 10000);
        Launcher.row(gallery, 1).findViewById(R.id.gallery_item).performClick();
        screen.until(top -> top instanceof KSFImageViewerFragment);
        // The viewer gets the photo's full backend URL as its image_url argument.
        assertEquals(backend.baseUrl() + "files/seed-office/office.png", screen.top().getArguments().getString("image_url"));
        // Back returns to the detail. Its view is then read again rather than reusing the old
        // reference.
        screen.main.onBackPressed();
        screen.until(top -> top instanceof JobDetailFragmentRevamp && top.getView() != null);
        detail = screen.top().getView();

        detail.findViewById(R.id.shareOptions).performClick();
        // getNextStartedActivity gives the chooser intent; the share intent itself sits in its
        // EXTRA_INTENT.
        Intent share = shadowOf(screen.main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with a new line and the job's web link built from job-10.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://jobportal.example/seeker/jobViewFull/job-10"));

        // Tile 0 is the video, and tapping it starts KSCVideoPlayerActivity instead of a fragment.
        Launcher.row(detail.findViewById(R.id.work_gallery_strip), 0).findViewById(R.id.gallery_item).performClick();
        Intent video = shadowOf(screen.main).getNextStartedActivity();
        assertEquals(KSCVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // Robolectric records started activities without running them, so the player is built by
        // hand from the captured intent.
        Activity player = Robolectric.buildActivity(KSCVideoPlayerActivity.class, video).setup().get();
        assertEquals(backend.baseUrl() + "files/seed-tour/tour.mp4", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());

        // Apply while logged out must lead to the login pager.
        detail.findViewById(R.id.txt_apply).performClick();
        screen.until(top -> top instanceof KSFLoginViewPagerFragment);
    }
}
