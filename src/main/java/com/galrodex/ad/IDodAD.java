/*
 * Ad provider contract driven from Unity: setup with the name of the object that receives replies,
 * showing ads, and activity lifecycle calls.
 */
package com.galrodex.ad;

import android.app.Activity;

public interface IDodAD {
    void Init(Activity activity, String callbackGoName);

    void ShowVideoAD(String param);

    void LoadAdReadyEvent(String param);

    void onResume();

    void onPause();

    void onDestroy();
}
