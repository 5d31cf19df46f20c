/*
 * Gson type token for a JSON object, read as a String-to-Object HashMap.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapTypeToken2 extends TypeToken<HashMap<String, Object>>
{

}
