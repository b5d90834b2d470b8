/*
 * Passes a message to a named object and method in the Unity game through UnityPlayer.
 */
package com.galrodex.utilities;

import com.unity3d.player.UnityPlayer;

public class DodBaseContext {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }
}
