/*
 * Converts an OrderBean into a VivoPayInfo. The app ID and six order fields go into one map, which
 * is signed through VivoSignUtils with the value stored under VIVO_APP_KEY. The same map then
 * seeds the builder. The openId and the role fields are added afterwards, outside the signature.
 */
package lib.core.libpayvivo;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

import zygame.utils.Utils;

/**
 * 生成带签名的vivo支付参数
 */
public class VivoSign {

    /**
     * 订单为null（计费点信息不存在）时返回null
     */
    public static VivoPayInfo createPayInfo(String openId, OrderBean orderBean) {
        if (orderBean == null) {
            return null;
        }

        //参与签名的订单参数
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appId", Utils.getMetaDataKey("VIVO_APP_ID"));
        paramsMap.put("cpOrderNumber", orderBean.cpOrderNumber);
        // nonceStr travels as extInfo, so it is covered by the signature, though VivoSignUtils
        // skips it when it is empty.
        paramsMap.put("extInfo", orderBean.nonceStr);
        paramsMap.put("notifyUrl", orderBean.notifyUrl);
        paramsMap.put("orderAmount", orderBean.orderAmount);
        paramsMap.put("productName", orderBean.orderTitle);
        paramsMap.put("productDesc", orderBean.orderDesc);

        // Only the order is null-checked; a null roleInfoBean makes the setter chain below throw
        // NullPointerException.
        RoleInfoBean roleInfoBean = orderBean.roleInfoBean;
        return new VivoPayInfo.Builder(paramsMap)
                .setVivoSignature(VivoSignUtils.getVivoSign(paramsMap, Utils.getMetaDataKey("VIVO_APP_KEY")))
                .setExtUid(openId)
                .setBalance(roleInfoBean.balance)
                .setVipLevel(roleInfoBean.vipLevel)
                .setRoleLevel(roleInfoBean.roleLevel)
                .setParty(roleInfoBean.party)
                .setRoleId(roleInfoBean.roleId)
                .setRoleName(roleInfoBean.roleName)
                .setServerName(roleInfoBean.serverName)
                .build();
    }
}
