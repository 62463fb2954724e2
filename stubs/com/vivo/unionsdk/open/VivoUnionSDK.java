// vivo 联运 SDK 的替身，不联网：实名信息读取失败，支付与查询都答未付款，退出即确认。
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {

    private static VivoAccountCallback accountCallback;
    private static OrderResultEventHandler orderResultEventHandler;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * In this stub, login calls the account callback at once with random IDs; the real SDK answers
     * asynchronously after its own login flow.
     */
    public static void login(Activity activity) {
        String openId = UUID.randomUUID().toString();
        accountCallback.onVivoAccountLogin("vivo", openId, UUID.randomUUID().toString());
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoFailed();
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderResultEventHandler = handler;
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        // -2：支付失败
        callback.onVivoPayResult(-2, payInfo == null ? new OrderResultInfo(null, null, null)
                : new OrderResultInfo(payInfo.getCpOrderNumber(), null, payInfo.getOrderAmount()));
    }

    public static void queryOrderResult(VivoQueryOrderInfo queryOrderInfo, QueryOrderCallback callback) {
        Log.i("VivoUnionSDK", "订单查询：" + queryOrderInfo.values);
        // 3：参数缺失；2：未付款
        boolean missing = queryOrderInfo.values.containsValue(null) || queryOrderInfo.values.containsValue("");
        callback.onResult(missing ? 3 : 2, new OrderResultInfo(queryOrderInfo.values.get("cpOrderNumber"),
                queryOrderInfo.values.get("orderNumber"), queryOrderInfo.values.get("orderAmount")));
    }

    public static void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        Log.i("VivoUnionSDK", "订单完成通知：" + orderResultInfo);
    }

    /**
     * Confirms without asking here; the real SDK first shows an exit confirmation dialog.
     */
    public static void exit(Activity activity, VivoExitCallback callback) {
        callback.onExitConfirm();
    }
}
