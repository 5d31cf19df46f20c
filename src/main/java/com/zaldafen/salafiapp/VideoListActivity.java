/*
 * Runs a video browser screen with four panes: a shuffled home feed, search results, a grid of
 * channels, and one channel's videos. Each pane sits in its own SwipeRefreshLayout, and only one
 * is visible at a time because every loader calls hideAllRefreshLayouts first. onCreate binds the
 * views, wires the listeners, shows notices from a saved slider file, starts a five-second
 * rotation timer and then loads the home feed. The three paged loaders share pageNumber,
 * isLastPage, isLoading and one bottom spinner. Each builds a URL from baseUrl, enqueues an OkHttp
 * call, parses the JSON on the callback thread into string-keyed maps and posts a result runnable
 * with runOnUiThread. page_type and the two open flags decide what the back button restores.
 */
package com.zaldafen.salafiapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.AppUtils;
import unnamed.BackendSetting;
import unnamed.ActivityClickListener;
import unnamed.AllVideoEmptyRunnable;
import unnamed.AllVideoErrorRunnable;
import unnamed.AllVideoNetworkRunnable;
import unnamed.AllVideoSuccessRunnable;
import unnamed.CategoryButtonClickListener;
import unnamed.CategoryRefreshListener;
import unnamed.CategoryVideoErrorRunnable;
import unnamed.CategoryVideoNetworkRunnable;
import unnamed.CategoryVideoParseErrorRunnable;
import unnamed.CategoryVideoRefreshListener;
import unnamed.ChannelsErrorRunnable;
import unnamed.ChannelsFailureRunnable;
import unnamed.TaskRunnable3;
import unnamed.ChannelsSuccessRunnable;
import unnamed.ClickDispatcher;
import unnamed.CloseClickListener;
import unnamed.DateFormatter;
import unnamed.DownloadClickListener;
import unnamed.FileUtils;
import unnamed.HelpClickListener;
import unnamed.InsetsPaddingListener;
import unnamed.InsetsPaddingListener2;
import unnamed.ListenerAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.NoticeLinkClickListener;
import unnamed.PageIconClickListener;
import unnamed.PaginationScrollListener;
import unnamed.RefreshRunnable;
import unnamed.SearchButtonClickListener;
import unnamed.SearchEmptyRunnable;
import unnamed.SearchErrorRunnable;
import unnamed.SearchQueryWatcher;
import unnamed.SearchRefreshListener;
import unnamed.SearchSuccessRunnable;
import unnamed.UrlBuilder;
import unnamed.VideoListClickListener;
import unnamed.VideoListUpdater;

/**
 * Holds the UI state for every pane, so the external listeners and runnables that receive this
 * activity read and change these public fields directly.
 */
public class VideoListActivity extends AppCompatActivity {
	
	/**
	 * The three static lists back the feed, search and channel-video adapters. Being static, they
	 * belong to the class rather than to one activity instance, so their contents stay until a
	 * loader clears them on refresh.
	 */
	public static final ArrayList<HashMap<String,Object>> allvideoList = new ArrayList<>();
	public static final ArrayList<HashMap<String,Object>> searchvideoList = new ArrayList<>();
	public static final ArrayList<HashMap<String,Object>> categoryVideoList = new ArrayList<>();
	public ImageView page_icon;
	public OkHttpClient httpClient;
	/**
	 * A single Timer drives the slider rotation. onDestroy cancels it, and a cancelled Timer
	 * cannot schedule again, so rotation can only start from onCreate of a new instance.
	 */
	public final Timer sliderTimer = new Timer();
	/**
	 * Set back to 0 in onCreate just before the rotation task is scheduled.
	 */
	public int sliderPosition = 0;
	public VideoAdapter allvideoAdapter;
	/**
	 * Replaced wholesale by the Gson parse of the saved slider file. sliderList keeps only the
	 * entries whose kothay value is "VIDEO LIST".
	 */
	public ArrayList<HashMap<String,Object>> sliderMaplist = new ArrayList<>();
	public final ArrayList<HashMap<String,Object>> sliderList = new ArrayList<>();
	private HashMap<String,Object> channelMap = new HashMap<>();
	/**
	 * onBackPressed reads this flag and isCategoryOpen to decide which pane to restore. Each flag
	 * is cleared once it has been used.
	 */
	public boolean isAllVideoOpen = false;
	public boolean isCategoryOpen = false;
	public RecyclerView allvideo_list;
	public MaterialCardView cardview_btn_category;
	public ImageView imageview_btn_close;
	public TextView textview_page_title, textview_page_subtitle;
	public LinearLayout linear_slider;
	public RecyclerView recyclerview_category;
	public LinearLayout linear_slider_bg;
	public TextView textview_slider;
	public MaterialCardView cardview_search;
	public EditText edittext_search;
	public ImageView imageview_search_settings;
	public MaterialCardView btn_search;
	public VideoAdapter searchvideoAdapter;
	public RecyclerView searchvideo_list;
	public RecyclerView recyclerview_category_videolist;
	public String searchQuery = "";
	/**
	 * Private preferences file named "App Data", opened once in onCreate.
	 */
	public SharedPreferences prefs;
	/**
	 * Backs channelAdapter. loadChannels clears it before every fetch.
	 */
	public final ArrayList<HashMap<String,Object>> categoryList = new ArrayList<>();
	public ChannelAdapter channelAdapter;
	public CategoryVideoAdapter categoryVideoAdapter;
	/**
	 * Each pane has a matching set of views whose names end with the pane's name: a loading
	 * layout, an empty layout, a no-internet layout, two retry buttons and a swipe layout.
	 */
	public LinearLayout loading_all_video, loading_category, loading_category_video, loading_search;
	public LinearLayout layout_empty_all_video, layout_empty_category, layout_empty_category_video, layout_empty_search;
	public LinearLayout layout_no_internet_all_video, layout_no_internet_category, layout_no_internet_category_video, layout_no_internet_search;
	public MaterialButton btn_retry_all_video, btn_retry_category, btn_retry_category_video, btn_retry_search;
	public MaterialButton btn_retry_internet_all_video, btn_retry_internet_category, btn_retry_internet_category_video, btn_retry_internet_search;
	public SwipeRefreshLayout swipe_refresh_all_video, swipe_refresh_category, swipe_refresh_category_video, swipe_refresh_search;
	/**
	 * One bottom spinner shared by all three paged loaders. It is shown while a further page is
	 * being appended and hidden when the device is offline.
	 */
	public LinearLayout linear_bottom_loading;
	/**
	 * Sent as the page query parameter. It is shared across panes, and each paged loader resets it
	 * to 1 on refresh, so refreshing one pane restarts paging for all of them.
	 */
	public int pageNumber = 1;
	/**
	 * Sent as the seed parameter of the home feed. It is 0 for the first request. After each
	 * refresh it takes the server's data.seed (0 if absent), so later pages are requested with the
	 * same seed as the first page.
	 */
	public int randomSeed = 0;
	/**
	 * Each paged loader returns at once while this is true and sets it just before enqueueing. A
	 * second call made during a request is dropped, not queued.
	 */
	public boolean isLoading = false;
	public boolean isLastPage = false;
	/**
	 * Decoded once per instance by AppUtils.decodeBase64. Every endpoint name is appended to it
	 * directly, with no separator added.
	 */
	public final String baseUrl = AppUtils.decodeBase64("aHR0cHM6Ly9hZG1pbi5tdWF6YmluaW1yYW4udG9wL2pzb24tZmlsZS1jb250cm9sL2FwaS8=");
	public int selectedCategoryIndex = 0;
	public String lastCategoryName = "";
	
