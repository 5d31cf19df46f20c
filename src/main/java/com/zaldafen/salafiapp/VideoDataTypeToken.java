/*
 * Gson type token capturing a list of string-keyed maps for JSON parsing.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class VideoDataTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public VideoDataTypeToken() {}
}
