/*
 * Everything the notification needs is captured in the constructor; run then starts an
 * asynchronous Glide load. The success and failure callbacks both end in post, so each run builds
 * exactly one notification. post adds the picture style only when a bitmap arrived, and adds up to
 * two action buttons.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaldafen.salafiapp.R;

/**
 * Posted by FirebaseMessageReceiver on the main looper for a push with an image: loads the image
 * with Glide and posts the push as a big-picture notification (id 1 on "PUSH_NOTIFICATION", like
 * the text-only path). When the image fails to load, the push is posted without it.
 */
public final class ImageNotificationTask implements Runnable {

    public final Context context;
    public final String imageUrl;
    public final String title;
    public final String body;
    public final PendingIntent contentIntent;
    public final PendingIntent primaryIntent;
    public final String primaryText;
    public final PendingIntent secondaryIntent;
    public final String secondaryText;

    public ImageNotificationTask(Context context, String imageUrl, String title, String body, PendingIntent contentIntent,
                                 PendingIntent primaryIntent, String primaryText,
                                 PendingIntent secondaryIntent, String secondaryText) {
        // Keeping the application context stops the task holding the caller. Glide.with on it also
        // ties the load to the app rather than to a screen that may close first.
        this.context = context.getApplicationContext();
        this.imageUrl = imageUrl;
        this.title = title;
        this.body = body;
        this.contentIntent = contentIntent;
        this.primaryIntent = primaryIntent;
        this.primaryText = primaryText;
        this.secondaryIntent = secondaryIntent;
        this.secondaryText = secondaryText;
    }

    @Override
    public void run() {
        // CustomTarget's default size is the original image size, so the bitmap is loaded without
        // scaling.
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                post(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                post(null);
            }

            // post keeps no reference to the bitmap, so a clear has nothing to undo here.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    void post(Bitmap image) {
        // With auto-cancel set, tapping the notification also removes it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "PUSH_NOTIFICATION")
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (image != null) {
            // The picture doubles as the large icon, and the summary line shows the body under the
            // expanded picture.
            builder.setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(body));
        } else {
            // Big text lets a long body expand instead of being cut to one line.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }
        // A button needs both an intent and a non-empty label, otherwise it is left out. So zero,
        // one or two buttons appear.
        if (primaryIntent != null && primaryText != null && !primaryText.isEmpty()) {
            builder.addAction(R.mipmap.ic_launcher, primaryText, primaryIntent);
        }
        if (secondaryIntent != null && secondaryText != null && !secondaryText.isEmpty()) {
            builder.addAction(R.mipmap.ic_launcher, secondaryText, secondaryIntent);
        }
        // Id 1 is shared, so each new push replaces the one shown before it.
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }
}
