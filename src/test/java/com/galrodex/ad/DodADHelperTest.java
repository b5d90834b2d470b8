/*
 * Robolectric tests that drive the ad helper against the stub Pangle SDK and stub UnityPlayer,
 * reading results back from the log lines those stubs write. Each test sets the activity Unity
 * would provide and a role and area, calls Init with the AdManager object, then checks either the
 * SDK logs or the ret and msg fields of the JSON reply. Replies seen are 0 for a reward, -2 for
 * bad parameters, -3 for a video error or an invalid reward, and SDK error codes passed on as they
 * are.
 */
package com.galrodex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galrodex.ad.impl.PangleImp;
import com.galrodex.platform.PlatformInterface;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DodADHelperTest {
    private static final String PARAM = "{\"CodeId\":\"945\",\"Extra\":\"daily_gold\",\"RewardName\":\"gold\",\"RewardAmount\":\"10\"}";

    private Activity activity;
    /**
     * Each test that uses this helper calls Init itself rather than relying on what an earlier
     * test left behind.
     */
    private DodADHelper helper = DodADHelper.getInstance();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        // PlatformConfig.GetMetaData reads this field, so it is set before any Init call.
        UnityPlayer.currentActivity = activity;
        // Role r1 and area 3 are what the serve log later shows as userId and world_id.
        PlatformInterface.SetRoleInfo("r1", "3");
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Null when the tag has logged nothing; lastMessage then throws NullPointerException on
        // replaceFirst.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** The last OnMessage payload sent to the AdManager object. */
    private static JSONObject lastMessage() throws Exception {
        // The UnityPlayer stub logs "object.method message", so stripping the "AdManager.OnMessage
        // " prefix leaves the JSON payload; a message to any other object or method keeps its
        // prefix and fails to parse.
        return new JSONObject(lastLog("UnityPlayer").replaceFirst("^AdManager\\.OnMessage ", ""));
    }

    private String showAndGetRet(String param) throws Exception {
        helper.ShowVideoAD(param);
        return lastMessage().getString("ret");
    }

    @Test
    public void initPassesManifestSettingsAndStartsSdk() {
        helper.Init(activity, "AdManager");
        assertEquals("init appId: 1000001, appName: ExampleGame, debug: true", lastLog("TTAdSdk"));
        assertEquals("start: success", lastLog("TTAdImpl"));
    }

    @Test
    public void showVideoRequestsAdAndReportsReward() throws Exception {
        helper.Init(activity, "AdManager");
        helper.ShowVideoAD(PARAM);
        // Extra "daily_gold" becomes ad_type and area "3" becomes world_id in the media extra, and
        // RewardAmount "10" is parsed to the int 10.
        assertEquals("serve codeId: 945, userId: r1, mediaExtra: {\"ad_type\":\"daily_gold\",\"world_id\":\"3\"}, "
                + "rewardName: gold, rewardAmount: 10", lastLog("TTAdNative"));
        assertEquals("0", lastMessage().getString("ret"));
        assertEquals(PARAM, lastMessage().getString("msg"));
    }

    @Test
    public void callsBeforeInitDoNothing() {
        // A new helper rather than getInstance, so no earlier Init carries over; the check is that
        // nothing reaches Unity.
        DodADHelper fresh = new DodADHelper();
        fresh.ShowVideoAD(PARAM);
        fresh.LoadAdReadyEvent(PARAM);
        fresh.onResume();
        fresh.onPause();
        fresh.onDestroy();
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").isEmpty());
    }

    @Test
    public void userIdOverridesRoleId() {
        helper.Init(activity, "AdManager");
        helper.ShowVideoAD("{\"CodeId\":\"945\",\"Extra\":\"x\",\"UserID\":\"u9\"}");
        // The trailing comma stops a longer id that begins with u9 from passing.
        assertTrue(lastLog("TTAdNative").contains("userId: u9,"));
    }

    @Test
    public void badParamsGiveBuildAdSlotInfoErr() throws Exception {
        helper.Init(activity, "AdManager");
        // Each call fails before any load: text that is not JSON, no CodeId, no Extra, and a
        // RewardAmount that is not an integer.
        assertEquals("-2", showAndGetRet("not json"));
        assertEquals("-2", showAndGetRet("{\"Extra\":\"x\"}"));
        assertEquals("-2", showAndGetRet("{\"CodeId\":\"945\"}"));
        assertEquals("-2", showAndGetRet("{\"CodeId\":\"945\",\"Extra\":\"x\",\"RewardAmount\":\"ten\"}"));
        // An empty TTAdNative log shows the SDK was never asked to load an ad.
        assertTrue(ShadowLog.getLogsForTag("TTAdNative").isEmpty());
    }

    @Test
    public void sdkErrorReachesGameWithItsCode() throws Exception {
        helper.Init(activity, "AdManager");
        // An empty CodeId gets past the helper, but the stub SDK rejects it with 1002, which comes
        // back unchanged as ret.
        assertEquals("1002", showAndGetRet("{\"CodeId\":\"\",\"Extra\":\"x\"}"));
    }

    @Test
    public void videoErrorOrInvalidRewardGivesPlayVideoError() throws Exception {
        // PangleImp is driven directly because the stub ad always plays through with a valid
        // reward, so these failure callbacks cannot be reached through ShowVideoAD.
        PangleImp ad = new PangleImp();
        ad.Init(activity, "AdManager");
        ad.onVideoError();
        assertEquals("-3", lastMessage().getString("ret"));
        // Without this, an onRewardArrived that sent nothing would still find the earlier -3 and
        // pass.
        ShadowLog.clear();
        ad.onRewardArrived(false, 0, null);
        assertEquals("-3", lastMessage().getString("ret"));
    }
}
