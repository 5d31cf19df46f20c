/*
 * Runs the Quran screen. It decrypts bundled metadata into sura, juz and sajda lists, shows them
 * as surah and para lists, opens a sura into a verse reader, and keeps a saved favourites list in
 * preferences. Both verse adapters read tajweedVerses, banglaOrthos and tafsirs at verseID minus
 * one, so those lists must hold an entry for every verse ID before a row is bound. Audio runs
 * through QuranAudioService: showDownloadDialog queues one file per verse, and a preference flag
 * keyed by reciter and sura records a finished download. startAudioPlayback sends the start
 * intent, connects a MediaController and rebinds the audio bar buttons.
 */
package com.zaldafen.salafiapp;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import unnamed.AssetReader;
import unnamed.AutoScrollClickListener;
import unnamed.CallbackRunnable;
import unnamed.ColoredTextFormatter;
import unnamed.DownloadCompleteRunnable;
import unnamed.DownloadDialogListener;
import unnamed.DownloadDialogRunnable;
import unnamed.DownloadFinishedRunnable;
import unnamed.DispatchRunnable2;
import unnamed.DownloadProgressRunnable;
import unnamed.InsetsPaddingListener;
import unnamed.MessageFormatter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.OpenSadkaClickListener;
import unnamed.ParaTabClickListener;
import unnamed.PrefsHelper;
import unnamed.PrioTalikaTabClickListener;
import unnamed.QueueProgressRunnable;
import unnamed.QuranAutoScrollRunnable;
import unnamed.QuranSettingsClickListener;
import unnamed.RunnableDispatcher;
import unnamed.ScrollCloseClickListener;
import unnamed.ScrollPlayPauseClickListener;
import unnamed.ScrollSpeedDownClickListener;
import unnamed.ScrollSpeedUpClickListener;
import unnamed.SuraTabClickListener;
import unnamed.SurahLoader;
import unnamed.TabSelectionListener;
import unnamed.TextUpdateRunnable;

public class QuranActivity extends AppCompatActivity {

	public static final int DEFAULT_OFFSET = 0;

	private Timer _timer = new Timer();

	public LinearLayout firstListBackground;
	public LinearLayout quranViewBackground;
	public LinearLayout audioLayout;
	public LinearLayout autoScrollLayout;
	public LinearLayout bottomNaviBackground;
	public LinearLayout appBar;
	public LinearLayout selectionSuraParaLayout;
	public LinearLayout searchLayout;
	public LinearLayout surahListBackground;
	public LinearLayout prioTalikaLayout;
	public ImageView pageIcon;
	public MaterialCardView categoryButtonCard;
	public ImageView settingsButton;
	public MaterialCardView suraQuranCard;
	public MaterialCardView paraQuranCard;
	public MaterialCardView prioTalikaCard;
	public LinearLayout suraQuranButtonBackground;
	public TextView suraQuranButtonText;
	public LinearLayout paraQuranButtonBackground;
	public TextView paraQuranButtonText;
	public LinearLayout prioTalikaButtonBackground;
	public TextView prioTalikaButtonText;
	public EditText searchEditText;
	public RecyclerView surahRecycler;
	public RecyclerView paraRecycler;
	public MediaController mediaController;
	public RecyclerView prioTalikaRecycler;
	public QuranAutoScrollRunnable scrollController;
	public TextView prioTalikaEmptyText;
	public LinearLayout topBar;
	public TabLayout listSelectionTabs;
	public RecyclerView quranViewRecycler;
	public NestedScrollView scrollPage;
	public EditText ayatSearchEditText;
	public ImageView allAyatPlayButton;
	public ImageView scrollButton;
	public ImageView quranSettingsButton;
	public LinearLayout quranPageBackground;
	public ImageView audioSkipPrevButton;
	public ImageView audioPlayPauseButton;
	public ImageView audioSkipButton;
	public ImageView audioCloseButton;
	public DownloadManager2 downloader;
	public TextView audioFileNameText;
	public ImageView scrollPlayPauseButton;
	public ImageView scrollCloseButton;
	public ImageView scrollSpeedDownButton;
	public TextView scrollSpeedText;
	public ImageView scrollSpeedUpButton;
	public SharedPreferences appPreferences;

	/**
	 * Favourites shown by AyahAdapter. loadPrioTalika replaces this list with a newly parsed one
	 * rather than clearing it, so an adapter built over the old list keeps pointing at the old
	 * object.
	 */
	public ArrayList<Map<String, Object>> prioTalika = new ArrayList<>();
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that constructs the
	 * activity, which is the main thread.
	 */
	public final Handler mainHandler = new Handler();
	public final int pageSize = 50;
	public int scrollSpeed = 6;
	/**
	 * The whole parsed metadata map. suras, juzs and sajdas are assigned the very list objects
	 * stored inside it, not copies, so changing one also changes quranMeta.
	 */
	public Map<String, Object> quranMeta = new HashMap<>();
	/**
	 * Gson parses every JSON number in an Object-typed map as a Double, so index and count come
	 * back as values such as 2.0. The code turns them into whole numbers with (long) casts or by
	 * removing ".0".
	 */
	public ArrayList<Map<String, Object>> suras = new ArrayList<>();
	public final ArrayList<Map<String, Object>> downloadQueue = new ArrayList<>();
	public ArrayList<Map<String, Object>> juzs = new ArrayList<>();
	public ArrayList<Map<String, Object>> sajdas = new ArrayList<>();
	public ArrayList<Map<String, Object>> translations = new ArrayList<>();
	/**
	 * Bangla orthography entries, read at verseID minus one. The stored selection picks one of
	 * three fields: text, translation or _text.
	 */
	public ArrayList<Map<String, Object>> banglaOrthos = new ArrayList<>();
	/**
	 * Tafsir entries, read at verseID minus one. Every selection reads the text field.
	 */
	public ArrayList<Map<String, Object>> tafsirs = new ArrayList<>();
	/**
	 * Indexed by verseID minus one in both verse adapters; ColoredTextFormatter colourises each
	 * entry's text when tajweed is on.
	 */
	public ArrayList<Map<String, Object>> tajweedVerses = new ArrayList<>();
	// Verses of the surah currently shown in the quran view
	public final ArrayList<Map<String, Object>> surahVerses = new ArrayList<>();

	/**
	 * onBackPressed checks this flag. When it is true, back closes the reader and sets the flag
	 * false; otherwise back leaves the activity.
	 */
	public boolean isQuranViewOpen = false;
	// "sura" or "juz": which tab strip the open reader shows.
	public String lastQuery = "";
	public boolean isDownloading = false;
	public boolean isAudioPlaying = false;
	public double scrollPosition = 0.0;
	public boolean isScrollPaused = false;
	public double lastScrollPosition = 0.0;
	public String searchText = "";
	/**
	 * playSurah and setupAudioControls set this false whenever a sura is opened.
	 * ScrollResumeRunnable and ScrollStartRunnable set it back to true.
	 */
	public boolean autoScrollEnabled = false;
	public boolean isSearching = false;
	public boolean isDataLoaded = false;
	public ArrayList<HashMap<String, Object>> prioTalikaList = new ArrayList<>();
	
	/**
	 * Binds all views, attaches listeners, loads favourites, parses the metadata asset and starts
	 * background loading, in that order. The order matters: loadPrioTalika and the metadata block
	 * use appPreferences and the recyclers, so those must already be found when these steps run.
	 */
	@Override
	public final void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Edge-to-edge drawing lets content extend under the system bars. The window-insets
		// listeners set further down are what respond to the bar sizes.
		androidx.activity.EdgeToEdge.enable(this);
		// Must come before every findViewById below, which look up ids only inside this layout and
		// return null for an id it lacks.
		setContentView(R.layout.quran_screen);
		
