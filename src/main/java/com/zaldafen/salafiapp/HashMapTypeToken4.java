/*
 * A Gson TypeToken subclass that captures the generic type HashMap<String, Object>, so JSON
 * objects can be deserialized into that map.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapTypeToken4 extends TypeToken<HashMap<String, Object>> {
    public HashMapTypeToken4() {}
}
