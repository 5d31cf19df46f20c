/*
 * Shows a book library screen: onCreate binds the views, attaches listeners and then either sends
 * two network requests, tagged ALL_BOOK_LIST and BOOK_CATEGORY_LIST, to downloadCallback or, when
 * offline, loads files of the same names from the app's files directory. Cached lists are parsed
 * with Gson on worker threads, and the adapters are set on the main thread. onCreate then reads
 * the LOOPING_SLIDER file, keeps the notices whose "kothay" is "BOOK LIST", shows a dialog for
 * each notice that has text, and starts a five-second rotation task on the shared timer, which
 * onDestroy cancels. Back presses step out of the category view before the screen finishes.
 */
package com.zaldafen.salafiapp;

import android.content.Intent;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import unnamed.BookListBackClickListener;
import unnamed.FileUtils;
import unnamed.InsetsPaddingListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.NoticeLinkClickListener;
import unnamed.OpenSadkaZariyahListener;
import unnamed.PageIconClickListener;

public class BookListActivity extends AppCompatActivity {

    public LinearLayout bgLayout;
    public LinearLayout statusBarLayout;
    public LinearLayout bottomNaviLayout;
    public ImageView pageIconView;
    public MaterialCardView categoryButton;
    public ImageView closeButton;
    public TextView pageTitleView;
    public TextView pageSubtitleView;
    public LinearLayout sliderLayout;
    public LinearLayout bookListBgLayout;
    public LinearLayout categoryBgLayout;
    public RecyclerView categoryBookRecycler;
    public LinearLayout sliderBgLayout;
    public TextView sliderText;
    public RecyclerView bookRecycler;
    public LinearLayout bookLoadingLayout;
    public EditText bookSearchEdit;
    public CircularProgressIndicator bookProgress;
    public TextView bookLoadingText;
    public RecyclerView categoryRecycler;
    public LinearLayout categoryLoadingLayout;
    public EditText categorySearchEdit;

    /**
     * Created in onCreate before any request is sent; every request passes downloadCallback, which
     * receives the response together with its tag.
     */
    public HttpRequestClient downloader;
    public BookListResponseHandler downloadCallback;

    /**
     * One Timer drives the notice rotation. onDestroy cancels it, and a cancelled Timer cannot
     * schedule tasks again.
     */
    public final Timer timer = new Timer();
    /**
     * Reset to 0 each time a rotation task is started in onCreate.
     */
    public int sliderIndex = 0;
    public static final int defaultIndex = 0;
    /**
     * Notices taken from LOOPING_SLIDER whose "kothay" equals "BOOK LIST". They are appended only
     * in onCreate, and the list's emptiness decides whether the slider is shown.
     */
    public final ArrayList<HashMap<String, Object>> sliderItems = new ArrayList<>();
    /**
     * Replaced outright by the Gson parse result in onCreate. It becomes null if the file holds no
     * JSON value.
     */
    public ArrayList<HashMap<String, Object>> loopingSliderList = new ArrayList<>();
    /**
     * Reassigned on a worker thread in loadCachedLists and then shuffled. BookAdapter keeps this
     * same list object, not a copy.
     */
    public ArrayList<HashMap<String, Object>> allBooks = new ArrayList<>();
    /**
     * Reassigned on a worker thread in loadCachedLists. CategoryAdapter keeps the same list
     * object.
     */
    public ArrayList<HashMap<String, Object>> categories = new ArrayList<>();
    /**
     * While true, a back press restores the full-list header and panels instead of finishing the
     * activity.
     */
    public boolean inCategoryView = false;
    /**
     * Checked before inCategoryView on back press. When set, back replays a tap on the category
     * button and then clears the flag.
     */
    public boolean categoryClickPending = false;
    public final ArrayList<HashMap<String, Object>> unusedListA = new ArrayList<>();
    public final ArrayList<HashMap<String, Object>> unusedListB = new ArrayList<>();

    /**
     * The rotation task now scheduled on timer. It stays null until the first notice rotation
     * starts.
     */
    public BookNoticeRotationTask sliderTask;

