/*
 * Builds and shows a popup menu for one verse, with copy, share and report actions. Every action
 * adds a common footer made of the arabicView text, the reference in Bengali digits, the
 * translator text and a source line. The meaning and tafseer copy entries are added only when
 * ORTHO_DEKHANO and TAFSEER_DEKHANO are true; both default to true. Item IDs 1 to 6 tie each added
 * entry to its branch in the click handler.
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
import java.lang.reflect.Method;

import unnamed.AppUtils;
import unnamed.ReportHelper;

public final class VerseMenuListener implements View.OnClickListener {
  /**
   * Its text follows the "সূরাঃ" label in the footer.
   */
  public final TextView arabicView;
  public final String reference;
  /**
   * Its text goes in parentheses after the reference in the footer.
   */
  public final TextView translatorView;
  /**
   * Anchor view that the popup is attached to.
   */
  public final ImageView menuButton;
  /**
   * verseView, orthoView and tafseerView supply the verse, meaning and tafseer text that gets
   * copied or shared.
   */
  public final TextView verseView;
  public final TextView orthoView;
  public final TextView tafseerView;
  public final QuranActivity.SurahPageAdapter holder;

  public VerseMenuListener(QuranActivity.SurahPageAdapter holder, TextView arabicView, String reference, TextView translatorView, ImageView menuButton, TextView verseView, TextView orthoView, TextView tafseerView) {
    this.arabicView = arabicView;
    this.reference = reference;
    this.translatorView = translatorView;
    this.menuButton = menuButton;
    this.verseView = verseView;
    this.orthoView = orthoView;
    this.tafseerView = tafseerView;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    // The footer is rebuilt on every click from the views' current text: two newlines, the surah
    // label and arabicView text, the ayah label and the converted reference, the translator in
    // parentheses, then a newline and the source line.
    final String shareText = "\n\n" + "সূরাঃ ".concat(arabicView.getText().toString().concat(", আয়াতঃ ".concat(
            AppUtils.toBengaliDigits(reference)
                    .concat(" - (".concat(translatorView.getText().toString().concat((") ".concat(
                            "\n" + "সোর্সঃ সালাফী অ্যাপ")
                    )))))));

    PopupMenu popup2 = new PopupMenu(holder.activity, menuButton);
    try {
      // PopupMenu does not show item icons by default. This code reaches its private mPopup helper
      // through reflection and calls setForceShowIcon(true). If the field or method is not found,
      // the exception is printed and the menu still opens, only without icons.
      Field fMenu = popup2.getClass().getDeclaredField("mPopup");
      fMenu.setAccessible(true);
      Object menuPopupHelper = fMenu.get(popup2);
      Class<?> clsMenuPopupHelper = menuPopupHelper.getClass();
      Method setForceIcons = clsMenuPopupHelper.getDeclaredMethod("setForceShowIcon", boolean.class);
      setForceIcons.invoke(menuPopupHelper, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    popup2.getMenu().add(0, 1, 0, "আরবি কপি")
            .setIcon(R.drawable.icon_content_copy_round);
    // The entry is hidden only when the preference has been set to false, because an unset key
    // reads as true.
    if (holder.activity.appPreferences.getBoolean("ORTHO_DEKHANO", true)) {
      popup2.getMenu().add(0, 2, 0, "বাংলা অর্থ কপি")
              .setIcon(R.drawable.icon_content_copy_round);
    }
    if (holder.activity.appPreferences.getBoolean("TAFSEER_DEKHANO", true)) {
      popup2.getMenu().add(0, 3, 0, "তাফসির কপি")
              .setIcon(R.drawable.icon_content_copy_round);
    }
    // The full copy always joins the verse, meaning and tafseer texts with blank lines, whatever
    // the two preferences say, so hidden sections still add their view text.
    popup2.getMenu().add(0, 4, 0, "সম্পূর্ণ কপি করুন")
            .setIcon(R.drawable.icon_content_copy_round);
    popup2.getMenu().add(0, 5, 0, "শেয়ার")
            .setIcon(R.drawable.baseline_share_24);
    popup2.getMenu().add(0, 6, 0, "রিপোর্ট")
            .setIcon(R.drawable.icon_bug_report_round);

    final TextView orthoTextView = orthoView;
    final TextView tafseerTextView = tafseerView;

    final TextView verseTextView = verseView;
    // The listener uses final copies of the views and of shareText, and it returns true for every
    // item, marking each click as handled.
    popup2.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      public boolean onMenuItemClick(MenuItem item2) {
        switch (item2.getItemId()) {
          case 1:
            // Each copy branch gets the clipboard service and sets a plain-text clip labelled
            // "clipboard": the chosen view text followed by the footer.
            ClipboardManager clipboard = (ClipboardManager) holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", verseTextView.getText().toString().concat(shareText)));
            break;
          case 2:
            ClipboardManager clipboard2 = (ClipboardManager) holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard2.setPrimaryClip(ClipData.newPlainText("clipboard", orthoTextView.getText().toString().concat(shareText)));
            break;
          case 3:
            ClipboardManager clipboard3 = (ClipboardManager) holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard3.setPrimaryClip(ClipData.newPlainText("clipboard", tafseerTextView.getText().toString().concat(shareText)));
            break;
          case 4:
            ClipboardManager clipboard4 = (ClipboardManager) holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard4.setPrimaryClip(ClipData.newPlainText("clipboard", verseTextView.getText().toString().concat("\n\n").concat(orthoTextView.getText().toString().concat("\n\n").concat(tafseerTextView.getText().toString())).concat(shareText)));
            break;
          case 5:
            // Sharing sends only the verse and meaning plus the footer as text/plain, through a
            // system chooser with a Bengali title; tafseer is not included.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, verseTextView.getText().toString().concat(
                    "\n\n" + orthoTextView.getText().toString().concat(shareText)));
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, "কুরআনের আয়াত শেয়ার");
            holder.activity.startActivity(shareIntent);
            break;
          case 6:
            // The report text is the footer followed by a Bengali prompt that asks the user to
            // describe the problem.
            ReportHelper.report(holder.activity, "রিপোর্ট করুন", shareText + "\n\nকি সমস্যা হয়েছে?\n" +
                    "এখানে লিখুন: ");
            break;
        }
        return true;
      }
    });
    popup2.show();
  }
}
