/*
 * Reads the application's manifest meta-data through the activity that Unity's player holds, so ad
 * settings can come from the manifest.
 */
package com.galrodex.platform;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class PlatformConfig {
    /**
     * The meta-data of the application that Unity runs, read through the activity that the
     * engine sets.
     */
    public static Bundle GetMetaData() {
        // If UnityPlayer.currentActivity has not been set yet, the next line throws
        // NullPointerException.
        Activity activity = UnityPlayer.currentActivity;
        try {
            return activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers get null here, and ApplicationInfo.metaData is also null when the manifest
            // has no meta-data, so a reader of the bundle must check it.
            return null;
        }
    }
}
