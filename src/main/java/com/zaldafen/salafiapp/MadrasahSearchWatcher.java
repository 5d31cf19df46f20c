/*
 * Filters the madrasah list by name as the user types and rebinds jelaRecycler to the result. A
 * non-empty query runs filterByName over jelaResults on the "name" key, with output into
 * listSource. An empty query shows the full jelaResults again.
 */
package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

public final class MadrasahSearchWatcher implements TextWatcher
{
    public final SalafiMadrasahActivity activity;

    public MadrasahSearchWatcher(SalafiMadrasahActivity activity)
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
        // The same listSource instance receives every filter result and backs each new adapter.
        ArrayList<HashMap<String, Object>> resultsList = this.activity.listSource;
        if (!TextUtils.isEmpty(query))
        {
            this.activity.filterByName(this.activity.jelaResults, resultsList, "name", query);
            this.activity.jelaRecycler.setAdapter(this.activity.new MadrasahListAdapter(resultsList));
        } else
        {
            this.activity.jelaRecycler.setAdapter(this.activity.new MadrasahListAdapter(this.activity.jelaResults));
        }

    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
