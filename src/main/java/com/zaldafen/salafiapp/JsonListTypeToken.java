/*
 * Subclassing TypeToken keeps the generic list-of-maps type that Gson needs despite erasure.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class JsonListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
  public JsonListTypeToken() {}
}
