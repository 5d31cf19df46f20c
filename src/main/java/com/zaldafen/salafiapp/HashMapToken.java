/*
 * Gson type token that reads a single JSON object as a String-keyed HashMap of values.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapToken extends TypeToken<HashMap<String, Object>> {
    public HashMapToken() {
    }
}
