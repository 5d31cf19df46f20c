/*
 * Gson type token describing one HashMap from String to Object; both constructors produce the same
 * captured type.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapTypeToken3 extends TypeToken<HashMap<String, Object>> {
    public MapTypeToken3() {}

    public MapTypeToken3(int i) {}
}
