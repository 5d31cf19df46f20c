/*
 * Rotates the notices on InfoScreenActivity, one per timer tick, through matchedSlides. run only
 * schedules a Runnable with runOnUiThread, so the text, background, colour and sliderPosition are
 * all touched on the UI thread. Each tick shows the slide at sliderPosition and advances the
 * position with wraparound. It stops the timer task if there is just one slide.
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

public final class NoticeRotationTask extends TimerTask {
    public final InfoScreenActivity activity;

    public NoticeRotationTask(InfoScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Runnable rotationRunnable = new Runnable() {
            public final void run() {
                // Errors such as an empty matchedSlides list or a missing "notice" or "imageLink"
                // key are caught and logged, so a bad tick does not stop later ticks.
                try {
                    InfoScreenActivity activity = NoticeRotationTask.this.activity;
                    String noticeText = activity.matchedSlides.get(activity.sliderPosition).get("notice").toString();
                    String imageLink = activity.matchedSlides.get(activity.sliderPosition).get("imageLink").toString();
                    activity.sliderText.setText(noticeText);
                    // Without an image, the background is removed and the text turns black. With
                    // one, the text turns white immediately and Glide sets the downloaded drawable
                    // as the background when it arrives, which may be after later ticks.
                    if (imageLink.isEmpty()) {
                        activity.sliderBgLayout.setBackgroundResource(0);
                        activity.sliderText.setTextColor(Color.BLACK);
                    } else {
                        Glide.with(activity.getApplicationContext()).load(imageLink).into((CustomTarget) (new CustomTarget<Drawable>() {
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                NoticeRotationTask.this.activity.sliderBgLayout.setBackground(resource);
                            }
                        }));
                        activity.sliderText.setTextColor(Color.WHITE);
                    }

                    // With 4 slides, position 3 gives 3 + 1 > 3, so the next tick starts at 0
                    // again. Otherwise the position moves up by one.
                    if (activity.sliderPosition + 1 > activity.matchedSlides.size() - 1) {
                        activity.sliderPosition = 0;
                    } else {
                        ++activity.sliderPosition;
                    }

                    // A single slide is shown once and then the timer task is cancelled, since
                    // further ticks would only repeat it.
                    if (activity.matchedSlides.size() == 1) {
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

        activity.runOnUiThread(rotationRunnable);
    }
}
