/*
 * Type token that CityListLoader hands to Gson's fromJson to read the city list as a list of
 * string-keyed maps.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class CityListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public CityListTypeToken() {}
}
