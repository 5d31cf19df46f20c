/*
 * Opens a popup menu for one verse row with copy, share and report actions. A reference suffix is
 * built once per click from the surah view text, the verse number in Bengali digits, the page view
 * text and a fixed footer, and every action adds it to the text it copies, shares or reports.
 * Items 2 and 3 appear only while the ORTHO_DEKHANO and TAFSEER_DEKHANO preferences are on,
 * defaulting to true. The item handler reads the captured TextViews when an item is chosen, so it
 * uses whatever they show at that moment.
 */
package com.zaldafen.salafiapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.lang.reflect.Field;

import unnamed.AppUtils;
import unnamed.ReportHelper;

public final class QuranShareMenuClickListener implements View.OnClickListener {

  public final TextView surahView;
  public final String verseNumber;
  public final TextView pageView;
  public final ImageView menuButton;
  public final TextView arabicView;
  public final TextView banglaView;
  public final TextView translationView;
  public final QuranActivity.AyahAdapter holder;

  public QuranShareMenuClickListener(QuranActivity.AyahAdapter ayahAdapter, TextView sView, String vNum, TextView pView, ImageView mNav, TextView aView, TextView bView, TextView tView) {
    surahView = sView;
    verseNumber = vNum;
    pageView = pView;
    menuButton = mNav;
    arabicView = aView;
    banglaView = bView;
    translationView = tView;
    holder = ayahAdapter;
  }

