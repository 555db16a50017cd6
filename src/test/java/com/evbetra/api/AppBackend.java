package com.evbetra.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evbetra.KSCApplication;
import com.evbetra.model.KSCRegisterationResponse;
import com.evbetra.model.KSCSignUpRequestDataModel;
import com.evbetra.model.KSCUser;
import com.evbetra.model.UserDetail;
import com.evbetra.start.Launcher;
import com.evbetra.utils.HmacUtils;
import com.evbetra.view.fragment.KSFLoginWithEmailFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import rx.Subscription;

import stubs.backend.BackendServer;

/**
 * The stand-in backend on a free port, the app's one setting pointed at it, and the ApiRepository
 * the app injects into its login screen; runs the app's calls until their answer reaches the main thread.
 */
public final class AppBackend {

    /** What the app's subscriber received: the answer, or the message the app shows for an error. */
    public static final class Answer<T> {
        public T value;
        public String error;
        boolean done;
    }

    public final BackendServer server;
    public final ApiRepository api;

    public AppBackend() throws Exception {
        server = Launcher.startBackend(Launcher.SEED);
        KSFLoginWithEmailFragment loginScreen = new KSFLoginWithEmailFragment();
        ((KSCApplication) RuntimeEnvironment.getApplication()).getRSAppComponent().inject(loginScreen);
        api = loginScreen.networkManager;
    }

    public void stop() {
        System.clearProperty(ApiEndpoints.BACKEND_URL_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until done holds (the app's requests run on their own threads). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no answer from the backend", done.getAsBoolean());
    }

    /** Makes the call with an ApiSubscriber and waits for what it receives. */
    public <T> Answer<T> await(Function<ApiSubscriber<T>, Subscription> call) throws InterruptedException {
        Answer<T> answer = new Answer<>();
        call.apply(new ApiSubscriber<T>() {
            @Override
            public void onSuccess(T response) {
                answer.value = response;
                answer.done = true;
            }

            @Override
            public void onFailure(Throwable e) {
                answer.error = String.valueOf(e);
                answer.done = true;
            }

            @Override
            public void onFailure(String errorMessage) {
                answer.error = errorMessage;
                answer.done = true;
            }
        });
        waitUntil(() -> answer.done);
        return answer;
    }

    /** A seeker registered as the app registers one: phone, the OTP sent, then name, e-mail and PIN; returns the user id. */
    public String register(String phone, String email, String password) throws Exception {
        HashMap<String, Object> registration = new HashMap<>();
        registration.put("phone", phone);
        registration.put("phoneCode", "+971");
        registration.put("userType", "seeker");
        registration.put("token", HmacUtils.calcHmacEncription(phone));
        String userId = this.<KSCRegisterationResponse>await(s -> api.registerUser(s, registration)).value.data.getUserId();
        HashMap<String, Object> otp = new HashMap<>();
        otp.put("verifyCode", server.lastOtp(userId));
        otp.put("type", "reg");
        await(s -> api.verifyOtp(s, otp, userId));
        KSCSignUpRequestDataModel account = new KSCSignUpRequestDataModel("Sam Seeker", null, email, new ArrayList<>(), 2, password, password, "seeker");
        assertTrue(await(s -> api.sighnUpUser(s, account, userId)).error == null);
        return userId;
    }

    /** The session the login hands out (user id, access and refresh tokens). */
    public UserDetail login(String email, String password) throws InterruptedException {
        HashMap<String, Object> credentials = new HashMap<>();
        credentials.put("email", email);
        credentials.put("password", password);
        credentials.put("userType", "seeker");
        return this.<KSCUser>await(s -> api.checkLogin("device-1", s, credentials)).value.getData();
    }
}
