// SDK 核心的替身。
package zygame.modules;

import zygame.listeners.CommonCallListener;

public abstract class ApplicationInit {

    public abstract void onInit(CommonCallListener commonCallListener);
}
