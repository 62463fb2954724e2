// 启动示例：做宿主的那一份，像宿主一样依次运行每项功能并打印回调；不断言，不是测试。
// 运行：mvn -q test -Dtest=HostExample -Drobolectric.logging=stdout
package lib.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import lib.core.libadvivo.*;
import lib.core.libpayvivo.*;
import zygame.config.PublicizesPlatformConfig;
import zygame.core.KengSDKEvents;
import zygame.data.ProductData;
import zygame.handler.PayHandler;
import zygame.handler.PublicizesHandler;
import zygame.listeners.*;
import zygame.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class HostExample {

    private static void print(Object text) {
        System.out.println(">>> " + text);
    }

    /** 打印收到的每个回调 */
    private static <T> T printer(Class<T> type) {
        // Every interface method is answered by printing its name and arguments and returning
        // null, so one helper serves PayListener, AdListener and VideoAdListener alike.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            print(type.getSimpleName() + "." + method.getName() + (args == null ? "[]" : Arrays.toString(args)));
            return null;
        }));
    }

    /** 宿主的那一份：游戏 Activity、meta-data、"vivo" 广告方案、两个计费点；返回游戏 Activity */
    public static Activity host() {
        // setup() drives the Activity through create, start and resume, so the SDK calls below see
        // a live foreground Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle metaData = new Bundle();
        metaData.putString("VIVO_APP_ID", "105000001");
        metaData.putString("VIVO_CP_ID", "cp0000001");
        metaData.putString("VIVO_APP_KEY", "example-app-key");
        // Robolectric's package manager shadow lets the manifest meta-data be replaced; this has
        // to happen before anything reads VIVO_APP_ID, VIVO_CP_ID or VIVO_APP_KEY.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        Utils.setContext(activity);
        PublicizesPlatformConfig plan = new PublicizesPlatformConfig();
        plan.put("V_APP_ID", "ad-app-001");
        plan.put("V_STRAT_ID", "splash-001");
        plan.put("V_VIDEO_ID", "video-001");
        // The ad classes look the plan up under "vivo". A fresh plan object is put on every call,
        // which undoes any blanked IDs or null plan left by an earlier test.
        PublicizesHandler.getInstance().plans.put("vivo", plan);
        // Prices are in yuan; pay id 2 at 0.29 is the case the tests use to check that the order
        // amount becomes "29".
        PayHandler.getInstance().payCodes.put(1, new ProductData("金币礼包", "1000金币", 6));
        PayHandler.getInstance().payCodes.put(2, new ProductData("钻石礼包", "60钻石", 0.29));
        return activity;
    }

    @Test
    public void run() {
        Activity activity = host();
        PayListener payListener = printer(PayListener.class);
        KengSDKEvents.setPayListener(payListener);

        print("广告SDK初始化");
        // The test shows that InitSDK hands V_APP_ID to VivoAdManager.init; no listener is needed
        // here.
        new InitSDK().onInit(null);
        print("开屏广告");
        new StartAd().onInit(printer(AdListener.class));
        print("激励视频");
        VideoSDK video = new VideoSDK();
        video.onInit(printer(VideoAdListener.class));
        video.onShow();
        // The reload after a completed video is posted 60 seconds later on the main looper; idling
        // that long lets it run before isLoaded is printed.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        print("60秒后重新加载：" + video.isLoaded());

        print("登录与防沉迷");
        VivoPay vivoPay = new VivoPay();
        vivoPay.onInit(payListener);
        vivoPay.onLogin();
        print("支付");
        vivoPay.pay(1);
        // Pay id 99 has no ProductData, which exercises the missing-product path: payV2 is still
        // called, with a null pay info.
        vivoPay.pay(99);
        print("订单查询");
        vivoPay.queryOrderResult("cp-order-001", "vivo-trans-001", "600", (statusCode, info) -> print("查询结果 " + statusCode));
        print("恢复");
        for (int i = 0; i < 3; i++) {
            vivoPay.onResume();
            // Gives the delayed start of ResumeActivity time to run before the started intent is
            // read. Over three rounds, only the first and third resume open it.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Building ResumeActivity from the started intent shows it is already finishing
            // straight after setup.
            print("打开：" + (intent == null ? "无" : intent.getComponent().getClassName()
                    + "，立即关闭：" + Robolectric.buildActivity(ResumeActivity.class, intent).setup().get().isFinishing()));
        }
        print("更多游戏：" + vivoPay.onOpenMoreGame());
        // Exit is confirmed without a dialog here, so the game Activity is already finishing when
        // printed.
        print("退出：" + vivoPay.onExit() + "，游戏Activity关闭：" + activity.isFinishing());
    }
}
