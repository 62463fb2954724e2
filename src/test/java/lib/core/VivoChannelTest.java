/*
 * Robolectric tests for the vivo channel; each starts from HostExample.host() and a fresh VivoPay
 * initialised with a mock PayListener. VivoUnionSDK is statically mocked with CALLS_REAL_METHODS,
 * so its own bodies answer unless a test overrides a call with payAnswers, queryAnswers or its own
 * when(). AddictionUtils is mocked outright, so its calls are only recorded. Static mocks are
 * registered per thread and must be closed in tearDown, or the next test's mockStatic fails. Ad
 * tests feed callbacks into a Recorder and compare the recorded sequence.
 */
package lib.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.unionsdk.open.*;

import lib.core.libadvivo.*;
import lib.core.libpayvivo.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import zygame.anti.AddictionUtils;
import zygame.core.KengSDKEvents;
import zygame.handler.PublicizesHandler;
import zygame.listeners.*;

@RunWith(RobolectricTestRunner.class)
public class VivoChannelTest {

    /**
     * JUnit creates a new instance per test method, so this list starts empty each time; tests
     * clear it between phases.
     */
    private final Recorder events = new Recorder();

    /** 记录开屏与视频广告回调 */
    private static class Recorder extends ArrayList<String> implements AdListener, VideoAdListener {
        public void onDataResuest() { add("data"); }
        public void onShow() { add("show"); }
        public void onClick() { add("click"); }
        public void onClose() { add("close"); }
        public void onReward() { add("reward"); }
        public void onError(int code, String msg) { add("error " + code); }
    }

    private static void setPlan(String key, String value) {
        PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("vivo").put(key, value);
    }

    /**
     * The same instance is passed to callbacks and verified in sendCompleteOrderNotification;
     * OrderResultInfo has no equals, so the verification matches by identity.
     */
    private static final OrderResultInfo ORDER = new OrderResultInfo("cp-9", "trans-9", "29");

    private final PayListener payListener = mock(PayListener.class);
    private final VivoPay vivoPay = new VivoPay();
    private Activity activity;
    private MockedStatic<VivoUnionSDK> sdk;
    private MockedStatic<AddictionUtils> addiction;

    @Before
    public void setUp() {
        activity = HostExample.host();
        KengSDKEvents.setPayListener(payListener);
        // Unstubbed calls run the real static bodies. login therefore fires the registered account
        // callback, and payV2 reports -2.
        sdk = mockStatic(VivoUnionSDK.class, CALLS_REAL_METHODS);
        addiction = mockStatic(AddictionUtils.class);
        // Must follow mockStatic so the handler registration during onInit is recorded; the
        // order-result test captures it with sdk.verify.
        vivoPay.onInit(payListener);
    }

    @After
    public void tearDown() {
        sdk.close();
        addiction.close();
    }

    private void payAnswers(int statusCode) {
        // A later call replaces the earlier answer, so each phase of a test can switch status
        // codes. The callback runs synchronously inside payV2.
        sdk.when(() -> VivoUnionSDK.payV2(any(), any(), any())).thenAnswer(invocation -> {
            invocation.<VivoPayCallback>getArgument(2).onVivoPayResult(statusCode, ORDER);
            return null;
        });
    }

    private void queryAnswers(int statusCode) {
        sdk.when(() -> VivoUnionSDK.queryOrderResult(any(), any())).thenAnswer(invocation -> {
            invocation.<QueryOrderCallback>getArgument(1).onResult(statusCode, ORDER);
            return null;
        });
    }

