/*
 * Each test starts the backend from a copy of the seed with the seeker's full-screen and banner ad
 * flags set to 1 or 0, signs the seeker in, and opens the first recommended job's detail ten
 * times. The app is then started again. The tests check whether KSAFullScreenAdActivity appears
 * among the launched screens and what happens to the stored visit count: it is reset to 0 after
 * the ad, and stays at 10 when ads are off.
 */
package com.evbetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.activity.KSAFullScreenAdActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.backend.BackendServer;

/** Ads through the no-fill ads stand-in: the full-screen ad after ten job-detail visits. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal"})
public class AdsTest {

    private BackendServer backend;
    private final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));

    @After
    public void stopBackend() throws Exception {
        launcher.close();
        backend.stop();
    }

    /** The backend, with the seeker settings' full-screen and banner ads switched to enabled (1) or not (0). */
    private void startBackend(int adsEnabled) throws Exception {
        // Walks the path settings, settings, configs, seeker in the seed JSON; if any step is
        // absent, getAsJsonObject yields null and the next call throws.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Launcher.SEED), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject seeker = seed.getAsJsonObject("settings").getAsJsonObject("settings").getAsJsonObject("configs").getAsJsonObject("seeker");
        seeker.addProperty("enableFullScreenAd", adsEnabled);
        seeker.addProperty("enableBannerAd", adsEnabled);
        // The edited seed is written to a temp file because startBackend takes a path.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        backend = Launcher.startBackend(file);
        Launcher.grantLocation();
        Seeker.signedIn(backend);
    }

    /** Opens a recommended job's detail ten times, then starts the app again. */
    private void tenJobVisitsThenRestart() throws Exception {
        Activity main = launcher.launch(Launcher::onMap, 60000);
        launcher.tapText("Cancel");
        launcher.tapMenu(5);
        launcher.idle(2000);
        RecyclerView recommended = main.findViewById(R.id.recommended_recycler_view);
        // The first text in row 0 is taken as the job's title and used as the tap target for every
        // visit.
        String job = Launcher.texts(recommended.findViewHolderForAdapterPosition(0).itemView).get(0);
        // Each visit taps the job, idles 300 ms so the detail opens, and goes back to the list, so
        // after ten rounds the counter should read 10.
        for (int visit = 1; visit <= 10; visit++) {
            launcher.tapText(job);
            launcher.idle(300);
            main.onBackPressed();
        }
        assertEquals(10, new SessionPreferences(main).getJobDetailVisitCount());
        // Clearing the recorded screens makes the later check see only the activities from the
        // second launch.
        launcher.screens.clear();
        launcher.launch(Launcher::onMap, 60000);
        // This short idle gives the app time to show the ad after the restart, when ads are
        // enabled.
        launcher.idle(500);
    }

    @Test
    public void tenJobDetailVisitsBringTheFullScreenAdOnceWhenTheSettingsEnableIt() throws Exception {
        startBackend(1);
        tenJobVisitsThenRestart();
        assertTrue(launcher.screens.toString(), launcher.screens.contains(KSAFullScreenAdActivity.class.getSimpleName()));
        // Showing the ad resets the counter to 0.
        assertEquals(0, new SessionPreferences(RuntimeEnvironment.getApplication()).getJobDetailVisitCount());
    }

    @Test
    public void withFullScreenAdsOffTenVisitsBringNoAdAndTheCountStays() throws Exception {
        startBackend(0);
        tenJobVisitsThenRestart();
        assertFalse(launcher.screens.toString(), launcher.screens.contains(KSAFullScreenAdActivity.class.getSimpleName()));
        assertEquals(10, new SessionPreferences(RuntimeEnvironment.getApplication()).getJobDetailVisitCount());
    }
}
