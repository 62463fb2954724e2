/*
 * Connects the vivo union SDK's login, payment, order recovery and exit flows to the framework's
 * ExtendPay module. onInit registers two handlers and then starts login. The account callback
 * records the login and the openId, then fetches real-name info to set up anti-addiction. The
 * order-result handler queries orders that the SDK reports later. pay builds an order through
 * getOrderBean and calls payV2, and all results go through KengSDKEvents' pay listener. The fields
 * hold the values of the latest pay call and are shared by every callback. An onResume hook also
 * launches ResumeActivity on every other resume.
 */
package lib.core.libpayvivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

import zygame.anti.AddictionUtils;
import zygame.core.KengSDKEvents;
import zygame.data.ProductData;
import zygame.handler.PayHandler;
import zygame.handler.PayOrderIDHandler;
import zygame.interfaces.ActivityLifeCycle;
import zygame.listeners.PayListener;
import zygame.modules.ExtendPay;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class VivoPay extends ExtendPay implements ActivityLifeCycle {
    /**
     * Set true only by the login callback. Logout only logs, so in this code the flag never
     * returns to false after onInit.
     */
    private boolean isLogon;
    /**
     * The id from the most recent pay call. Every payment and recovery callback reports to this
     * id, not to an id stored with the order.
     */
    private int payId;
    /**
     * Toggled by each delayed onResume task so that the launches alternate.
     */
    private Boolean isResume;
    private String vivoOpenId;
    /**
     * Written by getOrderBean and read by the -100 branch in pay, so both always refer to the
     * order built last.
     */
    private String cpPayOrderNumber;
    private String cpOrderAmount;

    @Override
    public void onInit(PayListener initListener) {

        // onInit resets all state, so the session starts logged out and a fresh login is requested
        // at the end.
        isLogon = false;
        isResume = false;
        vivoOpenId = null;
        cpPayOrderNumber = null;
        cpOrderAmount = null;

        //设置登录监听
        VivoUnionSDK.registerAccountCallback((Activity) Utils.getContext(), new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String username, String openid, String token) {

                isLogon = true;
                vivoOpenId = openid;
                ZLog.log("VIVO支付--登录成功：" + isLogon);

                // After each login, real-name info decides how AddictionUtils is set up: a
                // verified user is authenticated with their age, an unverified one as a guest.
                VivoUnionSDK.getRealNameInfo((Activity) Utils.getContext(),new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealName, int age/*单位岁*/) {
                        ZLog.log("VIVO支付--获取实名制信息成功，是否已经实名："+isRealName+"，输出当前年龄："+age);
                        //这边处理防沉迷
                        if (isRealName) {
                            AddictionUtils.authenticate(age,null,null);
                        } else {
                            AddictionUtils.authenticateGuest();
                        }
                    }

                    @Override
                    public void onGetRealNameInfoFailed() {
                        //获取失败时按成年人处理
                        ZLog.log("VIVO支付--获取实名制信息失败，请自行处理是否防沉迷");
                        // When the lookup fails, age 18 is passed, so the user is treated as an
                        // adult.
                        AddictionUtils.authenticate(18,null,null);
                    }
                });
            }

            @Override
            public void onVivoAccountLoginCancel() {
                ZLog.log("VIVO支付--登录取消");
            }

            @Override
            public void onVivoAccountLogout(int retCode) {
                ZLog.log("VIVO支付--登录退出，退出参数：" + retCode);
            }
        });

        //设置调单结果监听
        VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
            @Override
            public void process(OrderResultInfo orderResultInfo) {
                ZLog.log("vivo支付调单查询，输出结果：" + orderResultInfo.toString());

                queryOrderResult(orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo(), orderResultInfo.getProductPrice(), new QueryOrderCallback() {
                    @Override
                    public void onResult(int statusCode, OrderResultInfo orderResultInfo) {

                        // Only statuses 0 and 3 reach the pay listener. Any other status is
                        // dropped silently, so the game gets neither success nor failure.
                        switch (statusCode) {
                            case 0:
                                //查询到订单支付成功,游戏方补单
                                ZLog.log("vivo调单--查询到订单支付成功,游戏方补单");

                                // The order reported here may not belong to the latest pay call,
                                // but the success is still credited to the current payId field.
                                KengSDKEvents._getPayListener().onPostPay(true, payId);

                                // vivo is told the order is complete only after the game has been
                                // told of the success.
                                VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
                                break;

                            case 3:
                                //查询接口传参错误
                                ZLog.log("vivo调单--查询接口传参错误");
                                KengSDKEvents._getPayListener().onPostPay(false, payId);
                                KengSDKEvents._getPayListener().onPostError(404, "查询接口传参错误");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

        // Login starts at the end of onInit, after both handlers are registered, so the login
        // result has a callback to reach.
        onLogin();
    }

    @Override
    public void pay(int payId) {
        this.payId = payId;

        ZLog.log("vivo支付--是否登录：" + isLogon);

        // When not logged in, this call only starts a login and reports nothing to the pay
        // listener. The caller has to call pay again after the login succeeds.
        if (!isLogon) {
            onLogin();
        } else {
            // getOrderBean also refreshes cpPayOrderNumber and cpOrderAmount, which the -100
            // branch below reads.
            VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(vivoOpenId, getOrderBean(this.payId));

            ZLog.log("vivo支付--输出vivoPayInfo：" + vivoPayInfo);

            VivoUnionSDK.payV2((Activity) Utils.getContext(), vivoPayInfo, new VivoPayCallback() {
                @Override
                public void onVivoPayResult(int statusCode, OrderResultInfo info) {

                    // Status 0 is a success and -1 is a cancel. Status -100 triggers a server
                    // query. Every other status counts as a plain failure. Each non-success also
                    // sends onPostError with code 404.
                    switch (statusCode) {
                        case 0:
                            //支付成功
                            ZLog.log("vivo支付--支付成功");
                            KengSDKEvents._getPayListener().onPostPay(true, VivoPay.this.payId);
                            VivoUnionSDK.sendCompleteOrderNotification(info);
                            break;
                        case -100:
                            //未知状态，查询订单结果，支付成功时通知补单
                            ZLog.log("vivo支付--未知状态，正在查询订单");

                            // The query uses the order number and amount saved from this order,
                            // and takes only the transaction number from info.
                            queryOrderResult(cpPayOrderNumber, info.getTransNo(), cpOrderAmount, new QueryOrderCallback() {
                                @Override
                                public void onResult(int statusCode, OrderResultInfo info) {
                                    switch (statusCode) {
                                        case 0:
                                            //查询到订单支付成功,游戏方补单
                                            ZLog.log("vivo支付--查询到订单支付成功,游戏方补单");

                                            KengSDKEvents._getPayListener().onPostPay(true, VivoPay.this.payId);

                                            VivoUnionSDK.sendCompleteOrderNotification(info);
                                            break;

                                        case 3:
                                            //查询接口传参错误
                                            ZLog.log("vivo支付--查询接口传参错误");
                                            KengSDKEvents._getPayListener().onPostPay(false, VivoPay.this.payId);
                                            KengSDKEvents._getPayListener().onPostError(404, "查询接口传参错误");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            break;
                        case -1:
                            //取消支付
                            ZLog.log("vivo支付--取消支付");
                            KengSDKEvents._getPayListener().onPostPay(false, VivoPay.this.payId);
                            KengSDKEvents._getPayListener().onPostError(404, "取消支付");
                            break;
                        default:
                            //支付失败
                            ZLog.log("vivo支付--支付失败");
                            KengSDKEvents._getPayListener().onPostPay(false, VivoPay.this.payId);
                            KengSDKEvents._getPayListener().onPostError(404, "支付失败");
                            break;
                    }
                }
            });
        }
    }

    /**
     * 生成订单数据，计费点信息不存在时返回null
     */
    public OrderBean getOrderBean(int payId) {

        // When the product is unknown this returns null and leaves cpPayOrderNumber and
        // cpOrderAmount unchanged from the previous order.
        ProductData productData = PayHandler.getInstance().payCodes.getProductData(payId);

        if (productData == null) {
            ZLog.error("计费点信息获取失败，暂无法支付！");
            return null;
        }

        //cp订单号
        cpPayOrderNumber = PayOrderIDHandler.getOrderID();

        //随机数
        String nonceStr = PayOrderIDHandler.getOrderID();

        //vivo 游戏中心补单地址
        String notifyUrl = "http://pay.example/order/notify/vivo/" + Utils.getAppID();

        //金额，单位为分
        cpOrderAmount = String.valueOf((int) Math.round(productData.getPrice() * 100));

        //游戏订单信息
        String orderTitle = productData.getName();
        // Above, cpOrderAmount is the price in cents rounded to an int. For a price of 1.99,
        // multiplying by 100 gives 198.99999999999997, and Math.round turns that into 199.
        // cpPayOrderNumber and nonceStr come from two separate getOrderID calls.
        String orderDesc = productData.getDesc();

        //生成商品数据bean对象
        return new OrderBean(cpPayOrderNumber, nonceStr, notifyUrl, cpOrderAmount, orderTitle, orderDesc, getRoleInfoBean());
    }

    /**
     * 生成传递给vivo支付接口的角色信息
     */
    public RoleInfoBean getRoleInfoBean() {
        //生成角色信息bean对象
        return new RoleInfoBean("0",
                        "0",
                        "1",
                        "1",
                        vivoOpenId,
                        "demo",
                        "demo01");
    }

    /**
     * 查询订单结果
     *
     * @param cpOrderNumber 游戏方订单号
     * @param transNo       vivo交易单号
     */
    public void queryOrderResult(String cpOrderNumber, String transNo, String cpOrderAmount, QueryOrderCallback queryOrderCallback) {
        // These six parameters, including "version", are signed with the VIVO_APP_KEY meta-data
        // value. The builder below repeats the same values together with that signature.
        HashMap<String, String> paramsMap = new HashMap<>();
        //vivo提供的联运appId
        paramsMap.put("appId", Utils.getMetaDataKey("VIVO_APP_ID"));
        //vivo提供的联运cpId
        paramsMap.put("cpId", Utils.getMetaDataKey("VIVO_CP_ID"));

        //游戏方自有订单号
        paramsMap.put("cpOrderNumber", cpOrderNumber);

        //vivo交易单号
        paramsMap.put("orderNumber", transNo);

        //订单金额
        paramsMap.put("orderAmount", cpOrderAmount);

        //接口版本号
        paramsMap.put("version", "1.0.0");

        //获取签名
        String signature = VivoSignUtils.getVivoSign(paramsMap, Utils.getMetaDataKey("VIVO_APP_KEY"));

        VivoQueryOrderInfo queryOrderInfo = new VivoQueryOrderInfo.Builder(signature)
                .appId(Utils.getMetaDataKey("VIVO_APP_ID"))//vivo提供的联运appId
                .cpId(Utils.getMetaDataKey("VIVO_CP_ID"))//vivo提供的联运cpId
                .cpOrderNumber(cpOrderNumber)// 游戏方自有订单号
                .orderNumber(transNo)//vivo交易单号
                .orderAmount(cpOrderAmount)//订单金额
                .build();

        // The result arrives later through queryOrderCallback, not as a return value.
        VivoUnionSDK.queryOrderResult(queryOrderInfo, queryOrderCallback);
    }

    @Override
    public Boolean onExit() {
        // vivo shows its own exit prompt. Confirming closes the app through Utils.close, and
        // cancelling does nothing.
        VivoUnionSDK.exit((Activity) Utils.getContext(), new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                Utils.close();
            }
        });
        // The method returns true as soon as the prompt is requested, whatever the user then
        // chooses.
        return true;
    }


    @Override
    public Boolean onLogin() {

        // Login starts only while isLogon is false. Its result arrives through the account
        // callback registered in onInit, so onInit must run first.
        if (!isLogon){
            ZLog.log("VIVO支付开始登录");
            VivoUnionSDK.login((Activity) Utils.getContext());
        }else {
            ZLog.log("VIVO支付已经登录完成");
        }
        return true;
    }

    @Override
    public Boolean onOpenMoreGame() {
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {
        Log.i("SDL", "vivo恢复接口1");
        // 200 ms after each resume the flag flips. The first resume launches ResumeActivity and
        // sets isResume to true, and the next resume, such as the one after ResumeActivity
        // finishes, only clears the flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("SDL", "vivo恢复接口2");
                if (isResume) {
                    isResume = false;
                    return;
                } else {
                    isResume = true;
                    // The intent is started from Utils.getContext(), so it runs with whatever
                    // context Utils currently holds.
                    Intent resumeIntent = new Intent(Utils.getContext(), ResumeActivity.class);
                    Utils.getContext().startActivity(resumeIntent);
                }

            }
        }, 200);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

}