    @Test
    public void loginBeforePayAndRealNameReachesAntiAddiction() {
        // 替身读不到实名信息：按成年人处理；已登录时不再登录
        vivoPay.onLogin();
        // Only one login is counted: the one from setUp's onInit. onLogin added none because the
        // user was already logged in.
        sdk.verify(() -> VivoUnionSDK.login(activity));
        addiction.verify(() -> AddictionUtils.authenticate(18, null, null));

        // 登录未返回时支付：先登录，不支付
        sdk.when(() -> VivoUnionSDK.login(any())).thenAnswer(invocation -> null);
        vivoPay.onInit(payListener);
        vivoPay.pay(1);
        // The 3 are the login from setUp's onInit, the one from this onInit, and the one pay(1)
        // makes instead of paying.
        sdk.verify(() -> VivoUnionSDK.login(activity), times(3));
        sdk.verify(() -> VivoUnionSDK.payV2(any(), any(), any()), never());

        // Restores the real login, whose account callback leads on to getRealNameInfo, so each
        // onInit below reaches anti-addiction.
        sdk.when(() -> VivoUnionSDK.login(any())).thenCallRealMethod();
        for (boolean isRealName : new boolean[]{true, false}) {
            sdk.when(() -> VivoUnionSDK.getRealNameInfo(any(), any())).thenAnswer(invocation -> {
                invocation.<VivoRealNameInfoCallback>getArgument(1).onGetRealNameInfoSucc(isRealName, 12);
                return null;
            });
            vivoPay.onInit(payListener);
        }
        // The real-name true case with age 12 must reach authenticate(12, ...); the false case
        // must fall back to authenticateGuest.
        addiction.verify(() -> AddictionUtils.authenticate(12, null, null));
        addiction.verify(AddictionUtils::authenticateGuest);
    }

    @Test
    public void payBuildsSignedOrderInFenAndUnknownPayIdBuysNothing() {
        vivoPay.pay(2);
        ArgumentCaptor<VivoPayInfo> payInfo = ArgumentCaptor.forClass(VivoPayInfo.class);
        sdk.verify(() -> VivoUnionSDK.payV2(any(), payInfo.capture(), any()));
        // Product 2 costs 0.29 yuan, and 0.29 × 100 gives the "29" fen amount in the pay info.
        assertEquals("29", payInfo.getValue().getOrderAmount());
        assertTrue(payInfo.getValue().getVivoSignature().matches("[0-9a-f]{32}"));
        // The unmocked payV2 reports -2, which VivoPay turns into a failed pay plus error 404 with
        // the failure text.
        verify(payListener).onPostPay(false, 2);
        verify(payListener).onPostError(404, "支付失败");

        vivoPay.pay(99);
        // An unknown pay id still reaches payV2, with null pay info; the only other trace is the
        // log line checked below.
        sdk.verify(() -> VivoUnionSDK.payV2(any(), isNull(), any()));
        assertTrue(ShadowLog.getLogsForTag("ZLog").stream().anyMatch(log -> log.msg.contains("计费点信息获取失败")));
    }

    @Test
    public void payResultCodesMapToPayListener() {
        payAnswers(0);
        vivoPay.pay(1);
        // Status 0 counts as paid and triggers the completion notification for the returned order.
        verify(payListener).onPostPay(true, 1);
        sdk.verify(() -> VivoUnionSDK.sendCompleteOrderNotification(ORDER));

        payAnswers(-1);
        vivoPay.pay(1);
        verify(payListener).onPostPay(false, 1);
        verify(payListener).onPostError(404, "取消支付");

        // On -100, VivoPay queries the order. The query answer 0 then counts as a second success
        // for pay id 1, hence times(2).
        payAnswers(-100);
        queryAnswers(0);
        vivoPay.pay(1);
        verify(payListener, times(2)).onPostPay(true, 1);
    }

    @Test
    public void missedOrderIsQueriedWithAppKeySignatureAndReconciled() {
        ArgumentCaptor<OrderResultEventHandler> handler = ArgumentCaptor.forClass(OrderResultEventHandler.class);
        // The handler was registered during setUp's onInit; capturing it lets the test feed orders
        // in directly.
        sdk.verify(() -> VivoUnionSDK.registerOrderResultEventHandler(handler.capture()));

        // 缺少vivo交易单号：替身答 3
        handler.getValue().process(new OrderResultInfo("cp-9", "", "29"));
        ArgumentCaptor<VivoQueryOrderInfo> query = ArgumentCaptor.forClass(VivoQueryOrderInfo.class);
        sdk.verify(() -> VivoUnionSDK.queryOrderResult(query.capture(), any()));
        // A fixed expected hash that holds only for the app key set in host() and this order;
        // editing either means recomputing it.
        assertEquals("fa34a2d42d52ef12bc67684a32b69d41", query.getValue().getSignature());
        // Orders arriving through the handler carry no pay id, so success and failure are reported
        // for id 0.
        verify(payListener).onPostPay(false, 0);
        verify(payListener).onPostError(404, "查询接口传参错误");

        queryAnswers(0);
        // With the query answered 0, the same handler path reports success and sends the
        // completion notification.
        handler.getValue().process(ORDER);
        verify(payListener).onPostPay(true, 0);
        sdk.verify(() -> VivoUnionSDK.sendCompleteOrderNotification(ORDER));
    }

