/*
 * Mirrors the realtime database's "App Update" child into the activity's preferences and asks the
 * activity to re-check for an update after each change. Added and changed events both read the
 * child as a String-to-Object map, copy its four fields into activity.prefs as strings (empty when
 * a key is absent), then call checkAppUpdate. A removal deletes those four keys before making the
 * same call. Keys other than "App Update" fall through every switch untouched, and moves and
 * cancellations take no action.
 */
package com.zaldafen.salafiapp;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.PrefsHelper;

public final class AppUpdateChildListener implements ChildEventListener
{

    /**
     * Activity whose prefs receive the update fields and whose checkAppUpdate runs after each
     * change.
     */
    public final MainActivity activity;

    public AppUpdateChildListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String s)
    {
        GenericTypeIndicator<HashMap<String, Object>> indicator = new AppUpdateAddedType();
        // Values keep the type the database holds, and toString below turns them into text; for
        // example, a numeric versionCode of 12 is stored as "12".
        HashMap<String, Object> childValue = dataSnapshot.getValue(indicator);

        String child = dataSnapshot.getKey();

        // Only the "App Update" child is handled; any other key does nothing.
        switch (child)
        {
            case "App Update":
                // A missing field becomes an empty string rather than being skipped, so all four
                // keys are rewritten on every event.
                String updateMessage = childValue.containsKey("updateMessage") ? childValue.get("updateMessage").toString() : "";
                String versionCode = childValue.containsKey("versionCode") ? childValue.get("versionCode").toString() : "";
                String updateUrl = childValue.containsKey("updateUrl") ? childValue.get("updateUrl").toString() : "";
                String forceUpdate = childValue.containsKey("forceUpdate") ? childValue.get("forceUpdate").toString() : "";

                PrefsHelper.putString(activity.prefs, "updateMessage", updateMessage);
                PrefsHelper.putString(activity.prefs, "versionCode", versionCode);
                PrefsHelper.putString(activity.prefs, "updateUrl", updateUrl);
                // commit writes synchronously, so forceUpdate is stored before checkAppUpdate runs
                // on the next line.
                activity.prefs.edit().putString("forceUpdate", forceUpdate).commit();
                // Called only after all four fields have been written.
                this.activity.checkAppUpdate();
                break;
        }
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String s)
    {
        // Same handling as onChildAdded, so an edited update record replaces the stored fields.
        GenericTypeIndicator<HashMap<String, Object>> indicator = new AppUpdateChangedType();
        HashMap<String, Object> childValue = dataSnapshot.getValue(indicator);

        String child = dataSnapshot.getKey();

        switch (child) {
            case "App Update":
                String updateMessage = childValue.containsKey("updateMessage") ? childValue.get("updateMessage").toString() : "";
                String versionCode = childValue.containsKey("versionCode") ? childValue.get("versionCode").toString() : "";
                String updateUrl = childValue.containsKey("updateUrl") ? childValue.get("updateUrl").toString() : "";
                String forceUpdate = childValue.containsKey("forceUpdate") ? childValue.get("forceUpdate").toString() : "";

                PrefsHelper.putString(activity.prefs, "updateMessage", updateMessage);
                PrefsHelper.putString(activity.prefs, "versionCode", versionCode);
                PrefsHelper.putString(activity.prefs, "updateUrl", updateUrl);
                activity.prefs.edit().putString("forceUpdate", forceUpdate).commit();
                this.activity.checkAppUpdate();
                break;
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot)
    {
        GenericTypeIndicator<HashMap<String, Object>> indicator = new AppUpdateRemovedType();
        HashMap<String, Object> childValue = dataSnapshot.getValue(indicator);

        String child = dataSnapshot.getKey();

        switch (child) {
            case "App Update":
                // Each key is removed with its own synchronous commit, so checkAppUpdate below
                // finds none of the update fields stored.
                activity.prefs.edit().remove("updateMessage").commit();
                activity.prefs.edit().remove("versionCode").commit();
                activity.prefs.edit().remove("updateUrl").commit();
                activity.prefs.edit().remove("forceUpdate").commit();
                this.activity.checkAppUpdate();
                break;
        }
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String s)
    {
        // NO-OP
    }

    @Override
    public void onCancelled(DatabaseError databaseError)
    {
        int errorCode = databaseError.getCode();
        String errorMessage = databaseError.getMessage();
    }
}
