// vivo 联运 SDK 的替身。
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

    void onVivoPayResult(int statusCode, OrderResultInfo info);
}
