/*
 * Closes the sura download once its queue drains and checks the disk for completion rather than
 * trusting how the queue ended. Each verse has its own file, named from the reciter, " - QURAN ",
 * the sura number and the verse number. The completion flag is stored only when every one of those
 * files exists, and only then is an open sura reader's play-all control bound. The dialog is
 * dismissed and the sura list rebound in every case, so the rows show the current state.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.zaldafen.salafiapp.QuranActivity;

import java.io.File;

/**
 * The sura download's queue has run empty (all files done, or cancelled, or failed): the dialog
 * closes and the sura list is bound again. The sura is marked complete only when every verse
 * file showDownloadDialog asks for (verse 0 to count) is on disk, so a cancelled or failed
 * download leaves the flag as it was; once complete, the open reader's play-all button plays it.
 */
public final class DownloadCompleteRunnable implements Runnable {
    public final QuranActivity activity;
    public final int suraNumber;
    public final AlertDialog dialog;

    public DownloadCompleteRunnable(QuranActivity activity, int suraNumber, AlertDialog dialog) {
        this.activity = activity;
        this.suraNumber = suraNumber;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        SharedPreferences prefs = activity.appPreferences;
        // File names and the completion key take the reciter under the same defaults as
        // showDownloadDialog.
        String reciter = prefs.getString("TELAWATKARI_NAME", "\u0987\u09af\u09bc\u09be\u09b8\u09bf\u09b0 \u0986\u09a6-\u09a6\u09c1\u09b8\u09be\u09b0\u09c0");
        // suraNumber is 1-based, so sura 1 is index 0. count may be stored as decimal text such as
        // "7.0", so it is parsed as a double and truncated: 7.0 gives 7, and the loop then checks
        // 8 files, verses 0 to 7.
        long count = (long) Double.parseDouble(activity.suras.get(suraNumber - 1).get("count").toString());
        boolean complete = true;
        // The loop does not stop at a miss, but one missing file is enough to keep complete false.
        for (long n = 0; n <= count; n++) {
            if (!new File(activity.getApplicationContext().getFilesDir(), reciter + " - QURAN " + suraNumber + ":" + n).exists()) {
                complete = false;
            }
        }
        if (complete) {
            prefs.edit().putBoolean(prefs.getString("TELAWATKARI_NAME", "\u0986\u09ac\u09a6\u09c1\u09b2 \u09ac\u09be\u09b8\u09bf\u09a4 '\u0986\u09ac\u09cd\u09a6 \u0989\u09b8-\u09b8\u09be\u09ae\u09be\u09a6") + suraNumber + "DownloadComplete", true).commit();
            // A reader that is open was open on this sura: its download dialog held the user there.
            if (activity.isQuranViewOpen && "sura".equals(activity.lastQuery)) activity.bindAllAyatPlay(suraNumber, true);
        }
        dialog.dismiss();
        // A new adapter is set rather than the old one being notified, so every row binds again.
        activity.surahRecycler.setAdapter(activity.new SurahListAdapter(activity.suras));
    }
}
