/*
 * Gson type token for tafsir read from the file in the app's files directory.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class TafsirCachedTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public TafsirCachedTypeToken() {
    }
}
