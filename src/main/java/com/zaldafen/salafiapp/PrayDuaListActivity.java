/*
 * Shows duas in three levels, each in its own RecyclerView: a four-column grid of categories, a
 * numbered list of dua names, and a list of full dua texts. The code shown here keeps one of these
 * lists visible at a time. onCreate binds the views and attaches listeners, each given this
 * activity. initializeLogic then parses a bundled asset into data and the categories, duaNames and
 * duaDetails lists, and builds the category adapter. The row click listeners are given the
 * adapters and positions, and the inSubCategory and inDuaView flags let onBackPressed step back
 * one level per press. Saved notices tagged for this screen open as dialogs and are rotated by a
 * task on the shared Timer, which onDestroy cancels.
 */
package com.zaldafen.salafiapp;

import android.graphics.Color;
import android.os.Bundle;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.AppUtils;
import unnamed.AssetReader;
import unnamed.CloseClickListener;
import unnamed.CopyClickListener;
import unnamed.FileUtils;
import unnamed.InsetsPaddingListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.NoticeLinkClickListener;
import unnamed.PageIconClickListener;
import unnamed.ShareClickListener;
import unnamed.ShareOnClickListener;
import unnamed.SupportClickListener;

public class PrayDuaListActivity extends AppCompatActivity {
	
	/**
	 * Starting slider position; slideStart resets sliderIndex to it before each new rotation.
	 */
	public static final int INITIAL_INDEX;
	
	static {
		INITIAL_INDEX = 0;
	}
	
	/**
	 * One timer shared by every slider task of this screen; once onDestroy cancels it, nothing
	 * more can be scheduled on it.
	 */
	public final Timer _timer = new Timer();
	
	public LinearLayout background;
	public LinearLayout statusBar;
	private LinearLayout linear5;
	public LinearLayout topMenu;
	private LinearLayout monthSelect;
	public ImageView pageIcon;
	private LinearLayout linear6;
	public ImageView closeButton;
	public TextView pageTitle;
	public TextView pageSubtitle;
	public LinearLayout sliderLayout;
	public LinearLayout searchLayout;
	public LinearLayout duaViewOptions;
	public RecyclerView categoryRecycler;
	public RecyclerView subCategoryRecycler;
	public RecyclerView duaRecycler;
	private MaterialCardView cardview28;
	private LinearLayout linear7;
	public EditText searchEdit;
	public MaterialCardView reportCard;
	public ImageView copyButton;
	public ImageView shareButton;
	private LinearLayout buttonBacground;
	private ImageView buttonIcon;
	private TextView buttonText;
	
	private MaterialCardView sliderCard;
	public LinearLayout sliderBackground;
	public TextView sliderText;
	private MaterialCardView searchCard;
	private LinearLayout searchBg;
	private ImageView icon;
	
	/**
	 * Notice entries from the saved slider list whose kothay value is DUA, appended in file order
	 * by initializeLogic; when it stays empty the slider strip is hidden.
	 */
	public final ArrayList<HashMap<String, Object>> sliderItems = new ArrayList<>();
	
	
	/**
	 * Every entry read from the LOOPING_SLIDER file, before filtering by screen.
	 */
	public ArrayList<HashMap<String, Object>> slider_list = new ArrayList<>();
	
	// Parsed dua data and the lists taken from it
	public Map<String, Object> data = new HashMap<>();
	/**
	 * When set, onBackPressed's second branch returns to the category grid and clears it.
	 */
	public boolean inSubCategory = false;
	public boolean inDuaView = false; // Track whether we're in dua view
	
