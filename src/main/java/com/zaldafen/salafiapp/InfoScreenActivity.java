/*
 * Builds an info screen that shows the app version, contact and policy links, and a rotating strip
 * of notices. On create, views are bound and listeners attached, then app info is either requested
 * over the network or, when offline, restored from a JSON string cached in shared preferences.
 * saveAppInfoToPrefs copies known info fields into separate preference keys and fills the link
 * texts from them. Notices come from a JSON file in internal storage: items whose "kothay" value
 * matches this build get a dialog each and feed a NoticeRotationTask run every 5000 ms on a timer
 * that onDestroy cancels.
 */
package com.zaldafen.salafiapp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import unnamed.InsetsPaddingListener;
import unnamed.CloseClickListener;
import unnamed.AppUtils;
import unnamed.OpenSocialClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.NoticeLinkClickListener;
import unnamed.FileUtils;

public class InfoScreenActivity extends AppCompatActivity {

	/**
	 * Single timer for the slide rotation; it is cancelled in onDestroy, after which a
	 * java.util.Timer cannot schedule new tasks.
	 */
	public final Timer _timer = new Timer();
	public static final int INITIAL_INDEX = 0;

	public LinearLayout bgLayout;
	public LinearLayout statusBarLayout;
	public LinearLayout bottomNaviLayout;
	public ImageView pageIcon;
	public ImageView closeButton;
	public MaterialCardView openSocialCard;
	public TextView webText;
	public TextView helpLinkText;
	public TextView emailText;
	public TextView privacyText;
	public TextView termsText;
	public TextView licencesText;
	public LinearLayout sliderBgLayout;
	public TextView sliderText;
	public ImageView socialIcon;
	public TextView versionText;
	public LinearLayout sliderLayout;
	
	/**
	 * Index into matchedSlides for the rotation; reset to INITIAL_INDEX each time a new rotation
	 * task is started.
	 */
	public int sliderPosition = 0;

	/**
	 * Holds only the slides whose "kothay" key matches the current build; an empty list hides the
	 * slider.
	 */
	public final ArrayList<HashMap<String, Object>> matchedSlides = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> sliderItems = new ArrayList<>();
	public NoticeRotationTask sliderTask;
	public SharedPreferences prefs;

