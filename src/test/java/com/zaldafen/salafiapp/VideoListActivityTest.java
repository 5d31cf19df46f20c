package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.LibraryTestSupport.click;
import static com.zaldafen.salafiapp.LibraryTestSupport.offline;
import static com.zaldafen.salafiapp.LibraryTestSupport.online;
import static com.zaldafen.salafiapp.VideoTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * Set by open on each test; tearDown calls stop on it, which relies on every test calling
     * open.
     */
    private BackendStandIn backend;
    /**
     * The path part of the screen's base URL. Tests append endpoint names such as
     * "search_videos.php" to it to override a reply.
     */
    private String basePath;

    /** Starts the stand-in at the path the screen's own base URL decodes to, then the screen. */
    private VideoListActivity open() throws Exception {
        // buildActivity creates the activity instance without running onCreate, so baseUrl can be
        // read before any request is made.
        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class);
        basePath = new URL(controller.get().baseUrl).getPath();
        backend = VideoTestSupport.startBackend(basePath);
        return controller.setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("salafi.backend");
    }

    /**
     * Keeps list order, so two results are equal only when they hold the same videos in the same
     * order.
     */
    private static List<Object> ids(ArrayList<HashMap<String, Object>> rows) {
        List<Object> ids = new ArrayList<>();
        for (HashMap<String, Object> row : rows) ids.add(row.get("videoID"));
        return ids;
    }

    /**
     * Reads the private mListener field by reflection and calls onRefresh, the callback a pull
     * gesture triggers.
     */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void feedPagesAsTheListScrollsUntilAnEmptyPageAndARefreshReshuffles() throws Exception {
        VideoListActivity activity = open();
        // The first page holds 20 videos.
        await(() -> activity.allvideoAdapter.getItemCount() == 20);
        assertEquals(View.VISIBLE, activity.allvideo_list.getVisibility());
        List<Object> firstOrder = ids(VideoListActivity.allvideoList);

        // Scrolling far past the end requests the next page: 20 grows to 40, then to 45 when a
        // page brings only 5. The wait for isLoading to turn false keeps the next scroll from
        // landing during a load.
        for (int expected : new int[]{40, 45}) {
            activity.allvideo_list.scrollBy(0, 1000000);
            await(() -> VideoListActivity.allvideoList.size() == expected && !activity.isLoading);
        }
        // All 45 ids are distinct, so no page repeated another page's videos.
        assertEquals(45, new HashSet<>(ids(VideoListActivity.allvideoList)).size());
        // A small scroll up and then down fires the scroll listener again. The following empty
        // page sets isLastPage and leaves the size at 45.
        activity.allvideo_list.scrollBy(0, -10);
        activity.allvideo_list.scrollBy(0, 1000000);
        await(() -> activity.isLastPage);
        assertEquals(45, VideoListActivity.allvideoList.size());

        // A refresh goes back to 20 videos in a new order and clears isLastPage; comparing with
        // firstOrder shows the order changed.
        pull(activity.swipe_refresh_all_video);
        await(() -> VideoListActivity.allvideoList.size() == 20 && !activity.isLoading);
        assertNotEquals(firstOrder, ids(VideoListActivity.allvideoList));
        assertFalse(activity.isLastPage);
    }

    @Test
    public void withoutNetworkTheFeedShowsItsNoInternetViewAndItsRetryLoads() throws Exception {
        // The network is off before open, so the very first load sees no connection.
        offline(RuntimeEnvironment.getApplication());
        VideoListActivity activity = open();
        LinearLayout noInternet = activity.layout_no_internet_all_video;
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        // Child 1 of the no-internet layout is its message text.
        assertEquals("ইন্টারনেট সংযোগ কাজ হচ্ছে না!", ((TextView) noInternet.getChildAt(1)).getText().toString());

        // Once back online, retry loads the first page and hides the no-internet view.
        online(RuntimeEnvironment.getApplication());
        activity.btn_retry_internet_all_video.performClick();
        await(() -> activity.allvideoAdapter.getItemCount() == 20);
        assertEquals(View.GONE, noInternet.getVisibility());
    }

    @Test
    public void searchShowsOnlyMatchingTitlesAndBackReturnsHome() throws Exception {
        VideoListActivity activity = open();
        await(() -> activity.allvideoAdapter.getItemCount() == 20);
        // The search for "fiqh" yields 15 rows whose titles all start with "Fiqh ", and the query
        // is kept in lastCategoryName.
        activity.edittext_search.setText("fiqh");
        activity.btn_search.performClick();
        await(() -> activity.searchvideoAdapter.getItemCount() == 15);
        for (HashMap<String, Object> row : VideoListActivity.searchvideoList) {
            assertTrue(row.get("videoTitle").toString().startsWith("Fiqh "));
        }
        assertEquals(View.VISIBLE, activity.swipe_refresh_search.getVisibility());
        assertEquals("fiqh", activity.lastCategoryName);

        // Back from search restores the HOME page type and shows the feed's swipe layout in place
        // of the search one.
        activity.onBackPressed();
        assertEquals("HOME", activity.page_type);
        assertEquals(View.VISIBLE, activity.swipe_refresh_all_video.getVisibility());
        assertEquals(View.GONE, activity.swipe_refresh_search.getVisibility());
    }

    @Test
    public void channelsGridOpensOneChannelsVideosAndBackStepsOut() throws Exception {
        VideoListActivity activity = open();
        await(() -> activity.allvideoAdapter.getItemCount() == 20);
        // The category card opens the three-channel grid and hides the search card.
        activity.cardview_btn_category.performClick();
        await(() -> activity.channelAdapter.getItemCount() == 3);
        assertEquals(View.GONE, activity.cardview_search.getVisibility());

        // Row 1 is the second channel. Every video it opens has owner channel id "2", and the
        // channel name becomes the page title.
        click(activity.recyclerview_category, 1, R.id.linear_bg);
        await(() -> activity.categoryVideoAdapter.getItemCount() == 15);
        assertEquals("Channel Two", activity.textview_page_title.getText().toString());
        for (HashMap<String, Object> row : VideoListActivity.categoryVideoList) {
            assertEquals("2", row.get("videoOwnerChannelId"));
        }

        // Back steps out one level at a time: channel videos to CATEGORY, then CATEGORY to HOME.
        activity.onBackPressed();
        assertEquals("CATEGORY", activity.page_type);
        assertEquals(View.VISIBLE, activity.swipe_refresh_category.getVisibility());
        activity.onBackPressed();
        assertEquals("HOME", activity.page_type);
        assertEquals(View.VISIBLE, activity.cardview_btn_category.getVisibility());
    }

    @Test
    public void failedRepliesShowTheirStatusViewsAndFreeTheLoader() throws Exception {
        VideoListActivity activity = open();
        await(() -> activity.allvideoAdapter.getItemCount() == 20);

        // An error status on search shows the empty-search view and hides the spinner. It also
        // clears isLoading, the flag the paging waits on, so later loads can still start.
        backend.put(basePath + "search_videos.php", "{\"status\":\"error\"}");
        activity.edittext_search.setText("fiqh");
        activity.btn_search.performClick();
        await(() -> activity.layout_empty_search.getVisibility() == View.VISIBLE);
        assertFalse(activity.isLoading);
        assertEquals(View.GONE, activity.loading_search.getVisibility());
        // Returns to HOME before the channel case.
        activity.onBackPressed();

        // A success status with an empty data object is shown as a server-response problem in the
        // category's status view.
        backend.put(basePath + "get_channels.php", "{\"status\":\"success\",\"data\":{}}");
        activity.cardview_btn_category.performClick();
        LinearLayout problem = activity.layout_no_internet_category;
        await(() -> problem.getVisibility() == View.VISIBLE);
        assertEquals("সার্ভার রেসপন্স প্রবলেম!", ((TextView) problem.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.loading_category.getVisibility());
    }

    @Test
    public void noticeForThisScreenRotatesInTheSliderAndOpensItsDialog() throws Exception {
        // Writes LOOPING_SLIDER before open. Only the entry whose kothay is "VIDEO LIST" is kept
        // for this screen, so one notice of the two remains.
        File slider = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LOOPING_SLIDER");
        Files.write(slider.toPath(), ("[{\"kothay\":\"VIDEO LIST\",\"notice\":\"Video notice\",\"imageLink\":\"\",\"mNoticeTitle\":\"Title\","
                + "\"mNoticeText\":\"Read this\",\"mNoticeLink\":\"\",\"mNoticeButton\":\"\"},"
                + "{\"kothay\":\"HOME\",\"notice\":\"Home notice\",\"imageLink\":\"\",\"mNoticeTitle\":\"\",\"mNoticeText\":\"\",\"mNoticeLink\":\"\",\"mNoticeButton\":\"\"}]").getBytes("UTF-8"));
        VideoListActivity activity = open();
        assertEquals(1, activity.sliderList.size());
        assertEquals(View.VISIBLE, activity.linear_slider.getVisibility());
        // The slider shows the notice text once it reaches it, and a dialog is showing by then.
        await(() -> "Video notice".equals(activity.textview_slider.getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingAVideoOpensThePlayerWhoseSideListSwitchesTheVideo() throws Exception {
        VideoListActivity activity = open();
        await(() -> activity.allvideoAdapter.getItemCount() == 20);
        // The search mode picked on the list screen is the one the player's filter uses.
        activity.imageview_search_settings.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Tapping row 0 records, without launching, an intent for YtVideoViewActivity carrying the
        // video id, its title, list type HOME and all_video true.
        click(activity.allvideo_list, 0, R.id.linear_bg);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        HashMap<String, Object> first = VideoListActivity.allvideoList.get(0);
        HashMap<String, Object> second = VideoListActivity.allvideoList.get(1);
        assertEquals(YtVideoViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.get("videoID"), intent.getStringExtra("yt_id"));
        assertEquals(first.get("videoTitle"), intent.getStringExtra("title"));
        assertEquals("HOME", intent.getStringExtra("list_type"));
        assertTrue(intent.getBooleanExtra("all_video", false));

        // The player, built from that intent, reads the same static feed list, so its side list
        // has 20 rows.
        YtVideoViewActivity player = Robolectric.buildActivity(YtVideoViewActivity.class, intent).setup().get();
        assertEquals(20, player.videoListView.getAdapter().getItemCount());
        // The web view loads a URL ending in the video id plus "?autoplay=1". Tapping side row 1
        // loads the second video and shows its title.
        assertTrue(shadowOf(player.webView).getLastLoadedUrl().endsWith(first.get("videoID") + "?autoplay=1"));
        click(player.videoListView, 1, R.id.linear_bg);
        assertTrue(shadowOf(player.webView).getLastLoadedUrl().endsWith(second.get("videoID") + "?autoplay=1"));
        assertEquals(second.get("videoTitle"), player.titleView.getText().toString());
        // The player's search settings dialog shows item 2 checked, the mode picked earlier on the
        // list screen.
        player.searchSettingsIcon.performClick();
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }
}
