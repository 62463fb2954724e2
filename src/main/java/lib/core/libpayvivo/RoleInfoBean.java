/*
 * Package-private final player fields that VivoSign copies onto the VivoPayInfo builder after the
 * signature is computed, so they travel with the payment but are not signed.
 */
package lib.core.libpayvivo;

/**
 * 传递给vivo支付接口的角色信息
 */
public class RoleInfoBean {
    final String balance;
    final String vipLevel;
    final String roleLevel;
    final String party;
    final String roleId;
    final String roleName;
    final String serverName;

    public RoleInfoBean(String balance, String vipLevel, String roleLevel, String party, String roleId, String roleName, String serverName) {
        this.balance = balance;
        this.vipLevel = vipLevel;
        this.roleLevel = roleLevel;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }
}
