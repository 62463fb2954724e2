// vivo 联运 SDK 的替身。
package com.vivo.unionsdk.open;

public interface QueryOrderCallback {

    void onResult(int statusCode, OrderResultInfo orderResultInfo);
}
