// vivo 广告 SDK 的替身，不联网：广告位 ID 为空时无广告。
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {

    /** 替身的无广告错误码 */
    public static final int NO_AD = 40218;

    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    /**
     * Reports present then dismissed at once; no ad is ever shown.
     */
    public void loadAd() {
        if (params.positionId == null || params.positionId.isEmpty()) {
            listener.onNoAD(new AdError(NO_AD, "广告位ID为空，无广告"));
            return;
        }
        listener.onADPresent();
        listener.onADDismissed();
    }

    public void close() {
    }
}