    @Test
    public void exitConfirmClosesGameAndNoMoreGames() {
        // Exit is confirmed at once, so onExit returns true and closes the game Activity; more
        // games are not offered.
        assertTrue(vivoPay.onExit());
        assertTrue(activity.isFinishing());
        assertFalse(vivoPay.onOpenMoreGame());
    }

    @Test
    public void everyOtherResumeOpensResumeActivityThatClosesAtOnce() {
        for (String expected : new String[]{ResumeActivity.class.getName(), null, ResumeActivity.class.getName()}) {
            vivoPay.onResume();
            // The start of ResumeActivity is delayed, so the looper must run for up to 200 ms
            // before the next started intent is checked.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected, intent == null ? null : intent.getComponent().getClassName());
        }
        // Built without an intent, it still finishes inside onCreate.
        assertTrue(Robolectric.buildActivity(ResumeActivity.class).setup().get().isFinishing());
    }

    @Test
    public void initHandsPlanAppIdToAdManagerAndStopsWithoutPlan() {
        VivoAdManager manager = mock(VivoAdManager.class);
        // try-with-resources closes the static mock even if a verification fails, which keeps
        // later tests able to mock VivoAdManager.
        try (MockedStatic<VivoAdManager> mocked = mockStatic(VivoAdManager.class)) {
            mocked.when(VivoAdManager::getInstance).thenReturn(manager);
            new InitSDK().onInit(null);
            verify(manager).init(any(Application.class), eq("ad-app-001"));

            PublicizesHandler.getInstance().plans.put("vivo", null);
            new InitSDK().onInit(null);
            // With the "vivo" plan removed, the second InitSDK must not touch the manager at all;
            // the first init is the only interaction.
            verifyNoMoreInteractions(manager);
        }
    }

    @Test
    public void splashShowsAndClosesOrReportsNoAd() {
        new StartAd().onInit(events);
        // The splash presents and dismisses synchronously here, so the full sequence is recorded
        // before onInit returns.
        assertEquals(asList("data", "show", "close"), events);

        events.clear();
        setPlan("V_STRAT_ID", "");
        new StartAd().onInit(events);
        // A blank position ID yields onNoAD. StartAd still reports a data request first, then the
        // error code unchanged.
        assertEquals(asList("data", "error " + VivoSplashAd.NO_AD), events);
    }

    @Test
    public void videoRewardsOnceAndLoadsWhenNothingLoadedAndSixtySecondsAfterCompletion() {
        VideoSDK video = new VideoSDK();
        video.onInit(events);
        // onInit loads at once, so a video is ready before the first show.
        assertTrue(video.isLoaded());

        events.clear();
        video.onShow();
        // Showing consumes the loaded video, and the reward is reported once.
        assertEquals(asList("show", "reward"), events);
        assertFalse(video.isLoaded());

        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        events.clear();
        video.onShow();
        // Within the 60 seconds, show with nothing loaded starts a load at once; after 59 + 1 = 60
        // seconds, the scheduled reload adds a second "data".
        assertEquals(asList("data"), events);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(asList("data", "data"), events);
    }

    @Test
    public void videoLoadErrorGoesTo404AndShowLoadsAgainUnlessNoPlan() {
        setPlan("V_VIDEO_ID", "");
        VideoSDK video = new VideoSDK();
        video.onInit(events);
        video.onShow();
        // Both onInit and onShow attempt a load that fails on the blank ID, and each failure is
        // mapped to error 404.
        assertEquals(asList("error 404", "data", "error 404", "data"), events);

        PublicizesHandler.getInstance().plans.put("vivo", null);
        events.clear();
        video = new VideoSDK();
        video.onInit(events);
        video.onShow();
        // With no plan, neither onInit nor onShow reports anything, not even an error.
        assertTrue(events.isEmpty());
    }
}
