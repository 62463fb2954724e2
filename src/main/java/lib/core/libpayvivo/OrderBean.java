/*
 * Package-private final fields carry one order to VivoSign, which signs every field except
 * roleInfoBean. nonceStr is sent as extInfo, and the title and description are sent as productName
 * and productDesc.
 */
package lib.core.libpayvivo;

/**
 * 传递给vivo支付接口的订单数据
 */
public class OrderBean {
    final String cpOrderNumber;
    final String nonceStr;
    final String notifyUrl;
    final String orderAmount;
    final String orderTitle;
    final String orderDesc;
    final RoleInfoBean roleInfoBean;

    public OrderBean(String cpOrderNumber, String nonceStr, String notifyUrl, String orderAmount, String orderTitle, String orderDesc, RoleInfoBean roleInfoBean) {
        this.cpOrderNumber = cpOrderNumber;
        this.nonceStr = nonceStr;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.orderTitle = orderTitle;
        this.orderDesc = orderDesc;
        this.roleInfoBean = roleInfoBean;
    }
}
