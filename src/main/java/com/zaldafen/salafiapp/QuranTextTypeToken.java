/*
 * Gson type token for the Quran text list stored in translations.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class QuranTextTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public QuranTextTypeToken() {
    }
}
