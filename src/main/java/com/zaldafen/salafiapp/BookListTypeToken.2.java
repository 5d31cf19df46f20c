/*
 * Carries the ArrayList of String-keyed HashMaps type so Gson can parse a list JSON array.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class BookListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

  public BookListTypeToken(){
  }
}
