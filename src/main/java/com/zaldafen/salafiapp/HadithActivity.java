/*
 * Runs the hadith browser: a grid of books, a chapter list and a list of hadith, switched by
 * showing one panel and hiding the others in a single layout. On creation it binds views, wires
 * click and text listeners, and sends a HADITH_OPTION request through HttpRequestClient. It then
 * either reads the book table from HadithDatabase at once or, while the stored setup flag is
 * false, starts a background HadithDataThread and blocks the screen with a progress dialog. Four
 * inner RecyclerView adapters render rows held as string-keyed maps and hand clicks to separate
 * listener classes, each given the adapter and the row position. The flags inHadithView and
 * inChapters record the current panel and let onBackPressed step back one level before closing.
 */
package com.zaldafen.salafiapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.CloseClickListener;
import unnamed.ContactClickListener;
import unnamed.DataCallback;
import unnamed.HadithDataThread;
import unnamed.HadithDatabase;
import unnamed.InsetsPaddingListener;
import unnamed.PageIconClickListener;
import unnamed.SupportClickListener;
import unnamed.ThreadTask;

/**
 * Fields are public and non-final. The listener and callback classes built in onCreate each
 * receive this activity or one of its adapters, so the language lets any of them read or replace
 * these views, lists and flags.
 */
@SuppressLint({"SetTextI18n", "RestrictedApi", "NotifyDataSetChanged"})
@SuppressWarnings("ALL")
public class HadithActivity extends AppCompatActivity {
    // Assigned in initialize from the private "App Data" file. It is read for the setup flag in
    // onCreate and for the per-book visibility keys in both book adapters.
    public SharedPreferences prefs;
    public ProgressDialog searchProgress;
    public AlertDialog.Builder dialogBuilder;
    // Created and shown only on the first-run path of onCreate, so it stays null when the setup
    // flag is already true.
    public ProgressDialog progressDialog;
    // Set only on the first-run path; onDestroy checks it for null before quitting it.
    public HadithDataThread dataThread;
    public Parcelable savedListState;
    public LinearLayout bookLayout;
    public final ArrayList<Map<String, Object>> selectionItems = new ArrayList<>();
    public final ArrayList<Map<String, Object>> bookItems = new ArrayList<>();
    public final ArrayList<Map<String, Object>> searchResults = new ArrayList<>();
    // Built in initialize; onCreate uses it once to send the HADITH_OPTION request.
    public HttpRequestClient apiClient;
    public HashMap<String, Object> selectionMap = new HashMap<>();
    public HashMap<String, Object> cache = new HashMap<>();
    public LinearLayout backgroundLayout;
    // Passed as the callback of the HADITH_OPTION request in onCreate.
    public HadithApiCallback dataLoader;
    public String currentQuery = "";
    public String currentTitle = "";
    public RecyclerView bookSelectionList;
    public RecyclerView chapterList;
    public LinearLayout statusBarLayout;
    public LinearLayout bottomNavLayout;
    public MaterialCardView searchCard;
    public ImageView pageIcon, closeIcon;
    public MaterialCardView sadkaCard;
    public TextView pageTitle, pageSubtitle;
    public LinearLayout hadithViewLayout;
    public RecyclerView hadithList;
    public TextView searchInfoText;
    public LinearLayout chapterLayout;
    public EditText chapterSearch;
    public static final int NO_FLAGS = 0;
    public LinearLayout searchInfoLayout;
    public MaterialCardView emptySearchCard;
    public TextView emptySearchText;
    public MaterialButton contactButton;
    // Not final: loadBooks replaces it with the rows of hadith_books, and the BookAdapter it
    // creates holds that same list object.
    public ArrayList<Map<String, Object>> chapterItems = new ArrayList<>();
    public ArrayList<Map<String, Object>> filteredItems = new ArrayList<>();
    public RecyclerView bookList;
    // Navigation state read by onBackPressed: inHadithView is checked first, then inChapters, and
    // each press clears at most one of them.
    public boolean inHadithView = false, inChapters = false;
    // Cleared by onBackPressed whenever the hadith view is left.
    public boolean searchActive = false;
    public final ArrayList<String> selectedBooks = new ArrayList<>();

