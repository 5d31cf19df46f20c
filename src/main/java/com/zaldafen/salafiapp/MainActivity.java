/*
 * Builds the app's home screen: it binds the layout's cards to click listeners, starts a
 * one-second clock task on a shared Timer, and pulls four remote data sets (looping slider, notice
 * list, app info, content update codes) through HttpRequestClient when the device is online, or
 * falls back to cached files and SharedPreferences when it is not. Results arrive in
 * MainActivityResponseHandler and the loader tasks, which call back into the public fields and
 * methods here, such as allNotices with showNotices and appInfo with saveAppInfo. The update flow
 * compares stored version codes with SalafiApp.app_build_code and opens a full-screen dialog that
 * downloads and installs the package. The prayer-time entry point chooses between device location,
 * stored coordinates and manual entry based on permissions and the TIME_METHOD preference.
 */
package com.zaldafen.salafiapp;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.AppUtils;
import unnamed.BackendSetting;
import unnamed.BooksClickListener;
import unnamed.HadithClickListener;
import unnamed.InfoClickListener;
import unnamed.InitialDataListener;
import unnamed.LocationFallback;
import unnamed.LocationTimeoutTask;
import unnamed.LocationUpdateListener;
import unnamed.MadrasahClickListener;
import unnamed.MasalaClickListener;
import unnamed.MeccaLiveClickListener;
import unnamed.MosqueMapClickListener;
import unnamed.NotificationOpenClickListener;
import unnamed.InsetsPaddingListener;
import unnamed.PermissionRationaleListener;
import unnamed.PermissionUtils;
import unnamed.PrayDuaOpenListener;
import unnamed.QiblaClickListener;
import unnamed.QuranClickListener;
import unnamed.RefreshClickListener;
import unnamed.SalatTimeClickListener;
import unnamed.ShareAppClickListener;
import unnamed.SocialContactClickListener;
import unnamed.SupportClickListener;
import unnamed.VideosClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Most fields are public because the listener, callback and loader classes built with `this` read
 * and write them directly, so renaming or narrowing a field affects those classes as well.
 */
public class MainActivity extends AppCompatActivity {
	
	public static final int DEFAULT_INDEX = 0;
	/**
	 * One Timer runs both the clock task and the notice slider task, and onDestroy cancels it,
	 * which stops both together.
	 */
	public final Timer timer = new Timer();
	/**
	 * This reference is created when the instance is constructed, before onCreate runs, and the
	 * same reference is used to add and later remove childListener so the pair stays matched.
	 */
	public final DatabaseReference salafiAppRef = FirebaseDatabase.getInstance().getReference("salafi_app");
	
	public LinearLayout navigatorSafeArea;
	public LinearLayout statusBarSafeArea;
	public TextView dateArabic;
	public TextView dateEnglish;
	public TextView dateBnWithSession;
	public TextView weekArBn;
	public TextView timeOnly;
	public TextView timeInfo;
	public LinearLayout sliderBg;
	public TextView sliderText;
	public MaterialCardView cardRefreshOption;
	public MaterialCardView cardNotification;
	public ImageView imageNotification;
	public TextView notificationCount;
	public MaterialCardView cardQuran;
	public MaterialCardView cardSalatTime;
	public MaterialCardView cardHadith;
	public ImageView imageHadith;
	public MaterialCardView cardDua;
	public MaterialCardView cardBooks;
	public MaterialCardView cardVideos;
	public ImageView imageQuran;
	public ImageView imageDua;
	public ImageView imageBook;
	public ImageView imageVideo;
	public MaterialCardView cardSalafiMadrasah;
	public MaterialCardView cardMasala;
	public MaterialCardView cardSadka;
	public ImageView imageSalafiMadrasah;
	public ImageView imageMasala;
	public ImageView imageSadka;
	public MaterialCardView cardQiblaCompass;
	public MaterialCardView cardNearbyMosjid;
	public MaterialCardView cardMakkaMadinaLive;
	public ImageView imageQiblaCompass;
	public ImageView imageMeccaMadinaLive;
	public MaterialCardView cardInfo;
	public MaterialCardView cardSocialContact;
	public MaterialCardView cardShareApp;
	public ImageView imageInfo;
	public ImageView imageSocial;
	public BackgroundImageLayout backgroundLayout;
	/**
	 * Kept in a field so onCreate can cancel an earlier task before scheduling a new one on the
	 * shared timer.
	 */
	public ClockTask clockTask;
	/**
	 * Created and shown by requestLocation before the location request starts; it is not
	 * cancelable by the user, so it has to be closed by code that holds this field.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Held so onDestroy can detach the listener; if it were not kept, the child-event listener
	 * would stay attached to salafiAppRef after the screen is gone.
	 */
	private AppUpdateChildListener childListener;

	/**
	 * Index of the next home notice the slider will show. It is a double but is always cast to int
	 * before use, and it wraps to 0 once it passes the last item.
	 */
	public double sliderIndex = 0;
	/**
	 * A single client instance is shared by the four startup requests; each request is told apart
	 * only by the tag string passed with it.
	 */
	public HttpRequestClient dataFetcher;
	/**
	 * Every startup request reports to this same handler, which receives the tag so it can tell
	 * which data set came back.
	 */
	public MainActivityResponseHandler fetchCallback;
	public SharedPreferences prefs;
	/**
	 * Filled either by the app-info request's handler or, offline, by parsing the cached JSON
	 * string; saveAppInfo copies its entries into prefs.
	 */
	public HashMap<String, Object> appInfo = new HashMap<>();
	public FirebaseAnalytics analytics;
	/**
	 * Replaced every time showNotices schedules a rotation; the previous task is cancelled first
	 * so two rotations never advance the same index.
	 */
	public TimerTask noticeTask;
	public String currentText = "";
	/**
	 * Expected to hold "video", "masala" and "books" entries whose string values parse as
	 * integers.
	 */
	public HashMap<String, Object> contentUpdateCodes = new HashMap<>();
	/**
	 * The full notice list as delivered; showNotices keeps only entries whose "kothay" value is
	 * "SALAFI HOME".
	 */
	public ArrayList<HashMap<String, Object>> allNotices = new ArrayList<>();
	/**
	 * Final, so the slider task and showNotices always share the same list object; showNotices
	 * appends to it but does not clear it.
	 */
	public final ArrayList<HashMap<String, Object>> homeNotices = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> pendingItems = new ArrayList<>();
	public ArrayList<String> names = new ArrayList<>();

