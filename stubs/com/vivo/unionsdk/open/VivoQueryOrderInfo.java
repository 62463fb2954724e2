// vivo 联运 SDK 的替身。
package com.vivo.unionsdk.open;

import java.util.LinkedHashMap;
import java.util.Map;

public class VivoQueryOrderInfo {

    final Map<String, String> values;

    private VivoQueryOrderInfo(Map<String, String> values) {
        this.values = values;
    }

    public String getSignature() {
        return values.get("signature");
    }

    public static class Builder {

        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder(String signature) {
            values.put("signature", signature);
        }

        private Builder put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder appId(String appId) { return put("appId", appId); }

        public Builder cpId(String cpId) { return put("cpId", cpId); }

        public Builder cpOrderNumber(String cpOrderNumber) { return put("cpOrderNumber", cpOrderNumber); }

        public Builder orderNumber(String orderNumber) { return put("orderNumber", orderNumber); }

        public Builder orderAmount(String orderAmount) { return put("orderAmount", orderAmount); }

        public VivoQueryOrderInfo build() {
            return new VivoQueryOrderInfo(values);
        }
    }
}
