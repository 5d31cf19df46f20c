/*
 * Gson type token for the subcategory list parsed by MasalaSecondaryListLoader.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SecondaryListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SecondaryListTypeToken() {
    }
}