		firstListBackground = findViewById(R.id.first_list_background);
		quranViewBackground = findViewById(R.id.linear_quran_view_background);
		audioLayout = findViewById(R.id.linear_audio);
		autoScrollLayout = findViewById(R.id.linear_autoScroll);
		bottomNaviBackground = findViewById(R.id.linear_bottom_navi_bg);
		appBar = findViewById(R.id.linear_appBar);
		selectionSuraParaLayout = findViewById(R.id.linear_selection_sura_para);
		searchLayout = findViewById(R.id.linear_search_layout);
		surahListBackground = findViewById(R.id.linear_bg_surah_list);
		prioTalikaLayout = findViewById(R.id.linear_prioTalika);
		pageIcon = findViewById(R.id.imageview_page_icon);
		LinearLayout _appBarTextBg = findViewById(R.id.linear_appBar_text_bg);
		categoryButtonCard = findViewById(R.id.cardview_btn_category);
		settingsButton = findViewById(R.id.imageview_btn_settings);
		TextView _pageTitle = findViewById(R.id.textview_page_title);
		TextView _pageSubtitle = findViewById(R.id.textview_page_subtitle);
		LinearLayout _categoryButtonBg = findViewById(R.id.btn_bg_category);
		ImageView _categoryButtonIcon = findViewById(R.id.imageview_btn_category);
		TextView _categoryButtonText = findViewById(R.id.textview_btn_category);
		suraQuranCard = findViewById(R.id.cardview_suraQuran);
		paraQuranCard = findViewById(R.id.cardview_paraQuran);
		prioTalikaCard = findViewById(R.id.cardview_prioTalika);
		suraQuranButtonBackground = findViewById(R.id.btn_bg_suraQuran);
		suraQuranButtonText = findViewById(R.id.textview_btn_suraQuran);
		paraQuranButtonBackground = findViewById(R.id.btn_bg_paraQuran);
		paraQuranButtonText = findViewById(R.id.textview_btn_paraQuran);
		prioTalikaButtonBackground = findViewById(R.id.btn_bg_prioTalika);
		prioTalikaButtonText = findViewById(R.id.textview_btn_prioTalika);
		MaterialCardView _search_searchCv = findViewById(R.id.cardview_search);
		LinearLayout _search_searchLl = findViewById(R.id.linear_search_bg);
		ImageView _search_searchImageview = findViewById(R.id.imageview_search);
		searchEditText = findViewById(R.id.edittext_search);
		surahRecycler = findViewById(R.id.recyclerview_surah);
		paraRecycler = findViewById(R.id.recyclerview_para);
		prioTalikaRecycler = findViewById(R.id.recyclerview_prioTalika);
		prioTalikaEmptyText = findViewById(R.id.textview_prioTalika_empty);
		topBar = findViewById(R.id.linear_top_bar);
		listSelectionTabs = findViewById(R.id.tablayout_list_selection);
		quranViewRecycler = findViewById(R.id.recyclerview_quran_view);
		scrollPage = findViewById(R.id.scroll_quran_page);
		MaterialCardView _quran_view_searchCv = findViewById(R.id.cardview_search_quran_view);
		LinearLayout _quran_view_searchLl = findViewById(R.id.linear2);
		ImageView _quran_view_searchImageview = findViewById(R.id.imageview1);
		ayatSearchEditText = findViewById(R.id.edittext_quran_ayat_search);
		allAyatPlayButton = findViewById(R.id.imageview_all_ayat_play);
		scrollButton = findViewById(R.id.imageview_scroll);
		quranSettingsButton = findViewById(R.id.imageview_settings);
		quranPageBackground = findViewById(R.id.linear_quran_page_bg);
		audioSkipPrevButton = findViewById(R.id.imageview_audio_skip_prev);
		audioPlayPauseButton = findViewById(R.id.imageview_audio_play_pause);
		audioSkipButton = findViewById(R.id.imageview_audio_skip);
		LinearLayout _audio_bottom_in_Ll = findViewById(R.id.linear18);
		audioCloseButton = findViewById(R.id.imageview_audio_close);
		audioFileNameText = findViewById(R.id.textview_audioFileName);
		scrollPlayPauseButton = findViewById(R.id.imageview_scroll_playpause);
		ImageView _scrollTopButton = findViewById(R.id.imageview_scroll_top);
		LinearLayout _scrollControlsLl = findViewById(R.id.linear20);
		scrollCloseButton = findViewById(R.id.imageview_scroll_close);
		scrollSpeedDownButton = findViewById(R.id.imageview_scroll_speed_dwn);
		scrollSpeedText = findViewById(R.id.textview_scroll_speed);
		scrollSpeedUpButton = findViewById(R.id.imageview_scroll_speed_up);
		// Must be assigned before loadPrioTalika runs further down, because that method reads it.
		// This one preferences file holds the reader settings, favourites JSON, reciter, host and
		// path, and the per-sura download flags.
		appPreferences = getSharedPreferences("App Data", MODE_PRIVATE);

		// Each view's listener gets the activity itself, so the handlers can reach the public view
		// and state fields declared above.
		categoryButtonCard.setOnClickListener(new OpenSadkaClickListener(this));

		settingsButton.setOnClickListener(new QuranSettingsClickListener(this));

		suraQuranCard.setOnClickListener(new SuraTabClickListener(this));

		paraQuranCard.setOnClickListener(new ParaTabClickListener(this));

		prioTalikaCard.setOnClickListener(new PrioTalikaTabClickListener(this));

		searchEditText.addTextChangedListener(new QuranSearchWatcher(this));

		listSelectionTabs.addOnTabSelectedListener(new TabSelectionListener(this));

		ayatSearchEditText.addTextChangedListener(new SearchTextWatcher(this));

		scrollButton.setOnClickListener(new AutoScrollClickListener(this));

		quranSettingsButton.setOnClickListener(new QuranSettingsClickListener(this));

		// The four audio bar buttons start with NoOpClickListener. startAudioPlayback replaces all
		// four listeners each time playback is requested.
		audioSkipPrevButton.setOnClickListener(new NoOpClickListener());

		audioPlayPauseButton.setOnClickListener(new NoOpClickListener());

		audioSkipButton.setOnClickListener(new NoOpClickListener());

		audioCloseButton.setOnClickListener(new NoOpClickListener());

		scrollPlayPauseButton.setOnClickListener(new ScrollPlayPauseClickListener(this));

		scrollCloseButton.setOnClickListener(new ScrollCloseClickListener(this));

		scrollSpeedDownButton.setOnClickListener(new ScrollSpeedDownClickListener(this));

		scrollSpeedUpButton.setOnClickListener(new ScrollSpeedUpClickListener(this));

