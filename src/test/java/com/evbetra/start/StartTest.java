package com.evbetra.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evbetra.AppBuildConfig;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.cluster.KSCCluster;
import com.evbetra.utils.AppState;
import com.evbetra.view.activity.KSAMainActivity;
import com.evbetra.view.activity.KSCSplashVideoActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;

/** The app started from its launcher against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal"})
public class StartTest {

    private BackendServer backend;
    // The Launcher's printed log goes to a buffer that is never read, so tests stay quiet; the
    // assertions read its screens list instead.
    private final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));

    @After
    public void stopBackend() {
        // Stops the backend that the test just run assigned to this field.
        backend.stop();
    }

    @Test
    public void launcherReachesMapWithBackendClustersAndShowsIntroOnFirstLaunchOnly() throws Exception {
        backend = Launcher.startBackend(Launcher.SEED);
        Launcher.grantLocation();

        // Launcher::onMap is the condition to reach and 30000 the limit; the activity returned
        // must be the main screen.
        Activity main = launcher.launch(Launcher::onMap, 30000);
        assertTrue(main instanceof KSAMainActivity);
        assertEquals(Arrays.asList("KSASplashScreen", "KSCSplashVideoActivity", "KSCIntroVideoActivity", "KSAMainActivity"), launcher.screens);
        List<LatLng> clusters = new ArrayList<>();
        for (KSCCluster cluster : AppState.getInstance().getKscClusterList().getClusterList()) {
            // The location list is read longitude first, so a cluster at [13.4, 52.5] gives
            // LatLng(52.5, 13.4) and can be compared with a marker position.
            clusters.add(new LatLng(cluster.getLocation().get(1), cluster.getLocation().get(0)));
        }
        List<LatLng> markers = new ArrayList<>();
        // MapsStandIn clears MARKERS whenever a map becomes ready, so this holds only the markers
        // of the map made on this launch.
        for (MarkerOptions marker : MapsStandIn.MARKERS) {
            markers.add(marker.getPosition());
        }
        // Without this check, two empty lists would pass the equality below.
        assertFalse(clusters.isEmpty());
        // List equality also compares order, so the markers must be added in the same order as the
        // cluster list.
        assertEquals(clusters, markers);

        // The same Launcher keeps appending screens across launches, so the list is emptied before
        // the second launch.
        launcher.screens.clear();
        assertTrue(launcher.launch(Launcher::onMap, 30000) instanceof KSAMainActivity);
        // The intro video is missing here, so the first launch's stored state must carry over to
        // this launch within the same test.
        assertEquals(Arrays.asList("KSASplashScreen", "KSCSplashVideoActivity", "KSAMainActivity"), launcher.screens);
    }

    @Test
    public void minimumVersionAboveTheAppsShowsForcedUpdateAndStays() throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Launcher.SEED), StandardCharsets.UTF_8)).getAsJsonObject();
        // Sets minimumVersion to one above the app's version code, written as a string: version
        // code 42 gives "43".
        seed.getAsJsonObject("settings").getAsJsonObject("settings").getAsJsonObject("versionSettings")
                .getAsJsonObject("android").addProperty("minimumVersion", String.valueOf(AppBuildConfig.VERSION_CODE + 1));
        // The edited seed is written to a temporary file because startBackend takes a path.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        backend = Launcher.startBackend(file);
        Launcher.grantLocation();
        // The expected text is read from the app's own string resource, so the check still holds
        // if that resource changes.
        String forceUpdate = RuntimeEnvironment.getApplication().getString(R.string.force_update_text);

        // The wait ends when the dialog shows, because the main screen is never reached in this
        // case.
        launcher.launch(activity -> Launcher.dialogTexts().contains(forceUpdate), 30000);
        // After more idle time, the same splash must still be in front and not finishing, so the
        // dialog blocks the way on.
        Activity splash = launcher.idle(3000);
        assertTrue(splash instanceof KSCSplashVideoActivity);
        assertFalse(splash.isFinishing());
        assertTrue(Launcher.dialogTexts().contains(forceUpdate));
        assertFalse(launcher.screens.contains("KSAMainActivity"));
    }
}
