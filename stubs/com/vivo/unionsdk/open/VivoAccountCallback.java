// vivo 联运 SDK 的替身。
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {

    void onVivoAccountLogin(String username, String openid, String token);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int retCode);
}
