/*
 * Fills the Quran view of QuranActivity for one sura from activity.surahVerses, then switches the
 * screen to that view. With the "Only Arabic Quran" preference it inflates one page, builds the
 * header and appends each verse into a single TextView in the chosen script. Otherwise it hands
 * the verses to a RecyclerView adapter. Both paths then mark the view open, set up tabs and select
 * the tab derived from tabOffset. It reads and changes the activity's views, so it has to run on
 * the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.R;

import java.util.ArrayList;
import java.util.Map;

public final class SuraPageUpdater implements Runnable {
    public final QuranActivity activity;
    public final double suraNo;
    public final int tabOffset;

    public SuraPageUpdater(QuranActivity activity, double suraNo, int tabOffset) {
        this.activity = activity;
        this.suraNo = suraNo;
        this.tabOffset = tabOffset;
    }

    @Override
    public final void run() {
        int DEFAULT_OFFSET = QuranActivity.DEFAULT_OFFSET;

        ArrayList<Map<String, Object>> stringHashMapArrayList = activity.surahVerses;
        if (activity.appPreferences.getBoolean("Only Arabic Quran", false)) {
            // Clears the page left by an earlier run, so the container holds only the page
            // inflated here.
            activity.quranPageBackground.removeAllViews();
            activity.quranViewRecycler.setVisibility(View.GONE);
            activity.scrollPage.setVisibility(View.VISIBLE);

            // Inflated with a null parent and attached only at the end, after all verse text has
            // been appended.
            View quranArabicView = activity.getLayoutInflater().inflate(R.layout.quran_page_view, null);
            LinearLayout bismillaLay = quranArabicView.findViewById(R.id.linear_bismillah);
            RelativeLayout topLayout = quranArabicView.findViewById(R.id.relativelayout_top);
            TextView suraName = quranArabicView.findViewById(R.id.textview_sura_name);
            TextView suraInfo = quranArabicView.findViewById(R.id.textview_sura_info);
            TextView arabicAyaText = quranArabicView.findViewById(R.id.textview_arabic_ayat);

            // Whole-number size read from preferences, default 22; TextView.setTextSize takes
            // scaled pixels.
            arabicAyaText.setTextSize(activity.appPreferences.getInt("QURAN_ARABIC_SIZE_NEW", 22));

            // Sura 1 and sura 9 are shown without the separate bismillah line
            if (suraNo == 1 || suraNo == 9) {
                bismillaLay.setVisibility(View.GONE);
            } else {
                bismillaLay.setVisibility(View.VISIBLE);
            }

            try {
                topLayout.setVisibility(View.VISIBLE);

                // The double sura number is truncated and parsed back, e.g. 2.0 becomes "2" and
                // then 2; index - 1 selects the zero-based entry in activity.suras.
                int index = Integer.parseInt(String.valueOf((long) suraNo));
                // Any failure in this block, such as an out-of-range index, a missing "bn" key or
                // a "count" that is not a Double, is caught below and only hides the header.
                double totalCount = (double) activity.suras.get(index - 1).get("count");
                Map<String, Object> translationName = (Map<String, Object>) activity.suras.get(index - 1).get("name");
                Map<String, Object> meanName = (Map<String, Object>) activity.suras.get(index - 1).get("translation");
                suraName.setText(translationName.get("bn").toString());
                // The verse count is shown as a whole number in Bengali digits, e.g. 7.0 becomes
                // "7" before conversion.
                suraInfo.setText(meanName.get("bn").toString() + " \u2022 " + "\u0986\u09df\u09be\u09a4 \u09b8\u0982\u0996\u09cd\u09af\u09be : " + AppUtils.toBengaliDigits(String.valueOf((long) totalCount)));
            } catch (Exception e) {
                topLayout.setVisibility(View.GONE);
            }

            String quranTypeface = activity.appPreferences.getString("Quran Arabic Font", "qalam_majid");
            // An unrecognized font value matches no case and leaves the typeface as inflated.
            switch (quranTypeface) {
                case "usmani_hafs":
                    MessageFormatter.applyFont(activity, "fonts/font_kfgq.ttf", arabicAyaText, 0);
                    break;
                case "nurul_huda":
                    MessageFormatter.applyFont(activity, "fonts/noorehuda.ttf", arabicAyaText, 0);
                    break;
                case "qalam_majid":
                    MessageFormatter.applyFont(activity, "fonts/qalammajeed.ttf", arabicAyaText, 0);
                    break;
            }

            String id = "";

            for (int i=0;i<stringHashMapArrayList.size();i++) {
                // id is the "surahNo:verseNo" key that singles out verse 1:1 in the without_harkat
                // case.
                id = stringHashMapArrayList.get(i).get("surahNo").toString() + ":" + stringHashMapArrayList.get(i).get("verseNo").toString();
                int sura = Integer.parseInt(stringHashMapArrayList.get(i).get("surahNo").toString());
                // verseID, not verseNo, indexes tajweedVerses below, shifted from one-based to
                // zero-based.
                int ayatNo = Integer.parseInt(stringHashMapArrayList.get(i).get("verseID").toString());
                // Read once per verse; an unrecognized value matches no case and appends nothing
                // for that verse.
                String scriptType = activity.appPreferences.getString("Quran Script", "usmani");
                switch (scriptType) {
                    case "usmani":
                        if (activity.appPreferences.getBoolean("Tajweed Usmani Quran", true)) {
                            String textAr = activity.tajweedVerses.get(ayatNo - 1).get("text").toString();
                            CharSequence formattedText = ColoredTextFormatter.instance.colorize(textAr);
                            arabicAyaText.append(formattedText);
                            // Each verse is followed by its number in Persian digits, wrapped in
                            // two fixed characters with five spaces on each side.
                            arabicAyaText.append("     \ufd3f" + AppUtils.toPersianDigits(stringHashMapArrayList.get(i).get("verseNo").toString()) + "\ufd3e     ");
                        } else {
                            arabicAyaText.append(stringHashMapArrayList.get(i).get("verse").toString());
                            arabicAyaText.append("     \ufd3f" + AppUtils.toPersianDigits(stringHashMapArrayList.get(i).get("verseNo").toString()) + "\ufd3e     ");
                        }
                        break;
                    case "without_harkat":
                        // Only verse "1:1" keeps its full verse_ar text; every other verse has one
                        // fixed Arabic string removed, and String.replace removes all occurrences
                        // of it.
                        switch (id) {
                            case "1:1":
                                arabicAyaText.append(stringHashMapArrayList.get(i).get("verse_ar").toString());
                                arabicAyaText.append("     \ufd3f" + AppUtils.toPersianDigits(stringHashMapArrayList.get(i).get("verseNo").toString()) + "\ufd3e     ");
                                break;
                            default:
                                arabicAyaText.append(stringHashMapArrayList.get(i).get("verse_ar").toString()
                                        .replace("\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645 ", ""));
                                arabicAyaText.append("     \ufd3f" + AppUtils.toPersianDigits(stringHashMapArrayList.get(i).get("verseNo").toString()) + "\ufd3e     ");
                                break;
                        }
                        break;
                    case "indopak":
                        arabicAyaText.append(stringHashMapArrayList.get(i).get("verse_indo").toString());
                        arabicAyaText.append("     \ufd3f" + AppUtils.toPersianDigits(stringHashMapArrayList.get(i).get("verseNo").toString()) + "\ufd3e     ");
                        break;
                }
            }
            activity.quranPageBackground.addView(quranArabicView);
        } else {
            activity.quranViewRecycler.setAdapter(activity.new SurahPageAdapter(stringHashMapArrayList));
            activity.quranViewRecycler.setVisibility(View.VISIBLE);
            activity.scrollPage.setVisibility(View.GONE);
        }

        // Runs before the tab lookup below, which reads the tab count and tabs of
        // listSelectionTabs after this call.
        activity.setupTabs("sura");
        activity.firstListBackground.setVisibility(View.GONE);
        activity.quranViewBackground.setVisibility(View.VISIBLE);

        activity.isQuranViewOpen = true;
        activity.lastQuery = "sura";

        // Counts the position back from the end of the sura list, e.g. 114 suras with tabOffset
        // 113 gives 1; an index outside the tabs skips both selecting and scrolling.
        int index = activity.suras.size() - tabOffset;
        if (index >= 0 && index < activity.listSelectionTabs.getTabCount()) {
            TabLayout.Tab tab = activity.listSelectionTabs.getTabAt(index);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }

            // ScrollToTabRunnable is posted to the tab layout to run 300 ms later with the same
            // index.
            activity.listSelectionTabs.postDelayed(new ScrollToTabRunnable(activity, index), 300);
        }
    }
}
