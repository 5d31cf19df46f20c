/*
 * Makes the clicked video row the current video in the activity: it stores the row's video id and
 * title, sets allVideo, shows the title, loads an embed URL into the web view, refreshes the list
 * adapter and scrolls the list to the current video. The values used come from the constructor, so
 * a rebound row needs a new listener.
 */
package com.zaldafen.salafiapp;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;

public final class YtVideoClickListener implements View.OnClickListener {

  public final int position;
  public final String videoId;
  public final String title;
  public final YtVideoViewActivity.VideoListAdapter holder;


  public YtVideoClickListener(YtVideoViewActivity.VideoListAdapter videoListAdapter, int itemPos, String videoId, String title, String profilePicImage, String videoPicImage) {
    position = itemPos;
    this.videoId = videoId;
    this.title = title;
    holder = videoListAdapter;
  }

  @Override
  public final void onClick(View view) {
    final YtVideoViewActivity vvac = holder.activity;
    String youtubeVideoId = videoId;
    String title = this.title;
    ArrayList<HashMap<String, Object>> tempVideoList = holder.items;
    int clickPosition = position;
    tempVideoList.get(clickPosition).get("channelName").toString();
    tempVideoList.get(clickPosition).get("channelimageLink").toString();
    try {
      vvac.ytVideoId = youtubeVideoId;
      vvac.title = title;
      vvac.allVideo = true;
      vvac.titleView.setText(title);

      String urlPrefix;
      // A fixed Base64 string is decoded at runtime into the URL prefix; embedUrl is that prefix,
      // the video id and "?autoplay=1", e.g. id "abc" gives prefix + "abc?autoplay=1".
      urlPrefix = AppUtils.decodeBase64("aHR0cHM6Ly93d3cuc2FsYWZpLm11YXpiaW5pbXJhbi50b3AvZW1iZWQtcGxheWVyLw==");
      vvac.embedUrl = urlPrefix.concat(vvac.ytVideoId.concat("?autoplay=1"));
      vvac.webView.loadUrl(vvac.embedUrl);
      // The null check lets a click before any adapter is attached still load the video;
      // notifyDataSetChanged rebinds the visible rows.
      if (vvac.videoListView.getAdapter() != null) {
          vvac.videoListView.getAdapter().notifyDataSetChanged();
      }
      vvac.scrollToCurrentVideo();
    } catch (final Throwable e) {
      Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
      e.printStackTrace();
    }
  }
}
