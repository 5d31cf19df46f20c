/*
 * Lets the user pick a prayer-time location by hand from a country list and a city list. onCreate
 * decrypts and parses the bundled country asset into a list of maps and binds it to the country
 * RecyclerView, then starts a background city loader that reports back through a main-looper
 * Handler. Search text goes to a watcher that holds this activity; filterList fills one of the
 * result lists from a source list. A tapped entry ends in saveLocationAndFinish, which writes the
 * place to the "App Data" preferences and either closes or opens SalatTimeActivity, depending on
 * the "screen" extra.
 */
package com.zaldafen.salafiapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import unnamed.AssetReader;
import unnamed.CloseClickListener;
import unnamed.InsetsPaddingListener2;
import unnamed.PageIconClickListener;
import unnamed.PrefsHelper;

public class ManualLocationActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;

    public LinearLayout backgroundLayout;
    public LinearLayout statusBarLayout;
    public LinearLayout bottomNavLayout;
    public ImageView pageIcon;
    public ImageView closeButton;
    public TextView pageTitle;
    public TextView pageSubtitle;
    public LinearProgressIndicator progressBar;
    public RecyclerView countryList;
    public RecyclerView cityList;
    public EditText searchEdit;
    /**
     * Replaced in onCreate by the list parsed from the country asset; if parsing fails it stays
     * empty and no adapter is set.
     */
    public ArrayList<HashMap<String, Object>> countries = new ArrayList<>();
    /**
     * Starts empty; onCreate does not fill it directly.
     */
    public ArrayList<HashMap<String, Object>> cities = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * True while the city list is on screen; onBackPressed reads it to step back to the countries
     * instead of closing the activity.
     */
    public boolean showingCities = false;
    /**
     * These three result lists are final, so each keeps one instance for the activity's lifetime;
     * filterList clears and refills whichever one it is passed as results.
     */
    public final ArrayList<HashMap<String, Object>> countryResults = new ArrayList<>();
    public final ArrayList<HashMap<String, Object>> cityResults = new ArrayList<>();
    public final ArrayList<HashMap<String, Object>> placeResults = new ArrayList<>();
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_location);
        backgroundLayout = findViewById(R.id.linear_bg);
        statusBarLayout = findViewById(R.id.linear_status_bar);
        LinearLayout backgroundContentLayout = findViewById(R.id.linear_bg_content);
        bottomNavLayout = findViewById(R.id.linear_bottomNavi_bg);
        LinearLayout pageAppbarLayout = findViewById(R.id.linear_appBar);
        pageIcon = findViewById(R.id.imageview_page_icon);
        LinearLayout pageTextBackground = findViewById(R.id.linear_appBar_text_bg);
        closeButton = findViewById(R.id.imageview_btn_close);
        pageTitle = findViewById(R.id.textview_page_title);
        pageSubtitle = findViewById(R.id.textview_page_subtitle);
        progressBar = findViewById(R.id.progressbar);
        LinearLayout searchLayout = findViewById(R.id.linear_search_layout);
        countryList = findViewById(R.id.recyclerview_country);
        cityList = findViewById(R.id.recyclerview_citys);
        MaterialCardView searchCard = findViewById(R.id.cardview_search);
        LinearLayout inputField = findViewById(R.id.linear8);
        ImageView searchIcon = findViewById(R.id.imageview_search);
        searchEdit = findViewById(R.id.edittext_search);
        // The same preferences object is written by saveLocationAndFinish and read by filterList
        // for the search mode.
        prefs = getSharedPreferences("App Data", MODE_PRIVATE);
        pageIcon.setOnClickListener(new PageIconClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        searchEdit.addTextChangedListener(new LocationSearchWatcher(this));
        FirebaseApp.initializeApp(this);
        countryList.setLayoutManager(new LinearLayoutManager(this));
        cityList.setLayoutManager(new LinearLayoutManager(this));
        statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener2(1));
        bottomNavLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener2(2));
        backgroundLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener2(0));
        // The transition name pairs the icon with a shared-element transition, which
        // finishAfterTransition in onBackPressed plays in reverse.
        pageIcon.setTransitionName("Page Open in Icon");
        // AssetReader pulls the "country_list.json" entry out of the encrypted asset, and the type
        // token gives Gson the generic list-of-maps type. Any failure, from opening the asset
        // through building the adapter, is only logged.
        try {
            InputStream inputStream = getAssets().open("country_list.db.enc");
            countries = new Gson().fromJson(AssetReader.readEntry(inputStream, "country_list.json"), new HadithListTypeToken().getType());
            CountryAdapter countryAdapter = new CountryAdapter(countries);
            countryList.setAdapter(countryAdapter);
        } catch (Throwable th) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", th);
            th.printStackTrace();
        }
        try {
            // The progress bar is shown before the loader starts. The loader gets a Handler on the
            // main looper so it can reach views from its worker thread. The single-thread executor
            // is not kept, so it cannot be shut down or reused later.
            progressBar.setVisibility(View.VISIBLE);
            Executors.newSingleThreadExecutor().execute(new CityListLoader(this, new Handler(Looper.getMainLooper())));
        } catch (Throwable th2) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", th2);
            th2.printStackTrace();
        }
    }

    /**
     * All five values are stored as strings under fixed keys. Coordinates arrive already
     * formatted, for example "23.0" and "90.0" from CountryAdapter.
     */
    public final void saveLocationAndFinish(String countryCode, String name, String lat, String lon, String timezone) {
        PrefsHelper.putString(prefs, "country_code", countryCode);
        PrefsHelper.putString(prefs, "place_name", name);
        PrefsHelper.putString(prefs, "lat_main", lat);
        PrefsHelper.putString(prefs, "lng_main", lon);
        PrefsHelper.putString(prefs, "timezone", timezone);
        // commit writes synchronously, so "Manual Location" is stored before the next screen
        // starts reading preferences.
        prefs.edit().putString("TIME_METHOD", "Manual Location").commit();
        // With no "screen" extra the caller simply gets control back, with the new location
        // already saved.
        if (!getIntent().hasExtra("screen")) {
            finish();
            return;
        }
        // Only "SALAT_TIME" opens another screen, passing lat and lng as extras. Every other value
        // just finishes.
        switch (getIntent().getStringExtra("screen")) {
            case "SALAT_TIME":
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), com.zaldafen.salafiapp.SalatTimeActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lon);
                startActivity(intent);
                finish();
                return;
            default:
                finish();
                return;
        }
    }

    /**
     * results is always cleared first, so a query that matches nothing leaves it empty rather than
     * stale. The "VIDEO_SEARCH_ENGINE_SELECTION" preference picks one of three matching modes, and
     * an unset preference falls through to the plain case-insensitive mode.
     */
    public final void filterList(ArrayList<HashMap<String, Object>> source, ArrayList<HashMap<String, Object>> results,
            String key, String query) {
        results.clear();
        // The selected search engine decides how entries are matched against the query.
        String searchEngine = prefs.getString("VIDEO_SEARCH_ENGINE_SELECTION", "");
        if (searchEngine.equals("ANGSHIK")) {
            // In this mode both the query and each value pass through AppUtils.normalizeForSearch
            // before a substring test. Every entry must hold a non-null value under key, because
            // requireNonNull throws otherwise, and that throw is not caught here.
            String normalizedQuery = AppUtils.normalizeForSearch(query);
            int size = source.size();
            for (int index = 0; index < size; index++) {
                HashMap<String, Object> item = source.get(index);
                Object value = item.get(key);
                Objects.requireNonNull(value);
                if (AppUtils.normalizeForSearch(value.toString()).contains(normalizedQuery)) {
                    results.add(item);
                }
            }
        } else if (searchEngine.equals("BAKKO")) {
            // Same normalization and the same non-null rule as above, but the match test is
            // delegated to AppUtils.matchesQuery instead of contains.
            String normalizedQuery = AppUtils.normalizeForSearch(query);
            int size = source.size();
            for (int index = 0; index < size; index++) {
                HashMap<String, Object> item = source.get(index);
                Object value = item.get(key);
                Objects.requireNonNull(value);
                if (AppUtils.matchesQuery(AppUtils.normalizeForSearch(value.toString()), normalizedQuery)) {
                    results.add(item);
                }
            }
        } else {
            // Entries without key are skipped here. For example, query "DHA" against name "Dhaka"
            // gives "dhaka".contains("dha"), which is a match. An empty query matches every entry
            // that has the key. An exception stops the scan and leaves the matches found so far in
            // results.
            try {
                for (int index = 0; index < source.size(); index++) {
                    if (source.get(index).containsKey(key)
                            && source.get(index).get(key).toString().toLowerCase().contains(query.toLowerCase())) {
                        results.add(source.get(index));
                    }
                }
            } catch (Throwable th) {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", th);
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While cities are shown, back swaps the lists and restores the country-screen title and
        // subtitle, and the activity stays open.
        if (showingCities) {
            showingCities = false;
            countryList.setVisibility(View.VISIBLE);
            cityList.setVisibility(View.GONE);
            pageTitle.setText("\u09ae\u09cd\u09af\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b2 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8");
            pageSubtitle.setText("\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09ac\u09c7\u099b\u09c7 \u09a8\u09bf\u09a8");
            return;
        }
        finishAfterTransition();
    }

    /**
     * Shows each entry's "place_name" with a fixed pin icon, reusing the same row layout as
     * CountryAdapter.
     */
    public final class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
        public final ManualLocationActivity activity = ManualLocationActivity.this;
        public final ArrayList<HashMap<String, Object>> items;

        public CityAdapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the row's XML layout params, so full width and
            // wrapped height are set explicitly.
            View view = getLayoutInflater().inflate(R.layout.itemview_masala_question, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CityViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
            View root = holder.itemView;
            LinearLayout linearBgRoot = root.findViewById(R.id.linear_bg_root);
            LinearLayout linearTop = root.findViewById(R.id.linear_top);
            MaterialCardView cardViewBg = root.findViewById(R.id.cardview_bg);
            LinearLayout linearBottom = root.findViewById(R.id.linear_bottom);
            LinearLayout linearBg = root.findViewById(R.id.linear_bg);
            MaterialCardView cardViewIcon = root.findViewById(R.id.cardview_icon);
            TextView textviewQuestionText = root.findViewById(R.id.textview_question_text);
            TextView textviewIcon = root.findViewById(R.id.textview_icon);
            // The bottom section appears only on the last row; with 5 items, only position 4 shows
            // it. Views are recycled, so the else branch is needed to hide it again on other rows.
            if (position == items.size() - 1) {
                linearBottom.setVisibility(View.VISIBLE);
            } else {
                linearBottom.setVisibility(View.GONE);
            }
            String iconText = "📌";
            textviewIcon.setText(iconText);
            // Every entry must have a non-null "place_name", or toString throws.
            String question = items.get(position).get("place_name").toString();
            textviewQuestionText.setText(question);
            // The listener gets this adapter and the row position and handles the tap from there.
            cardViewBg.setOnClickListener(new ManualCityClickListener(this, position));
        }

        public final class CityViewHolder extends RecyclerView.ViewHolder {
            public CityViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Binds the parsed country maps. Each row shows the country code as its icon and the name,
     * with the first time zone in grey beneath it.
     */
    public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
        public final ManualLocationActivity activity = ManualLocationActivity.this;
        public final ArrayList<HashMap<String, Object>> items;

        public CountryAdapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.itemview_masala_question, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CountryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
            View root = holder.itemView;
            LinearLayout linearBgRoot = root.findViewById(R.id.linear_bg_root);
            LinearLayout linearTop = root.findViewById(R.id.linear_top);
            MaterialCardView cardViewBg = root.findViewById(R.id.cardview_bg);
            LinearLayout linearBottom = root.findViewById(R.id.linear_bottom);
            LinearLayout linearBg = root.findViewById(R.id.linear_bg);
            MaterialCardView cardViewIcon = root.findViewById(R.id.cardview_icon);
            TextView textviewQuestionText = root.findViewById(R.id.textview_question_text);
            TextView textviewIcon = root.findViewById(R.id.textview_icon);
            if (position == items.size() - 1) {
                linearBottom.setVisibility(View.VISIBLE);
            } else {
                linearBottom.setVisibility(View.GONE);
            }
            // A missing or null "country_code" falls back to two spaces, and a missing or null
            // "name" falls back to a fixed label, so the row still renders.
            String countryCode = "  ";
            if (items.get(position).containsKey("country_code") && items.get(position).get("country_code") != null) {
                countryCode = items.get(position).get("country_code").toString();
            }
            String countryName = "Unknown County";
            if (items.get(position).containsKey("name") && items.get(position).get("name") != null) {
                countryName = items.get(position).get("name").toString();
            }
            // "latlng" must be a list whose first two elements are Doubles, latitude first, which
            // is how Gson parses untyped JSON numbers. For example, [23.0, 90.0] gives lat "23.0"
            // and lng "90.0".
            ArrayList<?> latLngList = (ArrayList<?>) items.get(position).get("latlng");
            String lat = String.valueOf(((Double) latLngList.get(0)).doubleValue());
            String lng = String.valueOf(((Double) latLngList.get(1)).doubleValue());
            // "timezones" must hold at least one String, because index 0 is shown. The whole list
            // is passed to the click listener.
            ArrayList<?> timezones = (ArrayList<?>) items.get(position).get("timezones");
            textviewIcon.setText(countryCode);
            textviewQuestionText.setText(countryName);
            // Html.fromHtml turns the markup into styled text, so append adds a real line break
            // and a grey-coloured span rather than literal tags.
            textviewQuestionText.append(Html.fromHtml("<br>"));
            textviewQuestionText.append(Html.fromHtml("<font color='#757575'>" + ((String) timezones.get(0)) + "</font>"));
            // The listener receives the display fallbacks and the formatted coordinates, the same
            // values shown on the row.
            cardViewBg.setOnClickListener(new ManualLocationSearchClickListener(this, countryCode, countryName, lat, lng, timezones));
        }

        public final class CountryViewHolder extends RecyclerView.ViewHolder {
            public CountryViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
