/*
 * Sets up the process-wide application: the constructor stores the instance in a static field,
 * attachBaseContext installs MultiDex, and onCreate builds the dependency component and registers
 * a notification channel. Code without a Context reaches the application through getContext, and
 * the component is reached through getRSAppComponent. The modules get their Context from that
 * static field, which is already set, because the constructor runs before onCreate.
 */
package com.evbetra;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.evbetra.api.NetworkModule;
import com.evbetra.di.AppModule;
import com.evbetra.di.CommonModule;
import com.evbetra.di.DaggerKSCAppComponent;
import com.evbetra.di.KSCAppComponent;
import com.evbetra.di.UserProfileModule;
import com.evbetra.fcm.KSCFirebaseMessagingService;
import com.evbetra.i12wrkphone.R;

public class KSCApplication extends Application {

    private static final String TAG = "UIKitApplication";
    /**
     * Assigned in the constructor, so it is non-null from before attachBaseContext to the end of
     * the process, and always refers to this single Application object.
     */
    private static Context instance;
    /**
     * Null until onCreate runs, so getRSAppComponent returns null if it is called earlier.
     */
    private KSCAppComponent appComponent;
    public KSCApplication() {
        instance = this;
    }

    private void createNotificationChannel2() {
        // Notification channels exist only from API 26 (O); on older versions nothing is created.
        // The channel id is "2", and both its name and its description are the app name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel2 = new NotificationChannel("2", name, importance);
            channel2.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists adds no new channel, so calling this on
            // every process start is harmless.
            notificationManager.createNotificationChannel(channel2);
        }
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time the
        // component is built.
        MultiDex.install(this);
    }
    public KSCAppComponent getRSAppComponent() {
        return appComponent;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // The modules receive getContext(), which returns this same Application object.
        appComponent = DaggerKSCAppComponent.builder()
                .kSCAppModule(new AppModule(this))
                .kSCNetworkModule(new NetworkModule(getContext()))
                .kSCCommonModule(new CommonModule(getContext()))
                .kSCUserProfileModule(new UserProfileModule(getContext()))
                .build();
        new KSCFirebaseMessagingService();
        createNotificationChannel2();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
