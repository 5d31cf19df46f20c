/*
 * Carries the generic list-of-maps type so Gson can deserialize JSON arrays into it.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class CityListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public CityListTypeToken() {
    }
}
