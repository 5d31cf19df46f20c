/*
 * Gives Gson the full HashMap<String, Object> type, which erasure would otherwise lose.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class DonateInfoTypeToken extends TypeToken<HashMap<String, Object>> {
}
