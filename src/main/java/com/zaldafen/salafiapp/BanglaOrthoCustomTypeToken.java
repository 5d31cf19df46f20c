/*
 * Gson type token for the list of maps read from the first named BANGLA_ORTHO_SELECTION file.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class BanglaOrthoCustomTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public BanglaOrthoCustomTypeToken() {
    }
}
