/*
 * Holds the java.time step that BengaliCalendar2 uses to look one Gregorian month back.
 */
package unnamed;

import java.time.LocalDate;

/** Date steps of BengaliCalendar2. */
public final class DateCompat {
    private DateCompat() {
    }

    /**
     * A date in the Gregorian month before the one of {@code date}: its lengthOfMonth() is the
     * number of days of the month in which the previous Bengali month began.
     */
    public static LocalDate monthBefore(LocalDate date) {
        // minusMonths clamps day 31 to day 30 in a 30-day month. Only the resulting month's length
        // is used.
        return date.minusMonths(1);
    }
}
