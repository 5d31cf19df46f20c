package com.zaldafen.salafiapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Main Application class that initializes Firebase and provides application context
 */
public class SalafiApp extends Application {
    private static final String TAG = "SalafiApp";
    private static Context mApplicationContext;
    private static FirebaseAnalytics firebaseAnalytics;
	
	//-- App Version Name
	public static String app_build_version_name = "1.3";
    
    //-- App Version Code
    public static int app_build_code = 4;

    /**
     * Returns null if called before onCreate has run. It only logs a warning and does not throw,
     * so callers must handle a null context.
     */
    public static Context getContext() {
        if (mApplicationContext == null) {
            Log.w(TAG, "Application context is null. This might lead to unexpected behavior.");
        }
        return mApplicationContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        // Initialize context
        mApplicationContext = getApplicationContext();

        // An uncaught exception opens the error screen, in a new task, with its stack trace as "error".
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            startActivity(new Intent(this, ErrorScreenActivity.class).putExtra("error", Log.getStackTraceString(e))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            android.os.Process.killProcess(android.os.Process.myPid());
        });
        
        // Initialize Firebase
        try {
            // Initialize Firebase
            FirebaseApp.initializeApp(this);
            
            // Get Firebase Analytics instance
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            
            // Enable Firebase Crashlytics
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            
        } catch (Exception e) {
            // Any Firebase setup failure is logged and startup goes on. If the failure comes
            // before the analytics instance is obtained, firebaseAnalytics stays null and the
            // launch event below is skipped.
            Log.e(TAG, "Firebase initialization failed", e);
        }
        
        // Log app open event
        if (firebaseAnalytics != null) {
            // The app-open event is sent only when an analytics instance was obtained above.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.METHOD, "app_launch");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);
        }
    }
}
