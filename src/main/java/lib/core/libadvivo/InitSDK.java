/*
 * Initializes the vivo ad SDK once at application start, using the app id stored under "V_APP_ID"
 * in the backend's "vivo" ad platform config and the application context.
 */
package lib.core.libadvivo;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.CommonCallListener;
import zygame.modules.ApplicationInit;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class InitSDK extends ApplicationInit {

    @Override
    public void onInit(CommonCallListener commonCallListener) {

        ZLog.log("vivo广告application初始化开始");

        PublicizesPlatformConfig publicizesPlatformConfig = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("vivo");

        // Without the backend config the SDK is never initialized, and this method returns without
        // telling commonCallListener.
        if (publicizesPlatformConfig == null) {
            ZLog.error("无法读取后台广告位参数配置");
            return;
        }

        VivoAdManager.getInstance().init((Application) Utils.getContext().getApplicationContext(),publicizesPlatformConfig.getValue("V_APP_ID"));

    }
}
