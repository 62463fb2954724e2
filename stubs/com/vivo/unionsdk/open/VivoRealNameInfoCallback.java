// vivo 联运 SDK 的替身。
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {

    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