	/**
	 * Ordering matters in this method: prefs and dataFetcher have to exist before any request or
	 * cached read, the listeners are attached before data starts arriving, and checkAppUpdate runs
	 * last so it sees whatever prefs already hold. Each network branch is guarded by a
	 * connectivity check, and each offline branch reads a cached copy stored under the same tag
	 * name.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Draws content behind the system bars with a dark scrim; the safe-area views below then
		// pad themselves from window insets so content is not covered.
		EdgeToEdge.enable(this, SystemBarStyle.dark(EdgeToEdge.getDefaultDarkScrim()));
		setContentView(R.layout.main);


		Dialog customNoticeDialog = new Dialog(this);
		// Only views kept in fields are used after onCreate; the local variables here are looked
		// up and then not referenced again.
		backgroundLayout = findViewById(R.id.linear_img_bg);
		LinearLayout contentBg = findViewById(R.id.linear_content_bg);
		navigatorSafeArea = findViewById(R.id.linear_navigator_safe_area);
		LinearLayout topThingsBg = findViewById(R.id.linear_top_things_bg);
		statusBarSafeArea = findViewById(R.id.linear_statusBar_safe_area);
		LinearLayout toolsTimes = findViewById(R.id.linear_tools_times);
		LinearLayout linear4 = findViewById(R.id.linear4);
		LinearLayout linear5 = findViewById(R.id.linear5);
		dateArabic = findViewById(R.id.textview_date_ar);
		dateEnglish = findViewById(R.id.textview_date_en);
		dateBnWithSession = findViewById(R.id.textview_date_bn_with_session);
		weekArBn = findViewById(R.id.textview_week_ar_bn);
		
		MaterialCardView cardTime = findViewById(R.id.cardview_time);
		LinearLayout clockBg = findViewById(R.id.linear_clock_bg);
		timeOnly = findViewById(R.id.textview_only_time);
		timeInfo = findViewById(R.id.textview_time_info);
		NestedScrollView contentScroll = findViewById(R.id.vscroll_content);
		LinearLayout contents = findViewById(R.id.linear_contents);
		LinearLayout bgScroll = findViewById(R.id.linear_bg_scroll);
		MaterialCardView sliderCard = findViewById(R.id.cardview_slider);
		LinearLayout linear63 = findViewById(R.id.linear63);
		LinearLayout moreBtns = findViewById(R.id.linear_more_btns);
		LinearLayout linear22 = findViewById(R.id.linear22);
		LinearLayout linearOne = findViewById(R.id.linear_1);
		LinearLayout linear20 = findViewById(R.id.linear20);
		LinearLayout linear23 = findViewById(R.id.linear23);
		LinearLayout linear29 = findViewById(R.id.linear29);
		LinearLayout linear30 = findViewById(R.id.linear30);
		LinearLayout linear37 = findViewById(R.id.linear37);
		LinearLayout moreOption = findViewById(R.id.linear_more_option);
		sliderBg = findViewById(R.id.linear_slider_bg);
		sliderText = findViewById(R.id.textview_slider);
		cardRefreshOption = findViewById(R.id.cardview_refresh_option);
		cardNotification = findViewById(R.id.cardview_notification);
		LinearLayout linear38 = findViewById(R.id.linear38);
		ImageView refreshIcon = findViewById(R.id.imageview_refresh_icon);
		TextView refreshText = findViewById(R.id.textview_refresh_option);
		LinearLayout linear40 = findViewById(R.id.linear40);
		imageNotification = findViewById(R.id.imageview_notification);
		TextView notificationText = findViewById(R.id.textview_notification);
		CardView noticeCountCard = findViewById(R.id.cardview_notic_count);
		notificationCount = findViewById(R.id.textview_notfication_count);
		cardQuran = findViewById(R.id.cardview_quran);
		LinearLayout linear2 = findViewById(R.id.linear2);
		cardSalatTime = findViewById(R.id.cardview_salatTime);
		LinearLayout linear6 = findViewById(R.id.linear6);
		cardHadith = findViewById(R.id.cardview_hadith);
		LinearLayout linear1 = findViewById(R.id.linear1);
		imageHadith = findViewById(R.id.imageview1);
		TextView textview6 = findViewById(R.id.textview6);
		LinearLayout linear3 = findViewById(R.id.linear3);
		ImageView salatTimeIcon = findViewById(R.id.imageview_salat_time);
		TextView textview7 = findViewById(R.id.textview7);
		LinearLayout linear8 = findViewById(R.id.linear8);
		imageQuran = findViewById(R.id.imageview3);
		TextView textview8 = findViewById(R.id.textview8);
		cardDua = findViewById(R.id.cardview_dua);
		LinearLayout linear24 = findViewById(R.id.linear24);
		cardBooks = findViewById(R.id.cardview_books);
		LinearLayout linear25 = findViewById(R.id.linear25);
		cardVideos = findViewById(R.id.cardview_videos);
		LinearLayout linear26 = findViewById(R.id.linear26);
		imageDua = findViewById(R.id.imageview_dua);
		TextView textview9 = findViewById(R.id.textview9);
		LinearLayout linear27 = findViewById(R.id.linear27);
		imageBook = findViewById(R.id.imageview_book);
		TextView textview10 = findViewById(R.id.textview10);
		LinearLayout linear28 = findViewById(R.id.linear28);
		imageVideo = findViewById(R.id.imageview_video);
		TextView textview11 = findViewById(R.id.textview11);
		cardSalafiMadrasah = findViewById(R.id.cardview_salafi_madrasah);
		LinearLayout linear31 = findViewById(R.id.linear31);
		cardMasala = findViewById(R.id.cardview_masala);
		LinearLayout linear32 = findViewById(R.id.linear32);
		cardSadka = findViewById(R.id.cardview_sadka);
		LinearLayout linear33 = findViewById(R.id.linear33);
		imageSalafiMadrasah = findViewById(R.id.imageview_salafi_madrasah);
		TextView textview12 = findViewById(R.id.textview12);
		LinearLayout linear34 = findViewById(R.id.linear34);
		imageMasala = findViewById(R.id.imageview_mas_ala);
		TextView textview13 = findViewById(R.id.textview13);
		LinearLayout linear35 = findViewById(R.id.linear35);
		imageSadka = findViewById(R.id.imageview_sadka);
		TextView textview14 = findViewById(R.id.textview14);
		LinearLayout linear43 = findViewById(R.id.linear43);
		LinearLayout linear49 = findViewById(R.id.linear49);
		LinearLayout linear57 = findViewById(R.id.linear57);
		cardQiblaCompass = findViewById(R.id.cardview_qibla_compass);
		LinearLayout linear44 = findViewById(R.id.linear44);
		cardNearbyMosjid = findViewById(R.id.cardview_nearby_mosjid);
		LinearLayout linear45 = findViewById(R.id.linear45);
		cardMakkaMadinaLive = findViewById(R.id.cardview_makka_madina_live);
		LinearLayout linear46 = findViewById(R.id.linear46);
		imageQiblaCompass = findViewById(R.id.imageview_qibla_compass);
		TextView textview17 = findViewById(R.id.textview17);
		LinearLayout linear47 = findViewById(R.id.linear47);
		ImageView imageview13 = findViewById(R.id.imageview13);
		TextView textview18 = findViewById(R.id.textview18);
		LinearLayout linear48 = findViewById(R.id.linear48);
		imageMeccaMadinaLive = findViewById(R.id.imageview_mecca_madina_live);
		TextView textview19 = findViewById(R.id.textview19);
		cardInfo = findViewById(R.id.cardview_info);
		LinearLayout linear58 = findViewById(R.id.linear58);
		cardSocialContact = findViewById(R.id.cardview_social_contact);
		LinearLayout linear59 = findViewById(R.id.linear59);
		cardShareApp = findViewById(R.id.cardview_share_app);
		LinearLayout linear60 = findViewById(R.id.linear60);
		imageInfo = findViewById(R.id.imageview_info);
		TextView textview23 = findViewById(R.id.textview23);
		LinearLayout linear61 = findViewById(R.id.linear61);
		imageSocial = findViewById(R.id.imageview_social);
		TextView textview24 = findViewById(R.id.textview24);
		LinearLayout linear62 = findViewById(R.id.linear62);
		ImageView shareIcon = findViewById(R.id.imageview_share);
		TextView textview25 = findViewById(R.id.textview25);


		// Created before any of the sendRequest calls below; prefs is opened next because the
		// offline branches and checkAppUpdate read from it.
		dataFetcher = new HttpRequestClient(this);
		prefs = getSharedPreferences("App Data", MODE_PRIVATE);

		// Each card gets its own listener object that holds this activity, so the click handling
		// itself lives in those classes.
		cardRefreshOption.setOnClickListener(new RefreshClickListener(this));

		cardNotification.setOnClickListener(new NotificationOpenClickListener(this));

		cardQuran.setOnClickListener(new QuranClickListener(this));

		cardSalatTime.setOnClickListener(new SalatTimeClickListener(this));

		cardHadith.setOnClickListener(new HadithClickListener(this));

		cardDua.setOnClickListener(new PrayDuaOpenListener(this));

		cardBooks.setOnClickListener(new BooksClickListener(this));

		cardVideos.setOnClickListener(new VideosClickListener(this));

		cardSalafiMadrasah.setOnClickListener(new MadrasahClickListener(this));

		cardMasala.setOnClickListener(new MasalaClickListener(this));

		cardSadka.setOnClickListener(new SupportClickListener(this));

		cardQiblaCompass.setOnClickListener(new QiblaClickListener(this));

		cardNearbyMosjid.setOnClickListener(new MosqueMapClickListener(this));

		cardMakkaMadinaLive.setOnClickListener(new MeccaLiveClickListener(this));

		cardInfo.setOnClickListener(new InfoClickListener(this));

		cardSocialContact.setOnClickListener(new SocialContactClickListener(this));

		cardShareApp.setOnClickListener(new ShareAppClickListener(this));

		// The response handler is built before any request is sent, and the child-event listener
		// is attached right away so update changes under salafi_app reach the screen while it is
		// alive.
		fetchCallback = new MainActivityResponseHandler(this);
		childListener = new AppUpdateChildListener(this);
		salafiAppRef.addChildEventListener(childListener);

		FirebaseApp.initializeApp(this);
		// Logs a manual screen_view event with a fixed screen name and class, plus a Crashlytics
		// breadcrumb marking that the activity was created.
		analytics = FirebaseAnalytics.getInstance(this);
		Bundle parameters = new Bundle();
		parameters.putString("screen_name", "Main Activity");
		parameters.putString("screen_class", "MainActivity");
		analytics.logEvent("screen_view", parameters);
		FirebaseCrashlytics.getInstance().log("MainActivity created");
		String hiddendata = AppUtils.decodeBase64("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC90aW1lLW9mZnNldC1hcGkvZ2V0LXRpbWUtb2Zmc2V0LnBocA==");
		// Only when online; the request runs asynchronously on OkHttp's thread pool, and its
		// result is handled by TimeOffsetCallback. Nothing here waits for it.
		if (AppUtils.isNetworkConnected(getApplicationContext())) {
			OkHttpClient client = new OkHttpClient();
			Request.Builder requestBuilder = new Request.Builder();
			// The decoded string goes through BackendSetting.apply before it is used as the
			// request URL, so that method has the last word on the final address.
			requestBuilder.url(BackendSetting.apply(hiddendata));
			requestBuilder.get();
			Request request = requestBuilder.build();
			client.newCall(request).enqueue(new TimeOffsetCallback(this));
		}


		// A failure to set the background image is logged and does not stop the rest of onCreate.
		try {

			backgroundLayout.setBackgroundImage(R.drawable.image_design_pic);
		} catch (Throwable t) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
			t.printStackTrace();
		}


		// Sets the visible flag, which clears any earlier system UI visibility flags on the decor
		// view.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

		// The status-bar area, the navigation area and the decor view each get their own insets
		// listener, configured by a different constructor argument.
		statusBarSafeArea.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));

		navigatorSafeArea.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));

		getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));

		// clockTask is null on a fresh instance, so on first creation this call throws and the
		// catch logs it; in either case a new task is then created below.
		try {
			clockTask.cancel();
		} catch (Throwable t) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
			t.printStackTrace();
		}

		clockTask = new ClockTask(this);
		// First tick fires immediately (delay 0) and then once every 1000 ms, all on the Timer's
		// background thread.
		timer.scheduleAtFixedRate(clockTask, 0, 1000);

		// Slider data: online, it is fetched under the LOOPING_SLIDER tag; offline, it is loaded
		// from the file of that name, if one exists, on a background thread.
		if (AppUtils.isNetworkConnected(getApplicationContext())) {
			try {
				String byteStr = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9zbGlkZXItYXBpL2xvb3Bpbmctc2xpZGVyLnBo\ncA==";
				// Base64.DEFAULT tolerates the embedded newline in the encoded string, so
				// splitting the string across a newline does not change the decoded result.
				byte[] bytes = Base64.decode(byteStr, Base64.DEFAULT);
				dataFetcher.sendRequest(new String(bytes, "UTF-8"), "LOOPING_SLIDER", fetchCallback);
			} catch (Throwable t) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
				t.printStackTrace();
			}
		} else {
			// Nothing is shown offline when the cache file is missing; the slider keeps its layout
			// default until showNotices runs.
			File file = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
			if (file.exists()) {
				// A new single-thread executor reads and parses the file away from the main
				// thread, and the handler bound to the main looper lets the loader post its UI
				// updates back there.
				Executor executor = Executors.newSingleThreadExecutor();
				Handler mainThreadHandler = new Handler(Looper.getMainLooper());
				executor.execute(new JsonFileLoader(this, file, mainThreadHandler));
			}
		}

		// Notice list: online, it is fetched under NOTIFICATION_LIST; offline, the cached file of
		// that name goes to NotificationCountLoader using the same background-thread and
		// main-handler pattern.
		if (AppUtils.isNetworkConnected(getApplicationContext())) {
			try {
				String byteStr = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9ub3RpY2UtYXBpL2dldC1ub3RpY2UucGhw";
				byte[] bytes = Base64.decode(byteStr, Base64.DEFAULT);
				dataFetcher.sendRequest(new String(bytes, "UTF-8"), "NOTIFICATION_LIST", fetchCallback);
			} catch (Throwable t) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
				t.printStackTrace();
			}
		} else {
			File file = new File(getApplicationContext().getFilesDir(), "NOTIFICATION_LIST");
			if (file.exists()) {
				Executor executor = Executors.newSingleThreadExecutor();
				Handler mainThreadHandler = new Handler(Looper.getMainLooper());
				executor.execute(new NotificationCountLoader(this, file, mainThreadHandler));
			}
		}

		// App info: online, the result arrives at the callback under APP_INFO_PHP; offline, the
		// cached JSON string stored in prefs under that key is parsed into appInfo and applied at
		// once.
		if (AppUtils.isNetworkConnected(getApplicationContext())) {
			try {
				String byteStr = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9zYWxhZmlhcHAtaW5mby1hcGkvYXBwaW5mby5w\naHA=";
				byte[] bytes = Base64.decode(byteStr, Base64.DEFAULT);
				dataFetcher.sendRequest(new String(bytes, "UTF-8"), "APP_INFO_PHP", fetchCallback);
			} catch (Throwable t) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
				t.printStackTrace();
			}
		} else {
			try {
				if (prefs.contains("APP_INFO_PHP")) {

					// The type token tells Gson to build a HashMap<String, Object> rather than a
					// generic object; a malformed cached string throws, and the catch below logs
					// it.
					appInfo = new Gson().fromJson(prefs.getString("APP_INFO_PHP", ""), new StringObjectMapTypeToken().getType());
					// Writes the parsed values back into their individual prefs keys and may open
					// the update dialog if the cached update code is newer than this build.
					saveAppInfo();
				}
			} catch (Throwable t) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
				t.printStackTrace();
			}
		}

		// Content update codes: online, they are fetched under CONTENT_UPDATE_CODE_JSON_OBJECT;
		// offline, the cached JSON in prefs is parsed instead.
		if (AppUtils.isNetworkConnected(getApplicationContext())) {
			try {
				String byteStr = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9jb250ZW50LXVwZGF0ZS1hcGkvZ2V0Q29kZS5w\naHA=";
				byte[] bytes = Base64.decode(byteStr, Base64.DEFAULT);
				dataFetcher.sendRequest(new String(bytes, "UTF-8"), "CONTENT_UPDATE_CODE_JSON_OBJECT", fetchCallback);
			} catch (Throwable t) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
				t.printStackTrace();
			}
		} else {
			try {
				if (prefs.contains("CONTENT_UPDATE_CODE_JSON_OBJECT")) {
					contentUpdateCodes = new Gson().fromJson(prefs.getString("CONTENT_UPDATE_CODE_JSON_OBJECT", ""), new StringObjectMapTypeTokenB().getType());
					// Each code is read via toString then parseInt, so a cached value of "3" is
					// stored as the int 3. A missing key gives a NullPointerException, and a
					// non-integer text such as "3.0" gives a NumberFormatException; either one
					// stops the remaining puts and is logged by the catch.
					prefs.edit().putInt("video_update_code", Integer.parseInt(contentUpdateCodes.get("video").toString())).commit();
					prefs.edit().putInt("masala_update_code", Integer.parseInt(contentUpdateCodes.get("masala").toString())).commit();
					prefs.edit().putInt("books_update_code", Integer.parseInt(contentUpdateCodes.get("books").toString())).commit();
				}
			} catch (Throwable t) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
				t.printStackTrace();
			}

		}

		try {
			// Runs before the single-value read below, so it works from values already stored in
			// prefs. A non-numeric stored version makes parseInt throw, and that exception also
			// skips the Firebase read in this same try block.
			checkAppUpdate();
			if (AppUtils.isNetworkConnected(getApplicationContext())) {
				// A one-time read of the whole salafi_app node, on top of the ongoing child
				// listener that was attached earlier.
				FirebaseDatabase.getInstance().getReference("salafi_app").addListenerForSingleValueEvent(new InitialDataListener(this));
			}
		} catch (Throwable t) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
			t.printStackTrace();
		}
	}

	/**
	 * Undoes the background work started in onCreate so no timer ticks or database callbacks reach
	 * a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		// Cancelling the Timer stops both the clock task and any notice rotation task, and the
		// Timer cannot be scheduled on again afterwards.
		timer.cancel();
		if (childListener != null) {
			salafiAppRef.removeEventListener(childListener);
		}
		super.onDestroy();
	}

	/**
	 * Reads the update fields under the keys versionCode, forceUpdate, updateMessage, updateUrl,
	 * appWebsite and email, which are separate from the app* keys that saveAppInfo writes. If
	 * nothing has been stored, versionCode defaults to "0", so no dialog appears. Example: a
	 * stored versionCode of "12" with a build code of 10 opens the dialog.
	 */
	public final void checkAppUpdate() {
		int currentVersionCode = SalafiApp.app_build_code;
		int latestVersionCode = Integer.parseInt(prefs.getString("versionCode", "0"));
		// Only the exact value 1 counts as forced; "0", "2" or any other integer do not, and
		// non-numeric text throws.
		boolean isForceUpdate = Integer.parseInt(prefs.getString("forceUpdate", "0")) == 1;
		// An empty stored message is replaced by the built-in default text.
		String updateMessage = prefs.getString("updateMessage", "").isEmpty()
				? "\u098f\u0987 \u0985\u09cd\u09af\u09be\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8\u09c7\u09b0 \u09a8\u09a4\u09c1\u09a8 \u09ad\u09be\u09b0\u09cd\u09b8\u09a8 \u099f\u09bf \u09aa\u09cd\u09b0\u0995\u09be\u09b6 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964 \u098f\u0996\u09a8\u0987 \u09a8\u09a4\u09c1\u09a8 \u0985\u09cd\u09af\u09be\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8\u099f\u09bf \u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u09a8\u09a4\u09c1\u09a8 \u09a8\u09a4\u09c1\u09a8 \u09ab\u09be\u0982\u09b6\u09a8 \u0989\u09aa\u09ad\u09cb\u0997 \u0995\u09b0\u09c1\u09a8"
				: prefs.getString("updateMessage", "");
		// The download link falls back first to appWebsite and then to a built-in default, but
		// only when the updateUrl key is missing altogether; a stored empty string is passed
		// through unchanged.
		String updateUrl = prefs.getString("updateUrl", prefs.getString("appWebsite", AppUtils.decodeBase64("aHR0cHM6Ly9zYWxhZmkubXVhemJpbmltcmFuLnRvcA==")));
		String websiteUrl = prefs.getString("appWebsite", "");
		String email = prefs.getString("email", "");

		if (latestVersionCode > currentVersionCode) {
			// This call passes the negation of isForceUpdate as the mandatory argument.
			showUpdateDialog(updateMessage, updateUrl, !isForceUpdate, currentVersionCode, latestVersionCode, websiteUrl, email);
		}
	}

