// vivo 广告 SDK 的替身。
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {

    void onNoAD(AdError adError);

    void onADPresent();

    void onADDismissed();

    void onADClicked();
}
