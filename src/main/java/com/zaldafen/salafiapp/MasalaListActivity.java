/*
 * Shows a list of masala questions, a two-column category grid and sub-category data, plus an
 * optional rotating notice slider. On start it checks whether three cache files exist and whether
 * a stored update code is newer than the installed one. If an update is needed and the network is
 * up, it fires three tagged downloads that share one MasalaResultListener; otherwise it parses the
 * cache files on background threads and posts the adapters back to the main thread. A notice file
 * in internal storage decides whether notice dialogs appear and whether a Timer rotates the slider
 * every five seconds. Three boolean flags record which level is open, and onBackPressed walks back
 * through them one level per press.
 */
package com.zaldafen.salafiapp;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.InsetsPaddingListener;
import unnamed.NoticeLinkClickListener;
import unnamed.SupportClickListener;
import unnamed.CategoryButtonListener;
import unnamed.FileUtils;
import unnamed.CloseClickListener;
import unnamed.CategoryNameListener;

public class MasalaListActivity extends AppCompatActivity {
	
	/**
	 * One Timer for the activity's lifetime; onDestroy cancels it, and a cancelled java.util.Timer
	 * rejects any further scheduling.
	 */
	public final Timer sliderTimer = new Timer();
	
	/**
	 * Navigation flags; onBackPressed checks the sub-category flag first, then category, then
	 * masala list, and clears only the first one it finds set.
	 */
	public boolean isMasalaListOpen = false;
	public boolean isCategoryListOpen = false;
	
	public boolean isSubCategoryOpen = false;
	/**
	 * Reset to 0 each time a new slider task is scheduled in initializeLogic.
	 */
	public double sliderPosition = 0;
	
	/**
	 * isUpdateNeeded uses DEFAULT_INDEX + 1, that is 1, as the default for both stored codes, so
	 * two missing preferences compare equal.
	 */
	public static final int DEFAULT_INDEX = 0;
	
	/**
	 * Replaced wholesale by loadCachedData from a background thread; each row is a parsed JSON
	 * object read by keys such as "name" and "image".
	 */
	public ArrayList<HashMap<String, Object>> masalaItems = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> categoryItems = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> subCategoryItems = new ArrayList<>();
	/**
	 * Final, so these lists can only change in place, which is how filterByName fills its target
	 * list after clearing it.
	 */
	public final ArrayList<HashMap<String, Object>> filteredMasalaItems = new ArrayList<>();
	public final ArrayList<HashMap<String, Object>> filteredCategoryItems = new ArrayList<>();
	public final ArrayList<HashMap<String, Object>> filteredSubCategoryItems = new ArrayList<>();
	/**
	 * Holds every row of the LOOPING_SLIDER file; masalaSliderItems below keeps only rows whose
	 * "kothay" is "MAS_ALA", and its size decides whether the slider is shown.
	 */
	public ArrayList<HashMap<String, Object>> sliderItems = new ArrayList<>();
	public final ArrayList<HashMap<String, Object>> masalaSliderItems = new ArrayList<>();
	
	public LinearLayout backgroundLayout;
	public LinearLayout statusBarLayout;
	public LinearLayout bottomNavLayout;
	public ImageView pageIconView;
	public MaterialCardView categoryButtonCard;
	public ImageView closeButtonView;
	public LinearLayout sliderLayout;
	public LinearLayout masalaAllLayout;
	public LinearLayout categoryAllLayout;
	public LinearLayout subCategoryLayout;
	public LinearLayout sliderBgLayout;
	public TextView sliderTitleText;
	public RecyclerView allMasalaRecycler;
	public LinearLayout masalaLoadingLayout;
	public EditText searchEditText;
	public CircularProgressIndicator masalaProgress;
	public TextView masalaLoadingText;
	public RecyclerView categoryRecycler;
	public LinearLayout categoryLoadingLayout;
	public CardView categoryNameCard;
	public RecyclerView subCategoryRecycler;
	public TextView categoryNameText;
	
	/**
	 * Shared by all three download requests in initializeLogic; each request passes its own tag
	 * string along with it.
	 */
	public MasalaResultListener downloadCallback;
	
