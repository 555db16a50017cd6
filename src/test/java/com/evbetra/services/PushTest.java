/*
 * Checks push handling: a new token is stored and registered with the backend, and a data message
 * becomes one notification whose tap opens the app where the message points. receive() clears all
 * notifications, feeds the service a message with a notificationData JSON of job, type, title and
 * message, and returns the single notification it posts. tap() replays that notification's saved
 * intent through the launcher and waits until a fragment tagged with the given class's name
 * exists; shows() additionally requires that fragment to be visible. Routing depends on login
 * state: a job push while logged out goes to login and keeps the job id for after the seeker logs
 * in.
 */
package com.evbetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evbetra.fcm.KSCFirebaseMessagingService;
import com.evbetra.login.RecaptchaDevice;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.fragment.JobDetailFragmentRevamp;
import com.evbetra.view.fragment.KSFLoginViewPagerFragment;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.backend.BackendServer;

/** Push: the device token reaches the backend; a message becomes a notification that opens the app where it points. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class, RecaptchaDevice.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal", "com.google.android.gms.safetynet"})
public class PushTest {

    private BackendServer backend;
    private final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));
    // The application's notification manager, used both to clear and to inspect what the service
    // posts.
    private final NotificationManager notifications =
            (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void startBackend() throws Exception {
        backend = Launcher.startBackend(Launcher.SEED);
        Launcher.grantLocation();
    }

    @After
    public void stopBackend() throws Exception {
        launcher.close();
        backend.stop();
    }

    /** The push service receives a data message as the backend sends it: notificationData with job and type. */
    private Notification receive(String job, String type) {
        JsonObject data = new JsonObject();
        data.addProperty("job", job);
        data.addProperty("type", type);
        // The same object, {"en": "New job for you"}, serves as both title and message.
        JsonObject title = new JsonObject();
        title.addProperty("en", "New job for you");
        data.add("title", title);
        data.add("message", title);
        // Clearing first means the size check counts only the notification this message produced.
        notifications.cancelAll();
        // Robolectric creates the service, and onMessageReceived is called on it directly, as if
        // the message had arrived from Firebase.
        Robolectric.setupService(KSCFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("app@fcm").addData("notificationData", data.toString()).build());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /** Taps the notification: its intent is opened and the app followed until a fragment of type shows. */
    private Activity tap(Notification notification, Class<? extends Fragment> screen) throws Exception {
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, which the
        // launcher then starts and follows for up to 60 s.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        return launcher.open(opened, activity -> activity instanceof FragmentActivity
                && ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(screen.getName()) != null, 60000);
    }

    // Unlike tap's wait, this requires the fragment to be visible as well as present.
    private static boolean shows(Activity activity, Class<? extends Fragment> screen) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(screen.getName());
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void newTokenIsStoredAndRegisteredWithTheBackend() throws Exception {
        String userId = Seeker.signedIn(backend).get("_id").getAsString();
        Robolectric.setupService(KSCFirebaseMessagingService.class).onNewToken("fcm-token-1");

        // The token is stored at once, while registration with the backend completes later, hence
        // the polling below.
        assertEquals("fcm-token-1", new SessionPreferences(RuntimeEnvironment.getApplication()).getPushToken());
        // Polls for up to 10 s, idling the main looper each round so the pending request can run,
        // and stops as soon as the token appears.
        long deadline = System.currentTimeMillis() + 10000;
        String devices;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            devices = backend.devices(userId).toString();
        } while (!devices.contains("fcm-token-1") && System.currentTimeMillis() < deadline);
        // The device must be recorded with this token as deviceId and with type android.
        assertTrue(devices, devices.contains("\"deviceId\":\"fcm-token-1\",\"type\":\"android\""));
    }

    @Test
    public void jobMessageBecomesANotificationWhoseTapOpensTheJobThroughTheLauncher() throws Exception {
        Seeker.signedIn(backend);
        Notification notification = receive("job-01", "Job");
        assertEquals(KSCFirebaseMessagingService.CHANNEL_ID, notification.getChannelId());
        assertEquals("New job for you", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification opens the app's launch activity and not the job screen directly; the
        // routing happens inside the app.
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent(), opened.getComponent());

        Activity main = tap(notification, JobDetailFragmentRevamp.class);
        assertTrue(launcher.screens.toString(), shows(main, JobDetailFragmentRevamp.class));
        String screen = Launcher.texts(main.getWindow().getDecorView()).toString();
        // The job-01 push must lead to that job's detail, which shows Senior Accountant.
        assertTrue(screen, screen.contains("Senior Accountant"));
        // the app has made the channel the notifications are posted on
        assertNotNull(notifications.getNotificationChannel(KSCFirebaseMessagingService.CHANNEL_ID));
    }

    @Test
    public void pushRoutingSendsAJobToLoginWhenLoggedOutAndAProfilePushToTheProfile() throws Exception {
        Activity main = tap(receive("job-02", "Job"), KSFLoginViewPagerFragment.class);
        assertTrue(launcher.screens.toString(), shows(main, KSFLoginViewPagerFragment.class));
        // While logged out, the job id from the push is kept in the session preferences.
        assertEquals("job-02", new SessionPreferences(main).getJobDescrptionDeeplinkurl());

        // Clears the kept job id so it does not redirect the profile push that follows.
        new SessionPreferences(main).setJobDescrptionDeeplinkurl(null);
        Seeker.signedIn(backend);
        // A Profile push carries no job and opens the user's profile once the seeker is signed in.
        main = tap(receive(null, "Profile"), KSFUserProfileFragmentRevamp.class);
        assertTrue(launcher.screens.toString(), shows(main, KSFUserProfileFragmentRevamp.class));
    }

    @Test
    public void aJobPushTappedWhileLoggedOutOpensTheJobAfterLoginWhenTheAppIsReopenedFromItsIcon() throws Exception {
        // Registers the account without signing in, so the push is tapped while logged out.
        Launcher.register(backend, "501234567", "Sara", Seeker.EMAIL, Seeker.PASSWORD);
        tap(receive("job-02", "Job"), KSFLoginViewPagerFragment.class);
        // Reopening the app from its icon must land on the login screen again.
        launcher.launch(activity -> activity instanceof FragmentActivity && shows(activity, KSFLoginViewPagerFragment.class), 60000);

        launcher.logIn(Seeker.EMAIL, Seeker.PASSWORD);
        // After login, the job id kept from the push opens job-02's detail, which shows Bank
        // Teller.
        Activity main = launcher.run(activity -> activity instanceof FragmentActivity && shows(activity, JobDetailFragmentRevamp.class), 60000);
        assertTrue(launcher.screens.toString(), shows(main, JobDetailFragmentRevamp.class));
        String screen = Launcher.texts(main.getWindow().getDecorView()).toString();
        assertTrue(screen, screen.contains("Bank Teller"));
    }
}
