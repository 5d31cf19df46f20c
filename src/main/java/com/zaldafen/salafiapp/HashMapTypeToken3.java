/*
 * Tells Gson to parse a JSON object into a string-to-object map.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapTypeToken3 extends TypeToken<HashMap<String, Object>> {
    public HashMapTypeToken3() {
    }
}
