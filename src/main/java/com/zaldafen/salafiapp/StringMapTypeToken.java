/*
 * Gson type token for a map of String keys to Object values.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, Object>> {
  public StringMapTypeToken() {}
}
