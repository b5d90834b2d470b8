/*
 * Lazily created singleton that forwards the game's ad calls and activity lifecycle events to one
 * IDodAD implementation, which InitChannel chooses. Init must run first: until it does, mDodAd is
 * null and every other method does nothing.
 */
package com.galrodex.ad;

import android.app.Activity;

import com.galrodex.ad.impl.PangleImp;

public class DodADHelper {
    private static DodADHelper _instance = null;

    public static DodADHelper getInstance() {
        if (null == _instance) {
            _instance = new DodADHelper();
        }
        return _instance;
    }

    private IDodAD mDodAd;

    public void Init(Activity activity, String callbackGoName){
        InitChannel();
        if (mDodAd != null) {
            mDodAd.Init(activity, callbackGoName);
        }
    }

    public void ShowVideoAD(final String param) {
        if (mDodAd != null) {
            mDodAd.ShowVideoAD(param);
        }
    }

    public void LoadAdReadyEvent(String param){
        if (mDodAd != null){
            mDodAd.LoadAdReadyEvent(param);
        }
    }

    public void onResume(){
        if (mDodAd !=null){
            mDodAd.onResume();
        }
    }

    public void onPause(){
        if (mDodAd != null){
            mDodAd.onPause();
        }
    }
    public void onDestroy(){
        if (mDodAd != null){
            mDodAd.onDestroy();
        }
    }

    /**
     * Replaces any existing implementation with a fresh PangleImp, so calling Init twice drops the
     * earlier instance and whatever state it held.
     */
    public void InitChannel() {
        mDodAd = new PangleImp();
    }
}
