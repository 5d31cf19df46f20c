/*
 * Name search for the second madrasah list. A non-empty query runs filterByName over jelaSource on
 * the "name" key, with output into filterResults, and binds listRecycler to a MadrasahJelaAdapter
 * over the result. Clearing the query rebinds the unfiltered jelaSource. Only onTextChanged acts;
 * the other two callbacks are empty.
 */
package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

public final class MadrasahSecondarySearchWatcher implements TextWatcher
{
    public final SalafiMadrasahActivity activity;

    public MadrasahSecondarySearchWatcher(SalafiMadrasahActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        String query = s.toString();
        ArrayList<HashMap<String, Object>> source = this.activity.jelaSource;
        // The activity's shared output list; it is passed to filterByName and then handed to the
        // adapter.
        ArrayList<HashMap<String, Object>> filterResults = this.activity.filterResults;

        if (!TextUtils.isEmpty(query))
        {
            this.activity.filterByName(source, filterResults, "name", query);
            this.activity.listRecycler.setAdapter(this.activity.new MadrasahJelaAdapter(filterResults));
        } else
        {
            this.activity.listRecycler.setAdapter(this.activity.new MadrasahJelaAdapter(source));
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
