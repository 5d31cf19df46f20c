/*
 * Captures the generic type ArrayList<HashMap<String, Object>> so Gson can parse a JSON array of
 * objects into it despite type erasure.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HashMapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public HashMapListTypeToken() {
    }
}
