// SDK 核心的替身。
package zygame.modules;

import zygame.listeners.VideoAdListener;

public abstract class VideoAd {

    public abstract void onInit(VideoAdListener listener);

    public abstract Boolean isLoaded();

    public abstract void onLoad();

    public abstract void onShow();
}
