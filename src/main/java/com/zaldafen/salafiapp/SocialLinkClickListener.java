/*
 * Opens the tapped row's link with an ACTION_VIEW intent, letting the system pick an app that
 * handles that URI.
 */
package com.zaldafen.salafiapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SocialLinkClickListener implements View.OnClickListener {
    public final int position;
    public final SocialInfoActivity.SocialLinkAdapter adapter;

    public SocialLinkClickListener(SocialInfoActivity.SocialLinkAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Uri.parse does not validate, so any string in "link" is passed on as the intent data.
        intent.setData(Uri.parse(this.adapter.items.get(this.position).get("link").toString()));
        this.adapter.activity.startActivity(intent);
    }
}
