// SDK 核心的替身。
package zygame.listeners;

public interface PayListener {

    void onPostPay(boolean isSuccess, int payId);

    void onPostError(int code, String msg);
}
