/*
 * Rewarded-video ad backend built on the openadsdk library that reports outcomes to the game
 * through UnitySendMessage. Init stores the activity and the callback object name, then sets up
 * the SDK on the UI thread. ShowVideoAD parses a JSON request on the UI thread and starts a load.
 * The SDK then calls back into this same object, which shows the ad once it has loaded and turns
 * load, playback and reward events into JSON messages carrying a ret code and a msg. The lifecycle
 * hooks and LoadAdReadyEvent do nothing.
 */
package com.galrodex.ad.impl;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galrodex.ad.IDodAD;
import com.galrodex.platform.PlatformConfig;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.utilities.DodBaseContext;

import org.json.JSONObject;

public class PangleImp implements IDodAD, TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    private static final String TAG = "TTAdImpl";

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private Activity mActivity;
    private String mCallbackGoName;
    /**
     * Raw JSON of the latest request, sent back as msg when a valid reward arrives.
     */
    private String paramStr;

    private static String RewardParam = "";

    @Override
    public void Init(Activity activity, String callbackGoName) {
        mActivity = activity;
        mCallbackGoName = callbackGoName;
        // mActivity and mCallbackGoName are set before this runnable is posted, so NotifyGame can
        // reach the game even before SDK setup has run.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Init: ");
                TTAdSdk.init(activity, buildConfig());

                TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

                // The start result is only logged, and a failed start is not reported to the game.
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.d(TAG, "start: success");
                    }
                    @Override
                    public void fail(int code, String msg) {
                        Log.d(TAG, "start fail,code :"+code+",msg : "+msg);
                    }
                });
                // mTTAdNative is assigned only here, so loadAd depends on this runnable having run
                // first. Both are posted to the same UI thread queue.
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
            }
        });
    }

    @Override
    public void ShowVideoAD(final String param) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttRewardVideoAd != null) {
                    NotifyGame(HaveLoadedAdError, "have loaded ad");
                } else {
                    loadAd(param);
                }
            }
        });
    }

    /**
     * Negative codes are this class's own failures. onError forwards the SDK's code unchanged, and
     * 0 means a valid reward arrived.
     */
    private static final int HaveLoadedAdError = -1;
    private static final int BuildAdSlotInfoErr = -2;
    private static final int PlayVideoError = -3;

    private static final int PlayVideoAdSuccess = 0;

    /**
     * Expects JSON with a required CodeId and Extra, plus optional UserID, RewardName and
     * RewardAmount. For example, {"CodeId":"c1","Extra":"daily"} loads slot c1 for the current
     * role id, with media extra {"ad_type":"daily","world_id":<area id>}. Any parse or lookup
     * failure is reported as BuildAdSlotInfoErr.
     */
    private void loadAd(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            Log.d(TAG, "param: " + param);
            paramStr = param;

            String codeId = jsonObject.getString("CodeId");
            String userId = PlatformInterface.getRoleID();
            if (jsonObject.has("UserID")) {
                userId = jsonObject.getString("UserID");
            }
            String extraMessage = jsonObject.getString("Extra");
            JSONObject extraJo = new JSONObject();
            extraJo.put("ad_type", extraMessage);
            extraJo.put("world_id", PlatformInterface.getAreaID());
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setUserID(userId)
                    .setMediaExtra(extraJo.toString());

            if (jsonObject.has("RewardName")) {
                adSlotBuilder.setRewardName(jsonObject.getString("RewardName"));
            }

            if (jsonObject.has("RewardAmount")) {
                // The value is read as a string and then parsed, so "5" or 5 work, but 5.5 throws
                // and ends in BuildAdSlotInfoErr.
                adSlotBuilder.setRewardAmount(Integer.parseInt(jsonObject.getString("RewardAmount")));
            }

            AdSlot adSlot = adSlotBuilder.build();
            // Passing this as the listener means the result arrives in onRewardVideoAdLoad or in
            // onError.
            mTTAdNative.loadRewardVideoAd(adSlot, this);
        } catch (Exception e) {
            NotifyGame(BuildAdSlotInfoErr, "广告播放失败，请稍后重试");
        }
    }

    /**
     * Reads the app id, app name and debug flag from the app's meta-data. TTADDebug must parse as
     * an integer: 1 turns on SDK debug logs and any other number turns them off.
     */
    private static TTAdConfig buildConfig() {

        Bundle bundle = PlatformConfig.GetMetaData();
        String ttadId = PlatformInterface.readMetaString(bundle, "TTADID");
        String ttadName = PlatformInterface.readMetaString(bundle, "TTADAPPName");
        Log.d(TAG, "appId: " + ttadId);
        String ttadDebugMetaString = PlatformInterface.readMetaString(bundle, "TTADDebug");
        boolean debugMode = true;
        if (Integer.parseInt(ttadDebugMetaString) == 1) {
            debugMode = true;
        } else {
            debugMode = false;
        }
        return new TTAdConfig.Builder()
                .appId(ttadId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(ttadName)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(debugMode) //是否开启调试日志
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .build();
    }

    @Override
    public void onError(int code, String message) {
        // The SDK's code becomes ret, while msg is a fixed user-facing text, so the SDK's own
        // message reaches only the log.
        NotifyGame(code, "广告播放失败，请稍后重试");
        Log.d(TAG, "onError,code: " + code + ",msg: " + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        // Shows the ad as soon as it loads, then clears the reference. Later events arrive through
        // the interaction listener set here.
        mttRewardVideoAd = rewardVideoAd;
        mttRewardVideoAd.setRewardAdInteractionListener(this);//设置互动激励视频广告交互监听
        mttRewardVideoAd.showRewardVideoAd(mActivity);//展示视频广告
        mttRewardVideoAd = null;
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdVideoBarClick() {
        Log.d(TAG, "onAdVideoBarClick: ");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose: ");
    }

    @Override
    public void onVideoComplete() {
        Log.d(TAG, "onVideoComplete: ");
    }

    @Override
    public void onVideoError() {
        // A playback failure sends PlayVideoError with the same fixed text as the other failures.
        NotifyGame(PlayVideoError, "广告播放失败，请稍后重试");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        Log.d(TAG, "onRewardArrived: " + isRewardValid + ",code: " + rewardType);
        // Only a valid reward sends ret 0, and it sends the original request JSON as msg.
        // onAdClose and onVideoComplete send nothing themselves.
        if (isRewardValid) {
            NotifyGame(PlayVideoAdSuccess, paramStr);
        } else {
            NotifyGame(PlayVideoError, "广告播放失败，请稍后重试");
        }
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void LoadAdReadyEvent(String param) {

    }


    /**
     * Sends {"ret":"<code>","msg":...} to the OnMessage method of the callback object, with ret as
     * a string, so -2 becomes "-2". It is logged at error level even on success, and a JSON
     * failure is only printed.
     */
    private void NotifyGame(int ret, String msg) {
        try {
            Log.e("Unity", "on play ad failed ret:" + ret + " msg " + msg);
            JSONObject obj = new JSONObject();
            obj.put("ret", String.valueOf(ret));
            obj.put("msg", msg);
            DodBaseContext.UnitySendMessage(mCallbackGoName, "OnMessage", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
