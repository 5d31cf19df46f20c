/*
 * Tab handler that hides the sura and para lists and the search box and shows the favourites
 * layout. It marks this tab selected, then reloads the favourites.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;

/**
 * The favourites ("প্রিয় তালিকা") tab: shows the stored verses, read again from PRIO_TALIKA_JSON.
 */
public final class PrioTalikaTabClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public PrioTalikaTabClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.surahListBackground.setVisibility(View.GONE);
        activity.prioTalikaLayout.setVisibility(View.VISIBLE);
        activity.searchLayout.setVisibility(View.GONE);
        SuraTabClickListener.markSelected(activity, activity.prioTalikaButtonBackground, activity.prioTalikaButtonText);
        // Called on every tap, after the layout is visible, so verses added since the last visit
        // appear.
        activity.loadPrioTalika();
    }
}
