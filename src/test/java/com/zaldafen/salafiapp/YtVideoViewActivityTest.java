/*
 * Tests the video player screen against the static lists that VideoListActivity keeps. play fills
 * one list and starts the player with the extras the list screen sends. Each test then drives the
 * search-mode dialog, the tool buttons or the web view's client callbacks, and checks what the
 * screen shows or starts.
 */
package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.LibraryTestSupport.click;
import static com.zaldafen.salafiapp.VideoTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class YtVideoViewActivityTest {

    /** Fills one of the list screen's lists with videos 1..n and opens the player as it does. */
    private static YtVideoViewActivity play(ArrayList<HashMap<String, Object>> list, String listType, int n) {
        // The lists are static and survive between tests, so each run starts from an empty list.
        list.clear();
        for (int i = 1; i <= n; i++) {
            // (i - 1) % 3 cycles the topics: 1 is Tafsir, 2 Fiqh, 3 Seerah and 4 Tafsir again, so
            // among 9 videos the Tafsir ones are 1, 4 and 7.
            list.add(new Gson().fromJson(VideoTestSupport.video(i, (i - 1) % 3), new HashMapTypeToken().getType()));
        }
        Intent intent = new Intent().putExtra("yt_id", "vid1").putExtra("title", "Tafsir 1")
                .putExtra("all_video", true).putExtra("list_type", listType);
        return Robolectric.buildActivity(YtVideoViewActivity.class, intent).setup().get();
    }

    @Test
    public void filterNarrowsTheListThePlayerShowsUnderTheChosenMatchMode() throws Exception {
        // allvideoList holds one unrelated video, so the count of 9 below shows that the SEARCH
        // list type makes the player use searchvideoList.
        VideoListActivity.allvideoList.clear();
        VideoListActivity.allvideoList.add(new Gson().fromJson(VideoTestSupport.video(99, 0), new HashMapTypeToken().getType()));
        YtVideoViewActivity player = play(VideoListActivity.searchvideoList, "SEARCH", 9);
        assertEquals(9, player.videoListView.getAdapter().getItemCount());

        player.searchSettingsIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking item 1 of the match-mode dialog must store ANGSHIK under
        // VIDEO_SEARCH_ENGINE_SELECTION in the App Data preferences.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("ANGSHIK", player.getSharedPreferences("App Data", Context.MODE_PRIVATE).getString("VIDEO_SEARCH_ENGINE_SELECTION", ""));

        // The query is upper case while the titles read Tafsir N, so this mode ignores case; it
        // should keep videos 1, 4 and 7.
        player.searchEditText.setText("TAFSIR");
        player.searchButton.performClick();
        await(() -> !player.progressDialog.isShowing());
        assertEquals(3, player.videoListView.getAdapter().getItemCount());
        assertEquals("Tafsir 1", player.videoItems.get(0).get("videoTitle"));

        // A tap on a filtered row scrolls to that row of the filtered list, not of the whole list.
        int[] scrolledTo = {-1};
        // A layout manager that only records the requested position replaces the real one, so no
        // scrolling actually happens.
        player.videoListView.setLayoutManager(new LinearLayoutManager(player) {
            @Override
            public void scrollToPosition(int position) {
                scrolledTo[0] = position;
            }
        });
        click(player.videoListView, 2, R.id.linear_bg);
        // Row 2 of the filtered list is video 7, whereas row 2 of the whole list would be video 3.
        assertTrue(shadowOf(player.webView).getLastLoadedUrl().endsWith("vid7?autoplay=1"));
        assertEquals(2, scrolledTo[0]);
    }

    @Test
    public void toolButtonsOpenYoutubeReportAndSadka() {
        YtVideoViewActivity player = play(VideoListActivity.allvideoList, "HOME", 3);
        player.ytButton.performClick();
        Intent youtube = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertTrue(youtube.getDataString().endsWith("vid1"));
        player.findViewById(R.id.cardview_btn_download).performClick();
        assertEquals(youtube.getDataString(), shadowOf(player).getNextStartedActivity().getDataString());

        player.reportButton.performClick();
        // The started intent carries the report intent under EXTRA_INTENT, the way a chooser wraps
        // it. The report text starts with the title, a newline and then the video id.
        Intent report = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).startsWith("Tafsir 1\nvid1"));
        player.sadkaButton.performClick();
        assertEquals("com.zaldafen.salafiapp.SadkaZariyahActivity", shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageProgressAndLoadErrorShowOverThePlayer() {
        YtVideoViewActivity player = play(VideoListActivity.allvideoList, "HOME", 1);
        WebViewClient client = shadowOf(player.webView).getWebViewClient();
        client.onPageStarted(player.webView, player.embedUrl, null);
        assertEquals(View.VISIBLE, player.webProgressBar.getVisibility());
        client.onPageFinished(player.webView, player.embedUrl);
        assertEquals(View.GONE, player.webProgressBar.getVisibility());

        // Every call on this proxy returns true, so isForMainFrame reports a main-frame failure;
        // the error itself is passed as null.
        WebResourceRequest mainFrame = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> true);
        client.onReceivedError(player.webView, mainFrame, null);
        assertEquals(View.VISIBLE, player.errorLayout.getVisibility());
    }
}
