/*
 * Gives Gson the generic list-of-string-keyed-maps type, which a plain Class cannot express
 * because of erasure.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ChapterListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public ChapterListTypeToken() {
    }
}
