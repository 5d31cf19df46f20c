/*
 * Gson type token for the tajweed list stored in tajweedVerses.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class TajweedTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public TajweedTypeToken() {
    }
}
