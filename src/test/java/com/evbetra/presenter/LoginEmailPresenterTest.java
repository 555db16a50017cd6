package com.evbetra.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.evbetra.api.AppBackend;
import com.evbetra.contract.EmailLoginContract;
import com.evbetra.model.KSCUser;
import com.evbetra.model.UserDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The e-mail login screen's presenter, as the screen builds it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginEmailPresenterTest {

    /** The screen's side: what reaches it. */
    private static final class Screen implements EmailLoginContract.View2 {
        KSCUser user;
        String error;
        boolean progress;

        @Override
        public void onSuccess(KSCUser kscUser) {
            user = kscUser;
        }

        @Override
        public void showError(String message) {
            error = message;
        }

        @Override
        public void showError(int messageResId) {
            error = "resource " + messageResId;
        }

        @Override
        public void showProgress() {
            progress = true;
        }

        @Override
        public void hideProgress() {
            progress = false;
        }
    }

    private AppBackend backend;
    private final Screen screen = new Screen();
    private LoginEmailPresenter presenter;

    @Before
    public void startBackend() throws Exception {
        backend = new AppBackend();
        presenter = new LoginEmailPresenter(backend.api, screen);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void registeredSeekerLogsInAndTheSessionReachesTheScreen() throws Exception {
        String userId = backend.register("501234567", "sam@example.com", "4821");

        presenter.loginWithEmail("device-1", "Sam@Example.com", "4821");
        AppBackend.waitUntil(() -> screen.user != null || screen.error != null);

        assertNull(screen.error);
        assertFalse(screen.progress);
        UserDetail session = screen.user.getData();
        assertEquals(userId, session.getId());
        assertEquals("Sam Seeker", session.getName());
        assertEquals("sam@example.com", session.getEmail());
        assertEquals("971", session.getPhoneCode());
        assertNotEquals(session.getAccessToken(), session.getRefreshToken());
        assertEquals(0, session.getWorkHistory().size());
    }

    @Test
    public void wrongPasswordAndUnknownUserShowTheServersMessage() throws Exception {
        backend.register("501234568", "lee@example.com", "4821");

        presenter.loginWithEmail("device-1", "lee@example.com", "1111");
        AppBackend.waitUntil(() -> screen.error != null);
        assertEquals("Incorrect password", screen.error);
        assertFalse(screen.progress);

        screen.error = null;
        presenter.loginWithEmail("device-1", "nobody@example.com", "4821");
        AppBackend.waitUntil(() -> screen.error != null);
        assertEquals("No account found for these details", screen.error);
        assertNull(screen.user);
    }
}
