/*
 * Runnable that carries a numeric kind, a receiver and an argument, and runs the branch chosen by
 * kind when posted. Only kind 3 does anything: it treats the receiver as a QuranActivity and the
 * argument as a list of verse maps. It loads that list into the activity's surahVerses, then
 * renders it one of two ways. With the "Only Arabic Quran" preference on, it builds a single text
 * page; otherwise it hands the list to a RecyclerView adapter. In both cases it then switches the
 * activity from its first list to the Quran view and updates the activity's state flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * All three fields are set once in the constructor, and run reads them with no checks. A receiver
 * or argument of the wrong type for the kind fails at the cast.
 */
public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable4(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any kind other than 3 returns without effect, so a wrong kind value fails silently.
        switch (this.kind) {
            case 3: {
                QuranActivity quranActivity = (QuranActivity) this.receiver;
                ArrayList arrayList = (ArrayList) this.argument;
                int offset = QuranActivity.DEFAULT_OFFSET;
                ArrayList verses = quranActivity.surahVerses;
                // surahVerses is cleared and refilled rather than replaced. Code that already
                // holds a reference to that list sees the new contents.
                verses.clear();
                verses.addAll(arrayList);
                if (quranActivity.appPreferences.getBoolean("Only Arabic Quran", false)) {
                    // Show the whole selection as one continuous Arabic page
                    quranActivity.quranPageBackground.removeAllViews();
                    quranActivity.quranViewRecycler.setVisibility(View.GONE);
                    quranActivity.scrollPage.setVisibility(View.VISIBLE);
                    View inflate = quranActivity.getLayoutInflater().inflate(R.layout.quran_page_view, (ViewGroup) null);
                    LinearLayout bismillahLayout = (LinearLayout) inflate.findViewById(R.id.linear_bismillah);
                    RelativeLayout topLayout = (RelativeLayout) inflate.findViewById(R.id.relativelayout_top);
                    TextView suraNameView = (TextView) inflate.findViewById(R.id.textview_sura_name);
                    TextView suraInfoView = (TextView) inflate.findViewById(R.id.textview_sura_info);
                    TextView ayatView = (TextView) inflate.findViewById(R.id.textview_arabic_ayat);
                    // The size comes from an int preference, defaulting to 22, and
                    // TextView.setTextSize(float) reads it in scaled pixels.
                    ayatView.setTextSize(quranActivity.appPreferences.getInt("QURAN_ARABIC_SIZE_NEW", 22));
                    bismillahLayout.setVisibility(View.VISIBLE);
                    try {
                        // The header describes the sura of the first verse only. The suras list is
                        // indexed from zero, so sura 2 reads suras.get(1). An empty list, a
                        // missing key, a non-numeric value or an out-of-range number throws, and
                        // the catch below hides the header instead of failing the whole render.
                        int suraNumber = Integer.parseInt(String.valueOf(Integer.parseInt(((Map) verses.get(0)).get("surahNo").toString())));
                        double doubleValue = ((Double) quranActivity.suras.get(suraNumber - 1).get("count")).doubleValue();
                        Map<?, ?> map = (Map) quranActivity.suras.get(suraNumber - 1).get("name");
                        Map map2 = (Map) quranActivity.suras.get(suraNumber - 1).get("translation");
                        suraNameView.setText(map.get("bn").toString());
                        StringBuilder sb = new StringBuilder();
                        sb.append(map2.get("bn").toString());
                        sb.append(" \u2022 ");
                        sb.append("\u0986\u09df\u09be\u09a4 \u09b8\u0982\u0996\u09cd\u09af\u09be : ");
                        // The verse count is stored as a Double. It is truncated to a long before
                        // digit conversion, so 286.0 is shown as the converted digits of "286"
                        // rather than "286.0".
                        sb.append(AppUtils.toBengaliDigits(String.valueOf((long) doubleValue)));
                        suraInfoView.setText(sb.toString());
                        topLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        topLayout.setVisibility(View.GONE);
                    }
                    String string = quranActivity.appPreferences.getString("Quran Arabic Font", "qalam_majid");
                    // Only three font keys set a typeface. Any other stored value leaves the
                    // layout's default font on the verse text.
                    switch (string) {
                        case "usmani_hafs":
                            MessageFormatter.applyFont(quranActivity, "fonts/font_kfgq.ttf", ayatView, 0);
                            break;
                        case "nurul_huda":
                            MessageFormatter.applyFont(quranActivity, "fonts/noorehuda.ttf", ayatView, 0);
                            break;
                        case "qalam_majid":
                            MessageFormatter.applyFont(quranActivity, "fonts/qalammajeed.ttf", ayatView, 0);
                            break;
                        default:
                            break;
                    }
                    for (int index = 0; index < verses.size(); index++) {
                        String surahNo = ((Map) verses.get(index)).get("surahNo").toString();
                        String verseNo = ((Map) verses.get(index)).get("verseNo").toString();
                        Integer.parseInt(((Map) verses.get(index)).get("surahNo").toString());
                        int verseId = Integer.parseInt(((Map) verses.get(index)).get("verseID").toString());
                        // A new sura starts inside the page: add its header
                        if (Integer.parseInt(surahNo) != 1 && Integer.parseInt(verseNo) == 1) {
                            if (Integer.parseInt(surahNo) == 9) {
                                ayatView.append("\n\n\n");
                            } else if (index != 0) {
                                int nextSuraNumber = Integer.parseInt(String.valueOf(Integer.parseInt(((Map) verses.get(index)).get("surahNo").toString())));
                                double count = ((Double) quranActivity.suras.get(nextSuraNumber - 1).get("count")).doubleValue();
                                Map<?, ?> map3 = (Map) quranActivity.suras.get(nextSuraNumber - 1).get("name");
                                Map map4 = (Map) quranActivity.suras.get(nextSuraNumber - 1).get("translation");
                                ayatView.append("\n\n");
                                ayatView.append("    \ufd3f" + map3.get("ar").toString() + "\ufd3e    ");
                                ayatView.append("\n\u0628\u0650\u0633\u06e1\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u06c1\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u06e1\u0645\u0650");
                                ayatView.append("\n\n");
                            }
                        }
                        // Each verse is followed by its number in converted digits between fixed
                        // marker characters. An unknown script value appends neither the verse nor
                        // its number.
                        String script = quranActivity.appPreferences.getString("Quran Script", "usmani");
                        switch (script) {
                            case "usmani":
                                if (quranActivity.appPreferences.getBoolean("Tajweed Usmani Quran", true)) {
                                    // tajweedVerses is indexed by verseID minus one, so verseID
                                    // must be a 1-based index running over that whole list, not a
                                    // number within the sura.
                                    String tajweedText = quranActivity.tajweedVerses.get(verseId - 1).get("text").toString();
                                    ayatView.append(ColoredTextFormatter.instance.colorize(tajweedText));
                                    ayatView.append("     \ufd3f" + AppUtils.toPersianDigits(verseNo) + "\ufd3e     ");
                                    break;
                                }
                                ayatView.append(((Map) verses.get(index)).get("verse").toString());
                                ayatView.append("     \ufd3f" + AppUtils.toPersianDigits(verseNo) + "\ufd3e     ");
                                break;
                            case "without_harkat":
                                // Only verse 1:1 keeps its text unchanged. Every other verse has a
                                // fixed prefix string removed by exact match, so a prefix that
                                // differs in spacing or characters stays in the text.
                                if ((surahNo + ":" + verseNo).equals("1:1")) {
                                    ayatView.append(((Map) verses.get(index)).get("verse_ar").toString());
                                    ayatView.append("     \ufd3f" + AppUtils.toPersianDigits(verseNo) + "\ufd3e     ");
                                    break;
                                }
                                ayatView.append(((Map) verses.get(index)).get("verse_ar").toString().replace("\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645 ", ""));
                                ayatView.append("     \ufd3f" + AppUtils.toPersianDigits(verseNo) + "\ufd3e     ");
                                break;
                            case "indopak":
                                ayatView.append(((Map) verses.get(index)).get("verse_indo").toString());
                                ayatView.append("     \ufd3f" + AppUtils.toPersianDigits(verseNo) + "\ufd3e     ");
                                break;
                            default:
                                break;
                        }
                    }
                    // The page view is attached only after all its text is appended, so it is
                    // added to the container once and fully built.
                    quranActivity.quranPageBackground.addView(inflate);
                } else {
                    quranActivity.quranViewRecycler.setAdapter(quranActivity.new SurahPageAdapter(verses));
                    quranActivity.quranViewRecycler.setVisibility(View.VISIBLE);
                    quranActivity.scrollPage.setVisibility(View.GONE);
                }
                // These steps run in both display modes, which leaves the Quran view open and
                // lastQuery set to "juz" however the verses were rendered.
                quranActivity.firstListBackground.setVisibility(View.GONE);
                quranActivity.quranViewBackground.setVisibility(View.VISIBLE);
                quranActivity.isQuranViewOpen = true;
                quranActivity.lastQuery = "juz";
                return;
            }
            default:
                return;
        }
    }
}