	/**
	 * Null until the slider is first started in initializeLogic; a new task replaces it each time.
	 */
	public NoticeRotationTask4 sliderTask;
	public HttpRequestClient dataDownloader;
	public SharedPreferences appPrefs;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// initialize must run before initializeLogic, because the latter uses the views, appPrefs
		// and dataDownloader that initialize assigns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.masala_list);
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		// A java.util.Timer runs its tasks on its own thread, which would otherwise keep rotating
		// the slider after the activity is gone.
		sliderTimer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Binds views by id, creates the downloader and the preferences, and attaches listeners that
	 * are each given this activity. downloadCallback is created last, so no request may be sent
	 * before this method returns.
	 */
	private void initialize(Bundle savedInstanceState) {
		backgroundLayout = findViewById(R.id.linear_bg);
		statusBarLayout = findViewById(R.id.linear_status_bar);
		LinearLayout contentLayout = findViewById(R.id.linear_bg_content);
		bottomNavLayout = findViewById(R.id.linear_bottomNavi_bg);
		LinearLayout appBarLayout = findViewById(R.id.linear_appBar);
		pageIconView = findViewById(R.id.imageview_page_icon);
		LinearLayout appBarTextLayout = findViewById(R.id.linear_appBar_text_bg);
		categoryButtonCard = findViewById(R.id.cardview_btn_category);
		closeButtonView = findViewById(R.id.imageview_btn_close);
		TextView pageTitleText = findViewById(R.id.textview_page_title);
		TextView pageSubtitleText = findViewById(R.id.textview_page_subtitle);
		MaterialCardView supportButton = findViewById(R.id.cardview_btn_support);
		LinearLayout categoryButtonBg = findViewById(R.id.btn_bg_category);
		ImageView categoryButtonIcon = findViewById(R.id.imageview_btn_category);
		TextView categoryButtonText = findViewById(R.id.textview_btn_category);
		sliderLayout = findViewById(R.id.linear_slider);
		masalaAllLayout = findViewById(R.id.linear_masala_all_bg);
		categoryAllLayout = findViewById(R.id.linear_category_all_bg);
		subCategoryLayout = findViewById(R.id.linear_sub_category_bg);
		MaterialCardView sliderCard = findViewById(R.id.cardview_slider);
		sliderBgLayout = findViewById(R.id.linear_slider_bg);
		sliderTitleText = findViewById(R.id.textview_slider);
		MaterialCardView searchMasalaCard = findViewById(R.id.cardview_search_masala);
		allMasalaRecycler = findViewById(R.id.recyclerview_all_masala);
		masalaLoadingLayout = findViewById(R.id.linear_masala_loading);
		LinearLayout linear2Layout = findViewById(R.id.linear2);
		ImageView imageView1 = findViewById(R.id.imageview1);
		searchEditText = findViewById(R.id.edittext_search);
		masalaProgress = findViewById(R.id.prgrs_1);
		masalaLoadingText = findViewById(R.id.textview_loading_masala);
		categoryRecycler = findViewById(R.id.recyclerview_category);
		categoryLoadingLayout = findViewById(R.id.linear_category_loading);
		CircularProgressIndicator categoryProgress = findViewById(R.id.prgrs_2);
		TextView categoryLoadingText = findViewById(R.id.textview_loading_category);
		categoryNameCard = findViewById(R.id.cardview_name_category);
		subCategoryRecycler = findViewById(R.id.recyclerview_sub_category);
		LinearLayout linear1Layout = findViewById(R.id.linear1);
		ImageView backSubCategoryIcon = findViewById(R.id.imageview_back_sub_cat);
		categoryNameText = findViewById(R.id.textview_category_name);
		dataDownloader = new HttpRequestClient(this);
		// Private preferences file; isUpdateNeeded reads the two update codes from it.
		appPrefs = getSharedPreferences("App Data", MODE_PRIVATE);
		
		supportButton.setOnClickListener(new SupportClickListener(this));
		
		categoryButtonCard.setOnClickListener(new CategoryButtonListener(this));
		
		closeButtonView.setOnClickListener(new CloseClickListener(this));
		
		searchEditText.addTextChangedListener(new MasalaSearchWatcher(this));
		
		categoryNameCard.setOnClickListener(new CategoryNameListener(this));
		
		downloadCallback = new MasalaResultListener(this);
	}
	
