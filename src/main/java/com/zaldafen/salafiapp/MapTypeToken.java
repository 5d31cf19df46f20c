/*
 * Carries the HashMap<String, Object> type so Gson can parse one JSON object.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapTypeToken extends TypeToken<HashMap<String, Object>> {

  public MapTypeToken(){
  }
}
