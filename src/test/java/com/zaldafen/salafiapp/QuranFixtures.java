/*
 * Builds in-memory Quran rows that QuranActivity tests put straight into the activity's public
 * lists, and gives helpers that drain the Robolectric main looper. sura, juz and verse each make
 * one row in the types the loader yields, and map builds the nested maps from key/value pairs.
 * load ties them into a two-sura, six-verse set whose suras, juzs and verseIDs point at each
 * other. waitFor and layOut both idle the main looper, so UI work posted by the screen runs before
 * assertions read views.
 */
package com.zaldafen.salafiapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Quran rows in the shapes the data loader and the encrypted assets give (Gson numbers as Double,
 * ids as strings), and small waits for the screen's background threads.
 */
final class QuranFixtures {

    /**
     * Numbers are stored as Double, as Gson parses them, so code that casts these values to Double
     * sees the real shape. The Arabic name is "ar" plus the integer index, so index 2.0 gives
     * "ar2".
     */
    static Map<String, Object> sura(double index, double count, String bn) {
        Map<String, Object> sura = new HashMap<>();
        sura.put("index", index);
        sura.put("count", count);
        sura.put("type", "meccan");
        sura.put("name", map("bn", bn, "ar", "ar" + (int) index));
        sura.put("translation", map("bn", bn + " meaning"));
        return sura;
    }

    /**
     * verses is a comma-separated list of sura indexes, so "1,2" is a juz that spans both suras in
     * load.
     */
    static Map<String, Object> juz(double index, String verses) {
        Map<String, Object> juz = new HashMap<>();
        juz.put("index", index);
        juz.put("name", map("ar", "juz" + (int) index));
        juz.put("verses", verses);
        return juz;
    }

    /**
     * Every id is a string, as the data rows carry them. Each text embeds sura:verse, so verse(2,
     * 3, 6, 2) gives "verse 2:3".
     */
    static Map<String, Object> verse(int sura, int verse, int verseId, int juz) {
        Map<String, Object> row = new HashMap<>();
        row.put("surahNo", String.valueOf(sura));
        row.put("verseNo", String.valueOf(verse));
        row.put("verseID", String.valueOf(verseId));
        row.put("juz", String.valueOf(juz));
        row.put("verse", "verse " + sura + ":" + verse);
        row.put("verse_ar", "ar " + sura + ":" + verse);
        row.put("verse_indo", "indo " + sura + ":" + verse);
        return row;
    }

    /** Fills the lists the loader would fill: suras, juzs, per-verse texts for verseIDs 1..n. */
    static void load(QuranActivity activity, int verses) {
        // There are always six translation rows (verseIDs 1..6), while the per-verse lists get
        // `verses` entries. Callers pass at least 6 so that every verseID has matching tajweed,
        // ortho and tafsir text.
        activity.suras = new ArrayList<>();
        activity.suras.add(sura(1, 3, "Al-Fatiha"));
        activity.suras.add(sura(2, 3, "Al-Baqara"));
        activity.juzs = new ArrayList<>();
        activity.juzs.add(juz(1, "1,2"));
        activity.juzs.add(juz(2, "2"));
        activity.translations = new ArrayList<>();
        activity.tajweedVerses = new ArrayList<>();
        activity.banglaOrthos = new ArrayList<>();
        activity.tafsirs = new ArrayList<>();
        // Entry id-1 of each per-verse list holds the text for verseID id, so verseID 3 has
        // "tajweed 3", "meaning 3" and "tafsir 3".
        for (int id = 1; id <= verses; id++) {
            activity.tajweedVerses.add(map("text", "tajweed " + id));
            activity.banglaOrthos.add(map("translation", "meaning " + id));
            activity.tafsirs.add(map("text", "tafsir " + id));
        }
        // Sura 2 verse 1 (verseID 4) is still in juz 1, and verses 2 and 3 are in juz 2, which
        // matches juz(2, "2") starting inside sura 2.
        activity.translations.add(verse(1, 1, 1, 1));
        activity.translations.add(verse(1, 2, 2, 1));
        activity.translations.add(verse(1, 3, 3, 1));
        activity.translations.add(verse(2, 1, 4, 1));
        activity.translations.add(verse(2, 2, 5, 2));
        activity.translations.add(verse(2, 3, 6, 2));
        // commit writes the two flags synchronously, so the screen sees false on its first read.
        activity.appPreferences.edit().putBoolean("require_script_selection", false)
                .putBoolean("WORD_BY_WORD_ORTHO_DEKHANO", false).commit();
    }

    static Map<String, Object> map(String... kv) {
        Map<String, Object> m = new HashMap<>();
        // Pairs are read two at a time. An odd count throws ArrayIndexOutOfBoundsException on the
        // last key, and a repeated key keeps the later value.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** Runs the main looper until the condition holds (the screen's loaders run on threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after up to 500 rounds of idle plus a 10 ms sleep, about five seconds, so
        // worker threads have time to post their results to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs anything posted during the last sleep, then the check decides between
        // pass and "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Lays a view out at a phone-like size so a RecyclerView binds its rows. */
    static void layOut(View view) {
        // Without a measure and layout at a fixed size, a RecyclerView has no height and creates
        // no child rows, so row would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The child index is the visible position, which matches the adapter position only while the
     * list sits at its top.
     */
    static View row(ViewGroup recycler, int position) {
        return recycler.getChildAt(position);
    }

    private QuranFixtures() {
    }
}
