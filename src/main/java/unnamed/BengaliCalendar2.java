/*
 * Converts today's date, shifted by a day offset, into a Bengali date string. It derives the
 * Bengali year from the Gregorian year. It then finds the Bengali month by checking whether the
 * day falls before or after a fixed start day within the Gregorian month. It formats day, month
 * name and year, and finally swaps ASCII digits for Bengali ones. SOLAR_MONTHS, MONTH_DAY_COUNTS
 * and BENGALI_MONTH_NAMES are parallel: index i describes the Bengali month that begins in that
 * Gregorian month.
 */
package unnamed;

import java.time.LocalDate;
import java.time.Month;
import java.util.Locale;

public final class BengaliCalendar2 {
    public static final String[] BENGALI_MONTH_NAMES = {
            "বৈশাখ", "জ্যৈষ্ঠ", "\u0986\u09b7\u09be\u09a2\u09bc", "শ্রাবণ", "ভাদ্র", "আশ্বিন",
            "কার্তিক", "\u0985\u0997\u09cd\u09b0\u09b9\u09be\u09af\u09bc\u09a3", "পৌষ", "মাঘ", "ফাল্গুন", "চৈত্র"
    };

    public static final char[] BENGALI_DIGITS = {
            '০', '১', '২', '৩', '৪', '৫', '৬', '৭', '৮', '৯'
    };

    public static final Month[] SOLAR_MONTHS = {
            Month.APRIL, Month.MAY, Month.JUNE, Month.JULY,
            Month.AUGUST, Month.SEPTEMBER, Month.OCTOBER,
            Month.NOVEMBER, Month.DECEMBER, Month.JANUARY,
            Month.FEBRUARY, Month.MARCH
    };

    /**
     * Day of the Gregorian month on which each Bengali month begins; for example, index 1 means
     * the month at BENGALI_MONTH_NAMES[1] starts on May 15.
     */
    public static final int[] MONTH_DAY_COUNTS = {
            14, 15, 15, 16, 16, 16, 17, 16, 16, 15, 13, 15
    };

    public static String formatBengaliDate(int daysOffset) {
        LocalDate now = LocalDate.now().plusDays(daysOffset);
        int year = now.getYear();
        Month month = now.getMonth();
        int day = now.getDayOfMonth();

        // Calculate Bengali year
        boolean isBeforeBengaliNewYear = (month.getValue() <= 4) &&
                !(month == Month.APRIL && day >= 14);
        // Example: 2024-03-10 falls before the new year and gives 2024 - 594 = 1430, while
        // 2024-05-01 gives 2024 - 593 = 1431.
        year = isBeforeBengaliNewYear ? year - 594 : year - 593;

        // Adjust month start days for leap year
        int[] monthDays = MONTH_DAY_COUNTS.clone();
        // monthDays is a clone, so the leap-year change below leaves the shared MONTH_DAY_COUNTS
        // untouched.
        boolean isLeapYear = now.isLeapYear();
        if (isLeapYear) {
            monthDays[11] = 14; // Month starting in March (index 11) begins a day earlier
        }

        // Calculate Bengali month and day
        int bengaliMonthIndex = -1;
        // Every Month value appears exactly once in SOLAR_MONTHS, so an index is always found and
        // -1 never reaches the lookup below.
        for (int i = 0; i < SOLAR_MONTHS.length; i++) {
            if (month == SOLAR_MONTHS[i]) {
                bengaliMonthIndex = i;
                break;
            }
        }

        int bengaliDay, bengaliMonth;
        int startDayOfMonth = monthDays[bengaliMonthIndex];

        if (day >= startDayOfMonth) {
            bengaliMonth = bengaliMonthIndex;
            bengaliDay = day - startDayOfMonth + 1;
        } else {
            // A date before the start day belongs to the previous Bengali month, and +11 mod 12
            // wraps index 0 back to 11. Example: May 10 maps to index 0, and with a 30-day
            // previous month the day is 30 - 14 + 1 + 10 = 27.
            bengaliMonth = (bengaliMonthIndex + 11) % 12;
            int daysInPreviousMonth = DateCompat.monthBefore(now).lengthOfMonth() - monthDays[bengaliMonth] + 1;
            bengaliDay = daysInPreviousMonth + day;
        }

        // Format the result
        String result = String.format(Locale.getDefault(), "%d %s %d বঙ্গাব্দ",
                bengaliDay, BENGALI_MONTH_NAMES[bengaliMonth], year);

        // Convert English digits to Bengali digits
        if (result.isEmpty()) {
            return "";
        }

        char[] inputChars = result.toCharArray();
        StringBuilder bengaliResult = new StringBuilder();

        // Only ASCII '0' to '9' are replaced, by indexing BENGALI_DIGITS with c - '0'; every other
        // character, including the month name, passes through unchanged.
        for (char inputChar : inputChars) {
            if (inputChar >= '0' && inputChar <= '9') {
                bengaliResult.append(BENGALI_DIGITS[inputChar - '0']);
            } else {
                bengaliResult.append(inputChar);
            }
        }

        return bengaliResult.toString();
    }
}
