/*
 * Turns each incoming Firebase message into a notification. The title and body come from the
 * notification part, with fixed fallbacks. The data part can supply a tap target and up to two
 * buttons, each wrapped in a PendingIntent. When the notification part has an image URL,
 * everything is handed to ImageNotificationTask on the main thread; otherwise a big-text
 * notification is built here on the PUSH_NOTIFICATION channel and posted only when the app may
 * post notifications.
 */
package com.zaldafen.salafiapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.ImageNotificationTask;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    public static final int DEFAULT_PUSH_CODE = 0;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = null;
        if(remoteMessage.getData() != null) {
            data = remoteMessage.getData();
            Log.d("FirebaseMessageReceiver", "onMessageReceived: " + remoteMessage.getData());
        }else{
            Log.d("FirebaseMessageReceiver", "onMessageReceived: Data is empty!");
        }

        // A missing notification part or a missing field falls back to "New Notification" and
        // "Click to open!" separately, so a message with only a body still gets the default title.
        String title = (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null) ? remoteMessage.getNotification().getTitle() : "New Notification";
        String body = (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) ? remoteMessage.getNotification().getBody() : "Click to open!";

        // All five data fields stay null when data is null, which the later checks treat the same
        // as absent keys.
        String contentUrl = (data != null) ? data.get("contentUrl") : null;
        String primaryBtnUrl = (data != null) ? data.get("primaryBtnUrl") : null;
        String primaryBtnText = (data != null) ? data.get("primaryBtnText") : null;
        String secondaryBtnUrl = (data != null) ? data.get("secondaryBtnUrl") : null;
        String secondaryBtnText = (data != null) ? data.get("secondaryBtnText") : null;
        String imageUrl = (remoteMessage.getNotification() != null && remoteMessage.getNotification().getImageUrl() != null) ? remoteMessage.getNotification().getImageUrl().toString() : null;

        Intent contentIntent;
        // A value containing "http" anywhere is opened as a URI with ACTION_VIEW; any other value
        // is a keyword for a screen. For example, "HADITH" opens HadithActivity and "VIDEO" opens
        // VideoListActivity with randomVideo set. An unknown keyword falls back to MainActivity,
        // as does an empty or missing value.
        if(contentUrl != null && !contentUrl.isEmpty()) {
            try{
                if(!contentUrl.contains("http")){
                    switch (contentUrl) {
                        case "QURAN":
                            contentIntent = new Intent(FirebaseMessageReceiver.this, QuranActivity.class);
                            break;
                        case "DUAA":
                            contentIntent = new Intent(FirebaseMessageReceiver.this, PrayDuaListActivity.class);
                            break;
                        case "HADITH":
                            contentIntent = new Intent(FirebaseMessageReceiver.this, HadithActivity.class);
                            break;
                        case "VIDEO":
                            contentIntent = new Intent(FirebaseMessageReceiver.this, VideoListActivity.class).putExtra("randomVideo", true);
                            break;
                        case "MAS_ALA":
                            contentIntent = new Intent(FirebaseMessageReceiver.this, MasalaListActivity.class);
                            break;
                        default:
                            contentIntent = new Intent(FirebaseMessageReceiver.this, MainActivity.class);
                            break;
                    }
                }
                else{
                    contentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentUrl));
                }
            }catch (Exception e){
                // If building the intent throws, the value is still opened as a URI.
                contentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentUrl));
            }
        }else{
            contentIntent = new Intent(FirebaseMessageReceiver.this, MainActivity.class);
        }

        // The intent is launched from a service rather than an activity, which requires starting a
        // new task.
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request codes 0, 1 and 2 keep the content and button PendingIntents distinct within one
        // message. Across messages the same codes are reused, so FLAG_UPDATE_CURRENT refreshes the
        // extras of an earlier matching PendingIntent rather than creating another.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(FirebaseMessageReceiver.this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent primaryPendingIntent = null;
        if(primaryBtnUrl != null && !primaryBtnUrl.isEmpty()){
            Intent primaryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(primaryBtnUrl));
            primaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            primaryPendingIntent = PendingIntent.getActivity(FirebaseMessageReceiver.this, 1, primaryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        PendingIntent secondaryPendingIntent = null;
        if(secondaryBtnUrl != null && !secondaryBtnUrl.isEmpty()){
            Intent secondaryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(secondaryBtnUrl));
            secondaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            secondaryPendingIntent = PendingIntent.getActivity(FirebaseMessageReceiver.this, 2, secondaryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Channels exist only from Android 8.0. Creating a channel whose id already exists does
        // not change its importance, so repeating this for every message keeps the first settings.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "PUSH_NOTIFICATION",
                    "Push Notification",
                    NotificationManager.IMPORTANCE_HIGH
            );
            NotificationManager manager =
                    getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        if(imageUrl != null && !imageUrl.isEmpty()){
            // This method returns right after posting. The task runs later on the main thread and
            // receives every piece needed for the notification, including both button intents and
            // labels.
            new Handler(Looper.getMainLooper()).post(new ImageNotificationTask(FirebaseMessageReceiver.this, imageUrl, title, body, contentPendingIntent, primaryPendingIntent, primaryBtnText, secondaryPendingIntent, secondaryBtnText));
        }
        else {
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(
                            FirebaseMessageReceiver.this,
                            "PUSH_NOTIFICATION"
                    )
                            .setContentTitle(title)
                            .setContentText(body)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                            .setContentIntent(contentPendingIntent)
                            .setAutoCancel(true);

            // A button needs both a URL and non-empty text. A URL without text gives no button,
            // and text without a URL is ignored.
            if (primaryPendingIntent != null && primaryBtnText != null && !primaryBtnText.isEmpty()) {
                builder.addAction(R.mipmap.ic_launcher, primaryBtnText, primaryPendingIntent);
            }

            if (secondaryPendingIntent != null && secondaryBtnText != null && !secondaryBtnText.isEmpty()) {
                builder.addAction(R.mipmap.ic_launcher, secondaryBtnText, secondaryPendingIntent);
            }

            // From Android 13 (TIRAMISU), posting needs the POST_NOTIFICATIONS runtime permission;
            // without it the notification is dropped without error. Earlier versions skip the
            // check.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(FirebaseMessageReceiver.this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED){
                // The fixed id 1 means each new message replaces the previous notification from
                // this path instead of adding another.
                NotificationManagerCompat.from(FirebaseMessageReceiver.this)
                        .notify(1, builder.build());
            }
        }
    }
}
