/*
 * Receives Firebase Cloud Messaging callbacks, turns them into system notifications and registers
 * refreshed device tokens with the backend. onMessageReceived sends a notification payload to
 * handleNotificationMessage and a data payload to handleDataMessage. The data path parses a JSON
 * notificationData entry with Gson and goes through showNotification. Both paths end in
 * postNotification, which builds the notification and its tap intent. onNewToken stores the token
 * and then posts it through ApiRepository, but only when an access token is already saved.
 */
package com.evbetra.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.evbetra.KSCApplication;
import com.evbetra.i12wrkphone.R;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCNotificationResponse;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.activity.KSAMainActivity;

import java.util.HashMap;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class KSCFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "TESTTTTTTTT";
    @Inject
    public ApiRepository networkManager;
    @Inject
    SessionPreferences preferenceUtils;
    public static final String CHANNEL_ID = "my_channel_01";
    /**
     * Used for preferences, the foreground check and localized strings; the no-argument
     * constructor sets it to the service itself.
     */
    private Context context;
    private NotificationHelper notificationHelper;

    /**
     * Keeps the given context but runs no injection, so networkManager and preferenceUtils stay
     * unset on this instance.
     */
    public KSCFirebaseMessagingService(Context context) {
        this.context = context;
    }

    public KSCFirebaseMessagingService() {
        ((KSCApplication) KSCApplication.getContext()).getRSAppComponent().inject(this);
        context = this;
    }

    /**
     * The cast binds before the modulo, so the clock is narrowed to int first and the result lies
     * between -999999 and 999999; two calls in the same millisecond give the same id, and the
     * later notification replaces the earlier one.
     */
    private int nextNotificationId() {
        return (int) System.currentTimeMillis() % 1000000;
    }

    /**
     * From Android 12 a PendingIntent must state its mutability, hence FLAG_IMMUTABLE there; the
     * time-based request code keeps each notification's PendingIntent distinct, so each keeps its
     * own jobid and pushType extras.
     */
    private PendingIntent createPendingIntent(Intent intent, Context context) {
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, nextRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, nextRequestCode(), intent, 0);
        }
        return pendingIntent;
    }

    private int nextRequestCode() {
        return (int) System.currentTimeMillis() % 1000000;
    }

    /**
     * Parses notificationData into KSCNotificationResponse in either branch; when that entry is
     * absent Gson gets null and returns null, which showNotification skips.
     */
    private void handleDataMessage(RemoteMessage message) {
        String msg = message.getData().get("message");
        String title = message.getData().get("notificationData");
        if (!NotificationHelper.isAppIsInBackground(context)) {
            KSCNotificationResponse kscNotification = new Gson().fromJson(title, KSCNotificationResponse.class);
            showNotification(kscNotification);
            Log.d("push", new Gson().toJson(kscNotification));
        } else {
            KSCNotificationResponse kscNotification =
                    new Gson().fromJson(title, KSCNotificationResponse.class);
            showNotification(kscNotification);
            Log.d("push", new Gson().toJson(kscNotification));
        }

    }

    /**
     * Posts the body with the fixed title Message and empty job id and push type, and only while
     * the app is in the foreground.
     */
    private void handleNotificationMessage(String message) {
        if (!NotificationHelper.isAppIsInBackground(context)) {
            SharedPreferences pref = context.getSharedPreferences(FcmConstants.PREFERENCES_NAME, 0);
            // The flag is read but does not gate the notification
            pref.getBoolean("handlePush", true);
            postNotification
                    (context, "Message", message,"","");
        }
    }

    /**
     * The request body pairs the token as deviceId with type android; with no stored access token
     * the method returns before any request.
     */
    private void sendRegistrationToServer(final String token) {
        Log.e(TAG, "sendRegistrationToServer: " + token);
        final CompositeSubscription compositeSubscription = new CompositeSubscription();
        HashMap<String, Object> param = new HashMap<>();
        param.put("deviceId", token);
        param.put("type", "android");
        if(TextUtils.isEmpty(preferenceUtils.getAccessToken())) {
            return;
        }
        compositeSubscription.add(networkManager.registerForPush(preferenceUtils.getAccessToken(),
                new ApiSubscriber<KSCMeta>() {
                    @Override
                    public void onSuccess(KSCMeta rsMeta) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(String throwable) {
                        Log.d("KR","response error");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(TAG, "registerForPush failed", throwable);
                    }
                }, param));

    }
    /**
     * Job and type default to empty strings, so the tap intent always carries both extras; the
     * title and message are localized with the service context, and the post uses the application
     * context.
     */
    private void showNotification(KSCNotificationResponse kscNotification) {
        String title="";
        String message="";
        String type="";

        String jobId="";
        if(kscNotification!=null){
            if(kscNotification.getJob()!=null){
                jobId=kscNotification.getJob();
            }
            if(kscNotification.getType()!=null) {
                type=kscNotification.getType();
            }
            title=kscNotification.getTitle().getLocalizedString(context);
            message= kscNotification.getMessage().getLocalizedString(context);
            Context appContext=context.getApplicationContext();
            postNotification(appContext,title,message ,jobId,type);
        }
    }

    /**
     * Any exception while building or posting is caught and dropped, so a failure just means no
     * notification.
     */
    private void postNotification(Context context, String title, String message,String jobId,String pushType) {
        try {
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context,CHANNEL_ID);
            NotificationCompat.InboxStyle inboxStyle =
                    new NotificationCompat.InboxStyle();
            inboxStyle.addLine(message);
            PackageManager pm = context.getPackageManager();
            Intent intent;
            // While KSAMainActivity reports itself in the foreground the intent targets it
            // directly; otherwise the package's launch intent starts the app.
            if (KSAMainActivity.isForeground){
                intent = new Intent(context, KSAMainActivity.class);
                intent.putExtra("jobid",jobId);
                intent.putExtra("pushType",pushType);
            }else {
                 intent = pm.getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
                intent.putExtra("jobid",jobId);
                intent.putExtra("pushType",pushType);
            }
            //remove activty from stack if already available
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // addFlags keeps NEW_TASK and SINGLE_TOP alongside CLEAR_TOP and CLEAR_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent viewPendingIntent = createPendingIntent(
                    intent, context);
            // Later builder calls override earlier ones: the second setStyle replaces the inbox
            // style with BigTextStyle.
            Notification notification = builder.setSmallIcon(R.drawable.app_notification_small)
                    .setTicker(title).setWhen(0)
                    .setAutoCancel(true).setContentTitle(title).setContentIntent(viewPendingIntent)
                    .setStyle(inboxStyle).setSmallIcon(R.drawable.app_notification_small)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon))
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .build();
            final int notificationId = nextNotificationId();
            NotificationManager mNotificationManager =
                    (NotificationManager)context.getSystemService(
                            Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(notificationId, notification);
        }catch (Exception ex){

        }
    }
    private void saveToken(String token) {
        preferenceUtils.savePushToken(token);
    }

    /**
     * Each payload is handled on its own, so a message carrying both can post two notifications
     * while the app is in the foreground.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i(TAG, "notification recieved...");
        if (message == null) {
            return;
        }
        if (message.getNotification() != null) {
            handleNotificationMessage(message.getNotification().getBody());
        }
        if (message.getData().size() > 0) {
            handleDataMessage(message);
        }
    }

    /**
     * The token is saved before registration is tried, so it is kept even when registration
     * returns early for want of an access token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("Token", token);
        handleNewToken(token);
        saveToken(token);
        sendRegistrationToServer(token);
        Intent registrationComplete = new Intent(FcmConstants.REGISTRATION_COMPLETE).putExtra("token", token);

    }
    private void handleNewToken(String token) {

    }

}