	/**
	 * Rows of the asset's category array; the same list object is handed to CategoryAdapter, whose
	 * name field picks each row's icon.
	 */
	public ArrayList<Map<String, Object>> categories = new ArrayList<>();
	/**
	 * Assigned whole from the asset's duanames and duadetails arrays by initializeLogic.
	 */
	public ArrayList<Map<String, Object>> duaNames = new ArrayList<>();
	public final ArrayList<Map<String, Object>> selectedItems = new ArrayList<>();
	public ArrayList<Map<String, Object>> duaDetails = new ArrayList<>();
	/**
	 * Duas currently open; buildShareText reads every entry, so each needs the top, arabic,
	 * transliteration, translations and reference keys.
	 */
	public final ArrayList<Map<String, Object>> currentDuaItems = new ArrayList<>();
	public final ArrayList<Map<String, Object>> spareItems = new ArrayList<>();
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// initialize looks views up in this layout, so it must follow setContentView and come
		// before initializeLogic, which uses the fields it fills.
		setContentView(R.layout.pray_dua_list);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling first stops the rotation task from firing against a screen that is being torn
		// down.
		_timer.cancel();
		super.onDestroy();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		background = findViewById(R.id.linear_bg);
		statusBar = findViewById(R.id.linear_status_bar);
		linear5 = findViewById(R.id.linear_bg_content);
		topMenu = findViewById(R.id.linear_bottomNavi_bg);
		monthSelect = findViewById(R.id.linear_appBar);
		pageIcon = findViewById(R.id.imageview_page_icon);
		linear6 = findViewById(R.id.linear_appBar_text_bg);
		closeButton = findViewById(R.id.imageview_btn_close);
		pageTitle = findViewById(R.id.textview_page_title);
		pageSubtitle = findViewById(R.id.textview_page_subtitle);
		sliderLayout = findViewById(R.id.linear_slider);
		searchLayout = findViewById(R.id.linear_search);
		duaViewOptions = findViewById(R.id.linear_dua_view_options);
		categoryRecycler = findViewById(R.id.recyclerview_category);
		subCategoryRecycler = findViewById(R.id.recyclerview_sub_category);
		duaRecycler = findViewById(R.id.recyclerview_dua_view);
		cardview28 = findViewById(R.id.cardview_btn_support);
		linear7 = findViewById(R.id.linear1);
		buttonBacground = findViewById(R.id.btn_bg_report);
		
		
		sliderCard = findViewById(R.id.cardview_slider);
		sliderBackground = findViewById(R.id.linear_slider_bg);
		sliderText = findViewById(R.id.textview_slider);
		searchCard = findViewById(R.id.cardview_search);
		searchBg = findViewById(R.id.linear_search_bg);
		icon = findViewById(R.id.imageview_search);
		searchEdit = findViewById(R.id.edittext_search);
		reportCard = findViewById(R.id.cardview_btn_report);
		buttonIcon = findViewById(R.id.imageview_btn_report);
		copyButton = findViewById(R.id.imageview_copy);
		shareButton = findViewById(R.id.imageview_share);
		buttonText = findViewById(R.id.textview_btn_report);
		cardview28.setOnClickListener(new SupportClickListener(this));
		pageIcon.setOnClickListener(new PageIconClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		// The watcher is told about every edit of the search box.
		searchEdit.addTextChangedListener(new PrayDuaSearchWatcher(this));
		reportCard.setOnClickListener(new ShareOnClickListener(this));
		copyButton.setOnClickListener(new CopyClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}
	
	private void initializeLogic() {
		// The status bar strip, top menu and root each get an insets listener with its own mode
		// value.
		statusBar.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));
		topMenu.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));
		background.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));
		pageIcon.setTransitionName("Page Open in Icon");
		
		// Categories use a four-column grid; the other two levels are vertical lists.
		categoryRecycler.setLayoutManager(new GridLayoutManager(this, 4));
		subCategoryRecycler.setLayoutManager(new LinearLayoutManager(this));
		duaRecycler.setLayoutManager(new LinearLayoutManager(this));
		
		try {
			// Both the asset file name and the name passed to AssetReader are stored
			// Base64-encoded and decoded as UTF-8 here; AssetReader's result is the JSON text Gson
			// parses.
			InputStream input = getAssets().open(new String(Base64.decode("cHJheV9kdWEuZGIuZW5j", Base64.DEFAULT), "UTF-8"));
			Gson gson = new Gson();
			// The casts below hold only if arrays come back as ArrayList, which is what Gson
			// builds for arrays read into Object values.
			data = gson.fromJson(AssetReader.readAsset(input, new String(Base64.decode("ZHVhX2FsbF9ibi5qc29u", Base64.DEFAULT), "UTF-8")), new StringObjectMapTypeToken().getType());
			
			// Parse categories
			categories = (ArrayList<Map<String, Object>>) data.get("category");
			duaNames = (ArrayList<Map<String, Object>>) data.get("duanames");
			duaDetails = (ArrayList<Map<String, Object>>) data.get("duadetails");
			
			// Initialize category adapter
			CategoryAdapter categoryAdapter = new CategoryAdapter(categories);
			categoryRecycler.setAdapter(categoryAdapter);
			
			// Only the category grid shows at start, and these calls run only if reading and
			// parsing succeeded.
			categoryRecycler.setVisibility(View.VISIBLE);
			subCategoryRecycler.setVisibility(View.GONE);
			duaRecycler.setVisibility(View.GONE);
			
		} catch (Throwable unused) {
			// A failure in reading or parsing is only logged, so the screen still opens but the
			// grid may have no adapter.
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unused);
			unused.printStackTrace();
		}
		
		
		
		try {
			// Notices come from a file in app-private storage; when it is absent, the slider strip
			// keeps the visibility set in the layout.
			File prayerFile = new File(getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
			if (prayerFile.exists()) {
				String content = FileUtils.readFile(prayerFile.getAbsolutePath());
				Gson gson2 = new Gson();
				// An empty file parses to null, so size() throws and the outer catch ends slider
				// setup.
				slider_list = gson2.fromJson(content, new HashMapListTypeToken().getType());
				for (int index = 0; index < slider_list.size(); index++) {
					// An entry without a kothay key throws here, outside the inner try, so the
					// outer catch stops the whole loop before the slider is shown or hidden.
					if (slider_list.get(index).get("kothay").toString().equals("DUA")) {
						sliderItems.add(slider_list.get(index));
						// Each tagged entry with non-empty mNoticeText opens its own dialog, so
						// two such entries stack two dialogs; a missing notice key only skips this
						// entry's dialog.
						try {
							String title = slider_list.get(index).get("mNoticeTitle").toString();
							String text = slider_list.get(index).get("mNoticeText").toString();
							String link = slider_list.get(index).get("mNoticeLink").toString();
							if (!text.isEmpty()) {
								// A blank title falls back to a fixed heading.
								if (title.isEmpty()) {
									title = "নোটিশ";
								}
								MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(this, 0);
								b.setTitle(title);
								b.setMessage(text);
								// Without a link the dialog has one dismiss button; with a link
								// the positive button goes to NoticeLinkClickListener and a
								// negative button dismisses.
								if (link.isEmpty()) {
									b.setPositiveButton("ওকে", new NoOpDialogListener());
								}
								else {
									// mNoticeButton is read only when there is a link, and a blank
									// value gets a default label.
									String actionText = slider_list.get(index).get("mNoticeButton").toString();
									if (actionText.isEmpty()) {
										actionText = "প্রবেশ";
									}
									b.setPositiveButton(actionText, new NoticeLinkClickListener(this, link));
									b.setNegativeButton("বাতিল", new NoOpDialogListener());
								}
								b.create().show();
							}
						} catch (Throwable unused) {
							Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unused);
							unused.printStackTrace();
						}
					}
				}
				// With no tagged entries, the slider background and text color are reset and the
				// strip hidden; otherwise the strip is shown and rotation starts.
				if (sliderItems.size() == 0) {
					sliderBackground.setBackgroundResource(0);
					sliderText.setTextColor(Color.BLACK);
					sliderLayout.setVisibility(View.GONE);
				}
				else {
					sliderLayout.setVisibility(View.VISIBLE);
					
					slideStart();
				}
			}
		} catch (Throwable unused) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unused);
			unused.printStackTrace();
		}
	}
	
	/**
	 * inDuaView is checked before inSubCategory, so when both are set, one press leaves only the
	 * dua view and a second press is needed to reach the grid.
	 */
	@Override
	public void onBackPressed() {
		// Handle hierarchical navigation: dua view -> subcategory -> main categories -> close
		if (inDuaView) {
			// Go back from dua view to subcategory
			categoryRecycler.setVisibility(View.GONE);
			subCategoryRecycler.setVisibility(View.VISIBLE);
			duaRecycler.setVisibility(View.GONE);
			// inSubCategory is left as it was, so if it is set the next press takes the second
			// branch.
			inDuaView = false;
			
			// Update UI for subcategory view
			pageSubtitle.setText("ক্যাটাগরি সিলেক্ট করুন");
			searchLayout.setVisibility(View.VISIBLE);
			// Hide the list side quick-options when returning to subcategory view
			duaViewOptions.setVisibility(View.GONE);
			// A back arrow stands in for the page icon below the top level; the second branch
			// restores the prayer image.
			pageIcon.setImageResource(R.drawable.icon_arrow_back_round);
		}
		else if (inSubCategory) {
			// Go back from subcategory to main categories
			categoryRecycler.setVisibility(View.VISIBLE);
			subCategoryRecycler.setVisibility(View.GONE);
			duaRecycler.setVisibility(View.GONE);
			inSubCategory = false;
			
			// Update UI for main category view
			searchLayout.setVisibility(View.GONE);
			pageTitle.setText("দো'আ");
			pageSubtitle.setText("ক্যাটাগরি সিলেক্ট করুন");
			duaViewOptions.setVisibility(View.GONE);
			pageIcon.setImageResource(R.drawable.img_prayer);
		}
		else {
			// Close this screen
			finishAfterTransition();
		}
	}
	
	// Recycler Categories Adapter
	public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
		/**
		 * Same list object that was passed in; the adapter keeps no copy.
		 */
		public final ArrayList<Map<String, Object>> items;
		/**
		 * The enclosing screen, reachable by code that holds only the adapter.
		 */
		public final PrayDuaListActivity activity = PrayDuaListActivity.this;
		
		public CategoryAdapter(ArrayList<Map<String, Object>> items) {
			this.items = items;
		}
		
		@Override
		public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflating with a null parent drops the item root's XML layout params, so full-width,
			// wrap-height params are set by hand.
			View v = getLayoutInflater().inflate(R.layout.itemview_list_image_text, null);
			v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new CategoryViewHolder(v);
		}
		
		@Override
		public void onBindViewHolder(CategoryViewHolder holder, int position) {
			View view = holder.itemView;
			LinearLayout linear4 = view.findViewById(R.id.linear4);
			LinearLayout linear1 = view.findViewById(R.id.linear1);
			LinearLayout linear3 = view.findViewById(R.id.linear3);
			LinearLayout linear_bg = view.findViewById(R.id.linear_bg);
			LinearLayout linear2 = view.findViewById(R.id.linear2);
			MaterialCardView cardview_img = view.findViewById(R.id.cardview_img);
			TextView textview_title = view.findViewById(R.id.textview_title);
			ConstraintLayout layout_ratio_bg_img = view.findViewById(R.id.layout_ratio_bg_img);
			ImageView image_ratio_img = view.findViewById(R.id.image_ratio_img);
			// Each category needs a name value; toString on a missing one throws before the row is
			// set up.
			textview_title.setText(items.get(position).get("name").toString());
			
			// Taps on the row background go to CardViewClickDelegate along with the image card,
			// while the card itself carries the category listener with this row's position.
			linear_bg.setOnClickListener(new CardViewClickDelegate(cardview_img));
			cardview_img.setOnClickListener(new PrayDuaCategoryClickListener(this, position));
			try {
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image_ratio_img.getLayoutParams();
				layoutParams.dimensionRatio = "1:1"; // Set aspect ratio (1:1 for square)
				image_ratio_img.setLayoutParams(layoutParams);
				// 16 dp of padding on every side, converted to pixels and rounded, insets the icon
				// inside its square.
				image_ratio_img.setPadding(
						Math.round(AppUtils.dpToPx(getApplicationContext(), 16)), 
						Math.round(AppUtils.dpToPx(getApplicationContext(), 16)),
						Math.round(AppUtils.dpToPx(getApplicationContext(), 16)), 
						Math.round(AppUtils.dpToPx(getApplicationContext(), 16)));
				
			} catch (Throwable unused) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unused);
				unused.printStackTrace();
			}
			try {
				// The icon is chosen from the displayed name; putting default first changes
				// nothing, since Java tries every label before default, so any name not listed
				// gets the prayer image.
				switch (textview_title.getText().toString()) {
					default:
						image_ratio_img.setImageResource(R.drawable.img_prayer);
						break;
					case "\u09b8\u09be\u09b2\u09be\u09a4":
						image_ratio_img.setImageResource(R.drawable.ic_logo_prayer);
						break;
					case "\u0996\u09be\u09a6\u09cd\u09af \u0993 \u09aa\u09be\u09a8\u09c0\u09af\u09bc":
						image_ratio_img.setImageResource(R.drawable.ic_food_icon);
						break;
					case "\u09b0\u09c1\u0995\u0987\u09df\u09be\u09b9":
						image_ratio_img.setImageResource(R.drawable.ic_ruqyah);
						break;
					case "\u09aa\u09ac\u09bf\u09a4\u09cd\u09b0\u09a4\u09be":
						image_ratio_img.setImageResource(R.drawable.ic_washing);
						break;
					case "\u09b0\u09be\u09ae\u09be\u09a6\u09be\u09a8 - \u09b8\u09bf\u09af\u09bc\u09be\u09ae":
						image_ratio_img.setImageResource(R.drawable.iftar);
						break;
					case "\u09b8\u0995\u09be\u09b2 - \u09b8\u09a8\u09cd\u09a7\u09cd\u09af\u09be":
						image_ratio_img.setImageResource(R.drawable.ic_day_night);
						break;
					case "\u0998\u09c1\u09ae":
						image_ratio_img.setImageResource(R.drawable.sleeping_time);
						break;
					case "\u09b8\u09ab\u09b0":
						image_ratio_img.setImageResource(R.drawable.ic_car);
						break;
					case "\u09aa\u09b0\u09bf\u09ac\u09be\u09b0":
						image_ratio_img.setImageResource(R.drawable.ic_family);
						break;
					case "\u09b6\u09c1\u0995\u09b0\u09bf\u09af\u09bc\u09be - \u0985\u09a8\u09c1\u09a4\u09be\u09aa":
						image_ratio_img.setImageResource(R.drawable.ic_love);
						break;
					case "\u0986\u09b6\u09cd\u09b0\u09df \u09aa\u09cd\u09b0\u09be\u09b0\u09cd\u09a5\u09a8\u09be":
						image_ratio_img.setImageResource(R.drawable.ic_security_shield);
						break;
					case "\u09b8\u09be\u09ae\u09be\u099c\u09bf\u0995":
						image_ratio_img.setImageResource(R.drawable.ic_socials);
						break;
					case "\u0995\u09be\u09aa\u09dc \u09aa\u09b0\u09bf\u09a7\u09be\u09a8":
						image_ratio_img.setImageResource(R.drawable.ic_kurta);
						break;
					case "\u09b8\u09ae\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf - \u09b0\u09bf\u099c\u09bf\u0995":
						image_ratio_img.setImageResource(R.drawable.ic_house);
						break;
					case "\u0985\u09b8\u09c1\u09b8\u09cd\u09a5\u09a4\u09be - \u09ae\u09c3\u09a4\u09cd\u09af\u09c1":
						image_ratio_img.setImageResource(R.drawable.ic_medicine);
						break;
					case "\u09b9\u099c\u09cd\u099c - \u0989\u09ae\u09b0\u09be":
						image_ratio_img.setImageResource(R.drawable.ic_new_kaaba);
						break;
					case "\u0995\u09c1\u09b0\u0986\u09a8\u09c7\u09b0 \u09a6\u09cb\u09df\u09be":
						image_ratio_img.setImageResource(R.drawable.image_quran_image);
						break;
					case "\u09aa\u09cd\u09b0\u0995\u09c3\u09a4\u09bf":
						image_ratio_img.setImageResource(R.drawable.ic_nature_landscape);
						break;
				}
			} catch (Throwable unused) {
				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unused);
				unused.printStackTrace();
			}
		}
		
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		
		
		public class CategoryViewHolder extends RecyclerView.ViewHolder {
			public CategoryViewHolder(View v) {
				super(v);
				
			}
		}
	}
	

	
	/**
	 * Lists dua names with a running number and a footer after the last row; each row's card hands
	 * this adapter and the position to PrayDuaItemClickListener.
	 */
	public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

	    public final ArrayList<Map<String, Object>> items;
	    public final PrayDuaListActivity activity = PrayDuaListActivity.this;

	    public QuestionAdapter(ArrayList<Map<String, Object>> items) {
	        this.items = items;
	    }

	    @Override
	    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        View v = getLayoutInflater().inflate(R.layout.itemview_masala_question, null);
	        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        return new QuestionViewHolder(v);
	    }

	    @Override
	    public void onBindViewHolder(QuestionViewHolder holder, int position) {
	        View view = holder.itemView;

	        LinearLayout linear_bg_root = view.findViewById(R.id.linear_bg_root);
	        LinearLayout linear_top = view.findViewById(R.id.linear_top);
	        MaterialCardView cardview_bg = view.findViewById(R.id.cardview_bg);
	        LinearLayout linear_bottom = view.findViewById(R.id.linear_bottom);

	        LinearLayout linear_bg = view.findViewById(R.id.linear_bg);
	        MaterialCardView cardview_icon = view.findViewById(R.id.cardview_icon);

	        TextView textview_question_text = view.findViewById(R.id.textview_question_text);
	        TextView textview_icon = view.findViewById(R.id.textview_icon);

	        // Each item needs a duaname value; toString on a missing one throws.
	        String title = items.get(position).get("duaname").toString();
	        textview_question_text.setText(title);

	        // Show 1-based numbering
	        double number = position + 1;
	        // The cast to long drops the fraction, so position 0 shows 1 rather than 1.0.
	        textview_icon.setText(String.valueOf((long) number));

	        // Both branches set visibility because recycled rows keep their earlier state; with
	        // five items only position 4 shows the footer.
	        if (position == items.size() - 1) {
	            linear_bottom.setVisibility(View.VISIBLE);
	        } else {
	            linear_bottom.setVisibility(View.GONE);
	        }

	        cardview_bg.setOnClickListener(new PrayDuaItemClickListener(this, position));
	    }

	    @Override
	    public int getItemCount() {
	        return items.size();
	    }

	    public class QuestionViewHolder extends RecyclerView.ViewHolder {
	        public QuestionViewHolder(View v) {
	            super(v);
	        }
	    }
	}

	/**
	 * Renders full dua entries, hiding each of the five text fields that is empty, so an entry
	 * with only arabic and reference shows just those two.
	 */
	public class DuaAdapter extends RecyclerView.Adapter<DuaAdapter.DuaViewHolder> {

	    public final ArrayList<Map<String, Object>> items;

	    public DuaAdapter(ArrayList<Map<String, Object>> items) {
	        this.items = items;
	    }

	    @Override
	    public DuaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        View v = getLayoutInflater().inflate(R.layout.listview_item_dua_view, null);
	        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        return new DuaViewHolder(v);
	    }

	    @Override
	    public void onBindViewHolder(DuaViewHolder holder, int position) {
	        View view = holder.itemView;

	        LinearLayout bg = view.findViewById(R.id.linear_bg);
	        LinearLayout toolsBoks = view.findViewById(R.id.linear_tools_boks);
	        LinearLayout arabic_wrapper = view.findViewById(R.id.linear6);
	        LinearLayout proten_wrapper = view.findViewById(R.id.linear8);
	        LinearLayout translit_wrapper = view.findViewById(R.id.linear7);
	        LinearLayout bengali_wrapper = view.findViewById(R.id.linear9);

	        LinearLayout liner1 = view.findViewById(R.id.linear1);
	        LinearLayout liner10 = view.findViewById(R.id.linear10);
	        LinearLayout liner11 = view.findViewById(R.id.linear11);
	        TextView textview_reference = view.findViewById(R.id.textview_reference);

	        TextView textview_title = view.findViewById(R.id.textview_title); // top
	        TextView textview_arbi_text = view.findViewById(R.id.textview_arbi_text); // arabic
	        MaterialCardView cardview_image = view.findViewById(R.id.cardview3);
	        TextView textview_uccharon = view.findViewById(R.id.textview_uccharon); // transliteration
	        MaterialCardView imageview_to_card = view.findViewById(R.id.cardview4);
	        TextView textview_bengali = view.findViewById(R.id.textview_bengali);

	        // Every key read here must exist, since toString on a missing one throws; only an
	        // empty string hides a field. Both branches set visibility so a recycled row does not
	        // keep another dua's shown or hidden state.
	        if (TextUtils.isEmpty(items.get(position).get("top").toString())) {
	            textview_title.setVisibility(View.GONE);
	        } else {
	            textview_title.setText(items.get(position).get("top").toString());
	            textview_title.setVisibility(View.VISIBLE);
	        }
	        if (TextUtils.isEmpty(items.get(position).get("transliteration").toString())) {
	            textview_uccharon.setVisibility(View.GONE);
	        } else {
	            textview_uccharon.setText(items.get(position).get("transliteration").toString());
	            textview_uccharon.setVisibility(View.VISIBLE);
	        }
	        if (TextUtils.isEmpty(items.get(position).get("arabic").toString())) {
	            textview_arbi_text.setVisibility(View.GONE);
	        } else {
	            textview_arbi_text.setText(items.get(position).get("arabic").toString());
	            textview_arbi_text.setVisibility(View.VISIBLE);
	        }
	        if (TextUtils.isEmpty(items.get(position).get("translations").toString())) {
	            textview_bengali.setVisibility(View.GONE);
	        } else {
	            textview_bengali.setText(items.get(position).get("translations").toString());
	            textview_bengali.setVisibility(View.VISIBLE);
	        }
			if (TextUtils.isEmpty(items.get(position).get("reference").toString())) {
				textview_reference.setVisibility(View.GONE);
			}
			else {
				textview_reference.setText(items.get(position).get("reference").toString());
				textview_reference.setVisibility(View.VISIBLE);
			}
	    }

	    @Override
	    public int getItemCount() {
	        return items.size();
	    }

	    public class DuaViewHolder extends RecyclerView.ViewHolder {
	        public DuaViewHolder(View v) {
	            super(v);
	        }
	    }
	}


	
	/**
	 * Restarts rotation from the first notice; a fresh task is made because a TimerTask cannot be
	 * scheduled twice.
	 */
	private void slideStart() {
		sliderIndex = INITIAL_INDEX;
		try {
			// On the first call sliderTask is still null, so this throws and the exception is just
			// logged.
			sliderTask.cancel();
		} catch (Throwable unused) {
			Log.e("NO_EXCEPTION_ERROR", "Unexpected error", unused);
			unused.printStackTrace();
		}
		sliderTask = new NoticeRotationTask2(this);
		// Runs at once and then every 5000 ms on the Timer's own thread, at a fixed rate that
		// catches up when runs are delayed.
		_timer.scheduleAtFixedRate(sliderTask, 0, 5000);
	}
	
	/**
	 * Current slider position, reset by each slideStart.
	 */
	public int sliderIndex = 0;
	
	/**
	 * Last scheduled rotation task, kept so slideStart can cancel it before scheduling another.
	 */
	public NoticeRotationTask2 sliderTask;

	// Page subtitle followed by every non-empty field of the open duas and a source line
	public String buildShareText() {
	    // Starts from the visible subtitle; each non-empty field of each open dua follows after a
	    // blank line, in the order top, arabic, transliteration, translations, reference. For
	    // subtitle S and one dua holding only arabic A, the text is S, blank line, A, blank line,
	    // then the source line.
	    String title = pageSubtitle.getText().toString();
	    StringBuilder b = new StringBuilder(title);
	    for (int i = 0; i < currentDuaItems.size(); i++) {
	        if (!TextUtils.isEmpty(currentDuaItems.get(i).get("top").toString())) {
	            b.append("\n\n").append(currentDuaItems.get(i).get("top").toString());
	        }
	        if (!TextUtils.isEmpty(currentDuaItems.get(i).get("arabic").toString())) {
	            b.append("\n\n").append(currentDuaItems.get(i).get("arabic").toString());
	        }
	        if (!TextUtils.isEmpty(currentDuaItems.get(i).get("transliteration").toString())) {
	            b.append("\n\n").append(currentDuaItems.get(i).get("transliteration").toString());
	        }
	        if (!TextUtils.isEmpty(currentDuaItems.get(i).get("translations").toString())) {
	            b.append("\n\n").append(currentDuaItems.get(i).get("translations").toString());
	        }
	        if (!TextUtils.isEmpty(currentDuaItems.get(i).get("reference").toString())) {
	            b.append("\n\n").append(currentDuaItems.get(i).get("reference").toString());
	        }
	    }
	    // The source line names the app from the app_name string and always ends the text, even
	    // when no duas are open.
	    b.append("\n\n").append("সোর্স: ").append(getString(R.string.app_name)).append(" অ্যাপ");
	    return b.toString();
	}

}
