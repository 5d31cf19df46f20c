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

/**
 * Timer task that rotates through the notice slider on the Pray/Dua list screen, switching both text and
 * background image in sync.
 */
public final class NoticeRotationTask2 extends TimerTask {

    /**
     * @param activity the {@link PrayDuaListActivity} whose slider views and {@code sliderIndex} field are updated on each tick.
     */
    public NoticeRotationTask2(PrayDuaListActivity activity) {
        this.activity = activity;
    }

    public final PrayDuaListActivity activity;

    /**
     * Shows the current slider item, advances the slider index, and cancels the timer when there is only one item.
     */
    @Override
    public void run() {
        // The timer calls run() off the UI thread, so all view updates are wrapped and posted with
        // runOnUiThread.
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    PrayDuaListActivity host = activity;
                    // Each item must carry both "notice" and "imageLink"; a missing key throws and
                    // is caught below, which skips this tick and leaves sliderIndex unchanged.
                    String notice = (host.sliderItems.get(host.sliderIndex).get("notice").toString());
                    String link = (host.sliderItems.get(host.sliderIndex).get("imageLink").toString());
                    host.sliderText.setText(notice);
                    // An empty link clears the background and uses black text; a link gets white
                    // text at once while the image loads.
                    if (link.isEmpty()) {
                        host.sliderBackground.setBackgroundResource(0);
                        host.sliderText.setTextColor(Color.BLACK);
                    } else {
                        // Glide loads asynchronously, so the background may change after the text
                        // has already switched.
                        Glide.with(host.getApplicationContext()).load(link).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                host.sliderBackground.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                        host.sliderText.setTextColor(Color.WHITE);
                    }
                    // Advance to the next slider entry, cycling back to the start.
                    host.sliderIndex++;
                    // Wraps after the last item, e.g. with 3 items the index goes 0, 1, 2, then
                    // back to 0.
                    if(host.sliderIndex > host.sliderItems.size() - 1) {
                        host.sliderIndex = 0;
                    }
                    // Cancel the timer task when there is only one notice to avoid unnecessary cycling.
                    if(host.sliderItems.size() == 1) {
                        try {
                            // With a single item it is shown once, then the task is cancelled so
                            // the same notice is not re-applied every tick.
                            host.sliderTask.cancel();
                        } catch(Throwable e) {
                            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                            e.printStackTrace();
                        }
                    }
                } catch(Throwable e) {
                    // Catching here keeps an error in one tick from propagating into the UI
                    // thread's message loop.
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                    e.printStackTrace();
                }
            }
        };
        activity.runOnUiThread(task);
    }

}
