/*
 * Timer task that refreshes the main screen's clock and date texts. Each run moves to the UI
 * thread and formats the current time. It picks a Bengali part-of-day label from the 24-hour
 * value, then fills three calendar date views using day offsets read from the "timedata"
 * preferences. Finally it sets the Bengali and Arabic weekday names. It writes currentText and
 * names back onto the activity, so those fields always hold the values from the latest tick.
 */
package com.zaldafen.salafiapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.TimerTask;

import org.json.JSONObject;

import unnamed.BengaliCalendar;
import unnamed.BengaliCalendar2;

public final class ClockTask extends TimerTask {
  public final MainActivity activity;

  public ClockTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // A TimerTask runs on the timer's background thread, but TextViews may only be changed on the
    // UI thread, so all of the work is posted there.
    activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            MainActivity activity = ClockTask.this.activity;
            // 12 ঘন্টা ফরমেট (AM/PM) ব্যবহার করুন
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm:s a");
            Date date = new Date();
            String currentTime = sdf.format(date);

            // সময় থেকে ঘন্টা আলাদা করুন (24 ঘন্টা ফরমেটে)
            int hourInt;

            // LocalTime needs API 26 (O), so older devices use Date.getHours instead; both give
            // 0–23 in the default time zone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              hourInt = LocalTime.now().getHour();
            } else {
              hourInt = date.getHours();
            }

            // সময়ের ভিত্তিতে লেবেল নির্ধারণ করুন
            if (hourInt >= 6 && hourInt < 11) {
              activity.currentText = "সকাল"; // সকাল 6 থেকে 11 টার মধ্যে
            } else if (hourInt >= 11 && hourInt < 17) {
              activity.currentText = "দুপুর"; // দুপুর 11 থেকে 5 টার মধ্যে
            } else if (hourInt >= 17 && hourInt < 19) {
              activity.currentText = "সন্ধ্যা"; // দুপুর 5 থেকে 7 টার মধ্যে
            } else {
              // Hours 19–23 and 0–5 end here, for example 22 or 3.
              activity.currentText = "রাত"; // বাকি সময়
            }

            // নতুন টেক্সটটি দেখানোর জন্য UI আপডেট করুন
            try {
              // Splitting a value such as "3:07:9 PM" on the space gives ["3:07:9", "PM"]. Index 0
              // goes to timeOnly, and timeInfo gets the upper-cased marker plus the label, for
              // example "PM - দুপুর" at hour 15. If the split yields fewer than two parts, get(1)
              // throws and the catch block hides timeInfo.
              activity.names = new ArrayList<>(Arrays.asList(currentTime.split(" ")));
              activity.timeOnly.setText((CharSequence) activity.names.get(0));
              activity.timeInfo.setText(activity.names.get(1).toUpperCase().concat(" - ".concat(activity.currentText)));
              activity.timeInfo.setVisibility(View.VISIBLE);
            }
            catch (Throwable th) {
              activity.timeInfo.setText(currentTime);
              activity.timeInfo.setVisibility(View.GONE);
            }
            // Every offset starts at 0, so any failure while reading the preferences leaves all
            // three dates unshifted.
            int date_offset_arbi = 0;
            int date_offset_english = 0;
            int date_offset_bangla = 0;

            // Only a malformed JSON string can throw here, because optInt falls back to 0 for a
            // missing key or a value it cannot read as a number.
            try {
              SharedPreferences preferences = activity.getSharedPreferences("timedata", Context.MODE_PRIVATE);
              String json = preferences.getString("TIME_OFFSETS", "{}"); // Default to empty JSON object
              JSONObject jsonObject = new JSONObject(json);

              // Extract the individual values
              date_offset_arbi = jsonObject.optInt("arbiDate", 0); // Default to 0 if key is missing
              date_offset_english = jsonObject.optInt("englishDate", 0);
              date_offset_bangla = jsonObject.optInt("banglaDate", 0);

            } catch (Exception e) {
              // Unreadable offsets fall back to zero
            }
            // Each date gets its own try block, so if one calendar routine throws, the other two
            // texts still update.
            try {
              activity.dateArabic.setText(BengaliCalendar.formatIslamicDate(date_offset_arbi, TimeZone.getDefault().getID(), ""));
            }
            catch (Throwable th) {
            }
            try {
              activity.dateEnglish.setText(BengaliCalendar.formatBanglaDate(date_offset_english));
            }
            catch (Throwable th) {
            }
            try {
              activity.dateBnWithSession.setText(BengaliCalendar2.formatBengaliDate(date_offset_bangla).concat(" ("+BengaliCalendar.currentSeason()+") "));
            }
            catch (Throwable th) {
            }
            String day;
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an
            // index from 0 to 6 with Sunday at 0; Friday, 6, becomes 5.
            int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            if (dayOfWeek >= 0 && dayOfWeek < 7) {
              day = BengaliCalendar.weekdayNames[dayOfWeek];
            } else {
              day = "Invalid Day";
            }
            String arabicDay;
            // The same Sunday-based index is computed again from a fresh Calendar, so both name
            // arrays are read with Sunday at position 0.
            int arabicDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            if (arabicDayIndex >= 0 && arabicDayIndex < 7) {
              arabicDay = BengaliCalendar.arabicWeekdayNames[arabicDayIndex];
            } else {
              arabicDay = "Invalid Day";
            }
            activity.weekArBn.setText(day.concat((", ".concat(arabicDay))));
          }
        });
  }
}
