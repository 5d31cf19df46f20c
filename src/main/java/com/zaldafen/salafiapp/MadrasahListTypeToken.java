/*
 * Gson type token for a JSON array of objects, read as an ArrayList of String-to-Object HashMaps.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MadrasahListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>
{

}
