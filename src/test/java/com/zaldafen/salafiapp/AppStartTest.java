/*
 * Robolectric smoke checks on the built app. The first test checks that the application object is
 * SalafiApp, that it is the object SalafiApp.getContext returns, and that the manifest's launcher
 * entry is MainActivity. The second checks that the Gson type tokens used elsewhere deserialize
 * into the expected collection shapes.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherResolvesToMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SalafiApp);
        assertEquals(app, SalafiApp.getContext());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // resolveActivity reads the manifest, so this fails if the launcher intent filter is moved
        // to another activity.
        assertEquals("com.zaldafen.salafiapp.MainActivity", info.activityInfo.name);
    }

    @Test
    public void typeTokensGiveTheDeclaredTypes() {
        // SocialLinkTypeToken must describe a list of string-keyed maps, so each JSON object
        // becomes one map holding its title and link.
        ArrayList<HashMap<String, Object>> list = new Gson().fromJson(
                "[{\"title\":\"a\",\"link\":\"b\"}]", new SocialLinkTypeToken().getType());
        assertEquals("b", list.get(0).get("link"));
        HashMap<String, Object> map = new Gson().fromJson("{\"a\":1}", new HashMapTypeToken().getType());
        // Gson maps an untyped JSON number to Double when the value type is Object, so the integer
        // 1 comes back as 1.0.
        assertEquals(1.0, map.get("a"));
    }
}
