/*
 * Gson type token for string-keyed map lists; loadCachedData parses the masala question cache with
 * it.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MasalaListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
