/*
 * Tab handler on the Quran list screen that switches the visible views to the para list and marks
 * the para tab selected through SuraTabClickListener.markSelected.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;

/**
 * The para tab of the list screen: shows the para (juz) list. The search box only filters suras,
 * so it is hidden here.
 */
public final class ParaTabClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public ParaTabClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The shared list background is shown again, since the favourites tab hides it.
        activity.surahListBackground.setVisibility(View.VISIBLE);
        activity.surahRecycler.setVisibility(View.GONE);
        activity.paraRecycler.setVisibility(View.VISIBLE);
        // The favourites layout is hidden, so only the para list shows inside the background.
        activity.prioTalikaLayout.setVisibility(View.GONE);
        activity.searchLayout.setVisibility(View.GONE);
        // Gets this tab's own background and text views, so the para tab is the one marked.
        SuraTabClickListener.markSelected(activity, activity.paraQuranButtonBackground, activity.paraQuranButtonText);
    }
}