  @Override
  public final void onClick(View v) {
    String prefix = "\n\n\u09b8\u09c2\u09b0\u09be\u0983 ";
    String suffix = ", \u0986\u09af\u09bc\u09be\u09a4\u0983 ";
    String infix = " - (";
    String postFix = ") ";
    String footer = "\n\u09b8\u09cb\u09b0\u09cd\u09b8\u0983 \u09b8\u09be\u09b2\u09be\u09ab\u09c0 \u0985\u09cd\u09af\u09be\u09aa";
    // The nested concat calls give the order prefix, surah text, suffix, verse digits, infix, page
    // text, postFix, footer; e.g. surah "A", verse "5", page "B" gives prefix + "A" + suffix + the
    // Bengali digit for 5 + " - (B) " + footer.
    String str = prefix.concat(surahView.getText().toString().concat(suffix.concat(AppUtils.toBengaliDigits(verseNumber).concat(infix.concat(pageView.getText().toString().concat(postFix.concat(footer)))))));

    final QuranActivity.AyahAdapter holder = this.holder;
    final QuranActivity qing = holder.activity;

    // Anchored to menuButton, so the popup opens beside the row's menu icon.
    PopupMenu pm = new PopupMenu(qing, menuButton);
    try {
      // force the popup to show item icons
      Field field = pm.getClass().getDeclaredField("mPopup");
      field.setAccessible(true);
      Object menuPopupHelper = field.get(pm);
      menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuPopupHelper, Boolean.TRUE);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Item ids 1 to 6 are what the switch below dispatches on, so an id and its case must change
    // together.
    pm.getMenu().add(Menu.NONE, 1, Menu.NONE, "\u0986\u09b0\u09ac\u09bf \u0995\u09aa\u09bf").setIcon(R.drawable.icon_content_copy_round);
    // A missing preference counts as true, so the item shows until the setting is turned off.
    boolean isOrthoShown = qing.appPreferences.getBoolean("ORTHO_DEKHANO", true);
    if (isOrthoShown) {
      pm.getMenu().add(Menu.NONE, 2, Menu.NONE, "\u09ac\u09be\u0982\u09b2\u09be \u0985\u09b0\u09cd\u09a5 \u0995\u09aa\u09bf").setIcon(R.drawable.icon_content_copy_round);
    }
    boolean isTafsirShown = qing.appPreferences.getBoolean("TAFSEER_DEKHANO", true);
    if (isTafsirShown) {
      pm.getMenu().add(Menu.NONE, 3, Menu.NONE, "\u09a4\u09be\u09ab\u09b8\u09bf\u09b0 \u0995\u09aa\u09bf").setIcon(R.drawable.icon_content_copy_round);
    }
    pm.getMenu().add(Menu.NONE, 4, Menu.NONE, "\u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u0995\u09aa\u09bf \u0995\u09b0\u09c1\u09a8").setIcon(R.drawable.icon_content_copy_round);
    pm.getMenu().add(Menu.NONE, 5, Menu.NONE, "\u09b6\u09c7\u09af\u09bc\u09be\u09b0").setIcon(R.drawable.baseline_share_24);
    pm.getMenu().add(Menu.NONE, 6, Menu.NONE, "\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f").setIcon(R.drawable.icon_bug_report_round);
    final TextView bCopy = banglaView;
    final TextView arCopy = arabicView;
    final TextView trSCopy = translationView;
    pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public final boolean onMenuItemClick(MenuItem item) {
        // Clipboard service and intents are obtained through the adapter's activity.
        final Context ctx = QuranShareMenuClickListener.this.holder.activity;
        ClipboardManager clipboard;
        switch(item.getItemId()) {
          case 1:
            // CLIPBOARD_SERVICE is a static Context constant reached through an instance; the
            // service itself comes from the activity context.
            clipboard = (ClipboardManager) ctx.getSystemService(ctx.getApplicationContext().CLIPBOARD_SERVICE);
            // The arabicView text followed by the reference suffix goes to the clipboard as plain
            // text; cases 2 and 3 do the same with banglaView and translationView.
            ClipData arClip = ClipData.newPlainText("clipboard", arCopy.getText().toString().concat(str));
            clipboard.setPrimaryClip(arClip);
            break;
          case 2:
            clipboard = (ClipboardManager) ctx.getSystemService(ctx.getApplicationContext().CLIPBOARD_SERVICE);
            ClipData bClip = ClipData.newPlainText("clipboard", bCopy.getText().toString().concat(str));
            clipboard.setPrimaryClip(bClip);
            break;
          case 3:
            clipboard = (ClipboardManager) ctx.getSystemService(ctx.getApplicationContext().CLIPBOARD_SERVICE);
            ClipData tClip = ClipData.newPlainText("clipboard", trSCopy.getText().toString().concat(str));
            clipboard.setPrimaryClip(tClip);
            break;
          case 4:
            // Full copy joins the arabicView, banglaView and translationView texts with blank
            // lines between them, then adds the suffix.
            String clipText = arCopy.getText().toString().concat("\n\n".concat(bCopy.getText().toString().concat("\n\n".concat(trSCopy.getText().toString())))).concat(str);
            clipboard = (ClipboardManager) ctx.getSystemService(ctx.getApplicationContext().CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("clipboard", clipText);
            clipboard.setPrimaryClip(clip);
            break;
          case 5:
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Sharing sends only the arabicView and banglaView texts plus the suffix, without the
            // translation.
            final String imageQuranTitle = arCopy.getText().toString().concat("\n\n".concat(bCopy.getText().toString())).concat(str);
            sendIntent.putExtra(Intent.EXTRA_TEXT, imageQuranTitle);
            sendIntent.setType("text/plain");
            // createChooser shows the system app picker on every share instead of using a default
            // app.
            Intent shareIntent = Intent.createChooser(sendIntent, "\u0995\u09c1\u09b0\u0986\u09a8\u09c7\u09b0 \u0986\u09af\u09bc\u09be\u09a4 \u09b6\u09c7\u09af\u09bc\u09be\u09b0");
            qing.startActivity(shareIntent);
            break;
          case 6:
            // The report body is the suffix followed by a fixed prompt, passed to
            // ReportHelper.report with a fixed title.
            final String reportTitle = "\n\n".concat("\u0995\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7?\n\u098f\u0996\u09be\u09a8\u09c7 \u09b2\u09bf\u0996\u09c1\u09a8: ");
            ReportHelper.report(qing, "\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u0995\u09b0\u09c1\u09a8", str.concat(reportTitle));
            break;
        }
        // Returning true marks every item click as handled, including ids that match no case.
        return true;
      }
    });

    pm.show();
  }
}
