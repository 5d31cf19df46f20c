/*
 * Gson type token for the word-by-word list stored in prioTalikaList.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class WordByWordTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public WordByWordTypeToken() {
    }
}
