/*
 * Rotates the madrasah notice banner one slide per timer tick. The work hops to the UI thread,
 * shows the notice at sliderIndex, sets its image as background through Glide or clears the
 * background, then steps sliderIndex with wrap-around. The index and madrasahNotices list belong
 * to the activity and persist across ticks. When the list holds exactly one notice, sliderTask is
 * cancelled after showing it.
 */
package com.zaldafen.salafiapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.TimerTask;

public final class SalafiMadrasahNoticeTimerTask extends TimerTask {
  public final SalafiMadrasahActivity activity;
  public SalafiMadrasahNoticeTimerTask(SalafiMadrasahActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
  // show the next notice on the UI thread
    Runnable mn = new Runnable()   {
      @Override
      public final void run() {
        final SalafiMadrasahActivity sma = activity;
        try {
          String slideNotice = sma.madrasahNotices.get(sma.sliderIndex).get("notice").toString();
          String slideImagePath = sma.madrasahNotices.get(sma.sliderIndex).get("imageLink").toString();

          sma.sliderText.setText(slideNotice);

          // No image link: the background is cleared and black text is used.
          if (slideImagePath.isEmpty()) {
              sma.sliderBg.setBackgroundResource(0);
              sma.sliderText.setTextColor(Color.BLACK);
          } else {
              Glide.with(sma.getApplicationContext())
                      .load(slideImagePath)
                      .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {}

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                          sma.sliderBg.setBackground(resource);
                        }
                      });
              sma.sliderText.setTextColor(Color.WHITE);
          }

          // For 4 notices the index runs 0, 1, 2, 3, then the check below resets it to 0.
          sma.sliderIndex++; // increment the index

          if(sma.sliderIndex>sma.madrasahNotices.size()-1) {
            sma.sliderIndex = 0;
          }

          // A single notice needs no rotation, so the repeating task is stopped after its first
          // showing.
          if(sma.madrasahNotices.size()==1) {
            try {
              sma.sliderTask.cancel();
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
