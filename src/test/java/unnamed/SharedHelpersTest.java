/*
 * Checks that AssetReader names the asset it could not decode, and that DateFormatter turns ISO
 * UTC timestamps into relative times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SharedHelpersTest {

    @Test
    public void encryptedAssetReadFailsNamingTheAsset() {
        try {
            // Two arbitrary bytes are given. The call must throw an IOException whose message
            // names the asset; if it returns at all, the test fails.
            AssetReader.readEncrypted(new ByteArrayInputStream(new byte[]{1, 2}), "quran_meta.db");
            fail("no decoder in this build");
        } catch (IOException e) {
            assertTrue(e.getMessage().contains("quran_meta.db"));
        }
    }

    @Test
    public void publishedAtBecomesBengaliRelativeTime() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        // Partial units are dropped: 3 days 1 hour ago reads as 3 days, 2 hours 1 minute as 2
        // hours, and 400 days as 1 year.
        assertEquals("৩ দিন আগে", DateFormatter.format(iso.format(new Date(now - 3 * 24 * hour - hour))));
        assertEquals("২ ঘণ্টা আগে", DateFormatter.format(iso.format(new Date(now - 2 * hour - 60_000))));
        assertEquals("১ বছর আগে", DateFormatter.format(iso.format(new Date(now - 400 * 24 * hour))));
        assertEquals(DateFormatter.UNKNOWN, DateFormatter.format("not a date"));
    }
}
