/*
 * Shows one notice per timer tick on the book list screen, cycling through activity.sliderItems.
 * The timer thread only hands a Runnable to runOnUiThread, so each view change and each read or
 * write of sliderIndex happens on the UI thread. Each tick shows the item at sliderIndex, then
 * advances the index and wraps it back to 0 after the last item.
 */
package com.zaldafen.salafiapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.TimerTask;

public final class BookNoticeRotationTask extends TimerTask {
    public final BookListActivity activity;

    public BookNoticeRotationTask(BookListActivity activity) {
        this.activity = activity;
    }

    /**
     * Called on the timer's thread, so view updates must not run here directly.
     */
    public final void run() {
        Runnable rotationAction = new Runnable() {
            public final void run() {
                // A failure is logged and that tick is skipped while the timer keeps running.
                // Examples are an empty sliderItems list, which makes get(0) throw, or a missing
                // "notice" key.
                try {
                    BookListActivity activity = BookNoticeRotationTask.this.activity;
                    String noticeText = activity.sliderItems.get(activity.sliderIndex).get("notice").toString();
                    String imageLink = activity.sliderItems.get(activity.sliderIndex).get("imageLink").toString();
                    activity.sliderText.setText(noticeText);
                    // An empty link clears the background and uses black text so it stays
                    // readable. Otherwise white text is set at once while Glide loads the image
                    // asynchronously and sets it as the background when it is ready.
                    if (imageLink.isEmpty()) {
                        activity.sliderBgLayout.setBackgroundResource(0);
                        activity.sliderText.setTextColor(Color.BLACK);
                    } else {
                        Glide.with(activity.getApplicationContext()).load(imageLink).into((CustomTarget) (new CustomTarget<Drawable>() {
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                BookNoticeRotationTask.this.activity.sliderBgLayout.setBackground(resource);
                            }
                        }));
                        activity.sliderText.setTextColor(Color.WHITE);
                    }

                    // Wraps after the last item. With 3 items, index 2 gives 2 + 1 > 2, so the
                    // index returns to 0.
                    if (activity.sliderIndex + 1 > activity.sliderItems.size() - 1) {
                        activity.sliderIndex = 0;
                    } else {
                        ++activity.sliderIndex;
                    }

                    // With a single notice there is nothing to rotate, so the timer task is
                    // cancelled after that notice has been shown once.
                    if (activity.sliderItems.size() == 1) {
                        try {
                            activity.sliderTask.cancel();
                        } catch (Throwable exc) {
                            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", exc);
                            exc.printStackTrace();
                        }
                    }

                } catch (Throwable exc) {
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", exc);
                    exc.printStackTrace();
                }
            }
        };
        activity.runOnUiThread(rotationAction);
    }
}
