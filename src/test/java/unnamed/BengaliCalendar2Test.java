/*
 * Checks BengaliCalendar2's day and month counting on fixed dates around month starts and in a
 * leap year.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class BengaliCalendar2Test {

    private static String on(int year, int month, int day) {
        // The target date becomes a day offset from today, which is what formatBengaliDate takes,
        // so the fixed dates hold on whatever day the test runs.
        return BengaliCalendar2.formatBengaliDate((int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(year, month, day)));
    }

    @Test
    public void daysBeforeAMonthStartCountOnFromThePreviousBengaliMonth() {
        assertEquals("১ বৈশাখ ১৪৩৭ বঙ্গাব্দ", on(2030, 4, 14));
        // Boishakh began on 14 April, a 30-day month: 10 May is its 27th day.
        assertEquals("২৭ বৈশাখ ১৪৩৭ বঙ্গাব্দ", on(2030, 5, 10));
        // Falgun began on 13 February of a leap year (29 days); Chaitra starts a day early, on 14 March.
        assertEquals("২৭ ফাল্গুন ১৪৩৪ বঙ্গাব্দ", on(2028, 3, 10));
        assertEquals("১ চৈত্র ১৪৩৪ বঙ্গাব্দ", on(2028, 3, 14));
    }
}