    /**
     * True only when both cache files exist. If just one exists, the offline path in onCreate
     * shows the no-connection toast and loads nothing.
     */
    public final boolean hasCachedLists() {
        File allBookFile = new File(getApplicationContext().getFilesDir(), "ALL_BOOK_LIST");
        File categoryFile = new File(getApplicationContext().getFilesDir(), "BOOK_CATEGORY_LIST");
        return allBookFile.exists() && categoryFile.exists();
    }

    /**
     * Each file that exists is parsed on its own new single-thread executor, and the finished list
     * is handed to the main looper through a Handler. Only there is the adapter set and the
     * loading layout hidden. The two loads run independently, so either list may appear first.
     */
    public final void loadCachedLists() {
        File allBookFile = new File(getApplicationContext().getFilesDir(), "ALL_BOOK_LIST");
        if (allBookFile.exists()) {
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // readCachedList never returns null, so the shuffle and the adapter always get
                    // a list, possibly empty.
                    allBooks = readCachedList(allBookFile, new BookListTypeToken().getType());
                    // The book order changes randomly on every cached load.
                    Collections.shuffle(allBooks);
                    // RecyclerView and visibility changes are posted to the main thread because
                    // views must not be touched from the executor thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BookAdapter adapter = new BookAdapter(allBooks);
                            bookRecycler.setAdapter(adapter);
                            bookRecycler.setVisibility(View.VISIBLE);
                            bookLoadingLayout.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            // With no cached book file, the user gets a toast and the loading spinner is hidden
            // straight away on the calling thread.
            Toast.makeText(getApplicationContext(), "বইয়ের লিস্ট পাওয়া যায়নি!", Toast.LENGTH_SHORT).show();
            bookRecycler.setVisibility(View.VISIBLE);
            bookLoadingLayout.setVisibility(View.GONE);
        }
        File categoryFile = new File(getApplicationContext().getFilesDir(), "BOOK_CATEGORY_LIST");
        if (categoryFile.exists()) {
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Categories keep the order stored in the file and are not shuffled.
                    categories = readCachedList(categoryFile, new CategoryListTypeToken().getType());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            CategoryAdapter adapter = new CategoryAdapter(categories);
                            categoryRecycler.setAdapter(adapter);
                            categoryRecycler.setVisibility(View.VISIBLE);
                            categoryLoadingLayout.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            // A missing category file only hides the spinner; unlike the book case, no toast is
            // shown.
            categoryRecycler.setVisibility(View.VISIBLE);
            categoryLoadingLayout.setVisibility(View.GONE);
        }
    }

