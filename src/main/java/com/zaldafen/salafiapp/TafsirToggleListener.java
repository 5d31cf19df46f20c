/*
 * Toggles the tafsir text between shown and gone on each click, and swaps the Bengali text of the
 * label TextView to match.
 */
package com.zaldafen.salafiapp;

import android.view.View;
import android.widget.TextView;

public final class TafsirToggleListener implements View.OnClickListener
{
    public final TextView tafsirText;
    public final TextView label;

    public TafsirToggleListener(TextView tafsirText, TextView label)
    {
        this.tafsirText = tafsirText;
        this.label = label;
    }

    @Override
    public void onClick(View v)
    {
        TextView tafsirText = this.tafsirText;
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and is made visible.
        if (tafsirText.getVisibility() == View.VISIBLE)
        {
            this.label.setText("\u09a4\u09be\u09ab\u09b8\u09c0\u09b0 \u09aa\u09a1\u09bc\u09c1\u09a8");
            tafsirText.setVisibility(View.GONE);
        } else
        {
            this.label.setText("\u09a4\u09be\u09ab\u09b8\u09c0\u09b0 \u09aa\u09a1\u09bc\u09be \u09b6\u09c7\u09b7");
            tafsirText.setVisibility(View.VISIBLE);
        }
    }
}
