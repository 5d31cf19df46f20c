/*
 * Shows a screen of social media links and contact details, plus notices meant for this screen.
 * onCreate binds the views through initialize, then takes one of three paths. If the device is
 * online it sends a request through socialLinkDownloader with downloadCallback. If it is offline
 * but a cached "SOCIAL_LINK_LIST" file exists, it calls loadSocialLinks. Otherwise it shows an
 * empty-state message. It then reads the cached "LOOPING_SLIDER" notices, opens a dialog for each
 * notice tagged for this screen, and starts a rotation task on sliderTimer, which onDestroy
 * cancels.
 */
package com.zaldafen.salafiapp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import unnamed.CloseClickListener;
import unnamed.FileUtils;
import unnamed.HelpClickListener;
import unnamed.InsetsPaddingListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.NoticeLinkClickListener;
import unnamed.StatusBarInsetsListener4;

public class SocialInfoActivity extends AppCompatActivity {

    /**
     * One timer carries every slider rotation task; once cancelled in onDestroy, a java.util.Timer
     * can never schedule again.
     */
    public final Timer sliderTimer = new Timer();
    /**
     * Set back to DEFAULT_POSITION each time a new rotation task is started in onCreate.
     */
    public int sliderPosition = DEFAULT_POSITION;
    public HttpRequestClient socialLinkDownloader;
    /**
     * Replaced as a whole by the parse in loadSocialLinks on a worker thread; that same list
     * object is then handed to the adapter.
     */
    public ArrayList<HashMap<String, Object>> socialLinks = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> sliderItems = new ArrayList<>();
    /**
     * Filled in onCreate only with slider entries whose "kothay" value is "SOCIAL INFO"; its size
     * decides whether the slider is shown or hidden.
     */
    public final ArrayList<HashMap<String, Object>> socialInfoItems = new ArrayList<>();
    public LinearLayout linearBg;
    public LinearLayout linearStatusBar;
    public LinearLayout linearBottomNaviBg;
    public ImageView imageViewPageIcon;
    public ImageView imageViewBtnClose;
    public SocialInfoCallback downloadCallback;
    public RecyclerView recyclerViewSocial;
    public LinearLayout linearSlider;
    public LinearLayout linearSliderBg;
    public TextView textViewSlider;
    /**
     * Stays null until onCreate starts the first rotation, so the first cancel call throws and is
     * caught.
     */
    public NoticeRotationTask3 sliderTask;
    public ExtendedFloatingActionButton helpButton;
    public CircularProgressIndicator progressLoadingSocial;
    public LinearLayout linearListLoadingSocial;
    public TextView textViewLoadingSocial;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize must run after setContentView, because its findViewById calls need the
        // inflated layout; the next lines already use the views it binds.
        setContentView(R.layout.social_info);
        initialize();
        FirebaseApp.initializeApp(SocialInfoActivity.this);
        recyclerViewSocial.setLayoutManager(new LinearLayoutManager(SocialInfoActivity.this));
        linearStatusBar.setOnApplyWindowInsetsListener(new StatusBarInsetsListener4(SocialInfoActivity.this, 1));
        linearBottomNaviBg.setOnApplyWindowInsetsListener(new InsetsPaddingListener(4));
        linearBg.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));

        imageViewPageIcon.setTransitionName("Page Open in Icon");

        // The order of checks gives the network first choice, the cached file second, and the
        // empty message last.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            try {
                // The request tag is the same name as the cached file checked in the offline
                // branch. If decoding or sending throws, the error is only logged and the loading
                // views stay as inflated.
                socialLinkDownloader.sendRequest(new String(Base64.decode("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9zb2NpYWwtYXBpL2dldFNvY2lhbE1lZGlhLnBo\ncA==", Base64.DEFAULT), "UTF-8"), "SOCIAL_LINK_LIST", downloadCallback);
            } catch (Throwable e) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                e.printStackTrace();
            }
        } else if (new File(getApplicationContext().getFilesDir(), "SOCIAL_LINK_LIST").exists()) {
            loadSocialLinks();
        } else {
            progressLoadingSocial.setVisibility(View.GONE);
            textViewLoadingSocial.setText("কোন সোশ্যাল মিডিয়ার লিঙ্ক এবং\nযোগাযোগের তথ্য এইখানে নেই!");
        }

        // A missing slider file returns early, which leaves the slider layout exactly as inflated.
        try {
            File sliderFile = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
            if (!sliderFile.exists()) return;

            // If the parse throws, or returns null so the size call fails, the outer catch skips
            // the rest of the slider setup.
            sliderItems = new Gson().fromJson(FileUtils.readFile(sliderFile.getAbsolutePath()), new CityListTypeToken().getType());
            for (int i = 0; i < sliderItems.size(); i++) {
                // Only slider entries meant for this screen are shown here
                if (sliderItems.get(i).get("kothay").toString().equals("SOCIAL INFO")) {
                    socialInfoItems.add(sliderItems.get(i));
                    try {
                        // A missing key makes toString throw, and the inner catch then skips only
                        // this entry's dialog; the entry has already been added to
                        // socialInfoItems, so it still counts toward showing the slider.
                        String noticeTitle = sliderItems.get(i).get("mNoticeTitle").toString(), noticeText = sliderItems.get(i).get("mNoticeText").toString(), noticeLink = sliderItems.get(i).get("mNoticeLink").toString();
                        // An entry with empty notice text gets no dialog. Every entry with text
                        // opens its own dialog, so three such entries stack three dialogs.
                        if (!noticeText.isEmpty()) {
                            if (noticeTitle.isEmpty()) noticeTitle = "নোটিশ";
                            MaterialAlertDialogBuilder noticeDialog = new MaterialAlertDialogBuilder(SocialInfoActivity.this, 0);
                            noticeDialog.setTitle(noticeTitle);
                            noticeDialog.setMessage(noticeText);
                            // With no link, a single OK button just closes the dialog. With a
                            // link, the positive button passes the link to
                            // NoticeLinkClickListener, and its label falls back to a default when
                            // "mNoticeButton" is empty.
                            if (noticeLink.isEmpty()) {
                                noticeDialog.setPositiveButton("ওকে", new NoOpDialogListener());
                            } else {
                                String btnText = sliderItems.get(i).get("mNoticeButton").toString();
                                if (btnText.isEmpty()) btnText = "প্রবেশ";
                                noticeDialog.setPositiveButton(btnText, new NoticeLinkClickListener(SocialInfoActivity.this, noticeLink));
                                noticeDialog.setNegativeButton("বাতিল", new NoOpDialogListener());
                            }
                            noticeDialog.create().show();
                        }
                    } catch (Throwable e) {
                        Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                        e.printStackTrace();
                    }
                }
            }

            // With no matching entries, the slider is hidden and its background and text colour
            // are reset.
            if (socialInfoItems.size() == 0) {
                linearSliderBg.setBackgroundResource(0);
                textViewSlider.setTextColor(Color.BLACK);
                linearSlider.setVisibility(View.GONE);
            } else {
                linearSlider.setVisibility(View.VISIBLE);
                sliderPosition = DEFAULT_POSITION;
                try {
                    // Cancels any earlier task, so two rotations never run on the shared timer.
                    sliderTask.cancel();
                } catch (Throwable e) {
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                    e.printStackTrace();
                }
                sliderTask = new NoticeRotationTask3(SocialInfoActivity.this);
                // The task runs at once and then every 5000 ms, for example at 0 s, 5 s and 10 s,
                // on the timer's own background thread rather than the main thread.
                sliderTimer.scheduleAtFixedRate(sliderTask, 0, 5000);
            }
        } catch (Throwable e) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops any later rotation run from touching views of a
        // destroyed activity.
        sliderTimer.cancel();
        super.onDestroy();
    }

    private void initialize() {
        linearBg = findViewById(R.id.linear_bg);
        linearStatusBar = findViewById(R.id.linear_status_bar);
        LinearLayout linearBgContent = findViewById(R.id.linear_bg_content);
        linearBottomNaviBg = findViewById(R.id.linear_bottomNavi_bg);
        LinearLayout linearAppBar = findViewById(R.id.linear_appBar);
        imageViewPageIcon = findViewById(R.id.imageview_page_icon);
        LinearLayout linearAppBarTextBg = findViewById(R.id.linear_appBar_text_bg);
        imageViewBtnClose = findViewById(R.id.imageview_btn_close);
        TextView textViewPageTitle = findViewById(R.id.textview_page_title);
        TextView textViewPageSubtitle = findViewById(R.id.textview_page_subtitle);
        linearSlider = findViewById(R.id.linear_slider);
        LinearLayout linearListBgSocial = findViewById(R.id.linear_listbg_social);
        MaterialCardView cardViewSlider = findViewById(R.id.cardview_slider);
        linearSliderBg = findViewById(R.id.linear_slider_bg);
        textViewSlider = findViewById(R.id.textview_slider);
        recyclerViewSocial = findViewById(R.id.recyclerview_social);
        linearListLoadingSocial = findViewById(R.id.linear_list_loading_social);
        progressLoadingSocial = findViewById(R.id.prgrs_loading_social);
        textViewLoadingSocial = findViewById(R.id.textview_loading_social);

        // The downloader and callback are created here because onCreate uses both right after
        // initialize returns.
        socialLinkDownloader = new HttpRequestClient(SocialInfoActivity.this);
        helpButton = findViewById(R.id.floatingActionButton_help);
        helpButton.setOnClickListener(new HelpClickListener(SocialInfoActivity.this));
        imageViewBtnClose.setOnClickListener(new CloseClickListener(SocialInfoActivity.this));
        downloadCallback = new SocialInfoCallback(SocialInfoActivity.this);
    }

    /**
     * Reads and parses the cached list on a new single-thread executor so that file work stays off
     * the main thread. Every view change is posted to a main-looper Handler, because Android views
     * may only be touched on the main thread.
     */
    public final void loadSocialLinks() {
        File socialLinkListFile = new File(getApplicationContext().getFilesDir(), "SOCIAL_LINK_LIST");
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                socialLinks = new Gson().fromJson(FileUtils.readFile(socialLinkListFile.getAbsolutePath()), new SocialLinkTypeToken().getType());
                // An empty list shows the same message as the offline case with no cache. A
                // non-empty list replaces the loading panel with the RecyclerView.
                if (socialLinks.size() == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressLoadingSocial.setVisibility(View.GONE);
                            textViewLoadingSocial.setText("কোন সোশ্যাল মিডিয়ার লিঙ্ক এবং\nযোগাযোগের তথ্য এইখানে নেই!");
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerViewSocial.setAdapter(new SocialLinkAdapter(socialLinks));
                            recyclerViewSocial.setVisibility(View.VISIBLE);
                            linearListLoadingSocial.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Renders one row per map in items and reads the "title", "info" and "icon" keys; if any key
     * is missing, binding throws.
     */
    public final class SocialLinkAdapter extends RecyclerView.Adapter {

        public final ArrayList<HashMap<String, Object>> items;
        public final SocialInfoActivity activity = SocialInfoActivity.this;

        public SocialLinkAdapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so the next line sets layout params explicitly;
            // without them the row would not fill the list's width.
            View itemView = getLayoutInflater().inflate(R.layout.listitem_icon_text_info, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SocialLinkViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View itemView = ((SocialLinkViewHolder) holder).itemView;

            LinearLayout linearBgRoot = itemView.findViewById(R.id.linear_bg_root);
            LinearLayout linearTop = itemView.findViewById(R.id.linear_top);
            MaterialCardView cardViewBg = itemView.findViewById(R.id.cardview_bg);
            LinearLayout linearBottom = itemView.findViewById(R.id.linear_bottom);
            LinearLayout linearBg = itemView.findViewById(R.id.linear_bg);
            MaterialCardView cardViewIcon = itemView.findViewById(R.id.cardview_icon);
            LinearLayout linear2 = itemView.findViewById(R.id.linear2);
            LinearLayout linear1 = itemView.findViewById(R.id.linear1);
            ImageView imageViewIcon = itemView.findViewById(R.id.imageview_icon);
            TextView textViewText = itemView.findViewById(R.id.textview_text);
            TextView textViewInfo = itemView.findViewById(R.id.textview_info);

            // Clears any padding on the icon view before the icon is loaded.
            imageViewIcon.setPadding(0, 0, 0, 0);

            textViewText.setText(items.get(position).get("title").toString());
            textViewInfo.setText(items.get(position).get("info").toString());
            // Glide loads the "icon" string asynchronously, tied to the application context rather
            // than to this activity.
            Glide.with(getApplicationContext()).load(items.get(position).get("icon").toString()).into(imageViewIcon);

            // Each bind attaches a new listener that carries the adapter and the row's current
            // position.
            cardViewBg.setOnClickListener(new SocialLinkClickListener(SocialLinkAdapter.this, position));

            // Only the last row shows the bottom spacer; with 5 items only position 4 shows it.
            // Both branches are needed because recycled rows keep their old visibility.
            if (position == items.size() - 1) {
                linearBottom.setVisibility(View.VISIBLE);
            } else {
                linearBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * Adds nothing to the base holder, so onBindViewHolder finds each child view again on
         * every bind.
         */
        public final class SocialLinkViewHolder extends RecyclerView.ViewHolder {
            public SocialLinkViewHolder(View view) {
                super(view);
            }
        }
    }
}
