/*
 * Runnable that appends one prepared view to a FlexboxLayout; QuranWordByWordLoader posts one of
 * these per word through a main-thread Handler.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

public final class AddWordViewTask implements Runnable
{
    public final FlexboxLayout layout;
    public final View view;

    public AddWordViewTask(FlexboxLayout layout, View view)
    {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run()
    {
        this.layout.addView(this.view);
    }
}
