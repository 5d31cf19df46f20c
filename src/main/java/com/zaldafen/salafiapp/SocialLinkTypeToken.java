/*
 * Gives Gson the full generic type, so the parsed JSON becomes an ArrayList of HashMap<String,
 * Object>.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SocialLinkTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SocialLinkTypeToken() {}
}
