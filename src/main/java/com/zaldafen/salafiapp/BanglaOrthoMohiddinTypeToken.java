/*
 * Gson type token for the list of maps read from the second named BANGLA_ORTHO_SELECTION file.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class BanglaOrthoMohiddinTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public BanglaOrthoMohiddinTypeToken() {
    }
}
