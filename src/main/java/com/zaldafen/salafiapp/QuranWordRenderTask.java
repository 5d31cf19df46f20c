/*
 * Builds a word-by-word view of one ayah, turning each space-separated word of textView's text
 * into an inflated item view with the Arabic word and, when found, its translation. Translation
 * rows come from activity.prioTalikaList: every row of the same sura is appended to words. For
 * word i, the row whose "ayah" matches and whose "word" equals i + 1 supplies the text. Views are
 * created in run's thread, but each is added to layout through handler in word order.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.MessageFormatter;

public final class QuranWordRenderTask implements Runnable {
    public final String sura;
    public final String ayah;
    public final ArrayList words;
    public final TextView textView;
    public final Handler handler;
    public final FlexboxLayout layout;
    public final QuranActivity.AyahAdapter holder;

    public QuranWordRenderTask(QuranActivity.AyahAdapter holder, String sura, String ayah, ArrayList words, TextView textView, Handler handler, FlexboxLayout layout) {
        this.sura = sura;
        this.ayah = ayah;
        this.words = words;
        this.textView = textView;
        this.handler = handler;
        this.layout = layout;
        this.holder = holder;
    }

    public final void run() {
        QuranActivity activity = this.holder.activity;
        // sura and ayah must be integer strings, or parseInt throws before any view is built.
        int suraNumberInt = Integer.parseInt(this.sura);

        int ayahNumberInt = Integer.parseInt(this.ayah);

        ArrayList words = this.words;
        int i = 0;
        // Collects all rows of the sura, not just this ayah, because the ayah is filtered later
        // per word. Rows are appended, so entries already in words stay.
        for (; i < activity.prioTalikaList.size(); i++) {
            String sNumberStr = activity.prioTalikaList.get(i).get("sura").toString();
            int sNumberInt = Integer.parseInt(sNumberStr);
            if (sNumberInt == suraNumberInt) {
                words.add(activity.prioTalikaList.get(i));
            }
        }

        // Splitting on single spaces keeps empty tokens, so "a  b" gives three words and the
        // middle one becomes an empty view.
        ArrayList ayahWords = (new ArrayList(Arrays.asList(this.textView.getText().toString().split(" "))));

        View wordItemView = null;
        for (i = 0; i < ayahWords.size(); i++) {
            wordItemView = activity.getLayoutInflater().inflate(R.layout.quran_word_ortho_item, null);
            final View viewRef = wordItemView;
            TextView arabicView = (TextView) wordItemView.findViewById(R.id.arabicWord);
            TextView transView = (TextView) wordItemView.findViewById(R.id.transWord);
            // The preference is read for each word. An unknown font name matches no case and
            // leaves the layout's default font.
            String arabicFont = activity.appPreferences.getString("Quran Arabic Font", "qalam_majid");
            switch (arabicFont) {
                case "usmani_hafs": // Hafs usmani
                    MessageFormatter.applyFont(activity, "fonts/font_kfgq.ttf", arabicView, 0);
                    break;
                case "qalam_majid": // Qalam majid
                    MessageFormatter.applyFont(activity, "fonts/qalammajeed.ttf", arabicView, 0);
                    break;
                case "nurul_huda":
                    MessageFormatter.applyFont(activity, "fonts/noorehuda.ttf", arabicView, 0);
                    break;
            }
            arabicView.setText((String) ayahWords.get(i));

            // A row with a missing or non-numeric field ends the lookup for this word, and the
            // view is still added with whatever translation was set so far.
            try {
                int i1 = 0;
                for (; i1 < words.size(); ++i1) {
                    int wordid = Integer.parseInt(((HashMap) words.get(i1)).get("word").toString());
                    int ayahId = Integer.parseInt(((HashMap) words.get(i1)).get("ayah").toString());
                    // Word numbers are 1-based while i starts at 0, so the first Arabic word
                    // matches "word" 1. If several rows match, the last one's text remains.
                    if (ayahId == ayahNumberInt && wordid == i + 1) {
                        // An unknown language value sets no translation, leaving transView as it
                        // was inflated.
                        switch (activity.appPreferences.getString("WORD_BY_WORD_LANGUAGE_SELECTION", "Bengali")) {
                            case "English":
                                transView.setText(((HashMap) words.get(i1)).get("en").toString());
                                break;
                            case "Indonesian":
                                transView.setText(((HashMap) words.get(i1)).get("in").toString());
                                break;
                            case "Bengali":
                                transView.setText(((HashMap) words.get(i1)).get("bn").toString());
                                break;
                        }
                    }
                }
            } catch (Exception exc) {
            }
            // viewRef is final, so the posted Runnable adds this iteration's view and not a later
            // one.
            this.handler.post(new Runnable() {
                public final void run() {
                    layout.addView(viewRef);
                }
            });
        }
    }
}
