/*
 * Produces the 32-character lowercase hex signature that VivoSign attaches to pay parameters; md5
 * hashes the app key first and then the whole signing string.
 */
package lib.core.libpayvivo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo签名：去掉空值，按参数名排序，key=value 以 & 连接，接上 & 与 appKey 的MD5，再对整体取MD5
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder content = new StringBuilder();
        // TreeMap sorts keys with case-sensitive String order, so {orderAmount=29, appId=1,
        // extInfo=""} becomes "appId=1&orderAmount=29&" before the hashed key is appended.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // A null appKey throws NullPointerException inside md5.
        return md5(content.append(md5(appKey)).toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number non-negative and %032x restores leading zeros, so a digest
            // starting with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
