/*
 * The Quran reading settings screen: onCreate binds every switch, radio button, seek bar and card,
 * hands each one a listener object that receives this activity, then calls loadSettings to copy
 * the stored "App Data" preferences into those controls. The listeners work through the public
 * fields declared here, so those fields are state shared between this class and them. Two JSON
 * assets are loaded afterwards, and the tajweed rules from the second one feed
 * TajweedRulesAdapter, which fills the rules RecyclerView. While tajweedRulesShown is true,
 * onBackPressed hides tajweedSettingsLayout and brings back the scroll view instead of closing the
 * screen.
 */
package com.zaldafen.salafiapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AssetReader;
import unnamed.AyatToolsCheckListener;
import unnamed.ArabicSizeSeekListener;
import unnamed.BanglaSizeSeekListener;
import unnamed.BanglaTafsirClickListener;
import unnamed.AudioManageClickListener;
import unnamed.ColoredTextFormatter;
import unnamed.IndopakCheckListener;
import unnamed.InsetsPaddingListener;
import unnamed.OnlyArabicCheckListener;
import unnamed.OnlyArabicCheckListener2;
import unnamed.OrthoCheckListener;
import unnamed.OrthoManageClickListener;
import unnamed.PageIconClickListener;
import unnamed.QuranFontCheckListener;
import unnamed.TafseerToggleListener;
import unnamed.TajweedRulesClickListener;
import unnamed.TajweedToggleListener;
import unnamed.UsmaniHafsCheckListener;
import unnamed.UsmaniScriptCheckListener;
import unnamed.WithoutHarkatCheckListener;
import unnamed.WordByWordCheckListener;
import unnamed.WordByWordLanguageDialogListener;

public class QuranSettingsActivity extends AppCompatActivity {

	public ScrollView scrollView;
	public LinearLayout rootLayout;
	/**
	 * Each switch mirrors one boolean preference, and loadSettings gives the key and default for
	 * each.
	 */
	public Switch onlyArabicSwitch, tajweedSwitch, toolsSwitch, orthoSwitch, wordByWordSwitch, tafsirSwitch;
	public SeekBar arabicTextSizeBar, banglaTextSizeBar;
	public ProgressDialog progressDialog;
	public LinearLayout tajweedSettingsLayout;
	public RecyclerView tajweedRulesRecycler;
	/**
	 * Script radios; the chosen script also decides whether tajweedSwitch can be used, and only
	 * usmani leaves it enabled.
	 */
	public RadioButton usmaniScriptRadio, indopakScriptRadio, withoutHarkatRadio;
	/**
	 * Arabic font radios, set in loadSettings from the stored font key; all three stay enabled
	 * whichever script is chosen.
	 */
	public RadioButton nurehudaFontRadio, usmaniHafsFontRadio, quranMajidFontRadio;
	public MaterialCardView tajweedRulesCard, orthoManageCard, wordByWordCard, tafsirManageCard, audioManageCard;
	public SharedPreferences prefs;
	/**
	 * Show the current seek bar values as plain numbers, so a stored Arabic size of 22 shows "22".
	 */
	public TextView arabicSizeText, banglaSizeText;
	public DownloadManager2 settingsManager;
	public static final int DEFAULT_FLAG = 0;
	public final String verseSource = "verses.quran.com";
	/**
	 * Filled in onCreate from the telawat_kari.json asset; if that load throws, it stays the empty
	 * list created here.
	 */
	public ArrayList<HashMap<String, Object>> tajweedRulesList = new ArrayList<>();
	/**
	 * True while the tajweed rules panel replaces the scroll view; onBackPressed reads it to
	 * choose between closing that panel and finishing the activity.
	 */
	public boolean tajweedRulesShown = false;
	
