/*
 * Rotates the notice slider on the masala screen. Each timer tick moves to the UI thread, shows
 * the notice at sliderPosition, and either loads imageLink as the background through Glide or
 * clears the background when the link is empty. The position then advances and wraps to zero after
 * the last item, and the timer task cancels itself when there is only one notice. Any throwable
 * inside the UI runnable, such as one from an empty list, is logged instead of being propagated.
 */
package com.zaldafen.salafiapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.TimerTask;

public final class NoticeRotationTask4 extends TimerTask {
    public final MasalaListActivity activity;

    public NoticeRotationTask4(MasalaListActivity masalaListActivity) {
        this.activity = masalaListActivity;
    }

    @Override
    public final void run() {
        final MasalaListActivity mainActivity = this.activity;
        // Views may only be changed on the UI thread, so the work is posted there instead of
        // running on the timer's thread.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // sliderPosition is a double, so it is cast to int to index the list.
                    String obj = mainActivity.masalaSliderItems.get((int) mainActivity.sliderPosition).get("notice").toString();
                    String obj2 = mainActivity.masalaSliderItems.get((int) mainActivity.sliderPosition).get("imageLink").toString();
                    mainActivity.sliderTitleText.setText(obj);
                    // With an empty link the background is removed and the text is black;
                    // otherwise the text turns white to stand out on the image.
                    if (obj2.isEmpty()) {
                        mainActivity.sliderBgLayout.setBackgroundResource(0);
                        mainActivity.sliderTitleText.setTextColor(Color.BLACK);
                    } else {
                        // onResourceReady applies the loaded drawable as the background;
                        // onLoadCleared leaves the current background untouched.
                        Glide.with(mainActivity.getApplicationContext()).load(obj2).into(new CustomTarget() {
                            @Override
                            public final void onLoadCleared(Drawable drawable) {
                            }

                            @Override
                            public final void onResourceReady(Object obj, Transition transition) {
                                mainActivity.sliderBgLayout.setBackground((Drawable) obj);
                            }
                        });
                        mainActivity.sliderTitleText.setTextColor(Color.WHITE);
                    }
                    // Example with three notices: positions 0, 1 and 2 are shown, then 3 exceeds 2
                    // and wraps to 0.
                    double d = mainActivity.sliderPosition + 1.0d;
                    mainActivity.sliderPosition = d;
                    if (d > ((double) (mainActivity.masalaSliderItems.size() - 1))) {
                        mainActivity.sliderPosition = 0.0d;
                    }
                    // A single notice has nothing to rotate, so the task cancels itself after
                    // showing it once.
                    if (mainActivity.masalaSliderItems.size() == 1) {
                        try {
                            mainActivity.sliderTask.cancel();
                        } catch (Throwable th) {
                            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", th);
                            th.printStackTrace();
                        }
                    }
                } catch (Throwable th2) {
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", th2);
                    th2.printStackTrace();
                }
            }
        });
    }
}
