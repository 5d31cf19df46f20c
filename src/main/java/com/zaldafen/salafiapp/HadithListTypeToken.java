/*
 * Captures the generic type ArrayList of HashMap<String, Object> so Gson can parse a JSON list
 * into it.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HadithListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
