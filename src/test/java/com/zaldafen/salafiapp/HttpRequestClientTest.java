package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import unnamed.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestClientTest {
    private BackendStandIn backend;
    private HttpRequestClient client;
    private final String[] result = new String[4]; // kind, key, text, "main" when on the main thread

    @Before
    public void setUp() throws Exception {
        Path data = Files.createTempFile("backend", ".json");
        Files.write(data, "{\"/api/info.php\": {\"name\": \"x\"}, \"/api/rows.php\": [{\"videoTitle\": \"a\"}, {\"videoTitle\": \"b\"}]}".getBytes("UTF-8"));
        backend = BackendStandIn.start(data);
        client = new HttpRequestClient(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("salafi.backend");
    }

    private void send(String url) throws InterruptedException {
        client.sendRequest(url, "KEY", new HttpRequestClient.HttpCallback() {
            @Override
            public void onResponse(String requestKey, String response) {
                record("response", requestKey, response);
            }

            @Override
            public void onError(String requestKey, String error) {
                record("error", requestKey, error);
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void record(String kind, String key, String text) {
        result[0] = kind;
        result[1] = key;
        result[2] = text;
        result[3] = Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
    }

    @Test
    public void settingSendsTheRequestToTheStandInAndTheBodyComesBackOnTheMainThread() throws Exception {
        System.setProperty("salafi.backend", backend.baseUrl());
        send("https://backend.invalid/api/info.php");
        assertEquals("response", result[0]);
        assertEquals("KEY", result[1]);
        assertEquals("x", new JSONObject(result[2]).getString("name"));
        assertEquals("main", result[3]);
    }

    @Test
    public void unreachablePortGivesOnErrorWithTheKey() throws Exception {
        System.setProperty("salafi.backend", backend.baseUrl());
        backend.stop();
        send("https://backend.invalid/api/info.php");
        assertEquals("error", result[0]);
        assertEquals("KEY", result[1]);
        assertEquals("main", result[3]);
    }

    @Test
    public void withTheSettingUnsetTheUrlAndQueryStayAsBuilt() throws Exception {
        assertNull(System.getProperty("salafi.backend"));
        client.queryParams.put("page", 2);
        client.queryParams.put("limit", 1);
        send(backend.baseUrl() + "/api/rows.php");
        assertEquals("response", result[0]);
        JSONObject reply = new JSONObject(result[2]);
        assertNotNull(reply.getJSONObject("data"));
        assertEquals("b", reply.getJSONObject("data").getJSONArray("videos").getJSONObject(0).getString("videoTitle"));
    }
}
