/*
 * Gson type token for a list of string-keyed maps, used for category lists.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class CategoryListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
