/*
 * Shows live-stream cards for Mecca and Madina and a rotating notice slider. On creation it takes
 * one of two paths. When online, it sends a live-info request through HttpRequestClient, with
 * LiveListener as the callback. When offline, it parses the JSON cached in the "App Data"
 * preferences and fills the cards through loadLiveInfo. Separately it reads the LOOPING_SLIDER
 * file, keeps the entries meant for this screen, may open notice dialogs from them, and starts a
 * five-second repeating timer task. openLivePlayer publishes both channels in the static
 * liveChannels list and starts YtVideoViewActivity.
 */
package com.zaldafen.salafiapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import unnamed.AppUtils;
import unnamed.CloseClickListener;
import unnamed.FileUtils;
import unnamed.HelpClickListener;
import unnamed.InsetsPaddingListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.NoticeLinkClickListener;
import unnamed.StatusBarInsetsListener4;

public class MeccaMadinaLiveActivity extends AppCompatActivity {

	/**
	 * One timer per activity instance; onDestroy cancels it, after which it accepts no further
	 * tasks.
	 */
	public final Timer timer = new Timer();
	public MeccaMadinaNoticeTimerTask sliderTask;

	/**
	 * Reset to 0 each time onCreate schedules the slider task.
	 */
	public int sliderIndex = 0;

	public LinearLayout bgLayout;
	public LinearLayout statusBar;
	public LinearLayout bottomNaviBg;
	public ImageView pageIcon;
	public ImageView closeButton;
	public TextView mokkaTitle;
	public TextView madinaTitle;
	public ImageView mokkaImage;
	public ImageView madinaImage;
	public LinearLayout sliderLayout;
	public LinearLayout sliderBg;
	public TextView sliderText;
	public TextView infoText;

	public ExtendedFloatingActionButton helpButton;

	public LinearLayout mokkaLayout;
	public LinearLayout modinaLayout;

	public HttpRequestClient jsonDownloader;
	public LiveListener downloadCallback;

	/**
	 * Holds only slides whose "kothay" value equals "MOKKA MADINA LIVE"; the field is final, so
	 * the list is filled in place and never replaced.
	 */
	public final ArrayList<HashMap<String, Object>> filteredSlides = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> slides = new ArrayList<HashMap<String, Object>>();

	/**
	 * Replaced wholesale when cached JSON is parsed, then read key by key in loadLiveInfo.
	 */
	public HashMap<String, Object> liveInfo = new HashMap<String, Object>();

	/**
	 * The six live fields start as empty strings and are overwritten together by loadLiveInfo;
	 * openLivePlayer copies their current values into liveChannels.
	 */
	public String mokkaLiveId = "";
	public String mokkaTitleText = "";
	public String mokkaImageUrl = "";
	public String modinaLiveId = "";
	public String modinaTitleText = "";
	public String modinaImageUrl = "";

	public SharedPreferences prefs;

