/*
 * Firebase type hint for reading an added child as a String-to-Object HashMap.
 */
package com.zaldafen.salafiapp;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public final class AppUpdateAddedType extends GenericTypeIndicator<HashMap<String, Object>>
{

}
