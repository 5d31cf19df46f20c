/*
 * Gson type token for the single string-keyed map parsed by AppInfoCallback.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapTypeToken4 extends TypeToken<HashMap<String, Object>> {
    public MapTypeToken4() {
    }
}
