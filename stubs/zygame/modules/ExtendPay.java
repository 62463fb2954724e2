// SDK 核心的替身。
package zygame.modules;

import zygame.listeners.PayListener;

public abstract class ExtendPay {

    public abstract void onInit(PayListener initListener);

    public abstract void pay(int payId);

    public abstract Boolean onExit();

    public abstract Boolean onLogin();

    public abstract Boolean onOpenMoreGame();
}
