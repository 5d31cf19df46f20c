/*
 * Lists notifications in a RecyclerView, loaded either from the network or from a cached file.
 * loadNotifications requests the list only when online and no NOTIFICATION_LIST file exists,
 * passing NotificationCallback to receive the result. When the file exists, NotificationLoader
 * reads it on a background executor and gets a Handler on the main looper. Otherwise a
 * no-connection message replaces the spinner. NotificationAdapter renders each map's title and
 * text as HTML with tappable links.
 */
package com.zaldafen.salafiapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import unnamed.CloseClickListener;
import unnamed.InsetsPaddingListener;

public class NotificationActivity extends AppCompatActivity {

	public LinearLayout statusBar;
	public LinearLayout bottomNaviBg;

	public LinearLayout bgLayout;

	public ImageView pageIcon;
	public ImageView closeButton;

	public RecyclerView notificationList;
	public LinearLayout loadingLayout;
	public CircularProgressIndicator progressIndicator;
	public TextView loadingText;

	public HttpRequestClient jsonDownloader;
	public NotificationCallback downloadCallback;

	public ArrayList<HashMap<String, Object>> notifications = new ArrayList<>();

	public static final int initialFlag = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.notification);

		bgLayout = findViewById(R.id.linear_bg);
		statusBar = findViewById(R.id.linear_status_bar);
		LinearLayout bgContentLayout = findViewById(R.id.linear_bg_content);
		bottomNaviBg = findViewById(R.id.linear_bottomNavi_bg);
		LinearLayout appBGLayout = findViewById(R.id.linear_appBar);
		pageIcon = findViewById(R.id.imageview_page_icon);
		LinearLayout pageTitleBGLayout = findViewById(R.id.linear_appBar_text_bg);
		closeButton = findViewById(R.id.imageview_btn_close);
		TextView pageTitle = findViewById(R.id.textview_page_title);
		TextView pageSubTitle = findViewById(R.id.textview_page_subtitle);
		LinearLayout bgScrollViews = findViewById(R.id.linear_masala_all_bg);
		notificationList = findViewById(R.id.recyclerview_notification);
		loadingLayout = findViewById(R.id.linear_loading);
		progressIndicator = findViewById(R.id.prgrs);
		loadingText = findViewById(R.id.textview_loading);

		jsonDownloader = new HttpRequestClient(this);

		closeButton.setOnClickListener(new CloseClickListener(this));

		downloadCallback = new NotificationCallback(this);

		// Initialize Firebase
		FirebaseApp.initializeApp(this);

		loadNotifications();
	}

	/**
	 * An inner (non-static) class, so it can use the activity's layout inflater; it keeps the list
	 * it is given by reference rather than copying it.
	 */
	public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

		private final ArrayList<HashMap<String, Object>> items;

		public NotificationAdapter(ArrayList<HashMap<String, Object>> items) {
			this.items = items;
		}

		public final class NotificationViewHolder extends RecyclerView.ViewHolder {
			public NotificationViewHolder(View view) {
				super(view);
			}
		}

		@Override
		public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated without a parent, so the root gets no layout params from XML; the next line
			// gives it full width and content height.
			View view = getLayoutInflater().inflate(R.layout.itemview_masala_question, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new NotificationViewHolder(view);
		}

		@Override
		public void onBindViewHolder(NotificationViewHolder holder, final int position) {
			final View view = holder.itemView;

			final LinearLayout bgRoot = view.findViewById(R.id.linear_bg_root);
			final LinearLayout top = view.findViewById(R.id.linear_top);
			final MaterialCardView cardviewBG = view.findViewById(R.id.cardview_bg);
			final LinearLayout bottom = view.findViewById(R.id.linear_bottom);
			final LinearLayout linearBG = view.findViewById(R.id.linear_bg);
		 	MaterialCardView cardView = view.findViewById(R.id.cardview_icon);
			final TextView question_text = view.findViewById(R.id.textview_question_text);
			final TextView question_serial = view.findViewById(R.id.textview_icon);

			// The icon card of the reused item layout is hidden for notifications.
			cardView.setVisibility(View.GONE);

			// Auto-linking plus LinkMovementMethod makes web addresses, emails and phone numbers
			// in the text tappable.
			question_text.setAutoLinkMask(Linkify.ALL);
			question_text.setMovementMethod(LinkMovementMethod.getInstance());

			// Cleared first because rows are recycled, and the appends below would otherwise add
			// to the previous item's text.
			question_text.setText("");

			// The title is bold with a fixed prefix, two line breaks separate it from the body,
			// and the body is parsed as HTML; a map lacking "title" or "text" throws here.
			question_text.append(Html.fromHtml("<b>" + "\ud83d\udd14 " + items.get(position).get("title").toString() + "</b>"));
			question_text.append(Html.fromHtml("<br>"));
			question_text.append(Html.fromHtml("<br>"));
			question_text.append(Html.fromHtml(items.get(position).get("text").toString()));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	/**
	 * Each call registers the inset listeners again, replacing any set earlier on the same views.
	 */
	public final void loadNotifications() {
		// Handle Status bar
		statusBar.setOnApplyWindowInsetsListener(new InsetsPaddingListener(3));

		bottomNaviBg.setOnApplyWindowInsetsListener(new InsetsPaddingListener(0));

		bgLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener(1));

		pageIcon.setTransitionName("Page Open in Icon");

		// The cached file takes priority over the network: once it exists, the list is read from
		// it even when online.
		File file = new File(getApplicationContext().getFilesDir(), "NOTIFICATION_LIST");

		if (AppUtils.isNetworkConnected(getApplicationContext())
				&& !file
				.exists()) {

			try {
				// The endpoint address is kept Base64-encoded and decoded as UTF-8 before sending.
				String apiEncoded1 = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9ub3RpY2UtYXBpL2dldC1ub3RpY2UucGhw";

				byte[] decodedBytes = android.util.Base64.decode(apiEncoded1, android.util.Base64.DEFAULT);
				String decodedString = new String(decodedBytes, "UTF-8");

				// Notification list API
				jsonDownloader.sendRequest(decodedString, "NOTIFICATION_LIST",
						downloadCallback);

			} catch (Throwable e) {

				Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);

				e.printStackTrace();

			}

		} else {
			if (file.exists()) {
				// Each call creates a new single-thread executor; the Handler bound to the main
				// looper goes to NotificationLoader along with the activity.
				Executor executor = Executors.newSingleThreadExecutor();
				Handler handler = new Handler(Looper.getMainLooper());

				executor.execute(new NotificationLoader(this, handler));
			} else {
				// Offline with no cache, the spinner is hidden and a fixed no-connection message
				// is shown in the loading text.
				progressIndicator.setVisibility(View.GONE);
				loadingText.setText("\ud83d\udedc\ud83d\udeab\n\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09a8\u09c7\u0987");
			}
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only request code 1000 triggers a reload; the grant results are not checked.
		if (requestCode == 1000) {

			loadNotifications();
		}
	}
}
