/*
 * Supplies Gson the generic list-of-maps type, which a plain Class cannot carry because of
 * erasure.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SocialNoticeListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SocialNoticeListTypeToken() {
    }
}