    /** The cached list in file, or an empty list when the file can't be read or parsed. */
    public final ArrayList<HashMap<String, Object>> readCachedList(File file, Type type) {
        ArrayList<HashMap<String, Object>> list;
        try {
            // Gson returns null for empty input, which the return below maps to an empty list, the
            // same as a read or parse failure.
            list = new Gson().fromJson(FileUtils.readFile(file.getAbsolutePath()), type);
        } catch (Exception e) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            list = null;
        }
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Starts PdfViewActivity with the book's name, logo and pdf strings as extras under those same
     * keys.
     */
    public final void openPdfViewer(String name, String logo, String pdf) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), PdfViewActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("logo", logo);
        intent.putExtra("pdf", pdf);
        startActivity(intent);
    }

    /**
     * Clears target, then copies each source entry whose "name" contains query, ignoring case. For
     * example, query "SAL" keeps "salat" but not "zakat". An exception such as a null query, or a
     * null name value, stops the scan, and target keeps only the matches found so far.
     */
    public final void filterBooks(ArrayList<HashMap<String, Object>> source, ArrayList<HashMap<String, Object>> target, String field, String query) {
        target.clear();
        try {
            for (int i = 0; i < source.size(); i++) {
                if (source.get(i).containsKey("name") && source.get(i).get("name").toString().toLowerCase().contains(query.toLowerCase())) {
                    target.add(source.get(i));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * There are three states, checked in order: a pending category click is replayed, then the
     * category view is left, and otherwise the activity finishes.
     */
    @Override
    public final void onBackPressed() {
        if (categoryClickPending) {
            // performClick runs CategoryButtonClickListener as though the user tapped the button;
            // the flag is cleared only afterwards.
            categoryButton.performClick();
            categoryClickPending = false;
        } else {
            if (inCategoryView) {
                // Shows the full book list again, hides the category panels and restores the
                // library icon, title and subtitle.
                bookListBgLayout.setVisibility(View.VISIBLE);
                categoryBgLayout.setVisibility(View.GONE);
                categoryBookRecycler.setVisibility(View.GONE);
                categoryButton.setVisibility(View.VISIBLE);
                pageIconView.setImageResource(R.drawable.image_books);
                pageTitleView.setText("গ্রন্থাগার");
                pageSubtitleView.setText("সকক বইয়ের ভান্ডার");
                inCategoryView = false;
            } else {
                // Plays the return transition for pageIconView's transition name before the
                // activity closes.
                finishAfterTransition();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotation task so it does not keep firing after the activity is gone.
        timer.cancel();
    }

    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.book_list);
        bgLayout = (LinearLayout) findViewById(R.id.linear_bg);
        statusBarLayout = (LinearLayout) findViewById(R.id.linear_status_bar);
        LinearLayout contentBgLayout = (LinearLayout) findViewById(R.id.linear_bg_content);
        bottomNaviLayout = (LinearLayout) findViewById(R.id.linear_bottomNavi_bg);
        LinearLayout appBarLayout = (LinearLayout) findViewById(R.id.linear_appBar);
        pageIconView = (ImageView) findViewById(R.id.imageview_page_icon);
        LinearLayout appBarTextBgLayout = (LinearLayout) findViewById(R.id.linear_appBar_text_bg);
        categoryButton = (MaterialCardView) findViewById(R.id.cardview_btn_category);
        closeButton = (ImageView) findViewById(R.id.imageview_btn_close);
        pageTitleView = (TextView) findViewById(R.id.textview_page_title);
        pageSubtitleView = (TextView) findViewById(R.id.textview_page_subtitle);
        LinearLayout categoryButtonBgLayout = (LinearLayout) findViewById(R.id.btn_bg_category);
        ImageView categoryButtonIcon = (ImageView) findViewById(R.id.imageview_btn_category);
        TextView categoryButtonText = (TextView) findViewById(R.id.textview_btn_category);
        sliderLayout = (LinearLayout) findViewById(R.id.linear_slider);
        bookListBgLayout = (LinearLayout) findViewById(R.id.linear_book_list_bg);
        categoryBgLayout = (LinearLayout) findViewById(R.id.linear_category_bg);
        categoryBookRecycler = (RecyclerView) findViewById(R.id.recyclerview_booklist_by_category);
        MaterialCardView sliderCard = (MaterialCardView) findViewById(R.id.cardview_slider);
        sliderBgLayout = (LinearLayout) findViewById(R.id.linear_slider_bg);
        sliderText = (TextView) findViewById(R.id.textview_slider);
        MaterialCardView bookSearchCard = (MaterialCardView) findViewById(R.id.cardview_search_book);
        bookRecycler = (RecyclerView) findViewById(R.id.recyclerview_book);
        bookLoadingLayout = (LinearLayout) findViewById(R.id.linear_book_all_loading);
        LinearLayout bookSearchLayout = (LinearLayout) findViewById(R.id.linear2);
        ImageView bookSearchIcon = (ImageView) findViewById(R.id.imageview1);
        bookSearchEdit = (EditText) findViewById(R.id.edittext_search_booklist);
        bookProgress = (CircularProgressIndicator) findViewById(R.id.prgrs_booklist);
        bookLoadingText = (TextView) findViewById(R.id.textview_loading_booklist);
        MaterialCardView categorySearchCard = (MaterialCardView) findViewById(R.id.cardview_search_category);
        categoryRecycler = (RecyclerView) findViewById(R.id.recyclerview_category);
        categoryLoadingLayout = (LinearLayout) findViewById(R.id.linear_category_loading);
        LinearLayout categorySearchLayout = (LinearLayout) findViewById(R.id.linear5);
        ImageView categorySearchIcon = (ImageView) findViewById(R.id.imageview3);
        categorySearchEdit = (EditText) findViewById(R.id.edittext_search_category);
        CircularProgressIndicator categoryProgress = (CircularProgressIndicator) findViewById(R.id.prgrs_category);
        TextView categoryLoadingText = (TextView) findViewById(R.id.textview_loading_category);
        downloader = new HttpRequestClient(BookListActivity.this);
        MaterialCardView supportButton = (MaterialCardView) findViewById(R.id.cardview_btn_support);

        supportButton.setOnClickListener(new OpenSadkaZariyahListener(this));

        pageIconView.setOnClickListener(new PageIconClickListener(this));

        // The category button listener receives the activity and works on its public fields.
        categoryButton.setOnClickListener(new CategoryButtonClickListener(this));

        closeButton.setOnClickListener(new BookListBackClickListener(this));

        bookSearchEdit.addTextChangedListener(new BookListTextWatcher(this));

        categorySearchEdit.addTextChangedListener(new BookListSearchWatcher(this));

        // This must be assigned before the sendRequest calls below, which pass it as their
        // callback.
        downloadCallback = new BookListResponseHandler(this);
        FirebaseApp.initializeApp(this);
        // Books use two grid columns, categories three, and books within a category two.
        bookRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        categoryRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        categoryBookRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
        bottomNaviLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
        bgLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
        // This name ties pageIconView to the shared-element transition that finishAfterTransition
        // plays back.
        pageIconView.setTransitionName("Page Open in Icon");
        // When online, this method loads no cache. Lists arrive through downloadCallback, keyed by
        // tags that equal the cache file names.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            try {
                // The request address is kept Base64-encoded and decoded to a UTF-8 string just
                // before sending.
                downloader.sendRequest(new String(Base64.decode("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9ib29rLXBkZi1hcGkvYm9va2xpc3QtYWxsLnBo\ncA==", Base64.DEFAULT), "UTF-8"), "ALL_BOOK_LIST", downloadCallback);
                downloader.sendRequest(new String(Base64.decode("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9ib29rLXBkZi1hcGkvYm9vay1jYXRhZ29yaS5w\naHA=", Base64.DEFAULT), "UTF-8"), "BOOK_CATEGORY_LIST", downloadCallback);
            } catch (Throwable e) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                e.printStackTrace();
            }
        } else {
            // The offline path is taken only when both cache files exist; otherwise the user is
            // told there is no connection.
            if (hasCachedLists()) {
                loadCachedLists();
            } else {
                Toast.makeText(getApplicationContext(), "ইন্টারনেট সংযোগ নেই!", Toast.LENGTH_SHORT).show();
            }
        }
        try {
            File loopingFile = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
            // Without the notice file, onCreate ends here and the slider keeps whatever visibility
            // the layout gives it.
            if (!loopingFile.exists()) {
                return;
            }
            // An empty file yields null here, and the size() call below then throws into the outer
            // catch, so no slider starts.
            loopingSliderList = new Gson().fromJson(FileUtils.readFile(loopingFile.getAbsolutePath()), new HashMapListTypeToken().getType());
            // Collect the notices meant for the book list and show each one that has text
            for (int i = 0;
                 i < loopingSliderList.size(); i++) {
                // A notice missing "kothay" throws outside the inner try. The outer catch then
                // abandons every later notice, and the rotation is not started.
                if (loopingSliderList.get(i).get("kothay").toString().equals("BOOK LIST")) {
                    // The notice joins the rotation before its dialog fields are read, so a notice
                    // with missing dialog keys still rotates without showing a dialog.
                    sliderItems.add(loopingSliderList.get(i));
                    try {
                        String title = loopingSliderList.get(i).get("mNoticeTitle").toString();
                        String text = loopingSliderList.get(i).get("mNoticeText").toString();
                        String link = loopingSliderList.get(i).get("mNoticeLink").toString();
                        // A dialog appears only for non-empty text, and an empty title is replaced
                        // by a default heading.
                        if (!text.isEmpty()) {
                            if (title.isEmpty()) {
                                title = "নোটিশ";
                            }
                            // A theme override of 0 makes the builder use its default theme from
                            // this context.
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
                            builder.setTitle(title);
                            builder.setMessage(text);
                            // With no link there is a single dismiss button. With a link, the
                            // positive button opens it through NoticeLinkClickListener and the
                            // negative button dismisses.
                            if (link.isEmpty()) {
                                builder.setPositiveButton("ওকে", new NoOpDialogListener());
                            } else {
                                String buttonText = "প্রবেশ";
                                // Read only when a link is present. If the key is missing, this
                                // notice's dialog is skipped by the inner catch.
                                String customButton = loopingSliderList.get(i).get("mNoticeButton").toString();
                                if (!customButton.isEmpty()) {
                                    buttonText = customButton;
                                }
                                builder.setPositiveButton(buttonText, new NoticeLinkClickListener(this, link));
                                builder.setNegativeButton("বাতিল", new NoOpDialogListener());
                            }
                            // Each qualifying notice opens its own dialog, so several notices
                            // produce stacked dialogs.
                            builder.create().show();
                        }
                    } catch (Throwable e) {
                        Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                        e.printStackTrace();
                    }
                }
            }
            // With no notices for this screen, the slider is hidden and its background and text
            // colour are reset.
            if (sliderItems.size() == 0) {
                sliderBgLayout.setBackgroundResource(0);
                sliderText.setTextColor(0xFF000000);
                sliderLayout.setVisibility(View.GONE);
            } else {
                sliderLayout.setVisibility(View.VISIBLE);
                sliderIndex = 0;
                // On the first start sliderTask is still null, and the exception from cancel is
                // caught and logged here.
                try {
                    sliderTask.cancel();
                } catch (Throwable e) {
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                    e.printStackTrace();
                }
                sliderTask = new BookNoticeRotationTask(this);
                // The first run happens at once, then every 5000 ms on the Timer's own thread
                // rather than the main thread.
                timer.scheduleAtFixedRate(sliderTask, 0, 5000);
            }
        } catch (Throwable e) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }

    }

    /**
     * Draws each map's "name" and "logo" in a tall 9:12 image card. Every item must have both
     * keys, or binding throws.
     */
    public final class SliderAdapter extends RecyclerView.Adapter {
        public final ArrayList<HashMap<String, Object>> items;
        public final BookListActivity outer = BookListActivity.this;

        public SliderAdapter(ArrayList<HashMap<String, Object>> _arr) {
            items = _arr;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            // The item is inflated without a parent, so it has no layout params of its own; full
            // width and wrapped height are set explicitly.
            View _v = getLayoutInflater().inflate(R.layout.itemview_list_image_text, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ItemViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int _position) {
            View _view = ((ItemViewHolder) _holder).itemView;

            LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
            LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
            LinearLayout itemBg = (LinearLayout) _view.findViewById(R.id.linear_bg);
            LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
            MaterialCardView imageCard = (MaterialCardView) _view.findViewById(R.id.cardview_img);
            TextView titleText = (TextView) _view.findViewById(R.id.textview_title);
            ConstraintLayout ratioLayout = (ConstraintLayout) _view.findViewById(R.id.layout_ratio_bg_img);
            ImageView image = (ImageView) _view.findViewById(R.id.image_ratio_img);

            titleText.setText(items.get(_position).get("name").toString());
            Glide.with(getApplicationContext()).load(items.get(_position).get("logo").toString()).into(image);

            // A tap on the item background goes to CardTapListener with the image card. The card's
            // own tap carries this adapter and the item position.
            itemBg.setOnClickListener(new CardTapListener(imageCard));
            imageCard.setOnClickListener(new BookClickListener2(this, _position));

            // The ratio is width to height, so a 180 px wide image is laid out 240 px tall. If the
            // params are not ConstraintLayout params, the cast fails, the error is logged and the
            // layout's own ratio stays.
            try {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                lp.dimensionRatio = "9:12";
                image.setLayoutParams(lp);
            } catch (Throwable e) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View v) {
                super(v);
            }
        }
    }
    
    /**
     * Backs the all-books grid built in loadCachedLists. Each book is a 9:12 card whose tap goes
     * to BookClickListener with its position.
     */
    public final class BookAdapter extends RecyclerView.Adapter {
        public final ArrayList<HashMap<String, Object>> items;
        public final BookListActivity activity = BookListActivity.this;

        public BookAdapter(ArrayList<HashMap<String, Object>> _arr) {
            items = _arr;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            View _v = getLayoutInflater().inflate(R.layout.itemview_list_image_text, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ItemViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int _position) {
            View _view = ((ItemViewHolder) _holder).itemView;

            LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
            LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
            LinearLayout itemBg = (LinearLayout) _view.findViewById(R.id.linear_bg);
            LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
            MaterialCardView imageCard = (MaterialCardView) _view.findViewById(R.id.cardview_img);
            TextView titleText = (TextView) _view.findViewById(R.id.textview_title);
            ConstraintLayout ratioLayout = (ConstraintLayout) _view.findViewById(R.id.layout_ratio_bg_img);
            ImageView image = (ImageView) _view.findViewById(R.id.image_ratio_img);

            // Requires "name" and "logo" on every book map; a missing key throws during binding.
            titleText.setText(items.get(_position).get("name").toString());
            Glide.with(getApplicationContext()).load(items.get(_position).get("logo").toString()).into(image);

            // The background tap is handed to CardClickListener along with the image card, and the
            // card tap to BookClickListener.
            itemBg.setOnClickListener(new CardClickListener(imageCard));
            imageCard.setOnClickListener(new BookClickListener(this, _position));

            try {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                // A 9:12 width-to-height ratio, so a 150 px wide cover is laid out 200 px tall.
                lp.dimensionRatio = "9:12";
                image.setLayoutParams(lp);
            } catch (Throwable e) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Backs the three-column category grid. Each category is a square image card whose tap goes to
     * BookItemClickListener with its position.
     */
    public final class CategoryAdapter extends RecyclerView.Adapter {
        public final ArrayList<HashMap<String, Object>> items;
        public final BookListActivity outer = BookListActivity.this;

        public CategoryAdapter(ArrayList<HashMap<String, Object>> _arr) {
            items = _arr;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            View _v = getLayoutInflater().inflate(R.layout.itemview_list_image_text, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ItemViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int _position) {
            View _view = ((ItemViewHolder) _holder).itemView;
            LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
            LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
            LinearLayout itemBg = (LinearLayout) _view.findViewById(R.id.linear_bg);
            LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
            MaterialCardView imageCard = (MaterialCardView) _view.findViewById(R.id.cardview_img);
            TextView titleText = (TextView) _view.findViewById(R.id.textview_title);
            ConstraintLayout ratioLayout = (ConstraintLayout) _view.findViewById(R.id.layout_ratio_bg_img);
            ImageView image = (ImageView) _view.findViewById(R.id.image_ratio_img);

            // Category maps also need "name" and "logo", or binding throws.
            titleText.setText(items.get(_position).get("name").toString());
            Glide.with(getApplicationContext()).load(items.get(_position).get("logo").toString()).into(image);

            itemBg.setOnClickListener(new CardClickListener2(imageCard));
            imageCard.setOnClickListener(new BookItemClickListener(this, _position));

            try {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                // Square tiles: a 120 px wide category image is laid out 120 px tall.
                lp.dimensionRatio = "1:1";
                image.setLayoutParams(lp);
            } catch (Throwable e) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View v) {
                super(v);
            }
        }
    }
}
