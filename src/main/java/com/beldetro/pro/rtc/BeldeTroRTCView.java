/*
 * Embeds a React Native runtime that renders a call screen, and lets native Android code drive it.
 * A nested builder collects session, user and UI options, and build() copies them into the view,
 * initializes SoLoader and creates one ReactInstanceManager. getView() registers a lifecycle
 * handler and starts the "BeldeTroRTCComponent" app with the options packed into a props Bundle.
 * getOnlyView() returns a root view that has not started yet, and startSession() loads new options
 * and starts it. Control methods emit named device events to JavaScript only while a React context
 * exists, and the send* methods pass results back to the stored listener or callback.
 */
package com.beldetro.pro.rtc;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.beldetro.pro.rtc.core.ActivityLifeCycleHandler;
import com.beldetro.pro.rtc.core.BeldeTroRTCPackage;
import com.beldetro.pro.rtc.model.AnalyticsSettings;
import com.beldetro.pro.rtc.model.AudioMode;
import com.beldetro.pro.rtc.model.RTCCallback;
import com.beldetro.pro.rtc.model.RTCReceiver;
import com.beldetro.pro.rtc.model.RTCUser;
import com.beldetro.pro.rtc.model.RTCViewRefrence;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.soloader.SoLoader;
import com.ocetnik.timer.d_2;
import com.oney.WebRTCModule.W;
import com.reactnativecommunity.netinfo.e_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BeldeTroRTCView implements RTCViewRefrence {

    private String TAG = BeldeTroRTCView.class.getSimpleName();

    private Activity activity;

    private String sessionId,mode,domain;
    private String region,defaultAudioMode;
    private BeldeTroRTCViewListener listener;
    private RTCUser user,initiator;
    private RTCReceiver rtcReceiver;
    private boolean isInitiator,
            isAudioOnly,muteAudioButtonDisable,endCallButtonDisable,
            pauseVideoButtonDisable,switchCameraButtonDisable,
            audioModeButtonDisable,isConference,isSingleMode,defaultLayout,startAudioMuted,startVideoMuted;

    /**
     * Set by getView() or getOnlyView(); startSession() dereferences it, so one of those must run
     * first.
     */
    private ReactRootView reactRootView;
    /**
     * Created once in init(). Every control method asks it for the current React context, which is
     * null until the React app has a running context, and then drops or fails the request.
     */
    private ReactInstanceManager reactInstanceManager;
    /**
     * Holds the callback from the latest getAudioModes() call; a later call replaces it, and
     * sendGetAudioModeSuccess() delivers to whichever is stored.
     */
    private RTCCallback<List<AudioMode>> getAudioModeCallBack;
    private String appID;
    private AnalyticsSettings analyticsSettings;

    /**
     * Builds the initial props for the React component. sessionId and appId are put only when
     * non-empty, and the user, analytics, receiver and initiator bundles only when non-null, so JS
     * sees those keys absent. region, mode, domain and defaultAudioMode are put even when null.
     * Button flags are renamed, e.g. endCallButtonDisable=true becomes hideEndCallButton=true.
     */
    private Bundle getPropsBundle(){
        Bundle data = new Bundle();
        data.putBoolean("enableDefaultLayout",defaultLayout);
        if (!TextUtils.isEmpty(sessionId)) {
            data.putString("sessionId", sessionId);
        }
        if (!TextUtils.isEmpty(appID)) {
            data.putString("appId", appID);
        }
        data.putString("REGION",region);
        if (null != user) {
            data.putBundle("RTCUser", user.asBundle());
        }
        if (null != analyticsSettings) {
            data.putBundle("analyticsSettings", analyticsSettings.asBundle());
        }
        if (null != rtcReceiver) {
            data.putBundle("RTCReceiver", rtcReceiver.asBundle());
        }
        if (null != initiator) {
            data.putBundle("RTCInitiator", initiator.asBundle());
        }
        data.putString("mode", mode);
        data.putString("domain", domain);
        data.putBoolean("isInitiator", isInitiator);
        data.putBoolean("isAudioOnly", isAudioOnly);
        data.putBoolean("hideAudioMuteButton", muteAudioButtonDisable);
        data.putBoolean("hideEndCallButton", endCallButtonDisable);
        data.putBoolean("hidePauseVideoButton", pauseVideoButtonDisable);
        data.putBoolean("hideVideoSwitchButton", switchCameraButtonDisable);
        data.putBoolean("hideAudioModeButton", audioModeButtonDisable);
        data.putBoolean("isConference", isConference);
        data.putBoolean("isSingleMode", isSingleMode);
        data.putString("defaultAudioMode", defaultAudioMode);
        data.putBoolean("startAudioMuted", startAudioMuted);
        data.putBoolean("startVideoMuted", startVideoMuted);
        return data;
    }

    /**
     * Builds the React instance only when none exists, so a repeated call keeps the first one.
     * With developer support off, the JS is loaded from the named bundle asset, and this instance
     * is handed to BeldeTroRTCPackage along with the other packages.
     */
    private void init(@NonNull Activity activity) {

        if (reactInstanceManager == null) {
            reactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(activity.getApplication())
                    .setCurrentActivity(activity)
                    .setBundleAssetName("beldetro.android.bundle")
                    .setJSMainModulePath("index.android")
                    .addPackage(new com.facebook.react.f.d_2())
                    .addPackage(new BeldeTroRTCPackage(this))
                    .addPackage(new e_2())
                    .addPackage(new d_2())
                    .addPackage(new W())
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                    .build();
        }
    }

    /**
     * Copies every builder option into this instance. Options never set on the builder keep Java
     * defaults (false or null), except mode, which the builder starts as MODE_DEFAULT.
     * getPropsBundle() reads these fields later, so they reach JS only when the React app is
     * started.
     */
    private void initProps(BeldeTroRTCViewBuilder builder){
        this.activity = builder.activity;
        this.sessionId = builder.sessionID;
        this.listener = builder.listener;
        this.defaultLayout = builder.defaultLayout;
        this.user = builder.user;
        this.rtcReceiver = builder.receiver;
        this.isInitiator = builder.isInitiator;
        this.isAudioOnly =  builder.isAudioOnly;
        this.endCallButtonDisable = builder.endCallButtonDisable;
        this.switchCameraButtonDisable = builder.switchCameraButtonDisable;
        this.muteAudioButtonDisable = builder.muteAudioButtonDisable;
        this.pauseVideoButtonDisable = builder.pauseVideoButtonDisable;
        this.audioModeButtonDisable = builder.audioModeButtonDisable;
        this.region = builder.region;
        this.isConference = builder.isConference;
        this.initiator = builder.initiator;
        this.isSingleMode = builder.isSingleMode;
        this.mode = builder.mode;
        this.domain = builder.domain;
        this.defaultAudioMode = builder.defaultAudioMode;
        this.startAudioMuted =  builder.startAudioMuted;
        this.startVideoMuted =  builder.startVideoMuted;
        this.appID = builder.appID;
        this.analyticsSettings = builder.analyticsSettings;
    }

    /**
     * Emits eventName with params through the JS device event emitter; callers check that the
     * context is non-null first.
     */
    private void sendEvent(ReactContext context, String eventName, @Nullable WritableMap params){
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName,params);
    }

    //==================== MODULE CONTROLS ================================//

    public void endCallSession() {

        Log.e(TAG,"endCallSession calledd .... ");

        WritableMap data = Arguments.createMap();
        data.putString("some","someValue");

        // Without a current React context the event is silently dropped, so calling this before
        // the React app is running has no effect.
        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_END_CALL_SESSION",data);
    }

    /**
     * Asynchronous: the list does not come back here but through sendGetAudioModeSuccess(). If no
     * React context exists, the callback gets an error at once, but it stays stored.
     */
    public void getAudioModes(RTCCallback<List<AudioMode>> callback) {

        this.getAudioModeCallBack = callback;

        WritableMap data = Arguments.createMap();
        data.putString("getAudioMode","");

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_GET_AUDIO_MODES",data);
        else
            callback.onError(new Exception("No on going session.."));
    }

    /**
     * Registers a lifecycle handler and returns a root view with nothing started on it; content
     * appears only after startSession(). Each call registers another handler and replaces
     * reactRootView.
     */
    public View getOnlyView(){
        ActivityLifeCycleHandler handler = new ActivityLifeCycleHandler(this.activity,reactInstanceManager);
        activity.getApplication().registerActivityLifecycleCallbacks(handler);
        reactRootView = new ReactRootView(activity);
        return reactRootView;
    }

    public View getView() {

        ActivityLifeCycleHandler handler = new ActivityLifeCycleHandler(this.activity,reactInstanceManager);
        activity.getApplication().registerActivityLifecycleCallbacks(handler);

        reactRootView = new ReactRootView(activity);
        // The component name must match the one the JS bundle registers; props reflect the options
        // as they stand at this call.
        reactRootView.startReactApplication(reactInstanceManager, "BeldeTroRTCComponent", getPropsBundle());
        return reactRootView;
    }

    public void muteAudio() {

        WritableMap data = Arguments.createMap();
        data.putString("some","someValue");

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_MUTE_AUDIO",data);
    }

    public void pauseVideo() {

        WritableMap data = Arguments.createMap();
        data.putString("some","someValue");

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_PAUSE_VIDEO",data);
    }

    /**
     * Delivers to the callback stored by the most recent getAudioModes(); with none stored, the
     * list is discarded.
     */
    public void sendGetAudioModeSuccess(List<AudioMode> audioModes) {
        if (null != getAudioModeCallBack) {
            getAudioModeCallBack.onSuccess(audioModes);
        }
    }

    /**
     * Each send*Event method forwards to the listener only when one was set on the builder;
     * otherwise the event is discarded.
     */
    public void sendOnAudioModeChangedEvent(ArrayList<AudioMode> audioModes) {
        if(this.listener!=null) this.listener.onAudioModeChanged(audioModes);
    }

    public void sendOnCallEndButtonPressEvent() {
        if(this.listener!=null) this.listener.onCallEndButtonPressed();
    }

    public void sendOnCallEndedEvent() {
        if(this.listener!=null) this.listener.onCallEnded();
    }

    public void sendOnUserJoinedEvent(RTCUser user) {
        if(this.listener!=null) this.listener.onUserJoined(user);
    }

    public void sendOnUserLeftEvent(RTCUser user) {
        if(this.listener!=null) this.listener.onUserLeft(user);
    }

    public void sendOnUserListChangedEvent(ArrayList<RTCUser> data) {
        if(this.listener!=null) this.listener.onUserListChanged(data);
    }

    /**
     * Unlike the fixed earpiece and speaker events, this passes the caller's string under
     * audioMode for JS to act on.
     */
    public void setAudioMode(String data) {

        WritableMap param = Arguments.createMap();
        param.putString("audioMode",data);

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_SET_AUDIO_MODE",param);
    }

    public void setAudioModeToEarPiece() {

        WritableMap data = Arguments.createMap();
        data.putString("some","someValue");

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_AUDIO_MODE_EARPIECE",data);
    }

    public void setAudioModeToSpeaker() {

        WritableMap data = Arguments.createMap();
        data.putString("some","someValue");

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_AUDIO_MODE_SPEAKER",data);
    }

    /**
     * Replaces all options from the new builder, then starts the React app on the existing root
     * view. reactRootView must already exist from getOnlyView() or getView(), otherwise this
     * throws NullPointerException. init() is not rerun, so the React instance keeps the activity
     * it was built with.
     */
    public void startSession(BeldeTroRTCViewBuilder builder) {
        this.initProps(builder);
        reactRootView.startReactApplication(reactInstanceManager, "BeldeTroRTCComponent", getPropsBundle());
    }

    public void switchCameraSource() {

        WritableMap data = Arguments.createMap();
        data.putString("some","someValue");

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_SWITCH_CAMERA_SOURCE",data);
    }

    public void unMuteAudio() {

        WritableMap data = Arguments.createMap();
        data.putString("some","someValue");

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_UNMUTE_AUDIO",data);
    }

    public void unPauseVideo() {

        WritableMap data = Arguments.createMap();
        data.putString("some","someValue");

        if(reactInstanceManager.getCurrentReactContext() != null)
            sendEvent(reactInstanceManager.getCurrentReactContext(),"EVENT_UNPAUSE_VIDEO",data);
    }

    /**
     * Order matters: initProps() sets activity, which both SoLoader.init and init() need, and
     * SoLoader is initialized before the React instance is built. Any exception from SoLoader is
     * rethrown as RuntimeException, so build() declares none.
     */
    private BeldeTroRTCView(BeldeTroRTCViewBuilder builder) {
        this.initProps(builder);
        try {
            SoLoader.init(activity.getApplication(), 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        this.init(activity);
    }

    /**
     * Lets holders of the RTCViewRefrence interface reach this instance.
     */
    @Override
    public BeldeTroRTCView getBeldeTroRTCView() {
        return this;
    }

    /**
     * The argument is ignored; getBeldeTroRTCView() always returns this instance.
     */
    @Override
    public void setBeldeTroRTCView(BeldeTroRTCView beldeTroRTCView) {
    }

    /**
     * Collects options before build(); each setter stores one value and returns the builder for
     * chaining. Booleans that are never set stay false, and objects stay null.
     */
    public static class BeldeTroRTCViewBuilder {

        private Activity activity;
        public static final String MODE_DEFAULT = "DEFAULT";
        public static final String MODE_SINGLE = "SINGLE";
        public static final String MODE_SPOTLIGHT = "SPOTLIGHT";

        private String sessionID,region,mode,domain,defaultAudioMode,appID;
        private BeldeTroRTCViewListener listener;
        private RTCUser user,initiator;
        private boolean isInitiator,
                isAudioOnly,muteAudioButtonDisable,endCallButtonDisable,
                pauseVideoButtonDisable,switchCameraButtonDisable,
                audioModeButtonDisable,isConference,isSingleMode, defaultLayout,startAudioMuted,startVideoMuted;
        private RTCReceiver receiver;
        private AnalyticsSettings analyticsSettings;


        /**
         * mode starts as MODE_DEFAULT, so props carry a mode even when setMode() is never called.
         */
        public BeldeTroRTCViewBuilder(Activity activity){
            this.mode = MODE_DEFAULT;
            this.activity = activity;
        }

        /**
         * Each call creates a new view with its own SoLoader init and React instance, built from
         * the options held at that moment.
         */
        public BeldeTroRTCView build() {
            return new BeldeTroRTCView(this);
        }

        public BeldeTroRTCViewBuilder isConference(boolean isConference) {
            this.isConference = isConference;
            return this;
        }

        public BeldeTroRTCViewBuilder setAnalyticsSettings(AnalyticsSettings settings) {
            this.analyticsSettings = settings;
            return this;
        }

        public BeldeTroRTCViewBuilder setAppId(String appID) {
            this.appID = appID;
            return this;
        }

        public BeldeTroRTCViewBuilder setAudioModeButtonDisable(boolean audioModeButtonDisable) {
            this.audioModeButtonDisable = audioModeButtonDisable;
            return this;
        }

        public BeldeTroRTCViewBuilder setDefaultAudioMode(String defaultAudioMode) {
            this.defaultAudioMode = defaultAudioMode;
            return this;
        }
        /**
         * Sent to JS as enableDefaultLayout; it is the only flag whose key is not a hide* name or
         * its own field name.
         */
        public BeldeTroRTCViewBuilder setDefaultLayoutEnable(boolean enable) {
            this.defaultLayout = enable;
            return this;
        }

        public BeldeTroRTCViewBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public BeldeTroRTCViewBuilder setEndCallButtonDisable(boolean endCallButtonDisable) {
            this.endCallButtonDisable = endCallButtonDisable;
            return this;
        }

        /**
         * The listener is optional; without it, events coming back from JS are dropped.
         */
        public BeldeTroRTCViewBuilder setEventListner(BeldeTroRTCViewListener listener) {
            this.listener = listener;
            return this;
        }

        public BeldeTroRTCViewBuilder setIsAudioOnly(boolean isAudioOnly) {
            this.isAudioOnly = isAudioOnly;
            return this;
        }

        public BeldeTroRTCViewBuilder setIsInitiator(boolean isInitiator) {
            this.isInitiator = isInitiator;
            return this;
        }

        public BeldeTroRTCViewBuilder setMode(@Mode String mode) {
            this.mode = mode;
            return this;
        }

        public BeldeTroRTCViewBuilder setMuteAudioButtonDisable(boolean muteAudioButtonDisable) {
            this.muteAudioButtonDisable = muteAudioButtonDisable;
            return this;
        }

        public BeldeTroRTCViewBuilder setPauseVideoButtonDisable(boolean pauseVideoButtonDisable) {
            this.pauseVideoButtonDisable = pauseVideoButtonDisable;
            return this;
        }

        public BeldeTroRTCViewBuilder setRTCInitiator(RTCUser user) {
            this.initiator = user;
            return this;
        }

        public BeldeTroRTCViewBuilder setRTCReceiver(RTCReceiver receiver) {
            this.receiver = receiver;
            return this;
        }

        public BeldeTroRTCViewBuilder setRTCUser(RTCUser user) {
            this.user = user;
            return this;
        }

        public BeldeTroRTCViewBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public BeldeTroRTCViewBuilder setSessionId(String sessionID) {
            this.sessionID = sessionID;
            return this;
        }

        public BeldeTroRTCViewBuilder setSwitchCameraButtonDisable(boolean switchCameraButtonDisable) {
            this.switchCameraButtonDisable = switchCameraButtonDisable;
            return this;
        }

        /**
         * Stored as startAudioMuted and passed to JS under that same key, as startWithVideoMuted()
         * does for startVideoMuted.
         */
        public BeldeTroRTCViewBuilder startWithAudioMuted(boolean mute) {
            this.startAudioMuted = mute;
            return this;
        }
        public BeldeTroRTCViewBuilder startWithVideoMuted(boolean mute) {
            this.startVideoMuted = mute;
            return this;
        }

        /**
         * With SOURCE retention the constraint exists only for compile-time checks and is absent
         * from the compiled class.
         */
        @StringDef({
                MODE_DEFAULT,
                MODE_SINGLE,
                MODE_SPOTLIGHT
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface Mode {}
    }
}
