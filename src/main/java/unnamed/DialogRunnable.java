package unnamed;

import com.zaldafen.salafiapp.DownloadManager2;
import com.zaldafen.salafiapp.PrayerTimeCallback;
import com.zaldafen.salafiapp.QuranSettingsDownloadListener;
import com.zaldafen.salafiapp.SalatTimeActivity;

/**
 * Mode picks the target type: 0 a download thread, 2 a download listener, otherwise a prayer-time
 * callback (the library mode 1 was unreached).
 */
public final class DialogRunnable implements Runnable {
  public final int mode;
  public final Object target;

  public DialogRunnable(Object obj, int i) {
    this.mode = i;
    this.target = obj;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int i = this.mode;
    Object obj = this.target;
    switch (i) {
      case 0:
        DownloadManager2.DownloadListener downloadListener = ((DownloadManager2.DownloadThread) obj).manager.listener;
        // A missing listener is allowed, and completion then goes unreported.
        if (downloadListener != null) {
          downloadListener.onAllDone();
          break;
        }
        break;
      case 2:
        // A failed download closes the progress dialog; the selection stays as it was.
        ((QuranSettingsDownloadListener) obj).activity.progressDialog.dismiss();
        break;
      default:
        SalatTimeActivity salatTimeActivity = ((PrayerTimeCallback) obj).activity;
        int i2 = SalatTimeActivity.DEFAULT_STATE;
        // Shows a fixed message string.
        salatTimeActivity.showMessage("ইন্টারনেট সংযোগ বা সার্ভার সমস্যা। কিছুক্ষণ পর আবার চেষ্টা করুন।");
        break;
    }
  }
}