	/**
	 * Set to "HOME", "SEARCH" or "CATEGORY" in this code. onBackPressed branches on it, and
	 * openYoutubeVideo forwards it as list_type.
	 */
	public String page_type = "HOME";
	
	@Override
	public final void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.video_list);
		
		// rootLayout, statusBarLayout and linear_bottomNavi_bg are fields declared further down.
		// They are kept as fields so the insets listeners can be attached below.
		rootLayout = (LinearLayout) findViewById(R.id.linear_bg);
		statusBarLayout = (LinearLayout) findViewById(R.id.linear_status_bar);
		FrameLayout linear_bg_content = (FrameLayout) findViewById(R.id.linear_bg_content);
		linear_bottomNavi_bg = (LinearLayout) findViewById(R.id.linear_bottomNavi_bg);
		LinearLayout linear_appBar = (LinearLayout) findViewById(R.id.linear_appBar);
		page_icon = (ImageView) findViewById(R.id.imageview_page_icon);
		LinearLayout linear_appBar_text_bg = (LinearLayout) findViewById(R.id.linear_appBar_text_bg);
		cardview_btn_category = (MaterialCardView) findViewById(R.id.cardview_btn_category);
		imageview_btn_close = (ImageView) findViewById(R.id.imageview_btn_close);
		textview_page_title = (TextView) findViewById(R.id.textview_page_title);
		textview_page_subtitle = (TextView) findViewById(R.id.textview_page_subtitle);
		LinearLayout btn_bg_category = (LinearLayout) findViewById(R.id.btn_bg_category);
		ImageView imageview_btn_category = (ImageView) findViewById(R.id.imageview_btn_category);
		TextView textview_btn_category = (TextView) findViewById(R.id.textview_btn_category);
		linear_slider = (LinearLayout) findViewById(R.id.linear_slider);
		LinearLayout linear_search_layout = (LinearLayout) findViewById(R.id.linear_search_layout);
		recyclerview_category = (RecyclerView) findViewById(R.id.recyclerview_category);
		recyclerview_category_videolist = (RecyclerView) findViewById(R.id.recyclerview_category_videolist);
		MaterialCardView cardview_slider = (MaterialCardView) findViewById(R.id.cardview_slider);
		linear_slider_bg = (LinearLayout) findViewById(R.id.linear_slider_bg);
		textview_slider = (TextView) findViewById(R.id.textview_slider);
		cardview_search = (MaterialCardView) findViewById(R.id.cardview_search);
		edittext_search = (EditText) findViewById(R.id.edittext_search);
		imageview_search_settings = (ImageView) findViewById(R.id.imageview_search_settings);
		btn_search = (MaterialCardView) findViewById(R.id.btn_search);
		LinearLayout linear2 = (LinearLayout) findViewById(R.id.linear2);
		ImageView imageview2 = (ImageView) findViewById(R.id.imageview2);
		TextView textview3 = (TextView) findViewById(R.id.textview3);
		allvideo_list = (RecyclerView) findViewById(R.id.recyclerview_allvideo);
		searchvideo_list = (RecyclerView) findViewById(R.id.recyclerview_searchvideo);
		loading_all_video = (LinearLayout) findViewById(R.id.loading_all_video);
		loading_category = (LinearLayout) findViewById(R.id.loading_category);
		loading_category_video = (LinearLayout) findViewById(R.id.loading_category_video);
		loading_search = (LinearLayout) findViewById(R.id.loading_search);
		layout_empty_all_video = (LinearLayout) findViewById(R.id.layout_empty_all_video);
		layout_empty_category = (LinearLayout) findViewById(R.id.layout_empty_category);
		layout_empty_category_video = (LinearLayout) findViewById(R.id.layout_empty_category_video);
		layout_empty_search = (LinearLayout) findViewById(R.id.layout_empty_search);
		layout_no_internet_all_video = (LinearLayout) findViewById(R.id.layout_no_internet_all_video);
		layout_no_internet_category = (LinearLayout) findViewById(R.id.layout_no_internet_category);
		layout_no_internet_category_video = (LinearLayout) findViewById(R.id.layout_no_internet_category_video);
		layout_no_internet_search = (LinearLayout) findViewById(R.id.layout_no_internet_search);
		btn_retry_all_video = (MaterialButton) findViewById(R.id.btn_retry_all_video);
		btn_retry_category = (MaterialButton) findViewById(R.id.btn_retry_category);
		btn_retry_category_video = (MaterialButton) findViewById(R.id.btn_retry_category_video);
		btn_retry_search = (MaterialButton) findViewById(R.id.btn_retry_search);
		btn_retry_internet_all_video = (MaterialButton) findViewById(R.id.btn_retry_internet_all_video);
		btn_retry_internet_category = (MaterialButton) findViewById(R.id.btn_retry_internet_category);
		btn_retry_internet_category_video = (MaterialButton) findViewById(R.id.btn_retry_internet_category_video);
		btn_retry_internet_search = (MaterialButton) findViewById(R.id.btn_retry_internet_search);
		swipe_refresh_all_video = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_all_video);
		swipe_refresh_category = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_category);
		swipe_refresh_category_video = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_category_video);
		swipe_refresh_search = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_search);
		linear_bottom_loading = (LinearLayout) findViewById(R.id.linear_bottom_loading);
		prefs = getSharedPreferences("App Data", Activity.MODE_PRIVATE);
		ImageView imageview_btn_help = (ImageView) findViewById(R.id.imageview_btn_help);
		imageview_btn_help.setOnClickListener(new HelpClickListener(this));
		page_icon.setOnClickListener(new PageIconClickListener(this));
		cardview_btn_category.setOnClickListener(new CategoryButtonClickListener(this));
		imageview_btn_close.setOnClickListener(new CloseClickListener(this));
		// The only listener here built without a reference to the activity.
		edittext_search.addTextChangedListener(new SearchQueryWatcher());
		imageview_search_settings.setOnClickListener(new ModeDialogClickListener(this));
		btn_search.setOnClickListener(new SearchButtonClickListener(this));
		// Initialises Firebase with this activity as the context, before the slider file is read
		// and any request is made.
		FirebaseApp.initializeApp(this);
		// The no-internet retry and the error retry of each pane get the same listener class with
		// the same arguments, so both buttons trigger the same action for that pane.
		btn_retry_internet_all_video.setOnClickListener(new ClickDispatcher(this,1));
		btn_retry_internet_category.setOnClickListener(new VideoListClickListener(this));
		btn_retry_internet_category_video.setOnClickListener(new DownloadClickListener(this,0));
		btn_retry_internet_search.setOnClickListener(new ActivityClickListener(this,0));
		btn_retry_all_video.setOnClickListener(new ClickDispatcher(this,1));
		btn_retry_category.setOnClickListener(new VideoListClickListener(this));
		btn_retry_category_video.setOnClickListener(new DownloadClickListener(this,0));
		btn_retry_search.setOnClickListener(new ActivityClickListener(this,0));
		// Feed, search and channel-video lists scroll vertically. The channel grid below uses
		// three columns.
		allvideo_list.setLayoutManager(new LinearLayoutManager(this));
		searchvideo_list.setLayoutManager(new LinearLayoutManager(this));
		recyclerview_category_videolist.setLayoutManager(new LinearLayoutManager(this));
		recyclerview_category.setLayoutManager(new GridLayoutManager(this, 3));
		// Each layout gets an insets listener. The numeric arguments are passed to the listener
		// classes as they are.
		statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
		linear_bottomNavi_bg.setOnApplyWindowInsetsListener(new InsetsPaddingListener2(2));
		rootLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
		// Names the page icon for a shared-element transition, which finishAfterTransition in
		// onBackPressed plays in reverse.
		page_icon.setTransitionName("Page Open in Icon");
		// Load the saved slider entries meant for this page and show their notice dialogs
		try {
			// The file lives in the app's internal files directory. If it is absent, nothing below
			// runs and the slider keeps the visibility set in the layout.
			File filex2 = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
			if (filex2.exists()) {
				// ArrayListMapToken supplies the generic list-of-maps type to Gson. A malformed
				// file throws into the outer catch, so no notice is shown and no rotation starts.
				sliderMaplist = new Gson().fromJson(FileUtils.readFile(filex2.getAbsolutePath()), new ArrayListMapToken().getType());
				for (int noticeIndex = 0; noticeIndex < sliderMaplist.size(); noticeIndex++) {
					// This lookup sits outside the inner try. An entry without kothay throws a
					// NullPointerException, the outer catch ends the loop, and the show-or-hide
					// step below is skipped.
					if (sliderMaplist.get(noticeIndex).get("kothay").toString().equals("VIDEO LIST")) {
						sliderList.add(sliderMaplist.get(noticeIndex));
						// The entry is already in sliderList at this point, so a missing notice
						// key only skips that entry's dialog and does not remove it from the
						// slider.
						try {
							String mTitle, mDescription, mLink, mButton;
							mTitle = sliderMaplist.get(noticeIndex).get("mNoticeTitle").toString();
							mDescription = sliderMaplist.get(noticeIndex).get("mNoticeText").toString();
							mLink = sliderMaplist.get(noticeIndex).get("mNoticeLink").toString();
							// A dialog appears only when the notice text is non-empty. An empty
							// title is replaced by a fixed Bengali default.
							if (!mDescription.isEmpty()) {
								if (mTitle.isEmpty()) {
									mTitle = "নোটিশ";
								}
								// A theme id of 0 makes the builder use its default Material
								// dialog theme.
								MaterialAlertDialogBuilder dialogb = new MaterialAlertDialogBuilder(VideoListActivity.this,0);
								dialogb.setTitle(mTitle);
								dialogb.setMessage(mDescription);
								// Without a link there is one button whose listener does nothing.
								// With a link, the positive button hands the link to
								// NoticeLinkClickListener and a negative button dismisses the
								// dialog.
								if (mLink.isEmpty()) {
									dialogb.setPositiveButton("ওকে", new NoOpDialogListener());
								} else {
									mButton = "প্রবেশ";
									// The label comes from mNoticeButton. An empty value falls
									// back to the default label, while a missing key throws and
									// the inner catch skips this dialog.
									mButton = sliderMaplist.get(noticeIndex).get("mNoticeButton").toString();
									if (mButton.isEmpty()) {
										mButton = "প্রবেশ";
									}
									dialogb.setPositiveButton(mButton, new NoticeLinkClickListener(this,mLink));
									dialogb.setNegativeButton("বাতিল", new NoOpDialogListener());
								}
								// Each matching entry with text opens its own dialog, so several
								// notices can stack, with the last one created on top.
								dialogb.create().show();
							}
						} catch (Throwable e) {
							Log.e("NO_EXCEPTION_ERROR","Unexpected error",e);
							e.printStackTrace();
						}
					}
				}
				// With no entries for this page, the background is cleared, the text is made
				// opaque black and the slider is hidden.
				if (sliderList.size() == 0) {
					linear_slider_bg.setBackgroundResource(0);
					textview_slider.setTextColor(0xFF000000);
					linear_slider.setVisibility(View.GONE);
				} else {
					linear_slider.setVisibility(View.VISIBLE);
					sliderPosition = 0;
					// Stop a previously running rotation before starting a new one
					try {
						// On the first run sliderTask is still null. The NullPointerException is
						// caught and logged, and execution continues to create the task.
						sliderTask.cancel();
					} catch (Throwable e) {
						Log.e("NO_EXCEPTION_ERROR","Unexpected error",e);
						e.printStackTrace();
					}
					sliderTask = new VideoNoticeRotationTask(VideoListActivity.this);
					// Runs the task at once and then every 5000 ms. Its run method is called on
					// the Timer's own thread, not the UI thread.
					sliderTimer.scheduleAtFixedRate(sliderTask, 0, 5000);
				}
			}
		} catch (Throwable e) {
			Log.e("NO_EXCEPTION_ERROR","Unexpected error",e);
			e.printStackTrace();
		}
		// One client is shared by every loader in this activity.
		httpClient = new OkHttpClient();
		swipe_refresh_all_video.setOnRefreshListener(new ListenerAdapter(this));
		swipe_refresh_category.setOnRefreshListener(new CategoryRefreshListener(this));
		swipe_refresh_category_video.setOnRefreshListener(new CategoryVideoRefreshListener(this));
		swipe_refresh_search.setOnRefreshListener(new SearchRefreshListener(this));
		// The adapters keep references to these lists, so a runnable that changes a list and then
		// notifies the adapter updates that list's screen.
		allvideoAdapter = new VideoAdapter(allvideoList);
		searchvideoAdapter = new VideoAdapter(searchvideoList);
		categoryVideoAdapter = new CategoryVideoAdapter(categoryVideoList);
		channelAdapter = new ChannelAdapter(categoryList);
		allvideo_list.setAdapter(allvideoAdapter);
		searchvideo_list.setAdapter(searchvideoAdapter);
		recyclerview_category_videolist.setAdapter(categoryVideoAdapter);
		recyclerview_category.setAdapter(channelAdapter);
		// One listener instance is attached to all three paged lists.
		PaginationScrollListener scrollListener = new PaginationScrollListener(this);
		allvideo_list.addOnScrollListener(scrollListener);
		searchvideo_list.addOnScrollListener(scrollListener);
		recyclerview_category_videolist.addOnScrollListener(scrollListener);
		// The first load is a refresh: it shows the full-pane spinner and lets the server choose
		// the seed.
		loadAllVideos(true);
	}
	
	@Override
	protected void onDestroy() {
		sliderTimer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Callers make exactly one pane visible right after this call.
	 */
	public final void hideAllRefreshLayouts() {
		swipe_refresh_all_video.setVisibility(View.GONE);
		swipe_refresh_category.setVisibility(View.GONE);
		swipe_refresh_category_video.setVisibility(View.GONE);
		swipe_refresh_search.setVisibility(View.GONE);
	}
	
	public LinearLayout linear_bottomNavi_bg;
	public LinearLayout rootLayout;
	public LinearLayout statusBarLayout;
	public VideoNoticeRotationTask sliderTask;
	
	/**
	 * The response callbacks of the loaders: LoadCallback for the home feed and search,
	 * VideoListLoader for a channel's videos, RefreshTask for the channel list. The result
	 * runnables they post reach the activity through them.
	 */
	public abstract class LoadCallback implements Callback {
		public final VideoListActivity activity = VideoListActivity.this;
	}
	
	public abstract class VideoListLoader extends LoadCallback {
	}
	
	public abstract class RefreshTask extends LoadCallback {
		/**
		 * A second handle to the activity for the channel-list callback, alongside the inherited
		 * activity field.
		 */
		public final VideoListActivity outer = VideoListActivity.this;
	}
	
	/**
	 * One class serves both the home feed and the search list. Each item is a string-keyed map
	 * built by a loader.
	 */
	public final class VideoAdapter extends RecyclerView.Adapter {
		public final ArrayList<HashMap<String, Object>> items;
		public final VideoListActivity activity = VideoListActivity.this;
		
		public VideoAdapter(final ArrayList<HashMap<String, Object>> itemsList) {
			this.items = itemsList;
		}
		
		public final class VideoViewHolder extends RecyclerView.ViewHolder {
			public VideoViewHolder(View itemView) {
				super(itemView);
			}
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// With a null parent, the layout params of the inflated root are dropped. Setting full
			// width and wrap-content height here keeps the rows filling the list width.
			View v = getLayoutInflater().inflate(R.layout.listview_video_item, null);
			RecyclerView.LayoutParams rv = new RecyclerView.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
			);
			
			v.setLayoutParams(rv);
			return new VideoViewHolder(v);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
			View itemView = videoViewHolder.itemView;
			
			LinearLayout linear_devider_top = itemView.findViewById(R.id.linear_devider_top);
			LinearLayout linear_bg = itemView.findViewById(R.id.linear_bg);
			ConstraintLayout ratio_layout = itemView.findViewById(R.id.ratio_layout);
			LinearLayout linear_bottom_info = itemView.findViewById(R.id.linear_bottom_info);
			ImageView itemimage1 = itemView.findViewById(R.id.image_thumbnail);
			CardView logoCard = itemView.findViewById(R.id.cardview);
			LinearLayout linear1 = itemView.findViewById(R.id.linear1);
			LinearLayout linear_textbg = itemView.findViewById(R.id.linear_textbg);
			ImageView imgLogo = itemView.findViewById(R.id.imageview_logo);
			TextView item_title = itemView.findViewById(R.id.textview_name);
			TextView channel_name = itemView.findViewById(R.id.textview_details);
			
			String videoID = "";
			String videoTitle = "";
			String publishedAt = "";
			String imgLink = "";
			String description = "";
			String videoOwnerChannelTitle = "";
			String videoOwnerChannelId = "";

			// Every field defaults to "" when its key is missing or its value is null, so no
			// toString call below is made on null.
			if (items.get(position).containsKey("videoID") && items.get(position).get("videoID") != null) {
				videoID = items.get(position).get("videoID").toString();
			}

			if (items.get(position).containsKey("videoTitle") && items.get(position).get("videoTitle") != null) {
				videoTitle = items.get(position).get("videoTitle").toString();
			}
			if (items.get(position).containsKey("publishedAt") && items.get(position).get("publishedAt") != null) {
				publishedAt = items.get(position).get("publishedAt").toString();
			}
			if (items.get(position).containsKey("imgLink") && items.get(position).get("imgLink") != null) {
				imgLink = items.get(position).get("imgLink").toString();
			}
			if (items.get(position).containsKey("description") && items.get(position).get("description") != null) {
				description = items.get(position).get("description").toString();
			}
			if (items.get(position).containsKey("videoOwnerChannelTitle") && items.get(position).get("videoOwnerChannelTitle") != null) {
				videoOwnerChannelTitle = items.get(position).get("videoOwnerChannelTitle").toString();
			}
			if (items.get(position).containsKey("videoOwnerChannelId") && items.get(position).get("videoOwnerChannelId") != null) {
				videoOwnerChannelId = items.get(position).get("videoOwnerChannelId").toString();
			}
			
			item_title.setText(videoTitle);
			Glide.with(getApplicationContext()).load(Uri.parse(imgLink)).into(itemimage1);
			
			// The first row has no divider above it.
			if (position == 0) {
				linear_devider_top.setVisibility(View.GONE);
			}
			
			// The details line depends on the key being present. The loaders always put
			// channelName, using optString which gives "" when missing, so these rows always show
			// the line. A null value reads "Unknown Category".
			if (items.get(position).containsKey("channelName")) {
				channel_name.setVisibility(View.VISIBLE);
				String channelName = items.get(position).get("channelName") != null ? 
				items.get(position).get("channelName").toString() : "Unknown Category";
				
				channel_name.setText(channelName);

				// Add date to the right if available
				String formattedDate = "";
				// A date is appended only when publishedAt is not blank, is not the literal text
				// null, and is not a zeroed date starting with 0000-00-00.
				if (publishedAt != null && !publishedAt.trim().isEmpty() && !publishedAt.equalsIgnoreCase("null") && !publishedAt.startsWith("0000-00-00")) {
					formattedDate = DateFormatter.format(publishedAt);
					// The formatted text is dropped when it is blank or equals one fixed escaped
					// string. Otherwise it is joined to the channel name with a bullet.
					if (!formattedDate.trim().isEmpty() && !formattedDate.equals("\u0985\u099c\u09be\u09a8\u09be \u09b8\u09ae\u09af\u09bc")) {
						channel_name.setText(channel_name.getText().toString() + " • " + formattedDate);
					}
				}
			} else {
				channel_name.setVisibility(View.GONE);
			}

			// The loaders always put channelimageLink, so the logo card is shown for their items
			// even when the link is empty.
			if (items.get(position).containsKey("channelimageLink")) {
				logoCard.setVisibility(View.VISIBLE);
				String channelImageUrl = items.get(position).get("channelimageLink") != null ? 
				items.get(position).get("channelimageLink").toString() : "";
				Glide.with(getApplicationContext()).load(Uri.parse(channelImageUrl)).into(imgLogo);
			} else {
				logoCard.setVisibility(View.GONE);
			}

			// A tap on the row passes the id, title, position and owner fields to
			// ChannelClickListener.
			linear_bg.setOnClickListener(new ChannelClickListener(this, videoID, videoTitle, position, videoOwnerChannelTitle, videoOwnerChannelId));
		}
	}
	
	/**
	 * Binds the channel-video list the same way VideoAdapter binds its rows. The only difference
	 * is that taps go to VideoChannelClickListener.
	 */
	public final class CategoryVideoAdapter extends RecyclerView.Adapter {
		public final ArrayList<HashMap<String, Object>> items;
		public final VideoListActivity activity = VideoListActivity.this;
		
		public CategoryVideoAdapter(final ArrayList<HashMap<String, Object>> itemsList) {
			this.items = itemsList;
		}
		
		public final class CategoryVideoViewHolder extends RecyclerView.ViewHolder {
			public CategoryVideoViewHolder(View itemView) {
				super(itemView);
			}
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = getLayoutInflater().inflate(R.layout.listview_video_item, null);
			RecyclerView.LayoutParams rv = new RecyclerView.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
			);
			
			v.setLayoutParams(rv);
			return new CategoryVideoViewHolder(v);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			CategoryVideoViewHolder categoryVideoViewHolder = (CategoryVideoViewHolder) holder;
			View itemView = categoryVideoViewHolder.itemView;
			
			LinearLayout linear_devider_top = itemView.findViewById(R.id.linear_devider_top);
			LinearLayout linear_bg = itemView.findViewById(R.id.linear_bg);
			ConstraintLayout ratio_layout = itemView.findViewById(R.id.ratio_layout);
			LinearLayout linear_bottom_info = itemView.findViewById(R.id.linear_bottom_info);
			ImageView itemimage1 = itemView.findViewById(R.id.image_thumbnail);
			CardView logoCard = itemView.findViewById(R.id.cardview);
			LinearLayout linear1 = itemView.findViewById(R.id.linear1);
			LinearLayout linear_textbg = itemView.findViewById(R.id.linear_textbg);
			ImageView imgLogo = itemView.findViewById(R.id.imageview_logo);
			TextView item_title = itemView.findViewById(R.id.textview_name);
			TextView channel_name = itemView.findViewById(R.id.textview_details);
			
			String videoID = "";
			String videoTitle = "";
			String publishedAt = "";
			String imgLink = "";
			String description = "";
			String videoOwnerChannelTitle = "";
			String videoOwnerChannelId = "";
			
			if (items.get(position).containsKey("videoID") && items.get(position).get("videoID") != null) {
				videoID = items.get(position).get("videoID").toString();
			}
			
			if (items.get(position).containsKey("videoTitle") && items.get(position).get("videoTitle") != null) {
				videoTitle = items.get(position).get("videoTitle").toString();
			}
			if (items.get(position).containsKey("publishedAt") && items.get(position).get("publishedAt") != null) {
				publishedAt = items.get(position).get("publishedAt").toString();
			}
			if (items.get(position).containsKey("imgLink") && items.get(position).get("imgLink") != null) {
				imgLink = items.get(position).get("imgLink").toString();
			}
			if (items.get(position).containsKey("description") && items.get(position).get("description") != null) {
				description = items.get(position).get("description").toString();
			}
			if (items.get(position).containsKey("videoOwnerChannelTitle") && items.get(position).get("videoOwnerChannelTitle") != null) {
				videoOwnerChannelTitle = items.get(position).get("videoOwnerChannelTitle").toString();
			}
			if (items.get(position).containsKey("videoOwnerChannelId") && items.get(position).get("videoOwnerChannelId") != null) {
				videoOwnerChannelId = items.get(position).get("videoOwnerChannelId").toString();
			}
			
			item_title.setText(videoTitle);
			Glide.with(getApplicationContext()).load(Uri.parse(imgLink)).into(itemimage1);
			
			if (position == 0) {
				linear_devider_top.setVisibility(View.GONE);
			}
			
			if (items.get(position).containsKey("channelName")) {
				channel_name.setVisibility(View.VISIBLE);
				String channelName = items.get(position).get("channelName") != null ? 
				items.get(position).get("channelName").toString() : "Unknown Category";
				
				channel_name.setText(channelName);

				// Add date to the right if available
				String formattedDate = "";
				if (publishedAt != null && !publishedAt.trim().isEmpty() && !publishedAt.equalsIgnoreCase("null") && !publishedAt.startsWith("0000-00-00")) {
					formattedDate = DateFormatter.format(publishedAt);
					if (!formattedDate.trim().isEmpty() && !formattedDate.equals("\u0985\u099c\u09be\u09a8\u09be \u09b8\u09ae\u09af\u09bc")) {
						channel_name.setText(channel_name.getText().toString() + " • " + formattedDate);
					}
				}
			} else {
				channel_name.setVisibility(View.GONE);
			}

			if (items.get(position).containsKey("channelimageLink")) {
				logoCard.setVisibility(View.VISIBLE);
				String channelImageUrl = items.get(position).get("channelimageLink") != null ? 
				items.get(position).get("channelimageLink").toString() : "";
				Glide.with(getApplicationContext()).load(Uri.parse(channelImageUrl)).into(imgLogo);
			} else {
				logoCard.setVisibility(View.GONE);
			}

			linear_bg.setOnClickListener(new VideoChannelClickListener(this, videoID, videoTitle, position, videoOwnerChannelTitle, videoOwnerChannelId));
		}
	}
	
	/**
	 * Binds the channel grid from the maps that loadChannels builds, reading the channelName and
	 * channelImage keys.
	 */
	public final class ChannelAdapter extends RecyclerView.Adapter {
		public final ArrayList<HashMap<String, Object>> items;
		public final VideoListActivity activity = VideoListActivity.this;
		
		public ChannelAdapter(final ArrayList<HashMap<String, Object>> itemsList) {
			this.items = itemsList;
		}
		
		public final class ChannelViewHolder extends RecyclerView.ViewHolder {
			public ChannelViewHolder(View itemView) {
				super(itemView);
			}
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Uses a different row layout from the video lists: a square image card with a title.
			View v = getLayoutInflater().inflate(R.layout.itemview_list_image_text, null);
			RecyclerView.LayoutParams rv = new RecyclerView.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
			);
			
			v.setLayoutParams(rv);
			return new ChannelViewHolder(v);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
			View itemView = channelViewHolder.itemView;
			
			LinearLayout linear4 = itemView.findViewById(R.id.linear4);
			LinearLayout linear1 = itemView.findViewById(R.id.linear1);
			LinearLayout linear3 = itemView.findViewById(R.id.linear3);
			LinearLayout linear_bg = itemView.findViewById(R.id.linear_bg);
			LinearLayout linear2 = itemView.findViewById(R.id.linear2);
			MaterialCardView cardview_img = itemView.findViewById(R.id.cardview_img);
			TextView textview_title = itemView.findViewById(R.id.textview_title);
			ConstraintLayout layout_ratio_bg_img = itemView.findViewById(R.id.layout_ratio_bg_img);
			ImageView image_ratio_img = itemView.findViewById(R.id.image_ratio_img);
			
			try {
				// Forces the image to a 1:1 ratio. If the params are not ConstraintLayout params,
				// the cast failure is logged and binding continues.
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) image_ratio_img.getLayoutParams();
				params.dimensionRatio = "1:1";
				image_ratio_img.setLayoutParams(params);
			} catch (Throwable e) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
				e.printStackTrace();
			}
			
			// The title is set to "" when missing, so a reused cell does not keep another
			// channel's name.
			if (items.get(position).containsKey("channelName") && items.get(position).get("channelName") != null) {
				textview_title.setText(items.get(position).get("channelName").toString());
			} else {
				textview_title.setText("");
			}
			
			if (items.get(position).containsKey("channelImage") && items.get(position).get("channelImage") != null) {
				String imageUrl = items.get(position).get("channelImage").toString();
				// Loads channelImage as a plain string. loadChannels copies it from the response's
				// channelimageLink.
				Glide.with(getApplicationContext()).load(imageUrl).into(image_ratio_img);
			}
			
			// A tap anywhere on the cell is passed to the image card, and the card's listener
			// receives the position.
			linear_bg.setOnClickListener(new CardClickForwarder2(cardview_img));
			cardview_img.setOnClickListener(new ChannelItemClickListener(this, position));
		}
	}
	
	@Override
	public final void onBackPressed() {
		// Leaving search clears the query text and restores the home pane, title, icon and
		// buttons.
		if (page_type.equals("SEARCH")) {
			page_type = "HOME";
			edittext_search.setText("");
			hideAllRefreshLayouts();
			swipe_refresh_all_video.setVisibility(View.VISIBLE);
			textview_page_title.setText("বক্তব্য ও ভিডিও");
			textview_page_subtitle.setText("সকল ভিডিও");
			cardview_search.setVisibility(View.VISIBLE);
			page_icon.setImageResource(R.drawable.image_media);
			cardview_btn_category.setVisibility(View.VISIBLE);
			imageview_btn_close.setVisibility(View.VISIBLE);
		}
		else {
			// An open channel video list goes back to the channel grid, which shows a back-arrow
			// icon and no search bar.
			if (isCategoryOpen) {
				page_type = "CATEGORY";
				isCategoryOpen = false;
				hideAllRefreshLayouts();
				swipe_refresh_category.setVisibility(View.VISIBLE);
				textview_page_title.setText("ভিডিও ক্যাটাগরি");
				textview_page_subtitle.setText("সকল ক্যাটাগরি");
				cardview_search.setVisibility(View.GONE);
				page_icon.setImageResource(R.drawable.icon_arrow_back_round);
				imageview_btn_close.setVisibility(View.GONE);
				cardview_btn_category.setVisibility(View.GONE);
				imageview_btn_close.setVisibility(View.GONE);
			} else {
				// Set when the home feed was opened from the category page, so back returns to the
				// home layout instead of closing.
				if (isAllVideoOpen) {
					page_type = "HOME";
					isAllVideoOpen = false;
					hideAllRefreshLayouts();
					swipe_refresh_all_video.setVisibility(View.VISIBLE);
					textview_page_title.setText("বক্তব্য ও ভিডিও");
					textview_page_subtitle.setText("সকল ভিডিও");
					cardview_search.setVisibility(View.VISIBLE);
					page_icon.setImageResource(R.drawable.image_media);
					cardview_btn_category.setVisibility(View.VISIBLE);
					imageview_btn_close.setVisibility(View.VISIBLE);
				} else {
					// Finishing with the transition lets the shared-element animation on the page
					// icon play back.
					finishAfterTransition();
				}
			}
		}
	}
	
	/**
	 * isRefresh true replaces the list with page 1. False appends the page currently held in
	 * pageNumber below the existing rows.
	 */
	public final void loadAllVideos(final boolean isRefresh) {
		if (isLoading) return;
		
		hideAllRefreshLayouts();
		swipe_refresh_all_video.setVisibility(View.VISIBLE);
		
		// When offline, isLoading stays false so a retry can run again. A refresh shows the
		// no-internet layout and stops the pull spinner, while paging only hides the bottom
		// spinner.
		if (!isNetworkAvailable()) {
			if (isRefresh) {
				loading_all_video.setVisibility(View.GONE);
				allvideo_list.setVisibility(View.GONE);
				layout_empty_all_video.setVisibility(View.GONE);
				showStatusMessage(layout_no_internet_all_video, false);
				swipe_refresh_all_video.setRefreshing(false);
			} else {
				linear_bottom_loading.setVisibility(View.GONE);
			}
			return;
		}
		
		// A refresh empties the list at once and shows the full-pane loader until the response
		// arrives.
		if (isRefresh) {
			pageNumber = 1;
			isLastPage = false;
			allvideoList.clear();
			allvideoAdapter.notifyDataSetChanged();
			layout_no_internet_all_video.setVisibility(View.GONE);
			layout_empty_all_video.setVisibility(View.GONE);
			allvideo_list.setVisibility(View.GONE);
			loading_all_video.setVisibility(View.VISIBLE);
		} else {
			linear_bottom_loading.setVisibility(View.VISIBLE);
		}
		
		isLoading = true;
		// With pageNumber 1 and randomSeed 0 this gives get_random_feed.php?page=1&limit=20&seed=0
		// after baseUrl. The address is then passed through BackendSetting.apply.
		String url = baseUrl + "get_random_feed.php?page=" + pageNumber + "&limit=20&seed=" + randomSeed;
		
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(BackendSetting.apply(url));
		Request request = requestBuilder.build();

		// onResponse and onFailure run on an OkHttp worker thread. No view is touched here, and
		// every outcome is posted with runOnUiThread.
		httpClient.newCall(request).enqueue(new LoadCallback() {
			@Override
			public void onResponse(Call call, Response response) {
				if (response.isSuccessful() && response.body() != null) {
					try {
						// The body can be read only once, so it is kept in a local string.
						String body = response.body().string();
						// Text that starts with neither { nor [ counts as empty. Text starting
						// with [ passes this check but then fails in the JSONObject constructor,
						// so it reaches the error runnable.
						if (body != null && !body.trim().isEmpty() && (body.trim().startsWith("{") || body.trim().startsWith("["))) {
							JSONObject responseJson = new JSONObject(body);
							if (responseJson.optString("status").equals("success")) {
								JSONObject data = responseJson.getJSONObject("data");
								
								// The seed is taken only on a refresh. Appended pages reuse it, so
								// every page of one feed is requested with the same seed.
								if (isRefresh) {
									randomSeed = data.optInt("seed", 0);
								}

								// optString returns "" for a missing key, so every map gets all
								// nine keys.
								JSONArray videosArray = data.getJSONArray("videos");

								final ArrayList<HashMap<String, Object>> newItems = new ArrayList<>();
								for (int i = 0; i < videosArray.length(); i++) {
									JSONObject item = videosArray.getJSONObject(i);
									HashMap<String, Object> map = new HashMap<>();

									map.put("videoID", item.optString("videoID"));
									map.put("videoTitle", item.optString("videoTitle"));
									map.put("description", item.optString("description"));
									map.put("publishedAt", item.optString("publishedAt"));
									map.put("imgLink", item.optString("imgLink"));
									map.put("channelName", item.optString("channelName"));
									map.put("channelimageLink", item.optString("channelimageLink"));
									map.put("videoOwnerChannelTitle", item.optString("videoOwnerChannelTitle"));
									map.put("videoOwnerChannelId", item.optString("videoOwnerChannelId"));

									newItems.add(map);
								}
								
								// The runnable receives this callback object, whose activity field
								// points back to the activity.
								runOnUiThread(new AllVideoSuccessRunnable(this, newItems, isRefresh));
							} else {
								runOnUiThread(new AllVideoEmptyRunnable(this, isRefresh));
							}
						} else {
							runOnUiThread(new AllVideoEmptyRunnable(this, isRefresh));
						}
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new AllVideoErrorRunnable(this, isRefresh));
					}
				} else {
					// A non-2xx status or a missing body is treated the same as a non-success
					// status: the empty runnable.
					runOnUiThread(new AllVideoEmptyRunnable(this, isRefresh));
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				// An IOException, such as no route or a timeout, goes to the network runnable with
				// the same isRefresh flag.
				runOnUiThread(new AllVideoNetworkRunnable(1, this, isRefresh));
			}
		});
	}

	/**
	 * Has the same structure as loadAllVideos but sends a search query and no seed. Results go to
	 * the search list and its adapter.
	 */
	public final void searchVideos(final String query, final boolean isRefresh) {
		if (isLoading) return;
		
		hideAllRefreshLayouts();
		swipe_refresh_search.setVisibility(View.VISIBLE);

		if (!isNetworkAvailable()) {
			if (isRefresh) {
				loading_search.setVisibility(View.GONE);
				searchvideo_list.setVisibility(View.GONE);
				layout_empty_search.setVisibility(View.GONE);
				showStatusMessage(layout_no_internet_search, false);
				swipe_refresh_search.setRefreshing(false);
			} else {
				linear_bottom_loading.setVisibility(View.GONE);
			}
			return;
		}

		if (isRefresh) {
			pageNumber = 1;
			isLastPage = false;
			searchvideoList.clear();
			searchvideoAdapter.notifyDataSetChanged();
			layout_no_internet_search.setVisibility(View.GONE);
			layout_empty_search.setVisibility(View.GONE);
			searchvideo_list.setVisibility(View.GONE);
			loading_search.setVisibility(View.VISIBLE);
		} else {
			linear_bottom_loading.setVisibility(View.VISIBLE);
		}

		isLoading = true;
		// Uri.encode percent-encodes the query, so "a b" is sent as q=a%20b.
		String url = baseUrl + "search_videos.php?q=" + Uri.encode(query) + "&page=" + pageNumber + "&limit=20";
		
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(BackendSetting.apply(url));
		Request request = requestBuilder.build();

		httpClient.newCall(request).enqueue(new LoadCallback() {
			@Override
			public void onResponse(Call call, Response response) {
				if (response.isSuccessful() && response.body() != null) {
					try {
						String body = response.body().string();
						// The body shape is not pre-checked here. Text that is not JSON throws and
						// reaches SearchErrorRunnable.
						JSONObject responseJson = new JSONObject(body);
						if (responseJson.optString("status").equals("success")) {
							JSONObject data = responseJson.getJSONObject("data");
							JSONArray videosArray = data.getJSONArray("videos");

							final ArrayList<HashMap<String, Object>> newItems = new ArrayList<>();
							for (int i = 0; i < videosArray.length(); i++) {
								JSONObject item = videosArray.getJSONObject(i);
								HashMap<String, Object> map = new HashMap<>();
								
								map.put("videoID", item.optString("videoID"));
								map.put("videoTitle", item.optString("videoTitle"));
								map.put("description", item.optString("description"));
								map.put("publishedAt", item.optString("publishedAt"));
								map.put("imgLink", item.optString("imgLink"));
								map.put("channelName", item.optString("channelName"));
								map.put("channelimageLink", item.optString("channelimageLink"));
								map.put("videoOwnerChannelTitle", item.optString("videoOwnerChannelTitle"));
								map.put("videoOwnerChannelId", item.optString("videoOwnerChannelId"));
								
								newItems.add(map);
							}

							runOnUiThread(new SearchSuccessRunnable(this, newItems, isRefresh));
						} else {
							runOnUiThread(new SearchEmptyRunnable(this, isRefresh));
						}
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new SearchErrorRunnable(2, this, isRefresh));
					}
				} else {
					runOnUiThread(new SearchEmptyRunnable(this, isRefresh));
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				// A transport failure is handed to RefreshRunnable together with isRefresh.
				runOnUiThread(new RefreshRunnable(this, isRefresh));
			}
		});
	}

	/**
	 * Unlike the paged loaders, this has no isLoading guard and no paging. Each call clears and
	 * refetches the whole channel list.
	 */
	public final void loadChannels() {
		hideAllRefreshLayouts();
		swipe_refresh_category.setVisibility(View.VISIBLE);

		if (!isNetworkAvailable()) {
			loading_category.setVisibility(View.GONE);
			recyclerview_category.setVisibility(View.GONE);
			layout_empty_category.setVisibility(View.GONE);
			showStatusMessage(layout_no_internet_category, false);
			swipe_refresh_category.setRefreshing(false);
			return;
		}

		categoryList.clear();
		channelAdapter.notifyDataSetChanged();
		layout_no_internet_category.setVisibility(View.GONE);
		layout_empty_category.setVisibility(View.GONE);
		recyclerview_category.setVisibility(View.GONE);
		loading_category.setVisibility(View.VISIBLE);

		// Builds the channel-list address by joining baseUrl and the endpoint name through
		// UrlBuilder.concat.
		String url = UrlBuilder.concat(new StringBuilder(), baseUrl, "get_channels.php");
		
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(BackendSetting.apply(url));
		Request request = requestBuilder.build();

		httpClient.newCall(request).enqueue(new RefreshTask() {
			@Override
			public void onResponse(Call call, Response response) {
				if (response.isSuccessful() && response.body() != null) {
					try {
						String body = response.body().string();
						JSONObject responseJson = new JSONObject(body);
						if (responseJson.optString("status").equals("success")) {
							JSONArray dataArray = responseJson.getJSONArray("data");

							final ArrayList<HashMap<String, Object>> newItems = new ArrayList<>();
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject item = dataArray.getJSONObject(i);
								HashMap<String, Object> map = new HashMap<>();
								
								// Uses channelId when the key exists and falls back to id
								// otherwise. A present but empty channelId stays empty.
								map.put("channelId", item.has("channelId") ? item.optString("channelId") : item.optString("id"));
								map.put("channelName", item.optString("channelName"));
								// The response field channelimageLink is stored as channelImage,
								// the key that ChannelAdapter reads.
								map.put("channelImage", item.optString("channelimageLink"));
								map.put("videoCount", item.optString("videoCount"));
								map.put("description", item.optString("description"));
								
								newItems.add(map);
							}

							runOnUiThread(new ChannelsSuccessRunnable(2, this, newItems));
						} else {
							runOnUiThread(new ChannelsFailureRunnable(this, 7));
						}
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new TaskRunnable3(this, 3));
					}
				} else {
					runOnUiThread(new ChannelsFailureRunnable(this, 7));
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new ChannelsErrorRunnable(this, 2));
			}
		});
	}
	
	/**
	 * Has the same paging structure as loadAllVideos but targets one channel and fills
	 * categoryVideoList.
	 */
	public final void loadChannelVideos(int channelId, final boolean isRefresh) {
		if (isLoading) return;

		hideAllRefreshLayouts();
		swipe_refresh_category_video.setVisibility(View.VISIBLE);

		if (!isNetworkAvailable()) {
			if (isRefresh) {
				loading_category_video.setVisibility(View.GONE);
				recyclerview_category_videolist.setVisibility(View.GONE);
				layout_empty_category_video.setVisibility(View.GONE);
				showStatusMessage(layout_no_internet_category_video, false);
				swipe_refresh_category_video.setRefreshing(false);
			} else {
				linear_bottom_loading.setVisibility(View.GONE);
			}
			return;
		}

		if (isRefresh) {
			pageNumber = 1;
			isLastPage = false;
			categoryVideoList.clear();
			categoryVideoAdapter.notifyDataSetChanged();
			layout_no_internet_category_video.setVisibility(View.GONE);
			layout_empty_category_video.setVisibility(View.GONE);
			recyclerview_category_videolist.setVisibility(View.GONE);
			loading_category_video.setVisibility(View.VISIBLE);
		} else {
			linear_bottom_loading.setVisibility(View.VISIBLE);
		}

		isLoading = true;
		String url = baseUrl + "get_channel_videos.php?channel_id=" + channelId + "&page=" + pageNumber + "&limit=20";
		
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(BackendSetting.apply(url));
		Request request = requestBuilder.build();

		httpClient.newCall(request).enqueue(new VideoListLoader() {
			@Override
			public void onResponse(Call call, Response response) {
				if (response.isSuccessful() && response.body() != null) {
					try {
						String body = response.body().string();
						JSONObject responseJson = new JSONObject(body);
						if (responseJson.optString("status").equals("success")) {
							JSONObject data = responseJson.getJSONObject("data");
							
							// The channel block is optional. Its name and image fill in for any
							// video that lacks those keys.
							JSONObject channelInfo = data.optJSONObject("channel");
							String parentChannelName = channelInfo != null ? channelInfo.optString("channelName") : "";
							String parentChannelImage = channelInfo != null ? channelInfo.optString("channelimageLink") : "";
							
							JSONArray videosArray = data.getJSONArray("videos");
							final ArrayList<HashMap<String, Object>> newItems = new ArrayList<>();
							
							for (int i = 0; i < videosArray.length(); i++) {
								JSONObject item = videosArray.getJSONObject(i);
								HashMap<String, Object> map = new HashMap<>();
								
								map.put("videoID", item.optString("videoID"));
								map.put("videoTitle", item.optString("videoTitle"));
								map.put("description", item.optString("description"));
								map.put("publishedAt", item.optString("publishedAt"));
								map.put("imgLink", item.optString("imgLink"));
								
								// has() decides the fallback, so a video that carries an empty
								// channelName keeps the empty value instead of the parent's name.
								map.put("channelName", item.has("channelName") ? item.optString("channelName") : parentChannelName);
								map.put("channelimageLink", item.has("channelimageLink") ? item.optString("channelimageLink") : parentChannelImage);
								
								map.put("videoOwnerChannelTitle", item.optString("videoOwnerChannelTitle"));
								map.put("videoOwnerChannelId", item.optString("videoOwnerChannelId"));
								
								newItems.add(map);
							}

							// VideoListUpdater receives this callback object, the new rows and
							// isRefresh.
							runOnUiThread(new VideoListUpdater(this, newItems, isRefresh));
						} else {
							runOnUiThread(new CategoryVideoErrorRunnable(1, this, isRefresh));
						}
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new CategoryVideoParseErrorRunnable(this, isRefresh));
					}
				} else {
					runOnUiThread(new CategoryVideoErrorRunnable(1, this, isRefresh));
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new CategoryVideoNetworkRunnable(this, isRefresh));
			}
		});
	}
	
	/**
	 * Opens YtVideoViewActivity with the video id, title, all_video set to true, and page_type as
	 * list_type. A start failure is only logged.
	 */
	public final void openYoutubeVideo(String videoId, String videotitle) {
		try {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), YtVideoViewActivity.class);
			intent.putExtra("yt_id", videoId);
			intent.putExtra("title", videotitle);
			intent.putExtra("all_video", true);
			intent.putExtra("list_type", page_type);
			startActivity(intent);
		} catch (Throwable e) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Expects a status layout whose second child is the title and third is the message. With fewer
	 * than three children the layout is only made visible. true selects the server-problem text
	 * and false the no-internet text, and a null view is ignored.
	 */
	public static void showStatusMessage(LinearLayout statusView, boolean isServerProblem) {
		if (statusView != null) {
			if (statusView.getChildCount() >= 3) {
				View titleView = statusView.getChildAt(1);
				View messageView = statusView.getChildAt(2);
				
				if (titleView instanceof TextView) {
					((TextView) titleView).setText(isServerProblem ? "সার্ভার রেসপন্স প্রবলেম!" : "ইন্টারনেট সংযোগ কাজ হচ্ছে না!");
				}
				
				if (messageView instanceof TextView) {
					((TextView) messageView).setText(isServerProblem ? "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09a5\u09c7\u0995\u09c7 \u09b8\u09a0\u09bf\u0995 \u09a1\u09c7\u099f\u09be \u0986\u09b8\u099b\u09c7 \u09a8\u09be\u0964 \u09b8\u09ae\u09cd\u09ad\u09ac\u09a4 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0\u09c7 \u0995\u09cb\u09a8\u09cb \u09b8\u09bf\u0995\u09bf\u0989\u09b0\u09bf\u099f\u09bf \u099a\u09c7\u0995\u09bf\u0982 \u099a\u09b2\u099b\u09c7 \u0985\u09a5\u09ac\u09be \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09b8\u09be\u09ae\u09af\u09bc\u09bf\u0995 \u09a1\u09be\u0989\u09a8\u0964" : "ভিডিও দেখার জন্য অবশ্যই ইন্টারনেট সংযোগ দিতে হবে।");
				}
			}
			statusView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Counts a network that is still connecting as available, so a request can still end in
	 * onFailure. A null active network means offline.
	 */
	public final boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
}
