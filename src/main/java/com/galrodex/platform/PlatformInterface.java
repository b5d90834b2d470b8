/*
 * Holds the player's role and area ids, which later ad requests read, and turns manifest meta-data
 * values into strings.
 */
package com.galrodex.platform;

import android.os.Bundle;

public class PlatformInterface {
    // Handed in by the game once the player has logged in; empty until then.
    private static String _roleID = "";
    private static String _areaID = "";

    /**
     * The values are stored as given, so a null passed here later reaches callers of the getters
     * as null.
     */
    public static void SetRoleInfo(String roleID, String areaID) {
        _roleID = roleID;
        _areaID = areaID;
    }

    public static String getRoleID() {
        return _roleID;
    }

    public static String getAreaID() {
        return _areaID;
    }

    /**
     * The manifest parser gives a numeric value as an Integer, so the value is read whatever its
     * type. A missing key gives null.
     */
    public static String readMetaString(Bundle bundle, String key) {
        // A null bundle, as GetMetaData can return, throws NullPointerException here.
        Object value = bundle.get(key);
        // For example, meta-data 1000001 arrives as the Integer 1000001 and comes back as the
        // string "1000001".
        return value == null ? null : value.toString();
    }
}
