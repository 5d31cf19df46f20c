/*
 * Gson type token for the list of maps parsed from the bundled quran_bn_ortho.db asset.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class BanglaOrthoDefaultTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public BanglaOrthoDefaultTypeToken() {
    }
}
