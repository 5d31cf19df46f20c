/*
 * Gives Gson the HashMap of String to Object type for parsing one JSON object.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringObjectMapTypeToken extends TypeToken<HashMap<String, Object>> {
	public StringObjectMapTypeToken() {
	}
}
