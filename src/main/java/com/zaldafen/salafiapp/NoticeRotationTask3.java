/*
 * Advances a rotating notice banner on each timer tick. The timer thread only posts work to the UI
 * thread. That work shows the current item's notice text and either loads its image as the banner
 * background with Glide or clears the background when the link is empty. It then moves
 * sliderPosition to the next item, wrapping to zero. With a single item, the task cancels itself
 * after showing it once.
 */
package com.zaldafen.salafiapp;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.TimerTask;

public final class NoticeRotationTask3 extends TimerTask {
    public final SocialInfoActivity activity;

    public NoticeRotationTask3(SocialInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                SocialInfoActivity activity = NoticeRotationTask3.this.activity;
                try {
                    // sliderPosition is read and advanced only inside this UI-thread runnable, so
                    // ticks never race on it.
                    String notice = activity.socialInfoItems.get(activity.sliderPosition).get("notice").toString();
                    String imageLink = activity.socialInfoItems.get(activity.sliderPosition).get("imageLink").toString();
                    activity.textViewSlider.setText(notice);
                    // An empty imageLink clears the background and uses one text color, and a
                    // present link uses the other color.
                    if (imageLink.isEmpty()) {
                        activity.linearSliderBg.setBackgroundResource(0);
                        activity.textViewSlider.setTextColor(-16777216);
                    } else {
                        // The image arrives asynchronously. The text and its color change now,
                        // while the background changes only when onResourceReady fires, which may
                        // be after a later tick.
                        Glide.with(activity.getApplicationContext()).load(imageLink).into(new CustomTarget() {
                            @Override
                            public final void onResourceReady(Object resource, Transition transition) {
                                Drawable bgDrawable = (Drawable) resource;
                                NoticeRotationTask3.this.activity.linearSliderBg.setBackground(bgDrawable);
                            }

                            @Override
                            public final void onLoadCleared(Drawable placeholder) {
                            }
                        });
                        activity.textViewSlider.setTextColor(-1);
                    }
                    activity.sliderPosition++;
                    // Wrap-around example: with 3 items, position 2 advances to 3, which is
                    // greater than 2, so it resets to 0.
                    if (activity.sliderPosition > activity.socialInfoItems.size() - 1) {
                        activity.sliderPosition = 0;
                    }
                    // With one item there is nothing to rotate, so the timer task stops and the
                    // single notice stays on screen.
                    if (activity.socialInfoItems.size() == 1) {
                        try {
                            activity.sliderTask.cancel();
                        } catch (Throwable e) {
                            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable e) {
                    // Any failure, such as an empty list making get throw, is logged and the tick
                    // is skipped without advancing the position.
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                    e.printStackTrace();
                }
            }
        });
    }
}