    // setContentView must come before initialize, because findViewById returns null until
    // hadith_screen is inflated. initialize must in turn come before the listener wiring below,
    // which dereferences the fields it fills; swapping either pair ends in a NullPointerException.
    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.hadith_screen);
        initialize(_savedInstanceState);

        pageIcon.setOnClickListener(new PageIconClickListener(this));
        sadkaCard.setOnClickListener(new SupportClickListener(this));
        closeIcon.setOnClickListener(new CloseClickListener(this));
        searchCard.setOnClickListener(new SearchDialogListener(this));
        chapterSearch.addTextChangedListener(new HadithSearchWatcher(this));
        contactButton.setOnClickListener(new ContactClickListener(this));

        // Must be assigned before sendRequest below, because the field's value at that call is
        // what the request receives; moving this line later would pass null.
        dataLoader = new HadithApiCallback(this);

        // Three containers get InsetsPaddingListener with different integer arguments, which
        // select that listener's behaviour for each container.
        statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
        bottomNavLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
        backgroundLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
        // finishAfterTransition in onBackPressed reverses any shared-element transition that used
        // this name.
        pageIcon.setTransitionName("Page Open in Icon");
        // Books show as a two-column vertical staggered grid; chapters, hadith and the
        // book-selection list are single vertical columns.
        bookList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        chapterList.setLayoutManager(new LinearLayoutManager(this));
        hadithList.setLayoutManager(new LinearLayoutManager(this));
        bookSelectionList.setLayoutManager(new LinearLayoutManager(this));
        // The request address is a Base64 constant passed through AppUtils.decodeBase64, and the
        // tag HADITH_OPTION goes with dataLoader as its callback. The request is sent on every
        // creation, whichever branch follows.
        apiClient.sendRequest(AppUtils.decodeBase64("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9oYWRpdGgtYXBpL2hhZGl0aE9wdGlvbi5waHA="), "HADITH_OPTION", dataLoader);

        // The flag defaults to false, so a first launch or cleared app data takes the setup
        // branch; once it is true, books are read straight from the local database.
        if (prefs.getBoolean("hadith_data_added", false)) {
            loadBooks();
        }
        else {
            // The app build code is handed to DataCallback as text.
            String appBuildCode = String.valueOf(SalafiApp.app_build_code);
            DataCallback callback = new DataCallback(this, appBuildCode);
            dataThread = new HadithDataThread(this, callback);

            // start() runs before the handler and looper are read, so both come from a thread that
            // is already running.
            dataThread.start();
            // Post the setup task on the thread's handler, or on a new one bound to its looper
            Handler threadHandler = dataThread.handler;
            if (threadHandler == null) {
                new Handler(dataThread.getLooper()).post(new ThreadTask(dataThread, 1));
            }
            else {
                threadHandler.post(new ThreadTask(dataThread, 1));
            }

            // Back presses and outside taps cannot close this dialog, so the screen stays blocked
            // while setup runs. It spins without a count because no progress value is ever set.
            // Its title and message are Bengali text asking the user to wait and not leave the
            // app.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("হাদিস ডাটাবেজ সেটাপ");
            progressDialog.setMessage("\nহাদিসের ডাটাবেজ সালাফী এপ্লিকেশনে সেটাপ হচ্ছে। দয়া করে সেটাপ হওয়া কালীন অ্যাপ্লিকেশন থেকে বের হবেন না। আর কিছুক্ষণ অপেক্ষা করুন...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }
    }


    // Looks up the views of hadith_screen and creates prefs, the HTTP client and the dialog
    // builder. onCreate dereferences the fields filled here right after this returns, so a view ID
    // missing from the layout surfaces there as a NullPointerException.
    private void initialize(Bundle _savedInstanceState) {
        LinearLayout bookSelectionLayout = findViewById(R.id.linear_book_selection);
        backgroundLayout = findViewById(R.id.linear_bg);
        bookSelectionList = findViewById(R.id.recyclerview_book_selection);
        statusBarLayout = findViewById(R.id.linear_status_bar);
        LinearLayout backgroundLayout2 = findViewById(R.id.linear_bg_content);
        bottomNavLayout = findViewById(R.id.linear_bottomNavi_bg);
        LinearLayout header = findViewById(R.id.linear_appBar);
        pageIcon = findViewById(R.id.imageview_page_icon);
        LinearLayout headerBackground = findViewById(R.id.linear_appBar_text_bg);
        sadkaCard = findViewById(R.id.cardview_btn_sadka);
        closeIcon = findViewById(R.id.imageview_btn_close);
        pageTitle = findViewById(R.id.textview_page_title);
        pageSubtitle = findViewById(R.id.textview_page_subtitle);
        LinearLayout sadkaHeader = findViewById(R.id.btn_bg_sadka);
        ImageView sadkaIcon = findViewById(R.id.imageview_btn_sadpa);
        TextView sadkaLabel = findViewById(R.id.textview_btn_sadka);
        bookLayout = findViewById(R.id.linear_hadith_book);
        chapterLayout = findViewById(R.id.linear_hadith_chapter);
        hadithViewLayout = findViewById(R.id.linear_hadith_view);
        searchCard = findViewById(R.id.cardview_search);
        bookList = findViewById(R.id.recyclerview_hadith_book);
        LinearLayout searchBg = findViewById(R.id.linear7);
        ImageView magnifier = findViewById(R.id.imageview_search);
        TextView searchHint = findViewById(R.id.textview_search_hint);
        LinearLayout searchHintBg = findViewById(R.id.linear_search_bg);
        chapterList = findViewById(R.id.recyclerview_hadith_chapter);
        MaterialCardView cardChapter = findViewById(R.id.cardview_search_chapter);
        LinearLayout searchBg2 = findViewById(R.id.linear14);
        ImageView magnifier2 = findViewById(R.id.imageview7);
        chapterSearch = findViewById(R.id.edittext_chapter_search);
        searchInfoLayout = findViewById(R.id.linear_search_info);
        hadithList = findViewById(R.id.recyclerview_hadith_view);
        searchInfoText = findViewById(R.id.textview_search_info);
        emptySearchCard = findViewById(R.id.cardview_empty_search);
        LinearLayout emptySearchBg = findViewById(R.id.linear15);
        emptySearchText = findViewById(R.id.textview_search_empty_info);
        contactButton = findViewById(R.id.materialbutton_contact_us_empty);
        // MODE_PRIVATE limits the file to this app. The same file holds the setup flag and the
        // per-book keys read by the adapters.
        prefs = getSharedPreferences("App Data", Activity.MODE_PRIVATE);
        apiClient = new HttpRequestClient(this);
        dialogBuilder = new AlertDialog.Builder(this);
    }

    // Reads every row of hadith_books and shows the book grid with the other panels hidden. The
    // adapter is given the very list stored in chapterItems, not a copy.
    public final void loadBooks() {
        // A new HadithDatabase object is created on each call.
        HadithDatabase database = new HadithDatabase(this);
        chapterItems = database.getTable("hadith_books");
        BookAdapter adapter = new BookAdapter(chapterItems);
        bookList.setAdapter(adapter);
        // Only the book panel is left visible, whichever panel was showing before.
        bookLayout.setVisibility(View.VISIBLE);
        chapterLayout.setVisibility(View.GONE);
        hadithViewLayout.setVisibility(View.GONE);
    }

    // Steps back one level at a time. Example: with inHadithView and inChapters both true, the
    // first press shows chapters and clears inHadithView. The second shows books and clears
    // inChapters. The third calls finishAfterTransition.
    @Override
    public final void onBackPressed() {
        if (inHadithView) {
            inHadithView = false;
            // Leaving the hadith view also ends any search and hides the empty-result card and the
            // search info line.
            searchActive = false;
            hadithViewLayout.setVisibility(View.GONE);
            emptySearchCard.setVisibility(View.GONE);
            searchInfoLayout.setVisibility(View.GONE);
            // inChapters is not changed here, so the next press can still step from chapters back
            // to books.
            if (inChapters) {
                bookLayout.setVisibility(View.GONE);
                chapterLayout.setVisibility(View.VISIBLE);
            }
            else {
                bookLayout.setVisibility(View.VISIBLE);
                chapterLayout.setVisibility(View.GONE);

            }
            // Only the subtitle is set here; the title and icon stay as they were.
            pageSubtitle.setText("অধ্যায়/চ্যাপ্টার সিলেকশন");
        }
        else {
            if (inChapters) {
                inChapters = false;
                bookLayout.setVisibility(View.VISIBLE);
                chapterLayout.setVisibility(View.GONE);
                hadithViewLayout.setVisibility(View.GONE);
                // Restores the title, subtitle and hadith icon of the book level.
                pageTitle.setText("হাদিস");
                pageSubtitle.setText("সকল হাদিস");
                pageIcon.setImageResource(R.drawable.image_hadith);
            }
            else {
                // At the top level the activity closes through finishAfterTransition, which
                // reverses any shared-element entry transition.
                finishAfterTransition();

            }
        }
    }

    // Replaces each Bengali digit with the matching ASCII digit and leaves every other character
    // unchanged; null returns null. Example: "হাদিস ১২৩" becomes "হাদিস 123". Each of the ten
    // chained replace calls scans the whole string.
    public static String toAsciiDigits(String s) {
        if (s == null) return null;
        return s
                .replace('০', '0')
                .replace('১', '1')
                .replace('২', '2')
                .replace('৩', '3')
                .replace('৪', '4')
                .replace('৫', '5')
                .replace('৬', '6')
                .replace('৭', '7')
                .replace('৮', '8')
                .replace('৯', '9');
    }

    // super.onDestroy runs first. dataThread is non-null only when the first-run branch created
    // it, and any Throwable from quit is swallowed so teardown always completes.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (dataThread != null) {
                dataThread.quit();
            }
        } catch (Throwable t) {
            // Ignore
        }
    }

    // Renders one card per row of the book table and hides cards whose preference key is false.
    // The list is held by reference, so the adapter shows changes made to it after a notify call.
    @SuppressLint("NotifyDataSetChanged")
    public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {

        public final ArrayList<Map<String, Object>> items;
        /**
         * Exposes the enclosing activity through the adapter, which is the object the click
         * listeners created in onBindViewHolder receive.
         */
        public final HadithActivity activity = HadithActivity.this;

        public BookAdapter(ArrayList<Map<String, Object>> items) {
            // Keeps the caller's list itself, not a copy.
            this.items = items;
        }

        @NonNull
        @Override
        public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated without a parent, so the layout's root params are not applied;
            // full-width, wrap-height RecyclerView params are set explicitly instead.
            View itemView = getLayoutInflater().inflate(R.layout.hadith_book_items, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            return new BookViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
            // The branches below compare position + 1, a 1-based book number, against the values 1
            // to 25.
            ArrayList<Map<String, Object>> books = items;
            int currentPosition = position;
            View cell = holder.itemView;

            MaterialCardView cardBg = cell.findViewById(R.id.cardview_bg);
            LinearLayout row = cell.findViewById(R.id.linear5);
            LinearLayout labels = cell.findViewById(R.id.linear3);
            LinearLayout counts = cell.findViewById(R.id.linear4);
            TextView hadithCountTxt = cell.findViewById(R.id.textview_hadith_count);
            TextView bookNameTxt = cell.findViewById(R.id.textview_title_name);
            TextView bookDescTxt = cell.findViewById(R.id.textview_description);

            // A row without a title makes toString throw on null. The catch hides the text view
            // instead of letting the bind fail.
            try {
                bookNameTxt.setText(books.get(currentPosition).get("title").toString());
                bookNameTxt.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                bookNameTxt.setVisibility(View.GONE);
            }

            try {
                // number_of_hadis goes through AppUtils.toBengaliDigits and is followed by the
                // Bengali word for hadith; a missing value hides the count line.
                hadithCountTxt.setText(AppUtils.toBengaliDigits(books.get(currentPosition).get("number_of_hadis").toString()) + " হাদিস");
                hadithCountTxt.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                hadithCountTxt.setVisibility(View.GONE);
            }

            // The listener receives the adapter and the bound position. A new one is set on every
            // bind, replacing the one left on a recycled card.
            cardBg.setOnClickListener(new HadithChapterClickListener(this, position));
            // Each of the 25 positions has its own preference key, defaulting to true, and a false
            // value hides that card. Example: position 0 gives 0 + 1 == 1, reads "ak", and the
            // card shows unless "ak" is stored as false. The branches are independent ifs, but at
            // most one can match a given position.
            if (currentPosition + 1 == 1) {
                if (prefs.getBoolean("ak", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                // The author line is fixed by position, not read from the row, so it depends on
                // the order of rows in hadith_books.
                bookDescTxt.setText("ইমাম বুখারি");
            }
            if (currentPosition + 1 == 2) {
                if (prefs.getBoolean("dui", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম মুসলিম");
            }
            if (currentPosition + 1 == 3) {
                if (prefs.getBoolean("tin", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম নাসায়ী");
            }
            if (currentPosition + 1 == 4) {
                if (prefs.getBoolean("chair", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম আবু দাউদ");
            }
            if (currentPosition + 1 == 5) {
                if (prefs.getBoolean("pach", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম তিরমিজি");
            }
            if (currentPosition + 1 == 6) {
                if (prefs.getBoolean("soi", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম ইবনে মাজাহ");
            }
            if (currentPosition + 1 == 7) {
                if (prefs.getBoolean("shat", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম মালিক");
            }
            if (currentPosition + 1 == 8) {
                if (prefs.getBoolean("at", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম নববী");
            }
            if (currentPosition + 1 == 9) {
                if (prefs.getBoolean("noi", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইবনে হাজার আসকালানী");
            }
            if (currentPosition + 1 == 10) {
                if (prefs.getBoolean("dosh", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা ফুয়াদ আল বাকী");
            }
            if (currentPosition + 1 == 11) {
                if (prefs.getBoolean("egaro", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আব্দুল হামিদ ফাইযি");
            }
            if (currentPosition + 1 == 12) {
                if (prefs.getBoolean("baro", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা নাসিরুদ্দিন আলবানী");
            }
            if (currentPosition + 1 == 13) {
                if (prefs.getBoolean("tero", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা নাসিরুদ্দিন আলবানী");
            }
            if (currentPosition + 1 == 14) {
                if (prefs.getBoolean("choddo", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা খতীব তাবরেযী");
            }
            if (currentPosition + 1 == 15) {
                if (prefs.getBoolean("ponero", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম নববী");
            }
            if (currentPosition + 1 == 16) {
                if (prefs.getBoolean("shulo", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম বুখারি");
            }
            if (currentPosition + 1 == 17) {
                if (prefs.getBoolean("shothero", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম বুখারি");
            }
            if (currentPosition + 1 == 18) {
                if (prefs.getBoolean("atharo", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা নাসিরুদ্দিন আলবানী");
            }
            if (currentPosition + 1 == 19) {
                if (prefs.getBoolean("unish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("সঙ্কলিত হাদিস");
            }
            if (currentPosition + 1 == 20) {
                if (prefs.getBoolean("bish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("মুযাফফার বিন মুহসিন");
            }
            if (currentPosition + 1 == 21) {
                if (prefs.getBoolean("ekush", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম তিরমিযি");
            }
            if (currentPosition + 1 == 22) {
                if (prefs.getBoolean("baish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা নাসিরুদ্দিন আলবানী");
            }
            if (currentPosition + 1 == 23) {
                if (prefs.getBoolean("teish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আহসানুল্লাহ বিন সানাউল্লাহ");
            }
            if (currentPosition + 1 == 24) {
                if (prefs.getBoolean("chobbish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আব্দুর রাজ্জাক বিন ইউসুফ");
            }
            // Position 24 is the last with a branch. Later positions match none, so they read no
            // key and set no author line.
            if (currentPosition + 1 == 25) {
                if (prefs.getBoolean("posish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("সানাউল্লাহ নজির আহমদ");
            }
        }

        @Override
        public int getItemCount() {
            // Hidden cards are counted too, so a hidden book still occupies an adapter position.
            return items.size();
        }

        /**
         * Holds only the root view; the bind looks up each sub-view by ID every time.
         */
        public final class BookViewHolder extends RecyclerView.ViewHolder {
            public BookViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    // Renders chapter rows with a number badge, a title and a hadith range, and gives each row a
    // click listener.
    @SuppressLint("NotifyDataSetChanged")
    public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

        public final ArrayList<Map<String, Object>> items;
        public final HadithActivity activity = HadithActivity.this;

        public ChapterAdapter(ArrayList<Map<String, Object>> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Same parentless inflation and explicit layout params as in BookAdapter.
            View itemView = getLayoutInflater().inflate(R.layout.hadith_item_view, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            return new ChapterViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ChapterViewHolder holder, int pos) {
            ArrayList<Map<String, Object>> chapters = items;
            int i = pos;
            View cell = holder.itemView;

            MaterialCardView cardBg = cell.findViewById(R.id.cardview_bg);
            LinearLayout rowA = cell.findViewById(R.id.linear1);
            LinearLayout rowB = cell.findViewById(R.id.linear3);
            MaterialCardView cardR = cell.findViewById(R.id.cardview_number);
            LinearLayout rowC = cell.findViewById(R.id.linear4);
            LinearLayout rowD = cell.findViewById(R.id.linear2);
            TextView number = cell.findViewById(R.id.textview_number);
            TextView titleTxt = cell.findViewById(R.id.textview_title);
            TextView rangeTxt = cell.findViewById(R.id.textview_range);

            // Every chapter row must hold chapter_id. Unlike the title and range below, this line
            // is outside any try, so a missing id throws from the bind.
            number.setText(AppUtils.toBengaliDigits(chapters.get(i).get("chapter_id").toString()));

            try {
                titleTxt.setText(chapters.get(i).get("title").toString());
                titleTxt.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                titleTxt.setVisibility(View.GONE);
            }
            try {
                // The Bengali label, " : " and the stored range text are joined as they are; the
                // range is not passed through toBengaliDigits, unlike the chapter number.
                rangeTxt.setText("হাদিসের সীমারেখা" + " : " + chapters.get(i).get("hadis_range").toString());
                rangeTxt.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                rangeTxt.setVisibility(View.GONE);
            }

            // Besides the adapter and index, the listener receives the number view, which holds
            // chapter_id already in Bengali digits.
            cardBg.setOnClickListener(new HadithChapterClickListener2(this, i, number));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ChapterViewHolder extends RecyclerView.ViewHolder {
            public ChapterViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    // Renders hadith rows, each with an optional section-header card and a main card. The header
    // appears only where section_id changes from the previous row. Each bind queries the database
    // for its section, so every bound row costs one lookup.
    @SuppressLint("NotifyDataSetChanged")
    public final class HadithViewAdapter extends RecyclerView.Adapter<HadithViewAdapter.HadithViewHolder> {

        public final ArrayList<Map<String, Object>> items;
        public final HadithActivity activity = HadithActivity.this;

        public HadithViewAdapter(ArrayList<Map<String, Object>> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public HadithViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates hadith_view without a parent, with the same explicit params as the other
            // adapters.
            View itemView = getLayoutInflater().inflate(R.layout.hadith_view, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            return new HadithViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull HadithViewHolder holder, int pos) {
            ArrayList<Map<String, Object>> hadiths = items;
            int i = pos;
            View cell = holder.itemView;

            MaterialCardView cardAlt = cell.findViewById(R.id.cardview_oddhay);
            MaterialCardView cardMain = cell.findViewById(R.id.cardview_main);
            LinearLayout sectionWrap = cell.findViewById(R.id.linear_section);
            TextView sectionTitle = cell.findViewById(R.id.textview_section_details);
            TextView sectionInfo = cell.findViewById(R.id.textview_section_preference);
            LinearLayout metaRow = cell.findViewById(R.id.linear3);
            LinearLayout footer = cell.findViewById(R.id.linear2);
            TextView arabicTxt = cell.findViewById(R.id.textview_arabic);
            TextView narratorTxt = cell.findViewById(R.id.textview_narrator);
            LinearLayout ridView = cell.findViewById(R.id.linear_uchcharon);
            TextView noteTxt = cell.findViewById(R.id.textview_note);
            LinearLayout extraRow = cell.findViewById(R.id.linear4);
            TextView gradeTxt = cell.findViewById(R.id.textview_grade);
            ImageView optionBtn = cell.findViewById(R.id.imageview_option);
            TextView bookNameTxt = cell.findViewById(R.id.textview_hadith_title);
            TextView hadithNumTxt = cell.findViewById(R.id.textview_hadith_number);
            CardView sponsorCard = cell.findViewById(R.id.cardview_ll_1);
            TextView banglaTxt = cell.findViewById(R.id.textview_bn);
            LinearLayout divider = cell.findViewById(R.id.linear5);

            try {
                // Reset to visible first, because a recycled row may have been hidden by an
                // earlier bind and only the paths below hide it again.
                cardAlt.setVisibility(View.VISIBLE);
                // A missing book_id, chapter_id or section_id throws here, and the catch hides the
                // header.
                String bookId = hadiths.get(i).get("book_id").toString();
                String chapterId = hadiths.get(i).get("chapter_id").toString();
                String sectionId = hadiths.get(i).get("section_id").toString();
                Map<String, Object> m = new HashMap<>();

                HadithDatabase db = new HadithDatabase(HadithActivity.this);
                // A new HadithDatabase is created for each bind, and its result replaces the empty
                // map assigned just above.
                m = db.getSection(bookId, chapterId, sectionId);

                // No matching section hides the header card.
                if (m == null) {
                    cardAlt.setVisibility(View.GONE);
                }
                else {
                    // An empty preface hides only the preface line; the section title can still
                    // show. A null preface throws, and the catch hides the whole header.
                    if (m.get("preface").toString().isEmpty()) {
                        sectionInfo.setVisibility(View.GONE);
                    }
                    else {
                        sectionInfo.setText(m.get("preface").toString());
                        sectionInfo.setVisibility(View.VISIBLE);
                    }

                    // Title cases: if number and title are both empty, the title and the whole
                    // card are hidden. If both are present they are joined with a space. Otherwise
                    // whichever one is present is shown alone. Example: number "2" with title
                    // "Faith" shows "2 Faith"; number "2" with an empty title shows "2".
                    if (m.get("number").toString().isEmpty() && m.get("title").toString().isEmpty()) {
                        sectionTitle.setVisibility(View.GONE);
                        cardAlt.setVisibility(View.GONE);
                    }
                    else if (!m.get("number").toString().isEmpty() && !m.get("title").toString().isEmpty()) {
                        sectionTitle.setText(m.get("number").toString() + " " + m.get("title").toString());
                        sectionTitle.setVisibility(View.VISIBLE);
                    }
                    else {
                        if (!m.get("number").toString().isEmpty() && m.get("title").toString().isEmpty()) {
                            sectionTitle.setText(m.get("number").toString());
                            sectionTitle.setVisibility(View.VISIBLE);
                        }
                        if (m.get("number").toString().isEmpty() && !m.get("title").toString().isEmpty()) {
                            sectionTitle.setText(m.get("title").toString());
                            sectionTitle.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Show the section header only on the first hadith of each section
                if (i != 0 && sectionId.equals(hadiths.get(i - 1).get("section_id").toString())) {
                    // This check runs after the lookup, so a repeated section_id hides the card
                    // even when the section has text. For row 0 the i != 0 test skips the
                    // lookback, which would otherwise read index -1.
                    cardAlt.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                // Any failure above hides only the header; the main card is handled by the
                // separate block below.
                cardAlt.setVisibility(View.GONE);
            }
            try {
                // Every field read here must be non-null: a null value makes toString throw, and
                // the catch hides the whole main card.
                String hadithNum = hadiths.get(i).get("hadith_id").toString();
                bookNameTxt.setText(hadiths.get(i).get("book_name").toString());
                // hadith_id goes through AppUtils.toBengaliDigits after the Bengali label for
                // hadith number.
                hadithNumTxt.setText("হাদিস নং : " + AppUtils.toBengaliDigits(hadithNum));
                // The narrator is followed by a fixed Bengali phrase.
                narratorTxt.setText(hadiths.get(i).get("narrator").toString() + " হতে বর্ণিত");
                arabicTxt.setText(hadiths.get(i).get("ar").toString());
                banglaTxt.setText(hadiths.get(i).get("bn").toString());
                gradeTxt.setText(hadiths.get(i).get("grade").toString());
                noteTxt.setText(hadiths.get(i).get("note").toString());

                // grade_color must be a string Color.parseColor accepts, such as "#RRGGBB".
                // Otherwise parseColor throws IllegalArgumentException and the main card is
                // hidden, even though its texts were already set above.
                String gradeColor = hadiths.get(i).get("grade_color").toString();
                GradientDrawable shape1 = new GradientDrawable();
                shape1.setColor(Color.parseColor(gradeColor));
                // A radius of 100 with a 1 px black stroke gives the grade badge rounded ends, and
                // its text is white on the row's colour.
                shape1.setCornerRadius(100);
                shape1.setStroke(1, Color.parseColor("#000000"));
                gradeTxt.setBackground(shape1);
                gradeTxt.setElevation(0);
                gradeTxt.setTextColor(Color.WHITE);

                // The note box is shown only when note is non-empty.
                if (hadiths.get(i).get("note").toString().isEmpty()) {
                    noteTxt.setVisibility(View.GONE);
                }
                else {
                    noteTxt.setVisibility(View.VISIBLE);
                }

                // The options listener receives the adapter and the views just filled, including
                // the hadith number already shown in Bengali digits.
                optionBtn.setOnClickListener(new HadithActionsClickListener(this, bookNameTxt, hadithNumTxt, gradeTxt, optionBtn, arabicTxt, banglaTxt, narratorTxt, noteTxt));
                // Background of the note box: radius 12, a 1 px stroke in the opaque ARGB colour
                // 0xFF880E4F, and a white fill.
                RoundedBackgroundDrawable shape2 = new RoundedBackgroundDrawable();
                shape2.setCornerRadius(12);
                shape2.setStroke(1, 0xFF880E4F);
                shape2.setColor(Color.WHITE);
                noteTxt.setBackground(shape2);
                // Set visible only after every step above succeeded, so a recycled card that an
                // earlier bind hid is shown again for a valid row.
                cardMain.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                cardMain.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class HadithViewHolder extends RecyclerView.ViewHolder {
            public HadithViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    // Renders the books as checkable rows, and each row map must hold a Boolean under "selection".
    // Visibility and author lines use the same preference keys and labels as BookAdapter, so a key
    // stored as false hides that book in both lists.
    @SuppressLint("NotifyDataSetChanged")
    public final class BookSelectionAdapter extends RecyclerView.Adapter<BookSelectionAdapter.BookSelectionViewHolder> {

        public final ArrayList<Map<String, Object>> items;
        public final HadithActivity activity = HadithActivity.this;

        public BookSelectionAdapter(ArrayList<Map<String, Object>> items) {
            // Stores the list by reference, as BookAdapter does, so the click listener and the
            // bind read the same row maps.
            this.items = items;
        }

        @NonNull
        @Override
        public BookSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.book_item_selection, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            return new BookSelectionViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull BookSelectionViewHolder holder, int pos) {
            ArrayList<Map<String, Object>> books = items;
            int currentPosition = pos;
            View cell = holder.itemView;

            MaterialCardView cardBg = cell.findViewById(R.id.cardview_bg);
            LinearLayout row = cell.findViewById(R.id.linear1);
            LinearLayout labels = cell.findViewById(R.id.linear_text_bg);
            CheckBox checkBox = cell.findViewById(R.id.checkbox);
            TextView bookNameTxt = cell.findViewById(R.id.textview_title_name);
            TextView bookDescTxt = cell.findViewById(R.id.textview_description);

            // The cast and unboxing are unguarded: a missing value throws NullPointerException and
            // a non-Boolean throws ClassCastException. Both branches set the box explicitly
            // because a recycled checkbox keeps its last state.
            if ((boolean) books.get(currentPosition).get("selection")) {
                checkBox.setChecked(true);
            }
            else {
                checkBox.setChecked(false);
            }

            try {
                // The title is prefixed with the 1-based position. Example: position 2 passes "3"
                // to AppUtils.toBengaliDigits, and ". " and the title follow.
                bookNameTxt.setText(AppUtils.toBengaliDigits(String.valueOf(currentPosition + 1)) + ". " + books.get(currentPosition).get("title").toString());
                bookNameTxt.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                bookNameTxt.setVisibility(View.GONE);
            }

            // The listener receives the adapter, this row's checkbox and the position, which
            // indexes the same items list read above.
            cardBg.setOnClickListener(new HadithSelectionClickListener(this, checkBox, currentPosition));
            // Same per-position keys, defaulting to true, as in BookAdapter: position 0 reads "ak"
            // and position 24 reads "posish". A false value hides the card.
            if (currentPosition + 1 == 1) {
                if (prefs.getBoolean("ak", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম বুখারি");
            }
            if (currentPosition + 1 == 2) {
                if (prefs.getBoolean("dui", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম মুসলিম");
            }
            if (currentPosition + 1 == 3) {
                if (prefs.getBoolean("tin", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম নাসায়ী");
            }
            if (currentPosition + 1 == 4) {
                if (prefs.getBoolean("chair", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম আবু দাউদ");
            }
            if (currentPosition + 1 == 5) {
                if (prefs.getBoolean("pach", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম তিরমিজি");
            }
            if (currentPosition + 1 == 6) {
                if (prefs.getBoolean("soi", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম ইবনে মাজাহ");
            }
            if (currentPosition + 1 == 7) {
                if (prefs.getBoolean("shat", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম মালিক");
            }
            if (currentPosition + 1 == 8) {
                if (prefs.getBoolean("at", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম নববী");
            }
            if (currentPosition + 1 == 9) {
                if (prefs.getBoolean("noi", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইবনে হাজার আসকালানী");
            }
            if (currentPosition + 1 == 10) {
                if (prefs.getBoolean("dosh", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা ফুয়াদ আল বাকী");
            }
            if (currentPosition + 1 == 11) {
                if (prefs.getBoolean("egaro", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আব্দুল হামিদ ফাইযি");
            }
            if (currentPosition + 1 == 12) {
                if (prefs.getBoolean("baro", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা নাসিরুদ্দিন আলবানী");
            }
            if (currentPosition + 1 == 13) {
                if (prefs.getBoolean("tero", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা নাসিরুদ্দিন আলবানী");
            }
            if (currentPosition + 1 == 14) {
                if (prefs.getBoolean("choddo", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা খতীব তাবরেযী");
            }
            if (currentPosition + 1 == 15) {
                if (prefs.getBoolean("ponero", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম নববী");
            }
            if (currentPosition + 1 == 16) {
                if (prefs.getBoolean("shulo", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম বুখারি");
            }
            if (currentPosition + 1 == 17) {
                if (prefs.getBoolean("shothero", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম বুখারি");
            }
            if (currentPosition + 1 == 18) {
                if (prefs.getBoolean("atharo", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা নাসিরুদ্দিন আলবানী");
            }
            if (currentPosition + 1 == 19) {
                if (prefs.getBoolean("unish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("সঙ্কলিত হাদিস");
            }
            if (currentPosition + 1 == 20) {
                if (prefs.getBoolean("bish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("মুযাফফার বিন মুহসিন");
            }
            if (currentPosition + 1 == 21) {
                if (prefs.getBoolean("ekush", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("ইমাম তিরমিযি");
            }
            if (currentPosition + 1 == 22) {
                if (prefs.getBoolean("baish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আল্লামা নাসিরুদ্দিন আলবানী");
            }
            if (currentPosition + 1 == 23) {
                if (prefs.getBoolean("teish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আহসানুল্লাহ বিন সানাউল্লাহ");
            }
            if (currentPosition + 1 == 24) {
                if (prefs.getBoolean("chobbish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("আব্দুর রাজ্জাক বিন ইউসুফ");
            }
            // Position 24 is the last branch. Later positions match none, so they read no
            // preference key and get no author line.
            if (currentPosition + 1 == 25) {
                if (prefs.getBoolean("posish", true)) {
                    cardBg.setVisibility(View.VISIBLE);
                }
                else {
                    cardBg.setVisibility(View.GONE);
                }
                bookDescTxt.setText("সানাউল্লাহ নজির আহমদ");
            }
        }

        @Override
        public int getItemCount() {
            // Counts every row, including those whose cards are hidden.
            return items.size();
        }

        public final class BookSelectionViewHolder extends RecyclerView.ViewHolder {
            public BookSelectionViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
