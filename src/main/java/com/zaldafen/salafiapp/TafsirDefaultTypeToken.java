/*
 * Gson type token for the bundled tafsir asset used when that file is absent.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class TafsirDefaultTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public TafsirDefaultTypeToken() {
    }
}
