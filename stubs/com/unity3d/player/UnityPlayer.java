// Stand-in for Unity's player, the engine that loads this library.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    /** Set by the engine to the activity that it runs in. */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Only logs here; Unity calls the named object's method.
        Log.i("UnityPlayer", gameObject + "." + methodName + " " + message);
    }
}
