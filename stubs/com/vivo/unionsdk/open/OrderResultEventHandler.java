// vivo 联运 SDK 的替身。
package com.vivo.unionsdk.open;

public interface OrderResultEventHandler {

    void process(OrderResultInfo orderResultInfo);
}
