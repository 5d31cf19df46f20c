/*
 * Plays one video in a WebView and lists other videos under it in a RecyclerView. onCreate binds
 * the views, wires the button listeners and picks the list that backs the adapter from the
 * "list_type" extra. It then loads an embed URL built from the "yt_id" extra and scrolls the list
 * to that video's row. filterVideos fills a destination list from a source list by title, using
 * the matching rule stored in preferences. FullscreenChromeClient moves the page's fullscreen view
 * onto the window decor and hides the system bars, while picture-in-picture hides the search bar,
 * which also stays hidden for live videos.
 */
package com.zaldafen.salafiapp;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ReportClickListener;
import unnamed.SupportClickListener;
import unnamed.VideoWebViewClient;
import unnamed.AppUtils;
import unnamed.DateFormatter;
import unnamed.DownloadClickListener;
import unnamed.ActivityClickListener;
import unnamed.InsetsPaddingListener;
import unnamed.ScrollToVideoRunnable;
import unnamed.SearchQueryWatcher;
import unnamed.SearchClickListener;
import unnamed.YtButtonClickListener;

public class YtVideoViewActivity extends AppCompatActivity {
    
    public WebView webView;
    /**
     * Replaced in onCreate by the "yt_id" extra and compared with each row's videoID to highlight
     * the row and to find the scroll target.
     */
    public String ytVideoId = "";
    public String title = "";
    /**
     * Read from the "all_video" extra, which defaults to true when the extra is absent.
     */
    public boolean allVideo = false;
    public String embedUrl = "";
    public SharedPreferences prefs;
    
    public TextView titleView;
    public MaterialCardView ytButton, reportButton, sadkaButton;
    
    /**
     * After onCreate this holds the same list object as one of the static lists of the other
     * activities, not a copy of it.
     */
    public ArrayList<HashMap<String, Object>> currentVideoList = new ArrayList<>();
    
    /**
     * Set only when the "is_live_video" extra is present; the picture-in-picture handler reads it
     * to keep the search bar hidden after leaving that mode.
     */
    public boolean isLiveVideo = false;
    
    public LinearLayout bgLayout, statusBarLayout, bottomNaviBgLayout;
    
    public EditText searchEditText;
    public ImageView searchSettingsIcon;
    public MaterialCardView searchButton;
    public LinearLayout searchLayout;
    
    public LinearLayout errorLayout;
    
    public ProgressBar webProgressBar;
    
    public RecyclerView videoListView;
    public ProgressDialog progressDialog;
    /**
     * Final, so the list object itself never changes; filterVideos clears and refills a
     * destination list in place rather than replacing it.
     */
    public final ArrayList<HashMap<String, Object>> videoItems = new ArrayList<>();
    /**
     * Adapter position whose row hides its top divider.
     */
    public static final int DEFAULT_INDEX = 0;
    
    public ImageView sadkaIcon;
    public String searchQuery = "";
    
    
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        
        setContentView(R.layout.yt_video_view);
        
        bgLayout = findViewById(R.id.linear_bg);
        statusBarLayout = findViewById(R.id.linear_status_bar);
        LinearLayout linearBgContent = findViewById(R.id.linear_bg_content);
        bottomNaviBgLayout = findViewById(R.id.linear_bottomNavi_bg);

        searchLayout = findViewById(R.id.linear_search_layout);
        MaterialCardView cardviewSearch = findViewById(R.id.cardview_search);
        LinearLayout linear7 = findViewById(R.id.linear7);
        searchEditText = findViewById(R.id.edittext_search);
        searchSettingsIcon = findViewById(R.id.imageview_search_settings);
        searchButton = findViewById(R.id.btn_search);
        LinearLayout linear2 = findViewById(R.id.linear2);
        ImageView imageviewSearch = findViewById(R.id.imageview_search);
        TextView textviewSearchBtn = findViewById(R.id.textview_search_btn);
        ConstraintLayout linearConstraintPlayer = findViewById(R.id.linear_constraint_player);
       
