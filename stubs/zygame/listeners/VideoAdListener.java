// SDK 核心的替身。
package zygame.listeners;

public interface VideoAdListener {

    void onDataResuest();

    void onShow();

    void onReward();

    void onError(int code, String msg);
}