	/**
	 * Handles only request code 1201, the code openSalatTime uses when it asks for fine and coarse
	 * location together.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1201) {
			boolean granted = false;
			// Any single granted entry counts as success. For example, results {DENIED, GRANTED}
			// (coarse granted only) still call requestLocation, which then checks both permissions
			// again itself and takes the fallback if fine is missing.
			if (grantResults != null && grantResults.length != 0) {
				for (int grant : grantResults) {
					if (grant == PackageManager.PERMISSION_GRANTED) {
						granted = true;
						break;
					}
				}
			}
			if (granted) {
				requestLocation();
			} else {
				Toast.makeText(getApplicationContext(), "Location Permission Denied", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Needs both fine and coarse location; without either one, or without a LocationManager, it
	 * hands off to LocationFallback. Otherwise it shows a spinner and asks the network provider
	 * for updates, with a 15-second timeout racing the first fix.
	 */
	public final void requestLocation() {
		LocationFallback fallback = new LocationFallback(this);
		if (!PermissionUtils.hasFineLocation(this)) {
			fallback.fallback();
			return;
		}
		if (!PermissionUtils.hasCoarseLocation(this)) {
			fallback.fallback();
			return;
		}
		// Show loading progress
		progressDialog = new ProgressDialog(this);
		// Not cancelable, so the user cannot dismiss it; closing it is left to the code that
		// handles the result or the fallback.
		progressDialog.setMessage("\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u0996\u09cb\u0981\u099c\u09be \u09b9\u099a\u09cd\u099b\u09c7...");
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		// Get LocationManager
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (lm == null) {
			fallback.fallback();
			return;
		}
		// The one-element array gives the listener and the timeout task a single shared mutable
		// flag, because both receive this same array instance.
		final boolean[] finished = {false};
		final LocationManager locationManager = lm;
		final LocationUpdateListener listener = new LocationUpdateListener(finished, fallback, locationManager);
		// Request network location safely
		try {
			// Minimum time 0 and distance 0 ask for updates as often as the provider produces
			// them; a SecurityException from a revoked permission falls back instead of crashing.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener);
		} catch (SecurityException e) {
			fallback.fallback();
			return;
		}
		// Timeout after 15 seconds
		new Handler().postDelayed(new LocationTimeoutTask(locationManager, listener, finished, fallback), 15000);
	}

