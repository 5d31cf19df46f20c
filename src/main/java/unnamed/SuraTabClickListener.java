/*
 * Handles the sura tab of the Quran list screen. It shows the sura list and the search box, and
 * hides paraRecycler and prioTalikaLayout so only one list is visible. markSelected is static and
 * takes the chosen tab's views, so any tab handler can use it to repaint all three tabs.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.R;

/**
 * The sura tab of the list screen: shows the sura list and its search box.
 */
public final class SuraTabClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public SuraTabClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The background and the recycler are shown together, and the search box is shown only
        // with this list.
        activity.surahListBackground.setVisibility(View.VISIBLE);
        activity.surahRecycler.setVisibility(View.VISIBLE);
        activity.paraRecycler.setVisibility(View.GONE);
        activity.prioTalikaLayout.setVisibility(View.GONE);
        activity.searchLayout.setVisibility(View.VISIBLE);
        markSelected(activity, activity.suraQuranButtonBackground, activity.suraQuranButtonText);
    }

    /**
     * Paints the chosen one of the three list tabs as selected and the other two as normal.
     */
    public static void markSelected(QuranActivity activity, LinearLayout background, TextView text) {
        // The two arrays are parallel: index 0 is sura, 1 is para, 2 is prioTalika. backgrounds[i]
        // and texts[i] always belong to the same tab.
        LinearLayout[] backgrounds = {activity.suraQuranButtonBackground, activity.paraQuranButtonBackground, activity.prioTalikaButtonBackground};
        TextView[] texts = {activity.suraQuranButtonText, activity.paraQuranButtonText, activity.prioTalikaButtonText};
        for (int i = 0; i < backgrounds.length; i++) {
            // Tabs are matched by reference identity. Passing paraQuranButtonBackground paints
            // index 1 as selected and indexes 0 and 2 as normal. A layout that is not one of the
            // three leaves all tabs normal.
            boolean selected = backgrounds[i] == background;
            // ContextCompat.getColor resolves the color resource the same way on all API levels.
            backgrounds[i].setBackgroundColor(ContextCompat.getColor(activity, selected ? R.color.quran_tab_selected : R.color.quran_tab_normal));
            texts[i].setTextColor(ContextCompat.getColor(activity, selected ? R.color.quran_tab_text_selected : R.color.quran_tab_text_normal));
        }
    }
}
