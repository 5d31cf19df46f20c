/*
 * Gson type token for the category list parsed by MasalaPrimaryListLoader.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class PrimaryListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public PrimaryListTypeToken() {
    }
}
