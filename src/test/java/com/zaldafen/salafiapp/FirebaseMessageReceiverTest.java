/*
 * Feeds hand-built RemoteMessage bundles to FirebaseMessageReceiver.onMessageReceived and reads
 * back notification ID 1. The contentUrl value picks the tap target: a screen name such as HADITH
 * or VIDEO opens that activity, and a link is opened with ACTION_VIEW. A primaryBtnUrl and
 * primaryBtnText pair adds one action. An image turns the post into a big-picture notification
 * once Glide has loaded it, and without POST_NOTIFICATIONS nothing is posted.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification deliver(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // "gcm.n.e" set to "1" marks the bundle as a notification message, so RemoteMessage
        // exposes the gcm.n.* fields through getNotification.
        bundle.putString("gcm.n.e", "1");
        // Arguments come as alternating key and value pairs, so the count must be even.
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        // A new service instance per message; onMessageReceived is called directly rather than
        // through message delivery.
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
        // The receiver posts under ID 1; null here means nothing was posted.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    @Test
    public void aHadithPushOpensTheHadithScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Notification notification = deliver("gcm.n.title", "New hadith", "contentUrl", "HADITH");

        assertEquals("New hadith", notification.extras.getString(Notification.EXTRA_TITLE));
        // The message has no body, so the text shown is the fixed "Click to open!".
        assertEquals("Click to open!", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HadithActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aLinkPushOpensTheLinkAndShowsItsButton() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Notification notification = deliver("gcm.n.title", "Read", "contentUrl", "https://example.org/post",
                "primaryBtnUrl", "https://example.org/more", "primaryBtnText", "More");

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(Uri.parse("https://example.org/post"), tap.getData());
        // The link button is the only action, so no other action is added by default.
        assertEquals(1, notification.actions.length);
        assertEquals("More", notification.actions[0].title.toString());
        assertEquals(Uri.parse("https://example.org/more"),
                shadowOf(notification.actions[0].actionIntent).getSavedIntent().getData());
    }

    @Test
    public void aPushWithAnImageIsPostedAsABigPicture() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // An 8x8 PNG written to the cache dir and passed as a file URI in gcm.n.image.
        File image = new File(app.getCacheDir(), "push.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Notification notification = deliver("gcm.n.title", "Video", "gcm.n.image", Uri.fromFile(image).toString(),
                "contentUrl", "VIDEO");
        // Glide decodes on its own threads, then posts to the main looper.
        for (int i = 0; i < 200 && notification == null; i++) {
            // Up to 200 rounds of 50 ms, about 10 seconds, before the assertions run on whatever
            // was posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        }
        assertEquals("Video", notification.extras.getString(Notification.EXTRA_TITLE));
        // EXTRA_TEMPLATE names the style class, so this checks the posted notification uses
        // BigPictureStyle.
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The screen name VIDEO maps the tap to VideoListActivity.
        assertEquals(VideoListActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void withoutTheNotificationPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With the permission denied, no notification with ID 1 exists.
        assertNull(deliver("gcm.n.title", "Quran", "contentUrl", "QURAN"));
    }
}