		final android.view.Window _window = getWindow();
		// SYSTEM_UI_FLAG_VISIBLE replaces any earlier system UI visibility flags on the decor view
		// with none.
		_window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_VISIBLE);

		
		pageIcon.setTransitionName("Page Open in Icon");
		
		
		getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
		appBar.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
		topBar.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
		bottomNaviBackground.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
		
		// A RecyclerView needs a layout manager before it can lay out items. The favourites
		// recycler gets its own inside loadPrioTalika.
		surahRecycler.setLayoutManager(new LinearLayoutManager(this));
		paraRecycler.setLayoutManager(new LinearLayoutManager(this));
		quranViewRecycler.setLayoutManager(new LinearLayoutManager(this));
		// The stored favourites are listed before any verse can be added to them.
		loadPrioTalika();

		
		// If opening, decrypting, parsing or casting fails, control jumps to the catch. suras,
		// juzs and sajdas then keep whatever was assigned before the throw, and adapters may not
		// be set.
		try {
			// Suras, juzs and sajdas are read from the encrypted metadata asset.
			InputStream is = getAssets().open("quran_meta.db.enc");
			// The second argument is the asset's name without the .enc suffix; the stream supplies
			// the encrypted bytes.
			String json = AssetReader.readEncrypted(is, "quran_meta.db");
			// HashMapToken supplies the map type. Nested JSON objects become maps and arrays
			// become lists, which the unchecked casts below rely on. A missing key yields null for
			// that list.
			quranMeta = new Gson().fromJson(json, new HashMapToken().getType());
			suras = (ArrayList<Map<String, Object>>) quranMeta.get("suras");
			juzs = (ArrayList<Map<String, Object>>) quranMeta.get("juzs");
			sajdas = (ArrayList<Map<String, Object>>) quranMeta.get("sajdas");

			// The adapters keep references to the same lists, so the juz tabs and sura tabs built
			// later by setupTabs read the very entries shown here.
			surahRecycler.setAdapter(new SurahListAdapter(suras));
			paraRecycler.setAdapter(new ParaListAdapter(juzs));

			surahRecycler.setVisibility(View.VISIBLE);
			paraRecycler.setVisibility(View.GONE);

			selectionSuraParaLayout.setVisibility(View.VISIBLE);
			// performClick runs SuraTabClickListener right away, so the surah tab starts selected
			// exactly as if the user had tapped it.
			suraQuranCard.performClick();

		} catch (Exception e) {
			// The exception text is copied to the system clipboard; nothing is shown on screen.
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("clipboard", e.toString());
			clipboard.setPrimaryClip(clip);
		}
		// Load the remaining data in the background
		Executor executor = Executors.newSingleThreadExecutor();
		Handler mainHandler = new Handler(Looper.getMainLooper());
		// QuranDataLoader runs on a single background thread and receives the activity plus a
		// handler built on the main looper.
		executor.execute(new QuranDataLoader(this, mainHandler));


		// Created last in onCreate, so scrollController is still null during every earlier step
		// and nothing above may use it.
		scrollController = new QuranAutoScrollRunnable(this);
		
	}
	
	/**
	 * Request code 1235 makes the activity call recreate(), so onCreate runs again and re-reads
	 * preferences and assets. Every other request code is ignored.
	 */
	@Override
	public final void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case 1235:
			recreate();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Back first closes an open reader. It shows the lists, hides the reader, restores the verse
	 * recycler in place of the scroll page, and clears the flag. Only when no reader is open does
	 * back finish the activity, using the shared-element exit transition.
	 */
	@Override
	public final void onBackPressed() {
		if (isQuranViewOpen) {
			firstListBackground.setVisibility(View.VISIBLE);
			quranViewBackground.setVisibility(View.GONE);
			quranViewRecycler.setVisibility(View.VISIBLE);
			scrollPage.setVisibility(View.GONE);
			isQuranViewOpen = false;
			// Clicking scrollCloseButton runs ScrollCloseClickListener exactly as a tap would, so
			// the reader's auto-scroll shutdown is done there rather than repeated here.
			scrollCloseButton.performClick();
		}
		else {
			finishAfterTransition();
		}
	}

	/**
	 * Builds the download dialog for one sura and queues every verse file from 0 to the sura's
	 * verse count that is not yet in internal storage. The dialog is shown only if something was
	 * queued and the network is up. suraNumber is 1-based, and suras.get(suraNumber-1) throws for
	 * 0 or for a number beyond the list.
	 */
	public final void showDownloadDialog( final int suraNumber) {

		// Counts the files queued by the loop below. A count of zero sends control to the toast
		// branch instead of the dialog.
		final int[] fileCount = {0};
		
		// Each call stores a fresh DownloadManager2 in the field. The cancel button's lambda reads
		// this field when it is clicked.
		downloader = new DownloadManager2(QuranActivity.this);
		// The verse count passes through the Gson Double: 7.0 becomes "7.0", then 7.0, then long
		// 7, then "7", then int 7. A sura map without a count key gives 0.
		int v = Integer.parseInt(suras.get(suraNumber-1).containsKey("count") ? String.valueOf((long)Double.parseDouble(suras.get(suraNumber-1).get("count").toString())) : "0");
		
		MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(QuranActivity.this, 0);
		
		@SuppressLint("InflateParams")
		View dialogLayout = getLayoutInflater().inflate(R.layout.download_screen, null);
		dialogBuilder.setView(dialogLayout);
		// Back and outside taps cannot cancel the dialog, so the cancel listener set next runs
		// only if code calls cancel() on it.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setOnCancelListener(new DownloadDialogListener(this, suraNumber));
		
		final AlertDialog dialog = dialogBuilder.create();
		
		TextView tvTop = dialogLayout.findViewById(R.id.textview_top_text);
		TextView tvTaskCount = dialogLayout.findViewById(R.id.textview_taskCount);
		ProgressBar pbProgress = dialogLayout.findViewById(R.id.progressbar);
		ProgressBar pbOverall = dialogLayout.findViewById(R.id.progressbar_all);
		TextView tvSize = dialogLayout.findViewById(R.id.textview_fileSize);
		TextView tvDownloaded = dialogLayout.findViewById(R.id.textview_downloadedSize);
		TextView tvInfo = dialogLayout.findViewById(R.id.textview_info);
		MaterialButton btnCancel = dialogLayout.findViewById(R.id.materialbutton_cancel);

		// Cancel drops pending downloads, writes false to this sura's download flag, and rebuilds
		// the surah list adapter so the row shows the download icon again.
		btnCancel.setOnClickListener(v12 -> {
			downloader.removePending();
			// The flag key is the reciter name, then the sura number, then "DownloadComplete"; for
			// sura 36 the name is followed by "36DownloadComplete". setupAudioControls and
			// SurahListAdapter read the same key with the same default name, so all three agree
			// when no reciter is saved.
			appPreferences.edit().putBoolean(
					(appPreferences.getString("TELAWATKARI_NAME", "\u0986\u09ac\u09a6\u09c1\u09b2 \u09ac\u09be\u09b8\u09bf\u09a4 '\u0986\u09ac\u09cd\u09a6 \u0989\u09b8-\u09b8\u09be\u09ae\u09be\u09a6") +
					String.valueOf((long)(suraNumber))) + "DownloadComplete",
					false).commit();
			surahRecycler.setAdapter(new SurahListAdapter(suras));
		});

		// Each callback only wraps its arguments in a runnable for runOnUiThread. That runnable
		// runs at once when already on the main thread and is posted to it otherwise, so the
		// dialog views are only touched there.
		downloader.listener = new DownloadManager2.DownloadListener() {
			@Override
			public void onDownloadAdded(String fileName, String url) {
				// Inside this anonymous class, this means the listener, not the activity.
				// CallbackRunnable, DownloadDialogRunnable and QueueProgressRunnable receive the
				// listener, while DownloadCompleteRunnable receives QuranActivity.this.
				runOnUiThread(new CallbackRunnable(this, 2));
			}

			@Override
			public void onStarted() {
				runOnUiThread(new DownloadDialogRunnable(suraNumber, 2, this, dialog));
			}
	
			@Override
			public void onQueueChanged(int completed, int total) {
				runOnUiThread(new QueueProgressRunnable(this, tvTaskCount, completed, total, pbOverall));
			}
	
			@Override
			public void onProgress(String fileName, int progress,
					int bytes, int total) {
				runOnUiThread(new DownloadProgressRunnable(total, bytes, tvSize, tvDownloaded, pbProgress, progress, tvInfo, fileName));
			}
	
			@Override
			public void onError(String msg) {
				runOnUiThread(new TextUpdateRunnable(3, tvInfo, msg));
			}
	
			@Override
			public void onAllDone() {
				// DownloadCompleteRunnable gets the activity, the sura number and the dialog, so
				// it can work with both the screen and this dialog once the whole queue finishes.
				runOnUiThread(new DownloadCompleteRunnable(QuranActivity.this, suraNumber, dialog));
			}

			@Override
			public void onFinished(String s) {
				runOnUiThread(new DownloadFinishedRunnable());
			}
			
		};

		// n runs from 0 through v inclusive, so a 7-verse sura tries 8 files numbered 000 to 007.
		// Verse 0 is included along with verses 1 to v.
		for (int n = 0; n < v + 1; n++) {
			// Read on every pass of the loop. The saved name becomes the start of each local file
			// name, and the queue label repeats that file name.
			String selected_reciter_name = appPreferences.getString("TELAWATKARI_NAME", "\u0987\u09af\u09bc\u09be\u09b8\u09bf\u09b0 \u0986\u09a6-\u09a6\u09c1\u09b8\u09be\u09b0\u09c0");
	
			// The host and the path template come from preferences, and both placeholders become
			// zero-padded three-digit numbers. With the default path, sura 2 verse 5 ends in
			// 002005.mp3. Locale.ROOT keeps the digits ASCII whatever the device locale is.
			String audioPath = appPreferences.getString("TELAWAT_HOST", "everyayah.com")
					+ appPreferences.getString("TELAWAT_PATH", "/data/Yasser_Ad-Dussary_128kbps/{chapNo:%03d}{verseNo:%03d}.mp3")
							.replace("{chapNo:%03d}", String.format(Locale.ROOT, "%03d", suraNumber))
							.replace("{verseNo:%03d}", String.format(Locale.ROOT, "%03d", n));
			// A decoded prefix is placed in front of the host and path to form the download URL.
			String url = AppUtils.decodeBase64("aHR0cHM6Ly8=") + audioPath;
	
			// The local name is the reciter name, then " - QURAN ", then the sura, ":" and the
			// verse without padding, for example "<name> - QURAN 2:5". The existence check below
			// looks for this name in getFilesDir.
			String fileName = selected_reciter_name + " - QURAN " + String.valueOf((long) (suraNumber))
					+ ":" + String.valueOf((long) (n));
			File file = new File(getApplicationContext().getFilesDir(), fileName);
			// Files already on disk are skipped, so reopening the dialog queues only what is
			// missing. With no network, nothing is queued and fileCount stays 0.
			if (AppUtils.isNetworkConnected(getApplicationContext()) && !file.exists()) {
				downloader.enqueue(url, fileName, "\u09ab\u09be\u0987\u09b2 : ".concat(fileName));
				fileCount[0]++;
			}
		}

		// A count of zero means either every file already exists or there is no network; the
		// network check picks which toast appears. The surah list is rebuilt in both cases so its
		// icons refresh.
		if (fileCount[0] == 0) {
			surahRecycler.setAdapter(new SurahListAdapter(suras));
			if (AppUtils.isNetworkConnected(getApplicationContext())) {
				Toast.makeText(getApplicationContext(), "\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u099f\u09be\u09b8\u09cd\u0995 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a8\u09c7\u0987", Toast.LENGTH_SHORT).show();
			}
		} else {
			// The network is checked again here: with files queued, the dialog appears only while
			// connected, and the no-network toast appears otherwise.
			if (AppUtils.isNetworkConnected(getApplicationContext())) {
				dialog.show();
			} else {
				Toast.makeText(getApplicationContext(), "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a8\u09c7\u0987", Toast.LENGTH_SHORT).show();
			}
		}
		
		
	}

	/**
	 * Reads the favourites JSON stored under PRIO_TALIKA_JSON, replaces prioTalika with the parsed
	 * list, and gives the recycler a new AyahAdapter over it. The empty-text view is finally
	 * decided by the list size, not by whether the key exists.
	 */
	public final void loadPrioTalika() {
		prioTalikaRecycler.setLayoutManager(new LinearLayoutManager(this));
		
		if (appPreferences.contains("PRIO_TALIKA_JSON")) {
			// PrioTalikaTypeToken gives Gson the list-of-HashMap type, so each saved verse comes
			// back as a map with the keys the verse adapters read, such as surahNo, verseNo and
			// verseID.
			prioTalika = new Gson().fromJson(
					appPreferences.getString("PRIO_TALIKA_JSON", ""),
					new PrioTalikaTypeToken().getType());
			
			prioTalikaRecycler.setAdapter(new AyahAdapter(prioTalika));
			
			prioTalikaEmptyText.setVisibility(View.GONE);
		}
		else {
			prioTalikaEmptyText.setVisibility(View.VISIBLE);
		}
		
		// This check overrides the branch above. A stored but empty list "[]" still shows the
		// empty text, and when the key is absent the existing list decides, which is empty on
		// first start.
		if (this.prioTalika.size() == 0) {
			prioTalikaEmptyText.setVisibility(View.VISIBLE);
		}
		else {
			prioTalikaEmptyText.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Opens a sura for reading without preparing audio. It asks for the script choice while that
	 * is still pending, turns auto-scroll off, starts DispatchRunnable2 on a new thread with the
	 * sura number, and hides the play-all button. The double _posIndex is cut to a whole number by
	 * the long cast, so 3.0 becomes "3".
	 */
	public final void playSurah(final double _posIndex) {

		// Ask for the Arabic script preference until one has been chosen
		showScriptChoiceDialog();

		autoScrollEnabled = false;

		final String surahNo = String.valueOf((long)_posIndex);
		final int v = Integer.parseInt(surahNo);
		new Thread(new DispatchRunnable2(6, this, surahNo)).start();

		allAyatPlayButton.setVisibility(View.GONE);
	}
	
	/**
	 * Shows a choice between colour-coded Usmani script with tajweed and normal IndoPak script
	 * while require_script_selection is true. The flag is cleared when the dialog is dismissed by
	 * any route, so it is not offered again even if neither option was picked.
	 */
	public final void showScriptChoiceDialog() {
		if (appPreferences.getBoolean("require_script_selection", true)) {
			final MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, 0);
			@SuppressLint("InflateParams") View dialogLayout = getLayoutInflater().inflate(R.layout.script_choice_first, null);
			dialog.setView(dialogLayout);
			
			RadioButton radioButton1 = dialogLayout.findViewById(R.id.radiobutton_color_code);
			RadioButton radioButton2 = dialogLayout.findViewById(R.id.radiobutton_normal);
			MaterialCardView card1 = dialogLayout.findViewById(R.id.cardview_color_code);
			MaterialCardView card2 = dialogLayout.findViewById(R.id.cardview_normal);
			
			// OnDismissListener fires for back, outside taps and the dismiss() calls in the radio
			// listeners alike, because cancelling a dialog also dismisses it.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					appPreferences.edit().putBoolean("require_script_selection", false).commit();
				}
			});
			
			final AlertDialog dialogIntent = dialog.create();
			dialogIntent.show();
			
			// Colour-code choice: Usmani script, tajweed colouring on and the qalam_majid font. A
			// fresh SurahPageAdapter over surahVerses then rebinds every row with those settings,
			// since the adapters read preferences on each bind.
			radioButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogIntent.dismiss();
					PrefsHelper.putString(appPreferences, "Quran Script", "usmani");
					appPreferences.edit().putBoolean("Tajweed Usmani Quran", true).commit();
					PrefsHelper.putString(appPreferences, "Quran Arabic Font", "qalam_majid");
					quranViewRecycler.setAdapter(new SurahPageAdapter(surahVerses));
				}
			});
			
			// Normal choice: IndoPak script, tajweed off and the nurul_huda font. These values
			// match the indopak and nurul_huda cases that the verse adapters switch on.
			radioButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogIntent.dismiss();
					PrefsHelper.putString(appPreferences, "Quran Script", "indopak");
					appPreferences.edit().putBoolean("Tajweed Usmani Quran", false).commit();
					PrefsHelper.putString(appPreferences, "Quran Arabic Font", "nurul_huda");
					quranViewRecycler.setAdapter(new SurahPageAdapter(surahVerses));
				}
			});
			
			// Tapping either card forwards to its radio button, so the card and the button run the
			// same listener.
			card1.setOnClickListener(new ColorCodeClickListener(radioButton1));
			
			card2.setOnClickListener(new NormalScriptClickListener(radioButton2));
		}
	}
	
	/**
	 * Opens a sura in the reader with audio controls. It clears surahVerses, starts SurahLoader on
	 * a new thread, then shows the play-all button set up for playing or downloading according to
	 * this sura's saved download flag for the current reciter.
	 */
	public final void setupAudioControls(final double _posIndex) {
		
		showScriptChoiceDialog();

		autoScrollEnabled = false;
		String suraNo = String.valueOf((long)_posIndex);
		final int v = Integer.parseInt(suraNo);

		// Cleared on the main thread before the loader thread starts, so the loader begins from an
		// empty list rather than adding to the previous sura's verses.
		surahVerses.clear();

		new Thread(new SurahLoader(this, suraNo, _posIndex, v)).start();
		// The flag is read right away, not after the verses load, and uses the same
		// reciter-plus-sura key that showDownloadDialog writes.
		boolean isDownloaded = appPreferences.getBoolean(appPreferences.getString("TELAWATKARI_NAME", "\u0986\u09ac\u09a6\u09c1\u09b2 \u09ac\u09be\u09b8\u09bf\u09a4 '\u0986\u09ac\u09cd\u09a6 \u0989\u09b8-\u09b8\u09be\u09ae\u09be\u09a6") + String.valueOf((long)(v)) + "DownloadComplete", false);

		allAyatPlayButton.setVisibility(View.VISIBLE);
		bindAllAyatPlay(v, isDownloaded);
	}

	/**
	 * Binds the play-all button of sura v: play the whole sura when downloaded, else offer the
	 * download. DownloadCompleteRunnable binds it again when the open sura's download completes.
	 */
	public final void bindAllAyatPlay(final int v, boolean isDownloaded) {
		
		// isDownloaded is a snapshot taken at binding time. The listener set here keeps its branch
		// until this method is called again.
		if (isDownloaded) {
			allAyatPlayButton.setImageResource(R.drawable.ic_round_library_music);
			allAyatPlayButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// endVerse is read when the button is tapped, so it counts however many verses
					// are in surahVerses by then, for example 7 for a fully loaded 7-verse sura.
					// Playback always starts at verse index 0 with auto set to true.
					int endVerse = surahVerses.size();
					startAudioPlayback(v, 0, endVerse, true);
				}
			});
		}
		else {
			allAyatPlayButton.setImageResource(R.drawable.icon_file_download_round);
			allAyatPlayButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The download dialog gets the same sura number, so this button and the list
					// row's download card queue the same files.
					showDownloadDialog(v);
				}
			});
			
		}


	}
	
	/**
	 * Sends START_PLAYBACK with the sura, start verse, end verse and auto flag to
	 * QuranAudioService, then asynchronously builds a MediaController to the same service and
	 * rebinds the four audio bar buttons. Each call builds a new controller future. The play/pause
	 * button reads the mediaController field when tapped, and this method never assigns that field
	 * itself.
	 */
	public final void startAudioPlayback(int v, int startVerse, int endVerse, boolean _auto) {
		
		Intent playIntent = new Intent(this, QuranAudioService.class);
		playIntent.setAction("com.zaldafen.salafiapp.START_PLAYBACK");
		playIntent.putExtra("sura", v);
		playIntent.putExtra("verse", startVerse);
		playIntent.putExtra("max", endVerse);
		playIntent.putExtra("auto", _auto);
		
		// From Android O onward, a service started while the app may be in the background must be
		// started as a foreground service, which must then call startForeground promptly. Earlier
		// versions use plain startService.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ContextCompat.startForegroundService(this, playIntent);
		} else {
			this.startService(playIntent);
		}
		
		// The token names the same service component the intent started, so the controller
		// connects to the session that service exposes.
		SessionToken token =
			new SessionToken(this, new ComponentName(this, QuranAudioService.class));
			
		ListenableFuture<MediaController> future =
			new MediaController.Builder(this, token).buildAsync();
		
		Executor mainExecutor = ContextCompat.getMainExecutor(this);

		// The listener runs on the main executor once the future completes, so
		// RunnableDispatcher's handling of the built controller happens on the UI thread.
		future.addListener(new RunnableDispatcher(2, this, future), mainExecutor);
		
		// Close hides the bar at once and sends STOP. Skip and previous also go through service
		// intents, while play/pause talks to the controller directly.
		audioCloseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				QuranActivity.this.audioLayout.setVisibility(View.GONE);
				Intent stopIntent = new Intent(QuranActivity.this, QuranAudioService.class);
				stopIntent.setAction("com.zaldafen.salafiapp.STOP");
				QuranActivity.this.startService(stopIntent);
			}
		});
		
		audioSkipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent nextIntent = new Intent(QuranActivity.this, QuranAudioService.class);
				nextIntent.setAction("com.zaldafen.salafiapp.NEXT");
				QuranActivity.this.startService(nextIntent);
			}
		});
		
		audioPlayPauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Decides from the controller's isPlaying, not from the isAudioPlaying field.
				if (QuranActivity.this.mediaController.isPlaying()) {
					QuranActivity.this.mediaController.pause();
				}
				else {
					QuranActivity.this.mediaController.play();
				}
			}
		});
		
		audioSkipPrevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent prevIntent = new Intent(QuranActivity.this, QuranAudioService.class);
				prevIntent.setAction("com.zaldafen.salafiapp.PREVIOUS");
				QuranActivity.this.startService(prevIntent);
			}
		});
		
	}

	/**
	 * Rebuilds listSelectionTabs for "juz" or "sura"; any other type leaves the tabs empty. Tabs
	 * are added from the last list entry to the first under right-to-left layout, and only the
	 * first tab added is selected, for example sura 114 when there are 114 suras.
	 */
	public final void setupTabs(String type) {
		// removeAllTabs and setLayoutDirection are guarded separately, so a failure in one stops
		// neither the other nor the rebuild.
		try {
			listSelectionTabs.removeAllTabs();
		} catch (Exception e) {}
		try {
			listSelectionTabs.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		} catch (Exception e) {}

		switch (type) {
			case "juz":
				for (int juzIndex = juzs.size() - 1; juzIndex > -1; juzIndex--) {
					TabLayout.Tab tab = listSelectionTabs.newTab();
					// The index arrives as Double text such as "30.0". Removing ".0" gives "30",
					// which is then shown in Bengali digits.
					String juz = AppUtils.toBengaliDigits(juzs.get(juzIndex).get("index").toString().replace(".0", ""));
					tab.setText("\u09aa\u09be\u09b0\u09be \u09a8\u0982 : "+ juz);
					listSelectionTabs.addTab(tab, listSelectionTabs.getTabCount() == 0);
				}
				
				break;
			case "sura":
				for (int suraIndex = suras.size() - 1; suraIndex > -1; suraIndex--) {
					// Each sura's name is a nested map, and its "bn" entry becomes the tab text.
					Map<String, Object> suraName = (Map<String, Object>) suras.get(suraIndex).get("name");
					
					TabLayout.Tab tab = listSelectionTabs.newTab();
					
					tab.setText(suraName.get("bn").toString());
					
					listSelectionTabs.addTab(tab, listSelectionTabs.getTabCount() == 0);
				}
				
				break;
			default:
				break;
		}
	}
	/**
	 * Shows the juz entries from the metadata. Each row shows the Arabic name, the number in
	 * Bengali and in Western digits, and how many comma-separated entries its verses field holds.
	 */
	public final class ParaListAdapter extends RecyclerView.Adapter<ParaListAdapter.ParaListViewHolder> {
		public final ArrayList<Map<String, Object>> items;
		public final QuranActivity activity = QuranActivity.this;
		
		public ParaListAdapter(ArrayList<Map<String, Object>> arr) {
			items = arr;
		}
		
		@Override
		public final ParaListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflating with a null parent drops the XML root's layout params. The explicit params
			// set below give full-width, wrap-content rows instead.
			@SuppressLint("InflateParams")
			View view = getLayoutInflater().inflate(R.layout.listview_para_quran, null);
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(lp);
			return new ParaListViewHolder(view);
		}
		
		@Override
		public final void onBindViewHolder(ParaListViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			MaterialCardView cardview_bg = _view.findViewById(R.id.cardview_bg);
			LinearLayout linear2 = _view.findViewById(R.id.linear2);
			LinearLayout linear_number = _view.findViewById(R.id.linear_number);
			LinearLayout linear4 = _view.findViewById(R.id.linear4);
			LinearLayout linear5 = _view.findViewById(R.id.linear5);
			ImageView imageview_number = _view.findViewById(R.id.imageview_number);
			TextView textview_number = _view.findViewById(R.id.textview_number);
			LinearLayout linear3 = _view.findViewById(R.id.linear3);
			TextView textview_count = _view.findViewById(R.id.textview_count);
			TextView textview_para_ar = _view.findViewById(R.id.textview_para_ar);
			TextView textview_dag = _view.findViewById(R.id.textview_dag);
			TextView textview_para_no = _view.findViewById(R.id.textview_para_no);
			
			Map<String, Object> paraItem = items.get(_position);
			Map<String, Object> name = (Map<String, Object>) paraItem.get("name");
			
			textview_para_ar.setText(name.get("ar").toString());
			
			// The prefixed label uses Bengali digits while textview_number below uses the plain
			// number; both come from the same ".0"-stripped index.
			textview_para_no.setText("\u09aa\u09be\u09b0\u09be \u09a8\u0982 : ".concat(AppUtils.toBengaliDigits(paraItem.get("index").toString().replace(".0", ""))));
			textview_number.setText(paraItem.get("index").toString().replace(".0", ""));
			
			cardview_bg.setOnClickListener(new QuranAyahClickListener(this, _position));
			
			try {
				// verses is read as text and split on commas, so "1,2,3" counts 3. A missing field
				// makes toString throw, and the catch then hides the count.
				String[] verseCodes = paraItem.get("verses").toString().split(",");
				ArrayList<String> suraParaList = new ArrayList<>(Arrays.asList(verseCodes));
				textview_count.setText(String.valueOf((long)suraParaList.size()).concat(" \u099f\u09bf \u09b8\u09c2\u09b0\u09be"));
				textview_count.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				textview_count.setVisibility(View.GONE);
			}
			
		}
		
		@Override
		public final int getItemCount() {
			return items.size();
		}
		
		public final class ParaListViewHolder extends RecyclerView.ViewHolder {
			public ParaListViewHolder(View v) {
				super(v);
			}
		}
	}

	/**
	 * Lists all suras with their number, name image, Bengali translation, verse count, Meccan or
	 * Medinan icon, and a download status icon read from the per-reciter flag.
	 */
	public final class SurahListAdapter extends RecyclerView.Adapter<SurahListAdapter.SurahListViewHolder> {
		public final ArrayList<Map<String, Object>> items;
		public final QuranActivity outer = QuranActivity.this;
		
		public SurahListAdapter(ArrayList<Map<String, Object>> j) {
			items = j;
		}
		
		@Override
		public final SurahListAdapter.SurahListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			@SuppressLint("InflateParams")
			View view = getLayoutInflater().inflate(R.layout.listview_surah_list, null);
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(lp);
			return new SurahListViewHolder(view);
		}
		
		@Override
		public final void onBindViewHolder(SurahListViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout _data_bg = _view.findViewById(R.id.linear_bg);
			LinearLayout _data_number_bg = _view.findViewById(R.id.linear_number);
			LinearLayout linear3 = _view.findViewById(R.id.linear3);
			LinearLayout linear2 = _view.findViewById(R.id.linear2);
			ImageView imageview_data_name = _view.findViewById(R.id.imageview_sura_name);
			MaterialCardView _download_cv = _view.findViewById(R.id.cardview_download);
			ImageView imageview_number = _view.findViewById(R.id.imageview_number);
			TextView textview_text_number = _view.findViewById(R.id.textview_number);
			TextView _data_name = _view.findViewById(R.id.textview_surah_name);
			
			LinearLayout linear4 = _view.findViewById(R.id.linear4);
			ImageView imageview_location_icon = _view.findViewById(R.id.imageview_type);
			TextView textview_text_translation = _view.findViewById(R.id.textview_translation);
			LinearLayout linear5 = _view.findViewById(R.id.linear5);
			ImageView imageview_green_tick = _view.findViewById(R.id.imageview_download_status);
			
			// Precondition: index and count must be numeric Doubles from Gson and type must be
			// present, since the direct casts and toString read them without checks.
			double jsonIndex = (double)(items.get(_position).get("index"));
			double count = (double)(items.get(_position).get("count"));
			String location = items.get(_position).get("type").toString();
			
			// The index 2.0 becomes "2" through the long cast and is then converted to Bengali
			// digits.
			textview_text_number.setText(AppUtils.toBengaliDigits(String.valueOf((long)jsonIndex)));
			Map<String, Object> name = (Map<String, Object>) items.get(_position).get("name");
			Map<String, Object> translation = (Map<String, Object>) items.get(_position).get("translation");
			_data_name.setText(name.get("bn").toString());
			textview_text_translation.setText(translation.get("bn").toString().concat(" \u2022 ".concat("\u0986\u09df\u09be\u09a4 \u09b8\u0982\u0996\u09cd\u09af\u09be : ".concat(AppUtils.toBengaliDigits(String.valueOf((long)count))))));
			
			// A type other than meccan or medinan hides the icon. A default image is still set so
			// a recycled row does not keep an old icon.
			switch (location) {
				case "meccan":
				imageview_location_icon.setVisibility(View.VISIBLE);
				imageview_location_icon.setImageResource(R.drawable.ic_mecca);
				break;
				case "medinan":
				imageview_location_icon.setVisibility(View.VISIBLE);
				imageview_location_icon.setImageResource(R.drawable.ic_madina_pic);
				break;
				default:
				imageview_location_icon.setVisibility(View.GONE);
				imageview_location_icon.setImageResource(R.drawable.image_quran_image);
				break;
			}

			try {
				// The name image is surah_<n>.png under surah_names, for example surah_36.png for
				// index 36.0. If the asset is missing or cannot be read, the image view is hidden.
				java.io.InputStream is = getAssets().open("surah_names/surah_" + String.valueOf((long)jsonIndex) +".png");
				android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(is);
				imageview_data_name.setImageBitmap(bitmap);
				is.close();
				imageview_data_name.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				imageview_data_name.setVisibility(View.GONE);
			}

			// Tapping the row passes the Double index to QuranPageClickListener2.
			_data_bg.setOnClickListener(new QuranPageClickListener2(this, jsonIndex));

			// The key uses the current reciter, so changing the reciter changes which rows show as
			// downloaded. Downloaded rows get the music icon, and the rest get the download icon
			// plus a listener that receives the index.
			if (appPreferences.getBoolean(appPreferences.getString("TELAWATKARI_NAME", "\u0986\u09ac\u09a6\u09c1\u09b2 \u09ac\u09be\u09b8\u09bf\u09a4 '\u0986\u09ac\u09cd\u09a6 \u0989\u09b8-\u09b8\u09be\u09ae\u09be\u09a6") + String.valueOf((long)(jsonIndex)) + "DownloadComplete", false)) {
				_download_cv.setOnClickListener(new NoOpClickListener());

				imageview_green_tick.setImageResource(R.drawable.ic_round_library_music);
			}
			else {
				_download_cv.setOnClickListener(new QuranJumpClickListener(this, jsonIndex));

				imageview_green_tick.setImageResource(R.drawable.icon_file_download_round);
			}

		}
		
		@Override
		public final int getItemCount() {
			return items.size();
		}
		
		public final class SurahListViewHolder extends RecyclerView.ViewHolder {
			public SurahListViewHolder(View v) {
				super(v);
			}
		}
	}
	/**
	 * Binds one verse of the open sura per row. It shows the sura header and bismillah at the
	 * start, Arabic text in the chosen script and font, and optional Bangla orthography, tafsir
	 * and word-by-word words. It also sets a sajda marker and the audio, menu and favourite
	 * buttons.
	 */
	public final class SurahPageAdapter extends RecyclerView.Adapter<SurahPageAdapter.SurahPageViewHolder> {
		
		public final ArrayList<Map<String, Object>> items;
		public final QuranActivity activity = QuranActivity.this;
		
		public SurahPageAdapter(ArrayList<Map<String, Object>> arr) {
			items = arr;
		}
		
		@Override
		public final SurahPageAdapter.SurahPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			@SuppressLint("InflateParams")
			View view = getLayoutInflater().inflate(R.layout.surah_view, null);
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(lp);
			return new SurahPageViewHolder(view);
		}
		
		@Override
		public final void onBindViewHolder(SurahPageViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			RelativeLayout relativelayout_top = _view.findViewById(R.id.relativelayout_top);
			LinearLayout linear_bismillah = _view.findViewById(R.id.linear_bismillah);
			MaterialCardView cardview_bg = _view.findViewById(R.id.cardview_bg);
			ConstraintLayout layout_ratio_bg_top = _view.findViewById(R.id.layout_ratio_bg_top);
			LinearLayout linear18 = _view.findViewById(R.id.linear18);
			ImageView image_ratio_top = _view.findViewById(R.id.image_ratio_top);
			TextView textview_sura_name = _view.findViewById(R.id.textview_sura_name);
			TextView textview_sura_info = _view.findViewById(R.id.textview_sura_info);
			ImageView imageview_bismillah = _view.findViewById(R.id.imageview_bismillah);
			LinearLayout linear_quran_view_bg = _view.findViewById(R.id.linear_quran_view_bg);
			LinearLayout linear_options = _view.findViewById(R.id.linear_options);
			LinearLayout linear_arabic = _view.findViewById(R.id.linear_arabic);
			FlexboxLayout flex = _view.findViewById(R.id.flexContainer);
			LinearLayout linear_orthos_bg = _view.findViewById(R.id.linear_orthos_bg);
			LinearLayout linear_tafsir = _view.findViewById(R.id.linear_tafsir);
			CardView cardview_count = _view.findViewById(R.id.cardview_count);
			LinearLayout linear16 = _view.findViewById(R.id.linear16);
			ImageView imageview_btn_prioAdd = _view.findViewById(R.id.imageview_btn_prioAdd);
			final ImageView imageview_btn_audio = _view.findViewById(R.id.imageview_btn_audio);
			final ImageView imageview_btn_more = _view.findViewById(R.id.imageview_btn_more);
			LinearLayout linear15 = _view.findViewById(R.id.linear15);
			final TextView textview_count = _view.findViewById(R.id.textview_count);
			CardView cardview_sijda = _view.findViewById(R.id.cardview_sijda);
			LinearLayout linear21 = _view.findViewById(R.id.linear21);
			TextView textview_shijda = _view.findViewById(R.id.textview_shijda);
			TextView textview_arabic_ayat = _view.findViewById(R.id.textview_arabic_ayat);
			LinearLayout linear_bangla_ortho_bg = _view.findViewById(R.id.linear_bangla_ortho);
			CardView cardview_ll_1 = _view.findViewById(R.id.cardview_ll_1);
			TextView textview_bangla_ortho = _view.findViewById(R.id.textview_bangla_ortho);
			LinearLayout linear_tafsir_bg = _view.findViewById(R.id.linear2);
			MaterialCardView cardview_tafsir = _view.findViewById(R.id.cardview_tafsir);
			TextView textview_tafsir = _view.findViewById(R.id.textview_tafsir);
			LinearLayout linear19 = _view.findViewById(R.id.linear19);
			LinearLayout linear20 = _view.findViewById(R.id.linear20);
			final TextView textview_tafsir_text_opener = _view.findViewById(R.id.textview_tafsir_text_opener);
			
			// Sizes are read again on every bind, so a settings change shows on rows bound
			// afterwards. Tafsir shares the Bangla size key but defaults to 14 where orthography
			// defaults to 16.
			textview_arabic_ayat.setTextSize(appPreferences.getInt("QURAN_ARABIC_SIZE_NEW", 22));
			textview_bangla_ortho.setTextSize(appPreferences.getInt("QURAN_BANGLA_SIZE_NEW", 16));
			textview_tafsir.setTextSize(appPreferences.getInt("QURAN_BANGLA_SIZE_NEW", 14));
			
			String surahIndex = items.get(_position).get("surahNo").toString();
			String ayahIndex = items.get(_position).get("verseNo").toString();
			
			// surahNo, verseNo and verseID must be plain integer text, because Integer.parseInt
			// throws on a value such as "1.0".
			final int ayat_no = Integer.parseInt(ayahIndex);
			final int sura_no = Integer.parseInt(items.get(_position).get("surahNo").toString());
			final int verse_id = Integer.parseInt(items.get(_position).get("verseID").toString());
			
			textview_count.setText(ayahIndex);
			
			if (appPreferences.getBoolean("AYAT_TOOLS_DEKHANO", true)) {
				linear_options.setVisibility(View.VISIBLE);
			} else {
				linear_options.setVisibility(View.GONE);
			}
			
			// Bismillah is shown above the first verse, except for surah 1 and 9
			if (_position != 0 && Integer.parseInt(ayahIndex) != 1) {
				linear_bismillah.setVisibility(View.GONE);
			} else if (sura_no != 1 && sura_no != 9) {
				linear_bismillah.setVisibility(View.VISIBLE);
			} else {
				linear_bismillah.setVisibility(View.GONE);
			}
			
			// The sura name and info come from suras at surahNo minus one. Any failure here is
			// swallowed and the header texts are left unset.
			try {
				
				int index = Integer.parseInt(surahIndex)-1;
				double surahVerseCount = (double)suras.get(index).get("count");
				Map<String, Object> surahNames = (Map<String, Object>) suras.get(index).get("name");
				Map<String, Object> surahTranslations = (Map<String, Object>) suras.get(index).get("translation");
				
				textview_sura_name.setText(surahNames.get("bn").toString());
				textview_sura_info.setText(surahTranslations.get("bn").toString().concat(" \u2022 ".concat("\u0986\u09df\u09be\u09a4 \u09b8\u0982\u0996\u09cd\u09af\u09be : ".concat(AppUtils.toBengaliDigits(String.valueOf((long)surahVerseCount))))));
				
			} catch (Exception e) {}
			
			// The header follows the same position-0-or-verse-1 rule as the bismillah above, but
			// with no sura exceptions.
			if (_position != 0 && Integer.parseInt(ayahIndex) != 1) {
				relativelayout_top.setVisibility(View.GONE);
			} else {
				relativelayout_top.setVisibility(View.VISIBLE);
			}
			
			// Script cases: usmani uses colourised tajweed text when tajweed is on, otherwise the
			// item's verse. without_harkat removes a fixed prefix from verse_ar except at 1:1, and
			// indopak uses verse_indo. Any other value leaves the text view unset.
			switch (appPreferences.getString("Quran Script", "usmani")) {
				case "usmani":
				if (appPreferences.getBoolean("Tajweed Usmani Quran", true)) {
					
					// tajweedVerses is indexed by verseID minus one, so verseID 8 reads entry 7,
					// and the list must already hold that entry when the row binds.
					String tajweedJsonVerse = tajweedVerses.get(verse_id-1).get("text").toString();
					textview_arabic_ayat.setText(ColoredTextFormatter.instance.colorize(tajweedJsonVerse));
				}
				else {
					textview_arabic_ayat.setText(items.get(_position).get("verse").toString());
				}
				break;
				case "without_harkat":
				// Only 1:1 keeps verse_ar whole. Everywhere else every occurrence of the fixed
				// prefix, including its trailing space, is replaced with nothing.
				if (surahIndex.concat(":".concat(ayahIndex)).equals("1:1")) {
					textview_arabic_ayat.setText(items.get(_position).get("verse_ar").toString());
				}
				else {
					
					String verseWithoutBismillah = items.get(_position).get("verse_ar").toString().replace("\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645 ", "");
					textview_arabic_ayat.setText(verseWithoutBismillah);
				}
				break;
				case "indopak":
				textview_arabic_ayat.setText(items.get(_position).get("verse_indo").toString());
				break;
				default:
				break;
			}
			
			// The stored selection string picks the text, translation or _text field of
			// banglaOrthos at verseID minus one, and a null field gives an empty string. A
			// selection matching no case sets nothing, and the block hides whenever the resulting
			// text is empty.
			if (appPreferences.getBoolean("ORTHO_DEKHANO", true)) {
				String banglaOrthoQuranSelection = appPreferences.getString("BANGLA_ORTHO_SELECTION", "\u09a1: \u0985\u09a7\u09cd\u09af\u09be\u09aa\u0995 \u09ae\u09c1\u099c\u09bf\u09ac\u09c1\u09b0 \u09b0\u09b9\u09ae\u09be\u09a8");
				switch (banglaOrthoQuranSelection) {
					case "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be":
					textview_bangla_ortho.setText(banglaOrthos.get(verse_id - 1).get("text") != null ? banglaOrthos.get(verse_id - 1).get("text").toString() : "");
					break;
					case "\u09a1: \u0985\u09a7\u09cd\u09af\u09be\u09aa\u0995 \u09ae\u09c1\u099c\u09bf\u09ac\u09c1\u09b0 \u09b0\u09b9\u09ae\u09be\u09a8":
					textview_bangla_ortho.setText(banglaOrthos.get(verse_id - 1).get("translation") != null ? banglaOrthos.get(verse_id - 1).get("translation").toString() : "");
					break;
					case "\u09ae\u09cb\u0983 \u09ae\u09b9\u09bf\u0989\u09a6\u09cd\u09a6\u09bf\u09a8 \u0996\u09be\u09a8":
					textview_bangla_ortho.setText(banglaOrthos.get(verse_id - 1).get("_text") != null ? banglaOrthos.get(verse_id - 1).get("_text").toString() : "");
					break;
				}
				
				if (textview_bangla_ortho.getText().toString().isEmpty()) {
					linear_orthos_bg.setVisibility(View.GONE);
				} else {
					linear_orthos_bg.setVisibility(View.VISIBLE);
				}
			} else {
				
				linear_orthos_bg.setVisibility(View.GONE);
			}
			
			// Every selection, the named case and the default alike, reads the text field of
			// tafsirs at verseID minus one.
			if (appPreferences.getBoolean("TAFSEER_DEKHANO", true)) {
				
				String banglaTafsirQuranSelection = appPreferences.getString("BANGLA_TAFSIR_SELECTION", "");
				
				switch (banglaTafsirQuranSelection) {
					case "\u0987\u09ac\u09a8\u09c7 \u0995\u09be\u09b8\u09bf\u09b0":
					textview_tafsir.setText(tafsirs.get(verse_id - 1).get("text") != null ? tafsirs.get(verse_id - 1).get("text").toString() : "");
					break;
					default:
					textview_tafsir.setText(tafsirs.get(verse_id - 1).get("text") != null ? tafsirs.get(verse_id - 1).get("text").toString() : "");
					break;
				}
				
				
				// Empty tafsir hides both the card and the text. Non-empty tafsir only shows the
				// card, so the text view keeps its current visibility, and that visibility picks
				// the opener label below.
				if (textview_tafsir.getText().toString().isEmpty()) {
					cardview_tafsir.setVisibility(View.GONE);
					textview_tafsir.setVisibility(View.GONE);
				}
				else {
					cardview_tafsir.setVisibility(View.VISIBLE);
				}
				
				cardview_tafsir.setOnClickListener(new TafsirToggleListener(textview_tafsir, textview_tafsir_text_opener));
				
				// The opener label follows the text view's visibility at bind time: one label
				// while the tafsir is open, another while it is closed.
				if (textview_tafsir.getVisibility() == View.VISIBLE) {
					textview_tafsir_text_opener.setText("\u09a4\u09be\u09ab\u09b8\u09c0\u09b0 \u09aa\u09a1\u09bc\u09be \u09b6\u09c7\u09b7");
				}
				else {
					textview_tafsir_text_opener.setText("\u09a4\u09be\u09ab\u09b8\u09c0\u09b0 \u09aa\u09a1\u09bc\u09c1\u09a8");
				}
			} else {
				
				cardview_tafsir.setVisibility(View.GONE);
				textview_tafsir.setVisibility(View.GONE);
			}
			
			// Each bind empties the flex container first, so a recycled row drops the previous
			// verse's words. It then hands surah, verse, the Arabic view and the flex to a loader
			// on a new single-thread executor with a main-looper handler. shutdown still lets the
			// already queued task finish.
			if (appPreferences.getBoolean("WORD_BY_WORD_ORTHO_DEKHANO", true)) {
				try {
					
					// A fresh local list handed to the loader; it is separate from the activity's
					// translations field.
					final ArrayList<Map<String, Object>> translations = new ArrayList<>();
					flex.setVisibility(View.VISIBLE);
					flex.removeAllViews();
					ExecutorService wbwExecutor = Executors.newSingleThreadExecutor();
					Handler wbwHandler = new Handler(Looper.getMainLooper());
					wbwExecutor.execute(new QuranWordByWordLoader(
							this, surahIndex, ayahIndex, translations,
							textview_arabic_ayat, wbwHandler, flex));
					wbwExecutor.shutdown();

				} catch (Exception e) {
					flex.setVisibility(View.GONE);
				}
			} else {
				
				flex.setVisibility(View.GONE);
			}
			
			try {
				// Each sajda's verse value is compared as text with the row's displayed verse
				// number. On a match the index jumps to the end, so the loop stops with the marker
				// shown; each miss before that hides it.
				for(int sajdaIndex = 0; sajdaIndex < sajdas.size(); sajdaIndex++) {
					if (sajdas.get(sajdaIndex).get("verse").toString().equals(textview_count.getText().toString())) {
						cardview_sijda.setVisibility(View.VISIBLE);
						sajdaIndex = sajdas.size() - 1;
					} else {
						cardview_sijda.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				cardview_sijda.setVisibility(View.GONE);
			}
			// The font key picks one of three font assets under fonts/. Any other value leaves the
			// text view's current typeface.
			switch (appPreferences.getString("Quran Arabic Font", "qalam_majid")) {
				case "qalam_majid":
				MessageFormatter.applyFont(QuranActivity.this, "fonts/qalammajeed.ttf", textview_arabic_ayat, Typeface.NORMAL);
				break;
				case "nurul_huda":
				MessageFormatter.applyFont(QuranActivity.this, "fonts/noorehuda.ttf", textview_arabic_ayat, Typeface.NORMAL);
				break;
				case "usmani_hafs":
				MessageFormatter.applyFont(QuranActivity.this, "fonts/font_kfgq.ttf", textview_arabic_ayat, Typeface.NORMAL);
				break;
			}

			// The audio button gets the sura and verse numbers, the menu gets this row's name,
			// count, Arabic, orthography and tafsir views, and the add button gets the row
			// position.
			imageview_btn_audio.setOnClickListener(new VerseClickListener(this, sura_no, ayat_no));

			imageview_btn_more.setOnClickListener(new VerseMenuListener(this, textview_sura_name, ayahIndex, textview_count, imageview_btn_more, textview_arabic_ayat, textview_bangla_ortho, textview_tafsir));

			imageview_btn_prioAdd.setOnClickListener(new AddToPriorityListener(this, _position));

		}
		
		@Override
		public final int getItemCount() {
			return items.size();
		}
		
		public final class SurahPageViewHolder extends RecyclerView.ViewHolder {
			public SurahPageViewHolder(View v) {
				super(v);
			}
		}
		
	}
	/**
	 * Shows saved favourite verses in the same surah_view layout with the same script,
	 * orthography, tafsir, word-by-word, sajda and font logic as SurahPageAdapter. The
	 * differences: it never shows the sura header or bismillah, labels each row with the sura name
	 * and verse number, and turns the add button into a remove button.
	 */
	public final class AyahAdapter extends RecyclerView.Adapter<AyahAdapter.AyahViewHolder> {
		
		public final ArrayList<Map<String, Object>> items;
		public final QuranActivity activity = QuranActivity.this;
		
		public AyahAdapter(ArrayList<Map<String, Object>> arr) {
			items = arr;
		}
		
		@Override
		public final AyahAdapter.AyahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			@SuppressLint("InflateParams")
			View view = getLayoutInflater().inflate(R.layout.surah_view, null);
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(lp);
			return new AyahViewHolder(view);
		}
		
		@Override
		public final void onBindViewHolder(AyahViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			RelativeLayout relativelayout_top = _view.findViewById(R.id.relativelayout_top);
			LinearLayout linear_bismillah = _view.findViewById(R.id.linear_bismillah);
			MaterialCardView cardview_bg = _view.findViewById(R.id.cardview_bg);
			ConstraintLayout layout_ratio_bg_top = _view.findViewById(R.id.layout_ratio_bg_top);
			LinearLayout linear18 = _view.findViewById(R.id.linear18);
			ImageView image_ratio_top = _view.findViewById(R.id.image_ratio_top);
			TextView textview_sura_name = _view.findViewById(R.id.textview_sura_name);
			TextView textview_sura_info = _view.findViewById(R.id.textview_sura_info);
			ImageView imageview_bismillah = _view.findViewById(R.id.imageview_bismillah);
			LinearLayout linear_quran_view_bg = _view.findViewById(R.id.linear_quran_view_bg);
			LinearLayout linear_options = _view.findViewById(R.id.linear_options);
			LinearLayout linear_arabic = _view.findViewById(R.id.linear_arabic);
			FlexboxLayout flex = _view.findViewById(R.id.flexContainer);
			LinearLayout linear_orthos_bg = _view.findViewById(R.id.linear_orthos_bg);
			LinearLayout linear_tafsir = _view.findViewById(R.id.linear_tafsir);
			CardView cardview_count = _view.findViewById(R.id.cardview_count);
			LinearLayout linear16 = _view.findViewById(R.id.linear16);
			final ImageView imageview_btn_prioAdd = _view.findViewById(R.id.imageview_btn_prioAdd);
			ImageView imageview_btn_audio = _view.findViewById(R.id.imageview_btn_audio);
			final ImageView imageview_btn_more = _view.findViewById(R.id.imageview_btn_more);
			LinearLayout linear15 = _view.findViewById(R.id.linear15);
			final TextView textview_count = _view.findViewById(R.id.textview_count);
			CardView cardview_sijda = _view.findViewById(R.id.cardview_sijda);
			LinearLayout linear21 = _view.findViewById(R.id.linear21);
			TextView textview_shijda = _view.findViewById(R.id.textview_shijda);
			TextView textview_arabic_ayat = _view.findViewById(R.id.textview_arabic_ayat);
			LinearLayout linear_bangla_ortho_bg = _view.findViewById(R.id.linear_bangla_ortho);
			CardView cardview_ll_1 = _view.findViewById(R.id.cardview_ll_1);
			TextView textview_bangla_ortho = _view.findViewById(R.id.textview_bangla_ortho);
			LinearLayout linear_tafsir_bg = _view.findViewById(R.id.linear2);
			MaterialCardView cardview_tafsir = _view.findViewById(R.id.cardview_tafsir);
			TextView textview_tafsir = _view.findViewById(R.id.textview_tafsir);
			LinearLayout linear19 = _view.findViewById(R.id.linear19);
			LinearLayout linear20 = _view.findViewById(R.id.linear20);
			final TextView textview_tafsir_text_opener = _view.findViewById(R.id.textview_tafsir_text_opener);
			
			textview_arabic_ayat.setTextSize(appPreferences.getInt("QURAN_ARABIC_SIZE_NEW", 22));
			textview_bangla_ortho.setTextSize(appPreferences.getInt("QURAN_BANGLA_SIZE_NEW", 16));
			textview_tafsir.setTextSize(appPreferences.getInt("QURAN_BANGLA_SIZE_NEW", 14));
			
			String surahIndex = items.get(_position).get("surahNo").toString();
			String ayahIndex = items.get(_position).get("verseNo").toString();
			
			final int ayat_no = Integer.parseInt(ayahIndex);
			final int sura_no = Integer.parseInt(items.get(_position).get("surahNo").toString());
			final int verse_id = Integer.parseInt(items.get(_position).get("verseID").toString());
			
			if (appPreferences.getBoolean("AYAT_TOOLS_DEKHANO", true)) {
				linear_options.setVisibility(View.VISIBLE);
			} else {
				linear_options.setVisibility(View.GONE);
			}
			
			// Rows are single saved verses that may come from different suras, so the header and
			// bismillah are always hidden.
			linear_bismillah.setVisibility(View.GONE);
			relativelayout_top.setVisibility(View.GONE);
			
			try {
				int index = Integer.parseInt(surahIndex)-1;
				double surahVerseCount = (double)suras.get(index).get("count");
				Map<String, Object> surahNames = (Map<String, Object>) suras.get(index).get("name");
				Map<String, Object> surahTranslations = (Map<String, Object>) suras.get(index).get("translation");
				// The label joins a prefix, the Bengali sura name, a second prefix and the verse
				// number. If the sura lookup fails, the label is left unset.
				textview_count.setText("\u09b8\u09c2\u09b0\u09be\u0983 ".concat(surahNames.get("bn").toString()).concat(", \u0986\u09af\u09bc\u09be\u09a4\u0983 ".concat(ayahIndex)));
			} catch (Exception e) {}
			
			
			switch (appPreferences.getString("Quran Script", "usmani")) {
				case "usmani":
				if (appPreferences.getBoolean("Tajweed Usmani Quran", true)) {
					String tajweedJsonVerse = tajweedVerses.get(verse_id-1).get("text").toString();
					textview_arabic_ayat.setText(ColoredTextFormatter.instance.colorize(tajweedJsonVerse));
				}
				else {
					textview_arabic_ayat.setText(items.get(_position).get("verse").toString());
				}
				break;
				case "without_harkat":
				if (surahIndex.concat(":".concat(ayahIndex)).equals("1:1")) {
					textview_arabic_ayat.setText(items.get(_position).get("verse_ar").toString());
				}
				else {
					
					String verseWithoutBismillah = items.get(_position).get("verse_ar").toString().replace("\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645 ", "");
					textview_arabic_ayat.setText(verseWithoutBismillah);
				}
				break;
				case "indopak":
				textview_arabic_ayat.setText(items.get(_position).get("verse_indo").toString());
				break;
				default:
				break;
			}
			
			if (appPreferences.getBoolean("ORTHO_DEKHANO", true)) {
				String banglaOrthoQuranSelection = appPreferences.getString("BANGLA_ORTHO_SELECTION", "\u09a1: \u0985\u09a7\u09cd\u09af\u09be\u09aa\u0995 \u09ae\u09c1\u099c\u09bf\u09ac\u09c1\u09b0 \u09b0\u09b9\u09ae\u09be\u09a8");
				switch (banglaOrthoQuranSelection) {
					case "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be":
					textview_bangla_ortho.setText(banglaOrthos.get(verse_id - 1).get("text") != null ? banglaOrthos.get(verse_id - 1).get("text").toString() : "");
					break;
					case "\u09a1: \u0985\u09a7\u09cd\u09af\u09be\u09aa\u0995 \u09ae\u09c1\u099c\u09bf\u09ac\u09c1\u09b0 \u09b0\u09b9\u09ae\u09be\u09a8":
					textview_bangla_ortho.setText(banglaOrthos.get(verse_id - 1).get("translation") != null ? banglaOrthos.get(verse_id - 1).get("translation").toString() : "");
					break;
					case "\u09ae\u09cb\u0983 \u09ae\u09b9\u09bf\u0989\u09a6\u09cd\u09a6\u09bf\u09a8 \u0996\u09be\u09a8":
					textview_bangla_ortho.setText(banglaOrthos.get(verse_id - 1).get("_text") != null ? banglaOrthos.get(verse_id - 1).get("_text").toString() : "");
					break;
				}
				
				if (textview_bangla_ortho.getText().toString().isEmpty()) {
					linear_orthos_bg.setVisibility(View.GONE);
				} else {
					linear_orthos_bg.setVisibility(View.VISIBLE);
				}
			} else {
				
				linear_orthos_bg.setVisibility(View.GONE);
			}
			
			if (appPreferences.getBoolean("TAFSEER_DEKHANO", true)) {
				
				String banglaTafsirQuranSelection = appPreferences.getString("BANGLA_TAFSIR_SELECTION", "");
				
				switch (banglaTafsirQuranSelection) {
					case "\u0987\u09ac\u09a8\u09c7 \u0995\u09be\u09b8\u09bf\u09b0":
					textview_tafsir.setText(tafsirs.get(verse_id - 1).get("text") != null ? tafsirs.get(verse_id - 1).get("text").toString() : "");
					break;
					default:
					textview_tafsir.setText(tafsirs.get(verse_id - 1).get("text") != null ? tafsirs.get(verse_id - 1).get("text").toString() : "");
					break;
				}
				
				
				if (textview_tafsir.getText().toString().isEmpty()) {
					cardview_tafsir.setVisibility(View.GONE);
					textview_tafsir.setVisibility(View.GONE);
				}
				else {
					cardview_tafsir.setVisibility(View.VISIBLE);
				}
				
				cardview_tafsir.setOnClickListener(new ToggleVisibilityListener(textview_tafsir, textview_tafsir_text_opener));
				
				if (textview_tafsir.getVisibility() == View.VISIBLE) {
					textview_tafsir_text_opener.setText("\u09a4\u09be\u09ab\u09b8\u09c0\u09b0 \u09aa\u09a1\u09bc\u09be \u09b6\u09c7\u09b7");
				}
				else {
					textview_tafsir_text_opener.setText("\u09a4\u09be\u09ab\u09b8\u09c0\u09b0 \u09aa\u09a1\u09bc\u09c1\u09a8");
				}
			} else {
				
				cardview_tafsir.setVisibility(View.GONE);
				textview_tafsir.setVisibility(View.GONE);
			}
			
			// Loads word-by-word words the same way as SurahPageAdapter, here through
			// QuranWordRenderTask with the flex emptied first.
			if (appPreferences.getBoolean("WORD_BY_WORD_ORTHO_DEKHANO", true)) {
				try {
					final ArrayList<Map<String, Object>> translations = new ArrayList<>();
					flex.setVisibility(View.VISIBLE);
					flex.removeAllViews();
					Executor wbwExecutor2 = Executors.newSingleThreadExecutor();
					Handler wbwHandler2 = new Handler(Looper.getMainLooper());
					wbwExecutor2.execute(new QuranWordRenderTask(
							this, surahIndex, ayahIndex, translations,
							textview_arabic_ayat, wbwHandler2, flex));

				} catch (Exception e) {
					flex.setVisibility(View.GONE);
				}
			} else {
				
				flex.setVisibility(View.GONE);
			}
			
			try {
				for(int sajdaIndex = 0; sajdaIndex < sajdas.size(); sajdaIndex++) {
					if (sajdas.get(sajdaIndex).get("verse").toString().equals(textview_count.getText().toString())) {
						cardview_sijda.setVisibility(View.VISIBLE);
						sajdaIndex = sajdas.size() - 1;
					} else {
						cardview_sijda.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				cardview_sijda.setVisibility(View.GONE);
			}
			switch (appPreferences.getString("Quran Arabic Font", "qalam_majid")) {
				case "qalam_majid":
				MessageFormatter.applyFont(QuranActivity.this, "fonts/qalammajeed.ttf", textview_arabic_ayat, Typeface.NORMAL);
				break;
				case "nurul_huda":
				MessageFormatter.applyFont(QuranActivity.this, "fonts/noorehuda.ttf", textview_arabic_ayat, Typeface.NORMAL);
				break;
				case "usmani_hafs":
				MessageFormatter.applyFont(QuranActivity.this, "fonts/font_kfgq.ttf", textview_arabic_ayat, Typeface.NORMAL);
				break;
			}
			
			// Listeners differ from SurahPageAdapter: QuranPageClickListener for audio,
			// QuranShareMenuClickListener for the menu, and a close icon whose
			// QuranRemoveClickListener takes the row position.
			imageview_btn_audio.setOnClickListener(new QuranPageClickListener(this, sura_no, ayat_no));
			
			imageview_btn_more.setOnClickListener(new QuranShareMenuClickListener(this, textview_sura_name, ayahIndex, textview_count, imageview_btn_more, textview_arabic_ayat, textview_bangla_ortho, textview_tafsir));
			
			imageview_btn_prioAdd.setImageResource(R.drawable.icon_close_round);
			imageview_btn_prioAdd.setOnClickListener(new QuranRemoveClickListener(this, _position));
		}
		
		@Override
		public final int getItemCount() {
			return items.size();
		}
		
		public final class AyahViewHolder extends RecyclerView.ViewHolder {
			public AyahViewHolder(View v) {
				super(v);
			}
		}
	}

    
}
