// SDK 核心的替身。
package zygame.listeners;

public interface AdListener {

    void onDataResuest();

    void onShow();

    void onClick();

    void onClose();

    void onError(int code, String msg);
}
