/*
 * Captures the ArrayList of string-keyed HashMap type for Gson, the same type as the madrasah list
 * token.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StringObjectMapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
	public StringObjectMapListTypeToken() {
	}
}
