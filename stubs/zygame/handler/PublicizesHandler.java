// SDK 核心的替身。
package zygame.handler;

import java.util.HashMap;

import zygame.config.PublicizesPlatformConfig;

public class PublicizesHandler {

    private static final PublicizesHandler instance = new PublicizesHandler();

    public final Plans plans = new Plans();

    public static PublicizesHandler getInstance() {
        return instance;
    }

    public static class Plans extends HashMap<String, PublicizesPlatformConfig> {

        public PublicizesPlatformConfig getPubliceizesPlatformConfig(String name) {
            return get(name);
        }
    }
}
