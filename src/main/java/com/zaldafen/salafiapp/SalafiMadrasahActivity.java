/*
 * Shows a two-level screen of madrasah data: a first list in the jela views, a second list in the
 * list views, and a notice slider fed from a cached file. onCreate binds views and listeners, then
 * either sends two HTTP requests tagged MADRASAH_JELA and MADRASAH_LIST_ALL through dataLoader to
 * dataCallback, or, when offline, reads files with those same names from app storage on background
 * executors that post back through a main-looper Handler. listMode records which level is showing,
 * and onBackPressed uses it to step back to the first list before closing. fetchSliderNotices
 * parses LOOPING_SLIDER, opens a dialog for each matching notice that has text, and schedules a
 * repeating task on the shared Timer, which onDestroy cancels. The two adapters render rows from
 * lists of string-keyed maps, and filterByName rebuilds a given list in place by name match.
 */
package com.zaldafen.salafiapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.InsetsPaddingListener;
import unnamed.DismissClickListener;
import unnamed.NoticeLinkClickListener;
import unnamed.SupportClickListener;
import unnamed.PageIconClickListener;
import unnamed.FileUtils;
import unnamed.FinishAfterTransitionClickListener;

public class SalafiMadrasahActivity extends AppCompatActivity {

    /**
     * Single Timer shared by every slider task scheduled here; cancelling it in onDestroy discards
     * all scheduled tasks, and a cancelled Timer cannot take new schedules.
     */
    public final Timer timer = new Timer();
    /**
     * Slider position, reset to 0 each time fetchSliderNotices starts a new slider task.
     */
    public int sliderIndex = 0;

    /**
     * Notices whose kothay equals SALAFI MADRASAH; it is only appended to, never cleared.
     */
    public final ArrayList<HashMap<String, Object>> madrasahNotices = new ArrayList<>();
    /**
     * Every entry parsed from LOOPING_SLIDER, replaced as a whole on each parse; it starts empty,
     * so it is never null.
     */
    public ArrayList<HashMap<String, Object>> sliderData = new ArrayList<>();

    public TextView pageTitle;
    public TextView pageSubtitle;

    public LinearLayout bgLayout;
    public LinearLayout statusBarLayout;
    public LinearLayout bottomNavBgLayout;

    public ImageView pageIcon;
    public ImageView closeButton;

    public LinearLayout sliderLayout;
    public LinearLayout jelaListBg;
    public LinearLayout listBg;
    public LinearLayout sliderBg;
    public TextView sliderText;

    /**
     * True while the second-level list is showing; onBackPressed reads it to choose between
     * returning to the first list and closing the screen.
     */
    public boolean listMode = false;

    public EditText jelaSearchInput;
    public RecyclerView jelaRecycler;
    public LinearLayout jelaLoading;
    public CircularProgressIndicator jelaProgress;
    public TextView jelaLoadingText;

    public EditText listSearchInput;
    public RecyclerView listRecycler;
    public LinearLayout listLoading;
    public CircularProgressIndicator listProgress;
    public TextView listLoadingText;

    /**
     * Created in initialize and used by initializeLogic, so initialize must run first.
     */
    public HttpRequestClient dataLoader;
    public MadrasahListener dataCallback;

    /**
     * Source lists are final and must be refilled in place, while the results fields can be
     * reassigned; filterByName clears and refills whatever list it is given.
     */
    public final ArrayList<HashMap<String, Object>> jelaSource = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> jelaResults = new ArrayList<>();

    public final ArrayList<HashMap<String, Object>> listSource = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> listResults = new ArrayList<>();

    public SalafiMadrasahNoticeTimerTask sliderTask;

    private final HashMap<String, Object> map = new HashMap<>();
    public final ArrayList<HashMap<String, Object>> filterResults = new ArrayList<>();

