package com.evbetra.fcm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evbetra.KSCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application named by the manifest starts and its Dagger component injects the real graph. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationBuildsComponentThatInjectsPreferencesAndRepository() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KSCApplication);
        KSCApplication app = (KSCApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getRSAppComponent());

        KSCFirebaseMessagingService first = Robolectric.setupService(KSCFirebaseMessagingService.class);
        KSCFirebaseMessagingService second = Robolectric.setupService(KSCFirebaseMessagingService.class);
        assertNotNull(first.networkManager);
        assertNotNull(first.preferenceUtils);
        // both are application-wide singletons in the graph
        assertSame(first.networkManager, second.networkManager);
        assertSame(first.preferenceUtils, second.preferenceUtils);
    }
}