	/**
	 * Copies each known appInfo key into prefs as a string, defaulting to "0" for the numeric
	 * flags and "" for text and links. Each put commits separately and synchronously. Afterwards
	 * it compares appUpdateCode with the build code and shows the update dialog if the remote code
	 * is higher.
	 */
	public final void saveAppInfo() {
		// A key that is present with a null value throws on toString, which aborts the remaining
		// writes; in onCreate that exception is caught and logged.
		prefs.edit().putString("appDisable", appInfo.containsKey("appDisable") ? appInfo.get("appDisable").toString() : "0").commit();
		prefs.edit().putString("appLink", appInfo.containsKey("appLink") ? appInfo.get("appLink").toString() : "").commit();
		prefs.edit().putString("appUpdateCode", appInfo.containsKey("appUpdateCode") ? appInfo.get("appUpdateCode").toString() : "0").commit();
		prefs.edit().putString("appUpdateText", appInfo.containsKey("appUpdateText") ? appInfo.get("appUpdateText").toString() : "").commit();
		prefs.edit().putString("appUpdateCancelable", appInfo.containsKey("appUpdateCancelable") ? appInfo.get("appUpdateCancelable").toString() : "0").commit();
		prefs.edit().putString("appWebsite", appInfo.containsKey("appWebsite") ? appInfo.get("appWebsite").toString() : "").commit();
		prefs.edit().putString("appPrivacyLink", appInfo.containsKey("appPrivacyLink") ? appInfo.get("appPrivacyLink").toString() : "").commit();
		prefs.edit().putString("appTermsLink", appInfo.containsKey("appTermsLink") ? appInfo.get("appTermsLink").toString() : "").commit();
		prefs.edit().putString("appHelpLink", appInfo.containsKey("appHelpLink") ? appInfo.get("appHelpLink").toString() : "").commit();
		prefs.edit().putString("appLicencesLink", appInfo.containsKey("appLicencesLink") ? appInfo.get("appLicencesLink").toString() : "").commit();
		prefs.edit().putString("email", appInfo.containsKey("email") ? appInfo.get("email").toString() : "").commit();
		prefs.edit().putString("phoneNumber", appInfo.containsKey("phoneNumber") ? appInfo.get("phoneNumber").toString() : "").commit();
		prefs.edit().putString("whatsappLink", appInfo.containsKey("whatsappLink") ? appInfo.get("whatsappLink").toString() : "").commit();
		int localVersion = SalafiApp.app_build_code;
		int remoteVersion = Integer.parseInt(prefs.getString("appUpdateCode", "0"));
		// Despite its key name, appUpdateCancelable equal to 1 sets isForce. Example:
		// appUpdateCode "15", appUpdateCancelable "1" and build code 14 give remoteVersion 15 >
		// 14, so the dialog opens with mandatory true.
		int forceFlag = Integer.parseInt(prefs.getString("appUpdateCancelable", "0"));
		boolean isForce = (forceFlag == 1);
		if (remoteVersion > localVersion) {
			String updateMsg = prefs.getString("appUpdateText", "").isEmpty() ? "\u098f\u0987 \u0985\u09cd\u09af\u09be\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8\u09c7\u09b0 \u09a8\u09a4\u09c1\u09a8 \u09ad\u09be\u09b0\u09cd\u09b8\u09a8 \u099f\u09bf \u09aa\u09cd\u09b0\u0995\u09be\u09b6 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964 \u098f\u0996\u09a8\u0987 \u09a8\u09a4\u09c1\u09a8 \u0985\u09cd\u09af\u09be\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8\u099f\u09bf \u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u09a8\u09a4\u09c1\u09a8 \u09a8\u09a4\u09c1\u09a8 \u09ab\u09be\u0982\u09b6\u09a8 \u0989\u09aa\u09ad\u09cb\u0997 \u0995\u09b0\u09c1\u09a8" : prefs.getString("appUpdateText", "");
			// appLink falls back to appWebsite and then to the built-in default only when the key
			// is missing; saveAppInfo has just written appLink, so the fallbacks apply only if
			// that write did not happen.
			String updateLink = prefs.getString("appLink", prefs.getString("appWebsite", AppUtils.decodeBase64("aHR0cHM6Ly9zYWxhZmkubXVhemJpbmltcmFuLnRvcA==")));
			String website = prefs.getString("appWebsite", "");
			String email = prefs.getString("email", "");
			// Unlike checkAppUpdate, this call passes isForce directly as the mandatory argument,
			// without negating it.
			showUpdateDialog(updateMsg, updateLink, isForce, localVersion, remoteVersion, website, email);
		}
	}

