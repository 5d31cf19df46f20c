/*
 * Handles a tap on one entry of a reciter selection dialog. It looks up the chosen entry's map in
 * the activity's tajweedRulesList by the clicked index, derives a name, host and path with
 * fallbacks, and saves them with the index to the activity's preferences.
 */
package unnamed;

import android.content.DialogInterface;

import com.zaldafen.salafiapp.QuranSettingsActivity;

import java.util.Map;

public final class TelawatKariClickListener implements DialogInterface.OnClickListener {

    public final QuranSettingsActivity activity;

    public TelawatKariClickListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        String str;
        String str2;
        String str3;
        String str4 = "";
        // An absent key and a key mapped to null both take the fallback, and here the path becomes
        // empty.
        if (this.activity.tajweedRulesList.get(i).containsKey("url-path") && this.activity.tajweedRulesList.get(i).get("url-path") != null) {
            str = this.activity.tajweedRulesList.get(i).get("url-path").toString();
        } else {
            str = "";
        }
        if (this.activity.tajweedRulesList.get(i).containsKey("url-host") && this.activity.tajweedRulesList.get(i).get("url-host") != null) {
            str2 = this.activity.tajweedRulesList.get(i).get("url-host").toString();
        } else {
            // Unlike path and reciter, the host falls back to the activity's verseSource rather
            // than to an empty string.
            str2 = this.activity.verseSource;
        }
        if (this.activity.tajweedRulesList.get(i).containsKey("reciter") && this.activity.tajweedRulesList.get(i).get("reciter") != null) {
            str3 = this.activity.tajweedRulesList.get(i).get("reciter").toString();
        } else {
            str3 = str4;
        }
        try {
            // A name under translations.bn overrides the reciter value. If translations is
            // missing, is not a Map or lacks bn, the cast, get or toString throws and the earlier
            // value stays.
            str3 = ((Map) this.activity.tajweedRulesList.get(i).get("translations")).get("bn").toString();
        } catch (Exception ignored) {
        }
        // Each put uses its own editor and apply, so the four values are committed separately and
        // asynchronously, not as one atomic update.
        this.activity.prefs.edit().putString("TELAWATKARI_NAME", str3).apply();
        this.activity.prefs.edit().putString("TELAWAT_HOST", str2).apply();
        this.activity.prefs.edit().putString("TELAWAT_PATH", str).apply();
        // The saved value is a position in tajweedRulesList, so it names the same reciter only
        // while that list keeps its order.
        this.activity.prefs.edit().putInt("audio_kari_clicked", i).apply();

    }
}
