/*
 * Loads a vivo splash ad and forwards its events to the framework's AdListener. onInit reads the
 * splash slot id from the "vivo" ad platform config and builds the ad parameters. It then creates
 * the VivoSplashAd with a listener that maps its callbacks to onError, onShow, onClose and
 * onClick. Finally it signals the data request and starts loading. The current context must be an
 * Activity because it is cast to one.
 */
package lib.core.libadvivo;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class StartAd extends zygame.modules.StartAd {

    private VivoSplashAd vivoSplashAd;
    @Override
    public void onInit(final AdListener listener) {

        ZLog.log("vivo开屏广告初始化");

        PublicizesPlatformConfig publicizesPlatformConfig = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("vivo");

        if (publicizesPlatformConfig == null) {
            ZLog.error("无法读取后台广告位参数配置");
            return;
        }

        // The splash slot id comes from the "V_STRAT_ID" key. If that config is missing, the
        // method returns before this point and no callback reaches the listener.
        SplashAdParams.Builder builder = new SplashAdParams.Builder(publicizesPlatformConfig.getValue("V_STRAT_ID"));
        // 设置广告拉取的超时时间（毫秒）
        builder.setFetchTimeout(3000);
        // 设置应用名称
        builder.setAppTitle("示例应用");
        // 设置应用描述
        builder.setAppDesc("让更多人得到快乐");
        // The orientation value follows the app: 2 when Utils reports landscape, otherwise 1.
        builder.setSplashOrientation(Utils.getIsLandScape() ? 2 : 1);
        // The anonymous listener reads the vivoSplashAd field, which is assigned by this
        // statement, so it is set before any callback can use it.
        vivoSplashAd = new VivoSplashAd((Activity)Utils.getContext(), new SplashAdListener() {
            @Override
            public void onNoAD(AdError adError) {
                ZLog.log("vivo开屏广告--无广告返回，输出错误信息："+adError.getErrorMsg());
                // The ad is closed before the error is passed on, so the caller receives onError
                // with the vivo error code and message.
                vivoSplashAd.close();
                listener.onError(adError.getErrorCode(),adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                ZLog.log("vivo开屏广告--广告展示");
                listener.onShow();
            }

            @Override
            public void onADDismissed() {
                ZLog.log("vivo开屏广告--广告关闭");
                listener.onClose();
            }

            @Override
            public void onADClicked() {
                ZLog.log("vivo开屏广告--广告点击");
                listener.onClick();
            }
        }, builder.build());

        // onDataResuest is sent just before loadAd, so the framework hears of the request even
        // when loading then fails through onNoAD.
        listener.onDataResuest();
        vivoSplashAd.loadAd();
    }
}
