/*
 * Builds and shows a popup of actions for one displayed hadith: copy the Arabic text, copy the
 * Bangla text, copy the full text, share it through the system chooser, or open a report. Every
 * action appends the same suffix of book title, number, grade and source. The anonymous menu
 * listener captures the views as final locals and reads their text only when an item is chosen.
 * Before show(), reflection forces the popup to display its item icons.
 */
package com.zaldafen.salafiapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.lang.reflect.Field;

import unnamed.ReportHelper;

public final class HadithActionsClickListener implements View.OnClickListener {
    /**
     * These are the text views the actions read: arabicView, referenceView, banglaView and
     * sourceView make up the body, while bookTitle, hadithNumber and grade feed the suffix.
     */
    public final TextView hadithNumber;
    public final TextView grade;
    public final ImageView anchorView;
    public final TextView arabicView;
    public final TextView banglaView;
    public final TextView referenceView;
    public final TextView sourceView;
    public final TextView bookTitle;
    /**
     * Owning adapter; its activity supplies the context for the popup, the clipboard service, the
     * share chooser and the report.
     */
    public final HadithActivity.HadithViewAdapter owner;

    public HadithActionsClickListener(HadithActivity.HadithViewAdapter owner, TextView bookTitle, TextView hadithNumber, TextView grade, ImageView anchorView, TextView arabicView, TextView banglaView, TextView referenceView, TextView sourceView) {
        this.bookTitle = bookTitle;
        this.hadithNumber = hadithNumber;
        this.grade = grade;
        this.anchorView = anchorView;
        this.arabicView = arabicView;
        this.banglaView = banglaView;
        this.referenceView = referenceView;
        this.sourceView = sourceView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Appended to every copied, shared or reported text: "\n\n<book>, হাদিস নং : <n> হাদিসের
        // মান : <grade>\nসোর্স : সালাফী অ্যাপ". The views are read at click time, so the text
        // reflects their current content; the number view already reads "হাদিস নং : <n>".
        final String suffix = "\n\n".concat(this.bookTitle.getText().toString().concat(", ".concat
                (this.hadithNumber.getText().toString().concat(" হাদিসের মান : ".concat
                        (this.grade.getText().toString().concat("\n".concat("সোর্স : ".concat("সালাফী অ্যাপ"))))))));
        // The popup is anchored to the action icon, so it opens next to the item that was tapped.
        PopupMenu popup = new PopupMenu(this.owner.activity, this.anchorView);
        // Item ids 1 to 5 are the values the listener's switch matches on, so changing an id here
        // without changing its case leaves that action doing nothing.
        popup.getMenu().add(0, 1, 0, "আরবি কপি").setIcon(R.drawable.icon_content_copy_round);
        popup.getMenu().add(0, 2, 0, "বাংলা কপি").setIcon(R.drawable.icon_content_copy_round);
        popup.getMenu().add(0, 3, 0, "সম্পূর্ণ কপি").setIcon(R.drawable.icon_content_copy_round);
        popup.getMenu().add(0, 4, 0, "শেয়ার").setIcon(R.drawable.baseline_share_24);
        popup.getMenu().add(0, 5, 0, "রিপোর্ট করুন").setIcon(R.drawable.icon_bug_report_round);
        // The views are copied into final locals so that the anonymous listener can capture them.
        final TextView arabicTextView = this.arabicView;
        final TextView referenceTextView = this.referenceView;
        final TextView banglaTextView = this.banglaView;
        final TextView sourceTextView = this.sourceView;
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                HadithActivity.HadithViewAdapter adapter = HadithActionsClickListener.this.owner;
                Intent shareIntent;
                switch (menuItem.getItemId()) {
                    // Each single-language copy places that view's text plus the suffix on the
                    // clipboard under the label "clipboard", replacing the previous clip.
                    case 1:
                        ((ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", arabicTextView.getText().toString().concat(suffix)));
                        break;
                    case 2:
                        ((ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", banglaTextView.getText().toString().concat(suffix)));
                        break;
                    case 3:
                        // The full text is the Arabic, the reference, the Bangla and the source in
                        // that order, with a blank line between each, followed by the suffix.
                        String formattedHadithText = arabicTextView.getText().toString().concat("\n\n".concat(referenceTextView.getText().toString())).concat("\n\n".concat(banglaTextView.getText().toString())).concat("\n\n".concat(sourceTextView.getText().toString()).concat(suffix));
                        ((ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", formattedHadithText));
                        break;
                    case 4:
                        // Same text as the full-copy case, but it is sent as the EXTRA_TEXT of a
                        // plain-text ACTION_SEND through a chooser instead of going to the
                        // clipboard.
                        String shareableHadith = arabicTextView.getText().toString().concat("\n\n".concat(referenceTextView.getText().toString())).concat("\n\n".concat(banglaTextView.getText().toString())).concat("\n\n".concat(sourceTextView.getText().toString()).concat(suffix));
                        shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareableHadith);
                        shareIntent.setType("text/plain");
                        adapter.activity.startActivity(Intent.createChooser(shareIntent, "হাদিস শেয়ার করুন"));
                        break;
                    case 5:
                        // The report body starts with the suffix so the hadith can be identified,
                        // then a blank line and a prompt asking the user to write what went wrong.
                        ReportHelper.report(adapter.activity, "রিপর্ট করুন", suffix.concat("\n\n".concat("কি সমস্যা হয়েছে?\nএখানে লিখুন: ")));
                        break;
                    default:
                        break;
                }
                // Returning true for every item, unknown ids included, marks the click as handled.
                return true;
            }
        });
        // The private field and method are looked up by name on the runtime classes; if either is
        // missing, the exception is printed and the menu still opens, only without icons.
        try {
            // Force the popup menu to show the item icons
            Field field = popup.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popup);
            menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuPopupHelper, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.show();
    }
}