	private void initializeLogic() {
		FirebaseApp.initializeApp(this);
		
		// Categories show as a two-column grid; the question list and the sub-category list are
		// single columns.
		categoryRecycler.setLayoutManager(new GridLayoutManager(MasalaListActivity.this, 2));
		allMasalaRecycler.setLayoutManager(new LinearLayoutManager(MasalaListActivity.this));
		subCategoryRecycler.setLayoutManager(new LinearLayoutManager(MasalaListActivity.this));
		
		// Shared-element name for the page icon; finishAfterTransition in onBackPressed plays the
		// reverse transition on it.
		pageIconView.setTransitionName("Page Open in Icon");
		
		statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
		
		bottomNavLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
		
		backgroundLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
		
		// When an update is needed and the network is up, the data is downloaded. When offline,
		// any complete cache is loaded even if stale (update code 2 over installed 1 still loads
		// it); with no complete cache, the spinner is hidden and a message replaces it. When no
		// update is needed, the cache is loaded directly.
		if (isUpdateNeeded()) {
			if (AppUtils.isNetworkConnected(getApplicationContext())) {
				try {
					// Each Base64 string is decoded with flag 0 (DEFAULT) into a UTF-8 string and
					// sent with a tag naming its data set: MASALA_ALL, MASALA_CATEGORY or
					// MASALA_SUB_CATEGORY.
					dataDownloader.sendRequest(new String(Base64.decode(
							"aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYXNhbGEtYXBpL21hc2FsYS1hbGwtbGlzdC5w\naHA=",
							0), "UTF-8"), "MASALA_ALL", downloadCallback);
					
					dataDownloader.sendRequest(new String(Base64.decode(
							"aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYXNhbGEtYXBpL21hc2FsYS1jYXRhZ29yeS5w\naHA=",
							0), "UTF-8"), "MASALA_CATEGORY", downloadCallback);
					
					dataDownloader.sendRequest(new String(Base64.decode(
							"aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYXNhbGEtYXBpL21hc2FsYS1zdWJDYXRhZ29y\neS5waHA=",
							0), "UTF-8"), "MASALA_SUB_CATEGORY", downloadCallback);
				} catch (Throwable unexpectedException) {
					Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unexpectedException);
					unexpectedException.printStackTrace();
				}
			} else {
				File masalaFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_ALL");
				File categoryFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_CATEGORY_ALL");
				File subCategoryFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_SUB_CATEGORY_ALL");
				
				// All three cache files must exist; if any one is missing, nothing is loaded from
				// cache.
				if (masalaFile.exists() && categoryFile.exists() && subCategoryFile.exists()) {
					loadCachedData();
				} else {
					masalaProgress.setVisibility(View.GONE);
					masalaLoadingText.setText("🚫\nইন্টারনেট নেই");
				}
			}
		} else {
			loadCachedData();
		}
		
