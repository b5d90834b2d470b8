// Stand-in for the Pangle ad SDK, an ad service that no registry serves.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;
import android.util.Log;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Answers at once and never calls onRewardVideoCached; Pangle loads over the network, then
     * reports caching.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!TTAdSdk.started) {
            listener.onError(1001, "sdk not started");
        } else if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(1002, "empty code id");
        } else {
            Log.i("TTAdNative", "serve codeId: " + slot.codeId + ", userId: " + slot.userId + ", mediaExtra: "
                    + slot.mediaExtra + ", rewardName: " + slot.rewardName + ", rewardAmount: " + slot.rewardAmount);
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        }
    }
}