	/**
	 * Opens prayer times by one of three routes. With TIME_METHOD "Location" (the default) and
	 * both permissions granted, it starts a live location request; with permissions missing and no
	 * stored coordinates, it shows a dialog; with coordinates stored, it opens SalatTimeActivity
	 * with them. Under any other method, it opens the screen directly unless both coordinates are
	 * empty.
	 */
	public final void openSalatTime() {
		String latitude = prefs.getString("lat_main", "");
		String longitude = prefs.getString("lng_main", "");
		prefs.getString("timezone", TimeZone.getDefault().getID());
		String timeMethod = prefs.getString("TIME_METHOD", "Location");
		if (timeMethod.equals("Location")) {
			boolean hasFineLocation = PermissionUtils.hasFineLocation(this);
			boolean hasCoarseLocation = PermissionUtils.hasCoarseLocation(this);
			// A live fix is requested even when coordinates are already stored, so granted
			// permissions always lead to a fresh lookup.
			if (hasFineLocation && hasCoarseLocation) {
				requestLocation();
			} else if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
				// This branch is reached when fine location is missing. The else branch runs when
				// fine is granted but coarse is not, and in that case the dialog points the user
				// to system location settings instead.
				if (!PermissionUtils.hasFineLocation(this)) {
					MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, 0);
					dialog.setTitle("Location Permission Required");
					String message = "\u09b8\u09be\u09b2\u09be\u09a4\u09c7\u09b0 \u099f\u09be\u0987\u09ae \u09a6\u09c7\u0996\u09a4\u09c7 \u09b9\u09b2\u09c7 \u0985\u09ac\u09b6\u09cd\u09af\u0987 Location Permission \u09a6\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u098f\u09ac\u0982 \u0986\u09aa\u09a8\u09be\u09b0 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09b8\u09be\u09b0\u09cd\u09ad\u09bf\u09b8 \u099a\u09be\u09b2\u09c1 \u09a5\u09be\u0995\u09be \u0986\u09ac\u09b6\u09cd\u09af\u0995\u0964\n\n- \u0985\u09a5\u09ac\u09be \u0986\u09aa\u09a8\u09bf \u09ae\u09cd\u09af\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b2 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8\u09c7\u09b0 \u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7\u0993 \u09b8\u09be\u09b2\u09be\u09a4\u09c7\u09b0 \u099f\u09be\u0987\u09ae \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8\u0964";
					dialog.setMessage(message);
					dialog.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
								@Override public void onClick(DialogInterface di, int i) {
									String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
									// When neither permission needs a rationale, for example on
									// the first request, the system prompt is shown directly with
									// code 1201, which onRequestPermissionsResult handles.
									// Otherwise a rationale dialog appears first, and its button
									// hands the same permission array to
									// PermissionRationaleListener.
									if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, perms[0])
											&& !ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, perms[1])) {
										ActivityCompat.requestPermissions(MainActivity.this, perms, 1200 + 1);
									} else {
										String permMessage = "\u098f\u0987 \u0985\u09cd\u09af\u09be\u09aa\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u098f\u0995\u09cd\u09b8\u09c7\u09b8 \u09a6\u09b0\u0995\u09be\u09b0\u0964 \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u09a6\u09bf\u09a8\u0964";
										new AlertDialog.Builder(MainActivity.this)
												.setTitle("Location permission required")
												.setMessage(permMessage)
												.setPositiveButton("Give permission", new PermissionRationaleListener(MainActivity.this, perms))
												.setNegativeButton("Cancel", null)
												.show();
									}
								}
							});
					dialog.setNegativeButton("Cancel", new NoOpDialogListener());
					dialog.setNeutralButton("Manual Location", new DialogInterface.OnClickListener() {
								@Override public void onClick(DialogInterface di, int i) {
									Intent intent = new Intent();
									// The "screen" extra tells ManualLocationActivity which screen
									// to return to once a location has been entered.
									intent.setClass(MainActivity.this.getApplicationContext(), ManualLocationActivity.class);
									intent.putExtra("screen", "SALAT_TIME");
									MainActivity.this.startActivity(intent);
								}
							});
					dialog.create().show();
				} else {
					MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, 0);
					dialog.setTitle("Location Service Enable");
					String message = "\u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7\u09b0 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09b8\u09be\u09b0\u09cd\u09ad\u09bf\u09b8 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09be \u09a8\u09c7\u0987\u0964 \u09b8\u09be\u09b2\u09be\u09a4\u09c7\u09b0 \u099f\u09be\u0987\u09ae \u09a6\u09c7\u0996\u09a4\u09c7 \u09b9\u09b2\u09c7 \u0985\u09ac\u09b6\u09cd\u09af\u0987 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09a4\u09a5\u09cd\u09af \u09a6\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09b8\u09be\u09b0\u09cd\u09ad\u09bf\u09b8 \u0985\u09a8 \u0995\u09b0\u09a4\u09c7 \"Open Settings\" \u09ac\u09be\u099f\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8\u0964 \n\n- \u0985\u09a5\u09ac\u09be \u0986\u09aa\u09a8\u09bf \u09ae\u09cd\u09af\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b2 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8\u09c7\u09b0 \u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7\u0993 \u09b8\u09be\u09b2\u09be\u09a4\u09c7\u09b0 \u099f\u09be\u0987\u09ae \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8\u0964";
					dialog.setMessage(message);
					dialog.setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
								@Override public void onClick(DialogInterface di, int i) {
									Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									if (MainActivity.this == null) {
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									}
									MainActivity.this.startActivity(intent);
								}
							});
					dialog.setNegativeButton("Cancel", new NoOpDialogListener());
					dialog.setNeutralButton("Manual Location", new DialogInterface.OnClickListener() {
								@Override public void onClick(DialogInterface di, int i) {
									Intent intent = new Intent();
									intent.setClass(MainActivity.this.getApplicationContext(), ManualLocationActivity.class);
									intent.putExtra("screen", "SALAT_TIME");
									MainActivity.this.startActivity(intent);
								}
							});
					dialog.create().show();
				}
			} else {
				// Permissions are missing, but both stored coordinates are present, so the saved
				// location is passed on as string extras.
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SalatTimeActivity.class);
				intent.putExtra("lat", latitude);
				intent.putExtra("lng", longitude);
				startActivity(intent);
			}
		} else if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
			MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, 0);
			dialog.setTitle("Location Required");
			String message = "\u09b8\u09be\u09b2\u09be\u09a4\u09c7\u09b0 \u099f\u09be\u0987\u09ae \u09b8\u09be\u09b0\u09cd\u09ad\u09bf\u09b8\u099f\u09bf \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09b9\u09b2\u09c7 \u0985\u09ac\u09b6\u09cd\u09af\u0987 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09a4\u09a5\u09cd\u09af \u09a6\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u0986\u09aa\u09a8\u09bf \"Device Location\" \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8 \u0985\u09a5\u09ac\u09be \u09ae\u09cd\u09af\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b2 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 (Manual Location\" \u09a6\u09bf\u09af\u09bc\u09c7\u0993 \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8\u0964";
			dialog.setMessage(message);
			dialog.setPositiveButton("Manual Location", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface di, int i) {
							Intent intent = new Intent();
							intent.setClass(MainActivity.this.getApplicationContext(), ManualLocationActivity.class);
							intent.putExtra("screen", "SALAT_TIME");
							MainActivity.this.startActivity(intent);
						}
					});
			dialog.setNegativeButton("Cancel", new NoOpDialogListener());
			// Switching to device location stores TIME_METHOD synchronously and then calls
			// openSalatTime again, so the Location branch above decides what happens next.
			dialog.setNeutralButton("Device Location", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface di, int i) {
							prefs.edit().putString("TIME_METHOD", "Location").commit();
							openSalatTime();
						}
					});
			dialog.create().show();
		} else {
			// At least one coordinate is stored, and SalatTimeActivity is opened without extras,
			// so that screen has to read its own settings.
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), SalatTimeActivity.class);
			startActivity(intent);
		}
	}


	/**
	 * Filters allNotices down to home-screen entries, opens a dialog for each one that has notice
	 * text, and then either shows the built-in welcome text or starts a 5-second slider over
	 * homeNotices. Dialogs are created in list order, so several may stack at once.
	 */
	public final void showNotices() {
		// A reply that arrives after the screen is destroyed finds its timer cancelled.
		if (isDestroyed()) return;
		for (int i = 0; i < allNotices.size(); i++) {
			// A notice without a "kothay" entry throws here, outside the per-notice try, and that
			// exception leaves the method.
			if (allNotices.get(i).get("kothay").toString().equals("SALAFI HOME")) {
				homeNotices.add(allNotices.get(i));
				try {
					final String noticeTitle = allNotices.get(i).get("mNoticeTitle").toString();
					final String noticeText = allNotices.get(i).get("mNoticeText").toString();
					final String noticeLink = allNotices.get(i).get("mNoticeLink").toString();

					// Entries with empty mNoticeText join the slider but do not pop up a dialog;
					// an empty title is replaced by a default title.
					if (!noticeText.isEmpty()) {
						String finalTitle = noticeTitle.isEmpty() ? "\u09a8\u09cb\u099f\u09bf\u09b6" : noticeTitle;
						MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(MainActivity.this, 0);
						dialog.setTitle(finalTitle);
						dialog.setMessage(noticeText);

						// With no link, the dialog has only an acknowledge button. With a link, it
						// has a button that opens the link in a viewer plus a dismiss button, and
						// an empty mNoticeButton label is replaced by a default label.
						if (noticeLink.isEmpty()) {
							dialog.setPositiveButton("\u0993\u0995\u09c7", new NoOpDialogOkListener());
						} else {
							String buttonText = allNotices.get(i).get("mNoticeButton").toString();
							if (buttonText.isEmpty()) buttonText = "\u09aa\u09cd\u09b0\u09ac\u09c7\u09b6";
							dialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
										@Override public void onClick(DialogInterface di, int which) {
											Intent intent = new Intent(Intent.ACTION_VIEW);
											intent.setData(Uri.parse(noticeLink));
											MainActivity.this.startActivity(intent);
										}
									});

							dialog.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new NoOpDialogCancelListener());
						}

						dialog.create().show();
					}
				} catch (Throwable t) {
					Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
					t.printStackTrace();
				}
			}
		}
		// With no home notices, the slider shows fixed welcome text on no background image, in
		// black so it stays readable.
		if (homeNotices.size() == 0) {
			sliderText.setText("\u0671\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0643\u064f\u0645\u0652\n\u0986\u09b8-\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u02bf\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae\n\u09b8\u09be\u09b2\u09be\u09ab\u09c0 \u0987\u09b8\u09b2\u09be\u09ae\u09bf\u0995 \u0985\u09cd\u09af\u09be\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8\u09c7 \u0986\u09aa\u09a8\u09be\u09a6\u09c7\u09b0 \u0995\u09c7 \u09b8\u09cd\u09ac\u09be\u0997\u09a4\u09ae\u0964 ");
			sliderBg.setBackgroundResource(0);
			sliderText.setTextColor(Color.BLACK);
		} else {
			// The index restarts at 0 and any earlier rotation is cancelled before a new one is
			// scheduled. On the first call noticeTask is null, so the cancel throws and the catch
			// logs it.
			sliderIndex = 0;
			try {
				noticeTask.cancel();
			} catch (Throwable t) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
				t.printStackTrace();
			}

			noticeTask = new TimerTask() {
				@Override
				public void run() {
					// The Timer thread cannot touch views, so each tick hops to the UI thread
					// before reading homeNotices and updating the slider.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							try {
								// A notice without "notice" or "imageLink" entries throws, and the
								// catch below logs it, so that tick shows nothing and the index
								// does not advance.
								String text = homeNotices.get((int) (sliderIndex)).get("notice").toString();

								String image = homeNotices.get((int) (sliderIndex)).get("imageLink").toString();

								sliderText.setText(text);

								// Black text on the plain background, white text over a loaded
								// image. Glide loads asynchronously, so the text colour changes
								// before the image arrives.
								if (image.isEmpty()) {
									sliderBg.setBackgroundResource(0);
									sliderText.setTextColor(Color.BLACK);
								} else {
									Glide.with(getApplicationContext())
											.load(image)
											.into(new CustomTarget<Drawable>() {
												@Override
												public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
													// The downloaded drawable becomes the slider's
													// background; onLoadCleared does nothing, so the
													// last image stays when the request is cleared.
													sliderBg.setBackground(resource);
												}

												@Override
												public void onLoadCleared(Drawable placeholder) {
												}
											});
									sliderText.setTextColor(Color.WHITE);
								}
								
								sliderIndex++;
								
								
								
								// Wraps around after the last notice. Example with three notices:
								// the ticks show 0, 1, 2, and after showing 2 the index becomes 3
								// > 2, so it resets to 0.
								if (sliderIndex > homeNotices.size() - 1) {
									sliderIndex = 0;
								}
								

								// A single notice is shown once by the immediate first tick, and
								// then the task cancels itself, since there is nothing to rotate.
								if (homeNotices.size() == 1) {
									try {
										noticeTask.cancel();
									} catch (Throwable t) {
										Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
										t.printStackTrace();
									}
								}
							} catch (Throwable t) {
								Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
								t.printStackTrace();
							}

						}
					});
				}
			};
			// Delay 0 shows the first notice right away, and later ticks follow every 5000 ms on
			// the shared timer.
			timer.scheduleAtFixedRate(noticeTask, 0, 5000);
		}
	}


	/**
	 * On API 26 and above, without the install-unknown-apps permission, this only sends the user
	 * to that settings page and returns, so the caller has to invoke it again after permission is
	 * granted. Otherwise it opens the system installer for the file through a content URI.
	 */
	public final void installApk(File apkFile) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
			MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, 0);
			dialog.setTitle("\u0987\u09a8\u09cd\u09b8\u099f\u09b2\u09c7\u09b6\u09a8 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8");
			dialog.setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u09ab\u09cb\u09a8\u09c7 \u09a8\u09a4\u09c1\u09a8 \u0986\u09aa\u09a1\u09c7\u099f\u099f\u09bf \u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u098f\u0995\u099f\u09bf \u09ac\u09bf\u09b6\u09c7\u09b7 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09c7\u099f\u09bf\u0982\u09b8 \u09a5\u09c7\u0995\u09c7 'Allow from this source' \u0985\u09aa\u09b6\u09a8\u099f\u09bf \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8\u0964");
			dialog.setPositiveButton("\u09b8\u09c7\u099f\u09bf\u0982\u09b8\u09c7 \u09af\u09be\u09a8", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface di, int which) {
							Uri uri = Uri.parse("package:" + getPackageName());
							startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri));
						}
					});
		
			dialog.setCancelable(true);
			dialog.show();
			return;
		}

		try {
			Intent ok = new Intent(Intent.ACTION_VIEW);
			// The authority is the package name plus ".fileprovider" and has to match a
			// FileProvider declared in the manifest; a mismatch, or a file outside its configured
			// paths, throws, and the catch shows a toast.
			Uri apkUri = FileProvider.getUriForFile(this,
						getApplicationContext().getPackageName() + ".fileprovider",
						apkFile);
			ok.setDataAndType(apkUri, "application/vnd.android.package-archive");
			// The read grant lets the installer open the content URI; a plain file path would not
			// be readable by it.
			ok.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			ok.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(ok);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "\u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u09b6\u09c1\u09b0\u09c1 \u0995\u09b0\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7!", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Builds the full-screen update dialog. It shows the changelog with clickable web links, the
	 * version pair, optional website and email links, and a download button whose listener
	 * receives all the progress and install views. The dialog cannot be cancelled by touching
	 * outside it; back-key handling depends on mandatory.
	 */
	public final void showUpdateDialog(
				final String changelog,
				final String downloadURL,
				final boolean mandatory,
				final int versionCode,
				final int newVersionCode,
				final String domain,
				final String channel) {

		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_download_progress);
		if (dialog.getWindow() != null) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
		}
		dialog.setCancelable(false);


		TextView tvUpdateDetails = dialog.findViewById(R.id.tv_update_details);
		tvUpdateDetails.setText(changelog);
		// The auto-link mask turns web URLs in the changelog into links when the text is
		// displayed.
		tvUpdateDetails.setAutoLinkMask(Linkify.WEB_URLS);

		// Version info
		TextView tvVersionInfo = dialog.findViewById(R.id.tv_version_info);
		// Example: versionCode 10 and newVersionCode 12 produce the built-in label followed by "10
		// | " and then the label and "12".
		tvVersionInfo.setText("\u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u09ad\u09be\u09b0\u09cd\u09b8\u09a8: " + versionCode + " | \u09a8\u09a4\u09c1\u09a8 \u09ad\u09be\u09b0\u09cd\u09b8\u09a8: " + newVersionCode);

		TextView tvForceWarning = dialog.findViewById(R.id.tv_force_update_warning);
		// The warning view becomes visible, and the cancel button further down is hidden, exactly
		// when mandatory is false.
		if (!mandatory) {
			tvForceWarning.setVisibility(View.VISIBLE);
		}

		LinearLayout layoutLinks = dialog.findViewById(R.id.layout_links);
		TextView tvWebsiteLink = dialog.findViewById(R.id.tv_website_link);
		TextView tvEmailLink = dialog.findViewById(R.id.tv_email_link);

		// domain is opened as a web link and channel as a mailto address; an empty or null value
		// hides its own link.
		if (domain != null && !domain.isEmpty()) {
			tvWebsiteLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(domain));
					MainActivity.this.startActivity(intent);
				}
			});
		} else {
			tvWebsiteLink.setVisibility(View.GONE);
		}

		if (channel != null && !channel.isEmpty()) {
			tvEmailLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:" + channel));
					MainActivity.this.startActivity(intent);
				}
			});
		} else {
			tvEmailLink.setVisibility(View.GONE);
		}

		// Child 1 of layoutLinks is hidden whenever either link is missing; this relies on the
		// layout keeping that child at index 1 between the two links.
		if ((domain == null || domain.isEmpty()) || (channel == null || channel.isEmpty())) {
			layoutLinks.getChildAt(1).setVisibility(View.GONE);
		}

		// With both links missing, the whole links row is hidden.
		if ((domain == null || domain.isEmpty()) && (channel == null || channel.isEmpty())) {
			layoutLinks.setVisibility(View.GONE);
		}


		LinearLayout layoutButtons = dialog.findViewById(R.id.layout_buttons);
		LinearLayout layoutProgress = dialog.findViewById(R.id.layout_progress);
		MaterialButton btnDownload = dialog.findViewById(R.id.btn_download);
		MaterialButton btnCancel = dialog.findViewById(R.id.btn_cancel);
		ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
		TextView tvDownloadedSize = dialog.findViewById(R.id.tv_downloaded_size);
		TextView tvPercentage = dialog.findViewById(R.id.tv_percentage);
		TextView tvDownloadSpeed = dialog.findViewById(R.id.tv_download_speed);
		TextView tvDownloadingTitle = dialog.findViewById(R.id.tv_downloading_title);
		LinearLayout layoutProgressDetails = dialog.findViewById(R.id.layout_progress_details);
		LinearLayout layoutInstallSteps = dialog.findViewById(R.id.layout_install_steps);
		LinearLayout layoutPermissionStep = dialog.findViewById(R.id.layout_permission_step);
		MaterialButton btnGivePermission = dialog.findViewById(R.id.btn_give_permission);
		MaterialButton btnInstall = dialog.findViewById(R.id.btn_install);

		if (!mandatory) {
			btnCancel.setVisibility(View.GONE);
		}


		// Cancel only dismisses the dialog; it does not stop a download already under way.
		btnCancel.setOnClickListener(new DismissDialogClickListener(dialog));

		// When the update cannot be skipped, back pressed twice within 2 seconds leaves the app
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			// Time of the last back press in milliseconds; it starts at 0, so the first press
			// always takes the toast branch.
			private long backPressedTime = 0;

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Only key-up is handled, so one press counts once rather than once for the down
				// event and again for the up event.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					if (mandatory) {

						dialog.dismiss();
						return true;
					} else {

						// Example: presses at 1000 ms and 2500 ms are 1500 ms apart, which is
						// under 2000, so finishAffinity closes every activity in this task. A gap
						// of 2000 ms or more just shows the toast again and resets the timer.
						if (System.currentTimeMillis() - backPressedTime < 2000) {

							finishAffinity();
							return true;
						} else {

							backPressedTime = System.currentTimeMillis();
							Toast.makeText(MainActivity.this,
									"\u09ac\u09c7\u09b0 \u09b9\u09a4\u09c7 \u09a6\u09c1\u09ac\u09be\u09b0 \u09ac\u09cd\u09af\u09be\u0995 \u09aa\u09cd\u09b0\u09c7\u09b8 \u0995\u09b0\u09c1\u09a8",
									Toast.LENGTH_SHORT).show();
							return true;
						}
					}
				}
				return false;
			}
		});

		// The listener receives every view it swaps between idle, progress and install states,
		// plus the dialog itself, so those view IDs must stay in dialog_download_progress.
		btnDownload.setOnClickListener(new StartDownloadClickListener(this, layoutButtons, layoutProgress, downloadURL, progressBar, tvPercentage, tvDownloadedSize, tvDownloadSpeed, tvDownloadingTitle, layoutProgressDetails, layoutInstallSteps, layoutPermissionStep, dialog, btnGivePermission, btnInstall));

		// Shown immediately; nothing here keeps a reference to the dialog, so only the dialog's
		// own buttons and key listener can close it.
		dialog.show();
	}
}