	/**
	 * Static, so one list is shared by all instances and is reachable without a reference to this
	 * activity; openLivePlayer clears and refills it on every call.
	 */
	public static final ArrayList<HashMap<String, Object>> liveChannels = new ArrayList<>();


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mecca_madina_live);

		bgLayout = findViewById(R.id.linear_bg);
		statusBar = findViewById(R.id.linear_status_bar);
		LinearLayout bgContentLayout = findViewById(R.id.linear_bg_content);
		bottomNaviBg = findViewById(R.id.linear_bottomNavi_bg);
		LinearLayout appBGLayout = findViewById(R.id.linear_appBar);
		pageIcon = findViewById(R.id.imageview_page_icon);
		LinearLayout pageTitleBGLayout = findViewById(R.id.linear_appBar_text_bg);
		closeButton = findViewById(R.id.imageview_btn_close);
		TextView pageTitle = findViewById(R.id.textview_page_title);
		TextView pageSubTitle = findViewById(R.id.textview_page_subtitle);
		sliderLayout = findViewById(R.id.linear_slider);
		infoText = findViewById(R.id.textview_info);
		ScrollView bgScrollView = findViewById(R.id.scrollView_bg);
		MaterialCardView sliderCard = findViewById(R.id.cardview_slider);
		sliderBg = findViewById(R.id.linear_slider_bg);
		sliderText = findViewById(R.id.textview_slider);
		LinearLayout masalaViewLinear = findViewById(R.id.linear1);
		mokkaLayout = findViewById(R.id.linear_mokka);
		LinearLayout mokkaViewLinear = findViewById(R.id.linear2);
		modinaLayout = findViewById(R.id.linear_modina);
		MaterialCardView mokkaCard = findViewById(R.id.cardview_mokka);
		mokkaTitle = findViewById(R.id.textview_title_mokka);
		ConstraintLayout mokkaImageBg = findViewById(R.id.layout_ratio_bg_mokka);
		mokkaImage = findViewById(R.id.image_ratio_mokka);
		MaterialCardView madinaCard = findViewById(R.id.cardview_madina);
		madinaTitle = findViewById(R.id.textview_title_madina);
		ConstraintLayout madinaImageBg = findViewById(R.id.linear4);
		madinaImage = findViewById(R.id.imageview_madina);

		jsonDownloader = new HttpRequestClient(this);
		prefs = getSharedPreferences("App Data", MODE_PRIVATE);

		helpButton = findViewById(R.id.floatingActionButton_help);

		helpButton.setOnClickListener(new HelpClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		mokkaLayout.setOnClickListener(new MeccaMadinaInfoClickListener(this));
		modinaLayout.setOnClickListener(new MeccaMadinaVideoClickListener(this));

		downloadCallback = new LiveListener(this);

		FirebaseApp.initializeApp(this);

		// Handle Status bar
		statusBar.setOnApplyWindowInsetsListener(new StatusBarInsetsListener4(this, 0));

		bottomNaviBg.setOnApplyWindowInsetsListener(new InsetsPaddingListener(2));

		bgLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));

		pageIcon.setTransitionName("Page Open in Icon");

		// A fixed fallback message is shown first and is hidden only once a request is sent or
		// cached data is applied.
		infoText.setVisibility(View.VISIBLE);
		infoText.setText("\ud83d\udeab \u09ae\u0995\u09cd\u0995\u09be \u09ae\u09a6\u09bf\u09a8\u09be\u09b0 \u09ad\u09bf\u09a1\u09bf\u0993 \u09a4\u09a5\u09cd\u09af \u09a8\u09c7\u0987");

		if (AppUtils.isNetworkConnected(getApplicationContext())) {

			try {
				// The endpoint address is kept Base64-encoded and decoded as UTF-8 just before the
				// request.
				String apiEncoded1 = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tb2trYS1tYWRpbmEtbGl2" +
				"ZS1hcGkvZ2V0aW5mby5waHA=";

				byte[] decodedBytes = android.util.Base64.decode(apiEncoded1, android.util.Base64.DEFAULT);
				String decodedString = new String(decodedBytes, "UTF-8");

				// mokka madina Live info API
				jsonDownloader.sendRequest(decodedString, "MOKKA_MODINA_LIVE_PHP", downloadCallback);

				// Hidden as soon as the request is queued, before any response arrives.
				infoText.setVisibility(View.GONE);

			} catch (Throwable e) {

				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);

				e.printStackTrace();

			}

		} else {
			// Offline with an absent or empty cached entry, nothing can be loaded, so only the
			// fixed message is shown.
			if (TextUtils.isEmpty(prefs.getString("MOKKA_MODINA_LIVE_PHP", ""))) {
				infoText.setVisibility(View.VISIBLE);
				infoText.setText("\ud83d\udeab \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8");
			} else {
				try {
					infoText.setVisibility(View.GONE);

					// The cached string is parsed into a string-keyed map; malformed JSON throws,
					// and the catch below shows the message again instead of calling loadLiveInfo.
					liveInfo = new Gson().fromJson(prefs.getString("MOKKA_MODINA_LIVE_PHP", ""),new StringMapTypeToken().getType());

					loadLiveInfo();

				} catch (Throwable e) {
					infoText.setVisibility(View.VISIBLE);
					infoText.setText("\ud83d\udeab \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8");
				}
			}
		}

		try {
			// Slider entries come from a file in app-private storage; if the file is missing, the
			// slider keeps its layout visibility and no timer is started.
			File file = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
			if (file.exists()) {
				slides = new Gson().fromJson(FileUtils.readFile(file.getAbsolutePath()), new StringObjectMapListTypeToken().getType());
				for (int i = 0; i < slides.size(); i++) {

					// A slide without a "kothay" key throws here; the outer catch absorbs it,
					// which ends the loop and skips the slider setup below.
					if (slides.get(i).get("kothay").toString().equals("MOKKA MADINA LIVE")) {

						filteredSlides.add(slides.get(i));

						// Each matching slide with non-empty notice text opens its own dialog, so
						// two such slides give two stacked dialogs; failures are caught per slide
						// and do not stop the loop.
						try {
							// Slider dialog
							String noticeTitle = slides.get(i).get("mNoticeTitle").toString();

							String noticeText = slides.get(i).get("mNoticeText").toString();

							String noticeLink = slides.get(i).get("mNoticeLink").toString();

							// An empty title falls back to a fixed title. With no link, the dialog
							// gets a single dismiss button. Otherwise it gets a link button, with
							// a fixed label when "mNoticeButton" is empty, plus a cancel button.
							if (!noticeText.isEmpty()) {
								if (noticeTitle .isEmpty()) {
									noticeTitle = "\u09a8\u09cb\u099f\u09bf\u09b6";
								}
								MaterialAlertDialogBuilder bottomNoticeDialog = new MaterialAlertDialogBuilder(this, 0);
								bottomNoticeDialog.setTitle(noticeTitle);
								bottomNoticeDialog.setMessage(noticeText);
								if (noticeLink.isEmpty()) {
									bottomNoticeDialog.setPositiveButton("\u0993\u0995\u09c7", new NoOpDialogListener());
								} else {
									String nntcBtn = slides.get(i).get("mNoticeButton").toString();
									if (nntcBtn.isEmpty()) {
										nntcBtn = "\u09aa\u09cd\u09b0\u09ac\u09c7\u09b6";
									}
									bottomNoticeDialog.setPositiveButton(nntcBtn, new NoticeLinkClickListener(this, noticeLink));
									bottomNoticeDialog.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new NoOpDialogListener());
								}
								bottomNoticeDialog.create().show();
							}
						} catch (Throwable e) {
							Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
							e.printStackTrace();
						}
					}
				}

				// With no matching slides, the slider is hidden and its background and text colour
				// are reset.
				if (filteredSlides.size() == 0) {
					sliderBg.setBackgroundResource(0);
					sliderText.setTextColor(Color.BLACK);
					sliderLayout.setVisibility(View.GONE);
				} else {
					sliderLayout.setVisibility(View.VISIBLE);
					sliderIndex = 0;
					try {
						sliderTask.cancel();
					} catch (Throwable e) {
						Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
						e.printStackTrace();
					}
					sliderTask = new MeccaMadinaNoticeTimerTask(this);
					// First run is immediate (delay 0), then one run every 5000 ms at a fixed rate
					// on the timer's own thread.
					timer.scheduleAtFixedRate(sliderTask, 0, 5000);
				}
			}
		} catch (Throwable e) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
			e.printStackTrace();
		}
	}

	/**
	 * Copies six keys from liveInfo into fields, using an empty string for any missing key. It
	 * then updates only the views whose value is non-empty, so a missing title or image leaves the
	 * layout's default in place. Values are taken with toString, so a non-string JSON value shows
	 * as its string form.
	 */
	public final void loadLiveInfo() {
		if (liveInfo.containsKey("mokkaLiveId")) {
			mokkaLiveId = liveInfo.get("mokkaLiveId").toString();
		} else {
			mokkaLiveId = "";
		}
		if (liveInfo.containsKey("mokkaTitle")) {
			mokkaTitleText = liveInfo.get("mokkaTitle").toString();
		} else {
			mokkaTitleText = "";
		}
		if (liveInfo.containsKey("mokkaImage")) {
			mokkaImageUrl = liveInfo.get("mokkaImage").toString();
		} else {
			mokkaImageUrl = "";
		}

		if (liveInfo.containsKey("modinaLiveId")) {
			modinaLiveId = liveInfo.get("modinaLiveId").toString();
		} else {
			modinaLiveId = "";
		}
		if (liveInfo.containsKey("modinaTitle")) {
			modinaTitleText = liveInfo.get("modinaTitle").toString();
		} else {
			modinaTitleText = "";
		}
		if (liveInfo.containsKey("modinaImage")) {
			modinaImageUrl = liveInfo.get("modinaImage").toString();
		} else {
			modinaImageUrl = "";
		}

		if (!TextUtils.isEmpty(mokkaTitleText)) {
			mokkaTitle.setText(mokkaTitleText);
		}
		if (!TextUtils.isEmpty(modinaTitleText)) {
			madinaTitle.setText(modinaTitleText);
		}
		if (!TextUtils.isEmpty(mokkaImageUrl)) {
			// Glide is bound to the application context, so the load follows the application's
			// lifecycle, not this activity's.
			Glide.with(getApplicationContext()).load(mokkaImageUrl).into(mokkaImage);
		}
		if (!TextUtils.isEmpty(modinaImageUrl)) {
			Glide.with(getApplicationContext()).load(modinaImageUrl).into(madinaImage);
		}
	}

	/**
	 * Rebuilds liveChannels with exactly two entries, Mecca first and Madina second, from the
	 * current fields. Called before loadLiveInfo has run, it stores empty IDs. liveVideoId and
	 * title are only passed on as the yt_id and title extras. The list type and two boolean flags
	 * are passed as fixed extras.
	 */
	public final void openLivePlayer(String liveVideoId, String title) {
		liveChannels.clear();

		HashMap<String, Object> mokkaMap = new HashMap<>();
		mokkaMap.put("videoID", mokkaLiveId);
		mokkaMap.put("videoTitle", mokkaTitleText);
		mokkaMap.put("imgLink", mokkaImageUrl);
		mokkaMap.put("channelName", "\u09ae\u0995\u09cd\u0995\u09be \u09b2\u09be\u0987\u09ad");
		mokkaMap.put("channelimageLink", "");
		liveChannels.add(mokkaMap);

		HashMap<String, Object> modinaMap = new HashMap<>();
		modinaMap.put("videoID", modinaLiveId);
		modinaMap.put("videoTitle", modinaTitleText);
		modinaMap.put("imgLink", modinaImageUrl);
		modinaMap.put("channelName", "\u09ae\u09a6\u09bf\u09a8\u09be \u09b2\u09be\u0987\u09ad");
		modinaMap.put("channelimageLink", "");
		liveChannels.add(modinaMap);

		Intent intent = new Intent(getApplicationContext(), YtVideoViewActivity.class);
		intent.putExtra("yt_id", liveVideoId);
		intent.putExtra("title", title);
		intent.putExtra("list_type", "MECCA_MADINA");
		intent.putExtra("all_video", false);
		intent.putExtra("is_live_video", true);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer discards the slider task's scheduled runs, so nothing fires after
		// the activity is gone.
		timer.cancel();
		super.onDestroy();
	}

}