		// The slider setup runs after the data branch, whatever its outcome; a missing
		// LOOPING_SLIDER file ends initializeLogic here and leaves the slider layout as inflated.
		try {
			File sliderFile = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
			if (!sliderFile.exists()) {
				return;
			}
			
			sliderItems = new Gson()
					.fromJson(FileUtils.readFile(sliderFile.getAbsolutePath()),
					          new HashMapListTypeToken().getType());
			
			for (int i = 0; i < sliderItems.size(); i++) {
				// A row without "kothay" throws here, outside the per-item try, so the outer catch
				// ends the loop and skips the slider setup below.
				if (sliderItems.get(i).get("kothay").toString().equals("MAS_ALA")) {
					masalaSliderItems.add(sliderItems.get(i));
					
					// Per-item try: a row missing a notice key is still added to masalaSliderItems
					// above but shows no dialog, and the loop goes on.
					try {
						HashMap<String, Object> noticeItem = sliderItems.get(i);
						String noticeTitle = noticeItem.get("mNoticeTitle").toString();
						String noticeText = noticeItem.get("mNoticeText").toString();
						String noticeLink = noticeItem.get("mNoticeLink").toString();
						
						// A dialog appears only when the notice text is non-empty; each matching
						// row with text shows its own dialog, so several can stack.
						if (!noticeText.isEmpty()) {
							if (noticeTitle.isEmpty()) {
								noticeTitle = "নোটিশ";
							}
							
							MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, 0);
							dialogBuilder.setTitle(noticeTitle);
							dialogBuilder.setMessage(noticeText);
							
							// With no link there is a single dismiss button; with a link there is
							// a positive button that goes through NoticeLinkClickListener, plus a
							// cancel button.
							if (noticeLink.isEmpty()) {
								dialogBuilder.setPositiveButton("ওকে", new NoOpDialogListener());
							} else {
								String buttonText = "প্রবেশ";
								// The button label comes from "mNoticeButton" when it is
								// non-empty; if the key is missing this throws, the catch below
								// takes it, and that notice shows no dialog.
								if (!sliderItems.get(i).get("mNoticeButton").toString().isEmpty()) {
									buttonText = sliderItems.get(i).get("mNoticeButton").toString();
								}
								dialogBuilder.setPositiveButton(buttonText, new NoticeLinkClickListener(this, noticeLink));
								dialogBuilder.setNegativeButton("বাতিল", new NoOpDialogListener());
							}
							
							dialogBuilder.create().show();
						}
					} catch (Throwable unexpectedException) {
						Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unexpectedException);
						unexpectedException.printStackTrace();
					}
				}
			}
			
			// With no slider rows, the slider background is cleared, its title turns black and the
			// slider is hidden.
			if (masalaSliderItems.size() == 0) {
				sliderBgLayout.setBackgroundResource(0);
				sliderTitleText.setTextColor(Color.BLACK);
				sliderLayout.setVisibility(View.GONE);
			} else {
				sliderLayout.setVisibility(View.VISIBLE);
				sliderPosition = 0;
				try {
					// Cancelling the previous task keeps only one rotation task on the shared
					// timer.
					sliderTask.cancel();
				} catch (Throwable unexpectedException) {
					Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unexpectedException);
					unexpectedException.printStackTrace();
				}
				sliderTask = new NoticeRotationTask4(this);
				// The task first runs with no delay and then every 5000 ms at a fixed rate, on the
				// Timer's thread rather than the main thread.
				sliderTimer.scheduleAtFixedRate(sliderTask, 0,
				                                5000);
			}
		} catch (Throwable unexpectedException) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unexpectedException);
			unexpectedException.printStackTrace();
		}
	}
	
	/**
	 * Each of the three cache files is parsed on its own single-thread executor. The masala and
	 * category results are then posted to the main looper to set their adapters, since views may
	 * only be touched on the main thread. A missing file just hides its loading indicator and
	 * shows an empty list. Sub-category data is only stored in subCategoryItems; no view is
	 * updated for it here.
	 */
	public final void loadCachedData() {
		File masalaFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_ALL");
		
		if (masalaFile.exists()) {
			Executor executor = Executors.newSingleThreadExecutor();
			Handler handler = new Handler(Looper.getMainLooper());
			executor.execute(new Runnable() {
				@Override
				public void run() {
					ArrayList<HashMap<String, Object>> tempList = new Gson()
							.fromJson(FileUtils.readFile(masalaFile.getAbsolutePath()),
							          new MasalaListTypeToken().getType());
					
					masalaItems = tempList;
					
					// Shuffled on every load, so the full list appears in a new random order each
					// time.
					Collections.shuffle(masalaItems);
					
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The adapter keeps a reference to masalaItems, not a copy.
							allMasalaRecycler.setAdapter(new MasalaQuestionAdapter(masalaItems));
							allMasalaRecycler.setVisibility(View.VISIBLE);
							masalaLoadingLayout.setVisibility(View.GONE);
						}
					});
				}
			});
		} else {
			// Without the file the recycler gets no adapter; only the loading indicator is
			// removed.
			allMasalaRecycler.setVisibility(View.VISIBLE);
			masalaLoadingLayout.setVisibility(View.GONE);
		}
		
		File categoryFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_CATEGORY_ALL");
		
		if (categoryFile.exists()) {
			Executor executor = Executors.newSingleThreadExecutor();
			Handler handler = new Handler(Looper.getMainLooper());
			executor.execute(new Runnable() {
				@Override
				public void run() {
					ArrayList<HashMap<String, Object>> tempList = new Gson()
							.fromJson(FileUtils.readFile(categoryFile.getAbsolutePath()),
							          new CategoryListTypeToken().getType());
					
					categoryItems = tempList;
					
					handler.post(new Runnable() {
						@Override
						public void run() {
							categoryRecycler.setAdapter(new CategoryImageAdapter(categoryItems));
							categoryRecycler.setVisibility(View.VISIBLE);
							categoryLoadingLayout.setVisibility(View.GONE);
						}
					});
				}
			});
		} else {
			categoryRecycler.setVisibility(View.VISIBLE);
			categoryLoadingLayout.setVisibility(View.GONE);
		}
		
		File subCategoryFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_SUB_CATEGORY_ALL");
		
		if (subCategoryFile.exists()) {
			Executor executor = Executors.newSingleThreadExecutor();
			Handler handler = new Handler(Looper.getMainLooper());
			executor.execute(new Runnable() {
				@Override
				public void run() {
					ArrayList<HashMap<String, Object>> tempList = new Gson()
							.fromJson(FileUtils.readFile(subCategoryFile.getAbsolutePath()),
							          new SubCategoryListTypeToken().getType());
					
					subCategoryItems = tempList;
				}
			});
		}
	}
	
	// Matching is always done on the "name" entry; the key argument is not used.
	public final void filterByName(ArrayList<HashMap<String, Object>> list1, ArrayList<HashMap<String, Object>> list2, String key, String filterer) {
		// Clears list2 first, then copies the rows of list1 whose "name" contains filterer,
		// ignoring case and keeping list1's order. Rows without "name" are skipped, and an empty
		// filterer matches every named row. For example, filterer "Sal" keeps "salat" and "Salam"
		// but not "wudu". If anything throws, list2 keeps the matches found up to that point.
		list2.clear();
		
		try {
			for (int i = 0; i < list1.size(); i++) {
				if (list1.get(i).containsKey("name")) {
					if (list1.get(i).get("name").toString().toLowerCase().contains(filterer.toLowerCase())) {
						list2.add(list1.get(i));
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public final void onBackPressed() {
		if (isSubCategoryOpen) {
			isSubCategoryOpen = false;
			
			masalaAllLayout.setVisibility(View.GONE);
			categoryAllLayout.setVisibility(View.GONE);
			subCategoryLayout.setVisibility(View.VISIBLE);
			categoryButtonCard.setVisibility(View.GONE);
		} else {
			if (isCategoryListOpen) {
				isCategoryListOpen = false;
				masalaAllLayout.setVisibility(View.GONE);
				categoryAllLayout.setVisibility(View.VISIBLE);
				subCategoryLayout.setVisibility(View.GONE);
				categoryButtonCard.setVisibility(View.GONE);
			} else {
				if (isMasalaListOpen) {
					isMasalaListOpen = false;
					// A sub-category's questions may still be on the list; show all of them again.
					allMasalaRecycler.setAdapter(new MasalaQuestionAdapter(masalaItems));
					masalaAllLayout.setVisibility(View.VISIBLE);
					categoryAllLayout.setVisibility(View.GONE);
					subCategoryLayout.setVisibility(View.GONE);
					categoryButtonCard.setVisibility(View.VISIBLE);
				} else {
					finishAfterTransition();
				}
			}
		}
	}
	
	/**
	 * Returns true when any of the three cache files is missing. Otherwise it compares two stored
	 * codes that both default to 1: update 3 over installed 2 gives true, while equal codes, a
	 * higher installed code or neither stored (1 > 1) give false.
	 */
	public final boolean isUpdateNeeded() {
		File masalaFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_ALL");
		File categoryFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_CATEGORY_ALL");
		File subCategoryFile = new File(getApplicationContext().getFilesDir(), "DATA_MASALA_SUB_CATEGORY_ALL");
		
		if (masalaFile.exists() && categoryFile.exists() && subCategoryFile.exists()) {
			int masalaUpdateCode = appPrefs.getInt("masala_update_code", DEFAULT_INDEX + 1);
			
			int installedMasalaCode = appPrefs.getInt("installed_masala_code", DEFAULT_INDEX + 1);
			
			return masalaUpdateCode > installedMasalaCode;
		} else {
			return true;
		}
	}
	
	/**
	 * Binds question rows by their "name" and passes each row's position to MasalaClickListener.
	 */
	public final class MasalaQuestionAdapter
			extends RecyclerView.Adapter<MasalaQuestionAdapter.MasalaQuestionViewHolder> {
		public final ArrayList<HashMap<String, Object>> masalaQuestions;
		public final MasalaListActivity activity = MasalaListActivity.this;
		
		public MasalaQuestionAdapter(ArrayList<HashMap<String, Object>> questions) {
			this.masalaQuestions = questions;
		}
		
		@NonNull
		@Override
		public final MasalaQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// Inflated without a parent, so the root's XML layout params are dropped; explicit
			// full-width, wrap-height params replace them.
			View questionView = getLayoutInflater()
					.inflate(R.layout.itemview_masala_question, null);
			questionView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new MasalaQuestionViewHolder(questionView);
		}
		
		@Override
		public final void onBindViewHolder(@NonNull MasalaQuestionViewHolder holder, int questionIndex) {
			View itemView = holder.itemView;
			
			LinearLayout rootBgLayout = itemView.findViewById(R.id.linear_bg_root);
			LinearLayout questionTopLayout = itemView.findViewById(R.id.linear_top);
			MaterialCardView questionCard = itemView.findViewById(R.id.cardview_bg);
			LinearLayout questionContentLayout = itemView.findViewById(R.id.linear_bottom);
			LinearLayout iconContentLayout = itemView.findViewById(R.id.linear_bg);
			MaterialCardView iconCard = itemView.findViewById(R.id.cardview_icon);
			TextView questionTextView = itemView.findViewById(R.id.textview_question_text);
			TextView iconTextView = itemView.findViewById(R.id.textview_icon);
			
			questionTextView.setText(masalaQuestions.get(questionIndex).get("name").toString());
			
			questionCard.setOnClickListener(new MasalaClickListener(this, questionIndex));
			
			// Only the last row shows the linear_bottom section: with 5 rows, index 4 shows it and
			// 0 to 3 hide it. Hiding is set explicitly because recycled views keep their old
			// visibility.
			if (questionIndex == masalaQuestions.size() - 1) {
				questionContentLayout.setVisibility(View.VISIBLE);
			} else {
				questionContentLayout.setVisibility(View.GONE);
			}
		}
		
		@Override
		public final int getItemCount() {
			return masalaQuestions.size();
		}
		
		/**
		 * Caches no views; onBindViewHolder looks each view up by id on every bind.
		 */
		public final class MasalaQuestionViewHolder extends RecyclerView.ViewHolder {
			
			public MasalaQuestionViewHolder(@NonNull View itemView) {
				super(itemView);
			}
			
		}
		
	}
	
	/**
	 * Fills the category grid with each row's "name" and the image that Glide loads from its
	 * "image" string.
	 */
	public final class CategoryImageAdapter
			extends RecyclerView.Adapter<CategoryImageAdapter.CategoryImageViewHolder> {
		public final ArrayList<HashMap<String, Object>> categoryImages;
		public final MasalaListActivity activity = MasalaListActivity.this;
		
		public CategoryImageAdapter(ArrayList<HashMap<String, Object>> images) {
			this.categoryImages = images;
		}
		
		@NonNull
		@Override
		public final CategoryImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View categoryView = getLayoutInflater()
					.inflate(R.layout.itemview_list_image_text, null);
			categoryView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new CategoryImageViewHolder(categoryView);
		}
		
		@Override
		public final void onBindViewHolder(@NonNull CategoryImageViewHolder holder, int imageIndex) {
			View itemView = holder.itemView;
			
			LinearLayout categoryRootLayout = itemView.findViewById(R.id.linear4);
			LinearLayout topLayout = itemView.findViewById(R.id.linear1);
			LinearLayout bottomLayout = itemView.findViewById(R.id.linear3);
			LinearLayout imageContentLayout = itemView.findViewById(R.id.linear_bg);
			LinearLayout nameContentLayout = itemView.findViewById(R.id.linear2);
			MaterialCardView imageCard = itemView.findViewById(R.id.cardview_img);
			TextView categoryNameText = itemView.findViewById(R.id.textview_title);
			ConstraintLayout imageRatioLayout = itemView.findViewById(R.id.layout_ratio_bg_img);
			ImageView categoryImageView = itemView.findViewById(R.id.image_ratio_img);
			
			categoryNameText.setText(categoryImages.get(imageIndex).get("name").toString());
			
			// Glide is bound to the application context, so these loads follow the application's
			// lifecycle rather than this activity's.
			Glide.with(getApplicationContext())
					.load(categoryImages.get(imageIndex).get("image").toString())
					.into(categoryImageView);
			
			// Taps on the image background go to a CardClickForwarder built on the card; the card
			// itself carries the category listener with this row's index.
			imageContentLayout.setOnClickListener(new CardClickForwarder(imageCard));
			
			imageCard.setOnClickListener(new MasalaCategoryClickListener(this, imageIndex));
			
			try {
				// dimensionRatio "9:12" is width to height, so an image 180 px wide is laid out
				// 240 px tall. The cast fails unless the image sits in a ConstraintLayout, and the
				// catch below logs that.
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) categoryImageView.getLayoutParams();
				layoutParams.dimensionRatio = "9:12";
				categoryImageView.setLayoutParams(layoutParams);
			} catch (Throwable unexpectedException) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unexpectedException);
				unexpectedException.printStackTrace();
			}
		}
		
		@Override
		public final int getItemCount() {
			return categoryImages.size();
		}
		
		public final class CategoryImageViewHolder extends RecyclerView.ViewHolder {
			
			public CategoryImageViewHolder(@NonNull View itemView) {
				super(itemView);
			}
			
		}
		
	}
	
	/**
	 * Uses the same row layout as MasalaQuestionAdapter, but shows a 1-based number in the icon
	 * text and uses MasalaListCategoryClickListener for taps.
	 */
	public final class NumberedQuestionAdapter
			extends RecyclerView.Adapter<NumberedQuestionAdapter.NumberedQuestionViewHolder> {
		public final ArrayList<HashMap<String, Object>> numberedQuestions;
		public final MasalaListActivity activity = MasalaListActivity.this;
		
		public NumberedQuestionAdapter(ArrayList<HashMap<String, Object>> questions) {
			this.numberedQuestions = questions;
		}
		
		@NonNull
		@Override
		public final NumberedQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View questionView = getLayoutInflater()
					.inflate(R.layout.itemview_masala_question, null);
			questionView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new NumberedQuestionViewHolder(questionView);
		}
		
		@Override
		public final void onBindViewHolder(@NonNull NumberedQuestionViewHolder holder, @SuppressLint("RecyclerView") int questionIndex) {
			View itemView = holder.itemView;
			
			LinearLayout rootBgLayout = itemView.findViewById(R.id.linear_bg_root);
			LinearLayout questionTopLayout = itemView.findViewById(R.id.linear_top);
			MaterialCardView questionCard = itemView.findViewById(R.id.cardview_bg);
			LinearLayout questionContentLayout = itemView.findViewById(R.id.linear_bottom);
			LinearLayout iconContentLayout = itemView.findViewById(R.id.linear_bg);
			MaterialCardView iconCard = itemView.findViewById(R.id.cardview_icon);
			TextView questionTextView = itemView.findViewById(R.id.textview_question_text);
			TextView iconTextView = itemView.findViewById(R.id.textview_icon);
			
			// Position 0 shows "1" and position 9 shows "10"; String.valueOf of a long gives
			// digits only.
			iconTextView.setText(String.valueOf((long) (questionIndex + 1)));
			
			questionTextView.setText(numberedQuestions.get(questionIndex).get("name").toString());
			
			// As in MasalaQuestionAdapter, only the last row shows linear_bottom, and other rows
			// hide it explicitly for recycled views.
			if (questionIndex == numberedQuestions.size() - 1) {
				questionContentLayout.setVisibility(View.VISIBLE);
			} else {
				questionContentLayout.setVisibility(View.GONE);
			}
			
			questionCard.setOnClickListener(new MasalaListCategoryClickListener(this, questionIndex));
		}
		
		@Override
		public final int getItemCount() {
			return numberedQuestions.size();
		}
		
		public final class NumberedQuestionViewHolder extends RecyclerView.ViewHolder {
			
			public NumberedQuestionViewHolder(@NonNull View itemView) {
				super(itemView);
			}
			
		}
		
	}
	
}
