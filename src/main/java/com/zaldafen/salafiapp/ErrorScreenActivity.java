/*
 * Shows an error screen whose text comes from the launching intent's "error" extra, with three
 * actions: close ends the screen, refresh ends it and opens MainActivity, and send report is
 * handled by a SendReportClickListener given this activity. The layout's views are looked up
 * first, because every listener and setting below needs those fields to be non-null.
 */
package com.zaldafen.salafiapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;

import unnamed.InsetsPaddingListener;
import unnamed.SendReportClickListener;

public class ErrorScreenActivity extends AppCompatActivity {
    public static final int DEFAULT_ERROR_CODE = 0;

    public LinearLayout backgroundLayout;
    public LinearLayout statusBarLayout;
    public LinearLayout bottomNaviLayout;

    public ImageView pageIconView;
    public ImageView closeButton;
    public TextView errorInfoText;
    public MaterialButton refreshButton;
    public MaterialButton sendReportButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_screen);

        backgroundLayout = findViewById(R.id.linear_bg);
        statusBarLayout = findViewById(R.id.linear_status_bar);
        LinearLayout linear_bg_content = findViewById(R.id.linear_bg_content);
        bottomNaviLayout = findViewById(R.id.linear_bottomNavi_bg);
        LinearLayout linear_appBar = findViewById(R.id.linear_appBar);
        pageIconView = findViewById(R.id.imageview_page_icon);
        LinearLayout linear_appBar_text_bg = findViewById(R.id.linear_appBar_text_bg);
        closeButton = findViewById(R.id.imageview_btn_close);
        TextView textview_page_title = findViewById(R.id.textview_page_title);
        TextView textview_page_subtitle = findViewById(R.id.textview_page_subtitle);
        TextView textview_error_details = findViewById(R.id.textview_error_details);
        TextView textview_err_info_send_text = findViewById(R.id.textview_err_info_send_text);
        TextView text_error_indigate = findViewById(R.id.text_error_indigate);
        MaterialCardView cardview_error_log = findViewById(R.id.cardview_error_log);
        LinearLayout textview_err_info_send_text_2 = findViewById(R.id.linear2);
        LinearLayout linear_btn_bg = findViewById(R.id.linear_btn_bg);
        LinearLayout linear4 = findViewById(R.id.linear1);
        ScrollView vscroll_err_info = findViewById(R.id.vscroll_err_info);
        errorInfoText = findViewById(R.id.textview_err_info);
        refreshButton = findViewById(R.id.materialbutton_refresh);
        LinearLayout linear_btn_devider = findViewById(R.id.linear_btn_devider);
        sendReportButton = findViewById(R.id.materialbutton_send_report);

        closeButton.setOnClickListener(v -> finish());

        refreshButton.setOnClickListener(v -> {
            // finish only marks the activity to close once this click returns, so startActivity
            // still runs from it, and the error screen does not stay in the back stack behind
            // MainActivity.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        });

        sendReportButton.setOnClickListener(new SendReportClickListener(this));

        // initializeApp sets up the default Firebase app from the package's resources, or returns
        // the existing one if it is already set up.
        FirebaseApp.initializeApp(ErrorScreenActivity.this);

        getWindow().setNavigationBarColor(Color.parseColor("#FFFFEBEE"));
        // The insets listeners go on the status-bar strip, the bottom strip and the whole
        // background, each with its own mode number, so changing one number affects only that
        // layout.
        statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
        bottomNaviLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
        backgroundLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
        // Shared-element transitions pair views by this name, so it must equal the name given to
        // the matching view on the screen that starts the transition.
        pageIconView.setTransitionName("Page Open in Icon");

        // Without the extra, the text view keeps whatever text its layout sets.
        if(getIntent().hasExtra("error")) {
            errorInfoText.setText(getIntent().getStringExtra("error"));
        }
    }
}
