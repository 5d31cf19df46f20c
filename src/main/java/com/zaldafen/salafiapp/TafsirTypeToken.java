/*
 * Gson type token for tafsir loaded by the default selection branch.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class TafsirTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public TafsirTypeToken() {
    }
}
