// vivo 广告 SDK 的替身。
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    /**
     * Only logs, unlike the real initializer.
     */
    public void init(Application application, String appId) {
        Log.i("VivoAdManager", "初始化，appId：" + appId);
    }
}
