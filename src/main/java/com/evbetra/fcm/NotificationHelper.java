/*
 * Builds and posts notifications in big-text or big-picture style, with static helpers for the
 * foreground check, timestamp parsing and clearing. showNotificationMessage is the entry point: it
 * drops empty messages, wraps the caller's intent in a PendingIntent, downloads the image when a
 * valid URL is given, then picks the picture or text style. Each style posts under a fixed id from
 * FcmConstants, so a new notification of a style replaces the previous one. The messaging service
 * uses isAppIsInBackground.
 */
package com.evbetra.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.evbetra.i12wrkphone.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationHelper {

    private static String LOG_TAG = "c";
    private Context context;


    public NotificationHelper(Context context) {
        this.context = context;
    }

    // Show full message only in big text layout style.
    private void showBigTextNotification
            (NotificationCompat.Builder builder, int largeIcon,
             String title,
             String message,String timeStamp, PendingIntent contentIntent,Uri alarmSound) {
        // The second setSmallIcon, setWhen and setStyle calls win: the small icon is always
        // ic_launcher, the largeIcon argument becomes only the large image, the time is the parsed
        // timestamp, and BigTextStyle replaces the inbox style.
        NotificationCompat.InboxStyle inboxStyle =
                new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);
        Notification notification = builder.setSmallIcon(largeIcon)
                .setTicker(title).setWhen(0)
                .setAutoCancel(true).setContentTitle(title).setContentIntent(contentIntent)
                .setSound(alarmSound).setStyle(inboxStyle)
                .setWhen(getTimeMilliSec(timeStamp)).setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .build();
        NotificationManager mNotificationManager =
                (NotificationManager)context.getSystemService(
                        Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(FcmConstants.BIG_TEXT_NOTIFICATION_ID, notification);
    }

    // Shows the downloaded image in big picture style.
    private void showBigPictureNotification
            (Bitmap bitmap,NotificationCompat.Builder builder, int iconLogo,
             String title,
             String message,String timeStamp, PendingIntent resultPendingIntent,Uri alarmSound) {
        // The summary is the message with its HTML markup stripped.
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle(title);
        style.setSummaryText(Html.fromHtml(message).toString());
        if(bitmap!=null){
            style.bigPicture(bitmap);
        }
        Notification notification = builder.setSmallIcon(iconLogo)
                .setTicker(title).setWhen(0)
                .setAutoCancel(true).setContentTitle(title).setContentIntent(resultPendingIntent)
                .setSound(alarmSound).setStyle(style)
                .setWhen(getTimeMilliSec(timeStamp)).setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconLogo))
                .setContentText(message)
                .setStyle(style)
                .build();
        NotificationManager mNotificationManager =
                (NotificationManager)context.getSystemService(
                        Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(FcmConstants.BIG_PICTURE_NOTIFICATION_ID, notification);
    }

    /**
     * Cancels every notification this app has posted, including those with the messaging service's
     * time-based ids.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager)context
                        .getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancelAll();
    }
    /**
     * Parses with the device's default time zone and returns 0 when the text does not match;
     * parsing reads from the start, so text after the seconds is ignored.
     */
    public static long getTimeMilliSec(String timeStamp) {
        long timeinmilisec = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(timeStamp);
            timeinmilisec = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeinmilisec;
    }
    /**
     * Starts from true and clears it only when a foreground-importance process lists this package;
     * from API 19 it scans running processes, below that it checks the top activity of the most
     * recent task.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 19) {
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }
    /**
     * Downloads on the calling thread and blocks it; an I/O failure or undecodable data yields
     * null, and the connection is disconnected either way.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    /**
     * Any exception here is printed and swallowed, so a failure only means no sound.
     */
    public void playNotificationSound() {
        try {
            String uirString= "android.resource://" + context.getPackageName() + "/" + "raw/notification";
            Uri alarmSound = Uri.parse(uirString);
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Without an image the big-text path is always taken.
     */
    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent, String imageUrl) {
        if (TextUtils.isEmpty(message))
            return;
        // setFlags replaces any flags the caller put on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the earlier PendingIntent for an equal
        // intent, so an older notification's tap target stops working.
        PendingIntent resultPendingIntent = PendingIntent.getActivity
                (context, 0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        String uirString= "android.resource://" + context.getPackageName() + "/" + "raw/notification";
        Uri alarmSound = Uri.parse(uirString);
        if (!TextUtils.isEmpty(imageUrl)) {

            // A non-empty imageUrl of four characters or fewer, or one failing the web URL
            // pattern, matches neither branch and posts nothing.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {

                Bitmap bitmap = getBitmapFromURL(imageUrl);

                if (bitmap != null) {
                    showBigPictureNotification
                            (bitmap,builder,R.mipmap.ic_launcher,title,message,timeStamp,
                                    resultPendingIntent,alarmSound);
                } else {
                    showBigTextNotification(builder,R.mipmap.ic_launcher,title,message,timeStamp,
                            resultPendingIntent,alarmSound);
                }
            }
        } else {
            showBigTextNotification
                    (builder,R.mipmap.ic_launcher,title,message,timeStamp,resultPendingIntent,alarmSound);
            // Only this path plays the sound directly; the picture path relies on the sound set on
            // the builder.
            playNotificationSound();
        }
    }
}
