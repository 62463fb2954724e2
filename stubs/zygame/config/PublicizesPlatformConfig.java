// SDK 核心的替身。
package zygame.config;

import java.util.HashMap;

public class PublicizesPlatformConfig extends HashMap<String, String> {

    public String getValue(String key) {
        return get(key);
    }
}
