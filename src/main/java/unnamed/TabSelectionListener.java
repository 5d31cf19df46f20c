/*
 * Turns a selected reader tab back into a sura or para entry and opens it through the reader.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.zaldafen.salafiapp.QuranActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * The reader's tab strip: a tab picked by the user opens that sura or para. setupTabs adds the
 * tabs from the last list entry to the first, so tab p stands for entry size - 1 - p. Tab changes
 * made while the reader is being built are ignored until ScrollResumeRunnable re-arms
 * autoScrollEnabled.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final QuranActivity activity;

    public TabSelectionListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (!activity.autoScrollEnabled) return;
        // lastQuery picks the list: "juz" uses juzs, and any other value uses suras.
        ArrayList<Map<String, Object>> list = "juz".equals(activity.lastQuery) ? activity.juzs : activity.suras;
        // Tabs are in reverse order. With 114 entries, tab 0 maps to index 113 and tab 113 to
        // index 0.
        int index = list.size() - 1 - tab.getPosition();
        // "index" is parsed as a double, so both "5" and "5.0" work; a value that is not a number
        // throws NumberFormatException.
        double number = Double.parseDouble(list.get(index).get("index").toString());
        // For lastQuery values other than "juz" or "sura", an entry is looked up but nothing
        // opens.
        if ("juz".equals(activity.lastQuery)) {
            activity.playSurah(number);
        } else if ("sura".equals(activity.lastQuery)) {
            activity.setupAudioControls(number);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