	/**
	 * Copies stored preferences into the controls with these defaults: tajweed, ortho,
	 * word-by-word, tafsir and ayat tools on, only-Arabic off, usmani script, qalam_majid font,
	 * sizes 22 and 16.
	 */
	public final void loadSettings() {
		onlyArabicSwitch.setChecked(prefs.getBoolean("Only Arabic Quran", false));
		tajweedSwitch.setChecked(prefs.getBoolean("Tajweed Usmani Quran", true));
		// An unrecognised script string matches no case, so no script radio is checked and
		// tajweedSwitch keeps its current enabled state.
		switch (prefs.getString("Quran Script", "usmani")) {
			case "usmani":
				usmaniScriptRadio.setChecked(true);
				// Tajweed colouring is offered only for the usmani script; the other two branches
				// disable the switch but keep the checked value it was given above.
				tajweedSwitch.setEnabled(true);
				nurehudaFontRadio.setEnabled(true); usmaniHafsFontRadio.setEnabled(true); quranMajidFontRadio.setEnabled(true);
				break;
			case "without_harkat":
				withoutHarkatRadio.setChecked(true);
				tajweedSwitch.setEnabled(false);
				nurehudaFontRadio.setEnabled(true); usmaniHafsFontRadio.setEnabled(true); quranMajidFontRadio.setEnabled(true);
				break;
			case "indopak":
				indopakScriptRadio.setChecked(true);
				tajweedSwitch.setEnabled(false);
				nurehudaFontRadio.setEnabled(true); usmaniHafsFontRadio.setEnabled(true); quranMajidFontRadio.setEnabled(true);
				break;
		}
		// Maps the stored font key to its radio; the default qalam_majid checks
		// quranMajidFontRadio, and an unknown key checks none.
		switch (prefs.getString("Quran Arabic Font", "qalam_majid")) {
			case "usmani_hafs":
				usmaniHafsFontRadio.setChecked(true);
				break;
			case "qalam_majid":
				quranMajidFontRadio.setChecked(true);
				break;
			case "nurul_huda":
				nurehudaFontRadio.setChecked(true);
				break;
		}
		arabicTextSizeBar.setProgress(prefs.getInt("QURAN_ARABIC_SIZE_NEW", 22));
		banglaTextSizeBar.setProgress(prefs.getInt("QURAN_BANGLA_SIZE_NEW", 16));
		// Reads the same keys and defaults as the seek bars above so each label matches its bar;
		// the long cast leaves the digits unchanged, and 22 still prints as "22".
		arabicSizeText.setText(String.valueOf((long)prefs.getInt("QURAN_ARABIC_SIZE_NEW", 22)));
		banglaSizeText.setText(String.valueOf((long)prefs.getInt("QURAN_BANGLA_SIZE_NEW", 16)));
		orthoSwitch.setChecked(prefs.getBoolean("ORTHO_DEKHANO", true));
		wordByWordSwitch.setChecked(prefs.getBoolean("WORD_BY_WORD_ORTHO_DEKHANO", true));
		tafsirSwitch.setChecked(prefs.getBoolean("TAFSEER_DEKHANO", true));
		toolsSwitch.setChecked(prefs.getBoolean("AYAT_TOOLS_DEKHANO", true));
	}
	
	@Override
	public final void onBackPressed() {
		// Back first closes the rules panel by swapping visibility back to the scroll view and
		// clearing the flag, so a second press is needed to leave the screen.
		if (tajweedRulesShown) {
			scrollView.setVisibility(View.VISIBLE);
			tajweedSettingsLayout.setVisibility(View.GONE);
			tajweedRulesShown = false;
		} 
		else {
			finish();
		}
	}
	
