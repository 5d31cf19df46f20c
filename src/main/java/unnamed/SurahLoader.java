/*
 * Picks one sura's rows out of the loaded translations off the UI thread. On the UI thread it then
 * appends those rows to the reader's verse list and runs SuraPageUpdater with the given position
 * and tab offset.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Background half of opening a sura: picks the sura's verses out of the loaded translations and
 * hands them to the UI thread, where SuraPageUpdater builds the reader.
 */
public final class SurahLoader implements Runnable {
    public final QuranActivity activity;
    public final String suraNo;
    public final double position;
    public final int tabOffset;

    public SurahLoader(QuranActivity activity, String suraNo, double position, int tabOffset) {
        this.activity = activity;
        this.suraNo = suraNo;
        this.position = position;
        this.tabOffset = tabOffset;
    }

    @Override
    public final void run() {
        // The matches are collected in a local list and handed over only after the loop ends, so
        // the shared verse list is never changed from this thread.
        final ArrayList<Map<String, Object>> verses = new ArrayList<>();
        for (Map<String, Object> row : activity.translations) {
            // Rows match by the string form of surahNo. "2" matches a stored 2 or "2" but not
            // "02", and a row without surahNo throws on toString.
            if (suraNo.equals(row.get("surahNo").toString())) {
                verses.add(row);
            }
        }
        // The open-sura list is shared with the reader's adapter, so it is filled on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // addAll appends; nothing here clears surahVerses first.
                activity.surahVerses.addAll(verses);
                // SuraPageUpdater runs directly in the same UI-thread step, so it already sees the
                // added verses.
                new SuraPageUpdater(activity, position, tabOffset).run();
            }
        });
    }
}
