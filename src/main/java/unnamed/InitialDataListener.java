/*
 * Firebase value listener that copies the four update fields from the snapshot's "App Update"
 * child into the activity's SharedPreferences, all written in one commit.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zaldafen.salafiapp.MainActivity;

import java.util.Map;

/**
 * The app's database node read once at start: the stored "App Update" record (which
 * MainActivity.checkAppUpdate reads at every start) becomes the one the node holds now, or is
 * cleared when the node holds none. Prompting is AppUpdateChildListener's part.
 */
public final class InitialDataListener implements ValueEventListener {
    /**
     * Each name is used both as the key inside the record and as the preference key it is stored
     * under.
     */
    private static final String[] UPDATE_FIELDS = {"updateMessage", "versionCode", "updateUrl", "forceUpdate"};
    public final MainActivity activity;

    public InitialDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        Object record = snapshot.child("App Update").getValue();
        SharedPreferences.Editor editor = activity.prefs.edit();
        for (String field : UPDATE_FIELDS) {
            // A Map record writes every field, storing a missing or null field as an empty string;
            // e.g. a record without updateUrl stores "" under updateUrl and keeps the other three.
            // Any other value, such as null when the child is absent, removes all four keys.
            if (record instanceof Map) {
                Object value = ((Map<?, ?>) record).get(field);
                editor.putString(field, value == null ? "" : value.toString());
            } else {
                editor.remove(field);
            }
        }
        // commit writes synchronously, so the whole record is stored, or cleared, before the
        // callback returns.
        editor.commit();
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // An unreadable node leaves the stored record as it is.
    }
}
