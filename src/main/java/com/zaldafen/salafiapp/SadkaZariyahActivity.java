/*
 * Shows the donation page. onCreate binds the views, records the layout's own donation text as a
 * fallback and shows any donation info already cached under DONATE_INFO_OBJECT. When the device is
 * online, it also asks HttpRequestClient to fetch fresh info with that same key and a
 * DonateInfoCallback. loadDonateInfo parses the cached JSON into the string fields and picks the
 * text for donationTextView, so defaultDonateText must be captured before loadDonateInfo first
 * runs.
 */
package com.zaldafen.salafiapp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.CloseClickListener;
import unnamed.InsetsPaddingListener;

public class SadkaZariyahActivity extends AppCompatActivity {

	public LinearLayout backgroundLayout, statusBarLayout, bottomNavLayout;
	public TextView donationTextView;
	public MaterialCardView donateButtonCard;
	public ImageView closeButtonView, pageIconView;
	public SharedPreferences prefs;
	public HttpRequestClient donateInfoFetcher;
	/**
	 * The parsed cache as string-keyed values, replaced wholesale on each loadDonateInfo call.
	 */
	public HashMap<String, Object> donateInfo = new HashMap<>();
	/**
	 * Each of these stays empty when its key is absent from the cached object.
	 */
	public String donateText = "", donateMiniText = "", mobileBankTitle = "", mobileBankInfo = "", bankTitle = "", bankInfo = "";
	public String defaultDonateText = "";
	public DonateInfoCallback donateHelper;
	public static final int DEFAULT_FLAG = 0;
    
	/**
	 * Does nothing when no JSON is cached. Otherwise each field takes its value's toString or an
	 * empty string, and donationTextView shows donateText, or defaultDonateText if donateText is
	 * empty. For example, a cached object with only bankInfo leaves donateText empty, so the
	 * layout's text is shown.
	 */
	public final void loadDonateInfo() {
		if (!TextUtils.isEmpty(prefs.getString("DONATE_INFO_OBJECT", ""))) {
			// DonateInfoTypeToken supplies the full generic type, so Gson builds a string-keyed
			// map.
			donateInfo = new Gson().fromJson(prefs.getString("DONATE_INFO_OBJECT", ""), new DonateInfoTypeToken().getType());
			donateText = donateInfo.containsKey("text") ? donateInfo.get("text").toString() : "";
			donateMiniText = donateInfo.containsKey("miniText") ? donateInfo.get("miniText").toString() : "";
			mobileBankTitle = donateInfo.containsKey("mobileBankTitle") ? donateInfo.get("mobileBankTitle").toString() : "";
			mobileBankInfo = donateInfo.containsKey("mobileBankInfo") ? donateInfo.get("mobileBankInfo").toString() : "";
			bankTitle = donateInfo.containsKey("bankTitle") ? donateInfo.get("bankTitle").toString() : "";
			bankInfo = donateInfo.containsKey("bankInfo") ? donateInfo.get("bankInfo").toString() : "";
			// fall back to the layout's text when no donation text is stored
			if (TextUtils.isEmpty(donateText)) {
				donationTextView.setText(defaultDonateText);
			} else {
				donationTextView.setText(donateText);
			}
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sadka_zariyah);
		backgroundLayout = findViewById(R.id.linear_bg);
		statusBarLayout = findViewById(R.id.linear_status_bar);
		LinearLayout contentSection = findViewById(R.id.linear_bg_content);
		bottomNavLayout = findViewById(R.id.linear_bottomNavi_bg);
		LinearLayout titleSection = findViewById(R.id.linear_appBar);
		pageIconView = findViewById(R.id.imageview_page_icon);
		LinearLayout titleTextContainer = findViewById(R.id.linear_appBar_text_bg);
		closeButtonView = findViewById(R.id.imageview_btn_close);
		TextView pageTitleText = findViewById(R.id.textview_page_title);
		TextView pageSubtitleText = findViewById(R.id.textview_page_subtitle);
		NestedScrollView pageScroll = findViewById(R.id.scrollView_page);
		LinearLayout contentLayout = findViewById(R.id.linear_dtns);
		LinearLayout scrollBackground = findViewById(R.id.linear_scrollpage_bg);
		donationTextView = findViewById(R.id.textview_donation);
		donateButtonCard = findViewById(R.id.cardview_btn_donate);
		LinearLayout donateButtonLayout = findViewById(R.id.btn_bg_donate);
		ImageView donateIconView = findViewById(R.id.imageview_btn_donate);
		TextView donateButtonTextView = findViewById(R.id.textview_btn_donate);
		prefs = getSharedPreferences(" App Data", Activity.MODE_PRIVATE);
		donateInfoFetcher = new HttpRequestClient(this);
		closeButtonView.setOnClickListener(new CloseClickListener(this));
		donateButtonCard.setOnClickListener(new DonateClickListener(this));
		donateHelper = new DonateInfoCallback(this);
		FirebaseApp.initializeApp(this);
		// Must run before loadDonateInfo, so the fallback holds the layout's text and not cached
		// text.
		defaultDonateText = donationTextView.getText().toString();
		statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
		bottomNavLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
		backgroundLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
		// A shared-element transition pairs this icon with a view on another screen only when both
		// carry this same name.
		pageIconView.setTransitionName("Page Open in Icon");
		if (!TextUtils.isEmpty(prefs.getString("DONATE_INFO_OBJECT", ""))) {
			loadDonateInfo();
		}
		// When offline, no request is sent, and the cached or layout text stays on screen.
		if (AppUtils.isNetworkConnected(getApplicationContext())) {
            try {
                // The request address is stored Base64-encoded and decoded to a UTF-8 string here.
                byte[] data = Base64.decode("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9kb25hdGUtaW5mby1hcGkvZG9uYXRlaW5mby5w\n" +
                "aHA=", Base64.DEFAULT);
                StringBuilder sb = new StringBuilder(new String(data, "UTF-8"));
                // The same DONATE_INFO_OBJECT key that loadDonateInfo reads is passed along with
                // DonateInfoCallback.
                donateInfoFetcher.sendRequest(sb.toString(), "DONATE_INFO_OBJECT", donateHelper);
            } catch (Throwable ex) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", ex);
                ex.printStackTrace();
            }
		}
	}
}
