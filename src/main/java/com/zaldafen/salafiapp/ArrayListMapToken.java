/*
 * Gson type token that captures the generic type ArrayList of String-keyed HashMaps, so a JSON
 * array of objects can be deserialized.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ArrayListMapToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public ArrayListMapToken() {
    }
}
