/*
 * Carries the ArrayList of HashMap type so Gson can parse the notification list JSON.
 */
package com.zaldafen.salafiapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class NotificationListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

  public NotificationListTypeToken(){
  }
}
