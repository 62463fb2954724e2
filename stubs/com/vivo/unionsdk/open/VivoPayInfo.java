// vivo 联运 SDK 的替身。
package com.vivo.unionsdk.open;

import java.util.LinkedHashMap;
import java.util.Map;

public class VivoPayInfo {

    private final Map<String, String> values;

    private VivoPayInfo(Map<String, String> values) {
        this.values = values;
    }

    public String getCpOrderNumber() {
        return values.get("cpOrderNumber");
    }

    public String getOrderAmount() {
        return values.get("orderAmount");
    }

    public String getVivoSignature() {
        return values.get("vivoSignature");
    }

    @Override
    public String toString() {
        return "VivoPayInfo" + values;
    }

    public static class Builder {

        private final Map<String, String> values;

        public Builder(Map<String, String> orderParams) {
            values = new LinkedHashMap<>(orderParams);
        }

        private Builder put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder setVivoSignature(String vivoSignature) { return put("vivoSignature", vivoSignature); }

        public Builder setExtUid(String extUid) { return put("extUid", extUid); }

        public Builder setBalance(String balance) { return put("balance", balance); }

        public Builder setVipLevel(String vipLevel) { return put("vipLevel", vipLevel); }

        public Builder setRoleLevel(String roleLevel) { return put("roleLevel", roleLevel); }

        public Builder setParty(String party) { return put("party", party); }

        public Builder setRoleId(String roleId) { return put("roleId", roleId); }

        public Builder setRoleName(String roleName) { return put("roleName", roleName); }

        public Builder setServerName(String serverName) { return put("serverName", serverName); }

        public VivoPayInfo build() {
            return new VivoPayInfo(values);
        }
    }
}
