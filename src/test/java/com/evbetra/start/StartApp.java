package com.evbetra.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/**
 * The README's start command: mvn -B -q test -Dtest=StartApp. Launches the app twice from its
 * launcher against the stand-in backend and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal"})
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = Launcher.startBackend(Launcher.SEED);
        try {
            Launcher.grantLocation();
            Launcher launcher = new Launcher(System.out);
            for (String launch : new String[]{"first launch", "second launch"}) {
                System.out.println("== " + launch + " (backend " + backend.baseUrl() + ")");
                launcher.launch(Launcher::onMap, 60000);
            }
        } finally {
            backend.stop();
        }
    }
}
