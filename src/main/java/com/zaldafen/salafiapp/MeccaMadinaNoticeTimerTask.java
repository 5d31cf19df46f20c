/*
 * Advances a notice slideshow one step each time the timer fires. The work hops to the UI thread,
 * shows the slide at sliderIndex, sets its image as background through Glide or clears the
 * background, then moves sliderIndex forward with wrap-around. sliderIndex and filteredSlides are
 * activity state that this task reads and changes on every tick. With exactly one slide,
 * sliderTask is cancelled after that slide is shown once.
 */
package com.zaldafen.salafiapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.TimerTask;

public final class MeccaMadinaNoticeTimerTask extends TimerTask {
  public final MeccaMadinaLiveActivity activity;
  public MeccaMadinaNoticeTimerTask(MeccaMadinaLiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
  // show the next slide on the UI thread
    Runnable mn = new Runnable()   {
      @Override
      public final void run() {
        final MeccaMadinaLiveActivity mac = activity;
        try {
          String slideNotice = mac.filteredSlides.get(mac.sliderIndex).get("notice").toString();
          String slideImagePath = mac.filteredSlides.get(mac.sliderIndex).get("imageLink").toString();

          mac.sliderText.setText(slideNotice);

          // An empty link clears the background and uses black text.
          if (slideImagePath.isEmpty()) {
              mac.sliderBg.setBackgroundResource(0);
              mac.sliderText.setTextColor(Color.BLACK);
          } else {
              Glide.with(mac.getApplicationContext())
                      .load(slideImagePath)
                      .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {}

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                          mac.sliderBg.setBackground(resource);
                        }
                      });
              mac.sliderText.setTextColor(Color.WHITE);
          }

          // With 3 slides the index goes 0, 1, 2, then the check below sets it back to 0.
          mac.sliderIndex++; // increment the index

          if(mac.sliderIndex > mac.filteredSlides.size()-1) {
            mac.sliderIndex = 0;
          }

          // One slide never needs rotating, so the repeating task is stopped.
          if (mac.filteredSlides.size() == 1) {
              try {
                  mac.sliderTask.cancel();
              } catch(final Throwable thex) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", thex);
                thex.printStackTrace();
              }
          }
        } catch (final Throwable e) {
          Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
          e.printStackTrace();
        }
      }
    };
    activity.runOnUiThread(mn);
  }
}