    /**
     * Start index for the slider scan in fetchSliderNotices.
     */
    public static final int INITIAL_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because every findViewById there searches it.
        setContentView(R.layout.salafi_madrasah);
        // initialize creates dataLoader and dataCallback, which initializeLogic uses at once, so
        // this order is required.
        initialize();
        initializeLogic();
        // Reads only a local file, so the slider does not wait for the network requests started
        // just before.
        fetchSliderNotices();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops the 5-second slider task from firing after the screen is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In the second-level list, back restores the first-level title, subtitle, icon and list
        // visibility instead of closing; a second press then finishes the screen.
        if (listMode) {
            listMode = false;
            pageTitle.setText("সালাফী মাদ্রাসা");
            pageSubtitle.setText("\uD83C\uDDE7\uD83C\uDDE9 বাংলাদেশের মাদ্রাসা লিস্ট");
            jelaListBg.setVisibility(View.VISIBLE);
            listBg.setVisibility(View.GONE);
            pageIcon.setImageResource(R.drawable.image_madrasah);
        } else {
            // Otherwise the screen closes through its exit transition rather than a plain finish.
            finishAfterTransition();
        }
    }

    /**
     * Binds the views in the layout; several are kept only as locals and are not used after this
     * method, while the fields are kept for later state changes.
     */
    private void initialize() {
        bgLayout = (LinearLayout) findViewById(R.id.linear_bg);
        statusBarLayout = (LinearLayout) findViewById(R.id.linear_status_bar);
        LinearLayout linear_bg_content = (LinearLayout) findViewById(R.id.linear_bg_content);
        bottomNavBgLayout = (LinearLayout) findViewById(R.id.linear_bottomNavi_bg);
        LinearLayout linear_appBar = (LinearLayout) findViewById(R.id.linear_appBar);
        pageIcon = (ImageView) findViewById(R.id.imageview_page_icon);
        LinearLayout linear_appBar_text_bg = (LinearLayout) findViewById(R.id.linear_appBar_text_bg);
        closeButton = (ImageView) findViewById(R.id.imageview_btn_close);
        pageTitle = (TextView) findViewById(R.id.textview_page_title);
        pageSubtitle = (TextView) findViewById(R.id.textview_page_subtitle);
        sliderLayout = (LinearLayout) findViewById(R.id.linear_slider);
        jelaListBg = (LinearLayout) findViewById(R.id.linear_listbg_madrasah_jela);
        listBg = (LinearLayout) findViewById(R.id.linear_listbg_madrasah_list);
        MaterialCardView cardview_slider = (MaterialCardView) findViewById(R.id.cardview_slider);
        sliderBg = (LinearLayout) findViewById(R.id.linear_slider_bg);
        sliderText = (TextView) findViewById(R.id.textview_slider);
        MaterialCardView cardview_jela_search = (MaterialCardView) findViewById(R.id.cardview_search_madrasah_jela);
        jelaRecycler = (RecyclerView) findViewById(R.id.recyclerview_madrasah_jela);
        jelaLoading = (LinearLayout) findViewById(R.id.linear_list_loading_madrasah_jela);
        LinearLayout linear2 = (LinearLayout) findViewById(R.id.linear2);
        ImageView imageview1 = (ImageView) findViewById(R.id.imageview1);
        jelaSearchInput = (EditText) findViewById(R.id.edittext_search_madrasah_jela);
        jelaProgress = (CircularProgressIndicator) findViewById(R.id.prgrs_loading_madrasah_jela);
        jelaLoadingText = (TextView) findViewById(R.id.textview_loading_madrasah_jela);
        MaterialCardView cardview_list_search = (MaterialCardView) findViewById(R.id.cardview_search_madrasah_list);
        listRecycler = (RecyclerView) findViewById(R.id.recyclerview_madrasah_list);
        listLoading = (LinearLayout) findViewById(R.id.linear_list_loading_madrasah_list);
        LinearLayout linear4 = (LinearLayout) findViewById(R.id.linear4);
        ImageView imageview3 = (ImageView) findViewById(R.id.imageview3);
        listSearchInput = (EditText) findViewById(R.id.edittext_search_madrasah_list);
        listProgress = (CircularProgressIndicator) findViewById(R.id.prgrs_loading_madrasah_list);
        listLoadingText = (TextView) findViewById(R.id.textview_loading_madrasah_list);
        MaterialCardView cardview_btn_support = (MaterialCardView) findViewById(R.id.cardview_btn_support);
        // Request client bound to this activity; both requests in initializeLogic go through it.
        dataLoader = new HttpRequestClient(this);
        cardview_btn_support.setOnClickListener(new SupportClickListener(this));
        pageIcon.setOnClickListener(new PageIconClickListener(this));
        closeButton.setOnClickListener(new FinishAfterTransitionClickListener(this));
        jelaSearchInput.addTextChangedListener(new MadrasahSearchWatcher(this));
        // Each search box gets its own watcher, and both watchers hold this activity.
        listSearchInput.addTextChangedListener(new MadrasahSecondarySearchWatcher(this));
        // Created last; this one callback is passed to both requests in initializeLogic.
        dataCallback = new MadrasahListener(this);
    }

    private void initializeLogic() {

        //--Instantiate
        FirebaseApp.initializeApp(this);

        //--create recyclerview manager
        jelaRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each list needs a layout manager before it can lay out an adapter's rows;
        // LinearLayoutManager gives a single vertical column.
        listRecycler.setLayoutManager(new LinearLayoutManager(this));

        //-- For GesterNaivgationBar Width & Height
        statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
        // Insets are handled by a separate listener instance for each of the three layouts, each
        // built with a different integer argument.
        bottomNavBgLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
        bgLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));

        // Shared-element transitions match views by this name.
        pageIcon.setTransitionName("Page Open in Icon");

        // Online, both datasets are requested fresh; offline, cached files named like the request
        // tags are used instead.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            try {
                String jPath1 = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYWRyYXNhaC1saXN0LWFwaS9tYWRyYXNhaEpl\nbGEucGhw";
                // The endpoint is stored Base64-encoded and decoded to a UTF-8 string at run time.
                String path1 = new String(Base64.decode(jPath1, Base64.DEFAULT), "UTF-8");
                // Both requests share dataCallback and differ only in URL and tag, so the tag is
                // what tells the two apart.
                dataLoader.sendRequest(path1, "MADRASAH_JELA", dataCallback);

                String jPath2 = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYWRyYXNhaC1saXN0LWFwaS9tYWRyYXNhaExp\nc3QucGhw";
                String path2 = new String(Base64.decode(jPath2, Base64.DEFAULT), "UTF-8");
                dataLoader.sendRequest(path2, "MADRASAH_LIST_ALL", dataCallback);
            } catch (Throwable e) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                e.printStackTrace();
            }
        } else {
            File f1 = new File(getApplicationContext().getFilesDir(), "MADRASAH_JELA");
            File f2 = new File(getApplicationContext().getFilesDir(), "MADRASAH_LIST_ALL");
            // Both cached files must exist; if either is missing, neither is loaded and the
            // no-connection message is shown.
            if (f1.exists() && f2.exists()) {
                File a1 = new File(getApplicationContext().getFilesDir(), "MADRASAH_JELA");
                if (a1.exists()) {
                    // Each file is read on its own single-thread executor, with a Handler on the
                    // main looper so that work can be posted back to the UI thread.
                    Executor executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new MadrasahDataLoader(this, a1, handler));
                } else {
                    jelaProgress.setVisibility(View.GONE);
                    jelaLoadingText.setText("\u0995\u09cb\u09a8 \u09ae\u09be\u09a6\u09cd\u09b0\u09be\u09b8\u09be\u09b0 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf!");
                }
                File a2 = new File(getApplicationContext().getFilesDir(), "MADRASAH_LIST_ALL");
                if (a2.exists()) {
                    Executor executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The full list file goes to LocalListLoader, which runs in parallel with the
                    // first loader.
                    executor.execute(new LocalListLoader(this, a2, handler));
                } else {
                    listProgress.setVisibility(View.GONE);
                    listLoadingText.setText("\u0995\u09cb\u09a8 \u09ae\u09be\u09a6\u09cd\u09b0\u09be\u09b8\u09be\u09b0 \u09a4\u09be\u09b2\u09bf\u0995\u09be \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf!");
                }
            } else {
                // Only the first-level loading views change here; the second list keeps its
                // loading state.
                jelaProgress.setVisibility(View.GONE);
                jelaLoadingText.setText("\uD83C\uDF10\uD83D\uDEAB\n" + "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09a8\u09c7\u0987! \n\n\u09b8\u09be\u09b2\u09be\u09ab\u09c0 \u098f\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8\u09c7\u09b0 \u09ae\u09be\u09a6\u09cd\u09b0\u09be\u09b8\u09be \u09b2\u09bf\u09b8\u09cd\u099f \u09a6\u09c7\u0996\u09a4\u09c7 \u09b9\u0987\u09b2\u09c7 \u0985\u09ac\u09b6\u09cd\u09af\u0987 \u09aa\u09cd\u09b0\u09a5\u09ae\u09c7 \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a6\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u09a4\u09be\u09b0\u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09bf\u09a4\u09c7 \u0985\u09ab\u09b2\u09be\u0987\u09a8\u09c7\u0993 \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964");
            }
        }
    }

    private void fetchSliderNotices() {
        try {

            // Notices come only from this cached file; if it is absent, the slider layout stays as
            // laid out and no dialog appears.
            File p = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");

            if (p.exists()) {
                // Gson parses the whole file into a list of string-keyed maps through the type
                // token.
                sliderData = new Gson().fromJson(FileUtils.readFile(p.getAbsolutePath()), new MapListTypeToken().getType());
                for (int i = INITIAL_INDEX; i < sliderData.size(); i++) {

                    // An entry without kothay makes toString throw, which escapes to the outer
                    // catch and ends the scan for every later entry. Example: with three entries,
                    // two marked SALAFI MADRASAH and one of those two with empty text,
                    // madrasahNotices gets two entries and one dialog opens.
                    if (sliderData.get(i).get("kothay").toString().equals("SALAFI MADRASAH")) {
                        // The notice is stored before its fields are read, so it still counts
                        // toward the slider even if the dialog step below fails.
                        madrasahNotices.add(sliderData.get(i));
                        try {
                            final String title = sliderData.get(i).get("mNoticeTitle").toString();
                            final String text = sliderData.get(i).get("mNoticeText").toString();
                            final String link = sliderData.get(i).get("mNoticeLink").toString();
                            // A notice with empty text still joins the slider but opens no dialog.
                            if (!text.isEmpty()) {

                                String INSIDE_TEXT;
                                if (title.isEmpty()) {
                                    // An empty title falls back to a fixed default.
                                    INSIDE_TEXT = "নোটিশ";
                                } else {
                                    INSIDE_TEXT = title;
                                }

                                // A theme argument of 0 means no override, so the dialog takes its
                                // theme from this activity.
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
                                builder.setTitle(INSIDE_TEXT);
                                builder.setMessage(text);

                                // Without a link there is a single dismiss button; with a link
                                // there is a labelled open button plus a cancel button that does
                                // nothing.
                                if (link.isEmpty()) {
                                    builder.setPositiveButton("ওকে", new DismissClickListener());
                                } else {
                                    String INSIDE_LINK_TEXT;

                                    // mNoticeButton is read only when there is a link, so entries
                                    // without a link need not carry it.
                                    String mLink = sliderData.get(i).get("mNoticeButton").toString();
                                    if (mLink.isEmpty()) {
                                        INSIDE_LINK_TEXT = "প্রবেশ";
                                    } else {
                                        INSIDE_LINK_TEXT = mLink;
                                    }
                                    builder.setPositiveButton(INSIDE_LINK_TEXT, new NoticeLinkClickListener(this, link));
                                    builder.setNegativeButton("বাতিল", new NoOpDialogListener());
                                }

                                // Each matching notice with text opens its own dialog immediately,
                                // so several dialogs can stack.
                                builder.create().show();
                            }
                        } catch (Throwable e) {
                            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                            e.printStackTrace();
                        }
                    }
                }
                // With no matching notice, the slider is hidden and its background and text color
                // are reset.
                if (madrasahNotices.size() == 0) {
                    sliderBg.setBackgroundResource(0);
                    sliderText.setTextColor(0xFF000000);
                    sliderLayout.setVisibility(View.GONE);
                } else {
                    sliderLayout.setVisibility(View.VISIBLE);
                    sliderIndex = 0;
                    try {
                        // Any earlier slider task is cancelled first; on the first run sliderTask
                        // is still null, and the exception this raises is only logged, so
                        // scheduling still happens.
                        sliderTask.cancel();
                    } catch (Throwable e) {
                        Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                        e.printStackTrace();
                    }
                    sliderTask = new SalafiMadrasahNoticeTimerTask(this);
                    // Runs at once, then every 5000 ms at a fixed rate on the timer's own thread.
                    timer.scheduleAtFixedRate(sliderTask, 0, 5000);
                }
            }
        } catch (Throwable e) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }
    }

    /**
     * Adapter for the first-level list; it keeps the list it is given by reference, without
     * copying it.
     */
    public final class MadrasahJelaAdapter extends RecyclerView.Adapter<MadrasahJelaAdapter.MadrasahJelaViewHolder> {
        public final ArrayList<HashMap<String, Object>> items;
        public final SalafiMadrasahActivity outer = SalafiMadrasahActivity.this;

        public MadrasahJelaAdapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @Override
        public MadrasahJelaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root's XML layout params, so they are set
            // here to full width and wrapped height.
            View viewItem = SalafiMadrasahActivity.this.getLayoutInflater().inflate(R.layout.listitem_icon_text_info, null);

            viewItem.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new MadrasahJelaViewHolder(viewItem);
        }

        @Override
        public void onBindViewHolder(MadrasahJelaViewHolder Holder, final int position) {
            // The holder caches nothing, so every bind looks up its views again.
            View view = Holder.itemView;

            //-- LinearLayout_RootBackground
            LinearLayout linear_bg_root = (LinearLayout) view.findViewById(R.id.linear_bg_root);
            //-- LinearLayout_Top
            LinearLayout linear_top = (LinearLayout) view.findViewById(R.id.linear_top);
            //-- MaterialCardView_Background
            MaterialCardView cardview_bg = (MaterialCardView) view.findViewById(R.id.cardview_bg);
            //-- LinearLayout_Bottom
            LinearLayout linear_bottom = (LinearLayout) view.findViewById(R.id.linear_bottom);
            //-- Start LinearLayout_Background
            LinearLayout linear_bg = (LinearLayout) view.findViewById(R.id.linear_bg);
            //-- Final MaterialCardView_Icon_Background
            MaterialCardView cardview_icon = (MaterialCardView) view.findViewById(R.id.cardview_icon);
            //-- LinearLayout_TitleText
            LinearLayout linear2 = (LinearLayout) view.findViewById(R.id.linear2);
            //-- LinearLayout_Info
            LinearLayout linear1 = (LinearLayout) view.findViewById(R.id.linear1);
            //-- ImageView_Icon
            ImageView imageview_icon = (ImageView) view.findViewById(R.id.imageview_icon);
            //-- TextView_TitleText
            TextView textview_text = (TextView) view.findViewById(R.id.textview_text);
            //-- TextView_Info
            TextView textview_info = (TextView) view.findViewById(R.id.textview_info);
            //-- Show_BottomLayout only below the last item
            if (position == items.size() - 1) {
                // Only the last row shows the bottom spacer: with 5 items, position 4 shows it and
                // positions 0 to 3 hide it; the else branch is needed because recycled rows keep
                // their earlier visibility.
                linear_bottom.setVisibility(View.VISIBLE);
            } else {
                linear_bottom.setVisibility(View.GONE);
            }

            // All seven keys must be present; a missing one makes toString throw, and the bind
            // fails.
            final String name = items.get(position).get("name").toString();
            final String location = items.get(position).get("location").toString();
            final String anumedito = items.get(position).get("anumedito").toString();
            final String phone = items.get(position).get("phone").toString();
            final String hujur = items.get(position).get("hujur").toString();
            final String web = items.get(position).get("web").toString();
            final String other = items.get(position).get("other").toString();


            imageview_icon.setImageResource(R.drawable.image_madrasah);
            textview_text.setText(name);
            textview_info.setText("\uD83D\uDCCD" + " : " + location);

            // Visibility follows the raw location, not the composed label, so an empty location
            // hides the info line even though the pin prefix was set.
            if (TextUtils.isEmpty(location)) {
                textview_info.setVisibility(View.GONE);
            } else {
                textview_info.setVisibility(View.VISIBLE);
            }

            // The click handler receives the seven values read above, captured at bind time.
            cardview_bg.setOnClickListener(new MadrasahInfoClickListener(this, name, location, anumedito, phone, hujur, web, other));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class MadrasahJelaViewHolder extends RecyclerView.ViewHolder {
            public MadrasahJelaViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Second adapter on the same row layout; each row shows a name and its total.
     */
    public final class MadrasahListAdapter extends RecyclerView.Adapter<MadrasahListAdapter.MadrasahListViewHolder> {
        public final ArrayList<HashMap<String, Object>> items;
        public final SalafiMadrasahActivity outer = SalafiMadrasahActivity.this;

        public MadrasahListAdapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @Override
        public MadrasahListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View viewItem = SalafiMadrasahActivity.this.getLayoutInflater().inflate(R.layout.listitem_icon_text_info, null);
            viewItem.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new MadrasahListViewHolder(viewItem);
        }

        @Override
        public void onBindViewHolder(MadrasahListViewHolder Holder, final int position) {
            View view = Holder.itemView;
            //-- LinearLayout_RootBackground
            LinearLayout linear_bg_root = (LinearLayout) view.findViewById(R.id.linear_bg_root);
            //-- LinearLayout_Top
            LinearLayout linear_top = (LinearLayout) view.findViewById(R.id.linear_top);
            //-- MaterialCardView_Background
            MaterialCardView cardview_bg = (MaterialCardView) view.findViewById(R.id.cardview_bg);
            //-- LinearLayout_Bottom
            LinearLayout linear_bottom = (LinearLayout) view.findViewById(R.id.linear_bottom);
            //-- Start LinearLayout_Background
            LinearLayout linear_bg = (LinearLayout) view.findViewById(R.id.linear_bg);
            //-- Final MaterialCardView_Icon_Background
            MaterialCardView cardview_icon = (MaterialCardView) view.findViewById(R.id.cardview_icon);
            //-- LinearLayout_TitleText
            LinearLayout linear2 = (LinearLayout) view.findViewById(R.id.linear2);
            //-- LinearLayout_Info
            LinearLayout linear1 = (LinearLayout) view.findViewById(R.id.linear1);
            //-- ImageView_Icon
            ImageView imageview_icon = (ImageView) view.findViewById(R.id.imageview_icon);
            //-- TextView_TitleText
            TextView textview_text = (TextView) view.findViewById(R.id.textview_text);
            //-- TextView_Info
            TextView textview_info = (TextView) view.findViewById(R.id.textview_info);

            imageview_icon.setImageResource(R.drawable.icon_location_on_round);
            // A fixed light-green background sits behind the location icon.
            imageview_icon.setBackgroundColor(0xFFC8E6C9);
            textview_text.setText(items.get(position).get("name").toString());
            // Every item must carry both name and total, or toString throws during binding.
            textview_info.setText("মাদ্রাসার সংখ্যা" + " : " + items.get(position).get("total").toString());

            // Only the position is passed; it indexes this adapter's items list, whichever list
            // that is.
            cardview_bg.setOnClickListener(new MadrasahItemClickListener(this, position));

            // Same last-row spacer rule as in the first adapter.
            if (position == items.size() - 1) {
                linear_bottom.setVisibility(View.VISIBLE);
            } else {
                linear_bottom.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class MadrasahListViewHolder extends RecyclerView.ViewHolder {
            public MadrasahListViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Rebuilds filtered from source with a case-insensitive substring match on each entry's name.
     * Example: the query "Dha" lowercases to "dha" and matches the name "Dhaka"; an empty query
     * matches every entry that has a name.
     */
    public void filterByName(ArrayList<HashMap<String, Object>> source, ArrayList<HashMap<String, Object>> filtered, String key, String query) {
        // Cleared first so results never pile up across calls; if the loop throws, the entries
        // added before the failure stay and the exception is dropped.
        filtered.clear();
        try {
            for (int i = 0; i < source.size(); i++) {
                // Entries without a name key are skipped; both sides are lowercased in the default
                // locale.
                if (source.get(i).containsKey("name") && source.get(i).get("name").toString().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(source.get(i));
                }
            }
        } catch (Exception e) {

        }
    }
}