        LinearLayout linearTitle = findViewById(R.id.linear_title);
        LinearLayout linear15 = findViewById(R.id.linear15);
        LinearLayout linearTools = findViewById(R.id.linear_tools);
        videoListView = findViewById(R.id.recyclerview_videolist);
        webView = findViewById(R.id.webView);
        webProgressBar = findViewById(R.id.progressbar_webview);
        errorLayout = findViewById(R.id.linear_error_state);
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);

        titleView = findViewById(R.id.textview_video_title);
        ytButton = findViewById(R.id.cardview_btn_yt);
        LinearLayout linear16 = findViewById(R.id.linear16);
        reportButton = findViewById(R.id.cardview_btn_report);
        LinearLayout linear17 = findViewById(R.id.linear17);
        sadkaButton = findViewById(R.id.cardview_btn_sadka);
        LinearLayout btnBgYt = findViewById(R.id.btn_bg_yt);
        ImageView imageviewBtnYt = findViewById(R.id.imageview_btn_yt);
        TextView textviewBtnYt = findViewById(R.id.textview_btn_yt);
        LinearLayout btnBgReport = findViewById(R.id.btn_bg_report);
        ImageView imageviewBtnReport = findViewById(R.id.imageview_btn_report);
        TextView textviewBtnReport = findViewById(R.id.textview_btn_report);
        LinearLayout btnBgSadka = findViewById(R.id.btn_bg_sadka);
        sadkaIcon = findViewById(R.id.imageview_btn_sadka);
        TextView textviewBtnSadka = findViewById(R.id.textview_btn_sadka);


        // filterVideos reads the search engine choice from these preferences, so they must be
        // loaded before any search runs.
        prefs = getSharedPreferences("App Data", Activity.MODE_PRIVATE);


        findViewById(R.id.cardview_btn_download).setOnClickListener(new DownloadClickListener(this, 1));
        findViewById(R.id.cardview_btn_pip).setOnClickListener(new ActivityClickListener(this, 1));
        searchEditText.addTextChangedListener(new SearchQueryWatcher());
        searchSettingsIcon.setOnClickListener(new VideoSourceDialogListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        ytButton.setOnClickListener(new YtButtonClickListener(this));
        reportButton.setOnClickListener(new ReportClickListener(this));
        sadkaButton.setOnClickListener(new SupportClickListener(this));

        FirebaseApp.initializeApp(this);
        
        videoListView.setLayoutManager(new LinearLayoutManager(this));


        statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
        bottomNaviBgLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
        bgLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);

        // Without this client, a fullscreen request from the page would have nowhere to show its
        // view.
        webView.setWebChromeClient(new FullscreenChromeClient());
        webView.setWebViewClient(new VideoWebViewClient(this));



        try {
            // getStringExtra returns null when the extra is missing; the concat that builds
            // embedUrl then throws, the catch below logs it, and no page is loaded.
            ytVideoId = getIntent().getStringExtra("yt_id");
            title = getIntent().getStringExtra("title");
            allVideo = getIntent().getBooleanExtra("all_video", true);

            String listType = getIntent().getStringExtra("list_type");
            // A missing or unknown list_type falls back to allvideoList. The field is assigned
            // the other activity's static list object itself, so the adapter shows that same list.
            if ("SEARCH".equals(listType)) {
                currentVideoList = VideoListActivity.searchvideoList;
            } else if ("CATEGORY_VIDEOS".equals(listType)) {
                currentVideoList = VideoListActivity.categoryVideoList;
            } else if ("MECCA_MADINA".equals(listType)) {
                currentVideoList = MeccaMadinaLiveActivity.liveChannels;
            } else {
                currentVideoList = VideoListActivity.allvideoList;
            }

            // The adapter must be set before scrollToCurrentVideo, which casts videoListView's
            // adapter and reads its items.
            videoListView.setAdapter(new VideoListAdapter(currentVideoList));


            titleView.setText(title);

            // The decoded prefix is followed by the video id and "?autoplay=1"; for an id "abc"
            // the URL ends in "abc?autoplay=1".
            embedUrl = AppUtils.decodeBase64("aHR0cHM6Ly93d3cuc2FsYWZpLm11YXpiaW5pbXJhbi50b3AvZW1iZWQtcGxheWVyLw==")
                    .concat(ytVideoId.concat("?autoplay=1"));

            webView.loadUrl(embedUrl);
            scrollToCurrentVideo();

            // The live flag is read only when the extra exists, and a live video hides the search
            // bar from the start.
            if (getIntent().hasExtra("is_live_video")) {
                isLiveVideo = getIntent().getBooleanExtra("is_live_video", false);
                if (isLiveVideo) {
                    searchLayout.setVisibility(View.GONE);
                }
            }

        } catch (Throwable _e) {
            // Any failure in this block is logged and the activity stays open with whatever had
            // been set up before the failing step.
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", _e);
            _e.printStackTrace();
        }
    
    }
    
    
    /**
     * Clears _listDest first, so it ends up holding only the matches, in source order. If the same
     * list is passed as both source and destination, it is emptied before the loop and stays
     * empty. _keyword is matched only against each entry's videoTitle.
     */
    public void filterVideos(final ArrayList<HashMap<String,Object>> _listSource, final ArrayList<HashMap<String,Object>> _listDest, final String _column, final String _keyword) {
        
        _listDest.clear();
        
        // Title matching depends on the search engine chosen in the settings
        String engineSelection = prefs.getString("VIDEO_SEARCH_ENGINE_SELECTION", "");
        switch (engineSelection) {
            // Substring match after both sides pass through AppUtils.normalizeForSearch. An entry
            // without a videoTitle throws here, and this branch has no catch, so the exception
            // reaches the caller.
            case "ANGSHIK":
                String normalizedSearchQuery = AppUtils.normalizeForSearch(_keyword);
                for (HashMap<String, Object> video : _listSource) {
                    String normalizedTitle = AppUtils.normalizeForSearch(video.get("videoTitle").toString());
                    if (normalizedTitle.contains(normalizedSearchQuery)) {
                        _listDest.add(video);
                    }
                }
                break;
                
            // Same normalization as above, but AppUtils.matchesQuery decides whether a title
            // matches; entries without a videoTitle throw in the same way.
            case "BAKKO":
                String normalizedQuery = AppUtils.normalizeForSearch(_keyword);
                
                for (HashMap<String, Object> video : _listSource) {
                    String normalizedTitle = AppUtils.normalizeForSearch(video.get("videoTitle").toString());
                    if (AppUtils.matchesQuery(normalizedTitle, normalizedQuery)) {
                        _listDest.add(video);
                    }
                }
                break;
                
            // Case-insensitive substring match using the default locale: the keyword "quran"
            // matches the title "Quran Tafsir". Entries without a videoTitle are skipped, and an
            // exception is logged while the destination keeps the matches already added.
            default:
                try {
                    for (int i = 0; i < _listSource.size(); i++) {
                        if (_listSource.get(i).containsKey("videoTitle")) {
                            if (_listSource.get(i).get("videoTitle").toString().toLowerCase().contains(_keyword.toLowerCase())) {
                                _listDest.add(_listSource.get(i));
                            }
                        }
                    }
                } catch (final Throwable THR) {
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", THR); THR.printStackTrace();
                }
                break;
                
        }
        
    
    }

    
    public void enterPipMode() {
        // Picture-in-picture parameters need API 26 or later; older devices get only a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 16:9 sizes the floating window for a widescreen video.
            Rational aspectRatio = new Rational(16, 9);
            PictureInPictureParams params = new PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio)
                    .build();
            enterPictureInPictureMode(params);
        } else {
            Toast.makeText(YtVideoViewActivity.this, "PIP is Unsupported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Entering picture-in-picture always hides the search bar; leaving it shows the bar again
        // unless the video is live.
        if (isInPictureInPictureMode) {

            searchLayout.setVisibility(View.GONE);
            
        } else {

            if (isLiveVideo) {
                searchLayout.setVisibility(View.GONE);
            } else {
                searchLayout.setVisibility(View.VISIBLE);
            }
        }
    }





    

    


    /**
     * Binds one row per map in items. The list is kept by reference, so changes made to it later
     * show up once the adapter is told to refresh.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

        public final ArrayList<HashMap<String, Object>> items;
        public final YtVideoViewActivity activity = YtVideoViewActivity.this;

        public VideoListAdapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {
            // Each field is read only if its key is present and its value is non-null, and
            // otherwise stays an empty string, so a sparse map still binds without throwing.
            View view = holder.itemView;

 
            LinearLayout linearDevTop = view.findViewById(R.id.linear_devider_top);
            LinearLayout linearBg = view.findViewById(R.id.linear_bg);
            ConstraintLayout ratioLayout = view.findViewById(R.id.ratio_layout);
            LinearLayout bottomInfoLayout = view.findViewById(R.id.linear_bottom_info);
            ImageView imageThumbnail = view.findViewById(R.id.image_thumbnail);
            CardView cardView = view.findViewById(R.id.cardview);
            LinearLayout linear1 = view.findViewById(R.id.linear1);
            LinearLayout linearTextBg = view.findViewById(R.id.linear_textbg);
            ImageView imageViewLogo = view.findViewById(R.id.imageview_logo);
            TextView textViewName = view.findViewById(R.id.textview_name);
            TextView textViewDetails = view.findViewById(R.id.textview_details);

            String videoID = "";
            if (items.get(position).containsKey("videoID") && items.get(position).get("videoID") != null) {
                videoID = items.get(position).get("videoID").toString();
            }

            String videoTitle = "";
            if (items.get(position).containsKey("videoTitle") && items.get(position).get("videoTitle") != null) {
                videoTitle = items.get(position).get("videoTitle").toString();
            }

            String publishedAt = "";
            if (items.get(position).containsKey("publishedAt") && items.get(position).get("publishedAt") != null) {
                publishedAt = items.get(position).get("publishedAt").toString();
            }

            String imageLink = "";
            if (items.get(position).containsKey("imgLink") && items.get(position).get("imgLink") != null) {
                imageLink = items.get(position).get("imgLink").toString();
            }

            String description = "";
            if (items.get(position).containsKey("description") && items.get(position).get("description") != null) {
                description = items.get(position).get("description").toString();
            }

            String channelName = "";
            if (items.get(position).containsKey("videoOwnerChannelTitle") && items.get(position).get("videoOwnerChannelTitle") != null) {
                channelName = items.get(position).get("videoOwnerChannelTitle").toString();
            }

            String channel_id = "";
            if (items.get(position).containsKey("videoOwnerChannelId") && items.get(position).get("videoOwnerChannelId") != null) {
                channel_id = items.get(position).get("videoOwnerChannelId").toString();
            }

            textViewName.setText(videoTitle);
            // Because row views are recycled, both branches set the background, text colour and
            // typeface; without the else branch a reused row could keep the highlight of the
            // current video.
            if (videoID.equals(ytVideoId)) {
                linearBg.setBackgroundColor(Color.parseColor("#E8F5E9"));
                textViewName.setTextColor(Color.parseColor("#2E7D32"));
                textViewName.setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                linearBg.setBackgroundColor(Color.TRANSPARENT);
                textViewName.setTextColor(Color.parseColor("#000000"));
                textViewName.setTypeface(null, android.graphics.Typeface.NORMAL);
            }

            Glide.with(getApplicationContext()).load(Uri.parse(imageLink)).into(imageThumbnail);

            // Only the first row hides its top divider.
            if (position == DEFAULT_INDEX) {
                linearDevTop.setVisibility(View.GONE);
            }

            // The details line appears only when the map has a channelName key; a null value shows
            // "Unknown Category".
            if (items.get(position).containsKey("channelName")) {
                textViewDetails.setVisibility(View.VISIBLE);
                String channelNameDetails = items.get(position).get("channelName") != null ? 
                        items.get(position).get("channelName").toString() : "Unknown Category";
                textViewDetails.setText(channelNameDetails);
                


                // The date is formatted only when it is non-blank, not the text "null" and not a
                // zero date. The result is then appended after a bullet, as in "Channel • <time
                // ago>", unless it is blank or equal to one fixed string.
                if (publishedAt != null && !publishedAt.trim().isEmpty() && 
                    (!publishedAt.equalsIgnoreCase("null")) && !publishedAt.startsWith("0000-00-00")) {
                    String timeAgo = DateFormatter.format(publishedAt);
                    if (!timeAgo.trim().isEmpty() && !timeAgo.equals("\u0985\u099c\u09be\u09a8\u09be \u09b8\u09ae\u09af\u09bc")) {
                        textViewDetails.setText(textViewDetails.getText().toString().concat(" \u2022 ".concat(timeAgo)));
                    }
                }
            } else {
                textViewDetails.setVisibility(View.GONE);
            }
            

            // The logo card is shown only when the channelimageLink key exists; a null value loads
            // an empty link.
            if (items.get(position).containsKey("channelimageLink")) {
                cardView.setVisibility(View.VISIBLE);
                String logoUrl = items.get(position).get("channelimageLink") != null ? 
                        items.get(position).get("channelimageLink").toString() : "";
                Glide.with(getApplicationContext()).load(Uri.parse(logoUrl)).into(imageViewLogo);
            } else {
                cardView.setVisibility(View.GONE);
            }

            // The listener gets this row's position and identifiers as they were at bind time.
            linearBg.setOnClickListener(new YtVideoClickListener(this, position, videoID, videoTitle, channelName, channel_id));
        }


        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the root's layout params, so the width and height
            // are set explicitly next.
            View view = getLayoutInflater().inflate(R.layout.listview_video_item, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new VideoViewHolder(view);
        }

        /**
         * The holder caches no child views, so onBindViewHolder looks them up on every bind.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public VideoViewHolder(View view) {
                super(view);
            }
        }
    }


    /**
     * Looks for the first row whose videoID equals ytVideoId and posts a ScrollToVideoRunnable
     * with that index to the list view, so the scroll runs later on the UI thread rather than
     * right away. If the list is empty or has no such row, nothing happens. The cast fails if no
     * adapter has been set.
     */
    public void scrollToCurrentVideo() {
        // The rows the list shows: after a filter these are videoItems, not the whole list.
        ArrayList<HashMap<String, Object>> currentVideoList = ((VideoListAdapter) videoListView.getAdapter()).items;
        if (currentVideoList != null && currentVideoList.size() > 0) {
            for (int i = 0; i < currentVideoList.size(); i++) {
                if (currentVideoList.get(i).containsKey("videoID") && 
                    currentVideoList.get(i).get("videoID") != null &&
                    currentVideoList.get(i).get("videoID").toString().equals(ytVideoId)) {
                    
                    final int position = i;

                    videoListView.post(new ScrollToVideoRunnable(this, position));
                    // Only the first matching row is used.
                    break;
                }
            }
        }
    }

    /**
     * customView is non-null only while a fullscreen view from the page is attached to the window
     * decor.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        public View customView = null;
        public CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request first tears down the current view, so at most one custom view
            // is attached and the earlier callback is told it was hidden.
            if (customView != null) {
                onHideCustomView();
            }
            customView = view;
            customViewCallback = callback;

            // Fullscreen playback is locked to landscape, in either direction by the sensor, until
            // onHideCustomView unlocks it.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            // The view is added over the whole decor, on top of the activity layout, filling it in
            // both directions.
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            decor.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));

            View mDecorView = getWindow().getDecorView();
            // API 30 and later hide the system bars through the insets controller; older versions
            // use the deprecated visibility flags for the same immersive effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), mDecorView);
                insetsController.hide(WindowInsetsCompat.Type.systemBars());
                // The bars come back briefly on a swipe and then hide again.
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } else {
                mDecorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView in reverse: removes the view, tells the WebView the view is
            // gone, unlocks orientation and brings the system bars back.
            if (customView != null) {
                ((FrameLayout) getWindow().getDecorView()).removeView(customView);
                customView = null;
            }
            if (customViewCallback != null) {
                // The callback is cleared after use, so a repeated hide call does not notify it
                // twice.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

            View mDecorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Restores window fitting, which onShowCustomView turned off, so the layout sits
                // inside the system bars again.
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), mDecorView);
                insetsController.show(WindowInsetsCompat.Type.systemBars());
            } else {
                mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
    
    
}
