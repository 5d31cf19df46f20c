/*
 * Carries the generic list-of-HashMap type that Gson needs to parse the stored favourites JSON.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class PrioTalikaTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public PrioTalikaTypeToken() {}
}
