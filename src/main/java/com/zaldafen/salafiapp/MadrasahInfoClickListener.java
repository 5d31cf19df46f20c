/*
 * Click handler that opens a full-screen dialog with no title for one madrasah. It fills the
 * dialog's text view with labelled sections built from the captured strings, and wires its close,
 * share and copy buttons. Share and copy both take the text the dialog shows and add a source line
 * with the app name.
 */
package com.zaldafen.salafiapp;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class MadrasahInfoClickListener implements View.OnClickListener {
	public final String title;
	public final String info;
	public final String phone;
	public final String infoText;
	public final String website;
	public final String schoolName;
	public final String subtitle;
	public final SalafiMadrasahActivity.MadrasahJelaAdapter holder;

	public MadrasahInfoClickListener(SalafiMadrasahActivity.MadrasahJelaAdapter holder, String title, String info, String subtitle, String phone, String schoolName, String website, String infoText) {
		this.title = title;
		this.info = info;
		this.subtitle = subtitle;
		this.phone = phone;
		this.schoolName = schoolName;
		this.website = website;
		this.infoText = infoText;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = new Dialog(holder.outer);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogview_madrasah_info);
		// getWindow can return null, so the layout and background are set only when a window
		// exists.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
		}
		dialog.setCancelable(true);
		dialog.show();
		MaterialCardView close = dialog.findViewById(R.id.cardview_golbtn_close);
		TextView heading = dialog.findViewById(R.id.textview_title);
		TextView subheading = dialog.findViewById(R.id.textview_sub_title);
		TextView description = dialog.findViewById(R.id.textview_info);
		MaterialButton btnCopy = dialog.findViewById(R.id.materialbutton_copy);
		MaterialButton btnShare = dialog.findViewById(R.id.materialbutton_share);
		heading.setText(title);
		// The view is cleared first because every section after this is appended. Each value goes
		// through Html.fromHtml, so markup in the data is rendered rather than shown as text.
		description.setText("");
		// The address section is always added, even when info is empty. Each section ends with two
		// breaks, which leaves a blank line between sections.
		description.append(Html.fromHtml("<b>মাদ্রাসার ঠিকানা : </b>"));
		description.append(Html.fromHtml(info));
		description.append(Html.fromHtml("<br>"));
		description.append(Html.fromHtml("<br>"));
		// The remaining sections are skipped when their value is null or empty, since
		// TextUtils.isEmpty treats both as empty.
		if (!TextUtils.isEmpty(subtitle)) {
			description.append(Html.fromHtml("<b>গ্রাম : </b>"));
			description.append(Html.fromHtml(subtitle));
			description.append(Html.fromHtml("<br>"));
			description.append(Html.fromHtml("<br>"));
		}
		if (!TextUtils.isEmpty(phone)) {
			description.append(Html.fromHtml("<b>📞📱 মোবাইল নাম্বার সমূহ : </b>"));
			description.append(Html.fromHtml(phone));
			description.append(Html.fromHtml("<br>"));
			description.append(Html.fromHtml("<br>"));
		}
		// schoolName is shown under the heading for teachers' names.
		if (!TextUtils.isEmpty(schoolName)) {
			description.append(Html.fromHtml("<b>শিক্ষকদের নাম : </b>"));
			description.append(Html.fromHtml(schoolName));
			description.append(Html.fromHtml("<br>"));
			description.append(Html.fromHtml("<br>"));
		}
		if (!TextUtils.isEmpty(website)) {
			description.append(Html.fromHtml("<b>🌐 মাদ্রাসার ওয়েবসাইট : </b>"));
			description.append(Html.fromHtml(website));
			description.append(Html.fromHtml("<br>"));
			description.append(Html.fromHtml("<br>"));
		}
		if (!TextUtils.isEmpty(infoText)) {
			description.append(Html.fromHtml("<b>মাদ্রাসার অন্যান্য ইনফরমেশন : </b>"));
			description.append(Html.fromHtml(infoText));
			description.append(Html.fromHtml("<br>"));
			description.append(Html.fromHtml("<br>"));
		}
		close.setOnClickListener(new DialogDismissListener(dialog));
		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View vi) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				// The text is read at click time, so what is shared is what the dialog shows, as
				// plain text without the bold markup.
				String desc = description.getText().toString();
				desc = desc + "\n" + "সোর্স: " + holder.outer.getString(R.string.app_name) + " অ্যাপ";
				intent.putExtra(Intent.EXTRA_TEXT, desc);
				intent.setType("text/plain");
				// createChooser makes the system show an app picker each time instead of using a
				// default share target.
				Intent chooser = Intent.createChooser(intent, "মাদ্রাসার ইনফরমেশন শেয়ার করুন");
				holder.outer.startActivity(chooser);
			}
		});
		btnCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View vir) {
				String desc = description.getText().toString();
				desc = desc + "\n" + "সোর্স: " + holder.outer.getString(R.string.app_name) + " অ্যাপ";
				// The same text as the share action, source line included, is put on the system
				// clipboard as a plain-text clip.
				ClipboardManager manager = (ClipboardManager) holder.outer.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clipData = ClipData.newPlainText("clipboard", desc);
				manager.setPrimaryClip(clipData);
			}
		});
	}
}
