/*
 * Builds Bengali-language date strings for display. currentSeason maps today's Gregorian month and
 * day to one of six season names. formatIslamicDate reads the Umm al-Qura Hijri date in a given
 * time zone and moves it forward once the day-start time has passed. formatBanglaDate renders the
 * Gregorian date with Bengali month names. Both formatters shift today by offsetDays, read the
 * day, month and year, and pass the numbers through AppUtils.toBengaliDigits.
 */
package unnamed;

import android.icu.util.IslamicCalendar;
import android.icu.util.ULocale;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BengaliCalendar {

	public static final String[] weekdayNames = {
			"রবিবার", "সোমবার", "মঙ্গলবার", "বুধবার", "বৃহস্পতিবার", "শুক্রবার", "শনিবার"
	};

	public static final String[] arabicWeekdayNames = {
			"ইয়াওমুল আহাদ", "ইয়াওমুল ইথনাইন", "ইয়াওমুস সুলাসা", "ইয়াওমুল আরবিআ",
			"ইয়াওমুল খামিস", "ইয়াওমুল জুমুআ", "ইয়াওমুস সাবত"
	};

	/**
	 * Each season runs from the 15th of one month to the 14th two months later, except the first,
	 * which starts on 14 April; all checks use the device's default time zone. For example, 20
	 * April gives month 4, day 20 and hits the first branch, while 15 February to 13 April matches
	 * no test and falls to the last return.
	 */
	public static String currentSeason() {
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if ((month == 4 && day >= 14) || (month == 5) || (month == 6 && day < 15)) {
			return "গ্রীষ্মকাল";
		} else if ((month == 6 && day >= 15) || (month == 7) || (month == 8 && day < 15)) {
			return "বর্ষাকাল";
		} else if ((month == 8 && day >= 15) || (month == 9) || (month == 10 && day < 15)) {
			return "শরৎকাল";
		} else if ((month == 10 && day >= 15) || (month == 11) || (month == 12 && day < 15)) {
			return "হেমন্তকাল";
		} else if ((month == 12 && day >= 15) || (month == 1) || (month == 2 && day < 15)) {
			return "শীতকাল";
		} else {
			return "বসন্তকাল";
		}
	}

	public static String formatIslamicDate(int offsetDays, String timezoneId, String dayStartTime) {
		// android.icu classes exist only from API 24 (N); older devices get the fixed string at
		// the end instead of a date.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			ULocale uLocale = new ULocale("@calendar=islamic-umalqura");
			IslamicCalendar calendar = new IslamicCalendar(uLocale);
			TimeZone tz = TimeZone.getTimeZone(timezoneId);
			calendar.setTimeZone(android.icu.util.TimeZone.getTimeZone(timezoneId));
			Calendar localCal = Calendar.getInstance(tz);
			// offsetDays shifts the whole instant, so the hour and minute read below remain the
			// current time of day in timezoneId.
			localCal.add(Calendar.DAY_OF_MONTH, offsetDays);
			calendar.setTime(localCal.getTime());
            // matches requires the entire ID to fit the pattern, so Asia/Dhaka qualifies but any
            // other zone, including other Asia zones, skips the one-day step back.
            boolean subcontinentAdjust = timezoneId.matches("Asia/(Dhaka|Kolkata|Karachi|Colombo|Kabul|Jakarta|Kuala_Lumpur)");
            if (subcontinentAdjust) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
			int currentHour = localCal.get(Calendar.HOUR_OF_DAY);
			int currentMinute = localCal.get(Calendar.MINUTE);
			try {
				// dayStartTime must look like "06:45 PM", which parses to hour 18, minute 45; at
				// 18:45 or later in timezoneId the Hijri date advances one day. For Asia/Dhaka at
				// 19:00, the earlier minus one and this plus one cancel out.
				SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
				Date prayerDate = sdf.parse(dayStartTime);
				Calendar prayerCal = Calendar.getInstance();
				prayerCal.setTime(prayerDate);
				int prayerHour = prayerCal.get(Calendar.HOUR_OF_DAY);
				int prayerMinute = prayerCal.get(Calendar.MINUTE);
				boolean prayerPassed = (currentHour > prayerHour) || (currentHour == prayerHour && currentMinute >= prayerMinute);
				if (prayerPassed) {
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
			} catch (Exception e) {
				// If dayStartTime can't be parsed, 18:30 serves as the day start instead.
				boolean sunsetPassed = (currentHour > 18 || (currentHour == 18 && currentMinute >= 30));
				if (sunsetPassed) {
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
			}
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// ICU months are zero-based, so this value indexes hijriMonthNames directly, with 0
			// selecting the first name.
			int month = calendar.get(Calendar.MONTH);
			int year = calendar.get(Calendar.YEAR);
			String[] hijriMonthNames = {
					"মহরম",
					"সফর",
					"রবিউল আউয়াল",
					"রবিউস সানি",
					"জমাদিউল আউয়াল",
					"জমাদিউস সানি",
					"রজব",
					"শাবান",
					"রমজান",
					"শাওয়াল",
					"জিলক্বদ",
					"জিলহজ্জ"
			};
			String monthBangla = hijriMonthNames[month];
			return AppUtils.toBengaliDigits(String.valueOf(day)) + " " + monthBangla + ", " + AppUtils.toBengaliDigits(String.valueOf(year)) + " হিজরী";
		}
		return "\u09b9\u09bf\u099c\u09b0\u09bf \u09a4\u09be\u09b0\u09bf\u0996 \u09b8\u09ae\u09b0\u09cd\u09a5\u09bf\u09a4 \u09a8\u09df";
	}

	public static String formatBanglaDate(int offsetDays) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, offsetDays);

		int year = calendar.get(Calendar.YEAR);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		Date date = calendar.getTime();
		// The month name is produced in English so it can be looked up in englishMonths; the
		// matching position then picks the Bengali name, so March matches index 2.
		SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);
		String monthEnglish = monthFormat.format(date);

		String[] banglaMonths = {
				"জানুয়ারী", "ফেব্রুয়ারী", "মার্চ", "এপ্রিল", "মে", "জুন",
				"জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর"
		};

		String[] englishMonths = {
				"January", "February", "March", "April", "May", "June",
				"July", "August", "September", "October", "November", "December"
		};

		// This placeholder is returned if no English name matched.
		String monthBangla = "অজানা মাস";
		for (int i = 0; i < englishMonths.length; i++) {
			if (englishMonths[i].equalsIgnoreCase(monthEnglish.trim())) {
				monthBangla = banglaMonths[i];
				break;
			}
		}

		return AppUtils.toBengaliDigits(String.valueOf(day)) + " " + monthBangla + " " + AppUtils.toBengaliDigits(String.valueOf(year)) + " খ্রিষ্টাব্দ";
	}
}
