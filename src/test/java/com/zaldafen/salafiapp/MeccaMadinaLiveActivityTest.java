/*
 * Tests the live screen for Mecca and Madina against a BackendStandIn whose base URL is put into
 * the "salafi.backend" system property for each test. The first test covers three cases. Offline
 * with nothing cached, an info text is shown. Online, the cards are filled from the response,
 * which is also stored under "MOKKA_MODINA_LIVE_PHP". With the backend stopped and the device
 * offline, the cards come from that stored copy. The second test shows that a card with an empty
 * id only opens a dialog, while a card with an id starts YtVideoViewActivity in live mode with
 * both channels in its list.
 */
package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.LibraryTestSupport.offline;
import static com.zaldafen.salafiapp.LibraryTestSupport.online;
import static com.zaldafen.salafiapp.VideoTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import unnamed.AppUtils;
import unnamed.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MeccaMadinaLiveActivityTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test has its own responses.
     */
    private BackendStandIn backend;
    /**
     * Only the path of the decoded address is kept, because backend.put keys its responses by
     * path.
     */
    private String livePath;

    @Before
    public void setUp() throws Exception {
        // The live-info path, decoded at run time by the app's own decoder from the screen's literal.
        livePath = new URL(AppUtils.decodeBase64("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tb2trYS1tYWRpbmEtbGl2"
                + "ZS1hcGkvZ2V0aW5mby5waHA=")).getPath();
        Path file = Files.createTempFile("live", ".json");
        Files.write(file, "{}".getBytes("UTF-8"));
        backend = BackendStandIn.start(file);
        // Set before any activity is built and cleared in tearDown, so the property does not carry
        // over to later test classes.
        System.setProperty("salafi.backend", backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("salafi.backend");
    }

    private void serve(String mokkaId, String modinaId) {
        // Titles and empty images are fixed; only the two ids vary, which lets the tests tell the
        // cards apart by id.
        backend.put(livePath, "{\"mokkaLiveId\":\"" + mokkaId + "\",\"mokkaTitle\":\"Mecca now\",\"mokkaImage\":\"\","
                + "\"modinaLiveId\":\"" + modinaId + "\",\"modinaTitle\":\"Madina now\",\"modinaImage\":\"\"}");
    }

    @Test
    public void liveCardsComeFromTheRequestAndOfflineFromItsCache() throws Exception {
        offline(RuntimeEnvironment.getApplication());
        MeccaMadinaLiveActivity offline = Robolectric.buildActivity(MeccaMadinaLiveActivity.class).setup().get();
        // Nothing is cached yet, so the offline screen shows the info text, which starts with a
        // fixed symbol.
        assertEquals(View.VISIBLE, offline.infoText.getVisibility());
        assertTrue(offline.infoText.getText().toString().startsWith("\ud83d\udeab"));

        online(RuntimeEnvironment.getApplication());
        serve("mec1", "mad1");
        MeccaMadinaLiveActivity online = Robolectric.buildActivity(MeccaMadinaLiveActivity.class).setup().get();
        // The response arrives asynchronously, so the test waits until the Madina title is set
        // before reading the other card.
        await(() -> "Madina now".equals(online.madinaTitle.getText().toString()));
        assertEquals("Mecca now", online.mokkaTitle.getText().toString());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("App Data", Context.MODE_PRIVATE)
                .getString("MOKKA_MODINA_LIVE_PHP", "").contains("mad1"));

        // Stopping the backend as well as going offline shows that the next screen's cards can
        // only come from the stored response; the info text stays hidden because a cache exists.
        backend.stop();
        offline(RuntimeEnvironment.getApplication());
        MeccaMadinaLiveActivity cached = Robolectric.buildActivity(MeccaMadinaLiveActivity.class).setup().get();
        assertEquals(View.GONE, cached.infoText.getVisibility());
        assertEquals("Madina now", cached.madinaTitle.getText().toString());
        assertEquals("mec1", cached.mokkaLiveId);
    }

    @Test
    public void eachCardChecksItsOwnIdThenOpensThePlayerInLiveMode() throws Exception {
        // An empty Mecca id and a real Madina id let one screen cover both click outcomes.
        serve("", "mad1");
        MeccaMadinaLiveActivity activity = Robolectric.buildActivity(MeccaMadinaLiveActivity.class).setup().get();
        await(() -> "mad1".equals(activity.modinaLiveId));

        // A card with an empty id shows a dialog and starts no activity.
        activity.mokkaLayout.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        info.dismiss();

        activity.modinaLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YtVideoViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mad1", intent.getStringExtra("yt_id"));
        assertEquals("MECCA_MADINA", intent.getStringExtra("list_type"));
        assertFalse(intent.getBooleanExtra("all_video", true));
        // liveChannels is static, so the player built below sees the same two channels without
        // them being passed in the intent.
        assertEquals(2, MeccaMadinaLiveActivity.liveChannels.size());

        YtVideoViewActivity player = Robolectric.buildActivity(YtVideoViewActivity.class, intent).setup().get();
        assertEquals(View.GONE, player.searchLayout.getVisibility());
        assertEquals(2, player.videoListView.getAdapter().getItemCount());
        // In live mode the player hides search, lists both channels and loads the chosen id with
        // autoplay.
        assertTrue(shadowOf(player.webView).getLastLoadedUrl().endsWith("mad1?autoplay=1"));
    }
}
