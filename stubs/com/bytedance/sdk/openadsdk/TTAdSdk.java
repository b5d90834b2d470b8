// Stand-in for the Pangle ad SDK, an ad service that no registry serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    static boolean started;

    /**
     * Only stores and logs the config, while Pangle's init actually sets up the SDK.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        started = false;
        Log.i("TTAdSdk", "init appId: " + config.appId + ", appName: " + config.appName + ", debug: " + config.debug);
    }

    public static void start(Callback callback) {
        started = config != null && !TextUtils.isEmpty(config.appId);
        if (started) {
            callback.success();
        } else {
            callback.fail(1000, "init with an app id first");
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
