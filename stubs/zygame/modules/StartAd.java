// SDK 核心的替身。
package zygame.modules;

import zygame.listeners.AdListener;

public abstract class StartAd {

    public abstract void onInit(AdListener listener);
}
