/*
 * Builds the word-by-word view of one ayah off the main thread. It first appends to verses every
 * row of activity.prioTalikaList whose "sura" matches. It then splits the ayah's displayed Arabic
 * text into words, inflates a quran_word_ortho_item for each word with the chosen Arabic font, and
 * fills in the translation from the matching row in the selected language. Each finished word view
 * is posted to the main-thread handler as an AddWordViewTask, so the words reach wordsLayout in
 * order.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.MessageFormatter;

public final class QuranWordByWordLoader implements Runnable
{
    public final String suraNumber;
    public final String ayahNumber;
    public final TextView arabicText;
    public final Handler handler;
    public final FlexboxLayout wordsLayout;
    /**
     * Raw list shared with the caller; run adds rows to it and reads them back as HashMaps keyed
     * by "word", "ayah" and the language codes.
     */
    public final ArrayList verses;
    public final QuranActivity.SurahPageAdapter owner;

    public QuranWordByWordLoader(QuranActivity.SurahPageAdapter owner, String suraNumber, String ayahNumber, ArrayList verses, TextView arabicText, Handler handler, FlexboxLayout wordsLayout)
    {
        this.suraNumber = suraNumber;
        this.ayahNumber = ayahNumber;
        this.verses = verses;
        this.arabicText = arabicText;
        this.handler = handler;
        this.wordsLayout = wordsLayout;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        String language;
        QuranActivity activity = this.owner.activity;
        int lang_sura_number = Integer.parseInt(this.suraNumber);
        int lang_ayah_number = Integer.parseInt(this.ayahNumber);

        // Rows for other suras are skipped; for example, with suraNumber "2" only rows whose
        // "sura" parses to 2 are added.
        for (int i = 0; i < activity.prioTalikaList.size(); ++i)
        {
            int tmp_sura_number = Integer.parseInt(activity.prioTalikaList.get(i).get("sura").toString());
            if( tmp_sura_number == lang_sura_number) this.verses.add(activity.prioTalikaList.get(i));
        }

        // strip the ornate ayah-number marker before splitting into words
        String[] words = this.arabicText.getText().toString().replace("     \ufd3f".concat(AppUtils.toPersianDigits(ayahNumber).concat("\ufd3e     ")), "").split(" ");
        // Word numbers follow this order: index 0 is word 1, matched against each row's "word"
        // value.
        ArrayList<String> allWords = new ArrayList<>(Arrays.asList(words));

        for (int i = 0; i < allWords.size(); ++i)
        {
            int tmp_word_number = i + 1;

            // Inflated without a parent; the view is attached later on the main thread by
            // AddWordViewTask.
            View wordsView = activity.getLayoutInflater().inflate(
                    R.layout.quran_word_ortho_item, null);
            TextView arabicWord = wordsView.findViewById(R.id.arabicWord);
            TextView transWord = wordsView.findViewById(R.id.transWord);

            // An unrecognised font name matches no case, so the word keeps the layout's default
            // typeface.
            switch (activity.appPreferences.getString("Quran Arabic Font", "qalam_majid"))
            {
                case "qalam_majid":
                    MessageFormatter.applyFont(activity, "fonts/qalammajeed.ttf", arabicWord, 0);
                    break;

                case "usmani_hafs":
                    MessageFormatter.applyFont(activity, "fonts/font_kfgq.ttf", arabicWord, 0);
                    break;

                case "nurul_huda":
                    MessageFormatter.applyFont(activity, "fonts/noorehuda.ttf", arabicWord, 0);
                    break;
            }

            arabicWord.setText(allWords.get(i));

            // A row with a missing key or a non-numeric word or ayah throws here; the catch stops
            // checking further rows for this word, but its view is still added.
            try
            {
                for (int j = 0; j < this.verses.size(); ++j)
                {
                    int word_number = Integer.parseInt(((HashMap) this.verses.get(j)).get("word").toString());
                    int ayah_number = Integer.parseInt(((HashMap) this.verses.get(j)).get("ayah").toString());

                    // For example, when showing ayah 3, the second word matches the row with ayah
                    // 3 and word 2.
                    if (ayah_number == lang_ayah_number && word_number == tmp_word_number)
                    {

                        // Bengali is the default when no language is stored; any other value sets
                        // no translation.
                        language = activity.appPreferences.getString("WORD_BY_WORD_LANGUAGE_SELECTION", "Bengali");
                        switch (language)
                        {
                            case "English":
                                transWord.setText(((HashMap) this.verses.get(j)).get("en").toString());
                                break;
                            case "Bengali":
                                transWord.setText(((HashMap) this.verses.get(j)).get("bn").toString());
                                break;
                            case "Indonesian":
                                transWord.setText(((HashMap) this.verses.get(j)).get("in").toString());
                                break;
                        }
                    }
                }
            } catch (Exception ignored)
            {
                // NO-OP
            }

            AddWordViewTask task = new AddWordViewTask(wordsLayout ,wordsView);
            // Posting one task per word keeps all view changes on the handler's thread and
            // preserves word order.
            this.handler.post(task);
        }
    }
}