	@Override
	public final void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.quran_settings);
		findViewById(R.id.toolbar_back_button).setOnClickListener(new PageIconClickListener(this));
		rootLayout = findViewById(R.id.linear_bg);
		scrollView = findViewById(R.id.vscroll_bg);
		tajweedSettingsLayout = findViewById(R.id.linear_tikkkkk_Tajweed);
		LinearLayout scrollBg = findViewById(R.id.linear_scroll_bg);
		LinearLayout generalSettingsParent = findViewById(R.id.linear_general_settings);
		LinearLayout textFontSettingsParent = findViewById(R.id.linear_text_font_settings);
		LinearLayout optionSettingsGeneral = findViewById(R.id.linear_option_settings_general);
		TextView categoryScript = findViewById(R.id.textview_category_script);
		RadioGroup quranScriptGroup = findViewById(R.id.radiogroup_quran_script);
		TextView optionScript = findViewById(R.id.textview10);
		RadioGroup arabicFontGroup = findViewById(R.id.radiogroup_ar_font);
		TextView optionFont = findViewById(R.id.textview3);
		onlyArabicSwitch = findViewById(R.id.switch_only_arabic);
		tajweedSwitch = findViewById(R.id.switch_tajweed_quran);
		toolsSwitch = findViewById(R.id.switch_tools_dekhano);
		tajweedRulesCard = findViewById(R.id.cardview_view_tajweed_rulse);
		orthoSwitch = findViewById(R.id.switch_ortho_dekhano);
		orthoManageCard = findViewById(R.id.cardview_orthor_manage);
		wordByWordSwitch = findViewById(R.id.switch_word_by_word);
		wordByWordCard = findViewById(R.id.cardview_word_by_word);
		tafsirSwitch = findViewById(R.id.switch_tafsir_dekhano);
		tafsirManageCard = findViewById(R.id.cardview_tafsir_manage);
		TextView optionTafsir = findViewById(R.id.textview15);
		audioManageCard = findViewById(R.id.cardview_audio_kari_manage);
		usmaniScriptRadio = findViewById(R.id.radiobutton_usmani_script);
		indopakScriptRadio = findViewById(R.id.radiobutton_indopak_quran);
		withoutHarkatRadio = findViewById(R.id.radiobutton_without_harkat_quran);
		nurehudaFontRadio = findViewById(R.id.radiobutton_font_nurehuda);
		usmaniHafsFontRadio = findViewById(R.id.radiobutton_font_usmanihafs);
		quranMajidFontRadio = findViewById(R.id.radiobutton_font_quranmajid);
		LinearLayout onlyArabicLayout = findViewById(R.id.linear1);
		TextView onlyArabicText = findViewById(R.id.textview1);
		ImageView onlyArabicIcon = findViewById(R.id.imageview1);
		LinearLayout useTajweedLayout = findViewById(R.id.linear7);
		TextView useTajweedText = findViewById(R.id.textview11);
		ImageView useTajweedIcon = findViewById(R.id.imageview2);
		LinearLayout showToolsLayout = findViewById(R.id.linear8);
		TextView showToolsText = findViewById(R.id.textview12);
		ImageView showToolsIcon = findViewById(R.id.imageview3);
		LinearLayout showTafsirLayout = findViewById(R.id.linear10);
		TextView showTafsirText = findViewById(R.id.textview14);
		ImageView showTafsirIcon = findViewById(R.id.imageview5);
		LinearLayout showOrthoLayout = findViewById(R.id.linear11);
		TextView showOrthoText = findViewById(R.id.textview16);
		ImageView showOrthoIcon = findViewById(R.id.imageview6);
		LinearLayout optionTextFont = findViewById(R.id.linear_option_text_font_settings);
		TextView textFontHeading = findViewById(R.id.textview5);
		LinearLayout arabicSizeContainer = findViewById(R.id.linear5);
		arabicTextSizeBar = findViewById(R.id.seekbar_arabic_textSize);
		LinearLayout banglaSizeContainer = findViewById(R.id.linear6);
		banglaTextSizeBar = findViewById(R.id.seekbar_bangla_textSize);
		TextView banglaSizeLabel = findViewById(R.id.textview6);
		arabicSizeText = findViewById(R.id.textview_sizeNumber_arabic);
		TextView banglaTag = findViewById(R.id.textview8);
		banglaSizeText = findViewById(R.id.textview_sizeNumber_bangla);
		tajweedRulesRecycler = findViewById(R.id.recyclerview_tajweed_ruls);
		// The "App Data" file holds every key that loadSettings reads, so it must be assigned
		// before loadSettings runs.
		prefs = getSharedPreferences("App Data", Activity.MODE_PRIVATE);
		// Each listener object is given this activity, through which it can use the public
		// controls and prefs declared above.
		onlyArabicSwitch.setOnCheckedChangeListener(new OnlyArabicCheckListener2(this));
		tajweedSwitch.setOnCheckedChangeListener(new TajweedToggleListener(this));
		toolsSwitch.setOnCheckedChangeListener(new AyatToolsCheckListener(this));
		tajweedRulesCard.setOnClickListener(new TajweedRulesClickListener(this));
		orthoSwitch.setOnCheckedChangeListener(new OrthoCheckListener(this));
		orthoManageCard.setOnClickListener(new OrthoManageClickListener(this));
		wordByWordSwitch.setOnCheckedChangeListener(new WordByWordCheckListener(this));
		wordByWordCard.setOnClickListener(new WordByWordLanguageDialogListener(this));
		tafsirSwitch.setOnCheckedChangeListener(new TafseerToggleListener(this));
		tafsirManageCard.setOnClickListener(new BanglaTafsirClickListener(this));
		audioManageCard.setOnClickListener(new AudioManageClickListener(this));
		usmaniScriptRadio.setOnCheckedChangeListener(new UsmaniScriptCheckListener(this));
		indopakScriptRadio.setOnCheckedChangeListener(new IndopakCheckListener(this));
		withoutHarkatRadio.setOnCheckedChangeListener(new WithoutHarkatCheckListener(this));
		nurehudaFontRadio.setOnCheckedChangeListener(new QuranFontCheckListener(this));
		usmaniHafsFontRadio.setOnCheckedChangeListener(new UsmaniHafsCheckListener(this));
		quranMajidFontRadio.setOnCheckedChangeListener(new OnlyArabicCheckListener(this));
		arabicTextSizeBar.setOnSeekBarChangeListener(new ArabicSizeSeekListener(this));
		banglaTextSizeBar.setOnSeekBarChangeListener(new BanglaSizeSeekListener(this));
		// A RecyclerView lays out nothing without a layout manager; this one stacks the rule rows
		// vertically.
		tajweedRulesRecycler.setLayoutManager(new LinearLayoutManager(this));
		// Must follow the prefs assignment because loadSettings reads prefs directly, and it comes
		// after the listener setup, so each setChecked or setProgress that changes a control's
		// state also reaches that control's listener.
		loadSettings();
		// light status bar icons
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		findViewById(R.id.toolbar_bg).setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
		rootLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
		// Any failure opening or parsing the asset is swallowed, so tajweedRulesList keeps its
		// earlier value and the screen still opens.
		try {
			// the reciter list ships as a plain JSON list of reciter rows
			tajweedRulesList = new Gson().fromJson(new InputStreamReader(getAssets().open("telawat_kari.json"), "UTF-8"), new ItemListTypeToken().getType());
		} catch (Exception ignored) {
		}
		try {
			// the tajweed rules ship as an encrypted asset holding a JSON list
			InputStream is = getAssets().open("tajweed_ruls.db.enc");
			// AssetReader.readAsset turns the asset stream into the JSON text that Gson parses on
			// the next line.
			String hex = AssetReader.readAsset(is, "tajweed_ruls.db");
			// Each element becomes a string-keyed map; the adapter expects the keys rule_name_bn,
			// description_bn, ayat, example_ar and color in every one.
			ArrayList<HashMap<String, Object>> array = new Gson().fromJson(hex, new ItemListTypeToken().getType());
			// If any step above throws, no adapter is set and the rules list shows nothing.
			tajweedRulesRecycler.setAdapter(new TajweedRulesAdapter(array));
		} catch (Exception ignored) {
		
		}
	}
	
	/**
	 * Binds one row for each rule map from the tajweed rules asset; it keeps the list it is given
	 * and reads it by position on each bind.
	 */
	public final class TajweedRulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		
		public final ArrayList<HashMap<String, Object>> items;
		
		public TajweedRulesAdapter(ArrayList<HashMap<String, Object>> data) {
			this.items = data;
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflating with a null parent drops the layout's root layout params, so full width
			// and wrap-content height are set explicitly on the next line; without them the rows
			// would not fill the list's width.
			View view = getLayoutInflater().inflate(R.layout.tajweed_ruls_item, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new TajweedRuleViewHolder(view);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View root = ((TajweedRuleViewHolder) holder).itemView;
			MaterialCardView colorCard = root.findViewById(R.id.cardview_bg_tajweed_item);
			LinearLayout l2 = root.findViewById(R.id.linear_bg_tajweed_item);
			LinearLayout l3 = root.findViewById(R.id.linear2);
			LinearLayout l4 = root.findViewById(R.id.linear3);
			LinearLayout l5 = root.findViewById(R.id.linear4);
			MaterialCardView tColorCard = root.findViewById(R.id.cardview_color);
			TextView tName = root.findViewById(R.id.textview_title_name);
			ImageView tIcon = root.findViewById(R.id.imageview_icon_music);
			LinearLayout tColorLayout = root.findViewById(R.id.linear_color);
			TextView arabicSample = root.findViewById(R.id.textview_example_ar);
			TextView exampleText = root.findViewById(R.id.textview_info);
			MaterialCardView ayatCard = root.findViewById(R.id.cardview_ayat);
			LinearLayout l6 = root.findViewById(R.id.linear6);
			TextView ayatText = root.findViewById(R.id.textview_ayat);
			// A missing key makes get return null and toString throw, so every rule map must carry
			// all five keys.
			tName.setText(items.get(position).get("rule_name_bn").toString());
			exampleText.setText(items.get(position).get("description_bn").toString());
			ayatText.setText(items.get(position).get("ayat").toString());
			arabicSample.setText(items.get(position).get("example_ar").toString());
			// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
			// IllegalArgumentException otherwise, and no try block here catches it.
			String color = items.get(position).get("color").toString();
			GradientDrawable gd = new GradientDrawable();
			gd.setColor(Color.parseColor(color));
			// A zero corner radius and a zero-width stroke leave a flat rectangle filled with the
			// rule colour.
			gd.setCornerRadius(0);
			gd.setStroke(0, Color.parseColor("#000000"));
			tColorLayout.setBackground(gd);
			tColorLayout.setElevation(0f);
			// The plain ayat text set above stays as a fallback, and it is replaced with the
			// formatted version only if ColoredTextFormatter.instance.colorize succeeds.
			try {
				String text = items.get(position).get("ayat").toString();
                ayatText.setText(ColoredTextFormatter.instance.colorize(text));
			} catch (Exception ignored) {}
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		public final class TajweedRuleViewHolder extends RecyclerView.ViewHolder {
			public TajweedRuleViewHolder(View view) {
				super(view);
			}
		}
	}
}
