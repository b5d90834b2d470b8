/*
 * Runs the whole ad flow once, as the Unity game would, with role, area and ad parameters taken
 * from system properties. It sets the activity, calls Init with AdManager, shows one ad, then
 * passes through the pause, resume and destroy calls.
 */
package com.galrodex.ad;

import android.app.Activity;

import com.galrodex.platform.PlatformInterface;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does the Unity game's part: mvn -q test -Dtest=UnityHostExample -Drole=.. -Darea=.. -Dparam='{...}' */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Sends every Log line to standard output, so the messages from the SDK and Unity can be
        // read after the run.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).create().resume().get();
        UnityPlayer.currentActivity = activity;
        PlatformInterface.SetRoleInfo(System.getProperty("role", ""), System.getProperty("area", ""));
        DodADHelper ad = DodADHelper.getInstance();
        ad.Init(activity, "AdManager");
        // Without -Dparam this passes null.
        ad.ShowVideoAD(System.getProperty("param"));
        ad.LoadAdReadyEvent("");
        ad.onPause();
        ad.onResume();
        ad.onDestroy();
    }
}