	/**
	 * Parsed app info keyed by field name; stays empty unless the offline cache is present or it
	 * is filled elsewhere.
	 */
	public HashMap<String, Object> appInfo = new HashMap<>();
	public HttpRequestClient appInfoFetcher;
	public AppInfoCallback appInfoCallback;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_screen);
		initialize();
		initializeLogic();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the scheduled slide rotation so the task no longer runs after the activity is
		// gone.
		_timer.cancel();
	}

	private void initialize() {
		bgLayout = findViewById(R.id.linear_bg);
		statusBarLayout = findViewById(R.id.linear_status_bar);
		LinearLayout bgContentLayout = findViewById(R.id.linear_bg_content);
		bottomNaviLayout = findViewById(R.id.linear_bottomNavi_bg);
		LinearLayout appBarLayout = findViewById(R.id.linear_appBar);
		pageIcon = findViewById(R.id.imageview_page_icon);
		LinearLayout appBarTextBgLayout = findViewById(R.id.linear_appBar_text_bg);
		closeButton = findViewById(R.id.imageview_btn_close);
		TextView pageTitleText = findViewById(R.id.textview_page_title);
		TextView pageSubTitleText = findViewById(R.id.textview_page_subtitle);
		ScrollView pageScrollView = findViewById(R.id.scrollView_page);
		LinearLayout scrollBgLayout = findViewById(R.id.linear_bg_scroll_page);
		LinearLayout appInfoLayout = findViewById(R.id.linear_appinfo);
		LinearLayout mainLayout = findViewById(R.id.linear2);
		sliderLayout = findViewById(R.id.linear_slider);
		TextView appDescriptionText = findViewById(R.id.textview_app_shorts_description);
		TextView ctgSupportText = findViewById(R.id.textview_ctg_support);
		webText = findViewById(R.id.textview_app_web);
		helpLinkText = findViewById(R.id.textview_app_web_help);
		emailText = findViewById(R.id.textview_support_email);
		openSocialCard = findViewById(R.id.cardview_open_social);
		TextView tncHeaderText = findViewById(R.id.textview9);
		privacyText = findViewById(R.id.textview_privacy_and_policy);
		termsText = findViewById(R.id.textview_terms_and_condition);
		TextView licenceHeaderText = findViewById(R.id.textview13);
		licencesText = findViewById(R.id.textview_licences);
		MaterialCardView appIconCard = findViewById(R.id.cardview_app_icon);
		TextView appNameText = findViewById(R.id.textview_app_name);
		versionText = findViewById(R.id.textview_version);
		ImageView appIconImage = findViewById(R.id.imageview_app_icon);
		MaterialCardView sliderCard = findViewById(R.id.cardview_slider);
		sliderBgLayout = findViewById(R.id.linear_slider_bg);
		sliderText = findViewById(R.id.textview_slider);
		LinearLayout socialBgLayout = findViewById(R.id.linear3);
		socialIcon = findViewById(R.id.imageview_social);
		LinearLayout endSpacerLayout = findViewById(R.id.linear4);
		TextView thanksText = findViewById(R.id.textview15);
		TextView daayiyaText = findViewById(R.id.textview16);

		// The client is created here so initializeLogic can use it; the callback object is built a
		// few lines below and passed with each request.
		appInfoFetcher = new HttpRequestClient(InfoScreenActivity.this);
		prefs = getSharedPreferences("App Data", Activity.MODE_PRIVATE);

		closeButton.setOnClickListener(new CloseClickListener(this));

		openSocialCard.setOnClickListener(new OpenSocialClickListener(this));

		appInfoCallback = new AppInfoCallback(this);

		FirebaseApp.initializeApp(this);
	}

	private void initializeLogic() {

		// Each view gets an insets listener with its own integer argument, so the padding it
		// applies differs per view.
		statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));

		bottomNaviLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));

		bgLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
		pageIcon.setTransitionName("Page Open in Icon");

		// For example, version name "1.2" and build code 12 give "Version: 1.2 (12)"; the cast to
		// long drops any fractional part before formatting.
		versionText.setText("Version: " + SalafiApp.app_build_version_name + " (" + String.valueOf((long) SalafiApp.app_build_code) + ")");

		if (AppUtils.isNetworkConnected(getApplicationContext())) {
			try {
				// Decodes a Base64 string as UTF-8 and sends it with the tag "APP_INFO_PHP", the
				// same key the offline branch reads from preferences.
				String decodedValue = new String(Base64.decode("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9zYWxhZmlhcHAtaW5mby1hcGkvYXBwaW5mby5w\naHA=", Base64.DEFAULT), "UTF-8");
				appInfoFetcher.sendRequest(decodedValue, "APP_INFO_PHP", appInfoCallback);
			} catch (Throwable e) {
				// Any failure while decoding or sending is only logged, so the screen still loads
				// with its default texts.
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
				e.printStackTrace();
			}

		} else {
			// Offline and without a cached entry, appInfo stays empty and saveAppInfoToPrefs is
			// not called, so the link texts keep their layout values.
			if (prefs.contains("APP_INFO_PHP")) {
				appInfo = new Gson().fromJson(prefs.getString("APP_INFO_PHP", ""), new TypeToken<HashMap<String, Object>>(){}.getType());
				saveAppInfoToPrefs();
			}
		}
		try {
			// The key slides must match, e.g. build code 12 gives "APP INFO : 12".
			String currentAppKey = "APP INFO" + " : " + String.valueOf((long) SalafiApp.app_build_code);

			File sliderDataFile = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
			// Without the slider file, nothing else in this block runs and sliderLayout keeps its
			// layout visibility.
			if (sliderDataFile.exists()) {

				String sliderJsonContent = FileUtils.readFile(sliderDataFile.getAbsolutePath());
				sliderItems = new Gson().fromJson(sliderJsonContent, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

				for (int itemIndex = 0; itemIndex < sliderItems.size(); itemIndex++) {

					// An item with no "kothay" entry throws here; the outer handler catches it and
					// the loop ends for all remaining items.
					if (sliderItems.get(itemIndex).get("kothay").toString().equals(currentAppKey)) {
						matchedSlides.add(sliderItems.get(itemIndex));

						// A notice item lacking any of the title, text or link keys throws here
						// and is skipped by the inner handler, but stays in matchedSlides for
						// rotation.
						try {
							String noticeTitle = sliderItems.get(itemIndex).get("mNoticeTitle").toString();
							String noticeMessage = sliderItems.get(itemIndex).get("mNoticeText").toString();
							String noticeLink = sliderItems.get(itemIndex).get("mNoticeLink").toString();

							// A dialog opens only for items with a non-empty message; an empty
							// title falls back to a fixed default title.
							if (!noticeMessage.isEmpty()) {
								if (noticeTitle.isEmpty()) {
									noticeTitle = "নোটিশ";
								}

								MaterialAlertDialogBuilder noticeDialogBuilder = new MaterialAlertDialogBuilder(InfoScreenActivity.this, 0);
								noticeDialogBuilder.setTitle(noticeTitle);
								noticeDialogBuilder.setMessage(noticeMessage);

								// Without a link, the dialog has a single dismiss button; with a
								// link, the positive button opens it through
								// NoticeLinkClickListener and a negative button dismisses.
								if (noticeLink.isEmpty()) {
									noticeDialogBuilder.setPositiveButton("ওকে", new NoOpDialogListener());
								} else {
									String noticeButtonText = "প্রবেশ";
									// "mNoticeButton" is read only when a link exists, so items
									// without a link need not carry it.
									String customButtonText = sliderItems.get(itemIndex).get("mNoticeButton").toString();

									if (!customButtonText.isEmpty()) {
										noticeButtonText = customButtonText;
									}

									noticeDialogBuilder.setPositiveButton(noticeButtonText, new NoticeLinkClickListener(InfoScreenActivity.this, noticeLink));

									noticeDialogBuilder.setNegativeButton("বাতিল", new NoOpDialogListener());
								}

								// One dialog is shown per matching item with a message, so several
								// matches stack several dialogs.
								noticeDialogBuilder.create().show();
							}

						} catch (Throwable noticeException) {
							Log.e("NO_EXCEPTION_ERROR", "Unexpected error", noticeException);
							noticeException.printStackTrace();
						}
					}
				}

				// With no matching slides, the slider background and text colour are reset and the
				// whole slider row is hidden.
				if (matchedSlides.size() == 0) {
					sliderBgLayout.setBackgroundResource(0);
					sliderText.setTextColor(0xFF000000);
					sliderLayout.setVisibility(View.GONE);
				} else {
					sliderLayout.setVisibility(View.VISIBLE);
					sliderPosition = INITIAL_INDEX;

					try {
						// Cancels any earlier rotation task before a new one is made; a failure
						// here is logged and does not stop the new task from being scheduled.
						sliderTask.cancel();
					} catch (Throwable cancelException) {
						Log.e("NO_EXCEPTION_ERROR", "Unexpected error", cancelException);
						cancelException.printStackTrace();
					}

					sliderTask = new NoticeRotationTask(this);
					// First run is immediate (delay 0), then repeats every 5000 ms at a fixed rate
					// on the shared timer.
					_timer.scheduleAtFixedRate(sliderTask, 0, 5000);
				}
			}

		} catch (Throwable sliderLoadException) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", sliderLoadException);
			sliderLoadException.printStackTrace();
		}
	}
	
	
	/**
	 * Writes thirteen appInfo fields to preferences, using "0" as the default for the disable,
	 * update code and cancelable flags and an empty string for the others. Each value is committed
	 * on its own, synchronously. The text views are then set from the stored values, so missing
	 * keys in appInfo overwrite earlier stored values with these defaults.
	 */
	public final void saveAppInfoToPrefs() {
	    prefs.edit().putString("appDisable",
	            appInfo.containsKey("appDisable") ? appInfo.get("appDisable").toString() : "0").commit();

	    prefs.edit().putString("appLink",
	            appInfo.containsKey("appLink") ? appInfo.get("appLink").toString() : "").commit();

	    prefs.edit().putString("appUpdateCode",
	            appInfo.containsKey("appUpdateCode") ? appInfo.get("appUpdateCode").toString() : "0").commit();

	    prefs.edit().putString("appUpdateText",
	            appInfo.containsKey("appUpdateText") ? appInfo.get("appUpdateText").toString() : "").commit();

	    prefs.edit().putString("appUpdateCancelable",
	            appInfo.containsKey("appUpdateCancelable") ? appInfo.get("appUpdateCancelable").toString() : "0").commit();

	    prefs.edit().putString("appWebsite",
	            appInfo.containsKey("appWebsite") ? appInfo.get("appWebsite").toString() : "").commit();

	    prefs.edit().putString("appPrivacyLink",
	            appInfo.containsKey("appPrivacyLink") ? appInfo.get("appPrivacyLink").toString() : "").commit();

	    prefs.edit().putString("appTermsLink",
	            appInfo.containsKey("appTermsLink") ? appInfo.get("appTermsLink").toString() : "").commit();

	    prefs.edit().putString("appHelpLink",
	            appInfo.containsKey("appHelpLink") ? appInfo.get("appHelpLink").toString() : "").commit();

	    prefs.edit().putString("appLicencesLink",
	            appInfo.containsKey("appLicencesLink") ? appInfo.get("appLicencesLink").toString() : "").commit();

	    prefs.edit().putString("email",
	            appInfo.containsKey("email") ? appInfo.get("email").toString() : "").commit();

	    prefs.edit().putString("phoneNumber",
	            appInfo.containsKey("phoneNumber") ? appInfo.get("phoneNumber").toString() : "").commit();

	    prefs.edit().putString("whatsappLink",
	            appInfo.containsKey("whatsappLink") ? appInfo.get("whatsappLink").toString() : "").commit();

	    // Website
	    if (!TextUtils.isEmpty(prefs.getString("appWebsite", ""))) {
	        // Each label is updated only when its stored value is non-empty; the same decoded
	        // prefix string is removed from every value before display.
	        webText.setText("🌐 ওয়েবসাইট: " + prefs.getString("appWebsite", "")
	                .replace(AppUtils.decodeBase64("aHR0cHM6Ly8="), ""));
	    }

	    // Privacy Link
	    if (!TextUtils.isEmpty(prefs.getString("appPrivacyLink", ""))) {
	        privacyText.setText("গোপনীয়তা এবং নীতি (Privacy & Policy): \n" +
	                prefs.getString("appPrivacyLink", "")
	                        .replace(AppUtils.decodeBase64("aHR0cHM6Ly8="), ""));
	    }

	    // Terms Link
	    if (!TextUtils.isEmpty(prefs.getString("appTermsLink", ""))) {
	        termsText.setText("শর্তাবলী (Terms & Conditions): \n" +
	                prefs.getString("appTermsLink", "")
	                        .replace(AppUtils.decodeBase64("aHR0cHM6Ly8="), ""));
	    }

	    // Help / Support
	    if (!TextUtils.isEmpty(prefs.getString("appHelpLink", ""))) {
	        helpLinkText.setText("🌐 সাপোর্ট: " + prefs.getString("appHelpLink", "")
	                .replace(AppUtils.decodeBase64("aHR0cHM6Ly8="), ""));
	    }

	    // Licences
	    if (!TextUtils.isEmpty(prefs.getString("appLicencesLink", ""))) {
	        licencesText.setText("ওপেন সোর্স লাইসেন্স (Open Source Licence): \n" +
	                prefs.getString("appLicencesLink", "")
	                        .replace(AppUtils.decodeBase64("aHR0cHM6Ly8="), ""));
	    }

	    // Email
	    if (!TextUtils.isEmpty(prefs.getString("email", ""))) {
	        // The email value goes through the same prefix removal as the links, so an address
	        // without that prefix is shown unchanged.
	        emailText.setText("✉️ মেইল: " + prefs.getString("email", "")
	                .replace(AppUtils.decodeBase64("aHR0cHM6Ly8="), ""));
	    }
	}

}
