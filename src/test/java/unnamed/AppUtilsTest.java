/*
 * Checks AppUtils' byte formatting, digit conversion and query matching, and that
 * BengaliCalendar's dates for today use Bengali digits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void formatBytesTruncatesPerUnit() {
        assertEquals("512 B", AppUtils.formatBytes(512));
        // Sizes are truncated, not rounded: 1536 bytes is 1.5 KB and shows as 1 KB, and 1048575,
        // one byte short of 1 MB, shows as 1023 KB. A negative count uses Bytes instead of B.
        assertEquals("1 KB", AppUtils.formatBytes(1536));
        assertEquals("1023 KB", AppUtils.formatBytes(1048575));
        assertEquals("-5 Bytes", AppUtils.formatBytes(-5));
    }

    @Test
    public void digitsAndSearchNormalize() {
        assertEquals("১২ পারা", AppUtils.toBengaliDigits("12 পারা"));
        assertEquals("12", AppUtils.normalizeForSearch("১2"));
        // A title matches when any one word of the query is found in it, ignoring case.
        assertTrue(AppUtils.matchesQuery("Surah Al-Fatiha", "baqara fatiha"));
        assertFalse(AppUtils.matchesQuery("Surah Al-Fatiha", "baqara"));
    }

    @Test
    public void banglaDateUsesBengaliDigitsAndMonth() {
        Calendar c = Calendar.getInstance();
        String date = BengaliCalendar.formatBanglaDate(0);
        assertTrue(date, date.contains(AppUtils.toBengaliDigits(String.valueOf(c.get(Calendar.YEAR)))));
        assertFalse(date, date.contains("অজানা"));
        String hijri = BengaliCalendar.formatIslamicDate(0, "Asia/Riyadh", "11:59 PM");
        assertTrue(hijri, hijri.endsWith("হিজরী"));
    }
}
