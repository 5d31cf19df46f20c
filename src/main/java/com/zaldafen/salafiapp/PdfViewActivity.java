/*
 * Displays a PDF named in the launching intent, preferring a local copy whose path is kept in the
 * "AppData" preferences and otherwise queueing a download task on a single background thread once
 * the network check passes. onCreate reads the "pdf", "name" and "logo" extras, finishes when
 * either of the first two is missing, then chooses between showPdf and downloadPdf. showPdf hides
 * the progress bar and logo and attaches a status listener whose error callback falls back to
 * downloadPdf. The save button opens the system create-document picker, and the registered
 * launcher copies pdfFile into the chosen location.
 */
package com.zaldafen.salafiapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.rajat.pdfviewer.PdfRendererView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import unnamed.InsetsPaddingListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.PdfDownloadTask;
import unnamed.PdfRenderStrategy;

public class PdfViewActivity extends AppCompatActivity {
    public PdfRendererView pdfView;
    public SharedPreferences prefs;
    public String pdfPath;
    /**
     * Local copy shown by showPdf and copied by the save launcher; it can point at a missing file
     * when a stored path is stale, and opening it for a save then throws and ends in the failure
     * toast.
     */
    public File pdfFile;
    public String logoUrl;
    public TextView titleView;
    public String pdfName;
    public ImageView logoView;
    public ProgressBar progressBar;

    public MaterialCardView saveButton;

    /**
     * One worker thread, so download tasks queued by repeated downloadPdf calls run one after
     * another rather than at the same time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> saveLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result that carries data has a target Uri; cancelling the picker
                // writes nothing.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    // try-with-resources closes both streams even when opening or copying fails.
                    // Any IOException, or no file yet (Save pressed before the download ended),
                    // shows the failure toast instead of crashing.
                    try (InputStream in = new FileInputStream(pdfFile); OutputStream out = getContentResolver().openOutputStream(uri)) {
                        // Copies in 2048-byte chunks; read returns -1 at end of stream, which the
                        // > 0 test stops on, and write uses len so a short final chunk is written
                        // without padding.
                        byte[] buffer = new byte[2048];
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                        Toast.makeText(this, "ফাইল সংরক্ষণ করা হয়েছে", Toast.LENGTH_SHORT).show();
                    } catch (IOException | NullPointerException e) {
                        Toast.makeText(this, "ফাইল সংরক্ষণ করতে সমস্যা হয়েছে", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pdfview);
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
        pdfView = findViewById(R.id.pdfView);
        titleView = findViewById(R.id.tname);
        progressBar = findViewById(R.id.progressBar);
        saveButton = findViewById(R.id.save_btn);
        logoView = findViewById(R.id.imageview_logo);
        // Fixes the logo at 180 by 240; layout params take raw pixels, not dp.
        ViewGroup.LayoutParams params = logoView.getLayoutParams();
        params.width = 180;
        params.height = 240;
        logoView.setLayoutParams(params);

        Intent intent = getIntent();
        pdfPath = intent.getStringExtra("pdf");
        pdfName = intent.getStringExtra("name");
        logoUrl = intent.getStringExtra("logo");

        // Path and name are both required because the path keys the cache lookup and the name
        // becomes the title and the saved file name; a missing logo only skips the image.
        if (pdfPath == null || pdfName == null) {
            Toast.makeText(this, "\u0995\u09cb\u09a8 \u09ac\u0987\u09af\u09bc\u09c7\u09b0 \u09ab\u09be\u0987\u09b2\u09c7\u09b0 \u09a1\u09be\u099f\u09be \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Glide shows the books drawable while loading and when the load fails; the logo is made
        // visible at once and showPdf hides it again.
        if (!(logoUrl == null)) {
            try {
                Glide.with(getApplicationContext())
                        .load(logoUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.image_books).error(R.drawable.image_books))
                        .into(logoView);

                logoView.setVisibility(View.VISIBLE);

            } catch (Exception exception) {
            }
        }
        titleView.setText(pdfName); // শুধু টেক্সট সেট করো

        prefs = getSharedPreferences("AppData", MODE_PRIVATE);

        saveButton.setOnClickListener(v -> launchSaveDialog());

        // The key is the remote path plus "_FILE_PATH", so each PDF has its own entry; a stored
        // path is used only while the file still exists, otherwise control falls through to
        // downloadPdf.
        String localPath = prefs.getString(pdfPath + "_FILE_PATH", null);
        if (localPath != null) {
            pdfFile = new File(localPath);
            if (pdfFile.exists()) {
                showPdf(pdfFile);
                return;
            }
        }
        downloadPdf();
    }

    public final void showPdf(File file) {
        // Both are hidden before rendering starts; the listener below may show the progress bar
        // again.
        progressBar.setVisibility(View.GONE);
        logoView.setVisibility(View.GONE);

        pdfView.a(file, PdfRenderStrategy.MAXIMIZE_PERFORMANCE, null, null);

        // Each callback only toggles the progress bar, except onError, which shows a toast and
        // calls downloadPdf so an unreadable local file leads to a new download attempt.
        pdfView.setStatusListener(new PdfRendererView.a() {
            @Override
            public void a(String s) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void b() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void c() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void d() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void e() {
            }

            @Override
            public void onError(Throwable error) {
                Toast.makeText(PdfViewActivity.this, "Error loading PDF from file.", Toast.LENGTH_SHORT).show();
                downloadPdf();
            }
        });
        pdfView.setVerticalScrollBarEnabled(true);
    }

    public final void downloadPdf() {
        // With no connection a non-cancelable dialog appears whose only button finishes the
        // activity, so the viewer is not left open without a file to show.
        if (!AppUtils.isNetworkConnected(this)) {
            new MaterialAlertDialogBuilder(this, 0).setTitle("\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09a8\u09c7\u0987").setMessage("\u09aa\u09cd\u09b0\u09a5\u09ae\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u0985\u09a8 \u0995\u09b0\u09c7 \u0985\u09cd\u09af\u09be\u09aa \u098f \u09aa\u09cd\u09b0\u09ac\u09c7\u09b6 \u0995\u09b0\u09c1\u09a8\u0964 \u0985\u09cd\u09af\u09be\u09aa \u098f\u09b0 \u09a1\u09be\u099f\u09be \u098f\u0995\u09ac\u09be\u09b0 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7 \u0997\u09c7\u09b2\u09c7 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0 \u09b8\u09ae\u09df\u09c7 \u0985\u09ab\u09b2\u09be\u0987\u09a8 \u09a1\u09be\u099f\u09be \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964 \u099c\u09be\u09af\u09be\u0995\u09be\u09b2\u09cd\u09b2\u09be\u09b9\u09c1 \u0996\u09be\u09af\u09bc\u09b0\u09be\u09a8\u0964").setCancelable(false).setPositiveButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7", (dialog, which) -> finish()).show();
            return;
        }
        // The progress bar is made visible before the task is queued on the single-thread
        // executor.
        progressBar.setVisibility(View.VISIBLE);
        executor.execute(new PdfDownloadTask(this, 0));
    }

    public final void launchSaveDialog() {
        // ACTION_CREATE_DOCUMENT lets the user choose where to write; the suggested name is
        // pdfName plus ".pdf", and the chosen Uri comes back to saveLauncher.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, pdfName + ".pdf");
        saveLauncher.launch(intent);
    }
}
