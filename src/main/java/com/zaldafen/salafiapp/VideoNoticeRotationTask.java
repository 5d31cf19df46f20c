/*
 * Rotates the notice slider on the video list screen. Each timer tick moves to the UI thread,
 * shows the notice at sliderPosition, and either loads imageLink as the background through Glide
 * or clears the background when the link is empty. The position then advances and wraps to zero
 * after the last item, and the timer task cancels itself when there is only one notice. Any
 * throwable inside the UI runnable, such as one from an empty list, is logged instead of being
 * propagated.
 */
package com.zaldafen.salafiapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.TimerTask;

public final class VideoNoticeRotationTask extends TimerTask {
    public final VideoListActivity activity;

    public VideoNoticeRotationTask(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final void run() {
        final VideoListActivity videoListActivity = this.activity;
        // Views may only be changed on the UI thread, so the work is posted there instead of
        // running on the timer's thread.
        videoListActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // sliderPosition is an int here and indexes sliderList directly.
                    String valueOf = videoListActivity.sliderList.get(videoListActivity.sliderPosition).get("notice").toString();
                    String valueOf2 = videoListActivity.sliderList.get(videoListActivity.sliderPosition).get("imageLink").toString();
                    videoListActivity.textview_slider.setText(valueOf);
                    // With an empty link the background is removed and the text is black;
                    // otherwise the text turns white to stand out on the image.
                    if (valueOf2.isEmpty()) {
                        videoListActivity.linear_slider_bg.setBackgroundResource(0);
                        videoListActivity.textview_slider.setTextColor(Color.BLACK);
                    } else {
                        // onResourceReady applies the loaded drawable as the background;
                        // onLoadCleared leaves the current background untouched.
                        Glide.with(videoListActivity.getApplicationContext()).load(valueOf2).into(new CustomTarget() {
                            @Override
                            public final void onLoadCleared(Drawable drawable) {
                            }

                            @Override
                            public final void onResourceReady(Object obj, Transition transition) {
                                videoListActivity.linear_slider_bg.setBackground((Drawable) obj);
                            }
                        });
                        videoListActivity.textview_slider.setTextColor(Color.WHITE);
                    }
                    // Example with four notices: positions 0 to 3 are shown, then 4 exceeds 3 and
                    // wraps to 0.
                    videoListActivity.sliderPosition++;
                    if (videoListActivity.sliderPosition > videoListActivity.sliderList.size() - 1) {
                        videoListActivity.sliderPosition = 0;
                    }
                    // A single notice has nothing to rotate, so the task cancels itself after
                    // showing it once.
                    if (videoListActivity.sliderList.size() == 1) {
                        try {
                            videoListActivity.sliderTask.cancel();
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
