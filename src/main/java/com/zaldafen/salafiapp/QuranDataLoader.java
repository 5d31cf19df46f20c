/*
 * Runnable for a worker thread that fills QuranActivity's dataset fields in order: the text, a
 * Bangla ortho list chosen by BANGLA_ORTHO_SELECTION, tafsir chosen by BANGLA_TAFSIR_SELECTION,
 * the word-by-word list and the tajweed list. Each source is read through
 * AssetReader.readEncrypted or FileUtils.readFile and parsed by Gson into a list of string-keyed
 * maps. An exception stops the remaining loads and posts an error dialog. A final post then sets
 * isDataLoaded and acts on pending download or playback flags.
 */
package com.zaldafen.salafiapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;

import unnamed.AssetReader;
import unnamed.FileUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class QuranDataLoader implements Runnable {
    public final Handler handler;
    public final QuranActivity activity;

    public QuranDataLoader(QuranActivity activity, Handler handler) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Handler handler = this.handler;
        // Cleared on this worker thread before any field is replaced; only the final post sets it
        // back to true.
        activity.isDataLoaded = false;
        try {
            // The asset name and the second argument to readEncrypted come from the same Base64
            // literal, and the asset name adds a .enc suffix. The opened stream is passed straight
            // to readEncrypted.
            activity.translations = new Gson().fromJson(AssetReader.readEncrypted(activity.getAssets().open(new String(Base64.decode("cXVyYW5fZnVsbC5kYg==", Base64.DEFAULT), "UTF-8") + ".enc"), new String(Base64.decode("cXVyYW5fZnVsbC5kYg==", Base64.DEFAULT), "UTF-8")), new QuranTextTypeToken().getType());

            // An empty or unrecognised selection falls to the default branch, which reads the
            // bundled asset. Each of the two named cases reads a file in the app's files directory
            // named Bangla Ortho_ followed by the selection text.
            switch (activity.appPreferences.getString("BANGLA_ORTHO_SELECTION", "")) {
                case "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be":
                    String fileName = "Bangla Ortho_";
                    fileName += "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be";

                    File file = new File(activity.getApplicationContext().getFilesDir(), fileName);
                    activity.banglaOrthos = new Gson().fromJson(FileUtils.readFile(file.getAbsolutePath()), new BanglaOrthoCustomTypeToken().getType());
                    break;

                case "\u09ae\u09cb\u0983 \u09ae\u09b9\u09bf\u0989\u09a6\u09cd\u09a6\u09bf\u09a8 \u0996\u09be\u09a8":
                    String fileName2 = "Bangla Ortho_";
                    fileName2 += "\u09ae\u09cb\u0983 \u09ae\u09b9\u09bf\u0989\u09a6\u09cd\u09a6\u09bf\u09a8 \u0996\u09be\u09a8";

                    File file2 = new File(activity.getApplicationContext().getFilesDir(), fileName2);
                    activity.banglaOrthos = new Gson().fromJson(FileUtils.readFile(file2.getAbsolutePath()), new BanglaOrthoMohiddinTypeToken().getType());
                    break;

                default:
                    // The second argument is the asset name without its .enc suffix, the same
                    // pattern used for the Base64-named assets.
                    activity.banglaOrthos = new Gson().fromJson(AssetReader.readEncrypted(activity.getAssets().open("quran_bn_ortho.db.enc"), "quran_bn_ortho.db"), new BanglaOrthoDefaultTypeToken().getType());
                    break;
            }

            // Only one tafsir selection is recognised. For it, a file in the files directory is
            // used when it exists, and the bundled asset is the fallback, so picking it before
            // that file is present still loads data.
            switch (activity.appPreferences.getString("BANGLA_TAFSIR_SELECTION", "")) {
                case "\u0987\u09ac\u09a8\u09c7 \u0995\u09be\u09b8\u09bf\u09b0":
                    String fileName = "Bangla Tafseer_";
                    fileName += "\u0987\u09ac\u09a8\u09c7 \u0995\u09be\u09b8\u09bf\u09b0";

                    File file = new File(activity.getApplicationContext().getFilesDir(), fileName);
                    if (file.exists()) {
                        Gson gson = new Gson();
                        String streamName = new String(Base64.decode("cXVyYW5fdGFmc2Vlcl9pYm5fa2FzZWVyX2JuLmpzb24=", Base64.DEFAULT), "UTF-8");
                        String content;
                        // try-with-resources closes the file stream even when readEncrypted
                        // throws; the exception then reaches the outer catch.
                        try (FileInputStream stream = new FileInputStream(file)) {
                            content = AssetReader.readEncrypted(stream, streamName);
                        }
                        activity.tafsirs = gson.fromJson(content, new TafsirCachedTypeToken().getType());
                    } else {
                        activity.tafsirs = new Gson().fromJson(AssetReader.readEncrypted(activity.getAssets().open(new String(Base64.decode("cXVyYW5fdGFmc2lyLmRi", Base64.DEFAULT), "UTF-8") + ".enc"), new String(Base64.decode("cXVyYW5fdGFmc2lyLmRi", Base64.DEFAULT), "UTF-8")), new TafsirDefaultTypeToken().getType());
                    }
                    break;

                default:
                    activity.tafsirs = new Gson().fromJson(AssetReader.readEncrypted(activity.getAssets().open(new String(Base64.decode("cXVyYW5fdGFmc2lyLmRi", Base64.DEFAULT), "UTF-8") + ".enc"), new String(Base64.decode("cXVyYW5fdGFmc2lyLmRi", Base64.DEFAULT), "UTF-8")), new TafsirTypeToken().getType());
                    break;
            }

            // Word-by-word data goes into prioTalikaList. As with every load here, a failure skips
            // the tajweed load that follows.
            activity.prioTalikaList = new Gson().fromJson(AssetReader.readEncrypted(activity.getAssets().open(new String(Base64.decode("cXVyYW5fd29yZF9ieV93b3JkLmRi", Base64.DEFAULT), "UTF-8") + ".enc"), new String(Base64.decode("cXVyYW5fd29yZF9ieV93b3JkLmRi", Base64.DEFAULT), "UTF-8")), new WordByWordTypeToken().getType());

            activity.tajweedVerses = new Gson().fromJson(AssetReader.readEncrypted(activity.getAssets().open(new String(Base64.decode("cXVyYW5fdGFqd2VlZC5kYg==", Base64.DEFAULT), "UTF-8") + ".enc"), new String(Base64.decode("cXVyYW5fdGFqd2VlZC5kYg==", Base64.DEFAULT), "UTF-8")), new TajweedTypeToken().getType());

        } catch (Exception e) {
            // The dialog is built on the handler's thread. Both buttons finish the activity, and
            // the positive one first copies e.toString() to the clipboard.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    MaterialAlertDialogBuilder modeDialog = new MaterialAlertDialogBuilder(activity, 0);
                    modeDialog.setTitle("\u0995\u09cb\u09b0\u0986\u09a8 \u09a1\u09be\u099f\u09be \u098f\u09b0\u09b0");
                    modeDialog.setMessage("\u0995\u09c1\u09b0\u0986\u09a8 \u09ae\u09be\u099c\u09c0\u09a6\u09c7\u09b0 \u09a1\u09be\u099f\u09be\u09ac\u09c7\u099c \u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964 \u0986\u09aa\u09a8\u09bf \u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964 \u09a8\u09be \u09b9\u09af\u09bc \"\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u0995\u09b0\u09c1\u09a8\" \u09ac\u09be\u099f\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u09a6\u09bf\u09af\u09bc\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0\u0995\u09c7 \u099c\u09be\u09a8\u09be\u09a8\u0964\n\n\u09b8\u09be\u09b2\u09be\u09ab\u09c0 \u0985\u09cd\u09af\u09be\u09aa");
                    modeDialog.setPositiveButton("\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u0995\u09b0\u09c1\u09a8", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            Context context = activity;
                            context.getApplicationContext();
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("clipboard", e.toString());
                            clipboard.setPrimaryClip(clip);
                            activity.finish();
                        }
                    });
                    modeDialog.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    });
                    modeDialog.create().show();
                }
            });
        }
        // Posted after the try/catch, so it runs on success and on failure alike. Handler posts
        // from one thread run in order, so after a failure the error dialog runnable runs first.
        handler.post(new Runnable() {

            @Override
            public final void run() {
                activity.isDataLoaded = true;
                // A set isDownloading flag is cleared, and audio controls are set up at the stored
                // scrollPosition.
                if (activity.isDownloading) {
                    activity.isDownloading = false;
                    activity.setupAudioControls(activity.scrollPosition);
                }
                // Independent of the check above, so both may fire: a set playback flag is cleared
                // and playSurah gets lastScrollPosition.
                if (activity.isAudioPlaying) {
                    activity.isAudioPlaying = false;
                    activity.playSurah(activity.lastScrollPosition);
                }
            }
        });
    }
}
